package app.support

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Hands the feedback text to the mail app the user picks in the system's chooser. No recipient is
 * named, so the user fills it in there. onSent runs once the chooser has been started.
 */
fun Fragment.sendFeedback(message: String, onSent: () -> Unit) {
    val send = Intent(Intent.ACTION_SEND).setType("message/rfc822").putExtra(Intent.EXTRA_TEXT, message)
    startActivity(Intent.createChooser(send, null))
    onSent()
}
