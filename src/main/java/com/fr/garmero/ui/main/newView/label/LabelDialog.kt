/*
 * Shows a bottom sheet for picking a mark, or one of its sub-marks, as the article filter. Typing
 * in the name field filters the marks and hands the result to LabelAdapter, with the typed text as
 * the highlight key. Choosing a row or a tag writes the name and mark id into the screen's view
 * model and closes the sheet. The marks come from the constructor or, failing that, from the view
 * model's current article page.
 */
package com.fr.garmero.ui.main.newView.label

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.data.bean.ArticleBean
import com.fr.garmero.databinding.DialogLabelBinding
import com.fr.garmero.ui.main.newView.NewViewViewModel
import com.fr.utils.flowlayout_lib.TagFlowLayout

class LabelDialog(
    viewModel: NewViewViewModel? = null,
    labelList: MutableList<ArticleBean.Mark>? = null,
) : BaseBottomSheetDialog<DialogLabelBinding>() {
    // A dialog the system restores is handed no view model or marks, so it takes its screen's.
    private val mViewModel: NewViewViewModel by lazy { viewModel ?: hostViewModel() }
    /**
     * Lazy, so the view model is read only when the list is first needed. A missing page or
     * missing marks give an empty list.
     */
    private val labelList: MutableList<ArticleBean.Mark> by lazy {
        labelList ?: mViewModel.articleBean.value?.marks.orEmpty().toMutableList()
    }

    override fun getViewBinding(): DialogLabelBinding {
        return DialogLabelBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.etName.doOnTextChanged { text, start, before, count ->
            mBinding.ivClear.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            // Marks whose own name contains the text come first, in their order; marks that match
            // only through a sub-mark are appended after them. The match is case-sensitive: typing
            // "ab" with marks "Abc" (sub-mark "xab") and "Lab" gives [Lab, Abc]. An empty field
            // matches every mark and restores the full list.
            var list = labelList
                .filter { it.name.contains((text.toString())) }
                .toMutableList()

            labelList.forEach { mark ->
                mark.subMarks?.let {
                    val filter = it.filter { subMark ->
                        subMark.name.contains((text.toString()))
                    }
                    // The contains check keeps a mark from appearing twice when both its name and
                    // a sub-mark match.
                    if (filter.isNotEmpty() && !list.contains(mark)) {
                        list.add(mark)
                    }
                }
            }
            // The key must be set before setList, because the rows rebound by setList read it to
            // highlight and expand.
            mLabelAdapter.searchKey = text.toString()
            mLabelAdapter.setList(list)
        }

        mBinding.ivClear.setOnClickListener {
            mBinding.etName.setText("")
        }

        // mLabelAdapter is lateinit and assigned only in this call. The text listener above
        // touches it only on a text change, which comes after this call.
        initRecyclerView(mBinding.recyclerView)
    }


    private lateinit var mLabelAdapter: LabelAdapter

    private fun initRecyclerView(recyclerView: RecyclerView) {

        mLabelAdapter = LabelAdapter()
        mLabelAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.setLabelText(mLabelAdapter.data[position].name)
            mViewModel.markId.value = mLabelAdapter.data[position].markId
            dismiss()
        }
        mLabelAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.iv_expand -> {
                    val flowLayoutSub =
                        baseQuickAdapter.getViewByPosition(position, R.id.flow_layout_sub) as TagFlowLayout
                    // Flips the flag and the view directly without rebinding the row, so the
                    // bind-time reset in LabelAdapter does not undo the toggle.
                    mLabelAdapter.data[position].isShowSub = !mLabelAdapter.data[position].isShowSub
                    flowLayoutSub.visibility =
                        if (mLabelAdapter.data[position].isShowSub) View.VISIBLE else View.GONE
                    startImageRotate(view as ImageView, mLabelAdapter.data[position].isShowSub)
                }
            }
        }
        mLabelAdapter.setOnTagClickListener(object : LabelAdapter.OnTagClickListener {
            override fun onTag(markId: Int, name: String) {
                mViewModel.setLabelText(name)
                mViewModel.markId.value = markId
                dismiss()
            }
        })

        recyclerView.adapter = mLabelAdapter
        // Starts with all marks and no search key, so every row with sub-marks begins collapsed.
        mLabelAdapter.setList(labelList)
    }

    /**
     * Same rotation as in LabelAdapter: 0 degrees means open, 90 means closed.
     */
    private fun startImageRotate(iv: ImageView, check: Boolean) {

        val toggleTo = if (check) 0f else 90f

        ObjectAnimator.ofFloat(
            iv, "rotation", iv.rotation, toggleTo
        )
            .setDuration(200)
            .start()
    }

}
