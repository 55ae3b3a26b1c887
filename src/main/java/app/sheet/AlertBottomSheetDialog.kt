package app.sheet

import android.os.Bundle
import android.view.View
import app.registry.RegistryProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that is tracked as a screen under [title]; clicks on the views it registers go to
 * onViewClicked by id.
 */
abstract class AlertBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    abstract val title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegistryProvider.registry.trackScreen(title)
    }

    final override fun onClick(v: View) {
        onViewClicked(v.id)
    }

    open fun onViewClicked(id: Int) {}
}
