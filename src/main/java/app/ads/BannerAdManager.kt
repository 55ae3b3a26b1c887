/*
 * Places adaptive banners into registered RelativeLayout containers and keeps a pool of banners
 * per activity for reuse. registerContainer hooks the activity's lifecycle and configuration
 * changes once per activity, then loads an ad into the container. refreshContainers, which
 * configuration changes also trigger, prunes expired or disabled banners and reloads every
 * container. Loading reuses a detached banner of the needed size before it creates a new one.
 * Lifecycle callbacks pause, resume and destroy an activity's banners, and a container detached
 * from the window is parked so that re-attaching registers it again.
 */
package app.ads

import R4.AdRequestBuilder
import R4.AdRequestWrapper
import R4.BannerPosition
import app.ads.init.findFragmentActivity
import app.ads2.AdsManager
import app.log.AppLogger
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.util.Consumer
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdSize
import java.util.UUID
import java.util.WeakHashMap

class BannerAdManager : DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    /**
     * Containers removed on window detach, weakly keyed by their view so onViewAttachedToWindow
     * can re-register them.
     */
    private val containersByView = WeakHashMap<View, AdContainer>()
    private val containers = LinkedHashSet<AdContainer>()
    /**
     * Every banner created for an activity, attached or not; entries are replaced with new sets
     * rather than changed in place.
     */
    private val adCompatsByActivity = WeakHashMap<FragmentActivity, Set<BannerAdCompat>>()

    // Banner size depends on orientation, so reload containers on configuration change
    private val configChangeListener = Consumer<Configuration> { refreshContainers() }

    private fun attachAdView(container: AdContainer, adCompat: BannerAdCompat?, adSize: AdSize) {
        container.container.apply {
            gravity = Gravity.CENTER
            // Height is set from the ad size even when no banner is passed, so the slot keeps
            // banner height without an ad view.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                height = adSize.getHeightInPixels(container.activity)
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            adCompat?.run {
                addView(adView)
            }
        }
    }

    fun registerContainer(container: RelativeLayout) {
        val bannerMode = BannerPosition.Bottom
        val activity = container.context.findFragmentActivity()
            ?: throw IllegalArgumentException("Banner container host activity not found")

        // Precondition: loadAdIntoContainer treats any child as a managed AdView and throws if no
        // banner owns it.
        require(container.childCount == 0) { "Banner container has to be empty" }
        // Observers are added only for an activity's first container, so callbacks are not
        // duplicated; onDestroy removes them.
        if (containers.none { it.activity == activity }) {
            activity.lifecycle.addObserver(this)
            activity.addOnConfigurationChangedListener(configChangeListener)
        }
        container.addOnAttachStateChangeListener(this)

        val adContainer = AdContainer("${bannerMode}_${UUID.randomUUID()}", container, activity)
        containers.add(adContainer)
        pruneAdCompats()
        loadAdIntoContainer(adContainer)
    }

    private fun pruneAdCompats() {
        // Remove expired ads
        if (!AdsManager.getSdkConfig().isEnabled()) {
            adCompatsByActivity.values.flatten().forEach { it.destroy() }
            containers.forEach { container ->
                container.container.apply {
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    removeAllViews()
                }
            }
            adCompatsByActivity.clear()
            return
        }
        val expiredCompats = adCompatsByActivity.values.flatten()
            .filter { it.state.isExpired }
            .onEach { it.destroy() }
        val removedAdIds = expiredCompats.map { it.id }.toSet()

        // Drop destroyed AdCompats from the per-activity sets
        adCompatsByActivity.toMap().forEach { (key, adCompats) ->
            adCompatsByActivity[key] = adCompats.filterNot { it.id in removedAdIds }.toSet()
        }
    }

    fun refreshContainers() {
        pruneAdCompats()
        containers.toList().forEach {
            loadAdIntoContainer(it)
        }
    }

    private fun loadAdIntoContainer(container: AdContainer) {
        if (!AdsManager.getSdkConfig().isEnabled()) {
            return
        }

        // The first child, if there is one, must be the AdView of a banner of this activity;
        // otherwise this throws.
        val currentAd =
            container.container.children.toList().takeIf { it.isNotEmpty() }?.first()?.run {
                adCompatsByActivity[container.activity]?.find { it.adView == this }
                    ?: throw IllegalArgumentException("Failed to find BannerAdCompat")
            }

        val bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            container.activity,
            AdSize.FULL_WIDTH
        )
        // The same size keeps the current banner; after a rotation the full width changes, so the
        // size differs and the banner is swapped.
        if (bannerAdSize == currentAd?.adSize) {
            // No need to reload ad for this size
            return
        }

        // Removing the old view clears its parent, so that banner becomes detached and can be
        // reused by another container or expire later.
        container.container.removeAllViews()

        adCompatsByActivity[container.activity]
            ?.find { it.adSize == bannerAdSize && !it.state.isAttached }
            ?.let {
                AppLogger.instance.logDebug("halo_ads_lib", "Attaching existing AdCompat ${it.id} with Container ${container.id}")
                attachAdView(container, it, bannerAdSize)
                return
            }

        // Until SDK initialization is done no request is built, and the container gets its height
        // but no ad.
        val adRequest =
            if (AdsManager.initDone.get()) AdRequestWrapper(AdRequestBuilder().builder.build())
            else null

        if (adRequest == null) {
            AppLogger.instance.logError("halo_ads_lib", "Not adding banner to Container ${container.id} because ad request is null")
            attachAdView(container, null, bannerAdSize)
            return
        }

        val newAd = BannerAdCompat(container.activity, bannerAdSize, adRequest)
        adCompatsByActivity[container.activity] =
            (adCompatsByActivity[container.activity] ?: emptySet())
                .toMutableSet()
                .apply {
                    add(newAd)
                }
        AppLogger.instance.logDebug("halo_ads_lib", "Attaching new AdCompat ${newAd.id} with Container ${container.id}")
        attachAdView(container, newAd, bannerAdSize)
    }

    /**
     * Unregisters the observer and listeners tied to this activity, destroys all its banners and
     * forgets its containers.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val activity = owner as FragmentActivity
        owner.lifecycle.removeObserver(this)
        activity.removeOnConfigurationChangedListener(configChangeListener)
        adCompatsByActivity.remove(owner)?.forEach { it.destroy() }
        val containersForActivity = containers.filter { it.activity == activity }
        containersForActivity.forEach {
            it.container.removeOnAttachStateChangeListener(this)
        }
        containers.removeAll(containersForActivity.toSet())
    }

    override fun onPause(owner: LifecycleOwner) {
        // Only the banners of the paused activity are paused; onResume mirrors this.
        val ad = adCompatsByActivity[owner as FragmentActivity] ?: return
        ad.forEach { it.adView.pause() }
    }

    override fun onResume(owner: LifecycleOwner) {
        val ad = adCompatsByActivity[owner as FragmentActivity] ?: return
        ad.forEach { it.adView.resume() }
    }

    override fun onViewAttachedToWindow(v: View) {
        if (v !is RelativeLayout) {
            return
        }
        // Only containers parked by a detach are re-registered, and only when still empty, because
        // registration requires no children.
        containersByView.remove(v)?.let { container ->
            if (v.childCount == 0) {
                registerContainer(container.container)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        (v as? ViewGroup)?.removeAllViews()
        containers.filter { it.container == v }.let {
            containersByView.putAll(
                it.associateBy { it.container }
            )
            containers.removeAll(it.toSet())
        }
    }
}
