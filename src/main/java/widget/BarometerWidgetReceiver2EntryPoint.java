/*
 * Hilt entry point for BarometerWidgetReceiver2, installed in the singleton component; it declares
 * no methods, so it exposes no bindings.
 */
package widget;

import com.quanoria.android.barometer.widget.BarometerWidgetReceiver2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = BarometerWidgetReceiver2.class)
@GeneratedEntryPoint
public interface BarometerWidgetReceiver2EntryPoint {
}
