package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The extras FullscreenActivity reads: the fragment class it shows and that fragment's arguments. */
fun fragmentExtras(fragmentClass: KClass<out Fragment>, arguments: Bundle): Bundle =
    bundleOf("fragmentClass" to fragmentClass.java, "arguments" to arguments)
