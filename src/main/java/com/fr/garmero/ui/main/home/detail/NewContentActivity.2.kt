package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.lifecycleScope
import com.fr.garmero.databinding.ActivityNewDetailContentBinding
import com.fr.garmero.util.ScreenshotDetector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewContentActivity :
    NoStatuteViewBaseActivity<ActivityNewDetailContentBinding, DetailViewModel>() {
    /**
     * Must be assigned before initBottomData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mId: String

    var misFromPoint: Boolean = false

    private var screenshotDetector: ScreenshotDetector? = null

    var mSourceType = -1

    /*
     * @description 初始化底部 查询数据
     */
    private fun initBottomData() {
        // Only source types 0 to 5 trigger a query; -1 or any other value loads nothing.
        when (mSourceType) {
            0 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.queryBasicInfo(mId, misFromPoint = misFromPoint)
                }
            }

            1 -> {
                lifecycleScope.launch {
                    //动态挂件库内容基础接口
                    if (!mIsStatuteRelation) {
                        detailInfoViewModel.queryDynamicBasicInfo(mId, misFromPoint = misFromPoint)
                    }
                    //观察动态挂件库内容基础接口
                    detailInfoViewModel.dynamicBasicInfoList.collect(
                        DynamicBasicInfoCollector(
                            this@NewContentActivity
                        )
                    )
                }
            }

            2 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.queryFullBasicInfo(mId, misFromPoint = misFromPoint)
                }
            }

            3 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.getCaseInfo(
                        mId,
                        1,
                        misFromPoint = misFromPoint,
                    )
                    mViewModel.getCaseRelationCasus(mId, 1)
                    mViewModel.getCaseRelatedStatute(mId)
                }
            }

            4 -> {
                lifecycleScope.launch {
                    detailInfoViewModel.getCaseInfo(
                        mId,
                        2,
                        misFromPoint = misFromPoint,
                    )
                }
            }

            5 -> {
                // Type 5 needs mId to be a decimal integer string; toInt() throws
                // NumberFormatException otherwise.
                mViewModel.getArticleDetail(mId.toInt(), misFromPoint = misFromPoint)
                detailInfoViewModel.queryArticleDetailInfo(mId, misFromPoint = misFromPoint)
                mViewModel.getArticleCommentList(resId = mId.toInt())
                mViewModel.getUserVIP()
            }

            else -> {}
        }
    }

    private fun startDetector() {
        screenshotDetector?.start()
    }

    private fun stopDetector() {
        screenshotDetector?.stop()
    }

    /**
     * Screenshot detection pauses whenever the activity leaves the screen; a null detector is
     * skipped.
     */
    override fun onStop() {
        super.onStop()
        stopDetector()
    }

    override fun observe() {
        super.observe()
        detailSettingViewModelObserve()
        detailInfoViewModelObserve()
        mViewModelObserve()
        mPushMsgViewModelObserve()
        aboutLawViewModelObserve()
        downloadViewModelObserve()
    }
}
