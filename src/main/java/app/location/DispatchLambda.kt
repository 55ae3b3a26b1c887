/*
 * Runs one of several unrelated deferred actions behind a single Function0, chosen by the kind
 * code: kinds 0 to 14, plus a fallback branch for every other value. The actions include stopping
 * location updates, cleaning certificate chains, resuming scroll-into-view requests, building
 * selection and item objects, removing listeners, opening links, showing a dialog, swapping
 * composition state and unregistering network callbacks. The owner, payload and extra fields hold
 * the captured arguments, and each branch casts them to the types it needs. A kind paired with the
 * wrong argument types therefore fails with a ClassCastException when invoked, not when
 * constructed. Side-effect branches return Unit; the others return the object or list they build.
 */
package app.location

import Pb.c_2
import Pb.g_2
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.OnNmeaMessageListener
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.view.View
import app.bounds.BoundsProvider
import app.changes.ChangeList
import app.checks.Checks
import app.constraints.NetworkConstraints
import app.constraints.SharedNetworkCallback
import app.content.InputState
import ac.B_2 as Launcher
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.CoroutineStart as StartMode
import app.dialog.BaseDialogFragment
import app.geometry.Bounds
import app.items.ItemProvider
import app.layout.PlacedCoordinates
import app.links.AnnotatedRange
import app.links.Link
import app.links.UrlLink
import app.logging.Logger
import app.model.FieldBinding
import app.model.ScreenHost
import app.net.HandshakeInfo
import app.net.PinChecker
import app.net.ServerAddress
import app.network.ConstraintNetworkCallback
import app.platform.AttachListener
import app.platform.PoolingListener
import app.platform.UriOpener
import app.pooling.PoolingContainerUtils
import app.ranges.ValueRange
import app.relocation.ResponderNode
import app.runtime.CompositionWriter
import app.runtime.ContentReference
import app.runtime.DerivedValue
import app.runtime.LocalsMap
import app.runtime.ObservableValue
import app.schema.FieldDescriptor
import app.scroll.AnimationState
import app.scroll.ScrollIntoViewNode
import app.scroll.ScrollRequest
import app.scroll.ScrollSpec
import app.selection.SelectionController
import app.selection.SelectionHandles
import app.selection.SelectionLayout
import app.selection.SelectionSession
import app.state.LayoutSnapshot
import app.strings.Strings
import app.text.LinkScope
import app.text.UpdateBlock
import app.units.SizeOps
import app.work.WorkLogger
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref

/**
 * All four fields are fixed at construction and read again on every invoke, so calling the same
 * instance twice repeats its action with the same captured arguments.
 */
class DispatchLambda(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Fills owner, payload and extra with the composer, change list and locals, and fixes kind at
     * 12, the branch that swaps the change list and providers.
     */
    constructor(
        composer: CompositionWriter,
        changeList: ChangeList,
        locals: LocalsMap,
        reference: ContentReference,
    ) : this(composer, changeList, locals, 12)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The owner is used only for its class name as the log tag. If it is null, the
                // non-null assertion throws before any updates are removed.
                Logger.debug(owner!!.javaClass.name, "should cancel location")
                (payload as LocationProvider).locationClient.removeUpdates(extra as AdLimitPolicy)
                Unit
            }
            1 -> {
                try {
                    // The ObjectRef element is read at invoke time, so the listener removed is
                    // whichever one was stored after this lambda was created. Any exception from
                    // the cast or the removal is swallowed, and the branch returns Unit.
                    Logger.debug(owner!!.javaClass.name, "should cancel location 2")
                    (payload as LocationProvider).locationManager.removeNmeaListener(
                        (extra as Ref.ObjectRef<*>).element as OnNmeaMessageListener
                    )
                } catch (e2: Exception) {
                }
                Unit
            }
            2 -> {
                val dataSource = (owner as PinChecker).chainCleaner
                val items = payload as List<Certificate>
                // With no chain cleaner, the original certificate list passes through unchanged.
                // Every element is then cast to X509Certificate, so a certificate of another type
                // throws here.
                val newList = dataSource?.clean(extra as String, items) ?: items
                newList.map { it as X509Certificate }
            }
            3 -> {
                val composer = owner as ScrollIntoViewNode
                val invalidations = composer.requests
                // Resume the newest requests while their bounds are missing or already in view
                while (true) {
                    val vector = invalidations.items
                    if (vector.size == 0) {
                        break
                    }
                    if (vector.size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // The last element is the newest request, and its bounds lambda is evaluated
                    // again on each pass. The first request whose bounds exist but are not fully
                    // visible stops the loop and stays queued.
                    val scope = (vector.content[vector.size - 1] as ScrollRequest).currentBounds.invoke() as Bounds?
                    if (scope != null && !composer.isFullyVisible(scope, composer.viewportSize)) {
                        break
                    }
                    (invalidations.items.removeAt(invalidations.items.size - 1) as ScrollRequest)
                        .continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is cleared only after pending requests are settled and only once
                // the focused bounds fit entirely in the viewport. The animation target is then
                // recomputed from the node's current state and the scroll spec.
                if (composer.trackingFocus) {
                    val scope = composer.focusedBounds()
                    if (scope != null && composer.isFullyVisible(scope, composer.viewportSize)) {
                        composer.trackingFocus = false
                    }
                }
                (payload as AnimationState).value = ScrollIntoViewNode.computeScrollDelta(composer, extra as ScrollSpec)
                Unit
            }
            4 -> {
                val src = (owner as PinChecker).chainCleaner!!
                val sources = (payload as HandshakeInfo).peerCertificates()
                // Only the host part of the server URL is passed to the cleaner, together with the
                // handshake's peer certificates. A missing cleaner throws here, unlike kind 2.
                src.clean((extra as ServerAddress).url.host, sources)
            }
            5 -> {
                val out = (owner as DerivedValue).value as SelectionLayout
                val input = payload as SelectionController
                val state = input.layoutState.rangeState.value as ValueRange
                // The snapshot pairs the controller's current range value with the derived layout,
                // so each invoke captures the values current at that moment.
                var rocket = LayoutSnapshot(state, out)
                SelectionSession(input, out, extra as SelectionHandles, rocket)
            }
            6 -> {
                val pdu = (owner as ObservableValue).value as g_2
                val thisPdu = (payload as ObservableValue).value as c_2
                // The count is recomputed by calling the supplied function on every invoke.
                // Number.toInt truncates a fractional value, for example 3.9 to 3.
                val count = ((extra as Function0<*>).invoke() as Number).toInt()
                ItemProvider(pdu, thisPdu, count)
            }
            7 -> {
                val pointer = payload as PlacedCoordinates
                val rect = extra as BoundsProvider
                val component = owner as ResponderNode
                val rectInRoot = ResponderNode.localBounds(component, pointer, rect)
                // When local bounds cannot be computed, the branch returns null and never consults
                // the scroll node.
                if (rectInRoot != null) {
                    var node = component.scrollNode
                    // Flipping both packed sign bits negates the offset
                    if (!SizeOps.equal(node.viewportSize, 0L)) {
                        rectInRoot.translate(node.relocationOffset(rectInRoot, node.viewportSize) xor -9223372034707292160L)
                    } else {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                        rectInRoot.translate(node.relocationOffset(rectInRoot, node.viewportSize) xor -9223372034707292160L)
                    }
                } else null
            }
            8 -> {
                val view = owner as View
                view.removeOnAttachStateChangeListener(payload as AttachListener)
                val registration = extra as PoolingListener
                // Both registrations are undone together, the attach listener on the view and the
                // pooling listener in the view's holder, so neither can fire after this action
                // runs.
                PoolingContainerUtils.holderFor(view).listeners.remove(registration)
                Unit
            }
            9 -> {
                // The scope, the UNDISPATCHED start mode and an UpdateBlock built from the
                // observable value and input state are handed to Launcher.y.
                Launcher.y(
                    owner as Scope, null, StartMode.UNDISPATCHED,
                    UpdateBlock((payload as ObservableValue), (extra as InputState), null), 1
                )
                Unit
            }
            10 -> {
                val intent = (payload as AnnotatedRange).item as Link
                val pool = extra as UriOpener
                owner as LinkScope
                // Only UrlLink items are opened; any other Link type makes this branch a no-op
                // that returns Unit.
                if (intent is UrlLink) {
                    try {
                        val url = intent.url
                        try {
                            (pool.context).startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(url)
                                )
                            )
                        } catch (e2: ActivityNotFoundException) {
                            // A missing activity is rewrapped as an IllegalArgumentException. The
                            // outer handler also catches that exception type, including one from
                            // Uri parsing, so failure to open ends silently.
                            throw IllegalArgumentException(Strings.concat('.', "Can't open ", url), e2)
                        }
                    } catch (e2: IllegalArgumentException) {
                    }
                }
                Unit
            }
            11 -> {
                (owner as BaseDialogFragment).show(
                    (payload as ScreenHost), (extra as String)
                )
                Unit
            }
            12 -> {
                val dialog = owner as CompositionWriter
                val manager = dialog.changeListWriter
                val owner = payload as ChangeList
                val initialValue = extra as LocalsMap
                val confirmedOwner = manager.changeList
                // Each piece of writer state is saved before it is replaced and restored in its
                // own finally block, innermost first. The change list, providers, node count
                // overrides, virtual node counts and implicit root flag therefore return to their
                // previous values even when the inner block throws.
                try {
                    manager.changeList = owner
                    var oldDriver = dialog.providers
                    val state = dialog.nodeCountOverrides
                    val addingCompositionSession = dialog.virtualNodeCounts
                    try {
                        // The overrides and virtual counts are cleared while the new providers are
                        // in place, then restored from the saved copies.
                        dialog.nodeCountOverrides = null
                        dialog.virtualNodeCounts = null
                        val takeOwnership = manager.implicitRootStart
                        try {
                            dialog.providers = initialValue
                            manager.implicitRootStart = false
                            throw NullPointerException()
                        } finally {
                            manager.implicitRootStart = takeOwnership
                        }
                    } finally {
                        dialog.providers = oldDriver
                        dialog.nodeCountOverrides = state
                        dialog.virtualNodeCounts = addingCompositionSession
                    }
                } finally {
                    manager.changeList = confirmedOwner
                }
            }
            13 -> {
                // The message names both conflicting values and the field; a null owner or payload
                // is appended as the text "null" by StringBuilder.
                a_2.q(
                    StringBuilder("Attempting to assign conflicting values '")
                        .append(owner)
                        .append("' and '")
                        .append(payload as String?)
                        .append("' to field '"),
                    ((extra as FieldBinding).descriptor as FieldDescriptor).name,
                    '\''
                )
            }
            14 -> {
                // The callback is unregistered only when the flag is true, so a lambda whose flag
                // was never set does nothing.
                if ((owner as Ref.BooleanRef).element) {
                    WorkLogger.get().debug(
                        NetworkConstraints.TAG,
                        "NetworkRequestConstraintController unregister callback"
                    )
                    (payload as ConnectivityManager).unregisterNetworkCallback(
                        (extra as ConstraintNetworkCallback)
                    )
                }
                Unit
            }
            else -> {
                // Several network requests share one callback. Removing a request and checking for
                // emptiness under the same lock keeps another thread from adding a request between
                // those two steps. For example, with two requests registered, the first removal
                // leaves one entry and keeps the callback registered, while the second empties the
                // set and unregisters it.
                synchronized(SharedNetworkCallback.lock) {
                    val callbackIds = SharedNetworkCallback.requests
                    callbackIds.remove(owner as NetworkRequest)
                    if (callbackIds.isEmpty()) {
                        WorkLogger.get().debug(
                            NetworkConstraints.TAG,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        (payload as ConnectivityManager).unregisterNetworkCallback(
                            (extra as SharedNetworkCallback)
                        )
                    }
                }
                Unit
            }
        }
    }
}
