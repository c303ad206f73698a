/*
 * Lists the files saved under the app's external download folder for the type named by the
 * selected tab, and lets the user open, share, search or delete them. Each tab select or reselect,
 * event-driven tab switch or finished delete calls initData. initData cancels any earlier load,
 * reads the folder on the IO dispatcher, then fills the adapter and the size text on the main
 * thread. Selection mode lives in two places that must change together: the isShowSelectView and
 * isSelected flags on every row, and the visibility of the delete, select-all, size and bottom-bar
 * views. Registration with the default EventBus happens in init and is undone in onDestroy.
 */
package com.fr.garmero.ui.main.my.download

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.storage.StorageManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.data.bean.DownloadedFileBean
import com.fr.garmero.databinding.ActivityMyDownloadBinding
import com.fr.garmero.event.MineDownloadEvent
import com.fr.garmero.ui.dialog.FileShareAndDeletePopupWindow
import com.fr.garmero.ui.dialog.SearchFileDialog
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.FileUtil
import com.fr.garmero.util.ScreenUtils
import com.fr.garmero.util.ShareFileUtils
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.LogUtil
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyDownloadActivity : BaseActivity<ActivityMyDownloadBinding>() {
    /**
     * Each row shows name, date and size. In selection mode the check icon replaces the more
     * button and mirrors item.isSelected; otherwise only the more button shows. Listeners change
     * these flags in place, so they must call notifyItemChanged or notifyDataSetChanged for the
     * rows to redraw.
     */
    private val fileAdapter: BaseQuickAdapter<DownloadedFileBean, BaseViewHolder> =
        object : BaseQuickAdapter<DownloadedFileBean, BaseViewHolder>(R.layout.item_my_download) {
            override fun convert(holder: BaseViewHolder, item: DownloadedFileBean) {
                holder.setText(R.id.tv_name, item.title)
                holder.setText(R.id.tv_date, item.date)
                holder.setText(R.id.tv_file_size, item.fileSize)
                val ivSelect = holder.getView<ImageView>(R.id.iv_select)
                val ivMore = holder.getView<ImageView>(R.id.ivMore)
                if (item.isShowSelectView) {
                    ivSelect.visibility = View.VISIBLE
                    ivMore.visibility = View.GONE
                    ivSelect.isSelected = item.isSelected
                } else {
                    ivSelect.visibility = View.GONE
                    ivMore.visibility = View.VISIBLE
                }
            }
        }
    companion object {
        /**
         * Intent extra key for the tab index to open on; it is read once, through initIndex.
         */
        const val INIT_INDEX = "init_index"
    }

    private val fileShareAndDeletePopupWindow: FileShareAndDeletePopupWindow by lazy {
        FileShareAndDeletePopupWindow(this)
    }
    private val initIndex: Int by lazy {
        // Falls back to tab 0 when the extra is absent.
        intent.getIntExtra(INIT_INDEX, 0)
    }
    /**
     * Holds the running folder load so a newer initData call can cancel it first. Without this, a
     * slow earlier load could finish last and show another tab's files.
     */
    private var loadJob: Job? = null

    override fun getViewBinding() = ActivityMyDownloadBinding.inflate(layoutInflater)

    override fun init() {
        super.init()
        EventBus.getDefault().register(this)
        mBinding.flBack.setOnClickListener { finish() }
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.GONE
        mBinding.recyclerView.adapter = fileAdapter
        fileAdapter.setEmptyView(R.layout.empty_view)
        initListener()
        // The starting tab is selected after layout. If it differs from the current tab,
        // onTabSelected fires and reloads, cancelling the load started just below.
        mBinding.tabLayout.post {
            mBinding.tabLayout.getTabAt(initIndex)?.select()
        }
        // Loads the currently selected tab at once, which is still the first tab until the posted
        // selection runs. A missing tab makes toString yield the text "null".
        initData(mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.text.toString())
    }

    @Subscribe
    fun onEventMainThread(event: MineDownloadEvent) {
        Log.e("MineDownloadEvent", event.index.toString())
        mBinding.tabLayout.getTabAt(event.index)?.select()
    }

    private fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Any tab change resets the bar out of selection mode and reloads. The reloaded rows
            // come from initData with their selection flags cleared.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.ivSelectAll.isSelected = false
                mBinding.llDelete.visibility = View.VISIBLE
                mBinding.llSelectAll.visibility = View.GONE
                mBinding.tvSizeDesc.visibility = View.VISIBLE
                mBinding.llBottom.visibility = View.GONE
                initData(tab?.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                mBinding.ivSelectAll.isSelected = false
                mBinding.llDelete.visibility = View.VISIBLE
                mBinding.llSelectAll.visibility = View.GONE
                mBinding.tvSizeDesc.visibility = View.VISIBLE
                mBinding.llBottom.visibility = View.GONE
                initData(tab?.text.toString())
            }

        })

        // The search dialog is scoped to the selected tab's text, passed as the type.
        mBinding.ivSearch.setOnClickListener {
            val type =
                mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.text.toString()
            SearchFileDialog.newInstance(type).show(supportFragmentManager, "SearchFileDialog")
        }

        fileAdapter.addChildClickViewIds(R.id.ivMore, R.id.iv_select)
        // Child clicks arrive only from the two ids registered just above.
        fileAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as DownloadedFileBean
            when (view.id) {
                R.id.ivMore -> {
                    val screenDm = ScreenUtils.getDisplayMetrics(this)
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    //偏移高度
                    val offsetH = fileShareAndDeletePopupWindow.getHeight()
                    // Compares the room below the button with the popup height. Example: screen
                    // 2000 px, button top 1500, height 100 leaves 400; with a 300 px popup showUp
                    // is true, with 450 it is false.
                    val showUp = screenDm.heightPixels - location[1] - view.height >= offsetH
                    fileShareAndDeletePopupWindow.show(view, showUp)
                    // The listener is set again each time the popup opens, so it captures this
                    // row's item. Menu index 0 shares the file and 1 asks to delete only this
                    // file.
                    fileShareAndDeletePopupWindow.setOnItemClickListener { popupWindow, menuPosition ->
                        when (menuPosition) {
                            0 -> {
                                ShareFileUtils.shareFile(this, item.path)
                            }
                            1 -> {
                                LogUtil.i("点击了删除按钮")
                                deleteDialog(pathList = arrayListOf(item.path))
                            }
                        }
                        fileShareAndDeletePopupWindow.dismiss()
                    }
                }
                R.id.iv_select -> {
                    // Only this row is toggled and redrawn; the select-all icon is not updated
                    // here.
                    item.isSelected = !item.isSelected
                    fileAdapter.notifyItemChanged(position)

                }
            }

        }
        // Tapping a row opens the file whether or not selection mode is on.
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as DownloadedFileBean
            openFile(item.path)
        }

        // Enters selection mode: every row shows an unchecked box, and the delete control gives
        // way to select-all and the bottom bar.
        mBinding.llDelete.setOnClickListener {
            for (item in fileAdapter.data) {
                item.isShowSelectView = true
                item.isSelected = false
            }
            mBinding.ivSelectAll.isSelected = false
            mBinding.llDelete.visibility = View.GONE
            mBinding.llSelectAll.visibility = View.VISIBLE
            mBinding.tvSizeDesc.visibility = View.GONE
            mBinding.llBottom.visibility = View.VISIBLE
            fileAdapter.notifyDataSetChanged()
        }
        mBinding.llSelectAll.setOnClickListener {
            // Turning select-all off clears every row's selection; the checkboxes and the bottom
            // bar stay visible.
            mBinding.ivSelectAll.isSelected = !mBinding.ivSelectAll.isSelected
            for (item in fileAdapter.data) {
                item.isShowSelectView = true
                item.isSelected = mBinding.ivSelectAll.isSelected
            }
            fileAdapter.notifyDataSetChanged()
        }
        // Collects the paths of checked rows in adapter order. With none checked, the dialog still
        // appears and deletes nothing.
        mBinding.btnDelete.setOnClickListener {
            val list = mutableListOf<DownloadedFileBean>()
            for (item in fileAdapter.data) {
                if (item.isSelected)
                    list.add(item)
            }
            val pathList = arrayListOf<String>()
            for (item in list) {
                pathList.add(item.path)
            }
            deleteDialog(pathList)


        }
        // Leaves selection mode, reversing what the llDelete click set up.
        mBinding.btnCancel.setOnClickListener {
            mBinding.ivSelectAll.isSelected = false
            mBinding.llDelete.visibility = View.VISIBLE
            mBinding.llSelectAll.visibility = View.GONE
            mBinding.tvSizeDesc.visibility = View.VISIBLE
            mBinding.llBottom.visibility = View.GONE
            for (item in fileAdapter.data) {
                item.isShowSelectView = false
                item.isSelected = false
            }
            fileAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The type is used as a subfolder name under download/. getExternalFilesDir can return null,
     * and then the list comes out empty.
     */
    fun initData(type: String) {

        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val dataList = mutableListOf<DownloadedFileBean>()
            var usedSize = 0L
            // usedSize is summed on the IO thread and read back only after withContext returns, so
            // the later read sees the full total.
            dataList.addAll(withContext(Dispatchers.IO) {
                val fileList = mutableListOf<DownloadedFileBean>()
                val downloadDir = getExternalFilesDir("download/" + type)
                if (downloadDir != null) {
                    val files = downloadDir.listFiles()
                    files?.forEach {
                        LogUtil.i(it.name)
                        fileList.add(
                            DownloadedFileBean(
                                title = it.name,
                                date = FileUtil.getFileLastModifiedTime(it),
                                fileSize = FileUtil.FormetFileSize(it.length()),
                                path = it.absolutePath,
                                isShowSelectView = false,
                                isSelected = false
                            )
                        )
                        usedSize += it.length()
                    }
                }
                // The sorted copy is the block's result. Sorting compares the formatted date text,
                // in descending order.
                fileList.sortedByDescending { it.date }

            })
            mBinding.progressBar.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
            // Replaces the adapter's list with new row objects whose selection flags are off.
            fileAdapter.setNewInstance(dataList)


            //可分配的字节大小内存
            val allocatableBytes: Long
            val mStorageManager = ContextCompat.getSystemService(
                applicationContext,
                StorageManager::class.java
            )
            val dataDirectory = filesDir
            // The uuid names the volume that holds internal files, so allocatable bytes are
            // measured there, not on the external download folder. The !! throws if the service is
            // unavailable.
            val uuid = mStorageManager!!.getUuidForPath(dataDirectory)
            allocatableBytes = withContext(Dispatchers.IO) {
                mStorageManager.getAllocatableBytes(uuid)
            }
            // Example: three files of 1048576 bytes each give usedSize 3145728, which
            // FormetFileSize formats next to the allocatable total.
            mBinding.tvSizeDesc.text = "已用" + FileUtil.FormetFileSize(usedSize) + "，" +
                    "共可用" + FileUtil.FormetFileSize(allocatableBytes)
        }

    }

    private fun deleteDialog(pathList: ArrayList<String>) {
        // A single confirmation dialog serves both a single-file delete and a batch delete.
        AlertDialog.Builder(this)
            .setMessage("确定删除已选文档吗？")
            .setPositiveButton("确定") { dialog, which ->
                dialog.cancel()
                // Deletion runs on IO; afterwards, on Main, the current tab is listed again and
                // selection mode ends. Because it runs in lifecycleScope, the work is cancelled if
                // the activity is destroyed.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        for (path in pathList) {
                            FileUtil.deleteFile(path)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        initData(mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.text.toString())
                        mBinding.ivSelectAll.isSelected = false
                        mBinding.llDelete.visibility = View.VISIBLE
                        mBinding.llSelectAll.visibility = View.GONE
                        mBinding.tvSizeDesc.visibility = View.VISIBLE
                        mBinding.llBottom.visibility = View.GONE
                    }
                }

            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.cancel()
            }.create().show()

    }

    fun openFile(filePath: String) {
        var type = ""
        val file = File(filePath)
        type = getFileMimeType(file)
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        val data = FileProvider.getUriForFile(this, "com.fr.garmero.fileProvider", file)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and above, read access to the URI is also granted to one fixed
            // package.
            grantUriPermission("com.tencent.mm", data, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val intent = Intent()
        intent.setDataAndType(data, type)
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 调用外部应用，加该flag
        intent.addCategory(Intent.CATEGORY_DEFAULT) // 为了能被其他app启动
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 临时授权
        // The read and write grants travel with the intent to whichever app handles it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Nothing is opened when no installed app handles this type.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("MyDownloadActivity", "No app can open " + type)
        }
    }

    fun getFileMimeType(file: File): String {
        val fileName = file.name
        val index: Int
        val dotIndex = fileName.lastIndexOf(".")
        if (dotIndex < 0) {
            return "*/*"
        }
        index = dotIndex
        // The suffix keeps its dot and is lowercased: "Report.PDF" gives ".pdf", which is then
        // compared with column 0 of each table row.
        val end = fileName.substring(index, fileName.length).lowercase(Locale.getDefault())
        if (end == "") return "*/*"
        var type = "*/*"
        for (i in CommonUtil.MIME_MapTable.indices) {
            if (end == CommonUtil.MIME_MapTable[i][0]) type = CommonUtil.MIME_MapTable[i][1]
        }
        return type
    }

}
