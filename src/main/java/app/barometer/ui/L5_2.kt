package app.barometer.ui

import android.os.Bundle
import androidx.compose.material3.TimePickerState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The latitude (7) and longitude (8) arguments of the map details route: decimal degrees, read
 * back as Double. Kind 3 is the restore half of material3's TimePickerState saver: the state of
 * the saved hour, minute and 24-hour clock.
 */
class L5_2(private val id: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        if (id == 3) return (argument as List<*>).let { TimePickerState(it[0] as Int, it[1] as Int, it[2] as Boolean) }
        (argument as NavArgumentBuilder).type = DegreesType
        return Unit
    }

    private object DegreesType : NavType<Double>(false) {
        override fun get(bundle: Bundle, key: String): Double = bundle.getDouble(key)
        override fun parseValue(value: String): Double = value.toDouble()
        override fun put(bundle: Bundle, key: String, value: Double) = bundle.putDouble(key, value)
    }
}
