package app.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Shows a message dialog with an OK button under [tag]; an open one under the tag is reused. */
fun Fragment.showMessageDialog(tag: String, title: String, message: String) {
    if (!isAdded) return
    val fragmentManager = parentFragmentManager
    val existing = fragmentManager.findFragmentByTag(tag) as SimpleDialogFragment?
    (existing ?: SimpleDialogFragment().apply { arguments = bundleOf("title" to title, "message" to message) })
        .showDialog(fragmentManager, runCatching { viewLifecycleOwner }.getOrElse { this }, tag)
}
