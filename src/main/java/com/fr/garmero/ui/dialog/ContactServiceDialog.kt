/*
 * Shows a customer-service phone number. It asks ContactServiceModelView for config, collects
 * configList, and builds a hyphenated number from the entry of type "2". That number is shown with
 * a colored suffix, copied to the clipboard or dialed. phoneNumber is the state the collector
 * writes and both click handlers read. It stays empty until a matching config arrives.
 */
package com.fr.garmero.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogContactServiceBinding
import com.fr.garmero.viewmodel.ContactServiceModelView
import com.yechaoa.yutilskt.ToastUtil
import com.yechaoa.yutilskt.YUtils

import kotlinx.coroutines.launch

import org.json.JSONObject

/*
* 联系客服
* */
class ContactServiceDialog :
    BaseDialogFragment<DialogContactServiceBinding>() {
    override fun getViewBinding(): DialogContactServiceBinding =
        DialogContactServiceBinding.inflate(layoutInflater)

    private val contactServiceModelView: ContactServiceModelView by viewModels()

    private var phoneNumber: String = ""

    /**
     * The collector is launched in lifecycleScope before queryConfig is called, so it ends with
     * that scope; launch returns at once, so initView does not wait on it.
     */
    override fun initView(view: View) {
        initListener()
        lifecycleScope.launch {
            observe()
        }
        contactServiceModelView.queryConfig()
    }

    private fun initListener() {
        // Copies the hyphenated form, e.g. 123-4567-8901; before config arrives phoneNumber is
        // empty and empty text is copied.
        mBinding.tvCopy.setOnClickListener {
            val clipboard = requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个剪切板内容对象
            val clip = ClipData.newPlainText(null, phoneNumber)
            // 设置剪切板内容
            clipboard.setPrimaryClip(clip)
            ToastUtil.show("已复制")
        }
        mBinding.ivPhone.setOnClickListener {
            // Dials only when YUtils.hasSim() is true; ACTION_DIAL opens the dialer with the
            // number filled in and does not place the call itself.
            if (YUtils.hasSim()) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            } else {
                ToastUtil.show("当前设备不支持通话")
            }
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs until the scope is cancelled; every emitted list is scanned and each type "2" entry
     * overwrites phoneNumber and the text, so the last such entry wins.
     */
    private suspend fun observe() {
        contactServiceModelView.configList.collect {
            for (configBean in it) {
                // value must be JSON with a non-empty mobile array, and only its first element is
                // used. Example: "12345678901" gets a hyphen at 3, giving "123-45678901", then at
                // 7, giving "123-4567-8901"; a number shorter than six characters makes the second
                // insert throw.
                if (configBean.type == "2") {
                    // dialog消息拼接
                    val jsonObject = JSONObject(configBean.value)
                    // 获取 mobile 数组
                    val mobileArray = jsonObject.getJSONArray("mobile")
                    // 获取第一个元素
                    val stringBuilder = StringBuilder(mobileArray.getString(0))
                    // 在索引3处插入 '-'
                    stringBuilder.insert(3, '-')
                    // 在索引7处插入 '-'
                    stringBuilder.insert(7, '-')
                    phoneNumber = stringBuilder.toString()
                    val roomOwnerText = YUtils.getApp().getString(R.string.same_as_wechat)
                    val combinedText = SpannableStringBuilder().apply {
                        append(phoneNumber)
                        append("  ")
                        append(roomOwnerText)
                    }
                    // 创建 ForegroundColorSpan 并设置颜色
                    val roomNameColor = ContextCompat.getColor(YUtils.getApp(), R.color.red)
                    val roomOwnerColor =
                        ContextCompat.getColor(YUtils.getApp(), R.color.color_5F6A82)
                    // 为文本的不同部分应用不同的颜色
                    val spannableContent = SpannableString(combinedText)
                    // Start 13 is the length of an 11-digit number plus its two hyphens, so the
                    // color covers the two spaces and the suffix while the number keeps the
                    // TextView's own color; a number of another length shifts this boundary.
                    spannableContent.setSpan(
                        ForegroundColorSpan(roomOwnerColor),
                        13,
                        combinedText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 设置 TextView 文本
                    mBinding.tvPhoneNumber.text = spannableContent
                }
            }
        }
    }

    override fun isBottom(): Boolean {
        return true
    }
}
