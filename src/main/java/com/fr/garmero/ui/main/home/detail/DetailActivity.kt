/*
 * Shows a law, article or case page in an AgentWeb WebView and turns the page's links into native
 * actions. initView reads the intent extras and builds the start URL from type and source type.
 * The WebViewClient rewrites legacy .html links and intercepts links on the app's own host to
 * share, open native screens, buy, or change brightness. Links on two storage hosts start a config
 * check that ends in a file preview. Each page start re-derives mType and mId from the URL and
 * asks the view model for favourite state. Observers turn view-model results into icons, audio
 * playback, share data and PDF previews.
 */
package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.SeekBar

import com.fr.garmero.R
import com.fr.garmero.base.BaseVmActivity
import com.fr.garmero.databinding.ActivityDetailBinding
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.cases.search.SearchCaseBasisActivity
import com.fr.garmero.ui.main.home.detail.pdf.PreviewActivity
import com.fr.garmero.ui.main.my.auth.AuthActivity
import com.fr.garmero.ui.main.my.helper.HelperActivity
import com.fr.garmero.ui.web.WebActivity
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.WxUtil
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Receives its page through intent extras keyed by the companion constants. DetailViewModel
 * supplies the favourite, article, audio, share, config and file results that observe() consumes.
 */
class DetailActivity : BaseVmActivity<ActivityDetailBinding, DetailViewModel>() {

    /**
     * Intent extra keys read in initView. REQUEST_CODE is used as the request code when the card
     * upload is started, and onActivityResult compares it against the result code before
     * reloading.
     */
    companion object {
        const val ID = "id"
        const val PARAGRAPH_ID = "paragraphId"
        const val TITLE = "title"
        const val TYPE = "type"
        const val SOURCE_TYPE = "source_type"

        const val REQUEST_CODE = 1001
    }

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mTitle: String
    /**
     * Starts as the ID extra and is overwritten in onPageStarted with the last path segment. It is
     * passed through toInt() for article pages, so those need a numeric segment.
     */
    private lateinit var mId: String
    /**
     * A nonzero value is appended as a "#<id>" anchor, but only to the non-dynamic URLs built in
     * getLoadUrl.
     */
    private var mParagraphId: Int = 0
    /**
     * 1 law, 2 article, 3 case, as documented on getLoadUrl. It selects the start URL, the
     * favourite and share trajectory codes, and whether article detail is fetched.
     */
    private var mType: Int = 0

    /**
     * Together with mTitle and mUrl, this forms the share payload. The shareInfo observer or a
     * /law/share link fills it, and share2wx reads it.
     */
    private var mSubTitle: String? = ""
    private var mUrl: String? = ""

    /**
     * 标识来源
     * = 1: 加载 dynamic 页面
     * = 2：使用 full 系列收藏接口
     */
    private var mSourceType = -1

    /**
     * mediaplayer相关
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Non-null only between startTimer and cancelTimer, because cancelTimer nulls it after
     * cancelling.
     */
    private var mTimer: Timer? = null
    /**
     * Set false by audioPrepare and true by the prepared listener. audioStart does nothing while
     * it is false.
     */
    private var mPrepared = false

    /**
     * 文章数据相关
     */
    private var mPrice: BigDecimal = BigDecimal.ZERO

    /**
     * 微信分享相关,注册到微信
     */
    private lateinit var iwxapi: IWXAPI

    /**
     * Path of the last intercepted storage-host link. It is kept until configList arrives, and its
     * leading "/" is dropped before getFileSign.
     */
    private var previewPath: String? = null

    /**
     * Holds the brightness on the 0..255 scale, read from system settings at start (0 if absent).
     * The brightness links step it by 25.
     */
    private var mScreenBrightness = 0

    override fun getViewBinding(): ActivityDetailBinding =
        ActivityDetailBinding.inflate(layoutInflater)

    override fun viewModelClass(): Class<DetailViewModel> = DetailViewModel::class.java

    /**
     * The extras must be read before initAgentWeb, because getLoadUrl builds the first URL from
     * mType, mId, mParagraphId and mSourceType.
     */
    override fun initView() {
        mTitle = intent.getStringExtra(TITLE) ?: ""
        mId = intent.getStringExtra(ID) ?: ""
        mParagraphId = intent.getIntExtra(PARAGRAPH_ID, 0)
        mType = intent.getIntExtra(TYPE, 0)
        mSourceType = intent.getIntExtra(SOURCE_TYPE, -1)

        initAgentWeb()

        //获取系统亮度
        mScreenBrightness = getScreenBrightness()
    }

    /**
     * A property initializer, so it exists before initView runs and can be handed to AgentWeb in
     * initAgentWeb.
     */
    private val mWebViewClient = object : WebViewClient() {

        // Returning true means the link was handled natively and the WebView stays put. The checks
        // run in this order: card upload, .html rewrites, own-host routes, storage hosts, and
        // finally the default behaviour.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val path = request!!.url
            LogUtil.i("webview load url === $path")

            if (!request.url.path.isNullOrEmpty()) {
                val urlPath = request.url.path!!
                val urlString = request.url.toString()
                val urlRealPath = request.url.path
                //h5去上传名片
                if (urlRealPath!!.contains("/to/upload/card")) {
                    // Started for a result so that onActivityResult can reload the page after the
                    // card upload.
                    startActivityForResult(
                        Intent(
                            this@DetailActivity,
                            AuthActivity::class.java
                        ).putExtra("needGiveFreeArticleNum", true), REQUEST_CODE
                    )
                    return true
                }
                if (urlPath.contains(".html") && urlPath.contains("/laws") && !urlPath.contains("/app")) {
                    val htmlReplace = urlString.replace(".html", "")
                    val lawReplace = htmlReplace.replace("/laws", "/app/laws")
                    mAgentWeb.webCreator.webView.loadUrl(lawReplace)
                    return true
                }
                // The case target is singular. For example, /cases/7.html becomes /app/case/7,
                // which onPageStarted then classifies as type 3.
                if (urlPath.contains(".html") && urlPath.contains("/cases") && !urlPath.contains("/app")) {
                    val htmlReplace = urlString.replace(".html", "")
                    val lawReplace = htmlReplace.replace("/cases", "/app/case")
                    mAgentWeb.webCreator.webView.loadUrl(lawReplace)
                    return true
                }
                // Articles map to "/app/eassy", the same spelling onPageStarted checks when it
                // sets mType to 2.
                if (urlPath.contains(".html") && urlPath.contains("/articles") && !urlPath.contains("/app")) {
                    val htmlReplace = urlString.replace(".html", "")
                    val lawReplace = htmlReplace.replace("/articles", "/app/eassy")
                    mAgentWeb.webCreator.webView.loadUrl(lawReplace)
                    return true
                }
            }
            // Only web links are routed. Other schemes fall through to the default handling at the
            // end.
            if (path.scheme == "http" || path.scheme == "https") {
                // The own host is compared against the authority of CommonUtil.getBaseUrl(), via
                // getAuthority below.
                if (path.authority == getAuthority()) {
                    when (path.path) {
                        "/law/share" -> {//分享
                            val shareUrl = path.getQueryParameter("url")
                            val title = path.getQueryParameter("title")
                            val desc = path.getQueryParameter("desc")
                            mUrl = shareUrl
                            // The title parameter is required; a link without it throws here.
                            mTitle = title!!
                            mSubTitle = desc
                            // regToWx runs on every choice, so iwxapi is initialized before
                            // share2wx uses it. With the Open SDK constants, scene 1 is the
                            // timeline and scene 0 is a chat.
                            ShareDialog(this@DetailActivity) { type ->
                                regToWx()
                                when (type) {
                                    "circle" -> {
                                        share2wx(1)//分享到朋友圈
                                    }
                                    "friends" -> {
                                        share2wx(0)//分享到好友
                                    }
                                    "service" -> {
                                        ActivityUtil.start(HelperActivity::class.java)
                                    }
                                }
                            }.show()
                        }
                        "/articles" -> {
                            val id = path.getQueryParameter("id")
                            val statuteTitle = path.getQueryParameter("stt")
                            LogUtil.i("${statuteTitle}")
                            // Opens MainActivity with the statute extras. Because of toString(), a
                            // missing "stt" parameter is passed as the text "null".
                            startActivity(
                                Intent(
                                    this@DetailActivity,
                                    MainActivity::class.java
                                ).putExtra("statuteId", id).putExtra("statuteTitle", statuteTitle.toString())
                            )
                        }
                        "/app/case/result" -> {
                            val statuteId = path.getQueryParameter("statuteId")
                            val statuteName = path.getQueryParameter("statuteName")
                            LogUtil.i("${statuteName}")
                            // Opens the case search prefilled with the statute id and name. The
                            // other filter extras are sent as empty strings.
                            startActivity(
                                Intent(
                                    this@DetailActivity,
                                    SearchCaseBasisActivity::class.java
                                ).putExtra("statuteId", statuteId).putExtra("basis", statuteName)
                                    .putExtra("punishReason", "")
                                    .putExtra("publishOrganization", "")
                                    .putExtra("basisSub", "")
                                    .putExtra("punishCompany", "")
                                    .putExtra("userName", "")
                                    .putExtra("beginPublishDate", "")
                                    .putExtra("endPublishDate", "")
                            )
                        }
                        "/buy/vip" -> {
                            val actId = path.getQueryParameter("id")
                            // mPrice is set by the articleDetail observer, which runs only for type
                            // 2 pages; other pages show 0. The link must also carry an "id"
                            // parameter.
                            ReadTipDialog(actId!!, mPrice).show(
                                supportFragmentManager,
                                "ReadTipDialog"
                            )
                        }
                        "/update/bright/up" -> {//增亮
                            // Steps up by 25 and caps at 255. For example, 200 becomes 225, then
                            // 250, then 255.
                            if (mScreenBrightness < 230) {
                                mScreenBrightness += 25
                            } else {
                                mScreenBrightness = 255
                            }
                            setWindowBrightness(mScreenBrightness)//设置当前activity的亮度
                        }
                        "/update/bright/down" -> {//减亮
                            // Steps down by 25. At 25 or below it is set to 10; for example, 60
                            // becomes 35, then 10.
                            if (mScreenBrightness > 25) {
                                mScreenBrightness -= 25
                            } else {
                                mScreenBrightness = 10
                            }
                            setWindowBrightness(mScreenBrightness)//设置当前activity的亮度
                        }
                        else -> {
                            // Unknown own-host paths return false, so the WebView loads them
                            // itself.
                            return false
                        }
                    }
                    return true
                } else if (path.authority!!.contains("oss.statutes-portal.example") or path.authority!!.contains(
                        "oss.statutes-portal-cn.example"
                    )
                ) {
                    // Only the path is kept. The queryConfig result continues the flow in the
                    // configList observer.
                    previewPath = path.path
                    mViewModel.queryConfig()
                    return true
                }
            }
            // Any other link on another host or scheme gets AgentWeb's default handling.
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Runs for every page start, including redirects from the rewrites above, so favourite
        // state follows the page now shown. For example, /app/law/42 sets mType 1 and mId "42".
        // The "law" test comes before "case" and "eassy". Paths matching none of the three, such
        // as dynamic/<id>, keep the previous type and id.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtil.i("url---$url")


            val path = Uri.parse(url)

            if (path.scheme == "http" || path.scheme == "https") {
                if (path.authority == getAuthority()) {
                    LogUtil.i("${path.path}")
                    if (path.path!!.contains("law")) {
                        mType = 1
                        mId = path.path!!.substring(path.path!!.lastIndexOf("/") + 1)
                    } else if (path.path!!.contains("case")) {
                        mType = 3
                        mId = path.path!!.substring(path.path!!.lastIndexOf("/") + 1)
                    } else if (path.path!!.contains("eassy")) {
                        mType = 2
                        mId = path.path!!.substring(path.path!!.lastIndexOf("/") + 1)
                    }

                    // Source type 2 uses the full-series favourite endpoints, and every other
                    // source uses the regular ones. The favourite button below follows the same
                    // rule.
                    if (mSourceType != 2) {
                        mViewModel.checkFavorites(mId, mType)
                    } else {
                        mViewModel.fullCheckFavorites(mId, mType)
                    }
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Only article pages fetch detail, and the articleDetail observer stores the price
            // from it. toInt() throws if mId is not numeric.
            if (mType == 2) {
                mViewModel.getArticleDetail(mId.toInt())
            }
        }

        // Returns an empty string when the base URL has no authority, and then no link matches as
        // the own host.
        fun getAuthority(): String {
            return Uri.parse(CommonUtil.getBaseUrl()).authority ?: ""
        }
    }

    private fun initAgentWeb() {
        // The WebView fills webContent with MATCH_PARENT (-1) in both directions, and go() starts
        // loading getLoadUrl(). The settings below are applied after that call.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.webContent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(mWebViewClient)
            .createAgentWeb()
            .ready()
            .go(getLoadUrl())

        val webView = mAgentWeb.webCreator.webView
        val webSettings: WebSettings = webView.settings
        webView.requestFocusFromTouch()
        // Required for the H5 pages, which drive the native routes handled in
        // shouldOverrideUrlLoading.
        webSettings.javaScriptEnabled = true //允许js代码
        webSettings.setSupportZoom(true) //允许SurportZoom
        webSettings.builtInZoomControls = true //设置显示zoom按钮
        webSettings.displayZoomControls = true
        webSettings.useWideViewPort = false //将图片调整合适的大小
        webSettings.loadWithOverviewMode = false //自适应屏幕
    }

    /**
     * 默认链接
     *
     * type (1法条; 2文章; 3案例)
     *
     * sourceType (1 加载 dynamic 页面; 其他加载 app 页面并带 token)
     */
    private fun getLoadUrl(): String {
        // Example for mSourceType 0, mType 1, mId "42" and mParagraphId 7: base +
        // "app/law/42?token=<token>#7". In the dynamic branch, every known type uses the same
        // "dynamic/" path, and an unknown type yields an empty string.
        var url = ""

        if (mSourceType == 1) {
            url = when (mType) {
                //法条、文章
                1, 2 -> {
                    CommonUtil.getBaseUrl() + "dynamic/" + mId
                }
                //案例
                3 -> {
                    CommonUtil.getBaseUrl() + "dynamic/" + mId
                }
                else -> {
                    ""
                }
            }
        } else {
            // An unknown type yields the literal text "null" as the URL.
            url = when (mType) {
                //法条、文章
                1 -> {
                    CommonUtil.getBaseUrl() + "app/law/" + mId + "?token=" + SpUtil.getString("token")
                }
                2 -> {
                    CommonUtil.getBaseUrl() + "app/article/" + mId + "?token=" + SpUtil.getString("token")
                }
                //案例
                3 -> {
                    CommonUtil.getBaseUrl() + "app/case/" + mId + "?token=" + SpUtil.getString("token")
                }
                else -> {
                    "null"
                }
            }
            //法条锚点
            if (mParagraphId != 0) {
                // The anchor is added after the token query, so the page scrolls to that
                // paragraph.
                url += ("#" + mParagraphId)
            }
        }

        return url
    }

    override fun setListener() {
        super.setListener()

        // Goes back in the web history first, and leaves the screen only when there is no page to
        // go back to.
        mBinding.toolbarSearch.setNavigationOnClickListener {
            if (!mAgentWeb.back()) {
                super.onBackPressed()
            }
        }

        // A null favoriteAdded, meaning the check has not returned yet, ignores the click. Removal
        // dereferences favoriteId, so a prior check or add must have filled it.
        mBinding.ivCollect.setOnClickListener {
            val isChecked = mViewModel.favoriteAdded.value
            isChecked?.let {
                if (it) {//已收藏
                    //取消收藏
                    if (mSourceType != 2) {
                        mViewModel.deleteFavorites(mViewModel.favoriteId.value!!)
                    } else {
                        mViewModel.fullDeleteFavorites(mViewModel.favoriteId.value!!)
                    }
                    mBinding.ivCollect.setImageResource(R.mipmap.ic_collection_checked)
                } else {//未收藏
                    if (mSourceType != 2) {
                        mViewModel.favorites(mId, mType)
                    } else {
                        mViewModel.fullFavorites(mId, mType)
                    }
                    mBinding.ivCollect.setImageResource(R.mipmap.ic_collection_normal)
                    //用户行为轨迹-收藏
                    when (mType) {
                        1 -> {
                            mViewModel.saveTrajectory(4, detail = mId)
                        }
                        2 -> {
                            mViewModel.saveTrajectory(2017, detail = mId)
                        }
                        3 -> {
                            mViewModel.saveTrajectory(1033, detail = mId)
                        }
                    }
                }

                // The flag is flipped at once, without waiting for the request. The favoriteAdded
                // observer then redraws the icon from the new value.
                mViewModel.favoriteAdded.value = !it
            }
        }

        mBinding.ivShare.setOnClickListener {

            //用户行为轨迹-分享
            when (mType) {
                1 -> {
                    mViewModel.saveTrajectory(29, detail = mId)
                }
                2 -> {
                    mViewModel.saveTrajectory(2018, detail = mId)
                }
                3 -> {
                    mViewModel.saveTrajectory(1028, detail = mId)
                }
            }

            mViewModel.shareInfo(mType, mId)
            // The shareInfo observer fills the payload asynchronously. share2wx sends whatever
            // title, subtitle and URL are present when the user picks an option.
            ShareDialog(this) { type ->
                regToWx()
                when (type) {
                    "circle" -> {
                        share2wx(1)//分享到朋友圈
                    }
                    "friends" -> {
                        share2wx(0)//分享到好友
                    }
                    "service" -> {
                        ActivityUtil.start(HelperActivity::class.java)
                    }
                }
            }.show()
        }
    }

    override fun observe() {
        super.observe()

        mViewModel.favoriteAdded.observe(this) {
            mBinding.ivCollect.setImageResource(if (it) R.mipmap.ic_collection_checked else R.mipmap.ic_collection_normal)
        }
        // -1 marks a failed add. Any other value, including null, shows the success toast.
        mViewModel.responseId.observe(this) { response ->
            //-1 表示失败
            if (response == null || response != -1) {
                ToastUtil.show("收藏成功")
            }
        }
        mViewModel.deleteState.observe(this) {
            // A deleteState of 0 means the removal succeeded.
            if (it != null && it == 0) {
                ToastUtil.show("取消收藏")
            }
        }
        mViewModel.articleDetail.observe(this) {
            // Stores the price that ReadTipDialog shows for /buy/vip links.
            mPrice = it.price
            it.ruleType
        }
        mViewModel.audioUrl.observe(this) { audioUrl ->
            if (audioUrl != null) {
                LogUtil.i("播放地址：$audioUrl")
                mBinding.llAudio.visibility = View.VISIBLE
                mBinding.llAudio.setOnClickListener {

                }
                audioPrepare(audioUrl)
            }
        }
        mViewModel.shareInfo.observe(this) {
            mTitle = it.title
            mSubTitle = it.subTitle
            mUrl = it.url
        }

        mViewModel.downloadFile.observe(this) { response ->
            val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(System.currentTimeMillis())
            val saveFile = saveFile(getFileDir() + File.separator + currentTime + ".pdf", response!!)
            // saveFile always returns the File object. A failed write deletes the file, so
            // exists() is what tells success from failure.
            if (saveFile != null && saveFile.exists()) {
                LogUtil.i("success" + response.contentLength() + saveFile.path)

                startActivity(
                    Intent(
                        this@DetailActivity,
                        PreviewActivity::class.java
                    ).putExtra("uri", saveFile.path)
                )
            } else {
                LogUtil.i("error" + response.contentLength())
            }
        }

        mViewModel.fileSign.observe(this) {
            // Opens the signed file URL in WebActivity with request code 1002.
            WebActivity.launch(this, it!!, mTitle, 1002)
        }

        // Only type "3" entries count. Their value is JSON with an integer "num" and a string
        // "msg", and the casts throw if the types differ. If the stored previewTipNum is below
        // num, a tip dialog is shown and only "continue" previews. Otherwise the preview starts
        // directly.
        mViewModel.configList.observe(this) { list ->
            for (config in list!!) {
                if (config.type == "3") {
                    val jsonObject = JSONObject(config.value)
                    val num = jsonObject.get("num") as Int
                    val msg = jsonObject.get("msg") as String
                    LogUtil.i("$num...$msg")
                    val previewTipNum = SpUtil.getInt("previewTipNum", 0)
                    if (previewTipNum < num) {
                        PreviewTipDialog(msg) { type ->
                            if (type == "continue") {
                                previewPath?.let {
                                    //预览文件
                                    mViewModel.getFileSign(it.substring(1))
                                }
                            }
                        }.show(supportFragmentManager, "PreviewTipDialog")
                    } else {
                        previewPath?.let {
                            //预览文件
                            mViewModel.getFileSign(it.substring(1))
                        }
                    }
                }
            }
        }
    }


    private fun audioPrepare(path: String) {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(path)
        // prepareAsync returns at once. The field is assigned before initMediaPlayerListener,
        // which attaches its listeners through mMediaPlayer.
        mediaPlayer.prepareAsync()
        mediaPlayer.isLooping = false
        mPrepared = false
        mMediaPlayer = mediaPlayer
        initMediaPlayerListener()
    }

    private fun initMediaPlayerListener() {
        mMediaPlayer?.setOnBufferingUpdateListener { mp, percent ->
            LogUtil.i("缓冲进度" + "$percent" + "%")
        }
        mMediaPlayer?.setOnPreparedListener {
            LogUtil.i("准备完成")
            // From here on audioStart may play. The seek bar range is set to the duration in
            // milliseconds, so its progress values are playback positions.
            mPrepared = true
            val duration = mMediaPlayer?.duration
            val position = mMediaPlayer?.currentPosition
            LogUtil.i("当前位置" + "$position" + "/" + "时长" + "$duration")
            mBinding.tvCurrentPosition.text = formatDuration(position!!)
            mBinding.tvDuration.text = formatDuration(duration!!)
            mBinding.seekBar.max = duration
        }
        mMediaPlayer?.setOnCompletionListener {
            LogUtil.i("播放完毕")
            // The timer is stopped first, so progress stops updating, and then the icon is reset
            // to the play image.
            cancelTimer()
            updatePlayState()
        }
        mMediaPlayer?.setOnErrorListener { mp, what, extra ->
            LogUtil.i("播放错误")
            // Returning true marks the error as handled, which under MediaPlayer's contract keeps
            // the completion listener from being called.
            true
        }
        mMediaPlayer?.setOnSeekCompleteListener {
            LogUtil.i("定位完成")
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fires for both timer updates and user drags, so the position label follows the
                // bar in either case.
                mBinding.tvCurrentPosition.text = formatDuration(seekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only when the drag ends, so intermediate drag positions move the label but
                // not playback.
                mMediaPlayer?.seekTo(seekBar!!.progress)
                mBinding.tvCurrentPosition.text = formatDuration(seekBar!!.progress)
            }
        })

        //播放按钮
        mBinding.ivPlay.setOnClickListener {
            audioToggle()
        }
    }

    private fun audioStart() {
        // Starts only when prepared and not already playing, so a second Timer is never created
        // over a running one.
        if (mPrepared && mMediaPlayer?.isPlaying == false) {
            mMediaPlayer?.start()
            startTimer()
            updatePlayState()
        }
    }

    private fun audioPause() {
        // Does nothing when the player is not playing. Cancelling the timer freezes the bar at the
        // paused position.
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.pause()
            cancelTimer()
            updatePlayState()
        }
    }

    private fun audioToggle() {
        // Before audioPrepare there is no player, so the button does nothing.
        mMediaPlayer?.let {
            if (it.isPlaying) {
                audioPause()
            } else {
                audioStart()
            }
        }
    }

    private fun updatePlayState() {
        mMediaPlayer?.let {
            if (it.isPlaying) {
                mBinding.ivPlay.setImageResource(R.mipmap.ic_play_pause)
            } else {
                mBinding.ivPlay.setImageResource(R.mipmap.ic_play_start)
            }
        }
    }

    private fun formatDuration(duration: Int): String {
        // Example: 125000 ms is 125 s, giving "02:05". Minutes are not capped at 60, so 3700000 ms
        // gives "61:40".
        val totalSeconds = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        val sMinutes = if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        val sSeconds = if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }

        return "$sMinutes:$sSeconds"
    }

    private fun startTimer() {
        // Starts immediately and fires every 200 ms on the Timer's own thread, copying the
        // playback position into the seek bar.
        mTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    //更新进度条
                    mBinding.seekBar.progress = mMediaPlayer!!.currentPosition
                }
            }, 0, 200)
        }
    }

    private fun cancelTimer() {
        // Safe to call repeatedly, because the null check and reset make later calls no-ops.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    // 获得系统亮度
    private fun getScreenBrightness(): Int {
        return try {
            // The system setting is on the 0..255 scale. A missing setting falls back to 0.
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 设置当前activity的window亮度
     *
     * @param value （亮度越大，值越大，最大为255）
     */
    fun setWindowBrightness(value: Int) {
        val window: Window = window
        val lp: WindowManager.LayoutParams = window.attributes
        // Converts to the 0..1 fraction the window expects, so 255 becomes 1.0 and 128 about
        // 0.502. Only this activity's window changes, not the system setting.
        lp.screenBrightness = value / 255f
        window.attributes = lp
    }

    override fun onBackPressed() {
        // The system back key navigates web history before leaving, the same as the toolbar
        // navigation.
        if (!mAgentWeb.back()) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb consumes the key first, mainly back, and only unhandled keys reach the
        // activity.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Forwards the lifecycle so AgentWeb can pause and resume the WebView along with the
        // activity.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }


    override fun onDestroy() {
        // The WebView is torn down first. The timer is then cancelled before the player is
        // released, so the progress task stops reading the player before it is freed.
        mAgentWeb.webLifeCycle.onDestroy()
        mAgentWeb.webCreator.webView.destroy()
        super.onDestroy()

        cancelTimer()
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    /**
     * 把该应用注册到微信
     */
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例，APP_ID 是应用的id。
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)

        // Registers the app id with WeChat. It runs before every share, and share2wx relies on
        // iwxapi having been set here.
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    /**
     * 分享到微信的具体实现方法
     *
     * @param flag 区别是分享到朋友圈还是聊天
     */
    private fun share2wx(flag: Int) {
        // Stops with a toast if WeChat is not installed. Otherwise it sends a web-page message
        // with mUrl, mTitle and mSubTitle and a logo thumbnail. flag selects the WeChat scene.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.show("您的设备没有安装微信")
            return
        }
        // 1.初始化网页数据
        //通过WXWebpageObject对象，来存放网页的URL信息
        val webpage = WXWebpageObject().apply {
            webpageUrl = mUrl
        }

        // 2.同过上面的网页信息来初始化WXMediaMessage，并 且配置标题，描述，缩略图
        val msg = WXMediaMessage(webpage).apply {
            title = mTitle
            description = mSubTitle
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
            thumbData = WxUtil.bmpToByteArray(bitmap!!, true)
        }

        // 3.封装SendMessageToWX对象
        val req = SendMessageToWX.Req().apply {
            // WxUtil builds the transaction string from the "webpage" label.
            transaction = WxUtil.buildTransaction("webpage")
            message = msg
            scene = flag
        }

        // 4.通过发送消息的方法来实现
        iwxapi.sendReq(req)
    }

    /**
     * 获取pdf保存路径
     */
    private fun getFileDir(): String {
        // Points to the app-specific external Documents directory plus "pdf", which is created
        // when missing.
        return mkdirs(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.path + File.separator + "pdf")
    }

    /**
     * 根据路径创建文件夹并返回路径
     *
     * @param dir 文件地址
     * @return 返回地址
     */
    private fun mkdirs(dir: String): String {
        // The result of mkdirs() is ignored, and the path is returned either way.
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs() // 创建文件夹
        }
        return dir
    }

    /**
     * 写入文件
     *
     * @param fileUrl      文件保存位置
     * @param responseBody 请求返回数据
     * @return 返回数据
     */
    private fun saveFile(fileUrl: String, responseBody: ResponseBody): File? {
        // Copies the body to the file in 4096-byte chunks. Any exception deletes the partial file.
        // Each stream is closed in its own try, so one failed close does not skip the other. The
        // File is returned even after a failure.
        var `is`: InputStream? = null
        var fos: OutputStream? = null
        val byteData = ByteArray(4096)
        val file = File(fileUrl)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            `is` = responseBody.byteStream()
            fos = FileOutputStream(file)
            while (true) {
                val read = `is`.read(byteData)
                // read() returns -1 at the end of the stream. Every other value is the number of
                // bytes just filled in byteData.
                if (read != -1) {
                    fos.write(byteData, 0, read)
                } else {
                    break
                }
            }
            fos.flush()
        } catch (exception: Exception) {
            exception.printStackTrace()
            file.delete()
        }
        try {
            `is`?.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        try {
            fos?.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload happens only when the returned result code equals REQUEST_CODE (1001); the
        // request code itself is not checked.
        if (REQUEST_CODE == resultCode) {
            mAgentWeb.webCreator.webView.reload()
        }
    }
}
