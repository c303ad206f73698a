/*
 * Offers one item, named by the id, title and type code in its arguments, for download as PDF,
 * Word or spreadsheet, and shows progress per row. On creation it reads the arguments and marks
 * rows whose file already sits in the app's external "download" folder. It then wires observers,
 * click handlers and rotation animators. A click stores the format; while the saved counter is 5
 * or less, the user's email list is fetched and an email dialog decides the copy address first.
 * startDown bumps the counter and calls the view model, whose status LiveData then updates every
 * row flagged as downloading.
 */
package com.fr.garmero.ui.dialog

import com.fr.garmero.base.BaseDialogFragment
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.data.bean.DownloadedFileBean
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.databinding.DialogDownloadBinding
import com.fr.garmero.util.FileUtil
import com.fr.garmero.viewmodel.AboutEmailViewViewModel
import com.fr.garmero.viewmodel.DownloadDialogViewModel
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt's annotation with an explicit base class means this class extends the Hilt_ base, which in
 * turn extends BaseDialogFragment and supplies mBinding and the initView hook.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class DownloadDialog : Hilt_DownloadDialog<DialogDownloadBinding>() {

    /**
     * Both view models are scoped to this fragment, so they keep their LiveData across
     * configuration changes but are not shared with the email dialogs.
     */
    private val aboutEmailViewViewModel by viewModels<AboutEmailViewViewModel>()
    private val downloadDialogViewModel by viewModels<DownloadDialogViewModel>()
    /**
     * Updated only by the curSelectedEmailLivaData observer; nothing else in this class reads it.
     */
    private var curSelectedEmail: UserEmailRespBean? = null  //选择的邮箱
    private lateinit var animator1: ObjectAnimator
    private lateinit var animator2: ObjectAnimator
    private lateinit var animator3: ObjectAnimator
    /**
     * One flag per row (1 pdf, 2 doc, 3 xlsx), set when that row's request starts and cleared on
     * status "2" or any unknown status; the shared status observer updates every row whose flag is
     * true, so two rows started together change in step.
     */
    private var downloadingPosition1 = false
    private var downloadingPosition2 = false
    private var downloadingPosition3 = false
    /**
     * Child dialog references are kept so that a visible instance is dismissed before a new one is
     * shown.
     */
    private var improveEmailDialog: ImproveEmailDialog? = null
    private var sendEmailTipDialog: SendEmailTipDialog? = null
    private var addEmailDialog: AddEmailDialog? = null
    /**
     * Number of times a download has started, loaded through getUserConfig and saved by
     * uploadEmailDialogShowNumber; while it is 5 or less, each click goes through the email prompt
     * first.
     */
    private var showedNumber: Int = 0
    private var infoId = "" //法规Id 或 动态Id
    private var infoType = "" //文件类型 1.法规 2.动态 3.全文法律法规 4.案例 5.全文案例
    private var infoTitle = "" //法规名称 或 动态标题
    /**
     * Holds at most one id, because every writer clears it before adding; downloads send it joined
     * with commas, so [12] becomes "12" and an empty list becomes "".
     */
    private val sendEmailIds = mutableListOf<Int>()
    /**
     * Set by the row click and read later by startDown, which may run only after an email dialog
     * returns, so the value must survive that round trip.
     */
    private var curDownLoadType = 0  //当前下载的类型 1 pdf 2doc 3xlsx
    /**
     * Filled from userEmailListState and passed to SendEmailTipDialog; when it is empty, the
     * improve-email dialog is shown instead.
     */
    private var emailList: List<UserEmailRespBean> = emptyList()

    /**
     * The order matters: the arguments must be read before the views are styled and filled, and
     * the animators must exist before any "1" status reaches observe(), because it calls start()
     * on lateinit fields.
     */
    override fun initView(view: View) {
        initInfo()
        initBaseView()
        setData()
        initObserve()
        initListener()
        initObjectAnimator()
        // observe() only registers a LiveData observer, so the coroutine finishes once
        // registration is done.
        lifecycleScope.launch {
            observe()
        }
        // dialog or its window may be null; the safe calls then skip the colour change.
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white);//设置导航栏颜色
    }

    /**
     * These observers connect the email view model's async results back into the download flow;
     * userEmailListState and sendEmailIdLiveData both move the flow forward instead of only
     * storing values.
     */
    private fun initObserve() {
        // A newly selected email replaces the single copy target.
        aboutEmailViewViewModel.curSelectedEmailLivaData.observe(this) {
            curSelectedEmail = it
            sendEmailIds.clear()
            sendEmailIds.add(it.id)
        }
        // Each click that needs the prompt calls getUserEmail, so every list emission opens one of
        // the email dialogs.
        aboutEmailViewViewModel.userEmailListState.observe(this) {
            emailList = it
            initEmailInfo()  //请求获邮箱地址信息后 才进行下载操作
        }
        // Any id emitted here replaces the target and starts the download in the format last
        // stored by a click.
        aboutEmailViewViewModel.sendEmailIdLiveData.observe(this) {  //抄送
            Log.e("", "")

            sendEmailIds.clear()
            sendEmailIds.add(it)
            startDown()
        }
        // Refreshed on each onResume through getUserConfig; a value that arrives late can
        // overwrite the local increment made by startDown.
        aboutEmailViewViewModel.dialogShowNumberLiveData.observe(this) {
            showedNumber = it
        }
    }

    /**
     * Common end point of the direct path and all email-dialog paths. A curDownLoadType of 0 (no
     * row clicked) still increments the counter but starts no download.
     */
    private fun startDown() {
        uploadEmailDialogShowNumber() //标记使用次数
        when (curDownLoadType) {
            1 -> downLoadPdf()
            2 -> downLoadWord()
            3 -> downLoadExcel()
        }
    }

    /**
     * Re-reading the counter on each resume keeps the prompt threshold in line with the stored
     * configuration.
     */
    override fun onResume() {
        super.onResume()
        /**
         * 获取下载弹窗次数
         *
         * @return:
         */
        aboutEmailViewViewModel.getUserConfig()
    }

    /**
     * 初始化样式
     *
     * @return:
     */
    private fun initBaseView() {
        // Types "4" and "5" show the spreadsheet row; other values match no branch, so the row
        // keeps its layout default.
        when (infoType) {
            "4", "5" -> showXlsxType(true)
            "1", "2", "3" -> showXlsxType(false)
        }
    }

    /**
     * 是否显示案例表格样式
     *
     * @param isShow
     * @return:
     */
    private fun showXlsxType(isShow: Boolean = false) {
        // Hides or shows the spreadsheet row's name, type label and download icon together; the
        // done label always starts hidden and setData may reveal it again.
        mBinding.tvFile3Name.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.tvTypexlsx.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.ivDownLoad3.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.tvDownloadStatus3.visibility = View.GONE
    }

    /**
     * Missing arguments fall back to "", and with that no initBaseView branch and no download
     * branch matches.
     */
    private fun initInfo() {
        arguments?.run {
            infoId = getString(DOWNLOAD_ID, "")
            infoTitle = getString(DOWNLOAD_TITLE, "")
            infoType = getString(DOWNLOAD_INFO_TYPE, "")
        }
    }

    companion object {
        const val DOWNLOAD_ID = "info_id"
        const val DOWNLOAD_TITLE = "info_title"
        const val DOWNLOAD_INFO_TYPE = "download_info_type"


        /**
         * Values passed in the Bundle are restored when the fragment is recreated, unlike
         * constructor parameters.
         */
        @JvmStatic
        fun newInstance(infoId: String, infoTitle: String, infoType: String): DownloadDialog {
            val args = Bundle()
            val fragment = DownloadDialog()
            args.putString(DOWNLOAD_ID, infoId)
            args.putString(DOWNLOAD_TITLE, infoTitle)
            args.putString(DOWNLOAD_INFO_TYPE, infoType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 设置data
     *
     * @return:
     */
    private fun setData() {
        // All three rows show the same title, because the title is also the base name that cached
        // files are matched against.
        mBinding.tvFile1Name.text = infoTitle
        mBinding.tvFile2Name.text = infoTitle
        mBinding.tvFile3Name.text = infoTitle
        val downLoadLists = ArrayList<DownloadedFileBean>()
        // Scans one level deep: plain files in the "download" folder plus files directly inside
        // its subfolders. A null directory or listing adds nothing.
        App.instance.getExternalFilesDir("download")?.listFiles()
            ?.forEach { file ->
                if (file.isDirectory) {
                    file.listFiles()?.forEach { typeFile ->
                        LogUtil.i(typeFile.name)
                        downLoadLists += DownloadedFileBean(
                            typeFile.name,
                            FileUtil.getFileLastModifiedTime(typeFile),
                            FileUtil.FormetFileSize(typeFile.length()),
                            typeFile.path,
                            false,
                            false
                        )
                    }
                } else {
                    LogUtil.i(file.name)
                    downLoadLists += DownloadedFileBean(
                        file.name,
                        FileUtil.getFileLastModifiedTime(
                            file
                        ),
                        FileUtil.FormetFileSize(
                            file.length()
                        ),
                        file.path,
                        false,
                        false
                    )
                }
            }
        LogUtil.i(downLoadLists.toString())
        // A file counts as cached only when its base name exactly equals infoTitle, case included.
        // For title "Rules", "Rules.pdf" marks row 1 and "Rules.PDF" marks nothing.
        if (downLoadLists.isNotEmpty()) {
            downLoadLists.forEach {
                // A cached file counts only if its name splits into title and extension.
                // "Title.pdf" gives ["Title", "pdf"]. "A.B.pdf" gives ["A.B", "pdf"], split at the
                // last dot.
                val downloadFileType = if (it.title.contains(".")) listOf(
                    it.title.substringBeforeLast("."),
                    it.title.substringAfterLast(".")
                ) else listOf(it.title)
                // A name without a dot gives a one-element list and is skipped.
                if (downloadFileType.size > 1) {
                    //说明已缓存
                    if (downloadFileType[0]==infoTitle) {
                        // Extensions map to rows: pdf to 1, doc to 2, xlsx to 3. A matched row
                        // swaps its icon for the done label, which shows a toast when tapped.
                        when (downloadFileType[1]) {
                            "pdf" -> {
                                Glide.with(this).load(R.mipmap.icon_download)
                                    .into(mBinding.ivDownLoad1)
                                mBinding.ivDownLoad1.visibility = View.GONE
                                mBinding.tvDownloadStatus1.visibility = View.VISIBLE
                            }

                            "doc" -> {
                                Glide.with(this).load(R.mipmap.icon_download)
                                    .into(mBinding.ivDownLoad2)
                                mBinding.ivDownLoad2.visibility = View.GONE
                                mBinding.tvDownloadStatus2.visibility = View.VISIBLE
                            }

                            "xlsx" -> {
                                Glide.with(this).load(R.mipmap.icon_download)
                                    .into(mBinding.ivDownLoad3)
                                mBinding.ivDownLoad3.visibility = View.GONE
                                mBinding.tvDownloadStatus3.visibility = View.VISIBLE
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The three icon handlers differ only in the format code they store; the threshold check
     * decides between prompting for an email and downloading straight away.
     */
    private fun initListener() {
        mBinding.ivDownLoad1.setOnClickListener {
            curDownLoadType = 1
            // With a counter of 5 the prompt still appears; startDown raises it to 6, so later
            // clicks skip the prompt.
            if (showedNumber <= 5) {
                aboutEmailViewViewModel.getUserEmail()
            } else {
                startDown()
            }
        }
        mBinding.ivDownLoad2.setOnClickListener {
            curDownLoadType = 2
            if (showedNumber <= 5) {
                aboutEmailViewViewModel.getUserEmail()
            } else {
                startDown()
            }
        }
        mBinding.ivDownLoad3.setOnClickListener {
            curDownLoadType = 3
            if (showedNumber <= 5) {
                aboutEmailViewViewModel.getUserEmail()
            } else {
                startDown()
            }
        }
        // Tapping the done label only reports that the file is complete; it starts no new
        // download.
        mBinding.tvDownloadStatus1.setOnClickListener {
            ToastUtil.show("文件下载已完成")
        }
        mBinding.tvDownloadStatus2.setOnClickListener {
            ToastUtil.show("文件下载已完成")
        }
        mBinding.tvDownloadStatus3.setOnClickListener {
            ToastUtil.show("文件下载已完成")
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 下载excel
     *
     * @return:
     */
    private fun downLoadExcel() = lifecycleScope.launch {
        // The flag is set before the request so that status updates reach this row; with an
        // unknown infoType no request is sent and the flag stays set until a later "2" or unknown
        // status clears it.
        downloadingPosition3 = true
        // Types "4" and "5" use dedicated spreadsheet calls. Types "1" to "3" reuse the general
        // calls with "xlsx", though initBaseView hides this row for them.
        when (infoType) {
            "1" -> downloadDialogViewModel.downloadLawFiles(
                infoId,
                "xlsx",
                sendEmailIds.joinToString(separator = ","),
                infoTitle,
                infoType
            )

            "2" -> downloadDialogViewModel.downloadDynamicFiles(
                infoId,
                "xlsx",
                sendEmailIds.joinToString(separator = ","),
                infoTitle,
                infoType
            )

            "3" -> downloadDialogViewModel.downloadFullLawFiles(
                infoId,
                "xlsx",
                sendEmailIds.joinToString(separator = ","),
                infoTitle,
                infoType
            )

            "4" -> downloadDialogViewModel.downloadXlsxdCaseFiles(
                infoId,
                "xlsx",
                sendEmailIds.joinToString(separator = ","),
                infoTitle, infoType
            )

            "5" -> downloadDialogViewModel.downloadXlsxdFullCaseFiles(
                infoId,
                "xlsx",
                sendEmailIds.joinToString(separator = ","),
                infoTitle, infoType
            )

            else -> {}
        }
    }

    /**
     * 下载word
     *
     * @return:
     */
    private fun downLoadWord() =
        lifecycleScope.launch {
            // Marks row 2 before the request, so the shared status observer drives this row's
            // icon.
            downloadingPosition2 = true
            // Sends "word" as the format; the cache scan in setData looks for a "doc" extension
            // for this row.
            when (infoType) {
                "1" -> downloadDialogViewModel.downloadLawFiles(
                    infoId,
                    "word",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "2" -> downloadDialogViewModel.downloadDynamicFiles(
                    infoId,
                    "word",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "3" -> downloadDialogViewModel.downloadFullLawFiles(
                    infoId,
                    "word",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "4" -> downloadDialogViewModel.downloadCaseFiles(
                    infoId,
                    "word",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "5" -> downloadDialogViewModel.downloadFullCaseFiles(
                    infoId,
                    "word",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )
            }
        }

    /**
     * 下载pdf
     *
     * @return:
     */
    private fun downLoadPdf() =
        lifecycleScope.launch {
            // Marks row 1 before the request so progress from the shared status LiveData reaches
            // this row.
            downloadingPosition1 = true
            when (infoType) {
                "1" -> downloadDialogViewModel.downloadLawFiles(
                    infoId,
                    "pdf",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "2" -> downloadDialogViewModel.downloadDynamicFiles(
                    infoId,
                    "pdf",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "3" -> downloadDialogViewModel.downloadFullLawFiles(
                    infoId,
                    "pdf",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )

                "4" -> {
                    downloadDialogViewModel.downloadCaseFiles(
                        infoId,
                        "pdf",
                        sendEmailIds.joinToString(separator = ","),
                        infoTitle,
                        infoType
                    )
                }

                "5" -> downloadDialogViewModel.downloadFullCaseFiles(
                    infoId,
                    "pdf",
                    sendEmailIds.joinToString(separator = ","),
                    infoTitle,
                    infoType
                )
            }
        }

    /**
     * 初始化邮箱相关信息 完善邮箱 or 立即抄送
     *
     * @return:
     */
    private fun initEmailInfo() {
        // Runs only while the fragment is attached to an activity, since the child dialogs use its
        // supportFragmentManager.
        activity?.let {
            if (emailList.isNotEmpty()) {
                showSendEmailTipDialog()
            } else {
                showImproveEmailDialog()
            }
        }
    }


    /**
     * A single status stream serves all rows, so each branch checks every row flag. "0" and "1"
     * keep the flags, while "2" and any unknown status clear them.
     */
    private fun observe() {
        downloadDialogViewModel.downloadStatus.observe(this) { status ->
            LogUtil.i("文件下载状态:$status")
            val downloadIcon = R.mipmap.icon_download
            when (status) {
                "0" -> {  //准备中

                    // Status "0" restores the plain download icon and hides the done label for
                    // every active row.
                    if (downloadingPosition1) {
                        mBinding.ivDownLoad1.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus1.visibility = View.GONE
                        Glide.with(this).load(downloadIcon)
                            .into(mBinding.ivDownLoad1)
                    }
                    if (downloadingPosition2) {
                        mBinding.ivDownLoad2.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus2.visibility = View.GONE
                        Glide.with(this).load(downloadIcon)
                            .into(mBinding.ivDownLoad2)
                    }
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus3.visibility = View.GONE
                        Glide.with(this).load(downloadIcon)
                            .into(mBinding.ivDownLoad3)
                    }
                }

                "1" -> {  //下载中
                    // Status "1" swaps in the loading image and starts the infinite rotation;
                    // start() on an animator that is already running restarts it.
                    if (downloadingPosition1) {
                        mBinding.ivDownLoad1.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus1.visibility = View.GONE
                        Glide.with(this).load(R.mipmap.icon_loading)
                            .into(mBinding.ivDownLoad1)
                        animator1.start()
                    }
                    if (downloadingPosition2) {
                        mBinding.ivDownLoad2.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus2.visibility = View.GONE
                        Glide.with(this).load(R.mipmap.icon_loading)
                            .into(mBinding.ivDownLoad2)
                        animator2.start()
                    }
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus3.visibility = View.GONE
                        Glide.with(this).load(R.mipmap.icon_loading)
                            .into(mBinding.ivDownLoad3)
                        animator3.start()
                    }

                }

                "2" -> {   //下载完成
                    // Status "2" hides the icon, shows the done label, stops the rotation and
                    // clears the flag, so the next status ignores this row.
                    if (downloadingPosition1) {
                        mBinding.ivDownLoad1.visibility = View.GONE
                        mBinding.tvDownloadStatus1.visibility = View.VISIBLE
                        animator1.end()
                        downloadingPosition1 = false
                    }
                    if (downloadingPosition2) {
                        mBinding.ivDownLoad2.visibility = View.GONE
                        mBinding.tvDownloadStatus2.visibility = View.VISIBLE
                        animator2.end()
                        downloadingPosition2 = false
                    }
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.visibility = View.GONE
                        mBinding.tvDownloadStatus3.visibility = View.VISIBLE
                        animator3.end()
                        downloadingPosition3 = false
                    }
                }

                else -> {
                    // Any other status is handled like a reset: the rotation stops, the download
                    // icon returns and the flag is cleared, so the row can be clicked again.
                    if (downloadingPosition1) {
                        mBinding.ivDownLoad1.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus1.visibility = View.GONE
                        animator1.end()
                        Glide.with(this).load(downloadIcon)
                            .into(mBinding.ivDownLoad1)
                        downloadingPosition1 = false
                    }
                    if (downloadingPosition2) {
                        mBinding.ivDownLoad2.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus2.visibility = View.GONE
                        animator2.end()
                        Glide.with(this).load(downloadIcon)
                            .into(mBinding.ivDownLoad2)
                        downloadingPosition2 = false
                    }
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.visibility = View.VISIBLE
                        mBinding.tvDownloadStatus3.visibility = View.GONE
                        animator3.end()
                        Glide.with(this).load(downloadIcon)
                            .into(mBinding.ivDownLoad3)
                        downloadingPosition3 = false
                    }
                }

            }
        }
    }

    /**
     * 初始化动画
     *
     * @return:
     */
    private fun initObjectAnimator() {
        // Each animator rotates its own icon from 0 to 360 degrees in 1000 ms and restarts forever
        // until observe() calls end().
        animator1 = ObjectAnimator.ofFloat(mBinding.ivDownLoad1, "rotation", 0f, 360f)
        animator1.duration = 1000
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator1.repeatMode = ObjectAnimator.RESTART
        animator2 = ObjectAnimator.ofFloat(mBinding.ivDownLoad2, "rotation", 0f, 360f)
        animator2.duration = 1000
        animator2.repeatCount = ObjectAnimator.INFINITE
        animator2.repeatMode = ObjectAnimator.RESTART
        animator3 = ObjectAnimator.ofFloat(mBinding.ivDownLoad3, "rotation", 0f, 360f)
        animator3.duration = 1000
        animator3.repeatCount = ObjectAnimator.INFINITE
        animator3.repeatMode = ObjectAnimator.RESTART
    }

    /**
     * Opened from the tip dialog's last callback; the tip dialog is dismissed first so that only
     * one email dialog is visible.
     */
    private fun showAddEmailDialog() {
        activity?.let {
            Log.e("", "")
            if (sendEmailTipDialog != null && sendEmailTipDialog!!.isAdded) {
                sendEmailTipDialog?.dismiss()
            }
            // The callback sends the new address through addEmailAndSend but does not call
            // startDown itself; any continuation has to come from the view model's LiveData.
            addEmailDialog = AddEmailDialog { mail, isSelected ->
                Log.e("", "")
                addEmailDialog?.dismiss()
                // A checked box maps to status 2, otherwise 1, the same mapping used in the
                // improve-email path.
                EditEmailReqBean(
                    email = mail,
                    status = if (isSelected) 2 else 1
                ).run {
                    aboutEmailViewViewModel.addEmailAndSend(listOf(this))
                }
            }
            addEmailDialog?.show(it.supportFragmentManager, "AddEmailDialog")
        }
    }

    /**
     * 上传
     *
     * @return:
     */
    private fun uploadEmailDialogShowNumber() {
        // The local value is incremented before it is saved, so the threshold check uses the new
        // count even before the next getUserConfig.
        showedNumber++
        aboutEmailViewViewModel.setUserConfig(showedNumber.toString())
    }

    /**
     *  显示发送提示弹窗
     */
    private fun showSendEmailTipDialog() {
        // An instance that is already added is dismissed before a new one is built with the
        // current emailList.
        activity?.let {
            if (sendEmailTipDialog != null && sendEmailTipDialog!!.isAdded) {
                sendEmailTipDialog?.dismiss()
            }
            // Callbacks in order: the first only logs; the second saves an edited address through
            // setEditEmail with its flag false; the third makes the chosen address the only copy
            // target and starts the download; the trailing one opens the add-email dialog.
            sendEmailTipDialog = SendEmailTipDialog(emailList, {
                Log.e("", "")
            }, { email ->  //修改邮箱
                aboutEmailViewViewModel.setEditEmail(
                    listOf(
                        EditEmailReqBean(
                            email.id,
                            email.email,
                            false
                        )
                    )
                )
            }, { //选择抄送邮箱
                Log.e("", "")
                // If the chosen address has a null id, the list stays empty and the download is
                // sent with "" as the email ids.
                sendEmailIds.clear()
                it.id?.let { id -> sendEmailIds.add(id) }
                sendEmailTipDialog?.dismiss()
                startDown()
            }) //完善邮箱
            {
                showAddEmailDialog()
            }
            sendEmailTipDialog?.show(it.supportFragmentManager, "SendEmailTipDialog")
        }
    }

    /**
     * 完善邮箱弹窗
     *
     * @return:
     */
    private fun showImproveEmailDialog() {
        // Shown when the user has no saved addresses; a previous instance that is still added is
        // dismissed first.
        activity?.let {
            if (improveEmailDialog != null && improveEmailDialog!!.isAdded) {
                improveEmailDialog?.dismiss()
            }
            // The entered address is saved and the download starts at once, without waiting for
            // the save to finish.
            improveEmailDialog = ImproveEmailDialog { emailInfo ->
                Log.e("", "")
                val addEmailReqBean =
                    EditEmailReqBean(
                        email = emailInfo.email,
                        status = if (emailInfo.isChecked) 2 else 1
                    )

                aboutEmailViewViewModel.setEditEmail(listOf(addEmailReqBean))
                sendEmailIds.clear()
                // A null id leaves the target list empty, so the request goes out with "" as the
                // email ids.
                emailInfo.id?.let { id -> sendEmailIds.add(id) }
                improveEmailDialog?.dismiss()
                startDown()
            }
            improveEmailDialog?.show(it.supportFragmentManager, "ImproveEmailDialog")
        }
    }

    /**
     * Tells the base dialog to present this dialog anchored at the bottom.
     */
    override fun isBottom(): Boolean = true

    /**
     * Inflated without a parent; the base class uses this binding as mBinding for all view access
     * here.
     */
    override fun getViewBinding(): DialogDownloadBinding {
        return DialogDownloadBinding.inflate(layoutInflater)
    }
}
