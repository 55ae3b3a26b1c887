/*
 * Gathers unrelated static helpers in the companion of an abstract class. They map an error's
 * numeric code to result objects, copy typed wearable values into a data map, and emit Compose
 * layout, image and map-marker nodes by hand. Smaller ones deal with thread pools, lifecycles,
 * futures, hex, radix checks and character tests. The Compose functions share one pattern: fold a
 * per-parameter changed mask, then either skip or emit nodes, then store a restart lambda built
 * from the arguments they resolved. imageVectorIcon delegates to imageWithDescription, mapMarker
 * resolves defaults and delegates to mapMarkerImpl, and populateBundle recurses for nested maps.
 * populateAutofillStructure reads a semantics node's own and merged property maps and writes
 * matching fields onto an Android ViewStructure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ads.internal

import androidx.lifecycle.a
import androidx.lifecycle.b
import androidx.lifecycle.c
import C0.V_2
import E.F_2
import I.a0_2
import I.b0_2
import Pa.C_2
import Pa.S_2
import Pa.T_2
import Pa.U_2
import Pa.W_2
import U0.H_2
import V0.O_2
import V9.u0_2
import ac.B_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.icu.util.Calendar
import android.os.Build
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.wearable.w_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wearable.Asset
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import j0.*
import I0.l
import I0.u
import v0.*
import C0.*
import I0.*
import B0.*
import c1.*
import f1.*
import S0.*

abstract class AppUtils {

    abstract fun handle(target: t9.u, x: Float, y: Float)

    companion object {
        @JvmField
        var cachedIcon: I0.f_2? = null

        // Stays null until ensurePersonIcon builds the vector; once it is set, later calls to that
        // function return early.
        @JvmField
        var personIcon: I0.f_2? = null

        @JvmStatic
        fun fromHttpStatus(error: C6.a_2): h6.m_2 {
            // Five codes get their own x6 objects: 400, 401, 403, 404 and 500. Every other value,
            // including 502 or 503, falls through to x6.h_2.a.
            val code = error.a()
            if (code == 400) {
                return x6.a_2.a
            }
            if (code == 401) {
                return x6.b_2.a
            }
            if (code == 403) {
                return x6.c_2.a
            }
            if (code == 404) {
                return x6.d_2.a
            }
            // The test is inverted, so anything that is not exactly 500 goes to h_2 and only 500
            // itself reaches e_2.
            if (code != 500) {
                return x6.h_2.a
            }
            return x6.e_2.a
        }

        @JvmStatic
        fun populateBundle(
            assets: ArrayList<*>,
            dataMap: V8.e_2,
            key: String,
            typedValue: com.google.android.gms.internal.wearable.d_2
        ) {
            // Type 14 puts null under the key and returns before item is read.
            val type = typedValue.j()
            val map = dataMap.a
            if (type == 14) {
                map.put(key, null)
                return
            }
            val item = typedValue.h()
            if (type == 1) {
                val byteString = item.q()
                val size = byteString.d()
                val bytes: ByteArray
                // A zero length reuses the shared w_2.b array instead of allocating; otherwise
                // byteString.e fills a fresh array of exactly size bytes.
                if (size == 0) {
                    bytes = w_2.b
                } else {
                    bytes = ByteArray(size)
                    byteString.e(size, bytes)
                }
                map.put(key, bytes)
                return
            }
            if (type == 11) {
                map.put(key, (item.w() as List<String>).toTypedArray())
                return
            }
            if (type == 12) {
                // Elements arrive boxed; each is cast to Number and narrowed with toLong, so three
                // values give a LongArray of length 3 in the same order.
                val values = item.v().toTypedArray()
                val longs = LongArray(values.size)
                for (index in values.indices) {
                    longs[index] = (values[index] as Number).toLong()
                }
                map.put(key, longs)
                return
            }
            if (type == 15) {
                val values = item.u().toTypedArray()
                val floats = FloatArray(values.size)
                for (index in values.indices) {
                    floats[index] = (values[index] as Number).toFloat()
                }
                map.put(key, floats)
                return
            }
            if (type == 2) {
                map.put(key, item.r())
                return
            }
            if (type == 3) {
                map.put(key, item.i())
                return
            }
            if (type == 4) {
                map.put(key, item.j())
                return
            }
            if (type == 5) {
                map.put(key, item.o())
                return
            }
            if (type == 6) {
                map.put(key, item.m())
                return
            }
            if (type == 7) {
                // The value is narrowed with toByte, which keeps only the low 8 bits; for an Int
                // value of 300 that gives 44.
                map.put(key, item.l().toByte())
                return
            }
            if (type == 8) {
                map.put(key, item.h())
                return
            }
            if (type == 13) {
                // Type 13 carries an index rather than the asset: n() is converted to Int and
                // picks an entry from the caller's assets list, which must hold an Asset at that
                // position.
                map.put(key, assets[item.n().toInt()] as Asset)
                return
            }
            if (type == 9) {
                // Type 9 builds a fresh V8.e_2 and recurses once per entry with that entry's key
                // and typed value, then stores the nested map under key.
                val nested = V8.e_2()
                for (entry in item.t() as Iterable<com.google.android.gms.internal.wearable.e_2>) {
                    populateBundle(assets, nested, entry.i(), entry.h())
                }
                map.put(key, nested)
                return
            }
            // Any tag not handled above and not 10 is rejected here, so a new tag needs its own
            // branch before this line.
            if (type != 10) {
                throw RuntimeException("populateBundle: unexpected type $type")
            }
            // All non-null elements of a list must share one type.
            val iterator = (item.s() as Iterable<com.google.android.gms.internal.wearable.d_2>).iterator()
            // The value 14 stands for "no element type chosen yet"; it survives the first pass
            // only when every element is 14.
            var listType = 14
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (listType == 14) {
                    // The first element whose tag is not 14 fixes listType, and only tags 9, 2 and
                    // 6 are accepted there; any other tag throws, with the key in the message.
                    if (element.j() != 9 && element.j() != 2 && element.j() != 6) {
                        if (element.j() != 14) {
                            throw IllegalArgumentException(
                                "Unexpected TypedValue type: " + element.j() + " for key " + key
                            )
                        }
                        continue
                    }
                    listType = element.j()
                    continue
                }
                if (element.j() != listType) {
                    throw IllegalArgumentException(
                        "The ArrayList elements should all be the same type, but ArrayList with key " + key +
                            " contains items of type " + listType + " and " + element.j()
                    )
                }
            }
            // The second pass builds the output in source order: tag 14 becomes null, and
            // otherwise listType decides between a recursively built map (9), r() (2) and m() (6).
            // item.k() only sets the initial capacity.
            val elements = ArrayList<Any?>(item.k())
            for (element in item.s() as Iterable<com.google.android.gms.internal.wearable.d_2>) {
                if (element.j() == 14) {
                    elements.add(null)
                    continue
                }
                if (listType == 9) {
                    val nested = V8.e_2()
                    for (entry in element.h().t() as Iterable<com.google.android.gms.internal.wearable.e_2>) {
                        populateBundle(assets, nested, entry.i(), entry.h())
                    }
                    elements.add(nested)
                    continue
                }
                if (listType == 2) {
                    elements.add(element.h().r())
                    continue
                }
                if (listType != 6) {
                    throw IllegalArgumentException("Unexpected typeOfArrayList: $listType")
                }
                elements.add(element.h().m())
            }
            if (listType == 14 || listType == 9 || listType == 2 || listType == 6) {
                map.put(key, elements)
            } else {
                throw IllegalStateException("Unexpected typeOfArrayList: $listType")
            }
        }

        @JvmStatic
        fun weightedRow(changed: Int, composer: j0.o_2, content: r0.c_2, modifier: v0.q_2) {
            composer.a0(-1563240376)
            val currentModifier: v0.q_2
            // Because changed is ORed with 0x30 before masking with 0x13, bit 4 is always set, so
            // the test reduces to bit 1 set and bit 0 clear. changed = 2 gives 0x32 & 0x13 = 18
            // and may skip if composer.B() also returns true; changed = 0 gives 16 and always
            // emits.
            if (((changed or 0x30) and 0x13) == 18 && composer.B()) {
                composer.R()
                currentModifier = modifier
            } else {
                // The outer node gets its policy from O.u.a with a zero-spaced arrangement and
                // v0.c_2.m. Its modifier comes from the fill element, not from the modifier
                // argument, and the restart lambda receives v0.n_2.a.
                currentModifier = v0.n_2.a
                val arrangement = O.k_2.g(0f)
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val columnPolicy = O.u.a(arrangement, v0.c_2.m, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = v0.a_2.c(composer, fill)
                val constructor = U0.i_2.b
                // Node emission order is fixed: composer.c0(), then either composer.l with the
                // U0.i_2.b constructor when composer.O is true or composer.m0(), then the
                // measure-policy and locals setters, the hash check and the modifier setter.
                composer.c0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = U0.i_2.f
                j0.b_2.A(setMeasurePolicy, composer, columnPolicy)
                val setLocals = U0.i_2.e
                j0.b_2.A(setLocals, composer, columnLocals)
                val setHash = U0.i_2.i
                // The hash setter runs only for a new node or when composer.L() differs from
                // columnHash, so an unchanged hash is not written again.
                if (composer.O || composer.L() != columnHash) {
                    A1.g_2.z(columnHash, composer, columnHash, setHash)
                }
                val setModifier = U0.i_2.c
                j0.b_2.A(setModifier, composer, columnModifier)
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // The inner box gets LayoutWeightElement with weight 1.0 and fill true, so it
                // takes the remaining space along the outer node's axis; content is invoked inside
                // it with 6 as its changed value.
                val weight = LayoutWeightElement(1.0f, true)
                val boxPolicy = O.q_2.d(v0.c_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = v0.a_2.c(composer, weight)
                composer.c0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.m0()
                }
                j0.b_2.A(setMeasurePolicy, composer, boxPolicy)
                j0.b_2.A(setLocals, composer, boxLocals)
                if (composer.O || composer.L() != boxHash) {
                    A1.g_2.z(boxHash, composer, boxHash, setHash)
                }
                j0.b_2.A(setModifier, composer, boxModifier)
                content.invoke(composer, 6)
                // After the box is closed, q4.i_2.a is emitted as a second child of the outer
                // node, and only then is the outer node closed.
                composer.p(true)
                q4.i_2.a(null, composer, 0)
                composer.p(true)
            }
            // The restart lambda captures content, the resolved modifier and the original changed
            // mask, so re-entry repeats this call with the same inputs.
            val scope = composer.t()
            if (scope != null) {
                scope.d = p6.a_2(content, currentModifier, changed)
            }
        }

        @JvmStatic
        fun imageWithDescription(
            painter: H0.c_2,
            contentDescription: String?,
            modifier: v0.q_2,
            alignment: v0.h_2,
            contentScale: S0.k_2,
            alpha: Float,
            colorFilter: C0.l?,
            composer: j0.o_2,
            changed: Int,
            defaults: Int
        ) {
            composer.a0(1142754848)
            // Each parameter owns a bit slot in dirty. A slot the caller already filled is kept;
            // otherwise the composer's comparison picks one of two flags: 4 or 2 for painter, 32
            // or 16 for contentDescription, 256 or 128 for modifier.
            var dirty = if ((changed and 6) == 0) (if (composer.i(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            // defaults marks omitted arguments: bit 8 for alignment, 0x10 for contentScale, 0x20
            // for alpha and 0x40 for colorFilter. A defaulted slot is set to a fixed pattern
            // instead of being compared; with defaults = 0x30, scale and alpha are not compared
            // and later become S0.j_2.a and 1.0f.
            val alignmentDefault = defaults and 8
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var currentScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var currentAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.d(alpha)) 131072 else 65536)
            }
            val colorFilterDefault = defaults and 0x40
            var currentColorFilter = colorFilter
            if (colorFilterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(colorFilter)) 1048576 else 524288)
            }
            // The body runs when composer.O returns true, given the low bit of dirty and whether
            // dirty masked with 0x92493 differs from 599186; otherwise only composer.R() runs.
            if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are resolved only inside this branch. In the skip branch the restart
                // lambda receives the arguments exactly as passed, with defaults still flagged for
                // resolution on re-entry.
                if (alignmentDefault != 0) {
                    currentAlignment = v0.c_2.e
                }
                if (scaleDefault != 0) {
                    currentScale = S0.j_2.a
                }
                if (alphaDefault != 0) {
                    currentAlpha = 1.0f
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null
                }
                var semantics: v0.q_2 = v0.n_2.a
                if (contentDescription != null) {
                    composer.Y(1040425059)
                    // The semantics block is cached in the composer slot. It is rebuilt only when
                    // the description's slot reads 32 under mask 0x70, or when the slot holds
                    // j0.k_2.a, so an unchanged description reuses the same block.
                    val invalid = (dirty and 0x70) == 32
                    var block = composer.L()
                    if (invalid || block === j0.k_2.a) {
                        block = F2.t(contentDescription, 1)
                        composer.j0(block)
                    }
                    semantics = c1.m_2.b(semantics, false, block as Pb.c_2)
                    composer.p(false)
                } else {
                    composer.Y(1040583841)
                    composer.p(false)
                }
                // The caller's modifier is extended with the semantics, passed through a2_2.j, and
                // then handed to androidx.compose.ui.draw.a_2.d with the painter, alignment,
                // scale, alpha and colour filter.
                val paintModifier = androidx.compose.ui.draw.a_2.d(
                    a2_2.j(modifier.g(semantics)),
                    painter,
                    currentAlignment,
                    currentScale,
                    currentAlpha,
                    currentColorFilter,
                    2
                )
                // The node uses the fixed policy a0_2.a; its modifier is computed before the
                // locals are read, and all three setters run before the hash check.
                val measurePolicy = a0_2.a
                val keyHash = composer.P
                val layoutModifier = v0.a_2.c(composer, paintModifier)
                val locals = composer.m()
                val constructor = U0.i_2.b
                composer.c0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.m0()
                }
                j0.b_2.A(U0.i_2.f, composer, measurePolicy)
                j0.b_2.A(U0.i_2.e, composer, locals)
                j0.b_2.A(U0.i_2.c, composer, layoutModifier)
                val setHash = U0.i_2.i
                if (composer.O || composer.L() != keyHash) {
                    A1.g_2.z(keyHash, composer, keyHash, setHash)
                }
                composer.p(true)
            } else {
                composer.R()
            }
            // The restart lambda captures the resolved values together with the original changed
            // and defaults, so re-entry applies the same defaults again.
            val scope = composer.t()
            if (scope != null) {
                scope.d = b0_2(
                    painter,
                    contentDescription,
                    modifier,
                    currentAlignment,
                    currentScale,
                    currentAlpha,
                    currentColorFilter,
                    changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun imageVectorIcon(
            imageVector: I0.f_2,
            modifier: v0.q_2,
            contentScale: S0.k_2,
            colorFilter: C0.l?,
            composer: j0.o_2,
            changed: Int,
            defaults: Int
        ) {
            // Alignment is always v0.c_2.e and alpha always 1.0f. contentScale falls back to
            // S0.j_2.a only when defaults bit 0x10 is set, and the callee receives defaults 0
            // because this function already resolved the scale.
            val alignment = v0.c_2.e
            val scale = if ((defaults and 0x10) != 0) S0.j_2.a else contentScale
            // The vector becomes a painter through I0.b_2.c with no content description. The
            // caller's slots from 0x70 upward are copied bit for bit, and the low slot is replaced
            // by 8.
            imageWithDescription(
                I0.b_2.c(imageVector, composer),
                null,
                modifier,
                alignment,
                scale,
                1.0f,
                colorFilter,
                composer,
                (changed and 0x70) or 8 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or
                    (0x70000 and changed) or (0x380000 and changed),
                0
            )
        }

        @JvmStatic
        fun mapMarker(
            title: String,
            state: W_2,
            alpha: Float,
            anchor: Long,
            infoWindowAnchor: Long,
            visible: Boolean,
            onClick: Pb.c_2,
            onInfoWindowClick: Pa.d_2,
            onInfoWindowClose: Pa.d_2,
            onInfoWindowLongClick: Pa.d_2,
            composer: j0.o_2,
            changed: Int,
            changed1: Int
        ) {
            composer.a0(-1047873718)
            // dirty ORs fixed patterns over most slots and compares only state (32 if changed, 16
            // if not). In dirty1, only onClick's slot 0xe000 is compared (16384 or 8192), and only
            // when the caller left that slot empty.
            val dirty = changed or 6 or (if (composer.g(state)) 32 else 16) or 0x36cb6d80
            val dirty1Base = changed1 or 0xdb2
            val dirty1 = (if ((changed1 and 0xe000) == 0) {
                dirty1Base or (if (composer.i(onClick)) 16384 else 8192)
            } else {
                dirty1Base
            }) or 0xdb0000
            var currentTitle = title
            var currentAlpha = alpha
            var currentAnchor = anchor
            var currentInfoWindowAnchor = infoWindowAnchor
            var currentVisible = visible
            var currentOnInfoWindowClick = onInfoWindowClick
            var currentOnInfoWindowClose = onInfoWindowClose
            var currentOnInfoWindowLongClick = onInfoWindowLongClick
            // Skipping requires both masked values to equal their fixed patterns and composer.B()
            // to return true.
            if ((0x5b6db6db and dirty) == 306783378 && (0x16db6db and dirty1) == 4793490 && composer.B()) {
                composer.R()
            } else {
                composer.T()
                // When changed bit 0 is set and composer.z() is false, the arguments are kept as
                // passed. Otherwise title becomes an empty string, alpha 1.0, the anchors
                // O8.c_2.c(0.5, 1.0) and (0.5, 0.0), visible true, and the info-window callbacks
                // Pa.d_2.g, h and i. Only state and onClick then come from the caller.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.R()
                } else {
                    currentAnchor = O8.c_2.c(0.5f, 1.0f)
                    currentInfoWindowAnchor = O8.c_2.c(0.5f, 0.0f)
                    currentOnInfoWindowClick = Pa.d_2.g
                    currentOnInfoWindowClose = Pa.d_2.h
                    currentOnInfoWindowLongClick = Pa.d_2.i
                    currentTitle = ""
                    currentAlpha = 1.0f
                    currentVisible = true
                }
                composer.q()
                // The masks passed on mark nearly every slot as settled, keeping only state's bits
                // from dirty and onClick's slot from dirty1.
                mapMarkerImpl(
                    currentTitle,
                    state,
                    currentAlpha,
                    currentAnchor,
                    currentInfoWindowAnchor,
                    currentVisible,
                    onClick,
                    currentOnInfoWindowClick,
                    currentOnInfoWindowClose,
                    currentOnInfoWindowLongClick,
                    composer,
                    (dirty and 0x70) or 0x36e36d86,
                    0xdb0db8 or (0xe000 and dirty1)
                )
            }
            // The restart lambda captures the values after default resolution plus the caller's
            // original masks.
            val scope = composer.t() ?: return
            scope.d = S_2(
                currentTitle,
                state,
                currentAlpha,
                currentAnchor,
                currentInfoWindowAnchor,
                currentVisible,
                onClick,
                currentOnInfoWindowClick,
                currentOnInfoWindowClose,
                currentOnInfoWindowLongClick,
                changed,
                changed1
            )
        }

        @JvmStatic
        fun mapMarkerImpl(
            title: String,
            state: W_2,
            alpha: Float,
            anchor: Long,
            infoWindowAnchor: Long,
            visible: Boolean,
            onClick: Pb.c_2,
            onInfoWindowClick: Pb.c_2,
            onInfoWindowClose: Pb.c_2,
            onInfoWindowLongClick: Pb.c_2,
            composer: j0.o_2,
            changed: Int,
            changed1: Int
        ) {
            composer.a0(811376740)
            // These comparisons run only for slots the caller left at zero, and their results are
            // not stored. Several slots are compared against constants such as false, 0.0f or null
            // rather than parameters.
            if ((changed and 0xe) == 0) {
                composer.g(title)
            }
            if ((changed and 0x70) == 0) {
                composer.g(state)
            }
            if ((changed and 0x380) == 0) {
                composer.d(alpha)
            }
            if ((changed and 0x1c00) == 0) {
                composer.f(anchor)
            }
            if ((changed and 0xe000) == 0) {
                composer.h(false)
            }
            if ((changed and 0x70000) == 0) {
                composer.h(false)
            }
            if ((changed and 0x1c00000) == 0) {
                composer.f(infoWindowAnchor)
            }
            if ((changed and 0xe000000) == 0) {
                composer.d(0.0f)
            }
            if ((changed and 0x70000000) == 0) {
                composer.g(null)
            }
            if ((changed1 and 0x70) == 0) {
                composer.g(null)
            }
            if ((changed1 and 0x380) == 0) {
                composer.h(visible)
            }
            if ((changed1 and 0x1c00) == 0) {
                composer.d(0.0f)
            }
            if ((changed1 and 0xe000) == 0) {
                composer.i(onClick)
            }
            if ((0x70000 and changed1) == 0) {
                composer.i(onInfoWindowClick)
            }
            if ((0x380000 and changed1) == 0) {
                composer.i(onInfoWindowClose)
            }
            if ((changed1 and 0x1c00000) == 0) {
                composer.i(onInfoWindowLongClick)
            }
            composer.T()
            if ((changed and 1) != 0 && !composer.z()) {
                composer.R()
            }
            composer.q()
            // The factory captures everything needed to build the marker node from this call's
            // arguments and the composition context from j0.b_2.y.
            val applier = composer.a
            val mapApplier = applier as? C_2
            val compositionContext = j0.b_2.y(composer)
            val factory = T_2(
                mapApplier,
                compositionContext,
                state,
                onClick,
                onInfoWindowClick,
                onInfoWindowClose,
                onInfoWindowLongClick,
                title,
                alpha,
                anchor,
                infoWindowAnchor,
                visible
            )
            composer.Z(1886828752)
            // Under any applier other than C_2, j0.b_2.t() is called and a NullPointerException is
            // thrown, so this function only works where the applier is a C_2.
            if (applier !is C_2) {
                j0.b_2.t()
                throw NullPointerException()
            }
            composer.W()
            // A new node is created from the factory through A0.C_2(factory, 19) only when
            // composer.O is true; otherwise composer.m0() is called.
            if (composer.O) {
                composer.l(A0.C_2(factory, 19))
            } else {
                composer.m0()
            }
            // Callbacks go through j0.b_2.D and plain values through j0.b_2.A, each paired with
            // its Pa.c_2 property. Several properties are written with fixed false, null or 0.0f
            // values rather than arguments.
            j0.b_2.D(Pa.c_2.v, composer, onClick)
            j0.b_2.D(Pa.c_2.w, composer, onInfoWindowClick)
            j0.b_2.D(Pa.c_2.x, composer, onInfoWindowClose)
            j0.b_2.D(Pa.c_2.y, composer, onInfoWindowLongClick)
            j0.b_2.D(Pa.c_2.z, composer, null)
            j0.b_2.D(Pa.c_2.A, composer, null)
            j0.b_2.A(Pa.c_2.B, composer, alpha)
            j0.b_2.A(Pa.c_2.C, composer, B0.b_2(anchor))
            j0.b_2.A(Pa.c_2.D, composer, false)
            j0.b_2.A(Pa.c_2.l, composer, false)
            j0.b_2.A(Pa.c_2.m, composer, null)
            j0.b_2.A(Pa.c_2.n, composer, B0.b_2(infoWindowAnchor))
            // The position is read from state.a.value at this point and cast to LatLng; any other
            // value type throws ClassCastException.
            val position = state.a.value as LatLng
            j0.b_2.A(Pa.c_2.o, composer, position)
            j0.b_2.A(Pa.c_2.p, composer, 0.0f)
            j0.b_2.A(Pa.c_2.q, composer, null)
            j0.b_2.A(Pa.c_2.r, composer, null)
            j0.b_2.A(Pa.c_2.s, composer, null)
            j0.b_2.A(Pa.c_2.t, composer, visible)
            j0.b_2.A(Pa.c_2.u, composer, 0.0f)
            composer.p(true)
            composer.p(false)
            // The restart lambda captures this call's arguments and masks unchanged.
            val scope = composer.t() ?: return
            scope.d = U_2(
                title,
                state,
                alpha,
                anchor,
                infoWindowAnchor,
                visible,
                onClick,
                onInfoWindowClick,
                onInfoWindowClose,
                onInfoWindowLongClick,
                changed,
                changed1
            )
        }

        @JvmStatic
        fun createThreadPool(daemon: Boolean): ExecutorService {
            // The pool size is max(2, min(cores − 1, 4)), which is always between 2 and 4. For
            // example, 8 cores give min(7, 4) = 4, 3 cores give 2, and 1 core gives max(2, 0) = 2.
            // The daemon flag goes to the n3.b_2 thread factory.
            val factory = n3.b_2(daemon)
            return Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
            )
        }

        @JvmStatic
        fun rememberUniqueKey(init: Pb.a_2, composer: j0.o_2, changed: Int): h2.d_2 {
            composer.Z(-242680581)
            // The key is the string form of composer.P, the value the layout functions here read
            // as the node hash; every call builds a new h2.d_2 from that key and init.
            val key = composer.P.toString()
            val result = h2.d_2(key, init)
            composer.p(false)
            return result
        }

        @JvmStatic
        suspend fun awaitStarted(lifecycle: androidx.lifecycle.o_2) {
            // Lifecycle states are ordered, so STARTED and RESUMED return at once without
            // registering an observer.
            if (lifecycle.b().compareTo(androidx.lifecycle.n_2.STARTED) >= 0) {
                return
            }
            // observer is kept outside the suspension, so the finally block can pass it to
            // lifecycle.c whether the coroutine resumes normally or is cancelled.
            var observer: androidx.lifecycle.u? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = N3.c_2(continuation)
                    observer = startObserver
                    lifecycle.a(startObserver)
                }
            } finally {
                val registered = observer
                if (registered != null) {
                    lifecycle.c(registered)
                }
            }
        }

        @JvmStatic
        fun named(name: String): U5.b_2 {
            return U5.b_2(name)
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            // Each byte is formatted as exactly two lowercase hex digits, because Formatter treats
            // a Byte as 8 bits: −1 gives "ff" and 10 gives "0a". That is why the builder is sized
            // at twice the byte count.
            val builder = StringBuilder(bytes.size * 2)
            for (index in bytes.indices) {
                builder.append(String.format("%02x", bytes[index]))
            }
            return builder.toString()
        }

        @JvmStatic
        fun cancelChannel(channel: cc.v_2, cause: Throwable?) {
            // A CancellationException cause is passed on unchanged; any other cause, including
            // null, goes to B_2.a along with the fixed message and the cause.
            val cancellation = cause as? CancellationException
            channel.a(cancellation ?: B_2.a("Channel was consumed, consumer had failed", cause))
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Valid radixes are 2 through 36 inclusive; 1 and 37 both throw, and the message
            // prints the range as 2..36.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    "radix " + radix + " was not in valid range " + IntRange(2, 36)
                )
            }
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray of the same length. A LongArray is
            // returned as the same instance, not a copy. Anything else, including null, gives
            // null.
            if (serializable is IntArray) {
                val longs = LongArray(serializable.size)
                for (index in serializable.indices) {
                    longs[index] = serializable[index].toLong()
                }
                return longs
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        @JvmStatic
        fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // With ignoreCase, 'a' and 'A' both upper-case to 'A' and match. The extra lower-case
            // comparison of the upper-cased forms catches characters whose upper-case forms differ
            // but whose lower-case forms agree.
            val upperA = Character.toUpperCase(a)
            val upperB = Character.toUpperCase(b)
            return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB)
        }

        @JvmStatic
        fun createLibraryInfo(
            source: W5.m_2,
            name: String,
            start: Zb.a_2,
            code: Int?,
            end: Zb.a_2
        ): W5.a_2 {
            // source.a() and the fixed string lifecycle-lib-android are combined by T5.a_2.a; the
            // other arguments pass straight through, and the final flag is always false.
            return W5.a_2(T5.a_2.a(source.a(), "lifecycle-lib-android"), name, start, code, end, false)
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: E9.b_2) {
            // The future must already be done; otherwise IllegalStateException is thrown before
            // any waiting, so the get() below is expected not to block.
            if (!future.isDone()) {
                throw IllegalStateException(z4.d_2.s("Future was expected to be done: %s", future))
            }
            var interrupted = false
            // An InterruptedException is absorbed and get() retried. The interrupt is remembered
            // and set on the thread again before returning or rethrowing, so callers still see it.
            // The value from get() is discarded, while ExecutionException and other failures
            // propagate.
            while (true) {
                try {
                    future.get()
                    break
                } catch (e: InterruptedException) {
                    interrupted = true
                } catch (th: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw th
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun createStateFor(json: JSONObject): r4.a_2 {
            // event_name, method, event_type, app_version and path are required; getString and
            // getJSONArray throw JSONException when any of them is missing.
            val eventName = json.getString("event_name")
            val method = json.getString("method")
            // Upper-casing with Locale.ENGLISH keeps the match independent of the device locale.
            // So "manual" and "Manual" both give 1, "inference" gives 2, and any other method
            // throws IllegalArgumentException.
            val locale = Locale.ENGLISH
            val methodName = method.uppercase(locale)
            val mappingMethod = when (methodName) {
                "MANUAL" -> 1
                "INFERENCE" -> 2
                else -> throw IllegalArgumentException(
                    "No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod."
                        + methodName
                )
            }
            val eventType = json.getString("event_type")
            val eventTypeName = eventType.uppercase(locale)
            // After the same case folding, CLICK gives 1, SELECTED gives 2 and TEXT_CHANGED gives
            // 3; anything else throws.
            val actionType = when (eventTypeName) {
                "CLICK" -> 1
                "SELECTED" -> 2
                "TEXT_CHANGED" -> 3
                else -> throw IllegalArgumentException(
                    "No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
                        + eventTypeName
                )
            }
            val appVersion = json.getString("app_version")
            val pathArray = json.getJSONArray("path")
            val path = ArrayList<r4.c_2>()
            val length = pathArray.length()
            // Each path entry must be a JSON object; r4.c_2 builds one element from it, and the
            // elements stay in array order.
            for (index in 0 until length) {
                val pathObject = pathArray.getJSONObject(index)
                path.add(r4.c_2(pathObject))
            }
            // path_type defaults to absolute, and a missing parameters array gives an empty list.
            // component_id and activity_name are optional and take optString's fallback when
            // absent.
            val pathType = json.optString("path_type", "absolute")
            val parameterArray = json.optJSONArray("parameters")
            val parameters = ArrayList<r4.b_2>()
            if (parameterArray != null) {
                val parameterCount = parameterArray.length()
                for (index in 0 until parameterCount) {
                    val parameterObject = parameterArray.getJSONObject(index)
                    parameters.add(r4.b_2(parameterObject))
                }
            }
            val componentId = json.optString("component_id")
            val activityName = json.optString("activity_name")
            return r4.a_2(
                eventName,
                mappingMethod,
                actionType,
                appVersion,
                path,
                parameters,
                componentId,
                pathType,
                activityName
            )
        }

        @JvmStatic
        fun ensurePersonIcon() {
            // Once personIcon is set, the path below is not built again.
            if (personIcon != null) {
                return
            }
            // The builder gets a 24 by 24 size and viewport, and the path coordinates that follow,
            // such as the starting points (12, 12) and (12, 14), are in that 24-unit space.
            val builder = I0.e_2("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = V_2(C0.u.b)
            val path = N8.c_2.f(12.0f, 12.0f)
            path.j(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            path.r(-1.79f, -4.0f, -4.0f, -4.0f)
            path.r(-4.0f, 1.79f, -4.0f, 4.0f)
            path.r(1.79f, 4.0f, 4.0f, 4.0f)
            path.h()
            path.p(12.0f, 14.0f)
            path.j(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
            path.v(2.0f)
            path.m(16.0f)
            path.v(-2.0f)
            path.j(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
            path.h()
            // The finished path is added to the builder with the V_2 fill, and builder.b()
            // produces the value kept in personIcon.
            I0.e_2.a(builder, path.a, fill)
            personIcon = builder.b()
        }

        // Either standard-library test is enough. isWhitespace covers characters such as tab and
        // newline but not no-break spaces, while isSpaceChar covers Unicode space separators,
        // including U+00A0.
        @JvmStatic
        fun isSpaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun qualifier(name: String): U5.b_2 {
            // Builds a U5.b_2 from the name in the same way as named.
            return U5.b_2(name)
        }

        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            node: H_2,
            autofillId: AutofillId,
            packageName: String?,
            rectManager: d1.a_2
        ) {
            // The first pass reads only the node's own config. Some keys write to the structure at
            // once (description, focus, clickable, long-clickable, focusable); the rest are kept
            // in locals for the decisions at the end.
            val config = node.x()
            var autofillType: Int? = 1
            var contentDataType: w0.c_2? = null
            var isEditable = false
            var toggleState: e1.a_2? = null
            var contentType: w0.k_2? = null
            var selected: Boolean? = null
            var role: c1.h_2? = null
            var isPassword = false
            var maxLength: Int? = null
            var editableText: f1.g_2? = null
            val properties = config?.a
            if (properties != null) {
                val keys = properties.b
                val values = properties.c
                val metadata = properties.a
                // The map keeps one Long of metadata per group of 8 slots, and keys and values sit
                // at index group * 8 + offset. Because lastGroup is size − 2, a 3-Long array scans
                // groups 0 and 1, and an array shorter than 2 is not scanned at all.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A group whose metadata word passes this bit test is skipped without
                        // reading any of its slots.
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastGroup: group − lastGroup
                            // is negative, its inverse is non-negative, and the shift gives 0. It
                            // is 7 for lastGroup itself, where the inverse of 0 is −1 and the
                            // shift gives 1. The break below then ends the scan after that last
                            // group.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // Only a slot whose low byte is below 128 holds an entry; the word
                                // is shifted right by 8 after each slot to expose the next byte.
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + offset
                                    val key = keys[index] as c1.v_2
                                    val value = values[index]
                                    if (key == c1.r_2.q) {
                                        contentDataType = value as w0.c_2
                                    } else if (key == c1.r_2.a) {
                                        // Only the first description string is used; an empty list
                                        // sets nothing.
                                        val description = (value as List<String>).firstOrNull()
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == c1.r_2.p) {
                                        contentType = value as w0.k_2
                                    } else if (key == c1.r_2.D) {
                                        editableText = value as f1.g_2
                                    } else if (key == c1.r_2.k) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == c1.r_2.M) {
                                        maxLength = value as Int
                                    } else if (key == c1.r_2.I) {
                                        // Key c1.r_2.I sets isPassword by its presence alone; its
                                        // value is never read.
                                        isPassword = true
                                    } else if (key == c1.r_2.w) {
                                        role = value as c1.h_2
                                    } else if (key == c1.r_2.G) {
                                        selected = value as Boolean
                                    } else if (key == c1.r_2.H) {
                                        toggleState = value as e1.a_2
                                    } else if (key == c1.j_2.b) {
                                        structure.setClickable(true)
                                    } else if (key == c1.j_2.c) {
                                        structure.setLongClickable(true)
                                    } else if (key == c1.j_2.v) {
                                        structure.setFocusable(true)
                                    } else if (key == c1.j_2.j) {
                                        isEditable = true
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // Merge the configurations of descendants that do not merge their own.
            var mergedConfig = node.x()
            // The copy made by c() collects every descendant config whose c is clear, found
            // depth-first with the F_2 stack. A child whose d is set is merged, but its own
            // children are not pushed.
            if (mergedConfig != null && mergedConfig.c && !mergedConfig.d) {
                mergedConfig = mergedConfig.c()
                val stack = F_2((node.o() as l0.b_2).a.c)
                stack.b(node.o())
                while (stack.h()) {
                    val child = stack.j(stack.b - 1) as H_2
                    val childConfig = child.x()
                    if (childConfig != null && !childConfig.c) {
                        mergedConfig.g(childConfig)
                        if (!childConfig.d) {
                            stack.b(child.o())
                        }
                    }
                }
            }
            // The second pass reads the merged config, so the text list and the disabled marker
            // can come from descendants: key i calls setEnabled(false) and key z supplies
            // textList.
            var textList: List<*>? = null
            val mergedProperties = mergedConfig?.a
            if (mergedProperties != null) {
                val keys = mergedProperties.b
                val values = mergedProperties.c
                val metadata = mergedProperties.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + offset
                                    val key = keys[index] as c1.v_2
                                    val value = values[index]
                                    if (key == c1.r_2.i) {
                                        structure.setEnabled(false)
                                    } else if (key == c1.r_2.z) {
                                        textList = value as List<*>
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // The virtual id is node.b, or −1 when node.v() is null, and the same id goes to both
            // setAutofillId and setId.
            var semanticsId: Int? = node.b
            if (node.v() == null) {
                semanticsId = null
            }
            val virtualId = semanticsId ?: -1
            structure.setAutofillId(autofillId, virtualId)
            structure.setId(virtualId, packageName, null, null)
            // autofillType starts at 1 (View.AUTOFILL_TYPE_TEXT) and stays there when a content
            // data type was found or the node is editable. Otherwise it becomes 2
            // (AUTOFILL_TYPE_TOGGLE) if there is a toggle state, or no type is set at all.
            if (contentDataType == null && !isEditable) {
                autofillType = if (toggleState != null) 2 else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            if (contentType != null) {
                // Hints come from q4.i_2.n for the content type; a null result leaves the hints
                // unset.
                val hints = q4.i_2.n(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            rectManager.a.n(node.b, Q.h_2(structure, 2))
            if (selected != null) {
                structure.setSelected(selected)
            }
            val invisible = 4
            // A toggle state takes precedence, and checked is true only for On. Without one, a
            // selected value makes the node checkable unless role.a is 4; in that case selection
            // is still reported through setSelected above, but not as checked.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == e1.a_2.On)
            } else if (selected != null && (role == null || role.a != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }
            // The node counts as sensitive when the key that sets isPassword was present, or when
            // its content type's hints include the first hint produced for w0.j_2.b. p8.e_2.y is
            // applied to every sensitive node, while p8.e_2.m is applied below only to editable
            // ones.
            val passwordHint = q4.i_2.n(w0.j_2.b)!!.first()
            val hasPasswordHint = contentType != null && q4.i_2.n(contentType)?.contains(passwordHint) == true
            val sensitive = isPassword || hasPasswordHint
            if (sensitive) {
                p8.e_2.y(structure)
            }
            // Visibility is 0 (View.VISIBLE) when Y0() on node.F.d is false, and 4
            // (View.INVISIBLE) when it is true.
            structure.setVisibility(if (!(node.F.d as U0.h0_2).Y0()) 0 else invisible)
            // Every text entry is followed by a newline, so the entries "a" and "b" give "a\nb\n",
            // ending in a newline.
            if (textList != null) {
                val size = textList.size
                var text = ""
                for (index in 0 until size) {
                    val annotated = textList[index] as f1.g_2
                    text = text + annotated.b + '\n'
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }
            // Class names are set in order and the last one wins: TextView for text, then a
            // role-based name from O_2.E for a node with no children, then EditText for an
            // editable node.
            if ((node.o() as l0.b_2).isEmpty() && role != null) {
                val className = O_2.E(role.a)
                if (className != null) {
                    structure.setClassName(className)
                }
            }
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                // setMaxTextLength exists only from API 28, so on older versions the length limit
                // is not passed on.
                if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                    structure.setMaxTextLength(maxLength)
                }
                if (editableText != null) {
                    // The current editable text is offered as the autofill value through
                    // AutofillValue.forText.
                    structure.setAutofillValue(AutofillValue.forText(editableText.b))
                }
                if (sensitive) {
                    p8.e_2.m(structure)
                }
            }
        }

    }
}
