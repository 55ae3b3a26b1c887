/*
 * Packs several unrelated helpers into one class that keeps two untyped slots, primary and
 * secondary, whose meaning is fixed by whichever constructor, factory or builder call filled them.
 * Each role casts the slots back to the types it expects, so an instance only works for the role
 * it was built for. The roles are a cross-process file lock, a remote-config reader that builds
 * rollout assignments, a view-to-window matrix calculator, a location-updates registration step, a
 * mediation app-open load callback, a service component builder and a result dispatcher. Where a
 * role spans calls, order matters: acquireFidLock before releaseFidLock, and service() before
 * build().
 */
package app.ads.internal

import android.app.Service
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.os.WorkSource
import android.util.Log
import android.view.View
import android.view.animation.Animation

import binder.BaseBinderProxy

import buffers.GrowableBuffer

import callbacks.ResultCallback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.TaskCompletionSource

import configerrors.ConfigClientException
import configstore.ConfigCache
import configstore.ConfigSnapshot

import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

import app.di.ServiceComponentImpl
import di.SingletonComponentImpl

import features.FeatureInfo

import graphics.MatrixConversions
import graphics.MatrixOps

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import listeners.ListenerRef

import locationservices.ListenerTransport
import locationservices.LocationClient
import locationservices.LocationReceiver
import app.compat.LocationRequestInternal
import locationservices.LocationRequestUpdate
import locationservices.LocationServiceProxy
import app.compat.ParcelWriter
import locationservices.StatusCallback
import locationservices.UpdatesCallback

import mediation.AppOpenAdCallbackProxy
import mediation.MediationAdapterWrapper
import mediation.MediationCallbackProxy

import org.json.JSONException

import platform.MatrixToWindowCalculator
import platform.MatrixTransforms

import pooling.SimplePool

import requests.FailureNotifier
import requests.RequestResult

import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsSnapshot

import runnables.IndexedRunnable

import support.TaskExecutor

class AdSupportController : MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    ServiceComponentBuilder, n_2<LocationClient, Void>, MatrixToWindowCalculator {
    // What these two hold depends on the constructor that built the instance.
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Code 7 gives two counters, and 12 gives a pool of 20 with a buffer of 16. Any other code
     * leaves secondary null and puts an insertion-ordered map in primary (the load results that the
     * block role, now adblocking.BlockController, reads).
     */
    constructor(i: Int) {
        when (i) {
            7 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            12 -> {
                secondary = SimplePool(20)
                primary = GrowableBuffer(16)
            }
            else -> {
                primary = LinkedHashMap<Any, Any>()
            }
        }
    }

    /**
     * Keeps the arguments in their given slots; the mediation, config, location and dispatch roles
     * rely on this order.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.secondary = secondary
        this.primary = primary
    }

    // Stores the arguments the other way round than the two-argument constructor.
    constructor(primary: Any?, secondary: Any?, reversed: Boolean) {
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * Leaves primary null, so only the animation is held.
     */
    constructor(animation: Animation) {
        secondary = animation
        primary = null
    }

    /**
     * Leaves both slots null until a role fills them, as service() does for primary.
     */
    constructor()

    /**
     * Returns this so calls can chain into build().
     */
    override fun service(service: Service): ServiceComponentBuilder {
        this.primary = service
        return this
    }

    /**
     * Requires service() to have put the Service in primary and secondary to already hold a
     * SingletonComponentImpl, or a cast fails.
     */
    override fun build(): ServiceComponent {
        x1_2.j(this.primary as Service?, Service::class.java)
        return ServiceComponentImpl(secondary as SingletonComponentImpl)
    }

    companion object {
        @JvmStatic
        fun acquireFidLock(context: Context): AdSupportController? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var error: Throwable? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                // Blocks until no other process holds the lock on this file, so one caller at a
                // time passes this point.
                lock = channel.lock()
                // The reversed constructor swaps the arguments, putting lock into primary and
                // channel into secondary.
                return AdSupportController(channel, lock, false)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            // Falls through here only from a catch block, so error is always set when logged.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Undoes whatever part of the setup succeeded, lock first and then channel, with close
            // failures ignored.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun readConfigString(configCache: ConfigCache, key: String): String? {
            var snapshot: ConfigSnapshot? = null
            var cached = false
            // The cached task is read under the cache's own monitor so its state and result are
            // checked together.
            synchronized(configCache) {
                val task = configCache.cachedTask
                if (task != null && task.isSuccessful) {
                    // A successful task counts as cached even if its result is null, in which case
                    // no load is tried and null is returned.
                    snapshot = task.result as ConfigSnapshot?
                    cached = true
                }
            }
            if (!cached) {
                snapshot = try {
                    val loadTask = configCache.load()
                    // Waits for the load; interruption, failure and timeout are logged at debug
                    // level and treated as no snapshot.
                    ConfigCache.await(loadTask) as ConfigSnapshot?
                } catch (e: InterruptedException) {
                    Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e)
                    null
                } catch (e: ExecutionException) {
                    Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e)
                    null
                } catch (e: TimeoutException) {
                    Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e)
                    null
                }
            }
            // Copied into a val so the null check below smart-casts.
            val loaded = snapshot
            return if (loaded != null) {
                try {
                    // getString throws when the key is absent, which is turned into null.
                    loaded.configs.getString(key)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Starts from identity so the matrix holds only this view's chain of offsets.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixOps.resetToIdentity(matrix)
        accumulateViewOffset(view, matrix)
    }

    /**
     * Walks up to the root first, then applies each view's own offsets on the way back down, so
     * the outermost parent's translation is combined first. For example, a root at window (0, 50)
     * and a child at left 10, top 20, no scrolling and identity view matrices, give a total
     * translation of (10, 70).
     */
    fun accumulateViewOffset(view: View, matrix: FloatArray) {
        val parent = view.parent
        // Shared scratch matrix; the recursive call finishes with it before this level resets it,
        // so reuse across levels is fine, but concurrent calls on one instance are not.
        val tmpMatrix = this.secondary as FloatArray
        if (parent is View) {
            // Parent first, so its scroll and position come before this view's.
            accumulateViewOffset(parent, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.resetToIdentity(tmpMatrix)
            MatrixOps.translate(tmpMatrix, scrollX, scrollY)
            MatrixTransforms.preTransform(matrix, tmpMatrix)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixOps.resetToIdentity(tmpMatrix)
            MatrixOps.translate(tmpMatrix, left, top)
            MatrixTransforms.preTransform(matrix, tmpMatrix)
        } else {
            // At the root the window location replaces left and top; primary must be an IntArray
            // of at least two elements, as getLocationInWindow writes x and y into it.
            val location = primary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.resetToIdentity(tmpMatrix)
            MatrixOps.translate(tmpMatrix, scrollX, scrollY)
            MatrixTransforms.preTransform(matrix, tmpMatrix)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            MatrixOps.resetToIdentity(tmpMatrix)
            MatrixOps.translate(tmpMatrix, left, top)
            MatrixTransforms.preTransform(matrix, tmpMatrix)
        }
        // A view's own transform such as rotation or scale is folded in last, and skipped when it
        // is identity.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            MatrixConversions.setFrom(viewMatrix, tmpMatrix)
            MatrixTransforms.preTransform(matrix, tmpMatrix)
        }
    }

    /**
     * Registers location updates for the listener held in secondary with the request in primary,
     * completing source through the callback the service invokes.
     */
    override fun accept(client: LocationClient, source: TaskCompletionSource<Void>) {
        val holder = secondary as C1_2
        val locationRequest = primary as LocationRequest
        val listenerRef = holder.i()
        val listenerKey = listenerRef.key as k_2
        // Picks the newer callback call only when the client advertises
        // location_updates_with_callback at version 1 or above; a null feature list means the
        // older call.
        val features = client.availableFeatures()
        var useCallbackApi = false
        if (features != null) {
            var match: FeatureInfo? = null
            for (feature in features) {
                if ("location_updates_with_callback" == feature.name) {
                    match = feature
                    break
                }
            }
            if (match != null && match.version() >= 1L) {
                useCallbackApi = true
            }
        }
        // Holds the client's listener map so lookup, reuse and insertion of a transport for this
        // key are one step.
        synchronized(client.listeners) {
            var existing = client.listeners[listenerKey] as ListenerTransport?
            val transport: ListenerTransport
            // On the older path an existing transport for the key is reused: its previous listener
            // ref is cleared and replaced by the new one, and existing is set to null so nothing
            // is handed on as a previous transport.
            if (existing != null && !useCallbackApi) {
                val transportHolder = existing.holder
                synchronized(transportHolder) {
                    val current = transportHolder.c as ListenerRef
                    if (current !== listenerRef) {
                        current.listener = null
                        current.key = null
                        transportHolder.c = listenerRef
                    }
                }
                transport = existing
                existing = null
            } else {
                transport = ListenerTransport(holder)
                client.listeners[listenerKey] = transport
            }
            // The id joins the key's b field and the identity hash of its a field with an at sign.
            val identityHashCode = System.identityHashCode(listenerKey.a)
            val listenerId = "${listenerKey.b}@$identityHashCode"
            // On the callback path a new transport is always created, and any earlier transport
            // for the key is passed to the receiver alongside it.
            if (useCallbackApi) {
                val serviceProxy: BaseBinderProxy = client.service() as LocationServiceProxy
                val receiver = LocationReceiver(2, existing, transport, null, null, listenerId)
                val statusCallback = StatusCallback(null, source)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(serviceProxy.descriptor)
                ParcelWriter.write(parcel, receiver)
                ParcelWriter.write(parcel, locationRequest)
                parcel.writeStrongBinder(statusCallback)
                // Transaction 88 carries the receiver, the request and a status callback that
                // completes source.
                serviceProxy.transact(parcel, 88)
            } else {
                val serviceProxy: BaseBinderProxy = client.service() as LocationServiceProxy
                val priority = locationRequest.a
                val intervalMillis = locationRequest.b
                val minUpdateIntervalMillis = locationRequest.c
                val maxUpdateDelayMillis = locationRequest.d
                val durationMillis = locationRequest.e
                val maxUpdates = locationRequest.f
                val minUpdateDistanceMeters = locationRequest.g
                val waitForAccurateLocation = locationRequest.h
                val maxUpdateAgeMillis = locationRequest.i
                val granularity = locationRequest.j
                val throttleBehavior = locationRequest.k
                val moduleId = locationRequest.l
                val bypass = locationRequest.m
                val workSource = locationRequest.n
                val impersonation = locationRequest.o
                // Below SDK 30 the module id is dropped from the rebuilt request.
                val requestModuleId = if (Build.VERSION.SDK_INT < 30) null else moduleId
                // Normalises intervals: a min update interval of -1 becomes the interval, priority
                // 105 keeps its own value, and any other priority is capped at the interval. The
                // max delay is raised to at least the interval, and a max age of -1 becomes the
                // interval. With interval 10000 and min interval 2000 at priority 100, min stays
                // 2000; with min -1 it becomes 10000.
                val locationRequest2 = LocationRequest(
                    priority, intervalMillis,
                    if (minUpdateIntervalMillis == -1L) intervalMillis
                    else if (priority == 105) minUpdateIntervalMillis
                    else Math.min(minUpdateIntervalMillis, intervalMillis),
                    Math.max(maxUpdateDelayMillis, intervalMillis), Long.MAX_VALUE, durationMillis, maxUpdates,
                    minUpdateDistanceMeters, waitForAccurateLocation,
                    if (maxUpdateAgeMillis == -1L) intervalMillis else maxUpdateAgeMillis,
                    granularity, throttleBehavior, requestModuleId, bypass, WorkSource(workSource), impersonation
                )
                // The rebuilt request is wrapped with fixed flags and a Long.MAX_VALUE limit
                // before being sent as transaction 59.
                val requestInternal = LocationRequestInternal(locationRequest2, null, false, false, null, false, false, null, Long.MAX_VALUE)
                val updatesCallback = UpdatesCallback(source, transport)
                val update = LocationRequestUpdate(1, requestInternal, null, transport, null, updatesCallback, listenerId)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(serviceProxy.descriptor)
                ParcelWriter.write(parcel, update)
                serviceProxy.transact(parcel, 59)
            }
        }
    }

    @Throws(ConfigClientException::class)
    fun buildRolloutsSnapshot(snapshot: ConfigSnapshot): RolloutsSnapshot {
        val rollouts = snapshot.rollouts
        val templateVersion = snapshot.templateVersion
        val assignments = HashSet<Any>()
        var i = 0
        while (i < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // Only the first affected key is used; an empty key array gives the empty key.
                val parameterKey = affectedKeys.optString(0, "")
                var parameterValue = readConfigString(secondary as ConfigCache, parameterKey)
                if (parameterValue == null) {
                    parameterValue = readConfigString(primary as ConfigCache, parameterKey)
                    if (parameterValue == null) {
                        // With neither cache holding the key, the assignment still gets an empty
                        // value rather than being skipped.
                        parameterValue = ""
                    }
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                // Sets bit 1 of the builder's flags before build.
                builder.setFlags = builder.setFlags or 1
                assignments.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsSnapshot(assignments)
    }

    /**
     * Stores the loaded ad on the wrapper before reporting loaded; a RemoteException from the
     * report is logged, and a callback proxy over the same reporter is returned either way.
     */
    override fun onSuccess(ad: MediationAppOpenAd): MediationAppOpenAdCallback {
        val callbackProxy = this.secondary as MediationCallbackProxy
        try {
            (this.primary as MediationAdapterWrapper).appOpenAd = ad
            callbackProxy.reportLoaded()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
        return AppOpenAdCallbackProxy(callbackProxy)
    }

    /**
     * Reports the failure three ways on the proxy, as the error object, as code with message, and
     * as the code alone; a RemoteException stops the remaining reports and is logged.
     */
    override fun onFailure(error: AdError) {
        val callbackProxy = this.secondary as MediationCallbackProxy
        try {
            zzo.zze((this.primary as MediationAdapterWrapper).adapter.javaClass.getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.getCode() + ". ErrorMessage = " + error.getMessage() + ". ErrorDomain = " + error.getDomain())
            callbackProxy.reportError(error.zza())
            callbackProxy.reportErrorMessage(error.getCode(), error.getMessage())
            callbackProxy.reportErrorCode(error.getCode())
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    /**
     * A string-only failure is reported with code 0.
     */
    override fun onFailure(message: String) {
        val callbackProxy = this.secondary as MediationCallbackProxy
        try {
            zzo.zze((this.primary as MediationAdapterWrapper).adapter.javaClass.getCanonicalName() + "failed to loaded mediation ad: " + message)
            callbackProxy.reportErrorMessage(0, message)
            callbackProxy.reportErrorCode(0)
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    /**
     * Releases the lock before closing its channel; an IOException from either is logged and
     * ignored.
     */
    fun releaseFidLock() {
        try {
            val fileLock = primary as FileLock
            fileLock.release()
            val fileChannel = secondary as FileChannel
            fileChannel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Code 0 means success and hands the value to the callback; any other code runs the failure
     * notifier with that code, both on the executor in primary.
     */
    fun dispatchResult(result: RequestResult) {
        val code = result.code
        val executor = primary as TaskExecutor
        val callback = secondary as ResultCallback
        if (code == 0) {
            executor.execute(IndexedRunnable(9, callback, result.value))
            return
        }
        executor.execute(FailureNotifier(callback, code, 0))
    }
}
