/*
 * Serves as a suspending effect body that scrolls the pager, with animation, to a page fixed at
 * construction.
 */
package com.quanoria.android.barometer.history

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryScreenPagerLaunch(private val scope: CoroutineScope, private val pagerState: PagerState, private val page: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The effect's own scope is ignored. The scroll is launched in the captured scope, so invoke
     * returns at once and the scroll is not cancelled together with the effect.
     */
    override suspend fun invoke(effectScope: CoroutineScope) {
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
