/*
 * A single collector class whose emit switches on kind to run one of several per-value behaviours,
 * with the untyped fields first, second and third holding that behaviour's collaborators. The
 * typed constructors fix kind at 1, 5, 10 or 8, and the four-argument constructor lets a caller
 * pick any kind. Each branch casts the fields back to the types it needs, so a field of the wrong
 * type fails with ClassCastException on the first emit rather than at construction. The collector
 * itself holds only vals, so any state kept across emits lives in the Ref holders or lists passed
 * in.
 */
package app.flow2

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.model.BarometricData
import androidx.compose.material3.SliderState as SliderValue
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/** Flow collector whose behaviour is selected by [kind]. */
class FlowStepCollector : FlowCollector<Any?> {
    /**
     * Picks the branch in emit; 0 to 10 have their own branches, and any other value falls into
     * the averaging branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        items: MutableState<*>,
        flag: MutableState<*>,
        position: MutableFloatState
    ) {
        // The fields are assigned in a different order from the parameters: first is flag, second
        // is position and third is items.
        kind = 1
        third = items
        first = flag
        second = position
    }

    /**
     * Performs no checks, so kind and the three values must match what that kind's branch casts
     * them to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<*>,
        predicate: suspend (Any?) -> Boolean
    ) {
        kind = 5
        first = matched
        second = downstream
        third = predicate
    }

    constructor(
        jobRef: Ref.ObjectRef<*>,
        scope: CoroutineScope,
        block: suspend (Any?) -> Unit
    ) {
        kind = 10
        first = jobRef
        second = scope
        third = block
    }

    constructor(downstream: FlowCollector<*>, emitContext: CoroutineContext) {
        kind = 8
        first = emitContext
        // For kind 8, second and third are computed once here from the emit context and the
        // downstream, and they are reused on every emit.
        second = fc.a_2.m(emitContext)
        third = ec.H_2(downstream, null)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Boolean. When it is false, false is written without reading
                // the predicate. When it is true, the predicate is read from the state on every
                // emit, so a replaced predicate takes effect at once; for example, with
                // currentState A and targetState B, the result is predicate(A, B).
                val result: Boolean = if (value as Boolean) {
                    val predicate = (third as MutableState<*>).value as (Any?, Any?) -> Any?
                    val transition = second as Transition<*>
                    predicate(transition.currentState, transition.targetState) as Boolean
                } else {
                    false
                }
                (first as ProduceStateScope<Boolean>).value = result
            }

            1 -> {
                val s = value as SliderValue
                // The update happens only when the list has at least two items; with one or zero
                // items, the flag and the position stay unchanged.
                if (((third as MutableState<*>).value as List<*>).size > 1) {
                    (first as MutableState<Boolean>).value = true
                    val v = s.value
                    (second as MutableFloatState).floatValue = v
                }
            }

            2 -> {
                val collector = first as FlowCollector<Any?>
                // The incoming value is not read; each emit forwards whatever z8.b_2.z returns for
                // second and third.
                val rows = z8.b_2.z(second as O2.B_2, third as (Any?) -> Any?, true, false)
                collector.emit(rows)
            }

            3 -> {
                val list = value as List<*>
                val start = (second as Date).time
                val end = (third as Date).time
                val out = list.filter {
                    val d = it as BarometricData
                    // The range is inclusive and measured in milliseconds. With start 1000 and end
                    // 2000, a reading at 2000 is kept and one at 2001 is dropped. An empty list is
                    // forwarded as an empty list.
                    d.date.time in start..end
                }
                (first as FlowCollector<Any?>).emit(out)
            }

            4 -> {
                // Emits only when the selected key changes
                val key = (first as dc.g_2).b.invoke(value)
                val ref = second as Ref.ObjectRef<Any?>
                val previous = ref.element
                // The key is stored before emitting. Keys are compared with equals, so equal but
                // distinct keys count as unchanged; after one emission, keys 1, 1, 2 drop the
                // second value and pass the third.
                if (previous === ec.c_2.b || previous != key) {
                    ref.element = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }

            5 -> {
                // Drops values until the predicate first fails
                val done = first as Ref.BooleanRef
                val collector = second as FlowCollector<Any?>
                if (done.element) {
                    collector.emit(value)
                } else {
                    // The predicate may suspend. Once it fails, done stays true and the predicate
                    // is never called again; with the test x < 3, the values 1, 2, 5, 1 pass on
                    // only 5 and the final 1.
                    val ok = (third as suspend (Any?) -> Boolean)(value)
                    if (!ok) {
                        done.element = true
                        collector.emit(value)
                    }
                }
            }

            6 -> {
                // Stops collection once a value has been consumed
                val count = ++(first as Ref.IntRef).element
                val collector = second as FlowCollector<Any?>
                if (count >= 1) {
                    dc.m_2.d(collector, value, third)
                } else {
                    collector.emit(value)
                }
            }

            7 -> {
                // Creates the state flow on the first value, then updates it
                val holder = first as Ref.ObjectRef<MutableStateFlow<Any?>?>
                val current = holder.element
                if (current != null) {
                    // Later values replace the state flow's value, and StateFlow does not re-emit
                    // a value equal to the current one.
                    current.value = value
                } else {
                    val initial = MutableStateFlow(value)
                    // Fails when the scope has no job
                    (second as CoroutineScope).coroutineContext.job
                    (third as CompletableDeferred<Any?>).complete(app.flow6.Z_2(initial))
                    holder.element = initial
                }
            }

            8 -> {
                ec.c_2.c(first as CoroutineContext, value, second, third as ec.H_2)
            }

            9 -> {
                val ev = value as Interaction
                val agg = first as ArrayList<Interaction>
                // The list keeps the interactions that are still active; each end event removes
                // its matching start. Interaction types not listed here leave the list unchanged
                // but still launch an update.
                when (ev) {
                    is HoverInteraction.Enter -> agg.add(ev)
                    is HoverInteraction.Exit -> agg.remove(ev.enter)
                    is FocusInteraction.Focus -> agg.add(ev)
                    is FocusInteraction.Unfocus -> agg.remove(ev.focus)
                    is PressInteraction.Press -> agg.add(ev)
                    is PressInteraction.Release -> agg.remove(ev.press)
                    is PressInteraction.Cancel -> agg.remove(ev.press)
                }
                // This is the most recent interaction still active, or null when none remain. For
                // example, after a hover Enter, a Press and a Release, it is the hover Enter.
                val updated = agg.lastOrNull()
                val target = third as f0.i2_2
                (second as CoroutineScope).launch(
                    block = f0.d2_2(target, updated, null) as suspend CoroutineScope.() -> Unit
                )
            }

            10 -> {
                // Cancels and awaits the previous job before launching the next one
                val ref = first as Ref.ObjectRef<Job?>
                val active = ref.element
                if (active != null) {
                    active.cancel(g0.c_2())
                    // join makes sure the previous block has finished before the next one starts,
                    // so two blocks never overlap.
                    active.join()
                }
                val block = third as suspend (Any?) -> Unit
                val scope = second as CoroutineScope
                // UNDISPATCHED runs the new block in the emitting coroutine until its first
                // suspension. The job is stored so that the next value cancels it.
                ref.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = g0.i_2(block, value, scope, null) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                // Emits the average of the buffered readings at most every 1400 ms
                val reading = (value as Number).toFloat()
                val readings = first as Ref.ObjectRef<MutableList<Float>>
                // The buffer always holds at least the current reading, so the average below is
                // never computed over an empty list.
                readings.element.add(reading)
                val time = Date().time
                val lastEmit = second as Ref.LongRef
                // The comparison is strict, so a gap of exactly 1400 ms emits. For example, with
                // the last emit at 10000, a reading at 10500 is only buffered, and one at 11400
                // triggers the emit.
                if (time - lastEmit.element < 1400L) return
                try {
                    lastEmit.element = time
                    // Every reading buffered since the last clear is averaged; readings 2, 3 and 4
                    // give 3.0.
                    val average = readings.element.average().toFloat()
                    (third as FlowCollector<Any?>).emit(average)
                } catch (e: Exception) {
                    // The downstream's exception goes on to the caller; lastEmit is already
                    // updated and the buffer is kept.
                    throw e
                }
                try {
                    // The buffer is cleared only after the downstream emit returns normally.
                    readings.element.clear()
                } catch (e: Exception) {
                }
            }
        }
    }
}
