/*
 * Wraps one BarometricData record as a widget data entry.
 */
package app.widget

import app.model.BarometricData

data class WidgetUpdate(val data: BarometricData) : DataEntry {
    override fun toString(): String = "Data(data=$data)"
}
