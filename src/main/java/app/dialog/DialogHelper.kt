package app.dialog

import android.content.Context

/**
 * The app's own questions for the feedback sheet, listed before its fixed ones. Nothing is set by
 * default, and the sheet then lists only the fixed questions.
 */
class DialogHelper(val extraQuestions: ((Context) -> List<String>)?) {
    companion object {
        @JvmField
        var instance: DialogHelper? = null
    }
}
