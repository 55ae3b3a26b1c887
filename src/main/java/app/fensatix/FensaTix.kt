/*
 * Records objects whose work failed so isShielded can test them later; the weak-keyed set loses an
 * entry once its object is garbage-collected, and nothing is recorded while enabled is false.
 */
package app.fensatix

import G4.b_2
import Sc.d_2
import com.facebook.K_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap<Any>(WeakHashMap())

    @JvmField
    var enabled: Boolean = false

    // Remembers the failed object and, when K_2.c() allows it, reports the throwable.
    @JvmStatic
    fun shieldCrash(throwable: Throwable?, crashedObject: Any) {
        if (!enabled) {
            return
        }

        shieldedObjects.add(crashedObject)
        if (K_2.c()) {
            d_2.t(throwable)
            Sc.m_2.h(throwable, b_2.FensaTix).b()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean = obj in shieldedObjects
}
