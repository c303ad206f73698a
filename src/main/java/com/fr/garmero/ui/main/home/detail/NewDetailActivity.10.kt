package com.fr.garmero.ui.main.home.detail

import android.Manifest
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.StatuteRespBean
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.util.setOnclickNoRepeat
import com.just.agentweb.AgentWeb
import com.permissionx.guolindev.PermissionX
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.anim.NullAnimatorCreator
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.core.ktx.onPreDismiss
import per.goweii.layer.core.ktx.onPreShow
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

@AndroidEntryPoint
class NewDetailActivity : BaseActivity<ActivityDetailNewBinding, DetailViewModel>() {


    private var recommendInterpretationLayer: MaterialPopupLayer? = null
    private var articlesRvListAboutLayer: MaterialPopupLayer? = null

    private var webView: WebView? = null
    private var commentContentLayer: DialogLayer? = null
    private var commentInputLayer: DialogLayer? = null
    private var mArticleCommentListRespBean :ArticleCommentListRespBean? =null
    private lateinit var mId: String

    internal fun showArticlesRvListAboutLayerDialog(statuteRespBeans: List<StatuteRespBean>) {
        //对于多次创建弹框，做优化，销毁上次构建弹框
        if (articlesRvListAboutLayer != null) {
            articlesRvListAboutLayer?.dismiss()
            articlesRvListAboutLayer = null
        }
        // Anchored to the original-interpretation menu and opened above it. The recommend popup
        // uses clBottomMenu instead.
        val layer = MaterialPopupLayer(mBinding.clBottomMenuOriginalInterpretation).apply {
            contentView(R.layout.dialog_article_interpret)
            gravity(Gravity.BOTTOM)
            // 弹出方向，默认VERTICAL垂直方向
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            // 垂直方向显示方式，当弹出内容超出屏幕时会自动调整，默认优先BOTTOM底部
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            setOutsideInterceptTouchEvent(false)
            animStyle(AnimStyle.BOTTOM)
            // Any touch outside the popup dismisses it.
            setOnOutsideTouchListener { dismiss() }
            onBindData {
                //相关法规
                findViewById<RecyclerView>(R.id.rvArticleInterpret)?.adapter =
                    aboutLawDialogAdapter
                // The list is copied into a new mutable list, so the adapter does not share the
                // caller's list.
                aboutLawDialogAdapter.setNewInstance(statuteRespBeans.toMutableList())
                findViewById<TextView>(R.id.tvArticleInterpretTitle)?.text = "相关法规"
            }
        }
        articlesRvListAboutLayer = layer
        layer.show()
    }

    internal fun showRecommendInterpretationDialog() {
        //对于多次创建弹框，做优化，销毁上次构建弹框
        if (recommendInterpretationLayer != null) {
            recommendInterpretationLayer?.dismiss()
            recommendInterpretationLayer = null
        }
        val layer = MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_article_interpret)
            gravity(Gravity.BOTTOM)
            // 弹出方向，默认VERTICAL垂直方向
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            // 垂直方向显示方式，当弹出内容超出屏幕时会自动调整，默认优先BOTTOM底部
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            setOutsideInterceptTouchEvent(false)
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener { dismiss() }
            onBindData {
                //推荐解读
                findViewById<RecyclerView>(R.id.rvArticleInterpret)?.adapter =
                    recommendDialogAdapter

                findViewById<TextView>(R.id.tvArticleInterpretTitle)?.text = "推荐解读"
            }
        }
        recommendInterpretationLayer = layer
        layer.show()
    }


    private fun showCommentInputDialog() {
        // The previous input dialog is dismissed so repeated taps never stack keyboards or
        // dialogs.
        if (commentInputLayer != null) {
            commentInputLayer?.dismiss()
            commentInputLayer = null
        }
        val activity = this
        commentInputLayer = DialogLayer(activity)
            .contentView(R.layout.dialog_comment_input)
            .contentAnimator(NullAnimatorCreator())
            .backgroundDimDefault()
            .addInputMethodCompat(true)
            .onPreShow {
                // Focus must come before showSoftInput, or the keyboard has no target view.
                val etCommentInput = requireViewById<EditText>(R.id.etCommentInput)
                etCommentInput.requestFocus()
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    etCommentInput,
                    InputMethodManager.SHOW_FORCED
                )
            }
            .onBindData {
                val etCommentInput = findViewById<EditText>(R.id.etCommentInput)

                findViewById<TextView>(R.id.tvCancel)?.setOnclickNoRepeat {
                    dismiss()
                }
                findViewById<TextView>(R.id.tvPublish)?.setOnclickNoRepeat {
                    LogUtil.i("")
                    val content = etCommentInput?.text.toString().trim()
                    if (content.isNotEmpty())
                        // mId must hold an integer string here; toInt() throws otherwise.
                        // Whitespace-only input is trimmed to empty and not published, but the
                        // dialog still closes.
                        mViewModel.publishArticleComment(mId.toInt(),content )
                    dismiss()
                }
            }
            .onPreDismiss {
                val etCommentInput = requireViewById<EditText>(R.id.etCommentInput)
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden through the input's window token before the layer is
                // removed.
                imm.hideSoftInputFromWindow(etCommentInput.windowToken, 0)
            }
        commentInputLayer?.show()
    }

    private fun showCommentContentDialog() {
        // The previous comment list dialog is dismissed before rebuilding it with the current
        // mArticleCommentListRespBean.
        if (commentContentLayer != null) {
            commentContentLayer?.dismiss()
            commentContentLayer = null
        }
        val activity = this
        commentContentLayer = DialogLayer(activity)
            .contentView(R.layout.dialog_comment_content)
            .contentAnimator(NullAnimatorCreator())
            .backgroundDimDefault()
            .addInputMethodCompat(true)
            .onPreShow {

            }
            .onBindData {
                findViewById<RecyclerView>(R.id.rvCommentContent)?.adapter =
                    mArticleCommentListDialogAdapter

                mArticleCommentListDialogAdapter.setNewInstance(
                    mArticleCommentListRespBean?.rows?.toMutableList()
                )
                findViewById<TextView>(R.id.tvCommentContent)?.run {
                    val total = mArticleCommentListRespBean?.total?:0
                    // For example, total 5 gives "评论(5) ". A null bean or a total of 0 gives "评论
                    // ".
                    val content= if (total>0)"($total)" else ""

                    text = "评论$content "
                }
                findViewById<TextView>(R.id.tvCommentInput)?.setOnclickNoRepeat {
                    //评论详情-我要评论
                    LogUtil.i("")
                    // Opens the input dialog on top; this comment list stays open underneath.
                    showCommentInputDialog()
                }
            }
            .onPreDismiss {

            }
        commentContentLayer?.show()
    }

    private fun requestPermission(back: () -> Unit) {

        PermissionX.init(this)
            .permissions(
                if (Build.VERSION.SDK_INT >= 33) {
                    listOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            )
            //当被拒绝授权时是否自动向用户解释原因，默认为false
            .explainReasonBeforeRequest()
            //被拒绝授权时执行解释逻辑，仅在 explainReasonBeforeRequest() 设置为 true 后才调用。
            //这里的解释指的是在申请这一个权限前做一定的提示，告诉用户开启这个权限的作用
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒",
                    "同意", "取消"
                )
            }
            //被拒绝授权时执行跳转到设置来让用户手动操作授权的逻辑，这里如果被拒绝就执行内部的弹框逻辑
            .onForwardToSettings { scope, deniedList ->
                if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                    // Shown only until IS_PERMISSION_APPLY_USE is set. After the first completed
                    // request, a denial no longer offers the settings dialog.
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒",
                        "去开启", "取消"
                    )
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    if (!SpUtil.getBoolean("IS_PERMISSION_APPLY_USE", false)) {
                        ToastUtil.show("拒绝会导致某些功能无法使用")
                    }
                } else {
                    // The callback runs only when every permission in the list was granted. A
                    // partial grant does nothing further.
                    back()
                }
                // Set on every outcome, granted or not. From the second request on, both the
                // settings dialog and the denial toast are skipped.
                SpUtil.setBoolean("IS_PERMISSION_APPLY_USE", true)
            }
    }

    companion object

    override fun onBackPressed() {
        // mAgentWeb is lateinit, so it is checked before use. Back first walks the web history;
        // when there is none, the activity finishes instead of calling super.
        if (::mAgentWeb.isInitialized) {
            if (!mAgentWeb.back()) {
                finish()
            }
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        // Does nothing if webView was never set or was already released. Cookies are cleared only
        // in that same case.
        webView?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                // Detached from its parent before destroy(), so the view tree no longer holds the
                // WebView.
                parent.removeView(it)
            }
            it.stopLoading()
            it.settings?.javaScriptEnabled = false
            it.clearView()
            it.removeAllViews()
            it.destroy()
            // Cleared so a second pass cannot touch the destroyed instance.
            webView = null
            //清除cookie
            CookieSyncManager.createInstance(this)
            CookieManager.getInstance().removeAllCookie()
        }
        super.onDestroy()
    }


    private lateinit var mAgentWeb: AgentWeb


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A key consumed by AgentWeb, such as back with history, is not passed to super.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
