/*
 * A bottom-anchored settings dialog for a detail screen that lets the user change brightness, text
 * size, background colour, reading mode and the question and note toggles. Each change goes live
 * into the activity-scoped DetailSettingViewModel, so the host screen can react to it, and is also
 * saved through SpUtil. initView wires the sections in a fixed order. The background and
 * reading-mode sections restore their saved choice by calling performClick, so their click
 * handlers serve for both user taps and restoring state. That restore also writes the value back
 * to the view model and to storage.
 */
package com.fr.garmero.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.databinding.DialogDetailSettingBinding
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.viewmodel.detail.DetailSettingViewModel
import com.google.android.material.tabs.TabLayout
import com.yechaoa.yutilskt.SpUtil

class DetailSettingDialog : BaseDialogFragment<DialogDetailSettingBinding>() {

    override fun getViewBinding(): DialogDetailSettingBinding {
        return DialogDetailSettingBinding.inflate(layoutInflater)
    }

    /** activityViewModels 用于在activity环境中 */
    private val detailSettingViewModel: DetailSettingViewModel by activityViewModels()

    companion object {
        const val SELECT_BACKGROUND = "select_background"
        const val SELECT_MODE = "select_mode"
    }

    /**
     * The window attributes are applied here, on each start, because the dialog window exists by
     * this point. The dialog is pinned to the bottom, spans the full width, takes its height from
     * the dp_370 dimension, and has the default window background replaced by a transparent one.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = resources.getDimension(R.dimen.dp_370).toInt()
        window?.attributes = lp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The order matters. initReadingMode checks or unchecks the switches before initListener
     * attaches their listeners. So restoring the mode when the dialog opens does not push the
     * question or note values to the view model or SpUtil. Mode taps made later do fire those
     * listeners.
     */
    override fun initView(view: View) {
        initTab()
        initSeekBar()
        initTextSize()
        initBackground()
        initReadingMode()
        initListener()
    }

    private fun initListener() {
        mBinding.switchHighlight.setOnCheckedChangeListener { _, b ->

        }
        // Each switch updates its view model flag at once and saves the same boolean under its own
        // key.
        mBinding.switchQuestion.setOnCheckedChangeListener { _, b ->
            detailSettingViewModel.question.value = b
            SpUtil.setBoolean("isShowQuestion", b)
        }
        mBinding.switchNotation.setOnCheckedChangeListener { _, b ->
            detailSettingViewModel.note.value = b
            SpUtil.setBoolean("isShowNote", b)
        }
    }

    private fun initTab() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 shows the settings panel and position 1 shows the mode panel. A null
                // tab or any other position leaves both panels as they are.
                when (tab?.position) {
                    0 -> {
                        mBinding.clSetting.visibility = View.VISIBLE
                        mBinding.clMode.visibility = View.GONE
                    }
                    1 -> {
                        mBinding.clSetting.visibility = View.GONE
                        mBinding.clMode.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun initSeekBar() {
        // While the "is_first_open_detail" counter is 0 or 1, or absent (read as 0), the bar
        // starts at the current system brightness. After that it starts at the last saved value.
        // The listener is attached afterwards, so this starting value is not sent to the view
        // model.
        mBinding.brightnessSeekBar.progress =
            if (SpUtil.getInt("is_first_open_detail", 0) <= 1) {
                CommonUtil.getScreenBrightness(requireContext())
            } else {
                SpUtil.getInt("set_brightness")
            }

        mBinding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
                // The fromUser flag is ignored, so every progress change, from a drag or from
                // code, is published and saved.
                detailSettingViewModel.screenBrightness.value = seekBar?.progress
                SpUtil.setInt("set_brightness", seekBar?.progress!!)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun initTextSize() {
        // Bound to the view lifecycle, this keeps the size label in step with any change to the
        // view model's text size.
        detailSettingViewModel.detailTextSize.observe(viewLifecycleOwner) {
            mBinding.tvSize.text = it.toString()
        }
        // Both click lambdas capture this local variable, so they share one running value, which
        // defaults to 16. Each tap moves it by 2 within 10 to 28. For example, 16 goes to 14, 12,
        // 10 and then stays at 10. A stored 17 goes to 15, 13, 11, and the next tap clamps 9 to
        // 10.
        var size = SpUtil.getInt("detailTextSize", 16)
        mBinding.tvSize.text = size.toString()

        mBinding.tvSizeMin.setOnClickListener {
            size-=2
            if (size<=10) size=10
            mBinding.tvSize.text = size.toString()
            detailSettingViewModel.detailTextSize.value=size
            SpUtil.setInt("detailTextSize",size)
        }

        mBinding.tvSizeMax.setOnClickListener {
            size+=2
            if (size>=28) size=28
            mBinding.tvSize.text = size.toString()
            detailSettingViewModel.detailTextSize.value=size
            SpUtil.setInt("detailTextSize",size)
        }
    }

    private fun initBackground() {
        // Each swatch handler deselects the other four so only one is marked. It sends its hex
        // colour to the view model and saves its index (1 to 5) under both background keys.
        mBinding.ivColor1.setOnClickListener {
            mBinding.ivColor1.isSelected = true
            mBinding.ivColor2.isSelected = false
            mBinding.ivColor3.isSelected = false
            mBinding.ivColor4.isSelected = false
            mBinding.ivColor5.isSelected = false
            detailSettingViewModel.detailBackground.value = "#ffffff"
            SpUtil.setInt(SELECT_BACKGROUND, 1)
            SpUtil.setInt("detailBackground", 1)
        }
        mBinding.ivColor2.setOnClickListener {
            mBinding.ivColor1.isSelected = false
            mBinding.ivColor2.isSelected = true
            mBinding.ivColor3.isSelected = false
            mBinding.ivColor4.isSelected = false
            mBinding.ivColor5.isSelected = false
            detailSettingViewModel.detailBackground.value = "#F8F4EE"
            SpUtil.setInt(SELECT_BACKGROUND, 2)
            SpUtil.setInt("detailBackground",2)
        }
        mBinding.ivColor3.setOnClickListener {
            mBinding.ivColor1.isSelected = false
            mBinding.ivColor2.isSelected = false
            mBinding.ivColor3.isSelected = true
            mBinding.ivColor4.isSelected = false
            mBinding.ivColor5.isSelected = false
            detailSettingViewModel.detailBackground.value = "#F7EDF5"
            SpUtil.setInt(SELECT_BACKGROUND, 3)
            SpUtil.setInt("detailBackground",3)
        }
        mBinding.ivColor4.setOnClickListener {
            mBinding.ivColor1.isSelected = false
            mBinding.ivColor2.isSelected = false
            mBinding.ivColor3.isSelected = false
            mBinding.ivColor4.isSelected = true
            mBinding.ivColor5.isSelected = false
            detailSettingViewModel.detailBackground.value = "#F4FCEC"
            SpUtil.setInt(SELECT_BACKGROUND, 4)
            SpUtil.setInt("detailBackground",4)
        }
        mBinding.ivColor5.setOnClickListener {
            mBinding.ivColor1.isSelected = false
            mBinding.ivColor2.isSelected = false
            mBinding.ivColor3.isSelected = false
            mBinding.ivColor4.isSelected = false
            mBinding.ivColor5.isSelected = true
            detailSettingViewModel.detailBackground.value = "#DFECF9"
            SpUtil.setInt(SELECT_BACKGROUND, 5)
            SpUtil.setInt("detailBackground",5)
        }

        //初始化 若选择背景为空 则默认选择第一个背景颜色，否则显示之前设置的背景颜色
        if (SpUtil.getInt(SELECT_BACKGROUND, 0) == 0) {
            mBinding.ivColor1.performClick()
        } else {
            setSelectBgMode()
        }
    }

    /**
     * 设置背景颜色
     */
    private fun setSelectBgMode() {
        // Any saved value other than 1 to 4 falls through to swatch 5.
        when (SpUtil.getInt(SELECT_BACKGROUND, 0)) {
            1 -> {
                mBinding.ivColor1.performClick()
            }
            2 -> {
                mBinding.ivColor2.performClick()
            }
            3 -> {
                mBinding.ivColor3.performClick()
            }
            4 -> {
                mBinding.ivColor4.performClick()
            }
            else -> {
                mBinding.ivColor5.performClick()
            }
        }
    }

    private fun initReadingMode() {
        // Pure mode unchecks all three switches and sets pure to true. The other mode does the
        // reverse, checking all three and setting pure to false. Both save the mode index under
        // two keys.
        mBinding.tvPure.setOnClickListener {
            mBinding.tvPure.isSelected = true
            mBinding.tvLenovo.isSelected = false
            mBinding.switchHighlight.isChecked = false
            mBinding.switchNotation.isChecked = false
            mBinding.switchQuestion.isChecked = false
            SpUtil.setInt(SELECT_MODE, 1)
            SpUtil.setInt("detailModel",1)
            detailSettingViewModel.pure.value = true
        }

        mBinding.tvLenovo.setOnClickListener {
            mBinding.tvPure.isSelected = false
            mBinding.tvLenovo.isSelected = true
            mBinding.switchHighlight.isChecked = true
            mBinding.switchNotation.isChecked = true
            mBinding.switchQuestion.isChecked = true
            SpUtil.setInt(SELECT_MODE, 2)
            SpUtil.setInt("detailModel",2)
            detailSettingViewModel.pure.value = false
        }

        //初始化 若选择阅读模式为空 则默认选择联想模式，否则显示之前设置的阅读模式
        if (SpUtil.getInt(SELECT_MODE, 0) == 0) {
            mBinding.tvLenovo.performClick()
        } else {
            setSelectReadingMode()
        }
    }

    private fun setSelectReadingMode() {
        // For values other than 1 or 2, no click is made, so neither mode view is selected.
        when (SpUtil.getInt(SELECT_MODE, 0)) {
            1 -> {
                mBinding.tvPure.performClick()
            }
            2 -> {
                mBinding.tvLenovo.performClick()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
