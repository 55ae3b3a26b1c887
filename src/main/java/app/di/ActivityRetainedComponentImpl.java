/*
 * Activity-retained component that sits between the application component and each activity
 * component. It keeps the application component and a provider for the retained lifecycle. That
 * provider is created once in the constructor and then reused by every lifecycle lookup. Each
 * activity builder it hands out receives the application component and this instance as parents.
 */
package app.di;

import app.builders.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    public javax.inject.Provider activityRetainedLifecycleProvider;
    public final ApplicationComponent singletonImpl;

    public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
        this.activityRetainedComponentImpl = this;
        this.singletonImpl = applicationComponent;
        // This call must stay in the constructor: getActivityRetainedLifecycle reads the provider
        // field, which is null until it runs.
        initialize();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        ActivityRetainedComponentImpl retainedComponent = this.activityRetainedComponentImpl;
        ApplicationComponent application = this.singletonImpl;
        return new ActivityComponentBuilderImpl(13, application, retainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Every call goes through the one provider stored at construction instead of building a
        // new provider.
        return (ActivityRetainedLifecycle)this.activityRetainedLifecycleProvider.get();
    }

    private void initialize() {
        ActivityRetainedLifecycleProvider provider = new ActivityRetainedLifecycleProvider();
        this.activityRetainedLifecycleProvider = ub.a_2.a(provider);
    }
}
