/*
 * Shows a bottom-sheet dialog, drawn with Compose inside a view-binding layout, that edits the tab
 * groups of a RegulatoryPointTabDataBean. One of the two newInstance factories sets the callbacks
 * and one view model and puts the bean in the arguments. initView then reads the bean back, picks
 * sourceType from whichever view model is present and sets the Compose content. With a regulatory
 * view model, a header with a confirm button, an "all show" checkbox row and a long-press drag
 * list are shown; checkbox taps change the bean's group objects in place, and confirm sends the
 * ordered list to setOrderConfig. With a punishment view model, tapping a group name reports it,
 * saves the order, confirms and dismisses.
 */
package com.fr.garmero.ui.dialog

import com.fr.garmero.base.BaseDialogFragment
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.fr.garmero.R
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.databinding.DialogRegulatoryPointSetTabBinding
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.yechaoa.yutilskt.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Hilt generates Hilt_RegulatoryPointSetTabDialog as a subclass of BaseDialogFragment, and this
 * class extends it with its binding type.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class RegulatoryPointSetTabDialog :
    Hilt_RegulatoryPointSetTabDialog<DialogRegulatoryPointSetTabBinding>() {
    /**
     * Read from the arguments in initView; if it stays null, SetTabComposeContent draws an empty
     * column.
     */
    private var pointTabData: RegulatoryPointTabDataBean? = null
    /**
     * Derived in initView from which view model field is non-null; each factory sets exactly one
     * of them.
     */
    private var sourceType: Int = 0 // 0 regulatory point, 1 punishment point
    /**
     * These view models and the two lambdas below live only in fields, not in the bundle, so only
     * factory-built instances have them.
     */
    private var mPunishmentPointViewModel: PunishmentPointViewModel? = null
    private var mRegulatoryPointViewModel: RegulatoryPointViewModel? = null
    /**
     * Receives the tapped group's name in PunishmentPointContent before the order is saved.
     */
    private lateinit var mOnSetSelectedTagAction: (String) -> Unit
    /**
     * Runs after setOrderConfig and before dismiss. Whether it is initialized is also how initView
     * tells a factory-built dialog from a restored one.
     */
    private lateinit var mOnChangeConfirmAction: () -> Unit

    override fun initView(view: View) {
        // newInstance's callbacks and view model don't come back to a dialog the system restores,
        // so a restored dialog closes; the tab row's settings icon opens it again.
        if (!::mOnChangeConfirmAction.isInitialized) {
            dismiss()
            return
        }
        this.dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        // Both branches read the same key; the class-typed getParcelable overload exists only from
        // API 33, so older devices use the untyped form.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(POINT_TAB, RegulatoryPointTabDataBean::class.java)?.let { data ->
                    pointTabData = data
                }
            } else {
                it.getParcelable<RegulatoryPointTabDataBean>(POINT_TAB)?.let { data ->
                    pointTabData = data
                }
            }
        }
        if (mRegulatoryPointViewModel != null) {
            sourceType = 0
        }
        // Checked after the regulatory field, so if both were set the punishment layout would win.
        if (mPunishmentPointViewModel != null) {
            sourceType = 1
        }
        // The Compose tree is hosted in the binding's tabCompose view, so this must run after the
        // binding has been inflated.
        mBinding.tabCompose.setContent {
            SetTabComposeContent()
        }
    }

    override fun isBottom(): Boolean {
        return true
    }

    /**
     * Window attributes are set here because the dialog window exists by onStart: pinned to the
     * bottom, full width and a fixed 700 dp height converted to pixels by DisplayUtil.dp2px.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = DisplayUtil.dp2px(700f)
        dialogWindow?.attributes = lp
        dialogWindow?.setWindowAnimations(R.style.bottom_unit_animation)
        // A transparent window background leaves only the inflated layout visible behind the
        // Compose content.
        dialogWindow?.setBackgroundDrawableResource(R.color.transparent)
        this.isCancelable = true
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Bundle key shared by both factories and initView.
         */
        const val POINT_TAB = "point_tab"
        @JvmStatic
        public fun newInstance(
            mOnSetSelectedTagAction: (String) -> Unit,
            mOnChangeConfirmAction: () -> Unit,
            mPunishmentPointViewModel: PunishmentPointViewModel,
            pointTabData: RegulatoryPointTabDataBean
        ): RegulatoryPointSetTabDialog {
            val dialog = RegulatoryPointSetTabDialog()
            dialog.mOnSetSelectedTagAction = mOnSetSelectedTagAction
            dialog.mOnChangeConfirmAction = mOnChangeConfirmAction
            dialog.mPunishmentPointViewModel = mPunishmentPointViewModel
            // Only the parcelable bean travels in the arguments.
            dialog.arguments = Bundle().apply {
                putParcelable(POINT_TAB, pointTabData)
            }
            return dialog
        }

        @JvmStatic
        public fun newInstance(
            mOnSetSelectedTagAction: (String) -> Unit,
            mOnChangeConfirmAction: () -> Unit,
            mRegulatoryPointViewModel: RegulatoryPointViewModel,
            pointTabData: RegulatoryPointTabDataBean
        ): RegulatoryPointSetTabDialog {
            val dialog = RegulatoryPointSetTabDialog()
            dialog.mOnSetSelectedTagAction = mOnSetSelectedTagAction
            dialog.mOnChangeConfirmAction = mOnChangeConfirmAction
            dialog.mRegulatoryPointViewModel = mRegulatoryPointViewModel
            dialog.arguments = Bundle().apply {
                putParcelable(POINT_TAB, pointTabData)
            }
            return dialog
        }
    }

    override fun getViewBinding(): DialogRegulatoryPointSetTabBinding {
        return DialogRegulatoryPointSetTabBinding.inflate(layoutInflater)
    }


    @Composable
    private fun SetTabComposeContent() {
        Column(
            modifier = Modifier
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Nothing is drawn when the bean is null, since every child is composed inside this
            // let.
            this@RegulatoryPointSetTabDialog.pointTabData?.let { tabData ->
                val groupsTabState = remember {
                    // The editable list is every entry of ordersTab except the first, and it is
                    // empty when ordersTab is null. Reordering replaces the list, while checkbox
                    // taps change the items inside it.
                    mutableStateOf(tabData.ordersTab?.drop(1) ?: emptyList())
                }
                val allShowTab =
                    tabData.ordersTab?.singleOrNull { it.groupId == -1 }
                if (sourceType == 0)
                {
                    // A tri-state value: true means all checked, false means all unchecked and
                    // null means mixed. It starts as true only when the -1 entry is checked, and
                    // is otherwise null, so an all-unchecked start shows as mixed until a row is
                    // toggled.
                    val allCheck = remember {
                        mutableStateOf(
                            if (allShowTab?.isChecked == true) {
                                true
                            } else {
                                null
                            }
                        )
                    }
                    this@RegulatoryPointSetTabDialog.TitleDes(groupsTabState, tabData)
                    allShowTab?.let {
                        this@RegulatoryPointSetTabDialog.AllShowLayout(
                            groupsTabState,
                            it,
                            allCheck
                        )
                    }
                    this@RegulatoryPointSetTabDialog.VerticalReorderList(
                        groupsTabState,
                        allCheck,
                    )
                } else {
                    // The punishment layout gets no all-show row and no tri-state value.
                    this@RegulatoryPointSetTabDialog.PunishmentPointContent(
                        tabData,
                        groupsTabState
                    )
                }

            }

        }
    }

    @Composable
    fun TitleDesPreview() {
    }


    /**
     * Header row whose button saves the current order of groupsTabState through whichever view
     * model is set, then calls the confirm callback and closes the dialog.
     */
    @Composable
    private fun TitleDes(
        groupsTabState: MutableState<List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>>,
        tabData: RegulatoryPointTabDataBean
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "可以选择/拖动标签顺序及展示方式",
                fontSize = 14.sp,
                color = Color(0xFF9E9E9E)
            )
            TextButton(
                onClick = {
                    if(mRegulatoryPointViewModel != null) {
                        mRegulatoryPointViewModel!!.setOrderConfig(
                            groupsTabState.value,
                            if (tabData.projectId == "51,216") "51" else tabData.projectId
                        )
                    }
                    if (mPunishmentPointViewModel != null) {
                        mPunishmentPointViewModel!!.setOrderConfig(
                            groupsTabState.value,
                            if (tabData.projectId == "51,216") "51" else tabData.projectId
                        )
                    }
                    mOnChangeConfirmAction?.invoke()
                    dismiss()
                }) {
                Text(
                    stringResource(R.string.confirm_this_sort),
                    color = Color(0xFF27C2C0),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }
    }

    @Composable
    fun VerticalReorderList(
        groupsTabState: MutableState<List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>>,
        allCheck: MutableState<Boolean?>,

        ) {
        // onMove removes the dragged item and inserts it at the target index. For example, with
        // [A, B, C] and a move from 0 to 2, removing A leaves [B, C] and inserting at 2 gives [B,
        // C, A]. A new list object is assigned so that the state change is seen.
        val state =
            rememberReorderableLazyListState(onMove = { from, to ->
                val currentList = groupsTabState.value.toMutableList()
                currentList.add(to.index, currentList.removeAt(from.index))
                groupsTabState.value = currentList
            })
        LazyColumn(
            state = state.listState,
            modifier = Modifier
                .wrapContentHeight()
                .reorderable(state)
                .detectReorderAfterLongPress(state),
        ) {
            // Rows are keyed by groupId, which LazyColumn requires to be unique within the list,
            // and the drag state matches rows by the same key.
            items(
                groupsTabState.value,
                { it.groupId }
            ) { data ->
                val elevation = animateDpAsState(
                    if (state.draggingItemKey == data.groupId) 15.dp else 0.dp,
                    label = data.groupId.toString()
                )
                // Because items are keyed, this per-row state stays with its group when rows are
                // reordered. It is seeded from the bean and re-seeded when the "all show" state changes.
                val isChecked = remember(allCheck.value) {
                    mutableStateOf(data.isChecked)
                }
                ReorderableItem(
                    state,
                    key = data.groupId
                ) { isDragging ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(elevation.value)
                            .background(if (isDragging) Color(0xFFEFEFEF) else Color.White)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A tap updates the row's own state and its bean, then works out the
                            // tri-state from all groups. For example, with three groups of which
                            // two are checked, the result is null (mixed). The -1 entry in the
                            // bean is then marked checked only when the result is true. An empty
                            // list would count as all checked.
                            Checkbox(
                                checked = isChecked.value,
                                onCheckedChange = {
                                    isChecked.value = it
                                    data.isChecked = it
                                    allCheck.value = if (groupsTabState.value.all { tab -> tab.isChecked }) {
                                        true
                                    } else if (groupsTabState.value.all { tab -> !tab.isChecked }) {
                                        false
                                    } else {
                                        null
                                    }
                                    this@RegulatoryPointSetTabDialog.pointTabData?.ordersTab
                                        ?.singleOrNull { tab -> tab.groupId == -1 }?.isChecked = allCheck.value == true
                                },
                                colors = CheckboxDefaults.colors(Color(0xFF27C2C7))
                            )
                            Text(data.groupName, modifier = Modifier.weight(1f))
                            Image(
                                painter = painterResource(id = R.drawable.ic_drag_sort),
                                contentDescription = "drag",
                                contentScale = ContentScale.FillHeight,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(end = 8.dp)
                            )
                        }
                        HorizontalDivider()
                    }

                }
            }
        }

    }

    /**
     * Row for the -1 "all show" group. Its checkbox shows allCheck, and null is drawn as
     * unchecked. A tap sets that entry, allCheck and every listed group to the new value. Changing
     * allCheck re-keys each row's remembered state in VerticalReorderList, so the rows read their
     * beans again.
     */
    @Composable
    fun AllShowLayout(
        groupsTabState: MutableState<List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>>,
        data: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData,
        allCheck: MutableState<Boolean?>
    ) {
        // The target is always 0 dp, so this row never lifts.
        val elevation = animateDpAsState(
            0.dp,
            label = data.groupId.toString()
        )
        val isAllShowChecked = rememberSaveable { mutableStateOf(data.isChecked) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation.value)
                .background(Color.White)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In the mixed (null) state, tapping the unchecked box passes true, so it checks
                // every group.
                if (allCheck.value == null) {
                    Checkbox(
                        checked = false,
                        onCheckedChange = {
                            isAllShowChecked.value = it
                            data.isChecked = it
                            allCheck.value = it
                            groupsTabState.value.forEach { item ->
                                item.isChecked = it
                            }
                        },
                        colors = CheckboxDefaults.colors(Color(0xFF3370FF))
                    )
                } else {
                    Checkbox(
                        checked = allCheck.value == true,
                        onCheckedChange = {
                            isAllShowChecked.value = it
                            data.isChecked = it
                            allCheck.value = it
                            groupsTabState.value.forEach { item ->
                                item.isChecked = it
                            }
                        },
                        colors = CheckboxDefaults.colors(Color(0xFF3370FF))
                    )
                }

                Text(data.groupName, modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * Punishment layout: a plain, non-draggable list, so the order saved is the one received,
     * minus the first entry of ordersTab.
     */
    @Composable
    fun PunishmentPointContent(
        tabData : RegulatoryPointTabDataBean,
        groupsTabState: MutableState<List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>>
    ) {
        Text("选择标签",
            fontSize = 14.sp,
            color = Color(0xFF9E9E9E),
            modifier = Modifier.padding(start = 12.dp, top = 27.dp)
        )

        LazyColumn(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentHeight()
        ) {
            items(
                groupsTabState.value,
                key = {
                    it.groupId
                }
            ) { groupTab ->
                Text(
                    text = groupTab.groupName,
                    fontSize = 15.sp,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                        .clickable {
                            // The tapped name is reported first. The unchanged order is then saved
                            // through whichever view model is non-null, using the same "51,216" to
                            // "51" rule as TitleDes. pointTabData is non-null here because this
                            // composable is only reached inside SetTabComposeContent's let.
                            mOnSetSelectedTagAction.invoke(groupTab.groupName)
                            mRegulatoryPointViewModel?.setOrderConfig(
                                groupsTabState.value,
                                if (pointTabData!!.projectId == "51,216") "51" else pointTabData!!.projectId
                            )
                            mPunishmentPointViewModel?.setOrderConfig(
                                groupsTabState.value,
                                if (pointTabData!!.projectId == "51,216") "51" else pointTabData!!.projectId
                            )
                            mOnChangeConfirmAction?.invoke()
                            dismiss()
                        }
                )
            }
        }
    }

}
