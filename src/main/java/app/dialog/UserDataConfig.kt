package app.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.R

/** The loader dialog with a text (argument "text") that showFragmentWithText shows under a tag. */
class UserDataConfig : BaseDialogFragment() {

    override fun getDialogData() = DialogData(cancelable = false, viewId = R.layout.base_loading_dialog)

    override fun createCustomView(activity: FragmentActivity): View? =
        super.createCustomView(activity)?.apply {
            findViewById<TextView>(R.id.loadingText)?.text = arguments?.getString("text")
        }

    override fun onResume() {
        super.onResume()
        // A tag dismissed while this dialog was paused closes it on return.
        if (getDialogKey() !in activeTags) dismissSafely()
    }

    companion object {
        /** Tags of the loaders still wanted on screen. */
        val activeTags = LinkedHashSet<String?>()
    }
}
