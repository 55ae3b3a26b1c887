/*
 * Screen fragment that lists recommended apps passed in its arguments and opens a store page when
 * a row's button is clicked. onViewCreated sets up the RecyclerView with a RecommendationAdapter,
 * fills it from the appsInfo argument, and wires the click callback to openApp. The adapter is
 * detached again when the view lifecycle is destroyed.
 */
package app.recommendation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k_2
import app.error3.safeStartActivity
import app.recommendation.AppInfo
import app.screen.BaseScreenFragment
import app.screen.Navigation
import com.quanoria.android.apps.recommendation.lib.android.R

class RecommendationFragment : BaseScreenFragment() {

    override fun getNavigation(): Navigation = Navigation("RecommendationView")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.recommendation_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no recyclerView id.
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = RecommendationAdapter()

        recyclerView.setHasFixedSize(false)
        recyclerView.addItemDecoration(k_2(recyclerView.context))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Drops the adapter together with the fragment's view.
        recyclerView.findFragment<Fragment>().viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // The view lifecycle is destroyed on every view teardown, so a recreated view gets
                // a fresh adapter from the next onViewCreated.
                override fun onDestroy(owner: LifecycleOwner) {
                    recyclerView.adapter = null
                }
            }
        )

        // Looks the adapter up again through this.view, which is set by now because onViewCreated
        // runs after onCreateView returns; a null view or another adapter type makes the cast
        // throw.
        val recommendationAdapter =
            this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as BaseRecommendationAdapter
        // A missing appsInfo argument, or one that is not a List, throws IllegalArgumentException,
        // so the fragment must be created with this argument set.
        val appsInfo = requireArguments().get("appsInfo") as? List<*>
            ?: throw IllegalArgumentException("Bundle.getValue(appsInfo) returned null")
        // toList copies the argument list, so later changes to that list do not reach the adapter;
        // the full notify below is needed because assigning items does not notify.
        recommendationAdapter.items = appsInfo.toList()
        recommendationAdapter.notifyDataSetChanged()

        (this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as BaseRecommendationAdapter)
            .onItemClickListener = { _, item -> openApp(item as AppInfo) }
    }

    /** Opens the app's store page; a detached fragment drops the click. */
    private fun openApp(appInfo: AppInfo) {
        activity?.safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.domain)))
    }
}
