/*
 * Routes many unrelated jobs through one class: the constructor that builds an instance fixes
 * `kind` and puts that job's collaborators in `delegate` and `state`. Every method casts those two
 * fields to the types its job needs, so a method called on an instance built for another job fails
 * with a cast or null error. Jobs cover stored sign-in data, card padding, name/value strings,
 * locked work-store lookups, mediation ad callbacks, HTTP callbacks, snap offsets for lazy
 * layouts, stack-trace trimming and word-boundary navigation. `getInstance` holds one shared
 * Context-built instance.
 */
package app.ads.adapter

import ads.client.AdAdapterHolder
import ads.client.AdLoadCallback2
import ads.client.AdResponseWrapper
import api.ApiResponse
import api.Call
import api.Callback
import api.Logger
import app.colorspace.Alignment
import connection.RequestContext
import http.Request
import http.ResponseHandler
import layoututil.LayoutUtils
import lazylayout.LayoutData
import lazylayout.LayoutInfo
import marker.MarkerItem
import measure.Measurer
import app.ads.internal.SummaryModel
import navigation.TextNavigator
import pool.ObjectPool
import snapping.OffsetCalculator
import snapping.OffsetProvider
import snapping.SnapDefaults
import stacktrace.StackTraceProcessor
import store.WorkStore
import textbreak.TextBreakIterator
import work.WorkInfo

import android.content.Context
import android.graphics.Rect
import android.os.RemoteException
import android.text.TextUtils
import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import java.io.IOException
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONException

/**
 * Multi-purpose object whose behaviour is selected by [kind]; [state] and [delegate]
 * hold the values used by that kind.
 */
class AdAdapter(kind: Int, delegate: Any?, state: Any?) : MediationAdLoadCallback<Any, Any>,
    OffsetProvider, ResponseHandler, StackTraceProcessor, TextNavigator {
    /**
     * Set once by the primary constructor; `toString` is the only method here that branches on it.
     */
    @JvmField
    val kind: Int
    /**
     * Reassigned after construction by the Context constructor.
     */
    @JvmField
    var state: Any? = null
    /**
     * Reassigned by the Context constructor and cleared by `clearAll`.
     */
    @JvmField
    var delegate: Any? = null

    constructor(cardView: CardView) : this(2, cardView, null)
    constructor() : this(4, null, null)
    /**
     * A fresh private object becomes the lock that every work-store method synchronizes on.
     */
    constructor(workStore: WorkStore) : this(11, Any(), workStore)
    /**
     * The `value` argument is not stored.
     */
    constructor(alignment: Alignment, measurer: Measurer, value: Int) : this(9, alignment, measurer)
    /**
     * `obj` supplies the class name for `toString`, and the empty list collects `addParam`
     * entries.
     */
    constructor(obj: Any?) : this(12, obj, ArrayList<String>())
    /**
     * The pool with argument 14 is the fallback `process` uses when the first processor leaves
     * more than 1024 frames.
     */
    constructor(stackTraceProcessorArr: Array<StackTraceProcessor>?) : this(
        8,
        ObjectPool(14),
        stackTraceProcessorArr
    )

    /**
     * The `init` block runs first with nulls, so `state` and `delegate` only get real values in
     * this body.
     */
    constructor(context: Context) : this(0, null, null) {
        val store: AppActivityData = AppActivityData.getInstance(context)
        this.state = store
        this.delegate = store.getDefaultAccount()
        // Reads the stored account key, then the sign-in options stored under a key derived from
        // it; the result of `GoogleSignInOptions.u` is discarded and a `JSONException` is ignored,
        // so bad stored data never stops construction.
        val string: String? =
            (state as AppActivityData).getString("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(string)) {
            val string2: String? =
                (state as AppActivityData).getString(AppActivityData.keyFor("googleSignInOptions", string))
            if (string2 != null) {
                try {
                    GoogleSignInOptions.u(string2)
                } catch (e: JSONException) {
                }
            }
        }
    }

    init {
        this.kind = kind
        this.delegate = delegate
        this.state = state
    }

    // The flag only tells this argument order apart from the primary constructor.
    constructor(kind: Int, state: Any?, delegate: Any?, isAdview: Boolean) : this(kind, delegate, state)

    /**
     * Holds this instance's monitor and the store's own lock while clearing, and drops the cached
     * account only after the lock is released.
     */
    @Synchronized
    fun clearAll() {
        val store: AppActivityData = state as AppActivityData
        val reentrantLock: ReentrantLock = store.lock
        reentrantLock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            reentrantLock.unlock()
        }
        this.delegate = null
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView: CardView = delegate as CardView
        // Each side of the rect read next is added to the matching argument before passing it to
        // `CardView.a`.
        cardView.d.set(left, top, right, bottom)
        val contentPadding: Rect = cardView.c
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    /**
     * `obj` may be null; Kotlin's `toString` on null gives "null", so the entry is still added.
     */
    fun addParam(obj: Any?, str: String) {
        (state as ArrayList<String>).add(
            com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.p(str, "=", obj.toString())
        )
    }

    /**
     * Only kind 12 is custom: a delegate of class Foo with entries "a=1" and "b=2" gives "Foo{a=1,
     * b=2}".
     */
    override fun toString(): String {
        when (kind) {
            12 -> {
                val sb: StringBuilder = StringBuilder(100)
                sb.append(delegate!!.javaClass.simpleName)
                sb.append('{')
                val arrayList: ArrayList<String> = state as ArrayList<String>
                val size: Int = arrayList.size
                for (i in 0 until size) {
                    sb.append(
                        arrayList.get(i)
                    )
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}')
                return sb.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * All four work-store methods lock on `delegate`, so it must be non-null and shared by every
     * caller of the same store.
     */
    fun contains(workSpecId: SummaryModel): Boolean {
        var contains: Boolean
        val internalLock: Any? = delegate
        synchronized<Any?>((internalLock)!!) {
            contains = (this.state as WorkStore).tokens.containsKey(workSpecId)
        }
        return contains
    }

    fun getWorkSpec(workSpecId: SummaryModel): WorkInfo? {
        var args: WorkInfo?
        synchronized((delegate)!!) {
            args = (state as WorkStore).tokenFor(workSpecId)
        }
        return args
    }

    /**
     * Returns whatever the store's `removeBySpecId` returns, under the same lock.
     */
    fun getWorkSpecs(workSpecId: String): List<WorkInfo>? {
        synchronized((delegate)!!) {
            return (state as WorkStore).removeBySpecId(workSpecId)
        }
    }

    fun remove(workSpecId: SummaryModel): WorkInfo? {
        var c: WorkInfo?
        val internalLock: Any? = delegate
        synchronized(internalLock!!) {
            c = (state as WorkStore).remove(workSpecId)
        }
        return c
    }

    /**
     * The holder's adapter class name goes into the message; the callback then hears the failure
     * three ways in order, and a `RemoteException` from any call skips the rest.
     */
    override fun onFailure(adError: AdError) {
        try {
            zzo.zze((delegate as AdAdapterHolder).adapter.javaClass.getCanonicalName() + "failed to load mediation ad: ErrorCode = " + adError.getCode() + ". ErrorMessage = " + adError.getMessage() + ". ErrorDomain = " + adError.getDomain())
            (state as AdLoadCallback2).onAdFailedToLoadWithError(adError.zza())
            (state as AdLoadCallback2).onAdFailedToLoadWithMessage(adError.getCode(), adError.getMessage())
            (state as AdLoadCallback2).onAdFailedToLoad(adError.getCode())
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
    }

    override fun onFailure(message: String) {
        // Wraps a plain message as an error with code 0 and domain "undefined" and reuses the path
        // above.
        onFailure(AdError(0, message, "undefined"))
    }

    /**
     * A `RemoteException` is caught, so the wrapper is returned even if notifying the callback
     * failed; a non-mapper `ad` fails the cast uncaught.
     */
    override fun onSuccess(ad: Any): Any {
        try {
            (delegate as AdAdapterHolder).nativeAdMapper = (ad as UnifiedNativeAdMapper)
            (state as AdLoadCallback2).zzo()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
        }
        return AdResponseWrapper((state as AdLoadCallback2))
    }

    /**
     * Each throwable first goes to `Logger.throwIfFatal`; anything that comes back from it is
     * reported or printed rather than passed on.
     */
    override fun onResponse(request: Request) {
        val callback: Callback = state as Callback
        val call: Call = delegate as Call
        val response: ApiResponse = try {
            call.parseResponse(request)
        } catch (th: Throwable) {
            Logger.throwIfFatal(th)
            try {
                callback.onFailure(call, th)
            } catch (th2: Throwable) {
                Logger.throwIfFatal(th2)
                th2.printStackTrace()
            }
            // A failed parse ends here, so `onResponse` is never called for that request.
            return
        }
        try {
            callback.onResponse(call, response)
        } catch (th: Throwable) {
            Logger.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    /**
     * Reports the I/O error as a call failure; errors thrown by the callback are printed.
     */
    override fun watchNext(requestContext: RequestContext, iOException: IOException) {
        try {
            (state as Callback).onFailure(delegate as Call, iOException)
        } catch (th: Throwable) {
            Logger.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    /**
     * Subtracts the mean visible item size, truncated by integer division, from the decay distance
     * and keeps its sign. Sizes 100, 120, 131 give 351/3 = 117, so a decay of -300 yields -183 and
     * a decay of 50 yields 0. With no visible items the mean is 0 and the decay is returned
     * unchanged.
     */
    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        val abs: Float = Math.abs(decayOffset)
        val layoutInfo: LayoutInfo = (state as LayoutData).layoutInfo()
        val empty: Boolean = layoutInfo.visibleItems.isEmpty()
        var averageSize = 0
        if (!empty) {
            val items = layoutInfo.visibleItems
            val size: Int = items.size
            for (item in items) {
                averageSize += item.size
            }
            averageSize /= size
        }
        val remaining: Float = abs - averageSize
        val approach: Float = if (remaining < 0.0f) 0.0f else remaining
        return Math.signum(decayOffset) * approach
    }

    /**
     * Finds the nearest snap distance at or behind zero (`lowerBound`) and at or ahead of zero
     * (`upperBound`); an item exactly at 0 sets both.
     */
    override fun calculateSnapOffset(velocity: Float): Float {
        val layoutData: LayoutData = state as LayoutData
        val items = layoutData.layoutInfo().visibleItems
        val size: Int = items.size
        var lowerBound: Float = Float.NEGATIVE_INFINITY
        var upperBound: Float = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val item = items[i]
            // Only marker items that report themselves excluded are skipped; every other item is a
            // snap candidate.
            val marker: MarkerItem? = if (item is MarkerItem) item else null
            if (marker == null || !marker.isExcluded()) {
                val viewportSize: Int = LayoutUtils.viewportSize(layoutData.layoutInfo())
                val beforePadding: Int = -layoutData.layoutInfo().beforeContentPadding
                val afterPadding: Int = layoutData.layoutInfo().afterContentPadding
                val itemSize: Int = item.size
                val itemOffset: Int = item.offset
                val spacing: Int = layoutData.layoutInfo().spacing
                val distance: Float = itemOffset.toFloat() -
                    (delegate as OffsetCalculator).calculateOffset(viewportSize, itemSize, beforePadding, afterPadding)
                if (distance <= 0.0f && distance > lowerBound) {
                    lowerBound = distance
                }
                if (distance >= 0.0f && distance < upperBound) {
                    upperBound = distance
                }
            }
        }
        // Density comes from the state's stored layout info and converts the velocity threshold to
        // pixels.
        val density = (layoutData.layoutInfoState.value as LayoutInfo).density
        // 0: too slow to pick a side, 1: forward, 2: backward
        val direction: Int = if (Math.abs(velocity) < density.toPx(SnapDefaults.velocityThreshold)) {
            0
        } else if (velocity > 0.0f) {
            1
        } else {
            2
        }
        // With distances -40, 25 and 90 the bounds are -40 and 25: a slow fling picks the closer
        // 25, and ties go to the upper bound. A positive velocity picks 25, a negative one -40.
        var offset: Float = lowerBound
        when (direction) {
            0 -> if (Math.abs(upperBound) <= Math.abs(lowerBound)) {
                offset = upperBound
            }
            1 -> offset = upperBound
            2 -> {
            }
            else -> offset = 0.0f
        }
        // An infinite bound means no item lies on that side, so no snap movement is returned.
        if (offset == Float.POSITIVE_INFINITY || offset == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return offset
    }

    /**
     * Arrays of 1024 frames or fewer come back as they are; larger ones go first through the
     * processor at index 0 of `state`, then to the pool if still too long.
     */
    override fun process(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val processors: Array<StackTraceProcessor> = state as Array<StackTraceProcessor>
        var trimmed: Array<StackTraceElement> = elements
        for (i in 0 until 1) {
            val processor: StackTraceProcessor = processors[i]
            if (trimmed.size <= 1024) {
                break
            }
            // Each processor works on the original frames.
            trimmed = processor.process(elements)
        }
        if (trimmed.size > 1024) {
            return (delegate as ObjectPool).process(trimmed)
        }
        return trimmed
    }

    /**
     * Steps forward through the iterator's boundaries, skipping those that land on whitespace. In
     * "ab  cd" from 0, with boundaries at 2 and 4, index 2 is a space and 4 is 'c', so 4 is
     * returned. Reaching the text end or -1 returns -1.
     */
    override fun nextWordStart(offset: Int): Int {
        var index: Int = offset
        while (true) {
            index = (delegate as TextBreakIterator).following(index)
            if (index == -1) {
                return -1
            }
            val text: CharSequence = state as CharSequence
            if (index == text.length) {
                break
            }
            if (!Character.isWhitespace(text[index])) {
                return index
            }
        }
        return -1
    }

    /**
     * Steps back until the character before the boundary is not whitespace. In "ab  cd" from 6,
     * boundary 4 has a space before it, 2 has 'b', so 2 is returned. Index 0 counts as none found.
     */
    override fun previousWordEnd(offset: Int): Int {
        var index: Int = offset
        do {
            index = (delegate as TextBreakIterator).preceding(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((state as CharSequence)[index - 1]))
        return index
    }

    /**
     * Unlike `previousWordEnd`, this checks the character at the boundary, so index 0 can be
     * returned.
     */
    override fun previousWordStart(offset: Int): Int {
        var index: Int = offset
        do {
            index = (delegate as TextBreakIterator).preceding(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((state as CharSequence)[index]))
        return index
    }

    /**
     * Moves forward until the character just before the boundary is not whitespace, giving the end
     * of the next word.
     */
    override fun nextWordEnd(offset: Int): Int {
        var index: Int = offset
        do {
            index = (delegate as TextBreakIterator).following(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((state as CharSequence)[index - 1]))
        return index
    }

    companion object {
        @JvmField
        var instance: AdAdapter? = null

        /**
         * Keeps only the application context, so later calls with other contexts return the first
         * instance unchanged.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdAdapter {
            val applicationContext: Context = context.applicationContext
            synchronized(AdAdapter::class.java) {
                var current: AdAdapter? = instance
                if (current == null) {
                    current = AdAdapter(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }
}
