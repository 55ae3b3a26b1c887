// Replacement for the shrunken name e2.Y_2: androidx.fragment.app.FragmentManager (C = findFragmentById; a fragment's J = its view); hands on to it.
package e2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

typealias Y_2 = FragmentManager

fun FragmentManager.C(id: Int): Fragment? = findFragmentById(id)

val Fragment.J: View? get() = view
