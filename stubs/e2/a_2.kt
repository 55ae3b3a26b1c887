// Replacement for the shrunken name e2.a_2: androidx.fragment.app.BackStackRecord (a_2(fm) = fm.beginTransaction(), i = replace(id, class, args), e = commitNow); hands on to FragmentTransaction.
package e2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun a_2(fragmentManager: FragmentManager): FragmentTransaction = fragmentManager.beginTransaction()

fun FragmentTransaction.i(containerViewId: Int, fragmentClass: Class<out Fragment>, args: Bundle?): FragmentTransaction =
    replace(containerViewId, fragmentClass, args)

fun FragmentTransaction.e() = commitNow()
