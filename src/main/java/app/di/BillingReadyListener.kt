/*
 * Handles billing becoming ready: it starts an entitlement check, sets the ads SDK state to NoAds
 * for premium users and Release otherwise, and restarts the app-start ad flow, then refreshes
 * settings and asks the home-screen widgets to update. The state is set before startAppStartFlow,
 * reset and update run, so those calls see it. The outer catch swallows errors in the synchronous
 * part, and each coroutine step has its own catch, so a failed settings refresh does not stop the
 * widget update.
 */
package app.di

import android.appwidget.AppWidgetManager
import android.content.Intent
import ads.billing.BillingListener
import app.ads.internal.AdsState as BillingState
import app.ads.internal.AdsController
import app.ads2.AdsManager
import app.billing.AdsPolicy
import com.quanoria.android.barometer.altimeter.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingReadyListener(private val app:App):BillingListener {
    override fun onBillingReady() {
      try {
          val billingRepository = app.billingRepository
          val isAdFree = AdsPolicy.isPremium()
          CoroutineScope(Dispatchers.Main).launch {
              billingRepository.hasEntitlement(forceRecheck = isAdFree)
          }

          val billingState = when {
              AdsPolicy.isPremium() -> BillingState.NoAds
              else -> BillingState.Release
          }
          // If the ads config is not set yet, requireNotNull throws and the outer catch silently
          // skips every later step, including the widget refresh.
          val appStartFlow = requireNotNull(AdsManager.adsConfig)
          AdsManager.getSdkConfig().state = billingState
          appStartFlow.startAppStartFlow()
          AdsController.instance.reset()
          AdsManager.getSdkConfig().update()
          CoroutineScope(Dispatchers.Main).launch {
              try {
                  app.settingsStore.refresh()

              } catch (_: Exception) {
              }
              try {
                  val i = AppWidgetManager.getInstance(app)
                  // Joins the ids of all placed widgets of every provider from the session tracker
                  // into one array; with no widgets it is empty.
                  val w =
                      app.sessionTracker.widgetProviders().map {
                          i.getAppWidgetIds(it).toList()
                      }.flatten().toIntArray()
                  println("======= WIDGET UPDATE $w")
                  Intent().apply {
                      action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                      putExtra("WidgetIds", w)
                  }.let(app::sendBroadcast)

              } catch (_: Exception) {

              }
          }
      }
      catch (_:Exception){}

    }
}
