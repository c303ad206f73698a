/*
 * Shows a full-screen bottom dialog for picking organizations. The user types a name to search,
 * taps search results or the common units, and each pick becomes a chip in a flexbox list. The
 * working selection is selectedAdapter.data. The common and search adapters carry an isSelected
 * flag on each item, which is kept in step mostly by matching names. Each change to the selection
 * is pushed into the view model's selectCount and addUnit, and the observers set up in initView
 * redraw the header and the chips from those values. newInstance must supply the view model before
 * initView runs.
 */
package com.fr.garmero.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.databinding.DialogIssuingUnitBinding
import com.fr.garmero.ui.main.adapter.SearchUnitAdapter
import com.fr.garmero.ui.main.adapter.UnitDefaultAdapter
import com.fr.garmero.ui.main.adapter.UnitSelectedAdapter
import com.fr.garmero.viewmodel.UnitSearchViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.YUtils
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @desc   : 出台单位
 */
class IssuingUnitDialog : BaseDialogFragment<DialogIssuingUnitBinding>() {
    private lateinit var searchUnitAdapter: SearchUnitAdapter
    /**
     * Units passed in through the arguments as already chosen; they are only read, to flag
     * matching common and search items.
     */
    private var currentPosition: MutableList<Organization> = ArrayList<Organization>()
    /**
     * Text passed in; it prefills the field, and while the field still equals it, onTextChanged
     * skips setUnit.
     */
    private var inputContent: String = ""
    /**
     * Assigned only by newInstance, not kept in the arguments Bundle; every later method reads it.
     */
    private lateinit var unitSearchViewModel: UnitSearchViewModel
    private lateinit var selectedAdapter: UnitSelectedAdapter
    private lateinit var defaultAdapter: UnitDefaultAdapter
    
    companion object {
        const val SELECT_POS: String = "select_pos"
        const val INPUT_CONTENT: String = "input_content"
        @JvmStatic
        fun newInstance(
            mUnitSearchViewModel: UnitSearchViewModel,
            pos: ArrayList<Organization>,
            inputContent: String = "",
        ): IssuingUnitDialog {
            // The selection list and the text travel in the Bundle, while the view model is set
            // directly on the new instance.
            val issuingUnitDialog = IssuingUnitDialog()
            issuingUnitDialog.unitSearchViewModel = mUnitSearchViewModel
            val bundle = Bundle()
            bundle.putParcelableArrayList(SELECT_POS, pos)
            bundle.putString(INPUT_CONTENT, inputContent)
            issuingUnitDialog.arguments = bundle
            return issuingUnitDialog
        }
    }
    
    override fun getViewBinding(): DialogIssuingUnitBinding {
        return DialogIssuingUnitBinding.inflate(layoutInflater)
    }
    
    /**
     * Runs each time the dialog starts, once its window exists; it anchors the window at the
     * bottom, makes it fill the screen and applies the animation style and a transparent
     * background.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        with(params) {
            this?.gravity = Gravity.BOTTOM
            this?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.attributes = params
        window?.setWindowAnimations(R.style.bottom_unit_animation)
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
    
    override fun initView(view: View) {
        // Uses the typed Bundle lookup; a missing list falls back to an empty one.
        currentPosition =
            arguments?.getParcelableArrayList(SELECT_POS, Organization::class.java)?.toMutableList() ?: ArrayList()
        inputContent = arguments?.getString(INPUT_CONTENT) ?: ""
        // The listener and observer callbacks read the adapters, which the three calls below
        // create.
        initListener()
        initObserve()
        initRecyclerView()
        initSelectUnitRv()
        initDefaultUnitRv()
        
        // Flags common items that share a name with a preselected unit; the commonOrgList observer
        // repeats this marking whenever a new common list arrives.
        for (org in currentPosition) {
            for (item in defaultAdapter.data) {
                if (org.name == item.name) {
                    item.isSelected = true
                }
            }
        }
        
        // The count drives the header. With 0, the selected panel and its shadow hide and the left
        // button reads 取消 (cancel). Any other count shows them and sets the button to 重置 (reset),
        // and the click handler picks its action from that label. For example, two picks show
        // 已选单位(2).
        unitSearchViewModel.selectCount.observe(this) { count ->
            mBinding.tvSelectedUnit.text = "已选单位($count)"
            mBinding.clSelectedUnit.visibility = if (count == 0) View.GONE else View.VISIBLE
            mBinding.shadowLine.visibility = if (count == 0) View.GONE else View.VISIBLE
            if (count == 0) {
                mBinding.tvReset.text = "取消"
            } else {
                mBinding.tvReset.text = "重置"
            }
        }
        
        // The click handlers publish selectedAdapter.data itself, so the chips are reloaded from
        // that same list.
        unitSearchViewModel.addUnit.observe(this) { list ->
            selectedAdapter.setList(list)
        }
        
        // Setting the text fires onTextChanged, so a search for the passed-in text runs at once,
        // but setUnit is skipped because the text still equals inputContent.
        mBinding.etName.setText(inputContent)
        if (!mBinding.etName.hasFocus()) {
            mBinding.etName.requestFocus()
        }
        mBinding.etName.setSelection(inputContent.length)
        mBinding.etName.findFocus()
        mBinding.etName.requestFocus()

        // The keyboard request waits 200 ms so the window and the focused field have settled; the
        // coroutine belongs to the fragment's lifecycleScope and stops with it.
        lifecycleScope.launch {
            delay(200)
            val manager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(mBinding.etName, InputMethodManager.SHOW_FORCED)
        }
    }
    
    private fun initObserve() {
        // Each common list that arrives gets its items flagged by name against the preselected
        // units before defaultAdapter receives it; a null list skips the loop.
        unitSearchViewModel.commonOrgList.observe(this) { list ->
            list?.forEach { item ->
                if (currentPosition.any { it.name == item.name }) {
                    item.isSelected = true
                }
            }
            defaultAdapter.setList(list)
        }
    }
    
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        mBinding.tvReset.setOnClickListener {
            when (mBinding.tvReset.text) {
                "重置" -> {
                    // Reset empties the chips and the search results, then publishes count 0 and
                    // the empty list, which flips the button back to cancel. Clearing the field
                    // also triggers a search for empty text, and defaultAdapter is handed to its
                    // own setReset with false.
                    selectedAdapter.data.clear()
                    searchUnitAdapter.data.clear()
                    unitSearchViewModel.selectCount.value = selectedAdapter.data.size
                    unitSearchViewModel.addUnit.value = selectedAdapter.data
                    unitSearchViewModel.incrementCounter()
                    unitSearchViewModel.setDefault(true)
                    mBinding.etName.setText("")
                    mBinding.recyclerView.visibility = View.GONE
                    selectedAdapter.notifyDataSetChanged()
                    defaultAdapter.setReset(defaultAdapter, false)
                }
                
                "取消" -> {
                    // Cancel closes the keyboard itself because dismissAllowingStateLoss bypasses
                    // the overridden dismiss.
                    YUtils.closeSoftKeyboard()
                    dismissAllowingStateLoss()
                }
            }
        }
        
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            
            // Runs on every edit, including the setText calls in this class. Empty text hides the
            // clear icon and the results list. setUnit runs only when the text differs from
            // inputContent, and a search starts every time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                mBinding.recyclerView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (inputContent != mBinding.etName.text.toString()) {
                    unitSearchViewModel.setUnit(mBinding.etName.text.toString())
                }
                getData(mBinding.etName)
            }
            
            override fun afterTextChanged(s: Editable?) {
            }
        })
        
        mBinding.ivClear.setOnClickListener {
            // This setText also passes through onTextChanged, which starts a search for empty
            // text.
            mBinding.etName.setText("")
            mBinding.recyclerView.visibility = View.GONE
        }
        
        mBinding.tvDone.setOnClickListener {
            // Done tells the view model whether anything was picked: setDefault(false) with one or
            // more chips, setDefault(true) with none.
            if (selectedAdapter.data.size > 0) {
                unitSearchViewModel.setDefault(false)
            } else {
                unitSearchViewModel.setDefault(true)
            }
            dismiss()
        }
    }
    
    /**
     * Each dismiss that goes through this override closes the soft keyboard first.
     */
    override fun dismiss() {
        YUtils.closeSoftKeyboard()
        super.dismiss()
    }
    
    private fun initRecyclerView() {
        searchUnitAdapter = SearchUnitAdapter()
        // multiSelect runs first, so isSelected already holds the new state, and only a tap that
        // leaves the item selected adds it to the chips. The chip is the same object as the search
        // item, so the two share its flag.
        searchUnitAdapter.setOnItemClickListener { adapter, view, position ->
            val item = searchUnitAdapter.getItem(position)
            searchUnitAdapter.multiSelect(position)
            if (item.isSelected) {
                selectedAdapter.data.add(item)
                selectedAdapter.notifyItemChanged(position)
                unitSearchViewModel.setAddSelectOrgList(item)
                unitSearchViewModel.selectCount.value = selectedAdapter.data.size
                unitSearchViewModel.addUnit.value = selectedAdapter.data
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = searchUnitAdapter
    }
    
    private fun initSelectUnitRv() {
        selectedAdapter = UnitSelectedAdapter()
        val manager = FlexboxLayoutManager(requireContext())
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.CENTER
        
        // Tapping a chip removes it and clears the flag on every common and search item with the
        // same name, so a unit shown in both lists is deselected in both. The count is published
        // before the list.
        selectedAdapter.setOnItemClickListener { adapter, view, position ->
            val item = selectedAdapter.getItem(position)
            selectedAdapter.remove(item)
            unitSearchViewModel.selectCount.value = selectedAdapter.data.size
            defaultAdapter.data.forEach {
                if (item.name == it.name) {
                    it.isSelected = false
                }
            }
            searchUnitAdapter.data.forEach {
                if (item.name == it.name) {
                    it.isSelected = false
                }
            }
            unitSearchViewModel.addUnit.value = selectedAdapter.data
            defaultAdapter.notifyDataSetChanged()
            searchUnitAdapter.notifyDataSetChanged()
        }
        val itemAnimator = mBinding.rvSelectedUnit.itemAnimator
        itemAnimator?.changeDuration = 0 // 禁用项目变化动画
        mBinding.rvSelectedUnit.layoutManager = manager
        mBinding.rvSelectedUnit.adapter = selectedAdapter
    }
    
    private fun initDefaultUnitRv() {
        defaultAdapter = UnitDefaultAdapter()
        val manager = FlexboxLayoutManager(requireContext())
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.CENTER
        
        // The branch reads isSelected before multiSelect toggles it. An unselected item is
        // appended. A selected one removes every chip with that name, which also catches chips
        // that came from the search list as different objects.
        defaultAdapter.setOnItemClickListener { adapter, view, position ->
            val item = defaultAdapter.getItem(position)
            if (!item.isSelected) {
                selectedAdapter.data.add(item)
            } else {
                selectedAdapter.data.removeAll { it.name == item.name }
            }
            unitSearchViewModel.addUnit.value = selectedAdapter.data
            
            selectedAdapter.notifyItemChanged(position)
            unitSearchViewModel.selectCount.value = selectedAdapter.data.size
            defaultAdapter.multiSelect(position)
            
        }
        mBinding.rvDefaultUnit.layoutManager = manager
        mBinding.rvDefaultUnit.adapter = defaultAdapter
    }
    
    /**
     * Starts a search for the current text, stores that text under the key "search" through SpUtil
     * and observes orgList. Each result list replaces the search data and then flags the results
     * already chosen: by name for the chips and by organizationId for the preselected units.
     */
    private fun getData(et: AppCompatEditText) {
        unitSearchViewModel.searchOrganization(et.text.toString())
        SpUtil.setString("search", et.text.toString())
        unitSearchViewModel.orgList.observe(this) { list ->
            searchUnitAdapter.setList(list)
            selectedAdapter.data.forEach { selectOrg ->
                searchUnitAdapter.data.forEach { org ->
                    if (selectOrg.name == org.name) {
                        org.isSelected = true
                    }
                }
            }
            currentPosition.forEach { curOrg ->
                searchUnitAdapter.data.forEach { org ->
                    if (curOrg.organizationId == org.organizationId) {
                        org.isSelected = true
                    }
                }
            }
        }
    }
}
