/*
 * Builds an activity-scoped component. activity() must be called before build(); build() then
 * creates a new ActivityComponentImpl from the stored application component, retained component
 * and activity. The same builder can build more than once with the activity it holds.
 */
package app.builders;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds an activity's component under the application and retained components.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final int id;
    public final ApplicationComponent singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    public ActivityComponentBuilderImpl(int id, ApplicationComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.id = id;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here at once rather than at build time.
        Preconditions.checkNotNull(activity);
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Calling build() before activity() throws IllegalStateException.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(singletonImpl, activityRetainedImpl, activity);
    }
}
