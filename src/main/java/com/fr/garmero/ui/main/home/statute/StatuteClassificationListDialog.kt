/*
 * Shows a bottom-anchored dialog whose Compose content lists statute classifications taken from
 * the view model's reportDetails LiveData, with the tag id passed in marked as selected. initView
 * installs the Compose content and blocks cancelling, and onStart then places the window at the
 * bottom at a fixed height and allows cancelling again. Picking an item or resetting stores the
 * choice on the view model and dismisses the dialog.
 */
package com.fr.garmero.ui.main.home.statute

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.base.BaseViewModel
import com.fr.garmero.base.hostViewModel
import com.fr.garmero.databinding.DialogStatuteClassificationListBinding
import com.fr.garmero.ui.main.home.statute.screen.StatuteClassificationScreenListScreen
import com.yechaoa.yutilskt.DisplayUtil

class StatuteClassificationListDialog(
    viewModel: BaseViewModel? = null,
    initSelectedTagId: String = ""
) :
    BaseDialogFragment<DialogStatuteClassificationListBinding>() {

    // A dialog the system restores is handed no view model, so it takes its screen's.
    private val mViewModel: BaseViewModel by lazy { viewModel ?: hostViewModel<StatuteClassificationViewModel>() }

    // The selected id travels in the arguments, which the system hands back to the dialog it
    // restores.
    init {
        arguments = Bundle().apply { putString("initSelectedTagId", initSelectedTagId) }
    }

    /**
     * init always stores a non-null string under this key, so the !! holds for dialogs built
     * through this constructor.
     */
    private val initSelectedTagId: String get() = requireArguments().getString("initSelectedTagId")!!


    override fun getViewBinding(): DialogStatuteClassificationListBinding {

        return DialogStatuteClassificationListBinding.inflate(
            layoutInflater,
        )
    }

    override fun initView(view: View) {
        // Cancelling stays off until onStart has set up the window, where it is turned back on.
        isCancelable = false
        mBinding
            .composeList
            .setContent {
                StatuteClassificationScreenListScreenContent(mViewModel)
            }

        initObserve()
    }


    override fun isBottom(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is a fixed 700 dp converted to pixels, not measured from the list.
        params?.height = DisplayUtil.dp2px(700F)
        // The changed attributes are assigned back so the window applies them.
        window?.attributes = params
        window?.setWindowAnimations(R.style.bottom_unit_animation)
        window?.setBackgroundDrawableResource(R.color.transparent)
        isCancelable = true

    }

    private fun initObserve() {
        if (mViewModel is StatuteClassificationViewModel) {
        }
    }

    @Composable
    private fun StatuteClassificationScreenListScreenContent(model: BaseViewModel) {
        // Any other view model type renders nothing in the dialog.
        if (model is StatuteClassificationViewModel) {
            // This recomposes on each LiveData change; while the value is null, nothing is drawn.
            val reportDetails = model.reportDetails.observeAsState().value
            reportDetails?.run {
                Log.e("StatuteClassificationScreenListScreenContent", "maxLevelCanExpand:" + maxLevelCanExpand)
                // remember keeps the first maxLevelCanExpand, so later reportDetails values don't
                // reset this state.
                val mState: MutableState<Int> = remember {
                    mutableStateOf(maxLevelCanExpand)
                }

                // Reset writes an empty id and an item click writes its id to the view model; both
                // then dismiss the dialog.
                StatuteClassificationScreenListScreen(
                    title = title,
                    curCatalogueRespDetailList = this.reportDetails,
                    curSelectedId = initSelectedTagId,
                    maxLevelCanExpand = maxLevelCanExpand,
                    maxLevelCanExpandStatus = mState,
                    onToggleClick = {},
                    onResetClick = {
                        model.setItemCatalogueSelected("")
                        dismiss()
                    },
                    onSubItemClick = {
                        model.setItemCatalogueSelected(it)
                        dismiss()
                    }
                )
            }
        }
    }


}
