package app.layout

import app.altimeter.ui.DialogMessenger
import app.popup.MessagePopupFactory

/** Shows a message popup with a given title on the messenger's activity (nothing without one). */
object LayoutUtils {
    fun showTitledMessage(messenger: DialogMessenger, title: String, text: String, titleColorId: Int) {
        val activity = messenger.activity ?: return
        val popup = MessagePopupFactory.create(activity)
        popup.view?.setTitle(title)
        popup.view?.setText(text)
        popup.setColor(titleColorId)
        popup.show()
    }
}
