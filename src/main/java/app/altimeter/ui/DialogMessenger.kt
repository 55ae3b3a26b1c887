/*
 * Shows popup messages through an attached MainActivity and forwards flags into two state flows
 * for the root screen to observe. showMessage builds the body from a string resource plus optional
 * error text, then opens a dialog from MessagePopupFactory. The two request methods need
 * primaryFlow and secondaryFlow to be assigned before they are called. The success helpers supply
 * a success title and colour.
 */
package app.altimeter.ui

import app.popup.MessagePopupFactory
import app.layout.LayoutUtils
import kotlinx.coroutines.flow.MutableStateFlow
import com.quanoria.android.barometer.altimeter.MainActivity
import com.telvilor.coreui.R

class DialogMessenger : Alerter {

    /**
     * Must be set before messages can appear; while it is null, showMessage returns without doing
     * anything.
     */
    var activity: MainActivity? = null

    /**
     * Lateinit: calling requestSubscription or requestAccessFineLocation before these are assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var primaryFlow: MutableStateFlow<Boolean>
    lateinit var secondaryFlow: MutableStateFlow<Boolean>

    fun showMessage(titleResId: Int, messageResId: Int, titleColorId: Int, throwable: Throwable?) {
        val context = activity ?: return

        val baseMessage = context.getString(messageResId)
        // Adds the throwable's toString in parentheses, e.g. "Load failed (java.io.IOException:
        // timeout)"; with no throwable nothing is appended.
        val errorDetails = throwable?.toString()
            ?.let { message -> " (" + message + ")" }
            ?: ""

        val formattedMessage: String = baseMessage + errorDetails

        val dialog = MessagePopupFactory.create(context)
        // The safe calls skip the title and text when the dialog has no view, but the colour is
        // still set and the dialog is still shown.
        dialog.view?.setTitle(titleResId)
        dialog.view?.setText(formattedMessage)
        dialog.setColor(titleColorId)
        dialog.show()
    }

    /** Asks the root to show the subscription screen ([FirstFlagEmitter] feeds primaryFlow). */
    suspend fun requestSubscription(show: Boolean) = FirstFlagEmitter(this, show).emit()

    /** Asks the root to request the fine location permission ([SecondFlagEmitter] feeds secondaryFlow). */
    suspend fun requestAccessFineLocation(request: Boolean) = SecondFlagEmitter(this, request).emit()

    fun showSuccess(messageResId: Int) {
        showMessage(
            titleResId = R.string.success,
            messageResId = messageResId,
            titleColorId = com.quanoria.android.apps.webcam.coredesignsystem.R.color.success,
            throwable = null
        )
    }

    fun showSuccessText(text: String) {
        // The title is empty when no activity is attached, and the message is still passed on to
        // LayoutUtils.
        val successTitle = activity?.getString(R.string.success).orEmpty()

        LayoutUtils.showTitledMessage(
            this,
            successTitle,
            text,
            com.quanoria.android.apps.webcam.coredesignsystem.R.color.success
        )
    }
}
