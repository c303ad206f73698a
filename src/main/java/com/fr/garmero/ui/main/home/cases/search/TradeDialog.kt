/*
 * Shows a bottom sheet that lists category labels. When a row is tapped, it tells the view model
 * which tab to select and then closes.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.data.bean.Category
import com.fr.garmero.databinding.DialogTradeBinding

class TradeDialog(private val titles: List<Category>? = null, private val mViewModel: BaseViewModel? = null) : BaseBottomSheetDialog<DialogTradeBinding>() {
    private lateinit var mTradeAdapter: TradeAdapter
    override fun getViewBinding(): DialogTradeBinding = DialogTradeBinding.inflate(layoutInflater)


    /**
     * Always forwards false to the base class, whatever the argument is.
     */
    override fun isNeedFull(isNeed: Boolean) {
        super.isNeedFull(false)
    }

    override fun initView(view: View) {
        // A dialog the system restores is handed no titles to list, so it closes.
        val titles = titles ?: return dismiss()
        mTradeAdapter = TradeAdapter().apply {
            // The view model is cast to CaseViewModel, so it must be one here. The tab position
            // passed on is the row's index in titles.
            setOnItemClickListener { _, _, position ->
                (mViewModel as CaseViewModel).setTabPosition(position)
                this@TradeDialog.dismiss()
            }
        }
        mBinding.recyclerView.apply {
            adapter = mTradeAdapter
        }
        mTradeAdapter.setList(titles)
    }

    /**
     * Each row uses the item_string layout and shows only the category label, in tv_name.
     */
    class TradeAdapter : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_string) {
        override fun convert(holder: BaseViewHolder, item: Category) {
            holder.setText(R.id.tv_name, item.label)
        }

    }
}
