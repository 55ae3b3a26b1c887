/*
 * Builds a coroutine block that asks the manager's repository to load recommendations and ignores
 * the returned Result.
 */
package app.recommendation

import kotlinx.coroutines.CoroutineScope
import libs.RecommendationLib as RecommendationManager

internal fun LoadRecommendationsAction(manager: RecommendationManager): suspend CoroutineScope.() -> Unit = {
    manager.repository.loadRecommendations()
}
