/*
 * Phone-number entry screen in the login verification flow. init greys out the get button and
 * builds the tips line, then setListener wires up the input. Each text change re-checks the
 * trimmed number with YUtils.checkPhoneNumber, which enables or greys out the button and shows or
 * hides the error text. A valid number, sent from the button or from the keyboard's done action,
 * closes the keyboard and stacks CodeFragment over this fragment. The "after" link skips
 * verification and opens MainActivity.
 */
package com.fr.garmero.ui.login.verify.phone

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseFragment
import com.fr.garmero.databinding.FragmentPhoneBinding
import com.fr.garmero.ui.login.verify.code.CodeFragment
import com.fr.garmero.ui.main.MainActivity
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

/**
 * 输入手机号
 */
class PhoneFragment : BaseFragment<FragmentPhoneBinding>() {

    override fun getViewBinding(): FragmentPhoneBinding =
        FragmentPhoneBinding.inflate(layoutInflater)

    override fun init() {
        // The field starts empty, so the button starts unclickable and pale. onTextChanged
        // switches it once a valid number is typed, and the click handler still re-checks the
        // number itself.
        mBinding.btnGet.isClickable = false
        mBinding.btnGet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_C2E0FD))
        setText()

        setListener()
    }

    fun setListener() {

        mBinding.tvAfter.setOnClickListener {

            // Stores under this key that the user chose to verify later.
            SpUtil.setBoolean("afterVerifyPhoneNumber", true)

            //先进入首页
            startActivity(Intent(context, MainActivity::class.java))
            // Finishing the host activity means Back from MainActivity does not return to this
            // screen.
            activity?.finish()
        }

        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The clear icon is shown only while the field has text.
                mBinding.ivInputClose.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

                // Validates the field's trimmed text rather than s, so leading or trailing spaces
                // do not make a typed number invalid.
                if (YUtils.checkPhoneNumber(mBinding.etInput.text.toString().trim())) {

                    mBinding.btnGet.isClickable = true
                    mBinding.btnGet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_0A7CF0))
                    mBinding.tvError.visibility = View.INVISIBLE

                } else {

                    mBinding.btnGet.isClickable = false
                    mBinding.btnGet.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_C2E0FD))

                    if (s != null) {
                        // Uses the untrimmed length, so the error stays hidden while a short
                        // number is still being typed. For example, "1380013" (7 characters) keeps
                        // it hidden, but an invalid 11-character entry shows it.
                        if (s.length in (11..Integer.MAX_VALUE)) {
                            mBinding.tvError.visibility = View.VISIBLE
                        } else {
                            mBinding.tvError.visibility = View.INVISIBLE
                        }
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Returns true only for the done action, consuming it; other IME actions fall through to
        // the default handling.
        mBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                if (YUtils.checkPhoneNumber(v.text.toString().trim())) {
                    //关闭键盘
                    YUtils.closeSoftKeyboard()

                    showCodeFragment(v.text.toString().trim())
                } else {
                    mBinding.tvError.visibility = View.VISIBLE
                }
            }
            actionId == EditorInfo.IME_ACTION_DONE
        }

        mBinding.ivInputClose.setOnClickListener {
            // Clearing fires onTextChanged, which hides this icon and greys out the button again.
            mBinding.etInput.setText("")
        }

        /**
         * 跳转到获取验证码
         */
        mBinding.btnGet.setOnClickListener {

            if (YUtils.checkPhoneNumber(mBinding.etInput.text.toString().trim())) {
                //关闭键盘
                YUtils.closeSoftKeyboard()
                showCodeFragment(mBinding.etInput.text.toString().trim())
            } else {
                mBinding.tvError.visibility = View.VISIBLE
            }
        }

    }

    private fun showCodeFragment(num: String) {
        // If the fragment is not attached, activity is null and no transaction is made.
        activity?.supportFragmentManager?.beginTransaction()?.apply {

            // Adds the fragment and hides this one instead of replacing it. Back then pops the
            // "code" entry and shows this fragment again with its typed number intact.
            add(R.id.fl_content, CodeFragment.newInstance(num), "codeFragment")

            addToBackStack("code")

            hide(this@PhoneFragment)

            commit()

        }
    }

    /**
     * 文字图标
     */
    private fun setText() {

        // Builds the line from three parts: an orange asterisk, fixed text, and the helper number
        // stored under "helperNumber", shown as a blue tappable span.
        val spannableStringBuilder = SpannableStringBuilder("")

        val colorS = ContextCompat.getColor(YUtils.app, R.color.color_FF7C05)
        val s1 = SpannableString("*")
        s1.setSpan(ForegroundColorSpan(colorS), 0, s1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(s1)

        spannableStringBuilder.append(" 暂只支持中国大陆手机，有问题联系客服")

        val s = SpUtil.getString("helperNumber")

        val s2 = SpannableString(s)
        s2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                // Opens the dialer with the helper number only when YUtils.hasSim() reports a SIM;
                // otherwise it shows a toast.
                if (YUtils.hasSim()) {
                    //ACTION_DIAL要比ACTION_CALL要好，因为ACTION_CALL是直接拨打电话的，而ACTION_DIAL是跳出拨号界面的，让用户来确认拨号
                    val intent = Intent(Intent.ACTION_DIAL)
                    val uri = Uri.parse("tel:$s")
                    intent.data = uri
                    context?.startActivity(intent)

                } else {
                    ToastUtil.show("当前设备不支持通话")
                }
            }
        }, 0, s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorH = ContextCompat.getColor(YUtils.app, R.color.color_0A7CF0)
        s2.setSpan(ForegroundColorSpan(colorH), 0, s2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(s2)

        // Without LinkMovementMethod, the ClickableSpan on the helper number would not receive
        // taps.
        mBinding.tvTips.movementMethod = LinkMovementMethod.getInstance()

        mBinding.tvTips.text = spannableStringBuilder

        // A transparent highlight keeps a tap on the number from leaving a coloured background
        // behind.
        mBinding.tvTips.highlightColor = ContextCompat.getColor(YUtils.app, R.color.transparent)
    }


}
