package app.map.model

import com.google.android.gms.maps.model.LatLng

/**
 * The map's centre, and the selected point that shows the marker (null shows none).
 */
class MapUiState(var location: LatLng = LatLng(0.0, 0.0), var address: LatLng? = null)
