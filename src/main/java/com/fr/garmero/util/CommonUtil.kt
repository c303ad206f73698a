/*
 * Holds shared helpers: the run mode switch, H5 and share base addresses, list comparison, runtime
 * permission requests through PermissionX, anchored Material popups, screen brightness, launching
 * a browser or the main app, login state, telling personal email domains apart, and a
 * suffix-to-MIME table. Nothing here keeps state between calls; the stored values are read from
 * SpUtil, system settings and a JVM system property.
 */
package com.fr.garmero.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.fr.garmero.base.BaseApp
import com.fr.garmero.common.FrConstants
import com.fr.garmero.ui.main.home.detail.screen.EmailInfo
import com.permissionx.guolindev.PermissionX
import com.yechaoa.yutilskt.SpUtil
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.DelayedZoomAnimatorCreator
import per.goweii.layer.core.ktx.onPostDismiss
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.popup.PopupLayer

object CommonUtil {

    /**
     * The JVM system property that points every host of the app at one address, e.g.
     * "http://127.0.0.1:8080/". When it is unset the code's own defaults stay.
     */
    private const val BASE_URL_PROPERTY = "garmero.baseUrl"

    /**
     * 上架审核模式 / 正常模式
     * The first callback is the store-review mode (features hidden, fixed tokens); no run takes
     * it. The second callback is the normal mode and is the one that always runs.
     */
    fun isGoOnline(online: () -> Unit, offline: () -> Unit) {
        offline()
    }

    /**
     * H5 页面的基础地址，以 "/" 结尾
     */
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: FrConstants.FR_WEB_BASE_URL

    /**
     * 分享页面的地址，不带结尾的 "/"，调用方自己拼 "/path"
     */
    fun getShareUrl(): String = getBaseUrl().trimEnd('/')

    /**
     * Same elements in any order; two nulls count as equal.
     */
    fun isEquals(list1: List<Int>?, list2: List<Int>?): Boolean {
        // One null and one list is false, even if the list is empty.
        if (list1 == null || list2 == null) return list1 == list2
        // Duplicates count. [3,1,2] equals [1,2,3], but [1,1,2] does not equal [1,2,2].
        return list1.sorted() == list2.sorted()
    }

    /**
     * 申请权限
     * @param explainMsg 被拒绝后再次申请时的说明
     * @param settingsMsg 被永久拒绝后引导去设置页的说明
     */
    fun initPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        explainMsg: String,
        settingsMsg: String,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        // PermissionX shows explainMsg when a permission was denied but can be asked again, and
        // settingsMsg when it was denied for good. Only when all permissions are granted does
        // onSuccess run; any other outcome runs onFailed.
        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, explainMsg, "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, settingsMsg, "去设置", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) onSuccess() else onFailed()
            }
    }

    /**
     * 在 anchor 下方弹出 layoutRes 的 Material 弹窗。dealWithBeforeShow 在内容绑定时调用，
     * dealWithAfterDismiss 在弹窗关闭后调用。返回的弹窗由调用方 show()。
     */
    fun createMaterialPopupLayer(
        anchor: View,
        layerGravity: Int,
        @LayoutRes layoutRes: Int,
        dealWithBeforeShow: (Layer) -> Unit,
        dealWithAfterDismiss: () -> Unit
    ): MaterialPopupLayer {
        return MaterialPopupLayer(anchor).apply {
            gravity(layerGravity)
            contentView(layoutRes)
            // The zoom animation grows from the horizontal centre.
            contentAnimator(DelayedZoomAnimatorCreator().setCenterPercentX(0.5F))
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setHorizontal(PopupLayer.Align.Horizontal.CENTER_PARENT)
            setBackgroundDimAmount(0.5F)
            // Outside touches are not blocked, but the listener below dismisses the popup on any
            // of them.
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }
            // Runs when the content view is bound, so dealWithBeforeShow can reach views in
            // layoutRes through the layer.
            addOnBindDataListener {
                dealWithBeforeShow(this)
            }
            // Runs after the dismiss has finished, whether it came from an outside touch or from
            // the caller.
            onPostDismiss {
                dealWithAfterDismiss()
            }
        }
    }

    /**
     * 系统屏幕亮度，0-255
     */
    fun getScreenBrightness(context: Context): Int =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125)

    /**
     * 只改当前窗口的亮度，0-255
     */
    fun setWindowBrightness(activity: Activity, brightness: Int) {
        val window = activity.window
        val lp = window.attributes
        // Window brightness is a 0..1 fraction: 255 gives 1.0 and 128 gives about 0.5. Only this
        // window changes; the system setting stays as it is.
        lp.screenBrightness = brightness / 255f
        window.attributes = lp
    }

    fun openWebPage(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starting an activity from a non-Activity context needs NEW_TASK. With no app to handle
        // the uri, startActivity throws ActivityNotFoundException.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 是否已安装主 App
     */
    fun appIsInstalled(): Boolean = try {
        // getPackageInfo throws NameNotFoundException for an absent package, which is turned into
        // false.
        BaseApp.appContext.packageManager.getPackageInfo(FrConstants.FR_APP_PACKAGE_NAME, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * 打开主 App
     */
    fun launchApp() {
        val context = BaseApp.appContext
        // With no launch intent for the package, nothing happens.
        val intent = context.packageManager.getLaunchIntentForPackage(FrConstants.FR_APP_PACKAGE_NAME) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 用户状态，见 [ConstantUtil]
     */
    fun getUserState(): Int =
        if (SpUtil.getBoolean(FrConstants.IS_LOGIN)) ConstantUtil.USER_STATE_LOGIN else ConstantUtil.USER_STATE_NOT_LOGIN

    /**
     * 个人邮箱：公共邮箱服务商的域名
     */
    fun isPersonalEmail(emailInfo: EmailInfo): Boolean =
        emailInfo.email.substringAfterLast('@').trim().lowercase() in PERSONAL_EMAIL_DOMAINS

    /**
     * Exact domain names, matched after lower-casing.
     */
    private val PERSONAL_EMAIL_DOMAINS = setOf(
        "qq.com", "vip.qq.com", "foxmail.com", "163.com", "126.com", "yeah.net", "vip.163.com",
        "sina.com", "sina.cn", "sohu.com", "139.com", "189.cn", "wo.cn", "aliyun.com",
        "gmail.com", "outlook.com", "hotmail.com", "live.com", "yahoo.com", "icloud.com"
    )

    /**
     * 文件后缀与 MIME 类型对照表：{后缀, MIME}
     */
    val MIME_MapTable: Array<Array<String>> = arrayOf(
        arrayOf(".pdf", "application/pdf"),
        arrayOf(".doc", "application/msword"),
        arrayOf(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        arrayOf(".xls", "application/vnd.ms-excel"),
        arrayOf(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        arrayOf(".ppt", "application/vnd.ms-powerpoint"),
        arrayOf(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
        arrayOf(".wps", "application/vnd.ms-works"),
        arrayOf(".txt", "text/plain"),
        arrayOf(".rtf", "application/rtf"),
        arrayOf(".htm", "text/html"),
        arrayOf(".html", "text/html"),
        arrayOf(".xml", "text/xml"),
        arrayOf(".csv", "text/csv"),
        arrayOf(".zip", "application/zip"),
        arrayOf(".rar", "application/x-rar-compressed"),
        arrayOf(".7z", "application/x-7z-compressed"),
        arrayOf(".jpg", "image/jpeg"),
        arrayOf(".jpeg", "image/jpeg"),
        arrayOf(".png", "image/png"),
        arrayOf(".gif", "image/gif"),
        arrayOf(".bmp", "image/bmp"),
        arrayOf(".mp3", "audio/mpeg"),
        arrayOf(".wav", "audio/x-wav"),
        arrayOf(".mp4", "video/mp4"),
        arrayOf(".apk", "application/vnd.android.package-archive")
    )
}
