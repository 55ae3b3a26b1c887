/*
 * Forwards one argument to a captured target. Cases 0 and 1 cast it to Action and call
 * ActionHandler.onAction with null as the second argument. Any other index calls c on the target
 * instead.
 */
package app.callbacks

import app.actions.Action

class CallbackReference(private val target: Any?, private val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(caseIndex) {
            0 -> {
                (target as ActionHandler).onAction(p1 as Action, null)
            }
            1 -> {
                (target as ActionHandler).onAction(p1 as Action, null)
            }
            else -> {
                (target as l0.e_2).c((p1 as b1.j_2))
            }
        }
    }
}
