package lifecycle

import Bb.c_2
import androidx.lifecycle.v_2
import j0.Q0_2
import j0.k0_2

/**
 * Resolved once when the file's class loads; the reflective lookup never repeats.
 */
val LocalLifecycleOwner: k0_2 = getLocalLifecycleOwner()

/**
 * Reads the composition local reflectively from the compose ui class when it is present,
 * falling back to one that fails when read.
 */
@JvmName("findLocalLifecycleOwner")
private fun getLocalLifecycleOwner(): k0_2 {
    // Any failure, whether a null loader, missing class or method, null result or wrong type,
    // falls back to the throwing local.
    return runCatching {
        // The class is loaded through the class loader of v_2
        val classLoader = v_2::class.java.classLoader
        val clazz = classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getter = clazz.getMethod(
            "getLocalLifecycleOwner"
        )
        getter
            .takeIf { method ->
                // A getter carrying the c_2 annotation is not called
                method.annotations.none { annotation ->
                    annotation is c_2
                }
            }
            ?.invoke(null)
            ?.takeIf { it is k0_2 } as k0_2?

    }.getOrNull()
        ?: Q0_2(MissingLifecycleOwnerProvider.DEFAULT_INSTANCE)
}
