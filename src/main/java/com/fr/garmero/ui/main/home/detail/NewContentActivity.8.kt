package com.fr.garmero.ui.main.home.detail

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.data.bean.StatuteRespBean
import com.fr.garmero.data.url.UrlConfig
import com.fr.garmero.data.url.UrlType
import com.fr.garmero.data.url.WebUrl
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.ui.dialog.DetailBasicInfoDialog
import com.fr.garmero.ui.main.home.detail.dialog.ArticlesRvListAboutLayerDialog
import com.fr.garmero.ui.main.home.detail.dialog.CommentContentDialog
import com.fr.garmero.ui.main.home.detail.dialog.CommentInputDialog
import com.fr.garmero.ui.main.home.detail.dialog.RecommendInterpretationDialog
import com.fr.garmero.util.setOnclickNoRepeat
import com.yechaoa.yutilskt.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.DialogLayer

@AndroidEntryPoint
class NewContentActivity :
    BaseActivity<ActivityNewDetailContentBinding, DetailViewModel>() {
    companion object


    private var articlesRvListAboutLayer: MaterialPopupLayer? = null//关联法规
    private var recommendInterpretationLayer: MaterialPopupLayer? = null//推荐解读
    var commentContentLayer: DialogLayer? = null//评论列表
    private var commentInputLayer: DialogLayer? = null//输入评论
    var mArticleCommentListRespBean: ArticleCommentListRespBean? = null


    /**
     * This must be set before any URL is built or a comment is published, or access throws.
     */
    lateinit var mId: String
    private var mContent = ""   // 文章定位内容
    private var menuParagraphId = 0 // 法规目录定位
    var mSourceType = -1//来源类型
    var webColor = ""
    private var isCompleteUrl = false
    private var sourceCompleteUrl = ""
    var pure = false //是否扩展页面
    var question = true //疑问扩展是否打开
    var note = true //注解扩展是否打开
    private var textSize = 16//默认16
    private var mFromPage = 0 // 详情来源页面，默认0
    private var misFromPoint = false // 标记是否为从重点内容查看详情

    // enactUnit       发布部门
    // publishDate     发布日期
    // effectiveDate   实施日期
    // effective       效力等级
    // lawHierarchy    效力位阶
    var enactUnit = ""
    var publishDate = ""
    var effectiveDate = ""
    var effective = ""
    var lawHierarchy = ""
    private var mIsStatuteRelation = false

    /**
     * 显示 关联法规弹窗
     */
    fun showArticlesRvListAboutLayerDialog(bean: List<StatuteRespBean>) {
        // The previous popup is dismissed before a new one is built, so at most one is open.
        if (articlesRvListAboutLayer != null) {
            articlesRvListAboutLayer?.dismiss()
            articlesRvListAboutLayer = null
        }
        articlesRvListAboutLayer =
            ArticlesRvListAboutLayerDialog(mBinding.bottomContainer) { layer ->
                layer.findViewById<RecyclerView?>(R.id.rvArticleInterpret)?.adapter =  aboutLawDialogAdapter
                // The adapter is shared between popups. Its data is replaced with a copy of bean
                // each time the layer is built.
                aboutLawDialogAdapter.setNewInstance(bean.toMutableList())
                layer.findViewById<TextView?>(R.id.tvArticleInterpretTitle)?.text = "相关法规"
            }
        articlesRvListAboutLayer?.show()

    }


    /**
     * 推荐解读 弹窗
     */
    fun showRecommendInterpretationDialog() {
        // The previous popup is dismissed first so two popups never stack.
        if (recommendInterpretationLayer != null) {
            recommendInterpretationLayer?.dismiss()
            recommendInterpretationLayer = null
        }
        recommendInterpretationLayer =
            RecommendInterpretationDialog(mBinding.bottomContainer) { layer ->
                layer.findViewById<RecyclerView?>(R.id.rvArticleInterpret)?.adapter = recommendDialogAdapter
                layer.findViewById<TextView?>(R.id.tvArticleInterpretTitle)?.text = "推荐解读"
            }
        recommendInterpretationLayer?.show()
    }

    /**
     * 输入评论 的 弹窗
     */
    fun showCommentInputDialog() {
        // Any open input dialog is closed before a new one is created.
        if (commentInputLayer != null) {
            commentInputLayer?.dismiss()
            commentInputLayer = null
        }
        commentInputLayer =
            CommentInputDialog(this,
                //显示 键盘
                { layer ->
                    val commentContent = layer.requireViewById<EditText>(R.id.etCommentInput).apply {
                        // Focus comes first so the soft keyboard has a view to attach to.
                        requestFocus()
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        // 显示输入法
                        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                    }
                },
                { layer ->
                    // 取消 发布
                    val commentContent = layer.findViewById<EditText?>(R.id.etCommentInput)
                    layer.findViewById<TextView?>(R.id.tvCancel)?.setOnclickNoRepeat {
                        layer.dismiss()
                    }
                    layer.findViewById<TextView?>(R.id.tvPublish)?.setOnclickNoRepeat {
                        val contentStr = commentContent?.text.toString().trim()
                        if (contentStr.isNotEmpty()) {
                            // Here mId must hold a decimal integer, because toInt throws
                            // otherwise. A blank or whitespace-only comment is not published, but
                            // the dialog still closes.
                            mViewModel.publishArticleComment(mId.toInt(), contentStr)
                        }
                        layer.dismiss()
                    }
                }, { layer ->
                    // 隐藏 键盘
                    val commentContent = layer.requireViewById<EditText>(R.id.etCommentInput)
                    commentContent.apply {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        // The hide call uses the EditText's window token, with flags 0.
                        imm.hideSoftInputFromWindow(this.windowToken, 0)
                    }
                })
        commentInputLayer?.show()
    }

    /**
     * 评论列表 的 弹窗
     */
    fun showCommentContentDialog() {
        // The comment list popup is rebuilt on each call from the current
        // mArticleCommentListRespBean.
        if (commentContentLayer != null) {
            commentContentLayer?.dismiss()
            commentContentLayer = null
        }
        commentContentLayer = CommentContentDialog(this) { layer ->
            // 评论列表
            layer.findViewById<RecyclerView?>(R.id.rvCommentContent)?.adapter = mArticleCommentListDialogAdapter
            // When there is no bean or no rows, null is passed, not an empty list.
            mArticleCommentListDialogAdapter.setNewInstance(mArticleCommentListRespBean?.rows?.toMutableList())
            layer.findViewById<TextView?>(R.id.tvCommentContent)?.apply {
                // The count shows only when total > 0. For example, total 3 gives "评论(3) ", and
                // total 0 gives "评论 ".
                val commentCount =
                    if (mArticleCommentListRespBean != null && mArticleCommentListRespBean!!.total > 0) {
                        "(${mArticleCommentListRespBean?.total})"
                    } else ""
                text = "评论$commentCount "
            }
            // 我有话说
            layer.findViewById<TextView?>(R.id.tvCommentInput)?.setOnclickNoRepeat {
                //显示输入 弹窗
                showCommentInputDialog()
            }
        }
        commentContentLayer?.show()
    }




    private fun showBasicInfoDialog() {
        // Only mSourceType 1 maps to "1". Every other value, including the default -1, maps to
        // "0".
        val sourceType: String = if (mSourceType == 1) "1" else "0"
        DetailBasicInfoDialog.newInstance(mId, sourceType, enactUnit, publishDate, effectiveDate, effective, lawHierarchy)
            .show(supportFragmentManager, "DetailBasicInfoDialog")
    }

    /**
     * 详情页面 相关分享的url
     */
    private fun getShareLoadUrl(): String {
        var url = ""
        // A statute relation is checked before mSourceType and returns straight away, without the
        // focus-source rewrite.
        if (mIsStatuteRelation) {
            // Share URLs are always built without the token and without GPS.
            url = WebUrl(UrlType.SHARE_PREVIEW, createUrlConfig(isAddToken = false, isAddGps = false)).path
            LogUtil.i("详情页面加载的路径:", url)
            return url
        }

        // Each source type maps to the share form of the same page type that getLoadUrl uses.
        when (mSourceType) {
            0, 7, 8 -> {                    // 法规
                url =
                    WebUrl(UrlType.SHARE_LAW, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            1, 6 -> {  // 动态
                url =
                    WebUrl(UrlType.SHARE_DYNAMIC, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            2 -> {  // 全文链接
                url =
                    WebUrl(UrlType.SHARE_FUL_LAW, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            3, 10 -> {
                url =
                    WebUrl(UrlType.SHARE_CASE, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            4 -> {      // 案例全文
                url =
                    WebUrl(UrlType.SHARE_CASE_FUL, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }

            5, 9 -> { // 文章详情
                url =
                    WebUrl(UrlType.SHARE_ARTICLE, createUrlConfig(isAddToken = false, isAddGps = false)).path
            }
        }

        // Both branches make the same rewrite. When misFromPoint is set, the "#fontSize=16"
        // fragment is moved after the added query parameter so the fragment stays last. For
        // example, "p?id=1#fontSize=16" becomes "p?id=1&source=focus#fontSize=16". Only that exact
        // fragment text is removed.
        val temp = url.split("?")
        if (temp.size > 1) {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}&source=focus#fontSize=16"
            }
        } else {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}&source=focus#fontSize=16"
            }
        }


        LogUtil.i("详情页面加载的路径:", url)

        return url
    }

    /**
     * 详情页面 相关加载的url
     */
    fun getLoadUrl(isAddGps: Boolean = false, isAddToken: Boolean = true): String {
        var url = ""
        // A complete URL from the intent is used only when the page is not a statute relation. A
        // missing extra gives "". The result is cached in sourceCompleteUrl.
        if (this.isCompleteUrl && !mIsStatuteRelation) {
            url = with(intent.getStringExtra("sourceCompleteUrl")) {
                this ?: ""
            }
            this.sourceCompleteUrl = url

            LogUtil.i("详情页面加载的路径:", sourceCompleteUrl)
            return sourceCompleteUrl
        }
        // A statute relation overrides mSourceType, so the type switch below is skipped.
        if (mIsStatuteRelation) {
            url = WebUrl(UrlType.PREVIEW, createUrlConfig(isAddToken, isAddGps)).path
            LogUtil.i("详情页面加载的路径:", url)
            return url
        }

        // A source type not listed here leaves url empty.
        when (mSourceType) {
            0, 7, 8 -> {                    // 法规
                url =
                    WebUrl(UrlType.LAW, createUrlConfig(isAddToken, isAddGps)).path
            }

            1, 6 -> {  // 动态
                url =
                    WebUrl(UrlType.DYNAMIC, createUrlConfig(isAddToken, isAddGps)).path
            }

            2 -> {  // 全文链接
                url =
                    WebUrl(UrlType.FUL_LAW, createUrlConfig(isAddToken, isAddGps)).path
            }

            3, 10 -> {
                url =
                    WebUrl(UrlType.CASE, createUrlConfig(isAddToken, isAddGps)).path
            }

            4 -> {      // 案例全文
                url =
                    WebUrl(UrlType.CASE_FUL, createUrlConfig(isAddToken, isAddGps)).path
            }

            5, 9 -> { // 文章详情
                url =
                    WebUrl(UrlType.ARTICLE, createUrlConfig(isAddToken, isAddGps)).path
            }
        }

        // Same rewrite as the share URL. "&source=focus" has to come before the "#" fragment,
        // because anything after "#" is not sent as a query parameter.
        val temp = url.split("?")
        if (temp.size > 1) {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}&source=focus#fontSize=16"
            }
        } else {
            if (misFromPoint) {
                // 标记为从重点内容来完成的查看
                val tempStr = url.replace("#fontSize=16", "")
                url = "${tempStr}&source=focus#fontSize=16"
            }
        }


        LogUtil.i("详情页面加载的路径:", url)

        return url
    }

    private fun getAuthority(): String {
        return "www.sample-site.example"
    }

    /**
     * The arguments are positional, so their order must match the UrlConfig constructor.
     */
    private fun createUrlConfig(isAddToken: Boolean = true, isAddGps: Boolean = false): UrlConfig {
        return UrlConfig(
            mId,
            isAddToken,
            isAddGps,
            mContent,
            webColor,
            pure,
            question,
            note,
            textSize,
            mFromPage,
            menuParagraphId
        )
    }
}
