/*
 * Shows a full-width dialog where the user types a new nickname and submits it with either the
 * keyboard's Done action or the confirm button. Both paths reject empty input with a toast.
 * Otherwise they call updateNick, which writes the name into the activity-scoped InfoViewModel's
 * nick and passes it to updateUserInfo, and then dismiss the dialog. A text watcher shows the
 * clear icon only while the field holds text. The style is set in onCreate and the window size in
 * onStart, while the status bar is set up in onResume and released in onDestroy.
 */
package com.fr.garmero.ui.main.my.info

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.fr.garmero.R
import com.fr.garmero.databinding.DialogRenameBinding
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.yutilskt.DisplayUtil
import com.yechaoa.yutilskt.ToastUtil

/**
 * 修改昵称 dialog
 */
class RenameDialog : DialogFragment() {
    // The info screen's own view model, which a dialog the system restores finds again.
    private val mViewModel: InfoViewModel by activityViewModels()
    //DataBinding定义对象
    private lateinit var mBinding: DialogRenameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be in place before the dialog is built, so it is set here, ahead
        // of onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //DataBinding加载布局
        mBinding = DialogRenameBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so it is sized here: the screen's width
        // by full height.
        dialog!!.window!!.setLayout(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        mBinding.etName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // TextUtils.isEmpty checks only the length, so a name made only of spaces is
                // accepted.
                if (TextUtils.isEmpty(mBinding.etName.text.toString())) {
                    ToastUtil.show("请输入昵称")
                } else {
                    updateNick(mBinding.etName.text.toString())
                    dismiss()
                }
            }

            // Returning true consumes the Done action. Any other action returns false and is left
            // to the default handling.
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_DONE
        }

        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the icon's layout space, so the field does not shift as text
                // comes and goes.
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.ivClear.setOnClickListener {
            // Setting empty text triggers onTextChanged, which hides this icon again.
            mBinding.etName.setText("")
        }

        mBinding.btnConfirm.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.etName.text.toString())) {
                ToastUtil.show("请输入昵称")
            } else {
                updateNick(mBinding.etName.text.toString())
                dismiss()
            }
        }
    }

    private fun updateNick(name: String) {
        // nick is set before updateUserInfo is called, so observers see the new name whatever that
        // call's outcome.
        mViewModel.nick.value = name

        // The update takes a map of fields, and here it holds only the "nick" entry.
        val map = HashMap<String, Any>()
        map["nick"] = name
        mViewModel.updateUserInfo(map)
    }

    override fun onResume() {
        super.onResume()

        // The status bar is white, and the content fits inside the system bars. onDestroy releases
        // this setup.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

}
