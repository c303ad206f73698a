/*
 * Shows a bottom dialog with facts about one file. The path goes in through newInstance's
 * arguments and is read back in initView, which builds a File and fills the name, formatted size,
 * type label and last-modified time. getFileType keeps the lowercased extension only if
 * CommonUtil.MIME_MapTable lists it, and otherwise returns "未知". The cancel view only dismisses.
 */
package com.fr.garmero.ui.dialog

import android.os.Bundle
import android.view.View
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogFileDetailBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.FileUtil
import java.io.File
import java.util.Locale

/**
 * @desc 文件详情Dialog
 */
class FileDetailDialog : BaseDialogFragment<DialogFileDetailBinding>() {
    companion object {
        const val FILE_PATH = "file_path"

        @JvmStatic
        fun newInstance(filePath: String): FileDetailDialog {
            val fragment = FileDetailDialog()
            val args = Bundle()
            args.putString(FILE_PATH, filePath)
            fragment.arguments = args
            return fragment
        }
    }

    private var filePath = ""

    override fun getViewBinding(): DialogFileDetailBinding {
        return DialogFileDetailBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        arguments?.let {
            // If the key is missing, the default is used, so File still gets a string and the
            // views are still filled.
            filePath = it.getString(FILE_PATH, "")
        }
        val file = File(filePath)

        mBinding.tvFileName.text = file.name
        mBinding.tvFileSize.text = FileUtil.FormetFileSize(file.length())
        mBinding.tvFileType.text = getFileType(file)
        mBinding.tvFileDate.text = FileUtil.getFileLastModifiedTime(file)

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun isBottom(): Boolean {
        return true
    }

    /**
     * 获取文件类型
     */
    private fun getFileType(file: File): String {
        val fileName = file.name
        // The return inside let leaves getFileType itself, so a name with no dot gives "未知" right
        // away. For "Report.PDF" the substring is ".PDF", which becomes ".pdf".
        val end: String = fileName.lastIndexOf(".").let {
            if (it < 0) return "未知"
            fileName.substring(startIndex = it, fileName.length)
        }.lowercase(Locale.getDefault())
        if ("" == end) {
            return "未知"
        }
        var type = "未知"
        // The whole table is scanned and the last matching row wins. If ".pdf" is a first element,
        // the result is "pdf" with the dot removed.
        for (element in CommonUtil.MIME_MapTable) {
            if (end == element[0] && end.startsWith(".")) {
                type = end.substring(1)
            }
        }
        return type
    }
}
