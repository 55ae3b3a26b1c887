package app.support.util

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.UserDataConfig

/**
 * Shows the dialog T with the argument "text" under the tag, or the one already there. The
 * generic form of the merged holder's showFragmentWithText (AppHelpers, left out).
 */
inline fun <reified T : BaseDialogFragment> FragmentActivity.showFragmentWithText(tag: String, text: String) {
    UserDataConfig.activeTags.add(tag)
    val fragment = supportFragmentManager.findFragmentByTag(tag) as T?
        ?: T::class.java.getDeclaredConstructor().newInstance().apply { arguments = bundleOf("text" to text) }
    fragment.showDialog(supportFragmentManager, this, tag)
}

/** Dismisses the dialog T under the tag; the tag is dropped even when none is found. */
inline fun <reified T : BaseDialogFragment> FragmentActivity.dismissFragmentByTag(tag: String) {
    UserDataConfig.activeTags.remove(tag)
    (supportFragmentManager.findFragmentByTag(tag) as T?)?.dismissSafely()
}
