/*
 * Picks its behaviour from kind, which decides both the type that target is cast to and what each
 * emitted value does. Kind 0 stores session data in the repository, 1 updates a registry entry's
 * state, 2 resumes a suspended continuation, 3 sets a progress indicator, 4 reattaches a tracked
 * reference and 5 starts stylus handwriting. Any other kind updates flag observers. A value or
 * target of the wrong type for its kind fails with a ClassCastException at the cast.
 */
package firebase.sessions

import android.os.Build
import android.view.View

import config.Flags

import handwriting.HandwritingController

import holders.ReferenceHolder

import keyedvalues.KeyedValue

import kotlinx.coroutines.flow.FlowCollector

import observers.FlagObserver

import progress.ProgressTracker

import references.ReferenceTarget
import references.TrackedReference

import stateregistry.StateEntry
import stateregistry.StateRegistry

import java.util.LinkedHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The target and kind pair is fixed for the dispatcher's lifetime, so one instance serves a single
 * purpose.
 */
class EmitDispatcher(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newAttributes =
                    value as SessionData
                (target as SessionRepository).currentSession.set(newAttributes)
            }
            1 -> {
                val config =
                    value as KeyedValue
                // The entry is looked up by the value's own key; unknown keys are ignored, and a
                // match receives the whole value as its state.
                val entry =
                    ((target as StateRegistry).entries as LinkedHashMap<Any?, Any?>)[config.key] as StateEntry?
                if (entry != null) {
                    entry.state.value = config
                }
            }
            2 -> {
                val shouldUseNativeFlow =
                    value as Boolean
                // A false value does nothing, so the continuation stays suspended until some later
                // true value arrives.
                if (shouldUseNativeFlow) {
                    (target as Continuation<Boolean>).resume(true)
                }
            }
            3 -> {
                // Converting through Number accepts any numeric type, for example an Int 1 becomes
                // 1.0f.
                val progress = (value as Number).toFloat()
                (target as ProgressTracker).indicator.setProgress(progress)
            }
            4 -> {
                val holder = target as ReferenceHolder
                val reference = holder.reference as TrackedReference
                val referent = reference.get() as ReferenceTarget?
                if (referent == null) {
                    // A cleared referent is reported and nothing else happens for this emission.
                    reference.onReferentCleared()
                }
                if (referent != null) {
                    val current = holder.reference as TrackedReference
                    val index = current.index
                    val source = current.source
                    // Short-circuiting means tryAttach is never called on a disposed referent, and
                    // refresh runs only when attaching succeeds.
                    if (!referent.isDisposed && referent.tryAttach(index, 0, source)
                    ) {
                        referent.refresh()
                    }
                }
            }
            5 -> {
                value as Unit
                val controller =
                    target as HandwritingController
                // The handwriting call is made only on SDK 34 and above; on older versions the
                // emission has no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.inputMethodManager().startStylusHandwriting(controller.view as View)
                }
            }
            else -> {
                val flags =
                    value as Flags
                val observer = target as FlagObserver
                // Equal flags trigger no callback, so repeated identical emissions are absorbed
                // here.
                if (observer.flags != flags) {
                    observer.flags = flags
                    observer.onFlagsChanged()
                }
            }
        }
    }
}
