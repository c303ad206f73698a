package com.fr.garmero.ui.main.home.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.base.BaseVMActivity
import com.fr.garmero.data.bean.detail.RegulationMenuBean
import com.fr.garmero.databinding.ActivityDetailNewBinding
import com.fr.garmero.ui.main.adapter.RegulationMenuAdapter
import com.fr.garmero.util.HtmlLinefeedUtils
import com.yechaoa.yutilskt.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.design.material.MaterialPopupLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

@AndroidEntryPoint
class NewDetailActivity : BaseVMActivity<ActivityDetailNewBinding, DetailViewModel>() {

    private var menuList: MutableList<RegulationMenuBean> = mutableListOf()
    private var isDetailMenuOpen = false
    private var isAboutLawOpen = false
    private var bottomPopupWindow: PopupWindow? = null
    private lateinit var regulationMenuAdapter: RegulationMenuAdapter
    private var caseReviewLayer: MaterialPopupLayer? = null
    private var caseClassLayer: MaterialPopupLayer? = null
    private var caseBottomRvListAboutLayer: MaterialPopupLayer? = null
    /**
     * This must be assigned before initAboutLaw runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mId: String
    internal var casePreviewContent = ""

    /**
     * When this is 0 the related-list dialog is titled "法律依据". Any other value, including the
     * initial -1, gives "相关类案".
     */
    internal var isBottomRvListAboutShowType = -1

    private fun showDetailPopWindow() {
        mBinding.shadowView.visibility = View.VISIBLE
        // This turns off click and focus on the page controls behind the shadow while the menu is
        // shown.
        isPenetrationFocus(false)
        val mContext: Context =this
        val inflater = LayoutInflater.from(mContext)
        @SuppressLint("InflateParams") val popWindow = inflater.inflate(R.layout.bottom_detail_menu, null)
        // 计算布局文件的高度
        popWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        bottomPopupWindow = PopupWindow(
            popWindow,
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp_600).toInt()
        ).apply {
            animationStyle = R.style.bottom_unit_animation
        }
        val recyclerView = popWindow.findViewById<RecyclerView>(R.id.rv_regulation)
        val clTouch = popWindow.findViewById<ConstraintLayout>(R.id.cl_top_touch)


        // Adapter
        regulationMenuAdapter = RegulationMenuAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // All three title levels select the same paragraph. A click on any other child view still
        // marks the row as selected and closes the menu.
        regulationMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RegulationMenuBean
            when (view.id) {
                R.id.tv_one_title -> {
                    detailViewModel.paragraphId.value = item.paragraphId
                }

                R.id.tv_two_title -> {
                    detailViewModel.paragraphId.value = item.paragraphId
                }

                R.id.tv_three_title -> {
                    detailViewModel.paragraphId.value = item.paragraphId
                }
            }
            regulationMenuAdapter.singleSelect(position)
            closeDetailMenuWindow()
            mBinding.ivLawDirectory.isSelected = false
            mBinding.tvLawDirectory.isSelected = false

        }

        // bind
        recyclerView.adapter = regulationMenuAdapter
        // The menu shows menuList as it is at the moment of opening.
        regulationMenuAdapter.setList(menuList)
        bottomPopupWindow?.apply {
            // Because the popup is not focusable, key events stay with the activity. Because
            // outside touches are not handled, tapping elsewhere does not dismiss it.
            isFocusable = false;
            isOutsideTouchable = false

            // This resets the open flag however the popup is dismissed, not only through
            // closeDetailMenuWindow.
            setOnDismissListener {
                isDetailMenuOpen=false
            }
        }
        // showAsDropDown puts the popup's top at the anchor's bottom, so shifting up by the popup
        // height plus the anchor height makes the popup end at the top of clBottomMenu. For
        // example, 1800 px plus 150 px gives an offset of -1950.
        val yPosition =
            -(resources.getDimension(R.dimen.dp_600) + mBinding.clBottomMenu.height).toInt()
        bottomPopupWindow?.showAsDropDown(mBinding.clBottomMenu, 0, yPosition, Gravity.CENTER)
        isDetailMenuOpen = true
        var startY = 0f
        var endY = 0f;
        // endY is only written on ACTION_UP, so each ACTION_MOVE compares the current press Y with
        // the Y of the previous release. On the first gesture endY is still 0.
        clTouch.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    startY=event.y
                }
                MotionEvent.ACTION_UP->{
                    endY=event.y
                }
                MotionEvent.ACTION_MOVE->{
                    if (endY-startY>0){
                        closeDetailMenuWindow()
                        mBinding.tvLawDirectory.isSelected = false
                        mBinding.ivLawDirectory.isSelected = false
                    }
                }
            }
            // Returning true consumes ACTION_DOWN, which is required for MOVE and UP to keep
            // arriving here. It also keeps these touches from reaching the views underneath.
            true
        }
    }

    private fun aboutLawShownWindow(isShown: Boolean) {
        // The flag, the shadow and the page controls' clickability always change together. The
        // controls are disabled whenever the panel is shown.
        isAboutLawOpen = isShown
        mBinding.shadowView.visibility = if (isShown) View.VISIBLE else View.GONE
        isPenetrationFocus(!isShown)
    }

    internal fun initAboutLaw() {
        lifecycleScope.launch {
            aboutLawViewModel.getTitleList(
                mId
            )
        }
        var startY = 0f
        var endY = 0f;
        // This uses the same swipe rule as the directory popup's top strip, but it closes the
        // about-law panel instead.
        mBinding.clTopTouch.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    startY=event.y
                }
                MotionEvent.ACTION_UP->{
                    endY=event.y
                }
                MotionEvent.ACTION_MOVE->{
                    if (endY-startY>0){
                        endExitAboutLaw()
                        mBinding.tvLawAbout.isSelected = false
                        mBinding.ivLawAbout.isSelected = false
                    }
                }
            }
            true
        }
    }

    private fun isPenetrationFocus(isClickable: Boolean) {
        mBinding.flBack.isClickable = isClickable
        mBinding.ivBasicInfo.isClickable = isClickable
        mBinding.ivDownLoad.isClickable = isClickable
        mBinding.ivMenu.isClickable = isClickable
        mBinding.webContent.isClickable = isClickable

        mBinding.flBack.isFocusable = isClickable
        mBinding.ivBasicInfo.isFocusable = isClickable
        mBinding.ivMenu.isFocusable = isClickable
        mBinding.webContent.isFocusable = isClickable
    }

    private fun startEnterLaw() {
        aboutLawShownWindow(true)
        mBinding.clAboutLawInfo.visibility = View.VISIBLE
    }

    private fun endExitAboutLaw() {
        aboutLawShownWindow(false)
        mBinding.clAboutLawInfo.visibility = View.GONE
    }

    private fun showCaseClassLayerDialog() {
        // Any earlier instance is dismissed first, so only one case-class layer is open at a time.
        // The field is then pointed at the new layer.
        caseClassLayer?.let {
            it.dismiss()
            caseClassLayer = null
        }
        MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_case_class)
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            gravity(Gravity.BOTTOM)
            swipeDismiss(8)
            // Outside touches are not intercepted by the layer, so the listener below is what
            // dismisses it on them.
            setOutsideInterceptTouchEvent(false)
            backgroundDimDefault()
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener {
                dismiss()
            }
            onBindData {
                findViewById<RecyclerView>(R.id.rvCaseClass)?.apply {
                    layoutManager = object : LinearLayoutManager(this@NewDetailActivity) {}
                }?.adapter = caseClassDialogAdapter
            }
            // Both buttons only dismiss the layer; the callback adds no other action.
            addOnClickToDismissListener(
                { _, _ -> },
                R.id.tvRelevantTypeCancel,
                R.id.tvRelevantTypeConfirm
            )
            caseClassLayer = this
        }.show()
    }

    private fun showCaseReviewLayerDialog() {
        caseReviewLayer?.let {
            it.dismiss()
            caseReviewLayer = null
        }
        MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_case_review_bottom)
            gravity(Gravity.BOTTOM)
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            animStyle(AnimStyle.BOTTOM)
            setOutsideInterceptTouchEvent(false)
            setOnOutsideTouchListener {
                dismiss()
            }
            onBindData {
                // The click listener receives the link content. LinkMovementMethod is set on the
                // view so the clickable spans respond to taps.
                findViewById<TextView>(R.id.tvReviewContent)?.also { textView ->
                    textView.text = HtmlLinefeedUtils.getStringWithClickListener(
                        this@NewDetailActivity,
                        casePreviewContent
                    ) { content ->
                        if (!content.isNullOrEmpty()) {
                            // The trajectory is saved before the linked regulation is opened.
                            mViewModel.saveTrajectory(
                                9,
                                null,
                                content,
                                null,
                                "",
                                false
                            )
                            // The link content is passed as the new page's "id", opening another
                            // instance of this activity.
                            startActivity(Intent(this@NewDetailActivity, NewDetailActivity::class.java).apply {
                                putExtra("id", content)
                                putExtra("type", 1)
                                putExtra("source_type", 0)
                            })
                        } else {
                            // An empty or null link opens nothing and shows this message instead.
                            ToastUtil.show("本条点评相关的法规无效，无法打开")
                        }
                    }
                }?.movementMethod = LinkMovementMethod.getInstance()
            }
            addOnClickToDismissListener(
                { _, _ -> },
                R.id.tvRelevantTypeCancel,
                R.id.tvRelevantTypeConfirm
            )
            caseReviewLayer = this
        }.show()
    }

    internal fun showCaseBottomRvListAboutLayerDialog() {
        caseBottomRvListAboutLayer?.let {
            it.dismiss()
            caseBottomRvListAboutLayer = null
        }
        MaterialPopupLayer(mBinding.clBottomMenu).apply {
            contentView(R.layout.dialog_case_bottom_about)
            gravity(Gravity.BOTTOM)
            setDirection(PopupLayer.Align.Direction.VERTICAL)
            setVertical(PopupLayer.Align.Vertical.ABOVE)
            swipeDismiss(8)
            backgroundDimDefault()
            setOutsideInterceptTouchEvent(false)
            animStyle(AnimStyle.BOTTOM)
            setOnOutsideTouchListener {
                dismiss()
            }
            onBindData {
                findViewById<RecyclerView>(R.id.rvCaseBottomAbout)?.adapter =
                    caseRelatedDialogAdapter
                findViewById<TextView>(R.id.tvTitle)?.let { titleTv ->
                    titleTv.text = if (isBottomRvListAboutShowType == 0) {
                        "法律依据"
                    } else {
                        "相关类案"
                    }
                }
            }
            addOnClickToDismissListener(
                { _, _ -> },
                R.id.tvRelevantTypeCancel,
                R.id.tvRelevantTypeConfirm
            )
            caseBottomRvListAboutLayer = this
        }.show()
    }


}
