package app.datastore

import app.billing3.PurchaseVerifier
import app.datastore.internal.PrefsEditor

/** Stores [source] as the screen that led to the last purchase. */
class SourceEdit(private val source: String) : (PrefsEditor) -> Unit {
    override fun invoke(editor: PrefsEditor) {
        editor.put(PurchaseVerifier.lastSourceKey, source)
    }
}
