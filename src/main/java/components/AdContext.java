package components;

import android.app.Application;

import app.di.ApplicationComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application's component supplier: the component manager asks it once for the singleton
 * component, built over the application's context module.
 */
public final class AdContext implements ComponentSupplier {
    public final Application application;
    public final int id;

    public AdContext(Application application, int id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public Object get() {
        return new ApplicationComponent(new ApplicationContextModule(application));
    }
}
