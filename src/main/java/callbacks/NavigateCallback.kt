package callbacks

import app.navigation.NavigationDestination

/**
 * Opens the map details of a point: hands the details destination and its route, with the point's
 * coordinates filled in, to the navigator.
 */
class NavigateCallback(private val navigator: Action2, private val id: Int) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        navigator(MapDetails, "map_detail_data_route/latitude=$latitude&longitude=$longitude")
    }

    private object MapDetails : NavigationDestination {
        override val route = "map_detail_data_route/latitude={latitude}&longitude={longitude}"
    }
}
