package app.alerts

import app.altimeter.ui.Alerter
import app.altimeter.ui.DialogMessenger
import app.layout.LayoutUtils

/** Shows [text] under [title] in the colour [colorId] (the alerter must be the program's DialogMessenger). */
fun Alerter.showMessage(title: String, text: String, colorId: Int) =
    LayoutUtils.showTitledMessage(this as DialogMessenger, title, text, colorId)
