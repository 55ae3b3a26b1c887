package libs

import androidx.lifecycle.lifecycleScope
import app.lifecycle.LifecycleManager
import app.recommendation.LoadRecommendationsAction
import app.recommendation.RecommendationRepository
import kotlinx.coroutines.launch

/**
 * The recommendation ("more apps") library; App creates it once at start. It loads the recommended
 * apps (kept for 7 days) in the app's lifecycle scope.
 */
class RecommendationLib(private val onUpdate: () -> Unit) {
    internal val repository = RecommendationRepository()

    init {
        requireNotNull(LifecycleManager.instance).lifecycleOwner.lifecycleScope.launch(block = LoadRecommendationsAction(this))
    }

    companion object {
        @JvmField
        var instance: RecommendationLib? = null
    }
}
