/*
 * Bottom-sheet dialog for searching statutes within a domain, showing results in a Compose list
 * driven by the view model. Each text edit, tab selection or tab reselection goes through
 * doDomainSearch, which shows or hides the list and asks the view model for results using the text
 * and the selected tab index. Picking a result passes its id to the view model and closes the
 * dialog. Each onStart sizes the sheet to almost the full screen, hides the list and opens the
 * keyboard.
 */
package com.fr.garmero.ui.main.home.statute

import android.content.Context.INPUT_METHOD_SERVICE
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.databinding.DialogStatuteDomainSearchBinding
import com.fr.garmero.ui.main.home.statute.screen.DomainSearchResultFromClass
import com.fr.garmero.util.setOnclickNoRepeat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.DisplayUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 领域内搜索的 ui
 *
 */
class StatuteDomainSearchDialog(viewModel: StatuteClassificationViewModel? = null) :
    BaseBottomSheetDialog<DialogStatuteDomainSearchBinding>() {
    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: StatuteClassificationViewModel by lazy { viewModel ?: hostViewModel() }

    override fun getViewBinding(): DialogStatuteDomainSearchBinding =
        DialogStatuteDomainSearchBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        // The dialog cannot be cancelled until onStart has sized the sheet, and onStart turns
        // cancelling back on.
        isCancelable = false

        isNeedFull(false)

        mBinding.composeList.setContent {
            StatuteClassificationScreenListScreenContent(viewModel = mViewModel)
        }

        // Added once with the view; onStart runs again after each return from the background.
        initListener()
        initTab()
    }

    override fun onStart() {
        super.onStart()
        // The sheet's frame is sized on every start.
        val bottomSheet =
            dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) as (FrameLayout)
        // For example, on a 2000 px screen at density 3, the height becomes 2000 − 192 = 1808 px
        // and the peek height 2000 − 240 = 1760 px.
        bottomSheet.layoutParams.height = DisplayUtil.getScreenHeight() - DisplayUtil.dp2px(64F)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = DisplayUtil.getScreenHeight() - DisplayUtil.dp2px(80F)
        // Expanded, so the whole sheet opens at once instead of stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Results stay hidden until the next text change or tab event, even if text is still in
        // the field.
        mBinding.composeList.visibility = View.GONE

        isCancelable = true

        requestFocus()
    }

    /**
     * 请求焦点，并显示软键盘
     */
    private fun requestFocus() {
        // Returns without focusing or opening the keyboard when the dialog has no activity.
        val context = activity ?: return
        mBinding.etSearchContent.requestFocus()
        lifecycleScope.launch {
            // The keyboard request waits 500 ms and runs in the dialog's lifecycle scope, so it is
            // dropped if the dialog is destroyed first.
            delay(500)
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.etSearchContent, InputMethodManager.SHOW_FORCED)
        }
    }

    private fun initListener() {
        mBinding.tvCancel.setOnclickNoRepeat {
            this.dismiss()
        }

        mBinding.etSearchContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit, including clearing the field, reaches doDomainSearch with the
                // untrimmed text; the tab handlers trim theirs.
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        doDomainSearch(it)
                    }
                }
            }
        )
    }

    /**
     * Index of the selected tab, sent with each query: 0 is by classification, 1 is by catalogue.
     */
    private var selectedTabClass: Int = 0
    private val tabStrList = listOf("按分类", "按目录")

    private fun initTab() {
        mBinding.tabClass.removeAllTabs()
        tabStrList.forEachIndexed { index, s ->
            mBinding.tabClass.newTab().apply {
                text = s
                tag = index
            }.let {
                // The first tab is selected as it is added, before the listener exists, so no
                // search runs at startup.
                mBinding.tabClass.addTab(it, index == 0)
            }
        }
        mBinding.tabClass.run {
            this.isEnabled
        }

        mBinding.tabClass.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val currentContent = mBinding.etSearchContent.text.toString().trim()
                    // Falls back to 0 when the tag is missing or not an Int.
                    selectedTabClass = tab?.tag as? Int ?: 0
                    doDomainSearch(content = currentContent)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                // Tapping the current tab again re-runs the search with the current text.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val currentContent = mBinding.etSearchContent.text.toString().trim()
                    selectedTabClass = tab?.tag as? Int ?: 0
                    doDomainSearch(content = currentContent)
                }
            }
        )
    }

    @Composable
    private fun StatuteClassificationScreenListScreenContent(viewModel: BaseViewModel) {
        // With any other view model type, the list shows nothing.
        if (viewModel is StatuteClassificationViewModel) {
            DomainSearchResultFromClass(mViewModel = viewModel) {
                viewModel.setItemDomainSearchSelected(it.id)
                this.dismiss()
            }
        }
    }

    /**
     * 执行领域查询
     */
    private fun doDomainSearch(content: String) {
        // Blank text, for example "  ", hides the list and sends no query.
        mBinding.composeList.visibility = if (content.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (content.isNotBlank()) {
            mViewModel.getDomainSearchResult(content, selectedTabClass)
        }
    }
}
