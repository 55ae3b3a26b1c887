/*
 * Concrete adapter that inflates the same item layout for every view type, so every row uses a
 * RecommendationViewHolder.
 */
package app.recommendation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.holder.BaseViewHolder
import com.quanoria.android.apps.recommendation.lib.android.R

class RecommendationAdapter : BaseRecommendationAdapter() {
    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): BaseViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.recommendatation_recycler_view_item, parent, false)
        return RecommendationViewHolder(view)
    }
}
