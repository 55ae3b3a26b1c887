/*
 * Builds a Material alert dialog from the DialogData a subclass supplies and reports which button
 * or list item closed it back to the caller as a fragment result. showDialog writes the caller's
 * key into the existing arguments and waits until the lifecycle owner is started before showing.
 * onCreateDialog registers this object as the click listener, and onClick records each choice in
 * selectedAction. onDismiss then posts that action, along with the arguments, on the parent
 * FragmentManager under the same key. Arguments must be set before showDialog, since
 * requireArguments throws when there are none.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import analytics.ScreenViewLogger

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Base class for Dialog fragments, capable of returning a custom result to the caller route.
 */
public abstract class BaseDialog : DialogFragment(), OnClickListener {
    /**
     * Stays Other unless a click arrives before dismissal, so closing with back or an outside tap
     * reports Other.
     */
    private var selectedAction: Action = Action.Other

    /**
     * Provides information about the dialog. Implementations of this function define the layout
     * of the dialog.
     */
    protected abstract fun getDialogData(): DialogData

    final override fun onClick(dialog: DialogInterface?, which: Int) {
        // The button constants are negative, so any other value is a list index; tapping the third
        // item gives ItemSelected(2).
        selectedAction = when (which) {
            DialogInterface.BUTTON_POSITIVE -> Action.Positive
            DialogInterface.BUTTON_NEUTRAL -> Action.Neutral
            DialogInterface.BUTTON_NEGATIVE -> Action.Negative
            else -> Action.ItemSelected(which)
        }
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getDialogKey needs the key that showDialog stores, so a dialog created without
        // showDialog fails here while logging is enabled.
        if (getDialogData().shouldLogScreenView) {
            ScreenViewLogger.instance.logScreenView(getDialogKey(), this)
        }
    }

    public open fun onDialogReady(dialog: Dialog) {

    }

    /**
     * Shows the dialog under the given key once the lifecycle owner is at least started.
     */
    public fun showDialog(
        activityManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        fragmentKey: String?
    ) {
        // We do not want visible attached dialogs to show again.
        if (dialog?.isShowing == true && !isRemoving) {
            return
        }
        // Added but not visibly showing: the call is logged with a stack trace and this instance
        // is dismissed rather than added again.
        if (isAdded) {
            val t = IllegalStateException("Dialog $fragmentKey tries to show but already added")
            Log.d("halo_base_ui", t.toString(), t)
            dismiss()
            return
        }
        // This changes the existing arguments Bundle in place, and that same Bundle later becomes
        // the result.
        arguments = requireArguments().also { args -> args.putString(DIALOG_KEY, fragmentKey) }

        // withStarted suspends until STARTED, so a call made while stopped shows later, and the
        // coroutine is cancelled if the owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.withStarted {
                show(activityManager, fragmentKey)
            }
        }
    }

    private fun getDialogKey(): String = requireArguments().run {
        // A missing or non-String key throws IllegalArgumentException.
        requireNotNull(get(DIALOG_KEY) as? String) { "Bundle.getValue($DIALOG_KEY) returned null" }
    }

    private fun setDialogCallback(
        action: String,
        result: Bundle,
        activityManager: FragmentManager
    ) {
        // Delivered to a listener registered for this key on the same manager.
        activityManager.setFragmentResult(action, result)
    }

    @CallSuper
    protected open fun createResultBundle(action: Action): Bundle = requireArguments()

    @Suppress("LongMethod")
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = MaterialAlertDialogBuilder(activity)
        val data = getDialogData()
        // Each null DialogData field is skipped, so only the parts a subclass sets appear.
        createContentView(activity)?.let { view -> builder.setView(view) }
        data.title?.let { title -> builder.setTitle(title) }
        data.message?.let { message -> builder.setMessage(message) }
        // This object listens to all three buttons and the item list, which is how onClick sees
        // every choice.
        data.positiveButton?.let { str -> builder.setPositiveButton(str, this) }
        data.negativeButton?.let { str -> builder.setNegativeButton(str, this) }
        data.neutralButton?.let { str -> builder.setNeutralButton(str, this) }
        data.items?.toTypedArray()?.let { choices -> builder.setItems(choices, this) }
        return builder.create()
            .also { dialog ->
                lifecycleScope.launch {
                    // onDialogReady runs once the fragment reaches STARTED, not synchronously
                    // during creation.
                    lifecycle.withStarted {
                        onDialogReady(dialog)
                    }
                }
            }
    }

    /**
     * Implementation can provide custom view to be set as the content of the dialog.
     *
     * @param activity the activity whose layout inflater creates the view
     * @return the view describing the custom content of the dialog.
     */
    protected open fun createContentView(activity: FragmentActivity): View? =
        getDialogData().viewId?.let {
            // With no parent, the root layout params from the resource are not applied.
            activity.layoutInflater.inflate(it, null)
        }

    final override fun dismiss() {
        // Any exception from super.dismiss is caught and dropped.
        runCatching { super.dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // isCancelable blocks back-press cancellation, and setCanceledOnTouchOutside blocks
        // outside taps.
        if (!getDialogData().cancelable) {
            dialog?.setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    @Parcelize
    public data class DialogData(
        public val cancelable: Boolean = true,
        public val title: String? = null,
        public val message: String? = null,
        public val positiveButton: String? = null,
        public val negativeButton: String? = null,
        public val neutralButton: String? = null,
        public val items: List<String>? = null,
        public val viewId: Int? = null,
        public val shouldLogScreenView: Boolean = true
    ) : Parcelable

    /**
     * Parcelable so it can be put into the result Bundle.
     */
    public sealed interface Action : Parcelable {
        @Parcelize
        public data object Positive : Action

        @Parcelize
        public data object Neutral : Action

        @Parcelize
        public data object Negative : Action

        @Parcelize
        public data object Other : Action

        @Parcelize
        public data class ItemSelected(val itemPosition: Int) : Action
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The action is written into the arguments Bundle, so it stays there after dismissal.
        val storedAction = selectedAction
        createResultBundle(storedAction).apply {
            putParcelable(REQUEST_KEY_PARAM_VALUE, storedAction)
            // Posted under the key from showDialog; after the negative button, for example, the
            // listener reads Action.Negative under baseDialogAction.
            setDialogCallback(
                getDialogKey(),
                this,
                parentFragmentManager
            )
        }
    }

    private companion object {
        private const val DIALOG_KEY = "baseDialogDialogKey"
        private const val REQUEST_KEY_PARAM_VALUE = "baseDialogAction"
    }
}
