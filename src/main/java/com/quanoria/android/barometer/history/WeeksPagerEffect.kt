package com.quanoria.android.barometer.history

import androidx.compose.foundation.pager.*

internal fun weeksPagerEffect(
  pagerState: d_2,
  weeks: List<Int>,
  onPageChanged: (Int) -> Unit,
) {
  // A negative page falls back to the last page
  val rawIndex = if (pagerState.j() < 0) pagerState.o() - 1 else pagerState.j()
  // weeks needs an entry for every index that j() or o() - 1 can yield; otherwise this throws.
  val weeksAgo = weeks[rawIndex]
  onPageChanged(weeksAgo)
}
