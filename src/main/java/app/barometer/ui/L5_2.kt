package app.barometer.ui

import android.os.Bundle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The latitude (7) and longitude (8) arguments of the map details route: decimal degrees, read
 * back as Double.
 */
class L5_2(private val id: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = DegreesType
    }

    private object DegreesType : NavType<Double>(false) {
        override fun get(bundle: Bundle, key: String): Double = bundle.getDouble(key)
        override fun parseValue(value: String): Double = value.toDouble()
        override fun put(bundle: Bundle, key: String, value: Double) = bundle.putDouble(key, value)
    }
}
