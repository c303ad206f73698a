/*
 * A bottom dialog that searches the files stored under the app's external "download/<tag>" folder
 * and opens the one the user taps. initView reads the tag, lists that folder once into
 * downloadedFileData and then wires the listeners. Each edit of the keyword box filters that list,
 * writes the keyword onto the matching beans so the row binder can colour it, and swaps the result
 * into the adapter. A tapped row is handed to another app through a FileProvider content URI, with
 * a MIME type looked up from the file extension. Create the dialog through newInstance so the tag
 * argument exists before initView reads it.
 */
package com.fr.garmero.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.App
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.DownloadedFileSearchResultBean
import com.fr.garmero.databinding.DialogFileSearchBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.widget.SegmentTextView
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.ToastUtil
import java.io.File
import java.util.Locale

class SearchFileDialog : BaseDialogFragment<DialogFileSearchBinding>() {

    /**
     * Every file found in the folder, filled once by initData; later filtering never adds or
     * removes entries, it only rewrites each bean's keyword.
     */
    val downloadedFileData = arrayListOf<DownloadedFileSearchResultBean>()

    /**
     * Stays null when the dialog has no arguments; it becomes an empty string when the bundle
     * lacks the key.
     */
    private var selectedTag: String? = null

    private val fileAdapter =
        object : BaseQuickAdapter<DownloadedFileSearchResultBean, BaseViewHolder>(R.layout.item_file_search_result) {
            override fun convert(holder: BaseViewHolder, item: DownloadedFileSearchResultBean) {
                val sgText = holder.getView<SegmentTextView>(R.id.tvFileName)
                sgText.text = item.title
                // Colouring only runs when the title is at least as long as the keyword, so a
                // title such as "a.pdf" (5 characters) is never asked to highlight "report" (6
                // characters).
                if (item.title.length >= item.keyword.length) {
                    sgText.setSpecifiedTextsColor(
                        item.title, item.keyword,
                        Color.parseColor("#FF4400"),
                    )
                }
            }
        }

    /**
     * The window is set up here rather than in initView because the window attributes must be
     * applied once the dialog exists. Its height is the screen minus the status bar minus dp_84;
     * for example 2400 - 80 - 252 px gives 2068 px. The transparent background lets the layout's
     * own shape show through.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = DisplayUtil.screenHeight -
                DisplayUtil.statusBarHeight -
                resources.getDimension(R.dimen.dp_84).toInt()
        window?.attributes = lp
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun getViewBinding(): DialogFileSearchBinding {
        return DialogFileSearchBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // initArgument must run before initData, because the folder path is built from
        // selectedTag.
        initArgument()
        mBinding.rvFileSearchResult.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fileAdapter.setEmptyView(R.layout.empty_view)
        mBinding.rvFileSearchResult.adapter = fileAdapter
        initData()
        initListener()
    }

    private fun initArgument() {
        arguments?.let { bundle ->
            selectedTag = bundle.getString(SELECTED_TAG, "")
        }
    }

    private fun initData() {
        // getExternalFilesDir returns null when storage is unavailable, and listFiles returns null
        // for a missing directory; either case leaves the list empty. A null tag is rendered as
        // the text "null" in the path.
        val file = App.instance.getExternalFilesDir("download/$selectedTag")
        file?.listFiles()?.forEach {
            LogUtil.i(it.name)
            downloadedFileData.add(DownloadedFileSearchResultBean(it.name, it.path, ""))
        }
    }

    private fun initListener() {
        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val key: String = s.toString()
                // contains is case sensitive. The keyword is written onto the shared beans, so
                // entries in downloadedFileData keep the last keyword they matched.
                val searchList = downloadedFileData.filter { it.title.contains(key) }
                searchList.forEach {
                    it.keyword = key
                }
                // An empty key matches every file, but this branch shows nothing and lets the
                // empty view appear instead.
                if (key.isNotEmpty()) {
                    fileAdapter.setNewInstance(searchList.toMutableList())
                } else {
                    fileAdapter.setNewInstance(null)
                }
            }
        })

        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as DownloadedFileSearchResultBean

            openFile(item.path)
        }

        mBinding.ivClear.setOnclickNoRepeat {
            mBinding.etKeyword.setText("")
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Does nothing when the fragment is detached and has no context. getUriForFile throws
     * IllegalArgumentException if the file lies outside the provider's configured paths.
     */
    fun openFile(filePath: String) {
        val mimeType = getFileMimeType(File(filePath))

        context?.let {
            val uri = FileProvider.getUriForFile(it, "com.fr.garmero.fileProvider", File(filePath))
            val intent = Intent()
            intent.setDataAndType(uri, mimeType)
            intent.action = Intent.ACTION_VIEW
            // This assignment replaces all flags, so it must come before the addFlags grants or
            // they would be wiped.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.show("您的设备没有可以打开此文件的应用")
            }
        }
    }

    // 获取文件mimetype
    fun getFileMimeType(file: File): String {
        var type = "*/*"
        val fileName: String = file.name

        //获取后缀名前的分隔符"."在fileName中的位置。
        val dotIndex = fileName.lastIndexOf(".")
        if (dotIndex < 0) {
            return type
        }
        /* 获取文件的后缀名 */
        val end: String =
            fileName.substring(dotIndex, fileName.length).lowercase(Locale.getDefault())
        if (end == "") {
            return type
        }
        //在Mime文本中找到对应后缀名的行
        for (element in CommonUtil.MIME_MapTable) {
            // The loop scans the whole table without breaking, so when several rows match, the
            // last one wins.
            if (end == element[0]) {
                type = element[1]
            }
        }

        return type
    }

    override fun isBottom(): Boolean {
        return true
    }

    companion object {

        const val SELECTED_TAG = "selected_tag"

        @JvmStatic
        fun newInstance(selectedTag: String) = SearchFileDialog().apply {
            arguments = Bundle().apply {
                putString(SELECTED_TAG, selectedTag)
            }
        }
    }

}
