/*
 * Bundles many unrelated adapters into one class: the constructor picks a numeric kind and stores
 * one object in value, and each method casts value to the type it needs, so a method only works on
 * an instance built for that purpose. The ContentInfo methods are split between builder instances
 * (kind 15) and built ones (kind 16). build() turns the first kind into a new instance of the
 * second. Other methods log profile-install results onto a ProfileInstallReceiver, forward
 * analytics events, turn events into breadcrumbs through the receiver stored by c(), write to a
 * Parcel, bump per-table counters held in a flow, and track pointer state between events.
 */
package app.compat

import C0.N_2
import G6.U_2
import I.H_2
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.Z_2
import com.google.android.gms.internal.measurement.m0_2
import app.flow6.q0_2
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import C0.*
import r1.*

// Shared holder for several helpers; [kind] tells which one this instance is and what [value] holds.
open class CompatWrapper : com.google.android.gms.common.api.internal.l, N2.b_2, P1.c_2, P1.e_2, Q9.b_2, R9.a_2,
    Q9.a_2 {
    // Set once by whichever constructor runs; only toString reads it, and only kind 16 gets its
    // own text.
    val kind: Int
    // It is a var, so c() can replace it after construction, and no method checks kind before
    // casting it.
    var value: Any? = null

    // The Char parameter only separates this overload from the Byte one; value stays null until
    // something such as c() sets it.
    constructor(kind: Int, ignored: Char) { this.kind = kind }

    constructor(value: Any?, kind: Int) { this.kind = kind; this.value = value }

    constructor(delegate: A8.a_2) {
        kind = 9
        s8.m_2.h(delegate)
        value = delegate
    }

    // value is assigned before this is handed to source through K9.b_2, so a callback arriving
    // during registration already sees the state.
    constructor(source: R1.c_2, state: w3.v_2) {
        kind = 3
        value = state
        source.n(K9.b_2(this, 1))
    }

    // Picks the starting value by kind: 12 gets an empty mutable set and 25 uses Q1.g_2 on API 26
    // and later, Q1.f_2 below it. 13 gets the E.r_2 that produce() reads as its pointer map, and
    // any other kind gets the Nc.l result.
    constructor(kind: Int, ignored: Byte) {
        this.kind = kind
        when (kind) {
            12 -> value = mutableSetOf<Any?>()
            25 -> value =
                if (Build.VERSION.SDK_INT >= 26) Q1.g_2(this)
                else Q1.f_2(this)
            13 -> value = E.r_2(null)
            else -> value = Nc.l(Mc.c_2.i)
        }
    }

    // On API 30 and later the view is put into the controller's b field before the controller is
    // kept; older versions wrap the view in U_2.
    constructor(view: View) {
        kind = 17
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = P1.x_2(view)
            controller.b = view
            value = controller
        } else {
            value = U_2(view)
        }
    }

    // With no core threads, no thread limit and a SynchronousQueue, each task goes straight to an
    // idle or new thread and is never queued; threads idle for 60 seconds end, so an unused pool
    // keeps no threads.
    constructor(threadFactory: Kc.a_2) {
        kind = 6
        value = ThreadPoolExecutor(
            0, // core pool size
            Int.MAX_VALUE, // maximum pool size
            60L, TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    constructor(info: ContentInfo) {
        kind = 16
        value = info
    }

    // The array starts as size zeros, one counter per table index, which increaseTableVersions
    // later reads back through value.
    constructor(size: Int) {
        kind = 14
        value = dc.m_2.c(IntArray(size))
    }

    // b, e, setExtras and build cast value to ContentInfo.Builder, so they need an instance made
    // here.
    constructor(data: ClipData, i: Int) {
        kind = 15
        value = N_2.h(data, i)
    }

    override fun a(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun b(uri: Uri?) {
        N_2.u(value as ContentInfo.Builder, uri)
    }

    // Each call builds a fresh ContentInfo from the builder's current state and wraps it in a new
    // kind-16 instance.
    override fun build(): P1.f_2 {
        return P1.f_2(CompatWrapper((value as ContentInfo.Builder).build()))
    }

    // l() reads this receiver back, so breadcrumbs are only written after this call; the debug
    // line appears only when the tag is loggable at DEBUG.
    override fun c(eventReceiver: S9.n_2) {
        value = eventReceiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    // Codes 1 to 8, 10 and 11 map to a name; 9 and any other code log an empty message. For
    // example, d(2, null) logs RESULT_ALREADY_INSTALLED at debug and then sets resultCode to 2.
    override fun d(resultCode: Int, extraResultCode: Serializable?) {
        val result = when (resultCode) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }
        // Only these three codes log at error level with extraResultCode as the throwable, so for
        // them the extra must be null or a Throwable or the cast fails.
        if (resultCode == 7 || resultCode == 8 || resultCode == 6) {
            Log.e("ProfileInstaller", result, extraResultCode as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
        (value as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun e(flags: Int) {
        N_2.t(value as ContentInfo.Builder, flags)
    }

    // The flag is cleared and the task read while holding the lock, but the call on lock.d runs
    // after it is released; with no task nothing is called.
    override fun f(result: I5.o_2) {
        val lock: C1_2 = (value as J8.j_2).i
        val task = synchronized(lock) {
            lock.b = false
            (lock.c as O3.b_2).b as com.google.android.gms.common.api.internal.k_2?
        }
        if (task != null) {
            (lock.d as J8.d_2).b(task, 2441)
        }
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun h(): Int {
        return (value as ContentInfo).flags
    }

    override fun i(): ContentInfo {
        return value as ContentInfo
    }

    override fun j(): Int {
        return (value as ContentInfo).source
    }

    // Tags the event with "_r" and forwards it, unless "clx"/"_ae" is blocked or the bundle has an excluded key.
    override fun k(bundle: Bundle) {
        val analytics = value as J9.b_2
        if (!K9.a_2.c.contains("clx") && !K9.a_2.b.contains("_ae")) {
            val excludedKeys = K9.a_2.d
            val count = excludedKeys.d
            // Checks the first d entries of the excluded list; one match returns before the bundle
            // is changed or sent.
            for (index in 0 until count) {
                if (bundle.containsKey(excludedKeys.get(index) as String)) {
                    return
                }
            }
            // The marker goes into the caller's own bundle and stays there after the call.
            bundle.putLong("_r", 1L)
            val measurement = analytics.a.b as m0_2
            measurement.b(Z_2(measurement, "clx", "_ae", bundle, 1))
        }
    }

    // Without a receiver from c() the event is dropped. Name "open" with {id=3} becomes
    // $A$:{"name":"open","parameters":{"id":3}}, stamped with the current time minus controller.d.
    // If the JSON cannot be built, only a warning is logged.
    override fun l(name: String, bundle: Bundle) {
        val receiver = value as S9.n_2?
        if (receiver != null) {
            try {
                val breadcrumb = "\$A\$:" + preseedEntriesForParameters(name, bundle)
                val controller = receiver.a
                val timestamp = System.currentTimeMillis() - controller.d
                controller.o.a.a(S9.o_2(controller, timestamp, breadcrumb, 0))
            } catch (exception: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    open fun addExtraData(virtualViewId: Int, info: Q1.e_2?, extraDataKey: String?, arguments: Bundle?) {}

    // The Nothing return type means this never returns normally; it ends only by an exception such
    // as cancellation.
    suspend fun collect(collector: H_2): Nothing {
        (value as q0_2).collect(collector)
    }

    open fun createNodeInfo(virtualViewId: Int): Q1.e_2? {
        return null
    }

    // Both encode methods write straight into the Parcel in value, so a reader must read the same
    // types in the same order.
    fun encodeByte(number: Byte) {
        (value as Parcel).writeByte(number)
    }

    fun encodeFloat(number: Float) {
        (value as Parcel).writeFloat(number)
    }

    // Writes a type code (0, 1 or 2), then the float value unless the type is 0L.
    fun encodeTextUnit(textUnit: Long) {
        // A type of 0L writes code 0 and no float; 4294967296L writes 1 and 8589934592L writes 2,
        // each followed by the float from r1.o_2.c.
        val type = r1.o_2.b(textUnit)
        val isNone = r1.p_2.a(type, 0L)
        var code = 0
        if (!isNone) {
            if (r1.p_2.a(type, 4294967296L)) {
                code = 1
            } else if (r1.p_2.a(type, 8589934592L)) {
                code = 2
            }
        }
        encodeByte(code.toByte())
        // Same test as above, so the float is written exactly when the type is not 0L.
        if (!r1.p_2.a(r1.o_2.b(textUnit), 0L)) {
            encodeFloat(r1.o_2.c(textUnit))
        }
    }

    open fun findFocus(focus: Int): Q1.e_2? {
        return null
    }

    override fun setExtras(bundle: Bundle?) {
        N_2.v(value as ContentInfo.Builder, bundle)
    }

    // Atomically increments the counter of every given table.
    fun increaseTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            // Each round rereads value and builds a new array instead of changing the old one,
            // repeating while flow.i(current, updated) returns false. Ids beyond the array are
            // ignored: counts [0, 2, 5] with tableIds {1, 7} become [0, 3, 5].
            do {
                val flow = value as q0_2
                val current = flow.value
                val counts = current as IntArray
                val size = counts.size
                val updated = IntArray(size)
                for (index in 0 until size) {
                    updated[index] = if (tableIds.contains(index)) counts[index] + 1 else counts[index]
                }
            } while (!flow.i(current, updated))
        }
    }

    override fun toString(): String {
        return when (kind) {
            16 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // Builds the pointer changes for the event and remembers the pointers that are still down.
    fun produce(event: w3.v_2, positionCalculator: V0.w_2): C1_2 {
        // value must be the E.r_2 map of previous pointers keyed by id, as the kind-13 constructor
        // creates.
        val pointers = event.a as ArrayList<*>
        val size = pointers.size
        val changes = E.r_2(size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as O0.t
            val id = pointer.a
            val previousPointers = value as E.r_2
            val previous = previousPointers.b(id) as O0.s_2?
            val previousTime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A first-seen id reports its own time and position as previous, with previousDown
            // false. A known id reports its stored time and down flag, and its stored position
            // passed through positionCalculator.G.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                previousPosition = positionCalculator.G(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            changes.f(
                O0.r_2(
                    pointer.a, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition,
                    previousDown, pointer.g, pointer.i, pointer.j, pointer.k,
                ),
                pointer.a,
            )
            // Pointers with e set are kept for the next event; others are removed, so a later
            // pointer with that id counts as new.
            if (pointer.e) {
                previousPointers.f(O0.s_2(pointer.b, pointer.c, pointer.e), pointer.a)
            } else {
                previousPointers.g(pointer.a)
            }
        }
        return C1_2(changes, event)
    }

    companion object {
        /**
         * Wraps the platform item info as kind 23; the heading argument is always false.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
        ): CompatWrapper {
            return CompatWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                23,
            )
        }

        /**
         * Values are copied as bundle.get returns them; JSONObject.put throws JSONException for a
         * NaN or infinite number and drops a key whose value is null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun preseedEntriesForParameters(name: String, bundle: Bundle): String {
            val json = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            json.put("name", name)
            json.put("parameters", params)
            return json.toString()
        }
    }
}
