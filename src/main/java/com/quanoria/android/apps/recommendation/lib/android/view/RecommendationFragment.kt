/*
 * Shows a list of recommended apps in a RecyclerView and opens the link of whichever app is
 * tapped. onCreateView inflates the layout. onViewCreated then sets up the adapter and layout
 * manager before filling the adapter from the fragment arguments. The arguments must hold a
 * List<AppInfo> under "appsInfo". Each tap logs an analytics event with the link and then launches
 * a view intent for it.
 */
package com.quanoria.android.apps.recommendation.lib.android.view

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo
import com.quanoria.android.barometer.altimeter.R
import page.PageSpec
import page.SimplePageSpec
import recommendation.RecommendationAdapter

class RecommendationFragment : BaseFragment() {
    override val pageSpec: PageSpec
        get() = SimplePageSpec("RecommendationView")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RecommendationAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            setHasFixedSize(false)
            val itemDecoration = n_2(context)
            i(itemDecoration)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // requireArguments throws if the fragment was created without an arguments bundle.
        requireArguments().run {
            @Suppress("UNCHECKED_CAST")
            val recommendedApps = get("appsInfo")
                    // The cast checks only that the value is a List, so element types are not
                    // verified; a missing or non-list value throws instead.
                    as? List<AppInfo>
                ?: throw java.lang.IllegalArgumentException("Bundle.getValue(appsInfo) returned null")
            adapter.items = recommendedApps.toList()
            // The whole item list is replaced, so the adapter is told to redraw everything.
            adapter.notifyDataSetChanged()
            adapter.onItemClick = { _, appRecommendation ->
                // Without an explicit link, open the app's store page
                val firebaseUrl = appRecommendation.firebaseUrl
                    ?: "market://details?id=${appRecommendation.domain}"
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(firebaseUrl)
                }
                AnalyticsTracker.logEvent(
                    "OpenRecommendedApp",
                    mapOf("AppLink" to firebaseUrl)
                )
                FragmentUtils.launchIntent(
                    this@RecommendationFragment,
                    intent
                )
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.recommendation_fragment, container, false)
    }
}
