/*
 * Empty Hilt entry point installed in the activity component and linked to MainActivity; it
 * declares no methods, so it exposes no bindings.
 */
package app.di;

import com.quanoria.android.barometer.altimeter.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
		value = {ActivityComponent.class}
		)
@OriginatingElement(
		topLevelClass = MainActivity.class
		)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
}
