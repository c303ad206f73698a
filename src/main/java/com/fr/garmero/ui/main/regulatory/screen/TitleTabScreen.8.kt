package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel
import com.fr.garmero.viewmodel.UnitSearchViewModel
import kotlinx.coroutines.launch

/**
 * Dropdown for picking publishing organizations. Chosen units show as tappable chips in a
 * horizontal row, followed by the search field. Selection lives in two places, selectedOptions and
 * mUnitSearchViewModel.addUnit, and every handler below updates both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxRoot(
    organizationStr: State<String>,
    liveCourseState: LazyListState,
    commonOrgListState: State<List<Organization>>,
    options: State<List<Organization>?>,
    mViewModel: RegulatoryPointViewModel = viewModel(),
    mUnitSearchViewModel: UnitSearchViewModel = viewModel(),
    mShowMoreOrganizationDialogAction: (SnapshotStateList<Organization>, String) -> Unit,
    selectedOrgListState: State<List<Organization>>,
    selectedOptions: SnapshotStateList<Organization>,
    onChangedSearch: () -> Unit
) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Seeded from counterState, then replaced by the addUnit size each time the observer below
    // fires. So 0 means either the counter started at 0 or the chosen list became empty.
    var unitCounter by rememberSaveable { mutableIntStateOf(mUnitSearchViewModel.counterState.value) }
    XLog.e("1111111111111--------------------"+unitCounter)
    // Runs during composition, not in an effect. It repeats on every recomposition while
    // unitCounter stays 0, deselecting every option each time.
    if (unitCounter == 0) {
        selectedOptions.clear()
        options.value?.forEach { org -> org.setSelected(false) }
    }

    val lazyListState = rememberLazyListState()
    // Scroll direction is tracked only while a scroll is in progress. When it stops, this block
    // leaves composition and the remembered index and offset are dropped. The next scroll captures
    // them afresh.
    if (lazyListState.isScrollInProgress) {
        DisposableEffect(Unit) {
            Log.d("TagDetailScreen", "start scroll")
            onDispose { Log.d("TagDetailScreen", "stop scroll") }
        }
        // The remembered values start at the position where the scroll began. The branches below
        // move them forward on each recomposition.
        val (currentFirstVisibleItem, setCurrentFirstVisibleItem) =
            remember {
                mutableStateOf(lazyListState.firstVisibleItemIndex)
            }
        val (currentFirstVisibleItemScrollOffset, setCurrentFirstVisibleOffset) =
            remember {
                mutableStateOf(lazyListState.firstVisibleItemScrollOffset)
            }

        if (lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val lastFirstVisibleItemIndex =
                lazyListState.firstVisibleItemIndex
            XLog.d(lazyListState.layoutInfo.visibleItemsInfo.first().toString())
            val lastFirstVisibleItemScrollOffset =
                lazyListState.firstVisibleItemScrollOffset
            Log.d("TagDetailScreen", "currentFirstVisibleItem $lastFirstVisibleItemIndex")
            Log.d("TagDetailScreen", "lastFirstVisibleItemIndex $currentFirstVisibleItem")
            // A change of first visible item is judged by index alone. The offset is then re-based
            // to the new item.
            if (lastFirstVisibleItemIndex != currentFirstVisibleItem) {
                if (lastFirstVisibleItemIndex < currentFirstVisibleItem) {
                    Log.d("TagDetailScreen", "向下滑动↓")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑")
                }
                setCurrentFirstVisibleItem(lastFirstVisibleItemIndex)
                setCurrentFirstVisibleOffset(lastFirstVisibleItemScrollOffset)
            } else {
                // Same item, so the offset change gives the direction. For example, remembered 40
                // and now 25 gives -15, which takes the first branch.
                val offSet =
                    lastFirstVisibleItemScrollOffset - currentFirstVisibleItemScrollOffset
                if (offSet < 0) {
                    Log.d("TagDetailScreen", "向下滑动↓$offSet")
                } else {
                    Log.d("TagDetailScreen", "向上滑动↑$offSet")
                }
                setCurrentFirstVisibleOffset(lastFirstVisibleItemScrollOffset)
            }
        }
    }

    val owner = LocalLifecycleOwner.current

    // LiveData drops this observer when owner reaches DESTROYED. Keying on owner means a new owner
    // adds another observer.
    LaunchedEffect(owner) {

        mUnitSearchViewModel.addUnit.observe(owner, Observer {
            unitCounter = it.size
        })
    }
    // This observer only logs lifecycle events. It is removed on dispose so it does not outlive
    // this composable.
    DisposableEffect(Unit) {
        Log.d("tgw", "testLiveData:DisposableEffect ")
        val observer = LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_CREATE")
                }

                Lifecycle.Event.ON_RESUME -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_RESUME")
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_PAUSE")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Log.d("tgw", "testLiveData:DisposableEffect ON_DESTROY")
                }

                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }


    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded
            if (expanded){
                // Both scrolls run in one coroutine, so the second starts only after the first
                // animation finishes.
                coroutineScope.launch {
                    liveCourseState.animateScrollToItem(
                        1, 0
                    )
                    liveCourseState.animateScrollToItem(
                        0, 0
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "发布机构",
                color = Color(0xFF292929),
                fontSize = 14.sp
            )
            // 选中的项
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .background(Color(0xFFF2F6FD))
                        .menuAnchor()
                        .fillMaxWidth()
                ) {
                    LazyRow(
                        state = lazyListState,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The count is read once, but items compose later. getOrNull skips an
                        // index that no longer exists if the list shrank in between.
                        items(count = mUnitSearchViewModel.addUnit.value?.size ?: 0) { index ->
                            val organization = mUnitSearchViewModel.addUnit.value?.getOrNull(index)
                            if (organization != null) {
                                // Tapping a chosen unit removes it from the selection
                                Text(
                                    text = organization.toString(),
                                    color = Color(0xFF292929),
                                    fontSize = 14.sp,
                                    modifier = Modifier
                                        .padding(end = 4.dp)
                                        .clickable {
                                            // addUnit gets a new list from minus rather than an
                                            // in-place change, so its observers fire and
                                            // unitCounter follows. minus drops only the first
                                            // equal element.
                                            organization.setSelected(false)
                                            selectedOptions.remove(organization)
                                            mUnitSearchViewModel.addUnit.value =
                                                mUnitSearchViewModel.addUnit.value?.minus(organization)
                                        }
                                )
                            }
                        }
                        // The text field is always the last item, after all chips.
                        item {
                            BasicTextField(
                                value = organizationStr.value,
                                onValueChange = {
                                    mViewModel.setOrganizationStr(it)
                                    mUnitSearchViewModel.searchOrganization(it)
                                    onChangedSearch()
                                    expanded = true
                                },
                                singleLine = true,
                                textStyle = TextStyle(fontSize = 14.sp),
                                modifier = Modifier.padding(horizontal = 4.dp)
                            )
                        }
                    }
                    // The clear button shows when there is a chosen unit or typed text.
                    if ((mUnitSearchViewModel.addUnit.value?.size ?: 0) > 0 || organizationStr.value.isNotEmpty()) {

                        // Emptying addUnit makes the observer set unitCounter to 0. The next
                        // composition then clears selectedOptions and deselects every option.
                        IconButton(
                            onClick = {
                                mViewModel.setOrganizationStr("")
                                mUnitSearchViewModel.addUnit.value=ArrayList()
                                mUnitSearchViewModel.setUnit("")
                                mUnitSearchViewModel.incrementCounter()
                                mUnitSearchViewModel.searchOrganization("")
                            },
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .size(12.dp)
                                .align(Alignment.CenterEnd),
                            content = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                                    contentDescription = "Localized description"
                                )
                            },

                            )
                    }
                }
                // The search text is cleared on dismiss only if a unit was chosen. Text typed
                // without picking anything is kept.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                        XLog.e(selectedOptions)
                        if ((mUnitSearchViewModel.addUnit.value?.size ?: 0) > 0) {
                            mViewModel.setOrganizationStr("")
                            mUnitSearchViewModel.setUnit("")
                        }
                    },
                    modifier = Modifier
                        .background(Color.White)
                        .heightIn(max = 200.dp),
                ) {
                    // A null option list shows an empty menu.
                    options.value?.forEach { organization ->
                        DropdownMenuItem(
                            text = { Text(text = organization.toString(), fontSize = 14.sp) },
                            onClick = {
                                if (!selectedOptions.contains(organization)) {
                                    organization.setSelected(true)
                                    selectedOptions.add(organization)
                                    mUnitSearchViewModel.addUnit.value =
                                        (mUnitSearchViewModel.addUnit.value ?: emptyList()) + organization
                                }
                                mViewModel.setOrganizationStr("")
                                coroutineScope.launch {
                                    // When addUnit and selectedOptions hold the same units, index
                                    // selectedOptions.size is the text field after the chips. For
                                    // example, 3 chips puts it at index 3.
                                    lazyListState.animateScrollToItem(selectedOptions.size)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun TitleTabScreenPreview() {
    TitleTabScreen(
        tabIsFound = remember { mutableStateOf(false) },
        onChangedSearch = { },
        onSearch = {},
        onCancel = {},
    )
}
