/*
 * Abstract root for the application-wide component. It has no members and only collects
 * interfaces: entry points used by the autosave receiver, alarm permission, reboot handling and
 * the barometer widget receivers, plus builders for service and activity-retained components. It
 * also includes the fragment context fix entry point, so all of these can be reached from the
 * single application-scoped instance.
 */
package app.di;

import app.barometer.autosave.AlarmPermissionEntryPoint;
import app.barometer.autosave.AutosaveReceiverEntryPoint;
import app.barometer.autosave.DeviceRebootEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import widget.BarometerWidgetReceiver2EntryPoint;
import widget.BarometerWidgetReceiver3EntryPoint;
import widget.BarometerWidgetReceiverEntryPoint;
import widget.WidgetEntryPoint;

public abstract class SingletonComponentBase implements AutosaveReceiverEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, BarometerWidgetReceiverEntryPoint, BarometerWidgetReceiver2EntryPoint, BarometerWidgetReceiver3EntryPoint, AlarmPermissionEntryPoint, DeviceRebootEntryPoint, WidgetEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonEntryPoint, SingletonComponent, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
