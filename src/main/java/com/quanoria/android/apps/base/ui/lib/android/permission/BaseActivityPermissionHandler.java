/*
 * Detaches itself from the owner's lifecycle when that lifecycle is destroyed, so the owner no
 * longer keeps this observer.
 */
package com.quanoria.android.apps.base.ui.lib.android.permission;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BaseActivityPermissionHandler implements DefaultLifecycleObserver {
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
