package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fr.garmero.R
import com.fr.garmero.base.BaseActivity
import com.fr.garmero.data.bean.CaseRelatedAdapterBean
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.ui.view.RoundedCornersTransform
import com.fr.garmero.util.FileUtil
import com.google.gson.Gson
import com.yechaoa.yutilskt.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewContentActivity :BaseActivity<ActivityNewDetailContentBinding, DetailViewModel>() {

    internal lateinit var mId: String
    internal var mType = 0
    private var mIsStatuteRelation = false

    private lateinit var mTitle: String
    var misFromPoint = false
    /**
     * -1 means updateContainType has not run yet.
     */
    internal var mSourceType = -1
    private var screenshotImgPath = ""


    //更新页面内容
    internal fun updateContainType(type: Int) {
        // The whole update runs in a coroutine on lifecycleScope, so it is cancelled if the
        // activity is destroyed before it finishes.
        lifecycleScope.launch {
            mSourceType = type
            when (type) {
                0 -> { //法规
                    updateCommonViewSetFromSource(false, true, true, false)
                    detailInfoViewModel.queryBasicInfo(mId, misFromPoint)
                    detailInfoViewModel.checkDetailFavorites(1, mId)
                }

                1, 6 -> { //监管动态
                    detailInfoViewModel.queryDynamicBasicInfo(mId, misFromPoint)
                    updateCommonViewSetFromSource(false, true, true, false)
                    detailInfoViewModel.checkDetailFavorites(8, mId)

                }

                2 -> {
                    updateCommonViewSetFromSource(false, true, true, false)
                    detailInfoViewModel.queryFullBasicInfo(mId, misFromPoint)
                    // Types 2 and 4 use fullCheckDetailFavorites, while the others use
                    // checkDetailFavorites. The first argument is the favorites category passed
                    // through.
                    detailInfoViewModel.fullCheckDetailFavorites(
                        1, mId
                    )

                }

                3 -> {
                    updateCommonViewSetFromSource(false, true, false, true)
                    // The law-associated entry is hidden for types 3, 4 and 5.
                    mDetailBottomViewModel.setLawAssociatedShowState(false)
                    detailInfoViewModel.checkDetailFavorites(
                        3, mId
                    )

                }

                4 -> {
                    updateCommonViewSetFromSource(false, true, false, true)
                    mDetailBottomViewModel.setLawAssociatedShowState(false)
                    detailInfoViewModel.fullCheckDetailFavorites(
                        4, mId
                    )
                }

                5 -> { //原创
                    mDetailBottomViewModel.setLawAssociatedShowState(false)
                    updateCommonViewSetFromSource(false, true, false, false, true)
                    detailInfoViewModel.checkDetailFavorites(
                        2, mId
                    )
                }

                13 -> {
                    updateCommonViewSetFromSource(true, false, false, false)
                }

            }

            // The bottom view model gets the source type, id and type only after the branch has
            // run. This applies to every type, including types that match no branch.
            mDetailBottomViewModel.setSourceTypeFlow(mSourceType)
            mDetailBottomViewModel.setIdFlow(mId)
            mDetailBottomViewModel.setTypeFlow(mType)
            // initBaseView runs last and reads mSourceType, so its settings override those made in
            // the branch above. For type 5, updateCommonViewSetFromSource sets the default state
            // to true, and initBaseView then sets it back to false.
            initBaseView()
        }
    }

    /**
     * When isCaseBootomMenu is true (types 3 and 4), initAboutLaw and setBottomInfo are skipped.
     * downLoadShow is true only for type 5, so the download icon stays hidden for all other types.
     */
    private fun updateCommonViewSetFromSource(
        statuteRelation: Boolean, sourceTypeDefaultShowState: Boolean, basicInfoShow: Boolean,
        isCaseBootomMenu: Boolean, downLoadShow: Boolean = false
    ) {
        mIsStatuteRelation = statuteRelation
        // This value can be overwritten by initBaseView when updateContainType completes.
        mDetailBottomViewModel.setDefaultShowState(sourceTypeDefaultShowState)
        mBinding.ivBasicInfo.visibility = if (basicInfoShow) View.VISIBLE else View.GONE
        mBinding.ivDownLoad.visibility = if (downLoadShow) View.VISIBLE else View.GONE
        //限定条件
        if (!isCaseBootomMenu) {
            initAboutLaw()
            setBottomInfo()
        }
    }

    /**
     * super runs first so the base listeners stay in place before the comment listener is added.
     */
    override fun setListener() {
        super.setListener()
        commentListener()
    }

    private fun initBaseView() {
        // Type 6 shares the loading branch with type 1 in updateContainType, but it has no case
        // here, so it falls through to else.
        when (mSourceType) {
            0 -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("金融法规")
                mDetailBottomViewModel.setLawMenuShowState(true)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
            }

            1 -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("监管动态")
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
            }

            2 -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("全法规库")
                mDetailBottomViewModel.setLawMenuShowState(true)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
            }

            // updateCommonViewSetFromSource has already hidden the basic-info icon for type 13.
            // Both icons are set to GONE again here so this branch is enough on its own.
            13 -> {
                setTitle("关联图谱")
                mDetailBottomViewModel.setDefaultShowState(false)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
                mBinding.ivBasicInfo.visibility = View.GONE
                mBinding.ivDownLoad.visibility = View.GONE
            }

            5 -> { //原创
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
                mDetailBottomViewModel.setDefaultShowState(false)
                mDetailBottomViewModel.setOriginalInterpretationShowState(true)
                setTitle("原创解读")
            }

            3, 4 -> {
                mDetailBottomViewModel.setLawMenuShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(true)
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                setTitle("处罚案例")
            }

            else -> {
                mDetailBottomViewModel.setDefaultShowState(true)
                mDetailBottomViewModel.setOriginalInterpretationShowState(false)
                mDetailBottomViewModel.setLawCaseMenuShowState(false)
                setTitle(mTitle)
            }
        }

    }


    // A non-empty mTitle takes precedence over the given fallback title
    private fun setTitle(title: String) {
        mBinding.tvTitle.text =
            if (::mTitle.isInitialized && mTitle.isNotEmpty()) mTitle else title
    }

    //跳转处罚案例页面
    private fun startRelatedCasesPage(
        position: Int, caseRelatedAdapterBean: CaseRelatedAdapterBean
    ) {
        // This opens a new instance of this same activity with type 3, and no source_type extra is
        // set.
        val intent = Intent(this, NewContentActivity::class.java)
        mViewModel.saveTrajectory(
            11007,
            infoId = caseRelatedDialogAdapter.data[position].id,
            typeTag = Gson().toJson(caseRelatedDialogAdapter.data[position])
        )
        intent.putExtra("title", caseRelatedAdapterBean.title)
        intent.putExtra("id", caseRelatedAdapterBean.id)
        intent.putExtra("type", 3)
        startActivity(intent)
    }

    private fun startLegalBasisPage(
        position: Int, caseRelatedAdapterBean: CaseRelatedAdapterBean
    ) {
        mViewModel.saveTrajectory(
            11006,
            infoId = caseRelatedDialogAdapter.data[position].id,
            typeTag = Gson().toJson(caseRelatedDialogAdapter.data[position])
        )
        // This reopens this activity with type 1 and source_type 0.
        val intent = Intent(this, NewContentActivity::class.java)
        intent.putExtra("id", caseRelatedAdapterBean.id)
        intent.putExtra("title", caseRelatedAdapterBean.title)
        intent.putExtra("type", 1)
        intent.putExtra("source_type", 0)
        startActivity(intent)
    }

    private fun screenshotOnDataChange(uri: Uri) {
        var signatureUrl: String? = null
        val path = FileUtil.getFilePathFromContentUri(uri, contentResolver)
        val file = File(path)
        LogUtil.i("图片地址:${path} 图片:${file}")
        val transform = RoundedCornersTransform(
            this, resources.getDimension(R.dimen.dp_4), true, true, false, false
        )
        // The feedback panel and the preview are shown before the signature request and the upload
        // begin.
        mBinding.flFeedback.visibility = View.VISIBLE
        screenshotImgPath = path
        Glide.with(this).load(path).apply(RequestOptions().transform(transform)).into(mBinding.ivImage)
        mViewModel.getOSSSignature()
        // Upload and report run as two sibling coroutines, so neither waits for the other. Both
        // are cancelled together with the activity.
        lifecycleScope.launch {
            launch {
                uploadScreenshot(file, signatureUrl)
            }
            launch {
                reportScreenshot()
            }
        }
    }


    internal fun setOriginalInterpretationBottomRight(originalInterpretationVipType: String) {
        // Only "register" and "verified" hide the like state. Any other value, including an empty
        // string, shows it. The VIP state is always false.
        if (originalInterpretationVipType == "register" || originalInterpretationVipType == "verified") {
            mDetailBottomViewModel.setOriginalInterpretationLikeState(false)
            mDetailBottomViewModel.setOriginalInterpretationVipState(false)
        } else {
            mDetailBottomViewModel.setOriginalInterpretationLikeState(true)
            mDetailBottomViewModel.setOriginalInterpretationVipState(false)
        }
    }

}
