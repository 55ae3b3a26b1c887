/*
 * Hilt entry point for BarometerWidgetReceiver, installed in the singleton component; it declares
 * no methods, so it exposes no bindings.
 */
package widget;

import com.quanoria.android.barometer.widget.BarometerWidgetReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = BarometerWidgetReceiver.class)
@GeneratedEntryPoint
public interface BarometerWidgetReceiverEntryPoint {
}
