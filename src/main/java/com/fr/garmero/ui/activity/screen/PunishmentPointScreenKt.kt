/*
 * Compose building blocks for the punishment-point screen: a selector row that shows the currently
 * chosen organization type, and three button styles that show one Bucket each. The row reads its
 * selection from PunishmentPointViewModel and lets the caller open the chooser through
 * onOrganizationTypeSetAction. The item buttons hold no state of their own; each one passes its
 * bucket to the click callback, so the caller decides how the selection changes.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fr.garmero.R
import com.fr.garmero.data.bean.Bucket
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel

// Organization type selector row with its dropdown-style button.
@Composable
fun OriginalTypeLayout(
    model: PunishmentPointViewModel = viewModel(),
    onOrganizationTypeSetAction: () -> Unit
) {
    // collectAsState subscribes to the selected-type flow, so this row recomposes whenever the
    // view model emits a new bean; the default viewModel() gives the instance scoped to the
    // nearest ViewModelStoreOwner, so the selection is shared with other callers in that owner.
    val state = model.selectedOrgTypeBeanState.collectAsState()
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = "机构类型",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF292929)
        )
        // The button is always enabled here, and its disabled colors repeat the enabled ones, so
        // it would look the same either way; tapping it only runs the caller's callback and
        // changes nothing itself.
        TextButton(
            onClick = onOrganizationTypeSetAction,
            modifier = Modifier
                .padding(start = 8.dp)
                .wrapContentWidth()
                .height(32.dp),
            shape = RoundedCornerShape(2.dp),
            colors = ButtonColors(
                containerColor = Color(0xFFF2F6FD),
                contentColor = Color(0xFF165DFF),
                disabledContainerColor = Color(0xFFF2F6FD),
                disabledContentColor = Color(0xFF165DFF)
            ),
            contentPadding = PaddingValues(start = 12.dp, end = 9.dp, top = 5.dp, bottom = 5.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Reading state.value here ties this text to the collected state, so a new
                // selection redraws the label; for example, key "A" with doc_count 12 renders as
                // "A(12)".
                Text(text = "${state.value.key}(${state.value.doc_count})", color = Color(0xFF165DFF), fontSize = 14.sp)
                Icon(
                    painter = painterResource(id = R.mipmap.ic_arrow_down),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }

    }
}

/**
 * Filled grey item button that shows a bucket as key with its count in parentheses.
 */
@Composable
fun AuthorityItemStyle1(bucket: Bucket, onOrganizationTypeClick: (Bucket) -> Unit) {
    // The onClick lambda captures this bucket, so the handler receives exactly the Bucket this
    // item was composed with; because enabled is fixed to true, the disabled colors below never
    // apply.
    TextButton(
        onClick = { onOrganizationTypeClick(bucket) },
        modifier = Modifier
            .height(32.dp),
        enabled = true,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFF5F6F9),
            contentColor = Color(0xFf424A69),
            disabledContainerColor = Color(0xFFF1F5FD),
            disabledContentColor = Color(0xFF0080FF)
        ),
        border = BorderStroke(1.dp, Color(0xFFF5F6F9)),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 5.dp, bottom = 5.dp)
    ) {
        // The explicit text color overrides the button's contentColor for this label.
        Text(text = "${bucket.key}(${bucket.doc_count})", color = Color(0xFF424A69), fontSize = 14.sp)
    }
}

/**
 * Outlined white variant with a light border and muted text, built the same way as the first
 * style.
 */
@Composable
fun AuthorityItemStyle2(bucket: Bucket, onOrganizationTypeClick: (Bucket) -> Unit) {
    // ButtonDefaults.buttonColors gets only a container color here, so the other three colors fall
    // back to the theme defaults.
    TextButton(
        onClick = { onOrganizationTypeClick(bucket) },
        modifier = Modifier
            .height(32.dp),
        enabled = true,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(Color.White),
        border = BorderStroke(1.dp, Color(0xFFDFE2E8)),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 5.dp, bottom = 5.dp)
    ) {
        Text(text = "${bucket.key}(${bucket.doc_count})", color = Color(0xFF91939F), fontSize = 14.sp)
    }
}

/**
 * Same colors and border as the first style; only its label differs.
 */
@Composable
fun AuthorityItemStyle3(bucket: Bucket, onOrganizationTypeClick: (Bucket) -> Unit) {
    TextButton(
        onClick = { onOrganizationTypeClick(bucket) },
        modifier = Modifier
            .height(32.dp),
        enabled = true,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFF5F6F9),
            contentColor = Color(0xFf424A69),
            disabledContainerColor = Color(0xFFF1F5FD),
            disabledContentColor = Color(0xFF0080FF)
        ),
        border = BorderStroke(1.dp, Color(0xFFF5F6F9)),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 5.dp, bottom = 5.dp)
    ) {
        // Puts a fixed prefix before key(count), so key "X" with doc_count 5 shows that prefix
        // followed by "X(5)".
        Text(text = "全部${bucket.key}(${bucket.doc_count})", color = Color(0xFF424A69), fontSize = 14.sp)
    }
}
