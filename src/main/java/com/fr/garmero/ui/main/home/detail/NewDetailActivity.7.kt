package com.fr.garmero.ui.main.home.detail

import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fr.garmero.data.bean.ArticleCommentListRespBean
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.ui.activity.FeedBackProblemActivity
import com.fr.garmero.ui.dialog.DetailBasicInfoDialog
import com.fr.garmero.ui.dialog.DownloadDialog
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.setOnclickNoRepeat
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import per.goweii.layer.design.material.MaterialPopupLayer

/**
 * 法律详情页
 */
@AndroidEntryPoint
class NewDetailActivity :
    BaseTitleActivity<ActivityDetailNewBinding, DetailViewModel>() {

    lateinit var mId: String
    lateinit var mTitle: String

    var mType: Int = 0
    var mIsStatuteRelation = false
    val detailViewModel: DetailInfoViewModel by viewModels()
    private var menuParagraphId: Int = 0
    private var caseClassLayer: MaterialPopupLayer? = null//案由分类Layer
    private var caseReviewLayer: MaterialPopupLayer? = null//案由要件审查Layer
    private var caseBottomRvListAboutLayer: MaterialPopupLayer? = null//底部关联法律、相关案例Layer
    var webView: WebView? = null
    var enactUnit: String = ""   //制定单位
    var publishDate: String = ""  //发布日期
    var effectiveDate: String = ""  //生效日期
    var effective: String = ""//有效性
    var lawHierarchy: String = ""  //法律层级
    private var isDetailMenuOpen: Boolean = false   //目录菜单框是否打开
    private var isAboutLawOpen: Boolean = false     //关联法律框是否打开
    var mSourceType = -1
    var mIsAllowDownload = true//是否有下载权限
    private var screenshotImgPath = ""//反馈的图片
    //底部关联法律按钮:0关联法律，1相关案例
    var isBottomRvListAboutShowType = -1

    var mArticleCommentListRespBean: ArticleCommentListRespBean? = null

    override fun setListener() {
        super.setListener()
        //返回按钮
        mBinding.flBack.setOnClickListener {
            //返回
            onBackPressed()
        }

        //抬头title
        mBinding.tvTitle.setOnClickListener {
            //返回
            onBackPressed()
        }

        //关闭问题反馈
        mBinding.ivFeedbackClose.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
        }

        //去反馈
        mBinding.clGoFeedBack.setOnclickNoRepeat {
            mBinding.flFeedback.visibility = View.GONE
            FeedBackProblemActivity.newInstance(this, screenshotImgPath)
        }

        //基本信息
        mBinding.ivBasicInfo.setOnClickListener {
            // Only mSourceType 1 maps to "1". Every other value, including the default -1, maps to
            // "0".
            val type = if (mSourceType == 1) "1" else "0"
            DetailBasicInfoDialog.newInstance(
                mId,
                type,
                enactUnit,
                publishDate,
                effectiveDate,
                effective,
                lawHierarchy
            ).show(supportFragmentManager, "DetailBasicInfoDialog")
        }

        //打开菜单视图
        mBinding.ivMenu.setOnClickListener {
            openMenuPop()
        }

        //透明遮罩层点击
        mBinding.shadowView.setOnClickListener {
            // The mask tap closes both panels but clears only the related-law selection.
            closeDetailMenuWindow()
            endExitAboutLaw()
            mBinding.ivLawAbout.isSelected = false
            mBinding.tvLawAbout.isSelected = false
        }

        //目录
        mBinding.clLawDirectory.setOnClickListener {
            // This is pushed on every tap, whether the menu is being opened or closed.
            detailViewModel.selectParagraph.value = menuParagraphId
            if (isDetailMenuOpen) {
                closeDetailMenuWindow()
                mBinding.ivLawDirectory.isSelected = false
                mBinding.tvLawDirectory.isSelected = false
            } else {
                showDetailPopWindow()
                setSelectedState(mBinding.clLawDirectory)
            }

            //是否已开启关联法律
            if (isAboutLawOpen) {
                endExitAboutLaw()
                // Set after endExitAboutLaw so the mask is visible while the directory menu stays
                // up, whatever that call left it as.
                mBinding.shadowView.visibility = View.VISIBLE
            }
        }

        //关联法律弹窗
        mBinding.clLawAbout.setOnClickListener {
            //目录菜单是否已打开
            if (isDetailMenuOpen) {
                closeDetailMenuWindow()
            }

            // The panel's real visibility decides the toggle here, not isAboutLawOpen.
            if (mBinding.clAboutLawInfo.visibility == View.VISIBLE) {
                // 关闭关联法律弹窗
                endExitAboutLaw()
                mBinding.ivLawAbout.isSelected = false
                mBinding.tvLawAbout.isSelected = false
            } else {
                //关联法律弹窗展开
                startEnterLaw()
                setSelectedState(mBinding.clLawAbout)
            }
        }

        //关联法律打开
        mBinding.clLawAssociated.setOnClickListener {
            //目录菜单是否已打开
            if (isDetailMenuOpen) {
                closeDetailMenuWindow()
            }
            if (isAboutLawOpen) {
                endExitAboutLaw()
            }
            // Set before getLoadUrl() builds the URL, so the reload uses the related-content
            // state.
            mIsStatuteRelation = true//关联内容
            webView?.loadUrl(getLoadUrl())
            mBinding.ivLawDirectory.isSelected = false
            mBinding.tvLawDirectory.isSelected = false
            mBinding.ivLawAbout.isSelected = false
            mBinding.tvLawAbout.isSelected = false
        }
        //案例分类
        mBinding.clLawCaseClass.setOnClickListener {
            if (caseClassLayer?.isShown == true) {
                caseClassLayer?.dismiss()
                mBinding.ivLawCaseClass.isSelected = false
                mBinding.tvLawCaseClass.isSelected = false
            } else {
                showCaseClassLayerDialog()
                setCaseSelectedState(mBinding.clLawCaseClass)
            }
        }
        //案由要件审查
        mBinding.clLawCaseReview.setOnClickListener {
            if (caseReviewLayer?.isShown == true) {
                caseReviewLayer?.dismiss()
                mBinding.ivLawCaseReview.isSelected = false
                mBinding.tvLawCaseReview.isSelected = false
            } else {
                showCaseReviewLayerDialog()
                setCaseSelectedState(mBinding.clLawCaseReview)
            }
        }
        //关联法律
        mBinding.clLawBasis.setOnClickListener {
            // Both bottom buttons share one layer. A tap closes it only when it is showing this
            // button's list (0). Otherwise data for type "0" is requested again.
            if (isBottomRvListAboutShowType == 0 && caseBottomRvListAboutLayer?.isShown == true) {
                caseBottomRvListAboutLayer?.dismiss()
                mBinding.ivLawBasis.isSelected = false
                mBinding.tvLawBasis.isSelected = false
            } else {
                mViewModel.getCaseRelatedAdapterData("0")
                setCaseSelectedState(mBinding.clLawBasis)
            }
        }
        //相关案例
        mBinding.clLawRelatedCases.setOnClickListener {
            // Same shared-layer rule as the related-law button, using list type 1.
            if (isBottomRvListAboutShowType == 1 && caseBottomRvListAboutLayer?.isShown == true) {
                caseBottomRvListAboutLayer?.dismiss()
                mBinding.ivLawRelatedCases.isSelected = false
                mBinding.tvLawRelatedCases.isSelected = false
            } else {
                mViewModel.getCaseRelatedAdapterData("1")
                setCaseSelectedState(mBinding.clLawRelatedCases)
            }
        }
        //下载
        mBinding.clLawDownload.setOnClickListener {
            // On API 33 and above the READ_MEDIA_* permissions are requested. Below 33 the legacy
            // external storage pair is requested.
            CommonUtil.initPermission(
                this,
                if (Build.VERSION.SDK_INT >= 33)
                    listOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_AUDIO"
                    )
                else listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ),
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                "您需要去设置当中同意权限，未开启的话，将导致下载等功能无法使用，下次需要开启时，请手动在设置开启，此处将不再提醒。",
                {
                    // This runs only after the storage permissions are granted. A user without
                    // download rights still sees the permission request first, then gets this
                    // toast.
                    if (!mIsAllowDownload) {
                        ToastUtil.show("您没有下载权限！")
                        return@initPermission
                    }
                    // mSourceType is checked before mType, so any source type 0–2 wins. With
                    // mSourceType at -1 (the default) and mType 3 the type is "4". If neither
                    // matches, it is "0".
                    val type = if (mSourceType == 0) "1" else if (mSourceType == 1) "2" else if (mSourceType == 2) "3" else if (mType == 3) "4" else if (mType == 4) "5" else "0"
                    DownloadDialog.newInstance(mId, mTitle, type).show(
                        supportFragmentManager, "DownloadDialog"
                    )
                }, {
                    ToastUtil.show("您没有授予下载相关权限！无法使用此功能")
                })
        }
        //收藏
        mBinding.clLawCollect.setOnClickListener {
            // Launched in lifecycleScope, so the collect change is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                changeLawCollectState(this@NewDetailActivity)
            }
        }

        //法条解读收藏
        mBinding.flOriginalInterpretationCollect.setOnClickListener {
            lifecycleScope.launch {
                changeInterpretationCollectState(this@NewDetailActivity)
            }
        }

        //法条解读评论
        mBinding.flOriginalInterpretationComment.setOnclickNoRepeat {
            // A null bean or a total of 0 falls through to the comment input dialog.
            if (mArticleCommentListRespBean != null) {
                if (mArticleCommentListRespBean!!.total > 0) {
                    //默认显示法条解读评论列表
                    showCommentContentDialog()
                    return@setOnclickNoRepeat
                }
            }
            //为空默认弹出评论框
            showCommentInputDialog()
        }

        //原文解读关联法律
        mBinding.flAboutLaw.setOnclickNoRepeat {
            // mId must be a decimal integer string, or toInt() throws NumberFormatException.
            mViewModel.getArticleAboutStatutes(mId.toInt())
        }

        //原文解读推荐解读
        mBinding.flRecommendedInterpretation.setOnclickNoRepeat {
            // Same rule: mId must parse as Int.
            mViewModel.getArticleRecommends(mId.toInt())
        }
    }

    companion object

}
