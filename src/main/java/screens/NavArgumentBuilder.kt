package screens

import androidx.navigation.NavType

/**
 * The "type" argument of the two barometer graphs: 11 builds sea level's (0), any other id the
 * ground's (1).
 */
class NavArgumentBuilder(private val id: Int) : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(argument: androidx.navigation.NavArgumentBuilder) {
        argument.type = NavType.IntType
        argument.defaultValue = if (id == 11) 0 else 1
    }
}
