// Stand-in for maps-compose's GoogleMap (Google Maps needs Play services and a key): a plain box that shows the markers and passes long-presses and marker clicks on.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position by mutableStateOf(position)

    /** Moves at once: there is no map to animate. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        position = CameraPosition(update.target, position.zoom, position.tilt, position.bearing)
    }
}

/**
 * Uses remember, not rememberSaveable as maps-compose does, so the position is lost when the
 * activity is recreated.
 */
@Composable
inline fun rememberCameraPositionState(crossinline init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
}

/** The camera and the box size (px) that markers are placed against, in Web Mercator pixels. */
private class MapView(val camera: CameraPosition, val width: Float, val height: Float, val density: Float) {
    private val worldSize = 256.0 * density * 2.0.pow(camera.zoom.toDouble())
    private val centre = project(camera.target)

    fun project(latLng: LatLng): Offset {
        val siny = sin(latLng.latitude * PI / 180).coerceIn(-0.9999, 0.9999)
        val x = (latLng.longitude + 180) / 360 * worldSize
        val y = (0.5 - ln((1 + siny) / (1 - siny)) / (4 * PI)) * worldSize
        return Offset(x.toFloat(), y.toFloat())
    }

    /**
     * Ignores tilt and bearing, which a real map applies.
     */
    fun toScreen(latLng: LatLng): Offset = project(latLng) - centre + Offset(width / 2, height / 2)

    fun toLatLng(point: Offset): LatLng {
        val world = centre + point - Offset(width / 2, height / 2)
        val n = PI - 2 * PI * world.y / worldSize
        return LatLng(atan(sinh(n)) * 180 / PI, world.x / worldSize * 360 - 180)
    }
}

private val LocalMapView = staticCompositionLocalOf<MapView?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    onMapLongClick: ((LatLng) -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    BoxWithConstraints(modifier.background(Color(0xFFB3D9E6))) {
        val density = LocalDensity.current.density
        val view = MapView(cameraPositionState.position, constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat(), density)
        Box(
            Modifier.matchParentSize().semantics { contentDescription = "Map" }.pointerInput(view, onMapLongClick) {
                // Only long-presses are handled: the map doesn't pan or zoom on gestures, so
                // cameraPositionState changes only from code.
                detectTapGestures(onLongPress = { onMapLongClick?.invoke(view.toLatLng(it)) })
            }
        )
        CompositionLocalProvider(LocalMapView provides view) { content?.invoke() }
    }
}

/**
 * The onClick result is ignored, whereas in maps-compose false lets the map's default behaviour
 * run (info window, centring).
 */
@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    onClick: (com.google.android.gms.maps.model.Marker) -> Boolean = { false },
) {
    val view = LocalMapView.current ?: return
    val point = view.toScreen(state.position)
    val radius = with(LocalDensity.current) { 12.dp.toPx() }
    Box(
        Modifier
            .offset { IntOffset((point.x - radius).roundToInt(), (point.y - radius).roundToInt()) }
            .size(24.dp)
            .background(Color(0xFFD32F2F), CircleShape)
            .semantics { contentDescription = "Marker" }
            .clickable { onClick(com.google.android.gms.maps.model.Marker(state.position)) }
    )
}
