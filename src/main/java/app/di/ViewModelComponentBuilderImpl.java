/*
 * Builds a view model component from fixed application and retained parents plus two values set
 * per view model. The savedStateHandle and viewModelLifecycle setters must be called before build,
 * because both fields start null. Each setter rejects null and returns this so the calls can be
 * chained. Only the saved state handle is handed to the new component, together with the two
 * parents.
 */
package app.di;

import com.google.android.gms.internal.measurement.x1_2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Set once in the constructor from the activity component, so every component this builder
     * makes shares the same parents.
     */
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public SavedStateHandle savedStateHandle;
    public final ApplicationComponent singletonImpl;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        super();
        this.singletonImpl = applicationComponent;
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponent build() {
        x1_2.j(this.savedStateHandle, SavedStateHandle.class);
        x1_2.j(this.viewModelLifecycle, ViewModelLifecycle.class);
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        // Each build call makes a new component, even when the same builder and handle are reused.
        final ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl(singletonImpl, activityRetainedImpl, savedStateHandle);
        return viewModelComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // A NullPointerException is thrown here, so a null handle never reaches the field.
        Preconditions.checkNotNull(savedStateHandle);
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        Preconditions.checkNotNull(viewModelLifecycle);
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
