/*
 * Screen where the user enters the 6-digit code sent to the phone number passed in its arguments.
 * initView reads the number and fills the prompt, initData asks the view model for a code, and
 * observe reacts to three results: getCode starts a 60-second resend countdown or offers a resend
 * at once, checkCode shows or hides the error text, and a nonzero addMobile saves a verified flag
 * and opens MainActivity. The code view's done listener and the confirm button both send checkCode
 * only for exactly 6 characters. The countdown timer is cancelled on back and on destroy.
 */
package com.fr.garmero.ui.login.verify.code

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat

import com.fr.garmero.R
import com.fr.garmero.base.BaseVmFragment
import com.fr.garmero.databinding.FragmentCodeBinding
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.widget.PhoneCodeView
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

/**
 * @description 验证码页面
 */
class CodeFragment : BaseVmFragment<FragmentCodeBinding, CodeViewModel>() {

    override fun viewModelClass(): Class<CodeViewModel> {
        return CodeViewModel::class.java
    }

    override fun getViewBinding(): FragmentCodeBinding {
        return FragmentCodeBinding.inflate(layoutInflater)
    }

    /**
     * Set only from the arguments in initView; stays null when the fragment was built without
     * newInstance, and then initData sends no request.
     */
    private var phoneNumber: String? = null

    /**
     * Holds the running countdown so endCountDown can cancel it; each startCountDown replaces it.
     */
    private var timer: CountDownTimer? = null

    companion object {
        private const val PHONE_NUMBER = "phoneNumber"

        @JvmStatic
        fun newInstance(param: String) =
            CodeFragment().apply {
                // The number goes into the arguments Bundle, which the fragment framework restores
                // when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(PHONE_NUMBER, param)
                }
            }
    }

    override fun initView() {
        arguments?.let {
            phoneNumber = it.getString(PHONE_NUMBER)

            // The prefix before the number is 8 characters, so with an 11-digit number the text is
            // 19 long and the range 8 to 19 covers exactly the digits.
            mBinding.tvNumber.text = "发送6位验证码至${phoneNumber}"
            // Highlight the phone number after the 8-character prefix
            YUtils.foreground(
                mBinding.tvNumber,
                ContextCompat.getColor(requireContext(), R.color.color_FF7C05),
                8,
                mBinding.tvNumber.text.length
            )
        }
    }

    override fun initData() {
        super.initData()

        // A code is requested as soon as the data step runs; with no number nothing is sent.
        phoneNumber?.let {
            mViewModel.getCode(it)
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.getCode.observe(this) {
            // A result of 0 starts the resend countdown; any other value offers a resend at once.
            if (it == 0) {
                startCountDown()
            } else {
                // Each tap calls getCode again, and its new result runs this observer again.
                mBinding.tvCountdown.text = "重新获取验证码"
                mBinding.tvCountdown.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_0A7CF0)
                )
                mBinding.tvCountdown.setOnClickListener {
                    phoneNumber?.let { number ->
                        mViewModel.getCode(number)
                    }
                }
            }
        }

        mViewModel.checkCode.observe(this) {
            // true hides the error text, false shows it.
            mBinding.tvError.visibility = if (it) View.GONE else View.VISIBLE
        }

        mViewModel.addMobile.observe(this) {
            //是否验证过手机号
            SpUtil.setBoolean("isVerifyPhoneNumber", it != 0)

            if (it != 0) {
                YUtils.closeSoftKeyboard()
                ToastUtil.show("验证成功")
                //跳转首页
                startActivity(Intent(context, MainActivity::class.java))
                // Finishing the host activity closes the whole verify flow, so it is not left
                // under MainActivity.
                activity?.finish()
            }

        }
    }

    private fun startCountDown() {
        // 60000 ms at 1000 ms ticks; millisUntilFinished / 1000 uses integer division, so 59400 ms
        // left shows 59s.
        val millisInFuture: Long = 60000
        val countDownInterval: Long = 1000

        // Removing the listener blocks resend taps while counting down; onFinish attaches a new
        // one.
        mBinding.tvCountdown.setOnClickListener(null)
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountdown.text = "重新获取（${millisUntilFinished / 1000}s）"
                mBinding.tvCountdown.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_8F979F
                    )
                )
            }

            override fun onFinish() {
                mBinding.tvCountdown.text = "重新获取验证码"
                mBinding.tvCountdown.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_0A7CF0
                    )
                )
                // The resend handler is attached after the countdown ends and removed when a new
                // countdown starts once getCode reports 0 again.
                mBinding.tvCountdown.setOnClickListener {
                    endCountDown()
                    phoneNumber?.let {
                        mViewModel.getCode(it)
                    }
                }
            }
        }
        timer?.start()
    }

    private fun endCountDown() {
        // Does nothing when no countdown has been started.
        timer?.apply {
            cancel()
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener {
            // Cancelling first stops later ticks from updating the label after this fragment is
            // popped.
            endCountDown()
            activity?.supportFragmentManager?.popBackStack()
        }

        mBinding.pcv.setOnInputListener(object : PhoneCodeView.OnInputListener {
            override fun onSuccess(code: String) {
                LogUtil.i(code.toString())
            }

            override fun onInput() {
                LogUtil.i("onInput")
            }
        })

        mBinding.pcv.setOnDoneListener(object : PhoneCodeView.OnDoneListener {
            override fun onDone(code: String) {
                // Only exactly 6 characters are checked; phoneNumber!! throws if no number was
                // read from the arguments.
                if (code != null && code.length == 6) {
                    mViewModel.checkCode(phoneNumber!!, code)
                } else {
                    ToastUtil.show("请输入完整验证码")
                }
            }
        })

        mBinding.btnConfirm.setOnClickListener {
            LogUtil.i("确定${mBinding.pcv.getPhoneCode()}")

            // Same six-character rule as the done listener, reading the code straight from the
            // view.
            if (mBinding.pcv.getPhoneCode().length == 6) {
                mViewModel.checkCode(phoneNumber!!, mBinding.pcv.getPhoneCode())
            } else {
                ToastUtil.show("请输入完整验证码")
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the fragment is destroyed.
        endCountDown()
    }

}
