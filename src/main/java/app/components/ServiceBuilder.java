/*
 * Hilt builder for a service's component. service() must be given a non-null service before
 * build(), which throws otherwise. build() wraps the component field's value in
 * ServiceComponentImpl, and the service is only checked, never passed on.
 */
package app.components;

import android.app.Service;

import app.di.ApplicationComponent;
import app.di.ServiceComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a service's component; the service itself carries no bindings.
 */
public final class ServiceBuilder implements ServiceComponentBuilder {
    public ApplicationComponent component;
    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
        Preconditions.checkNotNull(service);
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws when service() was not called before build().
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(component);
    }
}
