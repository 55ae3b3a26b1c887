/*
 * Moves the pager forward by one page each time it is invoked.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryScreenPagerNextAction(private val pagerState: PagerState, private val scope: CoroutineScope) : () -> Unit {

    override fun invoke() {
        // scrollToPage jumps without animation and suspends, so it needs a coroutine. currentPage
        // is read when that coroutine runs, not when invoke is called.
        scope.launch {
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }
    }
}
