/*
 * Gathers unrelated top-level helpers: view-model lookup through androidx.lifecycle providers,
 * Compose builders (bordered option and text buttons, a selectable list, a container, an Android
 * view host, app widget content repeated per reported size), dialog show and dismiss by tag,
 * progression arithmetic, IronSource ad error values, and a small cache of JSON reports under an
 * "instrument" directory that is written, read, deleted and handed to a Facebook request. Shared
 * state is three nullable icon fields and UserDataConfig.activeTags, which the dialog helpers
 * update before touching the fragment manager. Each composable ends by storing an object built
 * from its own arguments in composer.t()'s d field when that is non-null.
 */
@file:JvmName("AppHelpers")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.support.util

import o2.c
import androidx.lifecycle.a
import androidx.lifecycle.j
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.SizeF
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.a2_2
import app.dialog.BaseDialogFragment
import app.dialog.UserDataConfig
import app.barometer.ui.L5_2
import app.barometer.ui.f6
import app.barometer.ui.g6_2
import app.barometer.ui.x5_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import j0.*
import I0.l
import I0.u
import v0.*
import C0.*
import I0.*
import B0.*
import r1.*
import S0.*
import app.barometer.ui.k
import app.barometer.ui.l
import n3.a
import g2.a

const val FLAG_NONE_A = 0

const val FLAG_NONE_F = 0

const val FLAG_NONE_B = 0

/**
 * Null until buildImageNotSupportedIcon runs; after that it holds the built vector, and that
 * function returns early on every later call.
 */
@JvmField
var outlinedImageNotSupported: I0.f_2? = null

@JvmField
var cachedIconC: I0.f_2? = null

@JvmField
var cachedIconD: I0.f_2? = null

/**
 * Passes modelClass through kotlin.jvm.internal.z_2.a and hands the result to createViewModel with
 * a null key, so the unkeyed branch there is taken.
 */
fun viewModelByClass(
    modelClass: Class<*>,
    owner: androidx.lifecycle.j0_2,
    factory: androidx.lifecycle.e0_2?,
    extras: A2.c_2,
    composer: j0.o_2
): androidx.lifecycle.c0 {
    // Opened here and closed by composer.p(false) after the lookup; the two calls must stay
    // together around createViewModel.
    composer.Z(-1566358618)
    val viewModel = createViewModel(owner, kotlin.jvm.internal.z_2.a(modelClass), null, factory, extras)
    composer.p(false)
    return viewModel
}

/**
 * Same bracketing as viewModelByClass, but the caller's key is forwarded, so a non-null key
 * reaches provider.a.j.
 */
fun viewModelByKClass(
    modelClass: kotlin.reflect.KClass<*>,
    owner: androidx.lifecycle.j0_2,
    key: String?,
    factory: androidx.lifecycle.e0_2?,
    extras: A2.c_2,
    composer: j0.o_2
): androidx.lifecycle.c0 {
    composer.Z(1673618944)
    val viewModel = createViewModel(owner, modelClass, key, factory, extras)
    composer.p(false)
    return viewModel
}

/**
 * Picks the provider in this order: the explicit factory with the caller's extras; else, when the
 * owner is an androidx.lifecycle.i_2, its default factory with the caller's extras; else C2.b_2.a
 * with A2.a_2.b. A non-null key then goes to provider.a.j(key, modelClass), and a null key to
 * provider.a(modelClass).
 */
fun createViewModel(
    owner: androidx.lifecycle.j0_2,
    modelClass: kotlin.reflect.KClass<*>,
    key: String?,
    factory: androidx.lifecycle.e0_2?,
    extras: A2.c_2
): androidx.lifecycle.c0 {
    val provider: androidx.lifecycle.h0_2
    if (factory != null) {
        provider = androidx.lifecycle.h0_2(owner.viewModelStore, factory, extras)
    } else {
        val hasDefaults = owner is androidx.lifecycle.i_2
        if (hasDefaults) {
            val defaultFactory = (owner as androidx.lifecycle.i_2).defaultViewModelProviderFactory
            provider = androidx.lifecycle.h0_2(owner.viewModelStore, defaultFactory, extras)
        } else {
            // hasDefaults is false in this branch, so both conditionals resolve to C2.b_2.a and
            // A2.a_2.b, and the caller's extras are not passed on.
            val defaultFactory: androidx.lifecycle.e0_2 = if (hasDefaults) {
                (owner as androidx.lifecycle.i_2).defaultViewModelProviderFactory
            } else {
                C2.b_2.a
            }
            val defaultExtras: A2.c_2 = if (hasDefaults) {
                (owner as androidx.lifecycle.i_2).defaultViewModelCreationExtras
            } else {
                A2.a_2.b
            }
            provider = androidx.lifecycle.h0_2(owner.viewModelStore, defaultFactory, defaultExtras)
        }
    }
    if (key != null) {
        return provider.a.j(key, modelClass)
    }
    return provider.a(modelClass)
}

/**
 * Takes the rectangle S0.d0.e returns, maps two points through coordinates.D, and unpacks the
 * results into a B0.c_2. Points travel as a Long holding the first float's bits in the high 32 and
 * the second float's in the low 32.
 */
fun windowBounds(coordinates: S0.v_2): B0.c_2 {
    val bounds = S0.d0.e(coordinates)
    val topLeft = coordinates.D(bounds.d())
    // The second point is packed by hand from bounds.c (high half) and bounds.d (low half);
    // masking the low half with 0xffffffffL stops the sign-extended bits of a negative float from
    // spilling into the high half.
    val bottomRight = coordinates.D(
        (bounds.c.toRawBits().toLong() shl 32) or (bounds.d.toRawBits().toLong() and 0xffffffffL)
    )
    // Unpacking mirrors the packing: shr 32 recovers the high float of each point and the mask
    // recovers the low one, giving the four values in that order.
    return B0.c_2(
        Float.fromBits((topLeft shr 32).toInt()),
        Float.fromBits((topLeft and 0xffffffffL).toInt()),
        Float.fromBits((bottomRight shr 32).toInt()),
        Float.fromBits((bottomRight and 0xffffffffL).toInt())
    )
}

/**
 * Emits one node from o2.d_2.b, sets modifier and alignment on it through j0.b_2.A, then runs
 * content inside. Bit 2 of defaults means the alignment was omitted, and o2.c_2.c is used instead.
 */
fun ContentContainer(
    modifier: g2.p_2,
    alignment: o2.c_2?,
    content: r0.c_2,
    composer: j0.o_2,
    changed: Int,
    defaults: Int
) {
    var contentAlignment = alignment
    composer.a0(1959221577)
    // dirty gets 4 or 2 for modifier and 32 or 16 for alignment, or 0x30 when the alignment is
    // defaulted. Example: changed 0x80, both composer.g calls false, gives 0x80|2|16 = 0x92 = 146,
    // which matches the test below.
    val dirty = (if (composer.g(modifier)) 4 else 2) or changed
    val alignmentDefault = defaults and 2
    val dirtyWithAlignment = if (alignmentDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composer.g(contentAlignment)) 32 else 16)
    }
    // When the masked bits equal 146 and composer.B() is true, only composer.R() runs and no node
    // is built.
    if ((dirtyWithAlignment and 0x93) == 146 && composer.B()) {
        composer.R()
    } else {
        if (alignmentDefault != 0) {
            contentAlignment = o2.c_2.c
        }
        val nodeFactory = o2.d_2.b
        composer.Z(578571862)
        composer.Z(-548224868)
        // Callers must supply a composer whose a field is a g2.b_2; anything else reaches
        // j0.b_2.t() and a NullPointerException.
        if (composer.a !is g2.b_2) {
            j0.b_2.t()
            throw NullPointerException()
        }
        composer.W()
        // composer.O chooses between composer.l(nodeFactory) and composer.m0(); the setters after
        // it run on both paths.
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.m0()
        }
        j0.b_2.A(o2.e_2.f, composer, modifier)
        j0.b_2.A(o2.e_2.g, composer, contentAlignment)
        // content always receives the constant 6 as its changed value, not bits taken from dirty.
        content.invoke(composer, 6)
        // These closing calls pair with W and the two Z calls above, in reverse order; keep their
        // counts matched when adding groups.
        composer.p(true)
        composer.p(false)
        composer.p(false)
    }
    // The stored object gets the alignment actually used, including the o2.c_2.c default, along
    // with the original changed and defaults.
    val finalAlignment = contentAlignment
    val scope = composer.t()
    if (scope != null) {
        scope.d = J.a_2(modifier, finalAlignment, content, changed, defaults)
    }
}

/**
 * Records the tag in UserDataConfig.activeTags first, then reuses a fragment already registered
 * under the tag or creates a UserDataConfig by reflection, and calls showDialog on it. The bundle
 * built from "text" and the text is attached only to a new instance; an existing fragment keeps
 * its earlier arguments. A fragment found under the tag must be a UserDataConfig, or the cast
 * throws ClassCastException.
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun showFragmentWithText(activity: FragmentActivity, tag: String, text: String) {
    UserDataConfig.activeTags.add(tag)
    val bundle = F9.b_2.f(Bb.m_2("text", text))
    val fragmentManager = activity.supportFragmentManager
    val fragment = fragmentManager.findFragmentByTag(tag)

    val dialogFragment: BaseDialogFragment
    if (fragment != null) {
        dialogFragment = fragment as UserDataConfig
    } else {
        // Requires a no-argument constructor on UserDataConfig; without one NoSuchMethodException
        // is thrown, as declared on the function.
        val created = UserDataConfig::class.java.getDeclaredConstructor().newInstance()
        dialogFragment = created
        created.arguments = bundle
    }

    dialogFragment.showDialog(
        fragmentManager,
        activity,
        tag
    )
}

/**
 * Removes the tag from activeTags even when no fragment is found, then calls dismissSafely only if
 * a fragment exists under that tag; a null tag goes to both the set and findFragmentByTag as it
 * is.
 */
fun dismissFragmentByTag(activity: FragmentActivity, tag: String?) {
    UserDataConfig.activeTags.remove(tag)
    val fragment = activity.supportFragmentManager.findFragmentByTag(tag)

    val dialogFragment: BaseDialogFragment? = if (fragment != null) fragment as UserDataConfig else null
    dialogFragment?.dismissSafely()
}

/**
 * Draws a clickable box clipped and bordered with W.e_2.a. When selected, the fill is C0.u.e at
 * 0.2 alpha and the border and text are C0.u.e at full strength with weight j1.j_2.i. Otherwise
 * the fill is C0.u.j, the border and text are C0.u.e at 0.4 alpha, and the weight is j1.j_2.g. The
 * text takes paddingStart?.a, or 10f, and paddingEnd?.a, or 0f, through two a_2.l calls.
 */
fun OptionButton(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: v0.q_2?,
    enabled: Boolean,
    paddingStart: r1.f_2?,
    paddingEnd: r1.f_2?,
    composer: j0.o_2,
    changed: Int,
    defaults: Int
) {
    composer.a0(944436998)
    // title always adds 4 or 2. selected and onClick add 32/16 and 256/128 only when changed
    // leaves their slots (0x30, 0x180) empty. A defaulted modifier, paddingStart or paddingEnd
    // fills its whole slot (0xc00, 0x30000, 0x180000).
    var dirty = (if (composer.g(title)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var actualModifier: v0.q_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else {
        dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
    }
    val paddingStartDefault = defaults and 0x20
    var actualPaddingStart = paddingStart
    if (paddingStartDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(paddingStart)) 131072 else 65536)
    }
    val paddingEndDefault = defaults and 0x40
    var actualPaddingEnd = paddingEnd
    if (paddingEndDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(paddingEnd)) 1048576 else 524288)
    }
    var isEnabled = enabled
    // On the skip path the defaults below are never applied, so the stored object receives the
    // caller's raw modifier, enabled and paddings.
    if ((0x90493 and dirty) == 590994 && composer.B()) {
        composer.R()
    } else {
        val companion = v0.n_2.a
        if (modifierDefault != 0) {
            actualModifier = companion
        }
        // Bit 0x10 of defaults marks enabled as omitted, which makes it true.
        isEnabled = if ((defaults and 0x10) != 0) true else enabled
        if (paddingStartDefault != 0) {
            actualPaddingStart = null
        }
        if (paddingEndDefault != 0) {
            actualPaddingEnd = null
        }
        val shape = W.e_2.a
        val clipped = a2_2.i(actualModifier, shape)
        composer.Y(5004770)
        // The B7.o_2 wrapper is rebuilt only when onClick's slot reads 256 or the remembered value
        // is j0.k_2.a; otherwise the value from composer.L() is kept.
        val invalid = (dirty and 0x380) == 256
        var clickHandler = composer.L()
        if (invalid || clickHandler === j0.k_2.a) {
            clickHandler = B7.o_2(17, onClick)
            composer.j0(clickHandler)
        }
        val onClickAction = clickHandler as () -> Unit
        composer.p(false)
        val clickable = androidx.compose.foundation.a_2.f(7, onClickAction, null, clipped, false)
        val backgroundColor = if (selected) {
            C0.u.b(C0.u.e, 0.2f)
        } else {
            C0.u.j
        }
        val bordered = D1_2.H(
            androidx.compose.foundation.a_2.b(clickable, backgroundColor, shape),
            2f,
            if (selected) C0.u.e else C0.u.b(C0.u.e, 0.4f),
            shape
        )
        // Node sequence shared with TextButton and SelectableList: c0, then l(nodeFactory) or m0
        // by composer.O, then setters for measurePolicy and localMap, an optional key-hash update,
        // and the materialized modifier.
        val measurePolicy = O.q_2.d(v0.c_2.e, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = v0.a_2.c(composer, bordered)
        val nodeFactory = U0.i_2.b
        composer.c0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.m0()
        }
        j0.b_2.A(U0.i_2.f, composer, measurePolicy)
        j0.b_2.A(U0.i_2.e, composer, localMap)
        val setCompositeKeyHash = U0.i_2.i
        // The hash setter runs on the O path, or when the value from composer.L() differs from
        // composer.P.
        if (composer.O || composer.L() != compositeKeyHash) {
            A1.g_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        j0.b_2.A(U0.i_2.c, composer, materialized)
        val textStyle = (composer.k(g6_2.a) as f6).l
        val textColor = if (selected) C0.u.e else C0.u.b(C0.u.e, 0.4f)
        val fontWeight = if (selected) j1.j_2.i else j1.j_2.g
        // Only title's bits (dirty and 0xe) are forwarded as x5_2.b's first changed value.
        x5_2.b(
            title,
            androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.a_2.l(companion, 0.0f, actualPaddingStart?.a ?: 10f, 1),
                actualPaddingEnd?.a ?: 0f,
                0.0f,
                2
            ),
            textColor,
            0L,
            fontWeight,
            0L,
            q1.k_2(3),
            0L,
            0,
            true,
            1,
            0,
            textStyle,
            composer,
            dirty and 0xe,
            3456,
            52696
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = t6.d_2(title, selected, onClick, actualModifier, isEnabled, actualPaddingStart, actualPaddingEnd, changed, defaults)
    }
}

/**
 * Same node and colour scheme as OptionButton, driven by enabled instead of selected. The text has
 * no padding and uses style field k rather than l, and B7.o_2 receives 18 instead of 17.
 */
fun TextButton(
    text: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: v0.q_2?,
    composer: j0.o_2,
    changed: Int
) {
    composer.a0(1835112880)
    val dirty = changed or (if (composer.g(text)) 4 else 2) or (if (composer.h(enabled)) 32 else 16) or
            (if (composer.i(onClick)) 256 else 128)
    // There are no defaults here; dirty always carries bits for text, enabled and onClick.
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.R()
    } else {
        val shape = W.e_2.a
        val clipped = a2_2.i(modifier, shape)
        composer.Y(5004770)
        val invalid = (dirty and 0x380) == 256
        var clickHandler = composer.L()
        if (invalid || clickHandler === j0.k_2.a) {
            clickHandler = B7.o_2(18, onClick)
            composer.j0(clickHandler)
        }
        val onClickAction = clickHandler as () -> Unit
        composer.p(false)
        val bordered = D1_2.H(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.a_2.f(7, onClickAction, null, clipped, false),
                if (enabled) C0.u.b(C0.u.e, 0.2f) else C0.u.j,
                shape
            ),
            2f,
            if (enabled) C0.u.e else C0.u.b(C0.u.e, 0.4f),
            shape
        )
        val measurePolicy = O.q_2.d(v0.c_2.e, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = v0.a_2.c(composer, bordered)
        val nodeFactory = U0.i_2.b
        composer.c0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.m0()
        }
        j0.b_2.A(U0.i_2.f, composer, measurePolicy)
        j0.b_2.A(U0.i_2.e, composer, localMap)
        val setCompositeKeyHash = U0.i_2.i
        if (composer.O || composer.L() != compositeKeyHash) {
            A1.g_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        j0.b_2.A(U0.i_2.c, composer, materialized)
        val textStyle = (composer.k(g6_2.a) as f6).k
        val textColor = if (enabled) C0.u.e else C0.u.b(C0.u.e, 0.4f)
        val fontWeight = if (enabled) j1.j_2.i else j1.j_2.g
        x5_2.b(
            text, v0.n_2.a, textColor, 0L, fontWeight, 0L, q1.k_2(3), 0L, 0, true, 1, 0, textStyle, composer,
            (dirty and 0xe) or 0x30, 3456, 52696
        )
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = G6.i_2(changed, onClick, text, modifier, enabled)
    }
}

/**
 * Wraps content, size and widget in i2.v0_2 as the r0.d_2.b group, and gives j0.b_2.b a
 * one-element array holding g2.j_2.a.a(r1.h_2(size)).
 */
fun WidgetSizeProvider(
    changed: Int,
    size: Long,
    content: Function2<*, *, *>,
    widget: i2.z0_2?,
    composer: j0.o_2
) {
    composer.a0(-53921383)
    var dirty = (if (composer.f(size)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(widget)) 32 else 16)
    }
    // content's 256/128 bit is ORed in only for this test and is not stored back into dirty.
    if (((dirty or (if (composer.g(content)) 256 else 128)) and 0x93) == 146 && composer.B()) {
        composer.R()
    } else {
        j0.b_2.b(
            arrayOf<j0.l0_2>(g2.j_2.a.a(r1.h_2(size))),
            r0.d_2.b(composer, -1209815847, i2.v0_2(content, size, widget)),
            composer,
            48
        )
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = i2.y0_2(changed, size, content, widget)
    }
}

/**
 * Reads the Bundle from i2.v_2.a and calls WidgetSizeProvider once for each size it derives. On
 * API 31+ it uses the "appWidgetSizes" SizeF list when it is non-empty; else two sizes from the
 * min/max width and height options; else the remembered fallback built from defaultSize. Below 31
 * it builds the same two pairings, skips any with a zero value, and uses defaultSize when none
 * remain. A null widget throws Bb.g_2().
 */
fun AppWidgetSizeContent(
    changed: Int,
    defaultSize: Long,
    content: Function2<*, *, *>,
    widget: i2.z0_2?,
    composer: j0.o_2
) {
    composer.a0(1526030150)
    val dirty = changed or (if (composer.g(widget)) 4 else 2) or (if (composer.f(defaultSize)) 32 else 16) or
            (if (composer.g(content)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.B()) {
        composer.R()
    } else {
        // The Z group opened here is closed with p(false) before the throw.
        if (widget == null) {
            composer.Z(-1173645715)
            composer.p(false)
            throw Bb.g_2()
        }
        composer.Z(-1173538668)
        val sizes: List<*>
        if (Build.VERSION.SDK_INT >= 31) {
            composer.Z(-2019914396)
            val localAppWidgetOptions = composer.k(i2.v_2.a) as Bundle
            composer.Z(-1173535336)
            // The i2.w0_2(defaultSize) fallback is rebuilt only when composer.f reports
            // defaultSize as changed or the slot is j0.k_2.a.
            val invalid = composer.f(defaultSize)
            var fallback = composer.L()
            if (invalid || fallback === j0.k_2.a) {
                fallback = i2.w0_2(defaultSize)
                composer.j0(fallback)
            }
            val sizeFallback = fallback as () -> Any?
            composer.p(false)
            val list: ArrayList<*>? = localAppWidgetOptions.getParcelableArrayList<Parcelable>("appWidgetSizes")
            if (list != null && !list.isEmpty()) {
                val converted = ArrayList<Any?>(Cb.q_2.J(list, 10))
                sizes = converted
                val count = list.size
                var index = 0
                while (index < count) {
                    val element = list[index]
                    index++
                    val sizeF = element as SizeF
                    // Each SizeF's width and height go to com.facebook.appevents.j_2.b, and the
                    // result is wrapped in r1.h_2.
                    val packed = com.facebook.appevents.j_2.b(sizeF.width, sizeF.height)
                    converted.add(r1.h_2(packed))
                }
            } else {
                val val1 = localAppWidgetOptions.getInt("appWidgetMinHeight", 0)
                val val2 = localAppWidgetOptions.getInt("appWidgetMaxHeight", 0)
                val val3 = localAppWidgetOptions.getInt("appWidgetMinWidth", 0)
                val val4 = localAppWidgetOptions.getInt("appWidgetMaxWidth", 0)
                // All four options must be non-zero. The pairs are (min width, max height) and
                // (max width, min height); for example minW 100, maxW 200, minH 50, maxH 150 gives
                // (100, 150) and (200, 50).
                if (val1 != 0 && val2 != 0 && val3 != 0 && val4 != 0) {
                    val sizeArray = arrayOfNulls<r1.h_2>(2)
                    sizeArray[0] = r1.h_2(com.facebook.appevents.j_2.b(val3.toFloat(), val2.toFloat()))
                    sizeArray[1] = r1.h_2(com.facebook.appevents.j_2.b(val4.toFloat(), val1.toFloat()))
                    sizes = Cb.p_2.D(*sizeArray)
                } else {
                    sizes = B8.h_2.s(sizeFallback.invoke())
                }
            }
            composer.p(false)
        } else {
            composer.Z(-2019826759)
            val localAppWidgetOptions = composer.k(i2.v_2.a) as Bundle
            // Pairs are (max width, min height) and (min width, max height), each built only when
            // both of its values are non-zero. An empty known falls back to a one-element list of
            // defaultSize.
            val val5 = localAppWidgetOptions.getInt("appWidgetMinHeight", 0)
            val val6 = localAppWidgetOptions.getInt("appWidgetMaxWidth", 0)
            val var8: r1.h_2? = if (val5 != 0 && val6 != 0) {
                r1.h_2(com.facebook.appevents.j_2.b(val6.toFloat(), val5.toFloat()))
            } else {
                null
            }
            val val9 = localAppWidgetOptions.getInt("appWidgetMaxHeight", 0)
            val val10 = localAppWidgetOptions.getInt("appWidgetMinWidth", 0)
            var var9: r1.h_2? = null
            if (val9 != 0 && val10 != 0) {
                var9 = r1.h_2(com.facebook.appevents.j_2.b(val10.toFloat(), val9.toFloat()))
            }
            val known = Cb.l.m0(arrayOf(var8, var9))
            sizes = if (known.isEmpty()) B8.h_2.s(r1.h_2(defaultSize)) else known
            composer.p(false)
        }
        composer.p(false)
        // sizes passes through Cb.o_2.u0 and then Cb.o_2.r0 before the loop walks it.
        val sizeIterable = Cb.o_2.r0(Cb.o_2.u0(sizes)) as Iterable<*>
        val results = ArrayList<Any?>(Cb.q_2.J(sizeIterable, 10))
        val iterator = sizeIterable.iterator()
        while (iterator.hasNext()) {
            // Shifts widget's bits (0xe here) left by 3 into 0x70, where WidgetSizeProvider tests
            // widget, and keeps content's 0x380 bits in place. No size bits are passed, so each
            // call checks its own size.
            WidgetSizeProvider(
                ((dirty shl 3) and 0x70) or (dirty and 0x380),
                (iterator.next() as r1.h_2).a,
                content,
                widget,
                composer
            )
            results.add(Bb.D_2.a)
        }
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = i2.v0_2(changed, defaultSize, content, widget)
    }
}

/**
 * Hosts an Android view through androidx.compose.ui.viewinterop.a_2.b. The background comes from
 * C0.L_2 over three colours (v6.c_2.b twice, then C0.u.j), clipped to W.e_2.a. The view factory
 * L5_2(17) is created once and then reused from composer.L(). The Cb.a_2(state, 24) update is
 * rebuilt when state's bits read 4 or the slot is empty.
 */
fun ComposeViewHost(
    state: lb.a_2,
    modifier: v0.q_2?,
    composer: j0.o_2,
    changed: Int
) {
    composer.a0(1519993212)
    var dirty = (if (composer.g(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    // modifier's bits are added only when changed leaves slot 0x30 empty.
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.R()
    } else {
        val colorArray = arrayOfNulls<C0.u>(3)
        val gradientColor = v6.c_2.b
        colorArray[0] = C0.u(gradientColor)
        colorArray[1] = C0.u(gradientColor)
        val transparent = C0.u.j
        colorArray[2] = C0.u(transparent)
        val colors = Cb.p_2.D(*colorArray)
        val background = a2_2.i(androidx.compose.foundation.a_2.a(modifier, C0.L_2(colors)), W.e_2.a)
        composer.Y(1849434622)
        var factory = composer.L()
        val empty = j0.k_2.a
        if (factory === empty) {
            factory = L5_2(17)
            composer.j0(factory)
        }
        val viewFactory = factory as Function1<*, *>
        composer.p(false)
        composer.Y(5004770)
        val invalid = (dirty and 0xe) == 4
        var update = composer.L()
        if (invalid || update === empty) {
            update = Cb.a_2(state, 24)
            composer.j0(update)
        }
        val viewUpdate = update as Function1<*, *>
        composer.p(false)
        androidx.compose.ui.viewinterop.a_2.b(viewFactory, background, viewUpdate, composer, 6, 0)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = M6.b_2(state, changed, 5, modifier)
    }
}

// Last element of the progression from start towards end with the given step.
fun floorToStep(start: Int, end: Int, step: Int): Int = when {
    // Returns end reduced to the nearest value congruent to start modulo step. Example: start 1,
    // end 10, step 4 gives 10 - (2 - 1).mod(4) = 9, the last of 1, 5, 9. mod keeps remainders in 0
    // until step even for negatives, since (-3).mod(4) = 1. When start >= end, end is returned
    // unchanged.
    step > 0 -> if (start >= end) {
        end
    } else {
        end - (end.mod(step) - start.mod(step)).mod(step)
    }

    // The same for negative steps, using -step as the modulus. Example: start 10, end 1, step -4
    // gives 1 + (2 - 1).mod(4) = 2, the last of 10, 6, 2.
    step < 0 -> if (start <= end) {
        end
    } else {
        end + (start.mod(-step) - end.mod(-step)).mod(-step)
    }

    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Long form of floorToStep with identical arithmetic; a zero step throws the same
 * IllegalArgumentException.
 */
fun floorToStepLong(start: Long, end: Long, step: Long): Long = when {
    step > 0L -> if (start >= end) {
        end
    } else {
        end - (end.mod(step) - start.mod(step)).mod(step)
    }

    step < 0L -> if (start <= end) {
        end
    } else {
        end + (start.mod(-step) - end.mod(-step)).mod(-step)
    }

    else -> throw IllegalArgumentException("Step is zero.")
}


/**
 * Uses the same domain string as validateIronSourceParams, so every IronSource error built here
 * shares one domain.
 */
fun createIronSourceError(code: Int, reason: String): AdError {
    return AdError(code, reason, "com.google.ads.mediation.ironsource")
}

/**
 * Adds each capability and logs and skips any that the builder rejects with
 * IllegalArgumentException. Transport types are added without a guard, so an exception from
 * addTransportType propagates to the caller. The built request is wrapped in x3.e_2.
 */
fun buildNetworkRequest(
    capabilities: IntArray,
    transportTypes: IntArray
): x3.e_2 {
    val builder : android.net.NetworkRequest.Builder = NetworkRequest.Builder()
    capabilities.forEach {
        try {
            builder.addCapability(it)
        } catch (e: IllegalArgumentException) {
            val logger = n3.v_2.e()
            val tag = x3.e_2.b
            val message = "Ignoring adding capability '$it'"
            // The warning is written only when logger.a is 5 or less; the tag comes from x3.e_2.b.
            if (logger.a <= 5) {
                Log.w(tag, message, e)
            }
        }
    }
    for (it in transportTypes) {
        builder.addTransportType(it)
    }
    val request = builder.build()
    return x3.e_2(request)
}

/**
 * Returns the first failing check: 102 when context is not an Activity (null included), otherwise
 * 101 when instanceId is null or empty per TextUtils.isEmpty. A null result means both checks
 * passed.
 */
fun validateIronSourceParams(context: Context?, instanceId: String?): AdError? {
    if (context !is Activity) {
        val value = AdError(
            102, "IronSource requires an Activity context to load ads.",
            "com.google.ads.mediation.ironsource"
        )
        return value
    }

    if (android.text.TextUtils.isEmpty(instanceId)) {
        val value = AdError(
            101, "Missing or invalid instance ID.",
            "com.google.ads.mediation.ironsource"
        )
        return value
    } else {
        return null
    }
}

/**
 * Returns null below API 31, when fontWeightAdjustment is Int.MAX_VALUE or 0, or when typeface is
 * null. Otherwise the adjustment is added to the weight and passed with 1 and 1000 to a2_2.h, and
 * the italic flag is kept; weight 400 with adjustment 300 gives 700 before that call.
 */
fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT < 31) return null
    if (configuration.fontWeightAdjustment == Int.MAX_VALUE) return null
    if (configuration.fontWeightAdjustment == 0) return null
    val typeface1 = typeface ?: return null
    val item = a2_2.h(configuration.fontWeightAdjustment + typeface1.weight, 1, 1000)
    return Typeface.create(typeface1, item, typeface1.isItalic)
}

/**
 * Moves 0 through 4 up by one (3 becomes 4) and maps every other input, negatives included, to 0.
 */
fun mapOrdinal(value: Int): Int = when (value) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    else -> 0
}

/**
 * Emits one OptionButton per item, each with LayoutWeightElement(1.0f, true), so all items share
 * the width equally; the item whose index equals selectedIndex is selected. Items must be Strings,
 * or the cast throws. Each Y6.j0_2(onItemSelected, index, 2) handler is rebuilt when
 * onItemSelected's bits read 256 or composer.e(index) is true.
 */
fun SelectableList(
    selectedIndex: Int,
    items: List<*>,
    onItemSelected: (Int) -> Unit,
    modifier: v0.n_2?,
    composer: j0.o_2,
    changed: Int
) {
    composer.a0(1260612595)
    // 0xc00 is always set for modifier. The build path starts from v0.n_2.a, so the caller's
    // modifier reaches only the stored object, and only on the skip path.
    val dirty = changed or (if (composer.e(selectedIndex)) 4 else 2) or (if (composer.i(items)) 32 else 16) or
            (if (composer.i(onItemSelected)) 256 else 128) or 0xc00
    val actualModifier: v0.n_2?
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.R()
        actualModifier = modifier
    } else {
        actualModifier = v0.n_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.b(actualModifier, 1.0f)
        // The same 8f goes to both a_2.l calls around the filled-width modifier.
        val spacing = 8f
        val padded = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.a_2.l(fillWidth, 0.0f, spacing, 1),
            spacing,
            0.0f,
            2
        )
        val measurePolicy = O.Y_2.a(O.k_2.a, v0.c_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = v0.a_2.c(composer, padded)
        val nodeFactory = U0.i_2.b
        composer.c0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.m0()
        }
        j0.b_2.A(U0.i_2.f, composer, measurePolicy)
        j0.b_2.A(U0.i_2.e, composer, localMap)
        val setCompositeKeyHash = U0.i_2.i
        if (composer.O || composer.L() != compositeKeyHash) {
            A1.g_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        j0.b_2.A(U0.i_2.c, composer, materialized)
        composer.Y(-506951956)
        var index = 0
        for (item in items) {
            val nextIndex = index + 1
            if (index < 0) {
                Cb.p_2.I()
                throw NullPointerException()
            }
            val currentTp = item as String
            val selected = selectedIndex == index
            composer.Y(-1633490746)
            val invalid = ((dirty and 0x380) == 256) or composer.e(index)
            var clickHandler = composer.L()
            if (invalid || clickHandler === j0.k_2.a) {
                clickHandler = Y6.j0_2(onItemSelected, index, 2)
                composer.j0(clickHandler)
            }
            val onClick = clickHandler as () -> Unit
            composer.p(false)
            val itemWidth = androidx.compose.foundation.layout.c_2.b(actualModifier, 1.0f)
            // The literal 1.0f always passes; this check matters only if the weight becomes a
            // non-positive value.
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            // defaults 112 is 0x70, which sets bits 0x10, 0x20 and 0x40. So enabled becomes true
            // and both paddings use OptionButton's fallbacks, 10f and 0f.
            OptionButton(
                currentTp,
                selected,
                onClick,
                androidx.compose.foundation.layout.a_2.l(itemWidth.g(LayoutWeightElement(1.0f, true)), 3f, 0.0f, 2),
                false,
                null,
                null,
                composer,
                0,
                112
            )
            index = nextIndex
        }
        composer.p(false)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = G6.n0_2(selectedIndex, items, onItemSelected, actualModifier, changed)
    }
}

/**
 * Returns at once for an empty array. Otherwise it puts the array's string under fieldName, copies
 * every key of the object from com.facebook.internal.H_2.o() when that is non-null, and passes the
 * payload and callback to S8.y_2.s with "%s/instruments" formatted from com.facebook.u.b(), then
 * calls d() on the result. A JSONException while building ends the call without using the
 * callback.
 */
fun sendInstrumentReport(
    fieldName: String?,
    content: JSONArray,
    callback: com.facebook.x_2?
) {
    if (content.length() == 0) return
    val payload = JSONObject()
    try {
        payload.put(fieldName, content.toString())
        val user = com.facebook.internal.H_2.o()
        if (user != null) {
            // These keys are put after fieldName, so a key with the same name replaces the report
            // value.
            user.keys().forEach {
                payload.put(it, user.get(it))
            }
        }
    } catch (e: JSONException) {
        return
    }

    S8.y_2.s(
        null,
        String.format("%s/instruments", com.facebook.u.b()),
        payload,
        callback
    ).d()
}

/**
 * Nothing touches disk when the directory is unavailable or name is null; delete's result is
 * ignored, so a missing file raises no error.
 */
fun deleteInstrumentFile(name: String?) {
    val dir = getInstrumentCacheDir() ?: return
    if (name == null) return

    val file = File(dir, name)
    file.delete()
}

/**
 * The first check makes this build happen at most once while the field is set. The fixed 24 by 24
 * path from I0.g_2 is filled with C0.V_2(C0.u.b) and stored in outlinedImageNotSupported.
 */
fun buildImageNotSupportedIcon() {
    if (outlinedImageNotSupported != null) return
    val builder = I0.e_2("Outlined.ImageNotSupported", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val solidColor = C0.V_2(C0.u.b)
    val path = I0.g_2(0)
    path.p(21.9f, 21.9f)
    path.o(-6.1f, -6.1f)
    path.o(-2.69f, -2.69f)
    path.o(0.0f, 0.0f)
    path.n(5.0f, 5.0f)
    path.o(0.0f, 0.0f)
    path.n(3.59f, 3.59f)
    path.o(0.0f, 0.0f)
    path.n(2.1f, 2.1f)
    path.n(0.69f, 3.51f)
    path.n(3.0f, 5.83f)
    path.u(19.0f)
    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.m(13.17f)
    path.o(2.31f, 2.31f)
    path.n(21.9f, 21.9f)
    path.h()
    path.p(5.0f, 19.0f)
    path.u(7.83f)
    path.o(6.84f, 6.84f)
    path.n(11.0f, 15.72f)
    path.n(9.0f, 13.0f)
    path.o(-3.0f, 4.0f)
    path.m(8.17f)
    path.o(2.0f, 2.0f)
    path.l(5.0f)
    path.h()
    path.p(7.83f, 5.0f)
    path.o(-2.0f, -2.0f)
    path.l(19.0f)
    path.j(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
    path.v(13.17f)
    path.o(-2.0f, -2.0f)
    path.u(5.0f)
    path.l(7.83f)
    path.h()
    I0.e_2.a(builder, path.a, solidColor)
    outlinedImageNotSupported = builder.b()
}

/**
 * Text is encoded with Yb.a_2.a. FileOutputStream replaces any existing file of that name, and use
 * closes the stream even when write throws.
 */
fun writeInstrumentFile(name: String?, content: String?) {
    val dir = getInstrumentCacheDir() ?: return
    if (name == null || content == null) return

    val file = File(dir, name)
    try {
        FileOutputStream(file).use {
            it.write(content.toByteArray(Yb.a_2.a))
        }
    } catch (e: Exception) {
        // Write failures are ignored.
    }
}

/**
 * Reads the file through H_2.K and parses it. Any failure, a missing file included, deletes that
 * name and returns null, so a bad entry is dropped on its first read.
 */
fun readInstrumentFile(name: String?): JSONObject? {
    val dir = getInstrumentCacheDir() ?: return null

    val file = File(dir, name)
    return try {
        val jsonText = com.facebook.internal.H_2.K(FileInputStream(file))
        JSONObject(jsonText)
    } catch (e: Exception) {
        // A file that cannot be read or parsed is removed.
        deleteInstrumentFile(name)
        null
    }
}

/**
 * AutofillId exists only from API 26; on earlier versions the function returns null.
 */
fun autofillIdOf(view: View): I8.Q_2? {
    if (Build.VERSION.SDK_INT >= 26) {
        val id: AutofillId = E1.a_2.b(view)
        return I8.Q_2(id)
    }
    return null
}

/**
 * Passes the class name to Yb.r_2.a0 with "com.facebook" and then "com.meta", each with false; a
 * true result from either check marks the frame.
 */
fun isFacebookFrame(frame: StackTraceElement): Boolean {
    return Yb.r_2.a0(frame.className, "com.facebook", false) || Yb.r_2.a0(frame.className, "com.meta", false)
}

/**
 * Walks the stack from the top, skipping frames outside Facebook. A Facebook frame outside the
 * codeless and suggestedevents packages returns true at once. A frame inside them returns true
 * unless its method name matches onClick, onItemClick or onTouch, in which case the walk
 * continues. The result is false for a null stack or when no frame decides.
 */
fun isAutomaticEventThread(thread: Thread): Boolean {
    val stack = thread.stackTrace ?: return false

    for (frame in stack) {
        if (!isFacebookFrame(frame)) continue
        if (!Yb.r_2.a0(frame.className, "com.facebook.appevents.codeless", false) &&
            !Yb.r_2.a0(frame.className, "com.facebook.appevents.suggestedevents", false)
        ) {
            return true
        }
        if (Yb.r_2.a0(frame.methodName, "onClick", false) ||
            Yb.r_2.a0(frame.methodName, "onItemClick", false) ||
            Yb.r_2.a0(frame.methodName, "onTouch", false)
        ) {
            continue
        }
        return true
    }

    return false
}

fun adjustSizeConstraint(
    constraints: Long,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float
): Long {
    // && binds tighter than ||, so the width is unbounded when softWrap is false and overflow is
    // not 2, 4 or 5, or whenever r1.a_2.d(constraints) is false. Otherwise r1.a_2.h(constraints)
    // is used.
    val maxWidth = if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !r1.a_2.d(constraints)) {
        Int.MAX_VALUE
    } else {
        r1.a_2.h(constraints)
    }

    return android.support.v4.media.session.a_2.m(
        0,
        if (r1.a_2.j(constraints) != maxWidth) {
            // When r1.a_2.j(constraints) differs from maxWidth, the value from
            // X.X_2.p(maxIntrinsicWidth) goes to D1_2.K together with j and maxWidth.
            D1_2.K(X.X_2.p(maxIntrinsicWidth), r1.a_2.j(constraints), maxWidth)
        } else {
            maxWidth
        },
        0,
        r1.a_2.g(constraints)
    )
}

/**
 * Creates "instrument" under the cache directory of com.facebook.u.a() on first use. It returns
 * null when mkdirs fails, and then every read, write and delete above does nothing.
 */
fun getInstrumentCacheDir(): File? {
    val file = File(com.facebook.u.a().cacheDir, "instrument")
    if (file.exists()) return file
    return if (file.mkdirs()) file else null
}

/**
 * The comparison is exact and case-sensitive, so "get" or "head" count as needing a body.
 */
fun requiresBody(str: String): Boolean = str != "GET" && str != "HEAD"
