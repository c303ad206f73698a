/*
 * Shows the user's saved search records, loaded from whichever of two view models it is bound to,
 * either StatuteViewModel or MyViewModel. Tapping a row or its iv_right icon parses that row's
 * JSON content into a ConditionBean, writes it to the model's searchCondition and closes the
 * dialog. Tapping iv_delete asks the model to delete the record, then waits for deleteCode to turn
 * 0 before showing a toast and closing. If the model is neither type, no records load and row taps
 * only close the dialog.
 */
package com.fr.garmero.ui.main.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.data.bean.ConditionBean
import com.fr.garmero.data.bean.SearchRecordBean
import com.fr.garmero.databinding.DialogSearchConditionBinding
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.fr.garmero.ui.main.my.MyViewModel
import com.google.gson.Gson
import com.yechaoa.yutilskt.ToastUtil

class SearchConditionDialog(viewModel: BaseViewModel? = null) :
    BaseDialogFragment<DialogSearchConditionBinding>() {
    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: BaseViewModel by lazy {
        // The fallbacks are tried in order: constructor argument, then the parent fragment's
        // model, then the activity's. The final `as` cast throws ClassCastException if the
        // activity is not a BaseVmActivity.
        viewModel ?: (parentFragment as? BaseVmFragment<*, *>)?.mViewModel
            ?: (requireActivity() as BaseVmActivity<*, *>).mViewModel
    }
    override fun getViewBinding() = DialogSearchConditionBinding.inflate(layoutInflater)
    /**
     * This is assigned before getData runs, because the record observer calls setList on it.
     */
    private lateinit var mAdapter: SearchConditionAdapter
    override fun initView(view: View) {
        mBinding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            val adapter = SearchConditionAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                //点击搜索查询
                val bean = Gson().fromJson(adapter.data[position].content, ConditionBean::class.java)
                // mViewModel is a delegated property, so Kotlin cannot smart-cast it, and each
                // branch casts explicitly.
                if (mViewModel is StatuteViewModel) {
                    (mViewModel as StatuteViewModel).searchCondition.value = bean
                } else if (mViewModel is MyViewModel) {
                    (mViewModel as MyViewModel).searchCondition.value = bean
                }
                dismiss()
            }
            // Only the ids registered in the adapter's init block reach this listener.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_right -> {
                        //点击搜索查询
                        val bean =
                            Gson().fromJson(adapter.data[position].content, ConditionBean::class.java)
                        if (mViewModel is StatuteViewModel) {
                            (mViewModel as StatuteViewModel).searchCondition.value = bean
                        } else if (mViewModel is MyViewModel) {
                            (mViewModel as MyViewModel).searchCondition.value = bean
                        }
                        dismiss()
                    }
                    R.id.iv_delete -> {
                        // The delete result arrives asynchronously through deleteCode, so the
                        // dialog observes it and closes only when the code is 0.
                        if (mViewModel is StatuteViewModel) {
                            (mViewModel as StatuteViewModel).deleteSearchRecord(adapter.data[position].id)
                            (mViewModel as StatuteViewModel).deleteCode.observe(
                                this@SearchConditionDialog
                            ) { integer ->
                                if (integer == 0) {
                                    ToastUtil.show("删除成功")
                                    (mViewModel as StatuteViewModel).deleteCode.value = -1
                                    dismiss()
                                }
                            }
                        } else if (mViewModel is MyViewModel) {
                            (mViewModel as MyViewModel).deleteSearchRecord(adapter.data[position].id)
                            (mViewModel as MyViewModel).deleteCode.observe(
                                this@SearchConditionDialog
                            ) { integer ->
                                if (integer == 0) {
                                    ToastUtil.show("删除成功")
                                    (mViewModel as MyViewModel).deleteCode.value = -1
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
            mAdapter = adapter
            recyclerView.adapter = mAdapter
            getData()
        }
    }

    private fun getData() {
        if (mViewModel is StatuteViewModel) {
            (mViewModel as StatuteViewModel).querySearchRecord(1, 100)
            (mViewModel as StatuteViewModel).recordList.observe(this) { bean ->
                if (bean.total > 0) {
                    mBinding.llData.visibility = View.VISIBLE
                    mBinding.ivNoData.visibility = View.GONE
                    mAdapter.setList(bean.rows)
                } else {
                    mBinding.llData.visibility = View.GONE
                    mBinding.ivNoData.visibility = View.VISIBLE
                }
            }
        } else if (mViewModel is MyViewModel) {
            (mViewModel as MyViewModel).querySearchRecord(1, 100)
            (mViewModel as MyViewModel).recordList.observe(this) { bean ->
                if (bean.total > 0) {
                    mBinding.llData.visibility = View.VISIBLE
                    mBinding.ivNoData.visibility = View.GONE
                    mAdapter.setList(bean.rows)
                } else {
                    mBinding.llData.visibility = View.GONE
                    mBinding.ivNoData.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Binds only each record's name. The record's id and content are read by the dialog's click
     * handlers through adapter.data.
     */
    class SearchConditionAdapter :
        BaseQuickAdapter<SearchRecordBean.Row, BaseViewHolder>(R.layout.item_search_condition) {
        init {
            // Registering these ids sends their taps to the child-click listener rather than the
            // row-click listener.
            addChildClickViewIds(R.id.iv_right, R.id.iv_delete)
        }

        override fun convert(holder: BaseViewHolder, item: SearchRecordBean.Row) {
            holder.setText(R.id.tv_title, item.name)
        }

    }
}
