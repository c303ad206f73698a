/*
 * Shows a bottom-sheet dialog that lists buckets as tappable rows and reports the tapped bucket
 * back. The constructor's list and selected type go into the arguments bundle, and the two getters
 * read them back from it on each access. initView puts the Compose tree into the binding, and
 * onStart pins the window to the bottom of the screen. SetComposeContent holds the list in
 * remembered state and passes it to VerticalReorderList. That method builds each row's label and
 * highlights the row matching the selected type. A tap runs onItemClickAction and then closes the
 * dialog.
 */
package com.fr.garmero.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.fr.garmero.R
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.Bucket
import com.fr.garmero.databinding.DialogOrganizationTypeBinding
import com.yechaoa.yutilskt.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class OrganizationTypeDialog(
    bucketsData: List<Bucket> = emptyList(),
    selectedType: String = "",
    val onItemClickAction: (Bucket) -> Unit = {}
) : Hilt_OrganizationTypeDialog<DialogOrganizationTypeBinding>() {

    // The buckets and the selected type travel in the arguments, which the system hands back to
    // the dialog it restores.
    init {
        arguments = Bundle().apply {
            putParcelableArrayList("bucketsData", ArrayList(bucketsData))
            putString("selectedType", selectedType)
        }
    }

    // Re-read from the arguments on every access; the !! throws if the key is missing, which the
    // init block prevents for dialogs built through this constructor.
    val bucketsData: List<Bucket>
        get() = BundleCompat.getParcelableArrayList(requireArguments(), "bucketsData", Bucket::class.java)!!
    // Compared against each row's full label, so it must include the count part to match.
    val selectedType: String get() = requireArguments().getString("selectedType")!!
    override fun getViewBinding(): DialogOrganizationTypeBinding {
        return DialogOrganizationTypeBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // Colours the system navigation bar white behind the sheet while this dialog is shown.
        dialog?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
        // mBinding comes from the base class, so the binding is inflated by then and the
        // ComposeView is ready to receive content.
        mBinding.organizationTypeCompose.setContent { SetComposeContent() }
    }

    override fun isBottom(): Boolean {
        return true
    }

    // The window is adjusted after super.onStart(), once the dialog window exists. Width fills the
    // screen, gravity is bottom, and height is fixed at 700dp converted to pixels.
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                height = DisplayUtil.dp2px(700f)
            }
            setWindowAnimations(R.style.bottom_unit_animation)
            setBackgroundDrawableResource(R.color.transparent)
        }
        // On a DialogFragment this lets the back key and a touch outside dismiss the sheet.
        isCancelable = true
    }

    override fun onResume() {
        super.onResume()
    }

    @Composable
    private fun SetComposeContent() {
        // remember keeps one state object across recompositions, so bucketsData is read from the
        // arguments only when this content first composes.
        val state = remember { mutableStateOf(bucketsData) }
        Column(
            Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            TitleDes()
            VerticalReorderList(bucketState = state)
        }
    }

    @Composable
    private fun TitleDes() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 27.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "选择机构类型",
                color = Color(0xFF9E9E9E),
                fontSize = 14.sp
            )
        }
    }

    @Composable
    fun VerticalReorderList(bucketState: MutableState<List<Bucket>>) {
        LazyColumn(
            modifier = Modifier
                .wrapContentHeight()) {

            // Rows are generated by index, and the same index `it` picks the bucket for both the
            // label and the click.
            items(bucketState.value.size) {
                // For example, key "School" and doc_count 12 give the label "School(12)".
                val data: String =
                    bucketState.value[it].key + "(" + bucketState.value[it].doc_count + ")"
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The callback runs before dismiss(), so it sees the dialog still
                            // attached.
                            onItemClickAction(bucketState.value[it])
                            dismiss()
                        }
                        .padding(17.dp, 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(
                            text = data,
                            modifier = Modifier.padding(start = if (it != 0) 17.dp else 0.dp),
                            // The currently selected type is highlighted
                            color = when {
                                // Both sides are trimmed, so " School(12) " matches "School(12)",
                                // but a bare "School" does not.
                                selectedType.trim() == data.trim() -> Color(0xFF165DFF)
                                else -> Color(0xFF1F2329)
                            },
                            fontSize = 16.sp
                        )
                        Icon(
                            painter = painterResource(id = R.mipmap.ic_arrow_right),
                            contentDescription = "",
                        )
                    }
                    // Drawn under every row, the last one included.
                    Divider(
                        color = Color(0xEEEEEEEE),
                        thickness = 0.5f.dp
                    )
                }
            }
        }
    }

}
