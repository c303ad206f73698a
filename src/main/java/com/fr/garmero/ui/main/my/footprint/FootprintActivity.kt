/*
 * Shows a paged list of browsing records of one of three types, chosen by tab, and lets the user
 * select and delete them in an edit mode. Loading runs from loadData or load-more through
 * doRequest to FootprintViewModel.getFootprint. The footprintBean observer then replaces the list
 * when pageIndex is 0 and appends otherwise. pageIndex, mType and currentSize are shared by the
 * tab, load-more and observer code. Selection lives in each row's isSelected flag; exitEditing
 * switches edit mode, and the deleteState observer leaves edit mode after a successful delete.
 */
package com.fr.garmero.ui.main.my.footprint

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.data.bean.FootprintBean
import com.fr.garmero.databinding.ActivityFootprintBinding
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.yechaoa.yutilskt.ToastUtil

class FootprintActivity : BaseVmActivity<ActivityFootprintBinding, FootprintViewModel>() {
    override fun viewModelClass(): Class<FootprintViewModel> {
        return FootprintViewModel::class.java
    }

    override fun getViewBinding(): ActivityFootprintBinding {
        return ActivityFootprintBinding.inflate(layoutInflater)
    }

    /**
     * Registers iv_select as a child-click view, so taps on the select icon go to
     * setOnItemChildClickListener rather than the item click.
     */
    class FootprintAdapter : BaseQuickAdapter<FootprintBean.Row, BaseViewHolder>(R.layout.item_footprint),
        LoadMoreModule {
        //是否处于编辑状态
        var isEdit = false

        init {
            addChildClickViewIds(R.id.iv_select)
        }

        /**
         * The icon state is read from item.isSelected, so after changing flags in bulk the caller
         * must call notifyDataSetChanged to redraw it.
         */
        override fun convert(holder: BaseViewHolder, item: FootprintBean.Row) {
            if (isEdit) {
                holder.setVisible(R.id.iv_select,true)
                holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelected
            } else {
                holder.setGone(R.id.iv_select,true)
            }
            holder.setText(R.id.tv_name, item.title)
            holder.setText(R.id.tv_date, item.createTime)
        }

        /**
         * Counts selected rows across all loaded data, including rows scrolled off screen.
         */
        fun getSelectCount(): Int {
            return data.count { it.isSelected }
        }

    }

    private lateinit var mFootprintAdapter: FootprintAdapter

    /**
     * Zero-based page number; the observer treats 0 as a fresh load that replaces the list.
     */
    private var pageIndex = 0
    /**
     * Type code sent to the server and used to choose how a tapped row is opened; the tab listener
     * sets 1, 3 or 2.
     */
    private var mType = 1
    private var pageSize = 10
    /**
     * Row count of the last response; load-more compares it with pageSize to decide whether
     * another page may exist.
     */
    private var currentSize = 0

    override fun initView() {
        super.initView()
        mFootprintAdapter = FootprintAdapter().apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // In edit mode, flips both the row flag and the icon view directly, so no rebind is
            // needed, then refreshes the delete count. Otherwise opens NewContentActivity
            // according to mType; types 2 and 3 first record a trajectory with codes 2001 and
            // 1010, and type 3 sends the row serialized as JSON.
            setOnItemClickListener { _, view, position ->
                if (isEdit) {
                    val iv_select = view.findViewById<ImageView>(R.id.iv_select)
                    data[position].isSelected = !data[position].isSelected
                    iv_select.isSelected = !iv_select.isSelected
                    mBinding.tvDelete.text = "删除（${mFootprintAdapter.getSelectCount()}）"
                } else {
                    when (mType) {
                        1 -> {
                            val mIntent = Intent(context, NewContentActivity::class.java)
                            mIntent.putExtra("title", data[position].title)
                            mIntent.putExtra("id", data[position].id)
                            mIntent.putExtra("type", 1)
                            mIntent.putExtra("content", "")
                            mIntent.putExtra("source_type", 0)
                            startActivity(mIntent)
                        }
                        2 -> {
                            //存储浏览足迹
                            mViewModel.saveTrajectory(
                                2001, null, data[position].id.toString()
                            )
                            val mIntent = Intent(context, NewContentActivity::class.java)
                            mIntent.putExtra("title", data[position].title)
                            // Unlike types 1 and 3, type 2 passes the id as a string.
                            mIntent.putExtra("id", data[position].id.toString())
                            mIntent.putExtra("type", 2)
                            mIntent.putExtra("content", "")
                            startActivity(mIntent)
                        }
                        3 -> {
                            //存储一次阅读记录
                            val dat = Gson().toJson(data[position])
                            mViewModel.saveTrajectory(
                                1010,
                                null,
                                data[position].id,
                                null,
                                dat
                            )
                            // 跳转到阅读界面，携带 id、类型和标题
                            val intent = Intent(
                                context,
                                NewContentActivity::class.java
                            )
                            intent.putExtra("title", data[position].title)
                            intent.putExtra("id", data[position].id)
                            intent.putExtra("type", 3)
                            startActivity(intent)
                        }
                    }
                }
            }
            // Does the same toggle as the edit-mode item click, for taps landing on the icon
            // itself.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_select -> {
                        data[position].isSelected = !data[position].isSelected
                        view.isSelected = !view.isSelected
                        mBinding.tvDelete.text = "删除（${mFootprintAdapter.getSelectCount()}）"
                    }
                }
            }
            // A short last page ends paging. For example, a first page of 10 rows equals pageSize,
            // so page 1 is requested; if page 1 returns 4 rows, the next trigger calls
            // loadMoreEnd.
            loadMoreModule.setOnLoadMoreListener {
                if (currentSize < pageSize) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    pageIndex++
                    doRequest()
                }
            }
        }
        mBinding.recyclerView.adapter = mFootprintAdapter
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    /**
     * Resetting pageIndex before the request is what makes the observer replace the list instead
     * of appending.
     */
    private fun loadData() {
        pageIndex = 0
        doRequest()
    }

    private fun doRequest() {
        mViewModel.getFootprint(pageIndex, pageSize, mType)
    }

    override fun observe() {
        super.observe()
        // currentSize is updated before anything else, so the next load-more check uses this
        // response's size.
        mViewModel.footprintBean.observe(this) {
            currentSize = it.rows.size
            if (pageIndex == 0) {
                //第一次加载
                if (it.rows.isNotEmpty()) {
                    mFootprintAdapter.setList(it.rows)
                } else {
                    // A null list clears old rows, for example from a previous tab, before the
                    // empty view is shown.
                    mFootprintAdapter.setList(null)
                    mFootprintAdapter.setEmptyView(R.layout.layout_empty_view)
                }
            } else {
                mFootprintAdapter.addData(it.rows)
                // loadMoreComplete is only called for later pages, because page 0 is not started
                // by the load-more module.
                mFootprintAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        mViewModel.deleteState.observe(this) {
            // Only the value 0 is handled, as success; other values change nothing on screen.
            if (it == 0) {
                ToastUtil.show("删除成功")
                exitEditing()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.toolbar.setNavigationOnClickListener {
            // In edit mode, the navigation button acts as a tap on the edit toggle, which leaves
            // edit mode instead of closing the screen.
            if (mFootprintAdapter.isEdit) {
                mBinding.toolbarEdit.callOnClick()
            } else {
                super.onBackPressed()
            }
        }
        mBinding.toolbarEdit.setOnClickListener {
            exitEditing(!mFootprintAdapter.isEdit)
        }
        mBinding.tvSelectAll.setOnClickListener {
            // If even one row is unselected, it selects all; only when every row is already
            // selected does it clear all.
            if (mFootprintAdapter.data.any { !it.isSelected }) {
                mFootprintAdapter.data.forEach {
                    it.isSelected = true
                }
                mBinding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.ic_select_selected),
                    null,
                    null,
                    null
                )
            } else {
                mFootprintAdapter.data.forEach {
                    it.isSelected = false
                }
                mBinding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.mipmap.ic_select_normal),
                    null,
                    null,
                    null
                )
            }
            mFootprintAdapter.notifyDataSetChanged()
            mBinding.tvDelete.text = "删除（${mFootprintAdapter.getSelectCount()}）"
        }
        mBinding.tvDelete.setOnClickListener {
            if (mFootprintAdapter.getSelectCount() > 0) {
                // Each selected row becomes a Footprint holding the first ten characters of
                // createTime, its id and the current mType. A createTime shorter than ten
                // characters makes substring throw.
                val list = mutableListOf<Footprint>()
                mFootprintAdapter.data.forEach {
                    if (it.isSelected) {
                        list.add(Footprint(it.createTime.substring(0, 10), it.id, mType))
                    }
                }
                // Rows are removed locally before the server request is sent, so the list changes
                // even if the delete later fails.
                val removeIf = mFootprintAdapter.data.removeIf { it.isSelected }
                mFootprintAdapter.data - removeIf
                mFootprintAdapter.notifyDataSetChanged()
                // Shows the empty view when every loaded row was deleted.
                if (mFootprintAdapter.data.size == 0) {
                    mFootprintAdapter.setEmptyView(R.layout.layout_empty_view)
                }
                mViewModel.deleteFootprints(list)
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions map to type codes out of order: position 1 is type 3 and position
                // 2 is type 2.
                when (tab?.position) {
                    0 -> {
                        mType = 1
                    }
                    1 -> {
                        mType = 3
                    }
                    2 -> {
                        mType = 2
                    }
                }
                // Leaves edit mode before reloading, so the bottom menu is hidden for the new
                // tab's list.
                exitEditing()
                loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onBackPressed() {
        // Back closes edit mode first; the next back press leaves the screen.
        if (mFootprintAdapter.isEdit) {
            exitEditing()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * edit is the new state, and the default false leaves edit mode. The select-all icon is always
     * reset to normal, but row flags are not cleared. The delete label is recounted from those
     * flags.
     */
    private fun exitEditing(edit: Boolean = false) {
        mFootprintAdapter.isEdit = edit
        mBinding.toolbarEdit.text = if (mFootprintAdapter.isEdit) "完成" else "编辑"
        mBinding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this,
                R.mipmap.ic_select_normal
            ), null, null, null
        )
        mBinding.tvDelete.text = "删除（${mFootprintAdapter.getSelectCount()}）"
        // The select-all and delete menu is shown only while editing.
        mBinding.llBottomMenu.visibility = if (mFootprintAdapter.isEdit) View.VISIBLE else View.GONE
        mFootprintAdapter.notifyDataSetChanged()
    }

    /**
     * One entry of the list sent to deleteFootprints, with the date part of createTime, the row id
     * and the type code.
     */
    data class Footprint(
        var dateStr: String,
        var id: String,
        var type: Int
    )
}
