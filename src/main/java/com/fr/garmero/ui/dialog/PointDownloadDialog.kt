/*
 * Bottom-sheet dialog that exports one item, given by id and title, as an xlsx file, and has the
 * server mail it to a chosen address. A click on the download icon requests the user's emails.
 * Depending on a persisted show counter, the dialog then opens an email picker
 * (SendEmailTipDialog, ImproveEmailDialog or AddEmailDialog) or goes straight to startDown.
 * startDown asks DownloadDialogViewModel for a download key, and the downLoadKey observer builds
 * the export URL and enqueues the file download. Results flow back as string codes in
 * downloadStatus, whose observer swaps the icon, spinner and done label. Aria is registered too;
 * its callbacks only log and drive the same spinner.
 */
package com.fr.garmero.ui.dialog

import com.fr.garmero.base.BaseDialogFragment
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.util.FileUtil
import com.bumptech.glide.Glide
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.elvishew.xlog.XLog
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.data.bean.DownloadedFileBean
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.UserEmailRespBean
import com.fr.garmero.data.bean.detail.QueryDownloadKeyReqBean
import com.fr.garmero.data.http.Api
import com.fr.garmero.databinding.DialogPointDownloadBinding
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.FileUtil.FormetFileSize
import com.fr.garmero.util.FileUtil.getFileLastModifiedTime
import com.fr.garmero.viewmodel.AboutEmailViewViewModel
import com.fr.garmero.viewmodel.DownloadDialogViewModel
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLEncoder

/**
 * Hilt generates Hilt_PointDownloadDialog as a subclass of BaseDialogFragment, so the base class's
 * binding and initView wiring reach this class through it. The DownloadTaskListener callbacks at
 * the end serve Aria.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class PointDownloadDialog :
    Hilt_PointDownloadDialog<DialogPointDownloadBinding>(),
    DownloadTaskListener {


    companion object {

        const val DOWNLOAD_ID = "info_id"
        const val DOWNLOAD_TITLE = "info_title"

        /**
         * Both values travel in the arguments bundle, so they survive fragment recreation;
         * initInfo reads them back with an empty-string default.
         */
        @JvmStatic
        fun newInstance(infoId: String, infoTitle: String): PointDownloadDialog {
            return PointDownloadDialog()
                .apply {
                    arguments = Bundle().apply {
                        putString(DOWNLOAD_ID, infoId)
                        putString(DOWNLOAD_TITLE, infoTitle)
                    }
                }
        }
    }

    /**
     * Set by the selection observer, which also copies its id into sendEmailIds.
     */
    private var curSelectedEmail: UserEmailRespBean? = null

    //1pdf 2word 3excel
    private var curDownLoadType = 0

    /**
     * True from downLoadExcel until a "2" or failure status arrives. Every status branch that
     * touches the xlsx row checks it, so status changes from other triggers leave the row alone.
     */
    private var downloadingPosition3 = false
    /**
     * Endless rotation of the download icon, used as a spinner. It is lateinit and built in
     * initObjectAnimator, before observe() registers the status handler that starts and ends it.
     */
    private lateinit var animator3: ObjectAnimator
    private var sendEmailTipDialog: SendEmailTipDialog? = null
    private var addEmailDialog: AddEmailDialog? = null
    private var improveEmailDialog: ImproveEmailDialog? = null

    private var infoId: String = ""
    private var infoTitle: String = ""

    /**
     * Email ids sent with the key query and in the export URL. Every path that picks an address
     * clears the list first, so it holds at most one id, and an empty list becomes an empty
     * userEmailIds value.
     */
    private val sendEmailIds = mutableListOf<Int>()
    private var emailList = listOf<UserEmailRespBean>()
    /**
     * How often the download flow has run, loaded through dialogShowNumberLiveData and raised in
     * uploadEmailDialogShowNumber. Once it is above 5, the email pickers are skipped.
     */
    private var showedNumber = 0
    private val aboutEmailViewViewModel by viewModels<AboutEmailViewViewModel>()
    internal val downloadDialogViewModel by viewModels<DownloadDialogViewModel>()

    /** The export host; the garmero.baseUrl setting replaces it like the API hosts. */
    private val downloadHost = Api.hostSetting ?: "https://api.regwatch.example/"


    override fun isBottom(): Boolean = true

    /**
     * The order matters here. The arguments are read before setData shows the title and scans for
     * an existing file. The animator is built before observe(), so the status handler never
     * reaches an uninitialized animator3.
     */
    override fun initView(view: View) {
        Aria.download(this).register()
        initInfo()
        initBaseView()
        setData()
        initObserve()
        initListener()
        initObjectAnimator()
        lifecycleScope.launch {
            observe()
        }
        dialog?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
    }

    private fun initObserve() {
        // Picking an address replaces the target id. Once the counter is past 5 no picker is
        // shown, so the selection itself starts the download.
        aboutEmailViewViewModel.curSelectedEmailLivaData.observe(this) {
            //选中了邮箱
            curSelectedEmail = it
            // 发送选定邮箱的邮箱id
            sendEmailIds.clear()
            sendEmailIds.add(it.id)
            if (showedNumber > 5) {
                startDown()
            }
        }
        // Example: a counter of 5 passes 5 <= 5, so a picker opens, and startDown later raises the
        // counter to 6. With 6 already loaded, the list goes straight to startDown with whatever
        // id sendEmailIds holds.
        aboutEmailViewViewModel.userEmailListState.observe(this) {
            emailList = it
            if (showedNumber <= 5) {
                initEmailInfo()
            } else {
                startDown()
            }
        }
        // An id delivered here replaces the target and starts the download at once, without
        // checking the counter.
        aboutEmailViewViewModel.sendEmailIdLiveData.observe(this) {
            Log.e("", "")
            sendEmailIds.clear()
            sendEmailIds.add(it)
            startDown()
        }
        aboutEmailViewViewModel.dialogShowNumberLiveData.observe(this) {
            showedNumber = it
        }
        // Each key starts one file download. The URL carries the key in its path, the stored token
        // URL-encoded as Access-Token, the comma-joined email ids and sourceType=2. The file is
        // written to a subfolder of download under the app's external files dir.
        downloadDialogViewModel.downLoadKey.observe(this) {
            val request = DownloadImpl.getInstance(App.instance.applicationContext)
                .with("${downloadHost}v1/focus/download_by_key/$it?Access-Token=${
                    URLEncoder.encode(
                        SpUtil.getString(
                            "token"
                        ), "UTF-8"
                    )
                }&userEmailIds=${sendEmailIds.joinToString(",")}&sourceType=2")
            val path = App.instance.applicationContext.getExternalFilesDir(null)?.path + "/download/监管要点"
            FileUtil.createDir(path)
            LogUtil.i("下载文件path：$path")
            // The name is the DateUtils.longToString form of the current time plus a fixed suffix
            // and .xlsx, so it does not contain infoTitle.
            val fileName =
                path + "/" + DateUtils.longToString(System.currentTimeMillis()) + "要点.xlsx"
            val filePath = String(fileName.toByteArray(charset = Charsets.UTF_8), Charsets.UTF_8)
            LogUtil.i("下载文件file path：${filePath.trim()}")
            request.target(
                File(
                    filePath.trim()
                )
            )
            request.setUniquePath(false)
            request.setForceDownload(true)
            // Sets the same address that was passed to with().
            request.url("${downloadHost}v1/focus/download_by_key/$it?Access-Token=${
                URLEncoder.encode(
                    SpUtil.getString(
                        "token"
                    ), "UTF-8"
                )
            }&userEmailIds=${sendEmailIds.joinToString(",")}&sourceType=2")

            // The result uses postValue, which may be called from any thread. A null throwable
            // counts as success ("2"); anything else posts "-1" and shows a failure toast.
            request.enqueue(object : DownloadListenerAdapter() {
                override fun onResult(
                    throwable: Throwable?,
                    path: Uri?,
                    url: String?,
                    extra: Extra?
                ): Boolean {
                    if (throwable == null) {
                        LogUtil.e("onCompleted:$path")
                        downloadDialogViewModel.downloadStatus.postValue("2")
                    } else {
                        LogUtil.e("onFailed:$throwable")
                        // Any status other than 0/1/2 ends the spinner and restores the icon.
                        downloadDialogViewModel.downloadStatus.postValue("-1")
                        ToastUtil.show("文件下载失败")
                    }
                    return super.onResult(throwable, path, url, extra)
                }
            })
            // the access token is left out of the log
            LogUtil.i("下载文件path：${downloadHost}v1/focus/download_by_key/$it?Access-Token=***&userEmailIds=${sendEmailIds.joinToString(",")}&sourceType=2")
        }
    }

    /**
     * Counts the run, dispatches on curDownLoadType, then shows the spinner with "1". Only 3 has
     * work: 1 and 2 launch empty coroutines, and 0 matches no branch. lifecycleScope runs on
     * Dispatchers.Main.immediate, so for a main-thread caller downLoadExcel sets
     * downloadingPosition3 before "1" is delivered.
     */
    private fun startDown() {
        uploadEmailDialogShowNumber()
        when (curDownLoadType) {
            1 -> {
                //pdf
                downLoadPdf()
            }

            2 -> {
                //word
                downLoadWord()
            }

            3 -> {
                //excel
                downLoadExcel()
            }
        }
        // setValue needs the main thread, which holds for the observers and click handlers that
        // call startDown.
        downloadDialogViewModel.downloadStatus.value = "1"
    }


    override fun onResume() {
        super.onResume()
        // Reloads the user config on every resume.
        aboutEmailViewViewModel.getUserConfig()
    }

    /**
     * Shows or hides the name, type and icon of the xlsx row together; the done label is hidden
     * either way.
     */
    private fun showXlsxType(isShow: Boolean = false) {
        mBinding.tvFile3Name.isVisible = isShow
        mBinding.tvTypexlsx.isVisible = isShow
        mBinding.ivDownLoad3.isVisible = isShow
        mBinding.tvDownloadStatus3.isVisible = false
    }

    private fun initInfo() {
        arguments?.run {
            infoId = getString(DOWNLOAD_ID, "")
            infoTitle = getString(DOWNLOAD_TITLE, "")
        }
    }

    private fun initBaseView() {
    }

    /**
     * Marks the row as downloaded when a file's first dot-part equals infoTitle and its second is
     * xlsx. Example: with infoTitle "Rules", "Rules.xlsx" splits to ["Rules", "xlsx"] and matches,
     * while "Rules.v2.xlsx" has "v2" as its second part and does not.
     */
    private fun setData() {
        mBinding.tvFile3Name.text = infoTitle

        //遍历文件夹下文件 用于判断文件是否下载
        val downLoadList: ArrayList<DownloadedFileBean> = arrayListOf()
        // Looks only one folder level deep. A null listFiles result, returned for a missing dir or
        // an I/O error, is skipped.
        App.instance.getExternalFilesDir("download")?.listFiles()?.let { files ->
            for (itm in files) {
                if (itm.isDirectory) {
                    itm.listFiles()?.let { f ->
                        for (fitm in f) {
                            fitm.name?.let { LogUtil.i(it) }
                            downLoadList.add(
                                DownloadedFileBean(
                                    fitm.name,
                                    getFileLastModifiedTime(fitm),
                                    FormetFileSize(fitm.length()),
                                    fitm.path,
                                    false,
                                    false
                                )
                            )
                        }
                    }
                } else {
                    itm.name?.let { LogUtil.i(it) }
                    downLoadList.add(
                        DownloadedFileBean(
                            itm.name,
                            getFileLastModifiedTime(itm),
                            FormetFileSize(itm.length()),
                            itm.path,
                            false,
                            false
                        )
                    )
                }
            }
        }
        LogUtil.i(downLoadList.toString())
        if (downLoadList.isNotEmpty()) {
            for (i in downLoadList) {
                val itemStrList = i.title.split(".")
                if (itemStrList.size > 1) {
                    if (itemStrList[0] == infoTitle) {
                        when (itemStrList[1]) {
                            "xlsx" -> {
                                // Loads the plain icon while hiding it, so a later status that
                                // shows the icon again does not reveal a stale image.
                                Glide.with(this).load(R.mipmap.icon_download)
                                    .into(mBinding.ivDownLoad3)
                                mBinding.ivDownLoad3.isVisible = false
                                mBinding.tvDownloadStatus3.isVisible = true
                            }

                            else -> {}
                        }

                    }
                }
            }
        }
    }

    private fun initListener() {
        // Sets type 3 and only requests the user's emails; no download starts in this handler.
        mBinding.ivDownLoad3.setOnClickListener {
            curDownLoadType = 3
            aboutEmailViewViewModel.getUserEmail()
        }
        // The done label opens the downloads screen with init_index 5 and closes this dialog.
        mBinding.tvDownloadStatus3.setOnClickListener {
            ToastUtil.show("文件下载已完成")
            val intent = Intent(context, MyDownloadActivity::class.java).apply {
                putExtra("init_index", 5)
            }
            startActivity(intent)
            dismiss()
        }

        // Unregisters from Aria before closing; onDestroy unregisters again.
        mBinding.tvCancel.setOnClickListener {
            Aria.download(this).unRegister()
            dismiss()
        }
    }

    /**
     * Marks the xlsx row as busy and asks for a key for this item with the current email ids. The
     * file itself is fetched in the downLoadKey observer.
     */
    private fun downLoadExcel() = lifecycleScope.launch {
        downloadingPosition3 = true
        downloadDialogViewModel.queryDownLoadKey(
            QueryDownloadKeyReqBean(
                listOf(infoId), 0, sendEmailIds.joinToString(",")
            )
        )

    }

    private fun downLoadWord() = lifecycleScope.launch {
    }

    private fun downLoadPdf() = lifecycleScope.launch {
    }

    /**
     * With at least one saved email the picker list opens; otherwise the dialog asking for a first
     * address opens. Nothing happens while activity is null.
     */
    private fun initEmailInfo() {
        activity?.run {
            if (emailList.isNotEmpty()) {
                showSendEmailTipDialog()
            } else {
                showImproveEmailDialog()
            }
        }

    }

    /**
     * Maps status codes to the xlsx row: "0" shows the idle icon, "1" the loading icon spinning,
     * "2" the done label plus a toast, and other values restore the icon. The toast for "2" shows
     * even when no row is busy. Only "2" and the failure branch clear downloadingPosition3.
     */
    private fun observe() {
        downloadDialogViewModel.downloadStatus.observe(this) {
            LogUtil.i("文件下载状态:$it")
            val defaultImg = R.mipmap.icon_download
            when (it) {
                "0" -> {
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.isVisible = true
                        mBinding.tvDownloadStatus3.isVisible = false
                        Glide.with(this).load(defaultImg).into(mBinding.ivDownLoad3)
                    }
                }

                "1" -> {
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.isVisible = true
                        mBinding.tvDownloadStatus3.isVisible = false
                        Glide.with(this).load(R.mipmap.icon_loading)
                            .into(mBinding.ivDownLoad3)
                        animator3.start()
                    }
                }

                "2" -> {
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.isVisible = false
                        mBinding.tvDownloadStatus3.isVisible = true
                        animator3.end()
                        downloadingPosition3 = false
                    }
                    ToastUtil.show("文件已下载并发送至邮箱，请注意查收")
                }

                else -> {
                    if (downloadingPosition3) {
                        mBinding.ivDownLoad3.isVisible = true
                        mBinding.tvDownloadStatus3.isVisible = false
                        animator3.end()
                        Glide.with(this).load(defaultImg).into(mBinding.ivDownLoad3)
                        downloadingPosition3 = false
                    }
                }
            }
        }
    }

    /**
     * Turns the icon a full 360 degrees every 1000 ms and restarts from 0 until end() is called.
     */
    private fun initObjectAnimator() {
        val mDrawableObjectAnimator =
            ObjectAnimator.ofFloat(
                mBinding.ivDownLoad3,
                "rotation",
                0f,
                360f
            )
        animator3 = mDrawableObjectAnimator
        animator3.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    /**
     * Closes the picker first so only one email dialog is on screen. The new address is sent
     * through addEmailAndSend with 2 when checked, else 1.
     */
    private fun showAddEmailDialog() {
        activity?.run {
            Log.e("", "")
            if (sendEmailTipDialog?.isAdded == true) {
                sendEmailTipDialog?.dismiss()
            }
            addEmailDialog = AddEmailDialog { email, checked ->
                Log.e("", "")

                addEmailDialog?.dismiss()
                //添加邮箱地址
                aboutEmailViewViewModel.addEmailAndSend(
                    listOf(
                        EditEmailReqBean(
                            null,
                            email,
                            false,
                            if (checked) 2 else 1
                        )
                    )
                )

            }
            addEmailDialog?.show(
                supportFragmentManager,
                "AddEmailDialog"
            )
        }
    }

    /**
     * Raises the counter locally and saves it as a string; the thresholds in the email observers
     * compare against this value.
     */
    private fun uploadEmailDialogShowNumber() {
        showedNumber++
        aboutEmailViewViewModel.setUserConfig(showedNumber.toString())
    }

    /**
     * The callbacks, by position: the first only logs, the second saves an edit of the given
     * address, the third makes that address the sole target and starts the download, and the
     * fourth opens the add dialog. An address with a null id leaves sendEmailIds empty.
     */
    private fun showSendEmailTipDialog() {
        activity?.run {
            if (sendEmailTipDialog?.isAdded == true) {
                sendEmailTipDialog?.dismiss()
            }
            sendEmailTipDialog = SendEmailTipDialog(emailList, {
                Log.e("", "")

            }, {
                aboutEmailViewViewModel.setEditEmail(
                    listOf(
                        EditEmailReqBean(
                            it.id,
                            it.email,
                            false
                        )
                    )
                )
            }, {
                //发送下载链接
                Log.e("", "")
                sendEmailIds.clear()
                it.id?.let { id -> sendEmailIds.add(id) }
                sendEmailTipDialog?.dismiss()
                startDown()
            }, {
                showAddEmailDialog()
            })
            sendEmailTipDialog?.show(
                supportFragmentManager,
                "SendEmailTipDialog"
            )
        }
    }

    /**
     * Saves the entered address (2 when checked, else 1), then starts the download with its id. A
     * null id leaves the export with an empty userEmailIds.
     */
    private fun showImproveEmailDialog() {
        activity?.run {
            if (improveEmailDialog?.isAdded == true) {
                improveEmailDialog?.dismiss()
            }

            //添加邮箱地址
            improveEmailDialog = ImproveEmailDialog {
                Log.e("", "")
                aboutEmailViewViewModel.setEditEmail(
                    listOf(
                        EditEmailReqBean(
                            null,
                            it.email,
                            false,
                            if (it.isChecked) 2 else 1
                        )
                    )
                )
                sendEmailIds.clear()
                it.id?.let { id -> sendEmailIds.add(id) }
                improveEmailDialog?.dismiss()
                startDown()
            }
            improveEmailDialog?.show(
                supportFragmentManager,
                "ImproveEmailDialog"
            )
        }
    }

    /**
     * Unregisters from Aria before the fragment is torn down.
     */
    override fun onDestroy() {
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    /**
     * Most Aria callbacks only log the task. onPre starts the spinner, and stop, cancel, fail and
     * complete end it. The key download above goes through DownloadImpl, not Aria.
     */
    override fun onWait(task: DownloadTask?) {
        LogUtil.e("onWait")
        XLog.e(task)
    }

    override fun onPre(task: DownloadTask?) {
        LogUtil.e("onPre")
        XLog.e(task)
        animator3.start()
    }

    override fun onTaskPre(task: DownloadTask?) {
        LogUtil.e("onTaskPre")
        XLog.e(task)
    }

    override fun onTaskResume(task: DownloadTask?) {
        LogUtil.e("onTaskResume")
        XLog.e(task)
    }

    override fun onTaskStart(task: DownloadTask?) {
        LogUtil.e("onTaskStart")
        XLog.e(task)
    }

    override fun onTaskStop(task: DownloadTask?) {
        LogUtil.e("onTaskStop")
        XLog.e(task)
        animator3.end()
    }

    override fun onTaskCancel(task: DownloadTask?) {
        LogUtil.e("onTaskCancel")
        XLog.e(task)
        animator3.end()
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        LogUtil.e("onTaskFail")
        XLog.e(task)
        XLog.e(e)
        animator3.end()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        LogUtil.e("onTaskComplete")
        XLog.e(task)
        animator3.end()
    }

    override fun onTaskRunning(task: DownloadTask?) {
        LogUtil.e("onTaskRunning")
        XLog.e(task)
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
        LogUtil.e("onNoSupportBreakPoint")
        XLog.e(task)
    }


    /**
     * Inflates the layout binding that the rest of the class reaches as mBinding.
     */
    override fun getViewBinding(): DialogPointDownloadBinding {
        return DialogPointDownloadBinding.inflate(layoutInflater)
    }
}
