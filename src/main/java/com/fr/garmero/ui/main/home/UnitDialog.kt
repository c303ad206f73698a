/*
 * A bottom sheet for picking an organization name. Each keystroke in etName asks the
 * StatuteViewModel to search organizations, and its observed orgList refills the list below. The
 * dialog hands a value to setUnit and closes in three cases: a tapped row, the keyboard's search
 * action, or the search button. The view model is either passed in or taken from the host screen.
 * Every call goes through a StatuteViewModel type check.
 */
package com.fr.garmero.ui.main.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.base.BaseBottomSheetDialog
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.databinding.DialogUnitBinding
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.yechaoa.yutilskt.ToastUtil

/**
 * The constructor argument may be any BaseViewModel. If it is not a StatuteViewModel, searching
 * and selecting do nothing, and the dialog only closes.
 */
class UnitDialog(viewModel: BaseViewModel? = null) : BaseBottomSheetDialog<DialogUnitBinding>() {
    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: BaseViewModel by lazy { viewModel ?: hostViewModel<StatuteViewModel>() }

    /**
     * Assigned in initRecyclerView. The orgList observer in getData writes into it, so the adapter
     * must exist before any search result is delivered.
     */
    private lateinit var mUnitAdapter: UnitAdapter


    override fun getViewBinding(): DialogUnitBinding {
        return DialogUnitBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // field does not shift as text appears.
                mBinding.ivClear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE

                // Searches on every change with the raw, untrimmed text, so clearing the field
                // also starts a search.
                getData(mBinding.etName)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.ivClear.setOnClickListener {
            // Setting empty text fires onTextChanged above, which hides this icon and reruns the
            // search.
            mBinding.etName.setText("")
        }

        mBinding.etName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Trimmed so that input made only of spaces counts as empty and is refused with a
                // prompt toast.
                val text = mBinding.etName.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtil.show("请输入")
                    // Returning false leaves the action unconsumed, so the input method keeps its
                    // default handling.
                    return@setOnEditorActionListener false
                }

                // Only a StatuteViewModel has setUnit; with any other view model the dialog still
                // closes without passing a value.
                if (mViewModel is StatuteViewModel) {
                    (mViewModel as StatuteViewModel).setUnit(text)
                }
                dismiss()
            }
            // Returns false on both paths, including after a successful search and dismiss.
            return@setOnEditorActionListener false
        }

        mBinding.tvSearch.setOnClickListener {

            // Same trim-and-refuse check as the keyboard search action, so both entry points
            // accept identical input.
            val text = mBinding.etName.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtil.show("请输入")
                return@setOnClickListener
            }

            if (mViewModel is StatuteViewModel) {
                (mViewModel as StatuteViewModel).setUnit(text)
            }
            dismiss()


        }


        // Runs last, after all listeners are attached.
        initRecyclerView()

    }

    private fun initRecyclerView() {

        mUnitAdapter = UnitAdapter().apply {
            // position indexes the adapter's current data, which is whatever list the last orgList
            // update set.
            setOnItemClickListener { _, _, position ->
                if (mViewModel is StatuteViewModel) {
                    (mViewModel as StatuteViewModel).setUnit(data[position].name)
                }

                dismiss()
            }
        }
        mBinding.recyclerView.adapter = mUnitAdapter

        // Runs a first search with the field's current text, so the list is filled before the user
        // types.
        getData(mBinding.etName)
    }

    /**
     * Sends the text to searchOrganization, then observes orgList with this dialog as lifecycle
     * owner. Results arrive through that LiveData rather than as a return value.
     */
    private fun getData(etName: EditText) {
        if (mViewModel is StatuteViewModel) {
            (mViewModel as StatuteViewModel).searchOrganization(etName.text.toString())
            (mViewModel as StatuteViewModel).orgList.observe(this@UnitDialog) {
                // setList replaces the whole list, so each result fully overwrites the previous
                // one.
                mUnitAdapter.setList(it)
            }
        }
    }

    /**
     * Shows only each Organization's name in the item_string row layout.
     */
    class UnitAdapter : BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_string) {
        override fun convert(holder: BaseViewHolder, item: Organization) {
            holder.setText(R.id.tv_name, item.name)
        }

    }
}
