package com.fr.garmero.ui.main.home.detail

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fr.garmero.R
import com.fr.garmero.base.UiState
import com.fr.garmero.constant.AppConstant
import com.fr.garmero.data.bean.CaseRelatedAdapterBean
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.event.HomeEvent
import com.fr.garmero.ui.view.RoundedCornersTransform
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.FileUtil
import com.fr.garmero.util.ScreenshotDetector
import com.google.gson.Gson
import com.yechaoa.yutilskt.ActivityUtil
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NewDetailActivity : BaseVmNormalActivity<ActivityDetailNewBinding, DetailViewModel>() {

    /**
     * 是否是法规关联图谱
     */
    var mIsStatuteRelation = false

    lateinit var mTitle: String

    private var screenshotDetector: ScreenshotDetector? = null

    var mSourceType = -1

    private var screenshotImgPath = ""

    /**
     * 初始化标题和底部菜单栏
     */
    private fun initBaseView() {

        // mSourceType picks the header and menus: 0 and 2 show the law menu, 1 hides it, 3 and 4
        // share the case layout, 5 swaps in the interpretation menu. Any other value falls to the
        // title passed in.
        when (mSourceType) {
            0 -> {
                //金融法规
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = "金融法规"
                mBinding.clLawMenu.visibility = View.VISIBLE
            }
            1 -> {
                //监管动态
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = "监管动态"
                mBinding.clLawMenu.visibility = View.GONE
            }
            2 -> {
                //全法规库
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.tvTitle.text = "全法规库"
                mBinding.clLawMenu.visibility = View.VISIBLE
            }
            3, 4 -> {
                //处罚案例
                mBinding.ivBasicInfo.visibility = View.GONE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clLawMenu.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.VISIBLE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.tvTitle.text = "处罚案例"
            }
            5 -> {
                //原创解读
                mBinding.ivBasicInfo.visibility = View.GONE
                mBinding.ivDownLoad.visibility = View.VISIBLE
                mBinding.clLawMenu.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.GONE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.VISIBLE
                mBinding.tvTitle.text = "原创解读"
            }
            else -> {
                mBinding.ivBasicInfo.visibility = View.VISIBLE
                mBinding.ivDownLoad.visibility = View.GONE
                mBinding.clBottomMenu.visibility = View.VISIBLE
                mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
                mBinding.clLawCaseMenu.visibility = View.GONE
                // mTitle is lateinit, so it must be assigned before this runs or reading it
                // throws.
                mBinding.tvTitle.text = this.mTitle
            }
        }

        // Runs after the source-type branch, so the relation view always wins: it replaces the
        // title and hides both bottom menus and both header icons whatever mSourceType is.
        if (mIsStatuteRelation) {
            mBinding.tvTitle.text = "关联图谱"
            mBinding.clBottomMenu.visibility = View.GONE
            mBinding.clBottomMenuOriginalInterpretation.visibility = View.GONE
            mBinding.ivBasicInfo.visibility = View.GONE
            mBinding.ivDownLoad.visibility = View.GONE
        }
    }

    /**
     * 点击事件
     */
    private fun bottomListener() {
        mBinding.apply {

            btnRefresh.setOnClickListener {
                loadData()
            }

            // 收藏
            clLawCollect.setOnClickListener {

                // The three tabs act as one group: each click selects its own tab and clears the
                // other two.
                mBinding.clLawCollect.isSelected = true
                mBinding.clLawAbout.isSelected = false
                mBinding.clLawAssociated.isSelected = false
            }

            // 关于
            clLawAbout.setOnClickListener {
                mBinding.clLawCollect.isSelected = false
                mBinding.clLawAbout.isSelected = true
                mBinding.clLawAssociated.isSelected = false
            }

            // 关联图谱
            clLawAssociated.setOnClickListener {
                mBinding.clLawCollect.isSelected = false
                mBinding.clLawAbout.isSelected = false
                mBinding.clLawAssociated.isSelected = true
            }
        }

        caseClassDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val relatedDataSource = caseClassDialogAdapter.getItem(position)
            // The event is posted before the detail pages close, so its receiver gets the
            // category, keyword and tag data.
            EventBus.getDefault().post(
                HomeEvent(
                    value1 = 1,
                    aboutName = relatedDataSource.category,
                    keyword = relatedDataSource.name,
                    groupType = relatedDataSource.groupType,
                    tagData = relatedDataSource.tagData
                )
            )
            ActivityUtil.closeActivityByName("com.fr.garmero.ui.main.home.detail.NewDetailActivity")
            // After the close by name, every detail page still on the stack is finished as well.
            // Related items below open further detail pages on top of this one, so the whole chain
            // is cleared.
            ActivityUtil.getActivityStack().let { stack ->
                if (!stack.isNullOrEmpty()) {
                    for (activity in stack) {
                        if (activity.componentName.className == "com.fr.garmero.ui.main.home.detail.NewDetailActivity") {
                            ActivityUtil.finish(activity)
                        }
                    }
                }
            }
        }

        caseRelatedDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val item = caseRelatedDialogAdapter.getItem(position)
            // A type "0" item opens as detail type 1 with source_type 0. Type "1" opens as type 3
            // with no source_type, so the new page uses its default. Other types do nothing.
            if (item.type == "0") {
                val intent = Intent(this, NewDetailActivity::class.java)
                // 11006 and 11007 record which kind of related item was opened. The content is the
                // whole item as JSON.
                mViewModel.saveTrajectory(
                    11006,
                    id = (caseRelatedDialogAdapter.data[position] as CaseRelatedAdapterBean).id,
                    content = Gson().toJson(caseRelatedDialogAdapter.data[position])
                )
                intent.putExtra("id", item.id)
                intent.putExtra("title", item.title)
                intent.putExtra("type", 1)
                intent.putExtra("source_type", 0)
                startActivity(intent)
            } else if (item.type == "1") {
                val intent = Intent(this, NewDetailActivity::class.java)
                mViewModel.saveTrajectory(
                    11007,
                    id = (caseRelatedDialogAdapter.data[position] as CaseRelatedAdapterBean).id,
                    content = Gson().toJson(caseRelatedDialogAdapter.data[position])
                )
                intent.putExtra("title", item.title)
                intent.putExtra("id", item.id)
                intent.putExtra("type", 3)
                startActivity(intent)
            }
        }
        screenshotDetector?.setOnDataChangeListener {
            var imgUrl = ""
            val str: String = FileUtil.getFilePathFromContentUri(it, contentResolver)
            LogUtil.i("图片地址:$str")
            val imgFile = File(str)
            LogUtil.i("图片:$imgFile")

            val roundedCornersTransform = RoundedCornersTransform(
                this,
                resources.getDimension(R.dimen.dp_4),
                true,
                true,
                false,
                false
            )

            mBinding.flFeedback.visibility = View.VISIBLE

            // The path is kept so the screenshot can be reused after this listener returns.
            screenshotImgPath = str
            Glide.with(this).load(str).apply(RequestOptions().transform(roundedCornersTransform))
                .into(mBinding.ivImage)

            mViewModel.getOSSSignature()

            // 获取上传签名后将截图上传
            lifecycleScope.launch {
                // collectLatest cancels the upload collection below whenever a new signature value
                // arrives. Until then that inner collect keeps this block suspended.
                mViewModel.getOSSSignatureData.collectLatest { data ->
                    when (data) {
                        is UiState.Success -> {
                            // Without a login the UID falls back to "visitor". The upload prefix
                            // then reads "visitor/" plus the current day as yyyy-MM-dd.
                            val uid = SpUtil.getString(AppConstant.Login.UID, "visitor")
                            val currentTimeMillis = System.currentTimeMillis()
                            // The locale is fixed so the folder name does not change with the
                            // device language.
                            val timeStamp = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
                                currentTimeMillis
                            )
                            val suffix = FileUtil.getFileSuffix(imgFile)
                            // The non-null assertion throws if a Success state carries no data.
                            mViewModel.uploadOSSAlbum(data.data!!.getAsString("host"),
                                data.data.getAsString("policy"), data.data.getAsString("signature"),
                                "$uid/$timeStamp", data.data.getAsString("accessKeyId"), suffix, imgFile)
                            mViewModel.uploadOSSAlbumData.collectLatest {
                                when (it) {
                                    is UiState.Success -> {
                                        LogUtil.i("上传图片成功：${it.data?.url}")
                                        // The URL stays empty when the upload fails or returns no
                                        // URL.
                                        imgUrl = it.data?.url ?: ""
                                    }
                                    is UiState.Error -> {
                                        ToastUtil.show("上传失败：${it.msg}")
                                    }
                                    else -> {
                                        LogUtil.i("上传中----")
                                    }
                                }
                            }
                        }
                        is UiState.Error -> {
                            ToastUtil.show("上传失败：${data.msg}")
                        }
                        else -> {
                            LogUtil.i("上传中----")
                        }
                    }
                }
            }
        }
    }

    private fun initBrightness() {

        // The counter counts how often this page has opened. Only the first opening, at 0, takes
        // the system brightness. Later openings apply the saved "set_brightness" value.
        var isFirst = SpUtil.getInt("is_first_open_detail", 0)

        if (isFirst < 1) {

            val systemBrightness = CommonUtil.getScreenBrightness(this)
            CommonUtil.setWindowBrightness(this, systemBrightness)

        } else {

            val brightness = SpUtil.getInt("set_brightness")
            CommonUtil.setWindowBrightness(this, brightness)

        }
        // The counter goes up on every opening, not just the first.
        SpUtil.setInt("is_first_open_detail", isFirst + 1)

    }

    override fun onResume() {
        super.onResume()
        // Any later brightness change from the settings view model overrides the value set in
        // initBrightness.
        detailSettingViewModel.screenBrightness.observe(this) {
            CommonUtil.setWindowBrightness(this, it)
        }
        // The bottom data reloads on every resume, so it reflects changes made on pages opened
        // from here.
        initBottomData()
    }


}
