/*
 * Asks each connected Wear node to open the app's Play Store page, then reports the result in a
 * dialog. It suspends until the node client lists the connected nodes. For each node it builds a
 * browsable view intent with the app id and hands it to RemoteActivityHelper. If at least one
 * hand-off did not throw, the dialog uses the success title, message and colour. Otherwise it uses
 * the error set, which also covers no nodes and a failed node query.
 */
package app.settings4

import android.content.Intent
import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import app.lifecycle.LifecycleManager
import wear.WearManager as AdsState
import androidx.wear.remote.interactions.RemoteActivityHelper
import app.altimeter.ui.DialogMessenger
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignR
import com.telvilor.coreui.R

internal class WearMessageSender(
    private val owner: MainViewModel,
) {
    suspend operator fun invoke() {
        var success = false
        // Throws IllegalArgumentException if AdsState.instance is null.
        val adsState = requireNotNull(AdsState.instance)
        // Resumes with null if the query fails, and with an empty list if it succeeds with no
        // result. Either way the loop below does nothing.
        val nodeIds = suspendCoroutine<List<String>?> { cont ->
            adsState.nodeClient.connectedNodes.addOnCompleteListener { task -> cont.resume(if (task.isSuccessful) task.result?.map { it.id } ?: emptyList() else null) }
        }
        nodeIds?.forEach { nodeId ->
            requireNotNull(AdsState.instance)
            val id = requireNotNull(LifecycleManager.instance).getAppId()
            val launcher = RemoteActivityHelper(owner.context, Dispatchers.IO.asExecutor())
            // Resumes false only if building the intent or startRemoteActivity throws right away. True
            // means the launch was handed off, not that it arrived.
            val sendSuccess = suspendCoroutine<Boolean> { cont ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse("http://play.google.com/store/apps/details?id=$id"))
                    launcher.startRemoteActivity(intent, nodeId)
                    cont.resume(true)
                } catch (e: Exception) {
                    cont.resume(false)
                }
            }
            // A single successful node is enough to report success for the whole send.
            if (sendSuccess) success = true
        }
        val title = if (success) R.string.ok else R.string.error
        val message = if (success) R.string.successfully_sent_wear_message
            else R.string.failed_to_send_wear_message
        val colorRes = if (success)
            DesignR.color.success
        else
            DesignR.color.error
        (owner.alerter as DialogMessenger).showMessage(title, message, colorRes, null)
    }
}
