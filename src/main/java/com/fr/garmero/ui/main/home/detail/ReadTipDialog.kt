/*
 * Offers three actions: dialing a helper number, paying the price through PayActivity, or opening
 * the membership web page. The id and price are read back from the arguments on each access. The
 * helper number, avatar and nick come from stored preferences.
 */
package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogReadTipBinding
import com.fr.garmero.ui.main.newView.pay.PayActivity
import com.fr.garmero.ui.web.WebActivity
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils
import java.math.BigDecimal
import java.net.URLEncoder

class ReadTipDialog(id: String? = null, price: BigDecimal? = null): BaseDialogFragment<DialogReadTipBinding>() {

    // The article id and price travel in the arguments, which the system hands back to the
    // dialog it restores.
    init {
        arguments = Bundle().apply {
            putString("id", id)
            putSerializable("price", price)
        }
    }

    private val id: String get() = requireArguments().getString("id")!!
    /**
     * A missing price makes this cast throw, since null cannot be cast to a non-null BigDecimal.
     */
    private val price: BigDecimal get() = requireArguments().getSerializable("price") as BigDecimal


    override fun getViewBinding(): DialogReadTipBinding {
        return DialogReadTipBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        val helper = SpUtil.getString("helperNumber")
        mBinding.tvTip.text = "请致电"+helper+"成为会员\n或支付"+price+"元阅读完整文章"
        // The prefix before the helper number is three characters, so the range from 3 to 3 plus
        // the length covers exactly the number. For example, an 11-digit number is colored across
        // indices 3 to 14.
        YUtils.foreground(mBinding.tvTip,ContextCompat.getColor(requireContext(),R.color.color_FF7300),3,3+helper.length)
        mBinding.btnPay.text = "支付"+price+"元"
        mBinding.tvTip.setOnClickListener {
            // Without a SIM only a toast appears, and the dialog stays open.
            if (YUtils.hasSim()){
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:$helper")
                intent.data = data
                startActivity(intent)
            }else{
                ToastUtil.show("当前设备不支持通话")
            }
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnPay.setOnClickListener {
            val bundle = Bundle()
            // The id must parse as an integer, so "42" becomes 42; any other text throws here.
            bundle.putInt("articleId",id.toInt())
            val intent = Intent(ActivityUtil.getCurrentActivity(),PayActivity::class.java)
            intent.putExtras(bundle)
            // Request code 1001 sends the payment result to the current activity. When there is no
            // current activity nothing starts, but the dialog still closes.
            ActivityUtil.getCurrentActivity()?.startActivityForResult(intent,1001)
            dismiss()
        }
        mBinding.btnMember.setOnClickListener {
            // Avatar and nick are URL-encoded as UTF-8, so characters such as spaces or & cannot
            // break the query string.
            WebActivity.launch(requireContext(),
                "static/vipinfo/1" + "?avatar=${URLEncoder.encode(SpUtil.getString("avatar"), "UTF-8")}&nick=${URLEncoder.encode(SpUtil.getString(
                    "nick"), "UTF-8")}","法询会员")
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.let {
            //对话框背景设为透明
            isCancelable = false
            it.setCanceledOnTouchOutside(false)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }
}
