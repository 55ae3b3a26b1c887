// Replacement for the shrunken name androidx.recyclerview.widget.k_2: DividerItemDecoration (vertical; R8 dropped the constant orientation); hands on to it.
package androidx.recyclerview.widget

import android.content.Context

fun k_2(context: Context) = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
