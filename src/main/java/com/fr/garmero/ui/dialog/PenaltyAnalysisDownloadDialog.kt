/*
 * Lets the user generate a PDF from the content passed in and save it in the app's external files,
 * then open the download list. Setup reads the content and base file name from the arguments,
 * scans the app's "download" folder for a PDF already saved under that name, and wires the
 * buttons. Tapping the icon asks for storage or media permissions, then asks the view model to
 * generateReport. A non-blank path from filePathRespLiveData becomes an Aria download, and the
 * Aria callbacks swap the spinning icon for the status text. The dialog registers with Aria in
 * initView and unregisters on cancel and in onDestroy.
 */
package com.fr.garmero.ui.dialog

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bumptech.glide.Glide
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.DownloadedFileBean
import com.fr.garmero.databinding.DialogPenaltyAnalysisDownloadBinding
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.FileUtil
import com.fr.garmero.viewmodel.PenaltyAnalysisDownloadDialogViewModel
import com.permissionx.guolindev.PermissionX
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import kotlinx.coroutines.launch

/**
 * Implements DownloadTaskListener so that, once registered with Aria, the task callbacks at the
 * end of the class receive this dialog's download events.
 */
class PenaltyAnalysisDownloadDialog : BaseDialogFragment<DialogPenaltyAnalysisDownloadBinding>(), DownloadTaskListener {

    /**
     * Scoped to this fragment through viewModels(), so both LiveData streams observed in observe
     * belong to this dialog alone.
     */
    private val viewModel: PenaltyAnalysisDownloadDialogViewModel by viewModels()

    /**
     * Assigned in initObjectAnimator; calling start or end before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animator1: ObjectAnimator
    /**
     * Set true when a report request starts and back to false on completion or on either failure
     * path.
     */
    private var downloadingPosition1 = false

    private var downloadContent = ""
    /**
     * Filled from the arguments; used as the label, the prefix of the saved PDF name and the key
     * for spotting an existing download.
     */
    private var fileName = ""
    override fun getViewBinding(): DialogPenaltyAnalysisDownloadBinding =
        DialogPenaltyAnalysisDownloadBinding.inflate(layoutInflater)

    override fun isBottom(): Boolean {
        return true
    }

    /**
     * Argument keys shared by newInstance and initInfo.
     */
    companion object {
        const val DOWNLOAD_CONTENT = "downloadContent"
        const val DOWNLOAD_FILE_NAME = "fileName"

        /**
         * 获取实例 建议用此方法传递参数
         */
        @JvmStatic
        fun newInstance(downloadContent: String, fileName: String): PenaltyAnalysisDownloadDialog {
            // Passing values through arguments keeps them after the system recreates the fragment,
            // which constructor parameters would not survive.
            val fragment = PenaltyAnalysisDownloadDialog()
            val bundle = Bundle()
            bundle.putString(DOWNLOAD_CONTENT, downloadContent)
            bundle.putString(DOWNLOAD_FILE_NAME, fileName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * initInfo must run before setData, which reads fileName. observe runs in lifecycleScope and
     * registers both LiveData observers.
     */
    override fun initView(view: View) {
        Aria.download(this).register() //注册下载任务

        // With isCancelable false, the back key also leaves the dialog open, so tvCancel and
        // tvDownloadStatus1 are the ways to close it.
        isCancelable = false //设置点击外部不关闭弹窗

        initInfo()
        initBaseView()
        setData()
        initListener()
        initObjectAnimator()

        lifecycleScope.launch {
            observe()
        }

        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    private fun initInfo() {
        arguments?.apply {
            // The default "" covers a missing key, so both fields stay non-null.
            downloadContent = getString(DOWNLOAD_CONTENT, "")
            fileName = getString(DOWNLOAD_FILE_NAME, "")
        }
    }

    private fun initBaseView() {}

    private fun setData() {
        mBinding.tvFile1Name.text = fileName

        val downloadFileList = ArrayList<DownloadedFileBean>()
        // Scans one level deep: plain files in the folder and the files inside each subfolder.
        // Deeper levels are skipped. If the folder is unavailable, listFiles yields null and the
        // list stays empty. The 处罚分析 subfolder written by observe falls within this scan.
        App.instance.getExternalFilesDir("download")?.listFiles()?.forEach {
            if (it.isDirectory) {
                it.listFiles()?.forEach { file ->
                    LogUtil.i(file.name)
                    downloadFileList.add(
                        DownloadedFileBean(
                            file.name,
                            FileUtil.getFileLastModifiedTime(file),
                            FileUtil.FormetFileSize(file.length()),
                            file.path,
                            false,
                            false
                        )
                    )
                }
            } else {
                LogUtil.i(it.name)
                downloadFileList.add(
                    DownloadedFileBean(
                        it.name,
                        FileUtil.getFileLastModifiedTime(it),
                        FileUtil.FormetFileSize(it.length()),
                        it.path,
                        false,
                        false
                    )
                )
            }
        }
        LogUtil.i(downloadFileList.toString())

        // Any match hides the download icon and shows the status text, whose click opens the
        // download list. With no match, the icon stays in place.
        if (downloadFileList.isNotEmpty()) {
            downloadFileList.forEach {
                val fileNameList = it.title.split(".")
                // Titles whose text before the first dot equals fileName and whose next segment
                // is "pdf" count, as do "fileName-<time>.pdf" titles written by the downloader;
                // "abc.pdf" splits into ["abc", "pdf"] and matches fileName "abc".
                if (fileNameList.size > 1) {
                    if ((fileNameList[0] == fileName && fileNameList[1] == "pdf") ||
                        (it.title.startsWith("$fileName-") && fileNameList.last() == "pdf")
                    ) {
                        // Puts the download image back into the hidden icon, so it shows the right
                        // picture if it is revealed later.
                        Glide.with(this).load(R.mipmap.icon_download)
                            .into(mBinding.ivDownLoad1)
                        mBinding.ivDownLoad1.visibility = View.GONE
                        mBinding.tvDownloadStatus1.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initListener() {
        mBinding.ivDownLoad1.setOnClickListener {
            lifecycleScope.launch {
                PermissionX.init(this@PenaltyAnalysisDownloadDialog)
                    .permissions(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            listOf(
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO
                            )
                        } else {
                            listOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    ).explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        val message =
                            "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒"
                        scope.showRequestReasonDialog(
                            deniedList, message, "同意", "取消"
                        )
                    }.onForwardToSettings { scope, deniedList ->
                        if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                                "去开启",
                                "取消"
                            )
                        }
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (!allGranted) {
                            if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                                ToastUtil.show("拒绝会导致某些功能无法使用")
                            }
                        } else {
                            // Once every permission is granted, generation starts: the icon shows
                            // the loading image and spins until a callback ends the animator.
                            downloadingPosition1 = true
                            viewModel.generateReport(downloadContent)
                            mBinding.ivDownLoad1.visibility = View.VISIBLE
                            mBinding.tvDownloadStatus1.visibility = View.GONE
                            Glide.with(this@PenaltyAnalysisDownloadDialog)
                                .load(R.mipmap.icon_loading)
                                .into(mBinding.ivDownLoad1)
                            animator1.start()
                        }
                        // Runs whatever the outcome, marking that a request has been made at least
                        // once.
                        SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
                    }
            }
        }
        mBinding.tvDownloadStatus1.setOnClickListener {
            // Finishes the host activity before opening MyDownloadActivity with init_index 4, then
            // closes this dialog.
            activity?.finish()
            startActivity(
                Intent(context, MyDownloadActivity::class.java).putExtra(
                    "init_index", 4
                )
            )
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            // Unregisters before dismissing. onDestroy unregisters again when the fragment is
            // destroyed.
            Aria.download(this).unRegister()//解注册下载任务
            dismiss()
        }
    }

    /**
     * Logs the progress percent of the given task.
     */
    fun running(task: DownloadTask) {
        LogUtil.e(task.percent.toString())
    }

    /**
     * Logs the finished task.
     */
    fun taskComplete(task: DownloadTask) {
        LogUtil.e(task.toString())
    }

    private fun observe() {
        // A blank path is ignored, so no download starts and the spinner keeps going until a
        // callback arrives.
        viewModel.filePathRespLiveData.observe(this) { filePath ->
            if (filePath.isNotBlank()) {
                // The file goes to <external files>/download/处罚分析, and the folder is created
                // before the task starts.
                val downloadPath =
                    App.instance.applicationContext.getExternalFilesDir(null)?.path + "/download/处罚分析"
                com.arialyy.aria.util.FileUtil.createDir(downloadPath)
                LogUtil.i("下载文件path：$downloadPath")
                Aria.download(this) //获取下载任务
                    .load(filePath) //读取下载地址
                    .ignoreFilePathOccupy()
                    .ignoreCheckPermissions()
                    .setFilePath(
                        downloadPath + "/" + fileName + "-" + DateUtils.longToString(
                            System.currentTimeMillis()
                        ) + ".pdf"
                    ) //设置文件保存的完整路径
                    .create()   //启动下载
            }
        }

        // On a generation error, shows a failure toast, brings the icon back, stops the spin and
        // clears the downloading flag.
        viewModel.filePathRespErrorLiveData.observe(this) {
            ToastUtil.show("文件下载失败")
            mBinding.ivDownLoad1.visibility = View.VISIBLE
            mBinding.tvDownloadStatus1.visibility = View.GONE
            animator1.end()
            downloadingPosition1 = false
        }
    }

    private fun initObjectAnimator() {
        // One full turn every 1000 ms, restarting from 0 with no limit, so only end stops it.
        animator1 = ObjectAnimator.ofFloat(mBinding.ivDownLoad1, "rotation", 0f, 360f)
        animator1.duration = 1000
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator1.repeatMode = ObjectAnimator.RESTART
    }

    override fun onDestroy() {
        // Ensures Aria stops calling this listener after the fragment goes away.
        Aria.download(this).unRegister()//解注册下载任务
        super.onDestroy()
    }

    /**
     * The waiting, preparing, start, resume, stop, cancel and running callbacks only write an
     * empty log entry.
     */
    override fun onWait(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onPre(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onTaskPre(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onTaskResume(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onTaskStart(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onTaskStop(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onTaskCancel(task: DownloadTask?) {
        LogUtil.e("")
    }

    /**
     * Undoes the loading state from the click handler and reloads the download image in place of
     * the loading image.
     */
    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        LogUtil.e("")
        ToastUtil.show("文件下载失败")
        mBinding.ivDownLoad1.visibility = View.VISIBLE
        mBinding.tvDownloadStatus1.visibility = View.GONE
        animator1.end()
        Glide.with(this).load(R.mipmap.icon_download).into(mBinding.ivDownLoad1)
        downloadingPosition1 = false
    }

    /**
     * Marks the file as saved: hides the icon, shows the status text that opens the download list,
     * and stops the spin.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        ToastUtil.show("文件下载已完成")
        mBinding.ivDownLoad1.visibility = View.GONE
        mBinding.tvDownloadStatus1.visibility = View.VISIBLE
        animator1.end()
        downloadingPosition1 = false
    }

    override fun onTaskRunning(task: DownloadTask?) {
        LogUtil.e("")
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
        LogUtil.e("")
    }
}
