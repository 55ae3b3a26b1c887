// Replacement for the shrunken name e2.a_2: androidx.fragment.app.BackStackRecord (a_2(fm) = fm.beginTransaction(), i = replace(id, class, args), e = commitNow); hands on to FragmentTransaction.
package e2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun a_2(fragmentManager: FragmentManager): FragmentTransaction = fragmentManager.beginTransaction()

/** The class may come as Class<*> (a fragment key's KClass). */
@Suppress("UNCHECKED_CAST")
fun FragmentTransaction.i(containerViewId: Int, fragmentClass: Class<*>, args: Bundle?): FragmentTransaction =
    replace(containerViewId, fragmentClass as Class<out Fragment>, args)

fun FragmentTransaction.e() = commitNow()
