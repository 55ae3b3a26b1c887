/*
 * Bundles many unrelated no-argument actions into one function object: the integer tag picks which
 * branch invoke runs, and the untyped slots first and second carry that branch's operands, cast
 * back to concrete types only inside the branch. The general constructor accepts any tag, while
 * the three typed constructors fix the tag themselves (2, 21 and 12) and place their arguments
 * into the slots that branch reads. Branches either act for their side effects and return Unit, or
 * compute and return a value such as a message string, text, bounds or a packed offset. Every tag
 * not matched explicitly, meaning anything outside 0 to 28, runs the final else branch, so the
 * operand types must match the tag's branch or invoke fails with a ClassCastException.
 */
package app.dispatch

import F2.d
import A0.A_2
import A0.s_2
import I.P_2
import S0.W_2
import U0.H_2
import U0.J_2
import U0.N_2
import U0.O_2
import U0.U_2
import U0.h0_2
import U0.t0_2
import U0.x0_2
import U0.y0_2
import V0.T0_2
import V0.V0_2
import X.G0_2
import X.m0_2
import ads.AdController
import app.ui.ads.NoAdBlockUserFragment
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.barometer.BarometerListener
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.x1_2
import core.AppContext
import errors.ErrorDialogs
import errors.ShowErrorTask
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.FullscreenExtras
import app.recommendation.ui.RecommendationFragment
import recommender.Recommender
import v0.*
import B0.*
import r1.*
import c1.*
import f1.*
import k1.*
import S0.*

/** Merged lambda bodies; [tag] selects the body that [invoke] runs on [first] and [second]. */
class TaggedLambda : Lambda<Any?>, () -> Any? {
    // Chosen once at construction and never reassigned, so a given instance always runs the same
    // branch.
    @JvmField
    val tag: Int

    // Operands of the selected branch; their runtime type depends entirely on tag, for example a
    // SensorManager for tag 1 but an ObjectRef for tag 12.
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(tag: Int, first: Any?, second: Any?) : super(0) {
        // No check ties tag to the operand types here; a mismatch shows up only when invoke casts
        // the slots.
        this.tag = tag
        this.first = first
        this.second = second
    }

    // The flag argument is not stored, so it has no effect on what tag 2 does with target and
    // entry.
    constructor(target: F2.n_2, entry: F2.k_2, flag: Boolean) : super(0) {
        this.tag = 2
        this.first = target
        this.second = entry
    }

    // Branch 21 tries the provider first and falls back to the coordinator, so both are kept.
    constructor(provider: () -> Any?, coordinator: h0_2) : super(0) {
        this.tag = 21
        this.first = provider as Lambda<*>
        this.second = coordinator
    }

    // The order is reversed relative to the parameters: the ref goes into first and the node into
    // second, matching the casts in branch 12.
    constructor(layoutNode: H_2, ref: Ref.ObjectRef<c1.k_2>) : super(0) {
        this.tag = 12
        this.second = layoutNode
        this.first = ref
    }

    // Branches ending in Unit act for side effects; the others return the value of their last
    // expression, and early returns inside a branch leave invoke directly.
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                (first as Ref.ObjectRef<s_2>).element = (second as A_2).I0()
                Unit
            }
            1 -> {
                (first as SensorManager).unregisterListener(second as BarometerListener)
                Unit
            }
            2 -> {
                (first as F2.n_2).d(second as F2.k_2)
                Unit
            }
            3 -> {
                (first as G2.q_2).e(second as F2.k_2, false)
                Unit
            }
            4 -> {
                (first as cc.i_2).l(second)
                Unit
            }
            5 -> {
                val scope = first as I.r_2
                val node = second as J_2
                scope.w = scope.r.g(node.a.i(), node.layoutDirection, node)
                Unit
            }
            6 -> {
                (first as Ref.ObjectRef<Any?>).element = U0.f_2.i(second as P_2, W_2.a)
                Unit
            }
            7 -> {
                // Depth-first walk that detaches every child bound to the given node.
                val root = (first as A1.c_2).c as O0.i_2
                // The stack object belongs to the root and is reused for each walk.
                val stack = root.b
                stack.c()
                stack.a(root)
                while (stack.h()) {
                    val node = stack.j(stack.b - 1) as O0.i_2
                    var index = 0
                    while (true) {
                        val children = node.a
                        if (index >= children.c) {
                            break
                        }
                        val child = children.a[index] as O0.h_2
                        // After a match the index is not advanced, so the same position is read
                        // again on the next pass; the loop relies on the preceding calls shrinking
                        // children.c, and matched children are never pushed, so their subtrees are
                        // not walked.
                        if (child.c == second as v0.p_2) {
                            node.a.k(child)
                            child.c()
                            continue
                        }
                        stack.a(child)
                        index++
                    }
                }
                Unit
            }
            8 -> {
                // The screen opens only when ads are enabled and the user is not ad-free; an event
                // named NoFillUserBlocked is logged first, and the fullscreen activity is started
                // with an empty argument bundle.
                if ((first as AdController).isEnabled() && !AdController.isAdFree()) {
                    com.facebook.appevents.j_2.y(AppContext.get(), "NoFillUserBlocked")
                    val context: Context = second as FragmentActivity
                    val intent = Intent(context, FullscreenActivity::class.java)
                    intent.putExtras(FullscreenExtras.create(NoAdBlockUserFragment::class, Bundle(0)))
                    context.startActivity(intent)
                }
                Unit
            }
            9 -> {
                // Tags 9 and 11 share this shape for different state types and return whatever the
                // final call returns instead of Unit.
                val state = (first as j0.C_2).value as R.i_2
                val holder = second as R.x_2
                val range = holder.d.f.value as Vb.i_2
                val pair = C8.x_2(range, state)
                R.j_2(holder, state, pair)
            }
            10 -> {
                // Returns the result of S.W_2 rather than Unit.
                val items = Cb.y_2.a
                val content = second as s0.f_2
                val scope = first as s0.i_2
                S.W_2(scope, items, content)
            }
            11 -> {
                val state = (first as j0.C_2).value as T.q_2
                val holder = second as T.D_2
                val range = (holder.d.f as S.B_2).value as Vb.i_2
                val pair = C8.x_2(range, state)
                T.r_2(holder, state, pair)
            }
            12 -> {
                // Visits all semantics modifier nodes of the chain and merges them into the configuration.
                val chain = (second as H_2).F
                // The bit 8 test on the chain's f is made once up front; when it is clear, no node
                // of the chain is visited.
                if (((chain.f as v0.p_2).d and 8) != 0) {
                    // Outer loop follows the e links from chain.e until null, descending only into
                    // nodes whose c has bit 8 set.
                    var node: v0.p_2? = chain.e as y0_2
                    while (node != null) {
                        if ((node.c and 8) != 0) {
                            var current: v0.p_2? = node
                            var stack: l0.e_2? = null
                            while (current != null) {
                                // If J() is true, a fresh configuration with d = true replaces the
                                // ref's element, so this node and later ones merge into the new
                                // object; s0() then sets c on whichever configuration is current
                                // before k0 merges into it.
                                if (current is x0_2) {
                                    val semantics = current
                                    val mergesDescendants = semantics.J()
                                    val ref = first as Ref.ObjectRef<c1.k_2>
                                    if (mergesDescendants) {
                                        val config = c1.k_2()
                                        ref.element = config
                                        config.d = true
                                    }
                                    if (semantics.s0()) {
                                        ref.element.c = true
                                    }
                                    semantics.k0(ref.element)
                                } else if ((current.c and 8) != 0 && current is U0.m_2) {
                                    var child: v0.p_2? = current.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    val nodes = arrayOfNulls<v0.p_2>(16)
                                                    stack = l0.e_2(nodes)
                                                }
                                                if (current != null) {
                                                    stack.c(current)
                                                    current = null
                                                }
                                                stack.c(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // Exactly one match continues with that child without touching
                                    // the stack; zero or several matches fall through so the next
                                    // node comes from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The inner walk of this chain node ends when U0.f_2.f yields
                                // null.
                                current = U0.f_2.f(stack)
                            }
                        }
                        node = node.e
                    }
                }
                Unit
            }
            13 -> {
                // Nothing happens when d() returns null; otherwise the owner is wrapped in N_2 and
                // handed to the callback.
                val callback = (first as t0_2).a.d()
                if (callback != null) {
                    val owner = second as O_2
                    callback.invoke(N_2(owner))
                }
                Unit
            }
            14 -> {
                // Saves each child's i into h, sets i to Int.MAX_VALUE and changes j from
                // InLayoutBlock to NotUsed, clears r.d, and then calls z0().c() on second.
                // Afterwards, any child whose i is still Int.MAX_VALUE but differed before gets
                // s0(true). Example: a child with i = 3 is saved as h = 3; if the call leaves i at
                // Int.MAX_VALUE, 3 != MAX triggers s0(true), while a child already at MAX before
                // stays untouched.
                val passDelegate = first as U_2
                val layoutDelegate = passDelegate.f
                layoutDelegate.h = 0
                val children = layoutDelegate.a.z()
                val childArray = children.a
                val childCount = children.c
                for (i in 0 until childCount) {
                    // The !! throws a NullPointerException if any child has no q.
                    val child = (childArray[i] as H_2).G.q!!
                    child.h = child.i
                    child.i = Int.MAX_VALUE
                    if (child.j == U0.F_2.InLayoutBlock) {
                        child.j = U0.F_2.NotUsed
                    }
                }
                val delegate = passDelegate.f
                val children2 = delegate.a.z()
                val childArray2 = children2.a
                val childCount2 = children2.c
                for (i in 0 until childCount2) {
                    val child = (childArray2[i] as H_2).G.q!!
                    child.r.d = false
                }
                // M is read again after the call, so the reset at the end is skipped if M became
                // null during z0().c().
                val lookahead = passDelegate.f().M
                val layoutNode = delegate.a
                if (lookahead != null) {
                    // Every node's h is set to the flag read here for the duration of the call,
                    // then set back to false.
                    val placing = lookahead.h
                    val nodes = layoutNode.o()
                    val size = nodes.size
                    for (i in 0 until size) {
                        val nodeLookahead = ((nodes[i] as H_2).F.d as h0_2).O0()
                        if (nodeLookahead != null) {
                            nodeLookahead.h = placing
                        }
                    }
                }
                (second as U0.s_2).z0().c()
                if (passDelegate.f().M != null) {
                    val nodes = layoutNode.o()
                    val size = nodes.size
                    for (i in 0 until size) {
                        val nodeLookahead = ((nodes[i] as H_2).F.d as h0_2).O0()
                        if (nodeLookahead != null) {
                            nodeLookahead.h = false
                        }
                    }
                }
                val children3 = layoutNode.z()
                val childArray3 = children3.a
                val childCount3 = children3.c
                for (i in 0 until childCount3) {
                    val child = (childArray3[i] as H_2).G.q!!
                    val previous = child.h
                    val current = child.i
                    if (previous != current && current == Int.MAX_VALUE) {
                        child.s0(true)
                    }
                }
                val children4 = layoutNode.z()
                val childArray4 = children4.a
                val childCount4 = children4.c
                for (i in 0 until childCount4) {
                    val child = (childArray4[i] as H_2).G.q!!
                    // Copies d into e so e keeps this pass's value once d is cleared again on the
                    // next run.
                    val alignment = child.r
                    alignment.e = alignment.d
                }
                Unit
            }
            // Tags 15 and 16 forward the event to static helpers and return their results
            // unchanged.
            15 -> V0.w_2.d(first as V0.w_2, second as KeyEvent)
            16 -> V0.w_2.c(first as V0.w_2, second as MotionEvent)
            17 -> {
                val owner = first as V0.w_2
                // removeViewInLayout detaches the view without requesting a new layout pass; the
                // layout node returned by holderToLayoutNode.remove is then used as the key to
                // remove from layoutNodeToHolder, so both maps drop the pairing.
                val group: ViewGroup = owner.androidViewsHandler
                val view: View = second as u1.r_2
                group.removeViewInLayout(view)
                owner.androidViewsHandler.layoutNodeToHolder
                    .remove(owner.androidViewsHandler.holderToLayoutNode.remove(view))
                // Zero is IMPORTANT_FOR_ACCESSIBILITY_AUTO, which returns the detached view to the
                // platform default.
                view.importantForAccessibility = 0
                Unit
            }
            18 -> {
                // Each axis delta is the provider's current value minus the stored c or d, or 0
                // when either is missing. Example: a stored x of 10f and a current 25f give deltaX
                // = 15f, so the update runs; equal values on both axes skip it.
                val observation = first as T0_2
                val horizontal = observation.e
                val vertical = observation.f
                val oldX = observation.c
                val oldY = observation.d
                val deltaX = if (horizontal != null && oldX != null) (horizontal.a.invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null) (vertical.a.invoke() as Number).toFloat() - oldY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val id = observation.a
                    val accessibility = second as V0.E_2
                    val virtualId = accessibility.z(id)
                    val focused = accessibility.s().b(accessibility.n) as V0_2?
                    if (focused != null) {
                        // An IllegalStateException from computing or setting bounds is ignored,
                        // leaving that node info's bounds as they were.
                        try {
                            val info = accessibility.p
                            if (info != null) {
                                val rect = accessibility.k(focused)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val hovered = accessibility.s().b(accessibility.o) as V0_2?
                    if (hovered != null) {
                        try {
                            val info = accessibility.q
                            if (info != null) {
                                val rect = accessibility.k(hovered)
                                info.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    accessibility.d.invalidate()
                    val scrolled = accessibility.s().b(virtualId) as V0_2?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Only the providers that exist are recorded for this virtual id
                                // before v is called on the layout node.
                                if (horizontal != null) {
                                    accessibility.s.h(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    accessibility.t.h(virtualId, vertical)
                                }
                                accessibility.v(layoutNode)
                            }
                        }
                    }
                }
                // The stored values are refreshed whether or not anything changed, so the next run
                // compares against the current position.
                if (horizontal != null) {
                    observation.c = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    observation.d = vertical.a.invoke() as Float?
                }
                Unit
            }
            19 -> {
                val newValue = first as k1.z_2
                val state = second as j0.W_2<Any?>
                val selection = (state.value as k1.z_2).b
                // The write is skipped only when b matches according to f1.J_2.a and c is equal;
                // any other difference assigns the new value.
                if (f1.J_2.a(newValue.b, selection)) {
                    val composition = (state.value as k1.z_2).c
                    if (newValue.c == composition) {
                        return Unit
                    }
                }
                state.value = newValue
                Unit
            }
            20 -> {
                // Transforms run in list order on a builder seeded with source.b, and the result
                // is stored back into source.b. Later calls therefore start from that stored text
                // and apply the transforms again on top of it. If source is null or the text comes
                // out null, second is returned.
                val source = first as G0_2?
                var text: f1.g_2?
                if (source != null) {
                    val transforms = source.c
                    if (transforms.isEmpty()) {
                        text = source.b
                    } else {
                        val original = source.b
                        val builder = m0_2(original)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms[i] as (m0_2) -> Any?).invoke(builder)
                        }
                        text = builder.b
                    }
                    source.b = text
                    if (text != null) {
                        return text
                    }
                }
                text = second as f1.g_2?
                text
            }
            21 -> {
                // A non-null provider result wins; otherwise the non-null coordinator, which the
                // !! requires, yields a value only when Q0().n is true, and the branch returns
                // null in every other case.
                val provider = first as Lambda<*>?
                if (provider != null) {
                    val bounds = (provider as () -> Any?).invoke() as B0.c_2?
                    if (bounds != null) {
                        return bounds
                    }
                }
                var coordinator: h0_2? = second as h0_2
                if (!coordinator!!.Q0().n) {
                    coordinator = null
                }
                var result: Any? = null
                if (coordinator != null) {
                    result = J8.c_2.g(0L, x1_2.G(coordinator.c))
                }
                result
            }
            22 -> {
                // Logs an event named ShowRecommendationView, passes the list under the key
                // appsInfo, and starts the activity with FLAG_ACTIVITY_NO_ANIMATION.
                com.facebook.appevents.j_2.y(Recommender.context, "ShowRecommendationView")
                val fragmentClass = RecommendationFragment::class
                val appsInfo = first as ArrayList<*>
                val bundle = FullscreenExtras.create(fragmentClass, F9.b_2.f(Pair("appsInfo", appsInfo)))
                val context: Context = second as FragmentActivity
                val intent = Intent(context, FullscreenActivity::class.java)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                context.startActivity(intent)
                Unit
            }
            23 -> {
                // The magnifier size is a packed long; its high 32 bits, taken as an Int, are
                // compared below against half the distance limit.
                val magnifierSize = ((second as j0.W_2<Any?>).value as r1.l).a
                val manager = first as b0.S_2
                val dragPosition = manager.g()
                // Packed center offset; 9205357640488583168L is the unspecified offset.
                val center: Long = run center@{
                    if (dragPosition != null) {
                        val layoutState = manager.d
                        val text = if (layoutState != null) layoutState.a.a else null
                        if (text != null && text.b.length != 0) {
                            val handle = manager.r.value as X.O_2?
                            val handleIndex = if (handle == null) -1 else b0.U_2.`$SwitchMap$X$O_2`[handle.ordinal]
                            if (handleIndex != -1) {
                                val rawOffset: Long
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    rawOffset = manager.k().b and 0xffffffffL
                                } else {
                                    rawOffset = manager.k().b shr 32
                                }
                                val offset = rawOffset.toInt()
                                val state = manager.d
                                if (state != null) {
                                    val layoutResult = state.d()
                                    if (layoutResult != null) {
                                        val state2 = manager.d
                                        if (state2 != null) {
                                            val annotated = state2.a.a
                                            if (annotated != null) {
                                                val index = D1_2.K(manager.b.r(offset), 0, annotated.b.length)
                                                val dragX = Float.fromBits((layoutResult.d(dragPosition.a) shr 32).toInt())
                                                val layout = layoutResult.a
                                                val paragraph = layout.b
                                                val line = paragraph.d(index)
                                                val lineLeft = layout.d(line)
                                                val lineRight = layout.e(line)
                                                val x = D1_2.J(dragX, Math.min(lineLeft, lineRight),
                                                        Math.max(lineLeft, lineRight))
                                                // The computed point is used when the size equals 0L
                                                // or when the drag lies within half the width of x.
                                                // Example: a width of 100 gives a limit of 50; dragX
                                                // 230 with x 200 differs by 30 and keeps the point,
                                                // while dragX 260 differs by 60 and falls through.
                                                if (r1.l.a(magnifierSize, 0L)
                                                        || !(Math.abs(dragX - x) > (magnifierSize shr 32).toInt() / 2)) {
                                                    val top = paragraph.f(line)
                                                    // y is the vertical middle of the line, so a top of
                                                    // 40 and a bottom of 60 give 50.
                                                    val y = (paragraph.b(line) - top) / 2 + top
                                                    val xBits = x.toRawBits().toLong()
                                                    // The y bits are masked to the low 32 bits so sign
                                                    // extension cannot overwrite the x bits stored in
                                                    // the high half.
                                                    return@center (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    9205357640488583168L
                }
                B0.b_2(center)
            }
            24 -> {
                val activity = first as FullscreenActivity
                // The user sees the generic unknownError string, while the Throwable is passed to
                // the dialog alongside it.
                val message = activity.getString(com.quanoria.android.apps.base.ui.lib.android.R.string.unknownError)
                ErrorDialogs.show(activity, message, second as Throwable)
                Unit
            }
            25 -> {
                val activity = first as FragmentActivity
                // The error task is launched in a scope derived from the activity rather than run
                // immediately.
                val scope = androidx.lifecycle.W_2.f(activity)
                val error = second as Throwable
                ac.B_2.y(scope, null, null, ShowErrorTask(activity, error, null, null, null), 3)
                Unit
            }
            26 -> a.a_2.q(first as Context, second as String)
            27 -> {
                // Walks the packed metadata words of the hash set and passes every full slot on.
                val set = first as E.L_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The count is 8 for every word before lastIndex and 7 at lastIndex.
                            // Example: for i = lastIndex, (0).inv() is -1, and -1 ushr 31 gives 1,
                            // so count = 7; for a smaller i the difference is negative, its
                            // inverse is non-negative and the shift yields 0.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (second as j0.u).y(element)
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 happens only at lastIndex, so the walk ends there;
                            // lastIndex is size - 2, so the final word is never read.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            // Builds a message containing the count of digits found in a row and the value of b().
            28 -> "Only found " + (first as Ref.IntRef).element + " digits in a row, but need to parse " +
                    (second as pc.i_2).b()
            else -> {
                // Any other tag launches an r2.e_2 block built from the state in the scope given
                // by first.
                val state = second as r2.s_2
                val block = r2.e_2(state, null)
                ac.B_2.y(first as ac.z_2, null, null, block, 3)
                Unit
            }
        }
    }
}
