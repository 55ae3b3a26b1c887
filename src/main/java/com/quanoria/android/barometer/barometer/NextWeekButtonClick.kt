package com.quanoria.android.barometer.barometer

/**
 * Lambda-Klasse zum Behandeln des Klicks auf den "Nächste Woche"-Button.
 *
 * Diese Klasse stellt sicher, dass beim Klicken auf den Button der übergebene
 * [onClick] Callback ausgeführt wird.
 *
 * @param onClick Callback, der beim Klick auf den Button ausgeführt wird
 */
class NextWeekButtonClick(private val onClick: () -> Unit) : () -> Unit {

    /**
     * Wird aufgerufen, wenn der Button geklickt wird.
     * Führt den übergebenen [onClick] Callback aus.
     */
    override fun invoke() {
        // This forwards directly without any guard, so every click calls onClick again.
        return onClick()
    }
}
