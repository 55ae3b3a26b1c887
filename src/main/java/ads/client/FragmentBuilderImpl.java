/*
 * Gathers a fragment, then builds its Hilt fragment component from the three parent components in
 * the public fields, which the caller fills before build.
 */
package ads.client;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;
import app.di.FragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a fragment's component under the activity's components.
 */
public final class FragmentBuilderImpl implements FragmentComponentBuilder {
    public ApplicationComponent singletonImpl;
    public ActivityRetainedComponentImpl activityRetainedImpl;
    public ActivityComponentImpl activityComponentImpl;
    /**
     * Set through fragment(); build refuses to run while it is still null.
     */
    public Fragment fragment;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null argument is rejected here, at the call, rather than later at build.
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException naming Fragment when fragment() was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(singletonImpl, activityRetainedImpl, activityComponentImpl);
    }
}
