/*
 * Builds an AlertDialog whose title is tinted with a resolved colour. MessagePopup holds that
 * colour, and its inner MessageView holds the title and text. Callers set these first, because
 * show() reads them only when it is called.
 */
package app.popup

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/** Builds the message popups that DialogMessenger shows: a title in a colour, a text and OK. */
object MessagePopupFactory {
    fun create(context: Context): MessagePopup = MessagePopup(context)
}

class MessagePopup(private val context: Context) {
    val view: MessageView? = MessageView()
    /**
     * Holds a resolved colour int, not a resource id. It stays 0 until setColor is called.
     */
    private var color = 0

    fun setColor(colorResId: Int) {
        color = ContextCompat.getColor(context, colorResId)
    }

    fun show() {
        val content = view ?: return
        val title = SpannableString(content.title)
        // The span covers the whole title, so every character of it takes the colour.
        title.setSpan(ForegroundColorSpan(color), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        AlertDialog.Builder(context).setTitle(title).setMessage(content.text)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    inner class MessageView {
        @JvmField var title: CharSequence = ""
        @JvmField var text: CharSequence = ""

        fun setTitle(titleResId: Int) {
            title = context.getString(titleResId)
        }

        fun setTitle(titleText: CharSequence) {
            title = titleText
        }

        fun setText(messageText: CharSequence) {
            text = messageText
        }
    }
}
