/*
 * Stores seventeen values as a function taking a Composer and an Int, so the screen call can be
 * passed wherever a (Composer, Int) -> Unit is expected. The stored values are the states, pager
 * holder, view models and callbacks, plus three trailing ints. Each invocation forwards them in
 * their declared order, followed by the composer and the int it was given.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.ui.main.home.cases.search.CaseViewModel

/**
 * Passes the captured values, the composer and the given int on to [pointScreenLambda33].
 */
class PunishmentPointScreenLambda33(
    val `$isShowSheet`: State<Boolean>,
    val `$selectedIndex`: State<Int>,
    val `$showBottomSheet`: State<Boolean>,
    val `$isShowRightSearchSheet`: State<Boolean?>,
    val `$showRightSearchSheet`: State<Boolean?>,
    val `$showQuickSearch`: State<Boolean>,
    val `$showEventSheet`: State<Boolean>,
    val `$isShowEventDialog`: State<Boolean>,
    val `$horizontalPagerState`: MutableState<PagerState?>,
    val `$viewModel`: PunishmentPointViewModel,
    val `$caseViewModel`: CaseViewModel,
    val `$goDetailAction`: () -> Unit,
    val `$onIsShowSheetChange`: (Boolean) -> Unit,
    val `$onIsShowRightSearchSheetChange`: (Boolean?) -> Unit,
    val `$changed`: Int,
    val `$changed1`: Int,
    val `$default`: Int,
  ) : Function2<Composer, Int, Unit> {
  /**
   * pointScreenLambda33 takes its arguments by position, so the field order here must match its
   * signature. The three stored ints stay fixed from construction, while p1 and p2 come fresh from
   * each call.
   */
  override fun invoke(p1: Composer, p2: Int) {
    pointScreenLambda33(`$isShowSheet`, `$selectedIndex`, `$showBottomSheet`,
        `$isShowRightSearchSheet`, `$showRightSearchSheet`, `$showQuickSearch`, `$showEventSheet`,
        `$isShowEventDialog`, `$horizontalPagerState`, `$viewModel`, `$caseViewModel`,
        `$goDetailAction`, `$onIsShowSheetChange`, `$onIsShowRightSearchSheetChange`,
        `$changed`, `$changed1`, `$default`, p1, p2)
  }
}
