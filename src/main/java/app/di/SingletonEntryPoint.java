/*
 * Marker entry point with no methods, installed in the singleton component and tied to the App
 * class through its annotations.
 */
package app.di;

import com.quanoria.android.barometer.altimeter.App;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPoint {
}
