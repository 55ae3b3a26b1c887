/*
 * Service-level component that holds the application component and implements the autosave and
 * data-sync service entry points along with Hilt's service component interfaces.
 */
package app.di;

import app.barometer.autosave.AutosaveServiceEntryPoint;
import app.barometer.autosave.DataSyncEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements AutosaveServiceEntryPoint, DataSyncEntryPoint, ServiceComponent, GeneratedComponent {
    public final ApplicationComponent singletonImpl;

    public ServiceComponentImpl(ApplicationComponent applicationComponent) {
        this.singletonImpl = applicationComponent;
    }
}
