/*
 * Builds Material alert dialogs from the DialogData a subclass supplies and returns the user's
 * choice as a fragment result. showDialog stores the key in the existing arguments and adds the
 * fragment once the owner is started. onCreateDialog routes every button and list item to onClick,
 * which records selectedAction. onDismiss then puts that action in the result bundle and sends it
 * to the parent fragment manager under the same key.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.AppLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * Fragment to show dialogs.
 *
 * Only [getDialogData] function needs to be overridden.
 */
abstract class BaseDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getDialogData().shouldLogScreenView) {
            // requires the dialog key to be present in the arguments
            getDialogKey()
        }
    }

    /**
     * Remembers the last button or item the user clicked; it is reported when the dialog is dismissed.
     */
    final override fun onClick(dialog: DialogInterface, which: Int) {
        // -1, -2 and -3 are the positive, negative and neutral buttons, anything else is a list item
        selectedAction = when (which) {
            -1 -> PositiveAction
            -2 -> NegativeAction
            -3 -> NeutralAction
            else -> ItemSelected(which)
        }
    }

    abstract fun getDialogData(): DialogData

    /**
     * Throws if there are no arguments or if showDialog never stored the key.
     */
    fun getDialogKey() = requireArguments()["baseDialogDialogKey"] as String

    open fun createCustomView(activity: FragmentActivity): View? =
            getDialogData().viewId
                    ?.let { activity.layoutInflater.inflate(it, null) }

    /**
     * Override to add more data to be directed to the results bundle.
     */
    open fun createResultBundle(action: DialogAction): Bundle = requireArguments()

    /**
     * Starts as OtherAction, so a dismissal without any click reports OtherAction; nothing resets
     * it after a click.
     */
    var selectedAction: DialogAction = OtherAction

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val action = selectedAction
        // The default bundle is the arguments object itself, so the action is written into the
        // arguments and the result also carries every argument.
        val bundle = createResultBundle(action)
        bundle.putParcelable("baseDialogAction", action)
        val dialogKey = getDialogKey()
        // Listeners registered on the parent fragment manager for this key receive the bundle.
        parentFragmentManager.run { setFragmentResult(dialogKey, bundle) }
    }

    override fun onResume() {
        super.onResume()
        // For non-cancelable data, both outside touches and back/cancel are turned off each time
        // the fragment resumes.
        if (!getDialogData().cancelable) {
            dialog?.setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = MaterialAlertDialogBuilder(activity)
        val dialogData = getDialogData()

        createCustomView(activity)?.let { builder.setView(it) }
        dialogData.title?.let { builder.setTitle(it) }
        dialogData.message?.let { builder.setMessage(it) }
        // This fragment is the listener for every button and item, so all clicks reach onClick.
        dialogData.positiveButton?.let {
            builder.setPositiveButton(it, this)
        }
        dialogData.negativeButton?.let {
            builder.setNegativeButton(it, this)
        }
        dialogData.neutralButton?.let {
            builder.setNeutralButton(it, this)
        }
        dialogData.items?.let {
            builder.setItems(it.toTypedArray(), this)
        }
        return builder.create().apply {
            // The launched coroutine only suspends until this fragment is started; the created
            // dialog is returned at once.
            this@BaseDialogFragment.lifecycleScope.launch {
                ShowDialogWhenStarted(this@BaseDialogFragment)
            }
        }
    }

    fun dismissSafely() {
        // Any exception thrown by dismiss is swallowed.
        runCatching { dismiss() }
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        dialogKey: String
    ) {
        // A call while the dialog is visible and not being removed does nothing.
        if (dialog?.isShowing == true && !isRemoving) return

        when {
            // Added but not showing is logged as an error, and the fragment is dismissed instead
            // of shown.
            isAdded -> {
                AppLogger.instance.logError("halo_base_ui", "Dialog $dialogKey tries to show but already added")
                dismissSafely()
            }
            else -> {
                // requireArguments throws unless arguments were set beforehand; the key goes into
                // that same bundle.
                arguments = requireArguments()
                    .apply {
                        putString("baseDialogDialogKey", dialogKey)
                    }
                lifecycleOwner.lifecycleScope.launch {
                    AddDialogWhenStarted(lifecycleOwner, this@BaseDialogFragment, fragmentManager, dialogKey)
                }
            }
        }
    }
}
