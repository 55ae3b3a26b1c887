package com.quanoria.android.barometer.barometer

import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit

/**
 * Lambda-Klasse zur Behandlung der Auswahl einer neuen Druckeinheit.
 *
 * Es konvertiert den Index der ausgewählten Einheit in ein [PressureUnit]-Objekt
 * und ruft den übergebenen [onUnitSelected]-Callback auf.
 *
 * @param onUnitSelected Callback für die gewählte [PressureUnit]
 */
class BarometerContentUnitSelected(private val onUnitSelected: (PressureUnit) -> Unit) : (Int) -> Unit {
    /**
     * Wird beim Auswählen einer neuen Druckeinheit aufgerufen.
     *
     * @param p0 Index der ausgewählten Einheit
     */
    override fun invoke(p0: Int) {
        // The index is used as an ordinal. values() follows declaration order, so the picker must
        // list units in that order. An index outside 0 until values().size throws
        // ArrayIndexOutOfBoundsException.
        val unit = PressureUnit.values()[p0]
        onUnitSelected(unit)
    }
}
