// Replacement for the shrunken name D1.k_2: androidx.core.app.NotificationCompat.Builder (a = build, c = setAutoCancel(true), b = limitCharSequenceLength); hands on to it.
package D1

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

fun k_2(context: Context, channelId: String): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)

object k_2 {
    private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

    @JvmStatic
    fun b(text: CharSequence?): CharSequence? =
        if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
}

fun NotificationCompat.Builder.a(): Notification = build()

fun NotificationCompat.Builder.c(): NotificationCompat.Builder = setAutoCancel(true)
