package app.components;

import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component over the application component it was made with. Made
 * with an activity, it is the activity's handle that the scoped account repository keeps.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    public final Object owner;

    public ComponentBuilder(Object owner) {
        this.owner = owner;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl((ApplicationComponent) owner);
    }
}
