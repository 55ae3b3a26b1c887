/*
 * Zero-argument action whose index chooses what happens. Indices 0 to 4 each log one analytics
 * screen view when the context is a FragmentActivity and return VoidResult.INSTANCE. Any other
 * index returns the result of DataStoreFiles.resolve for a fixed file name.
 */
package app.navigation;

import common.VoidResult;

import app.analytics.AnalyticsHelper;

import callbacks.Action0;

import storage.DataStoreFiles;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class ScreenOpener implements Action0 {
    public final int screenIndex;
    public final Context context;

    public ScreenOpener(Context context, int i) {
        this.screenIndex = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Index-to-screen mapping is 0 ViewHistory, 1 ViewApp, 2 ViewTimeBasedNotifications, 3
        // ViewSettings, 4 ViewMap; for example, index 3 with an activity context logs
        // "ViewSettings".
        switch (this.screenIndex) {
            case 0: {
                Context context = this.context;
                // A context that is not a FragmentActivity skips logging and still returns
                // VoidResult.INSTANCE.
                FragmentActivity candidate = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (candidate != null) {
                    AnalyticsHelper analytics = AnalyticsHelper.instance;
                    // AnalyticsHelper.instance is read at call time. A null instance throws
                    // IllegalArgumentException, but only for an activity context, because this
                    // check comes after the cast test.
                    if (analytics == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    analytics.logScreenView(candidate, "ViewHistory");
                }
                return VoidResult.INSTANCE;
            }
            case 1: {
                Context context = this.context;
                FragmentActivity candidate = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (candidate != null) {
                    AnalyticsHelper analytics = AnalyticsHelper.instance;
                    if (analytics == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    analytics.logScreenView(candidate, "ViewApp");
                }
                return VoidResult.INSTANCE;
            }
            case 2: {
                Context context = this.context;
                FragmentActivity candidate = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (candidate != null) {
                    AnalyticsHelper analytics = AnalyticsHelper.instance;
                    if (analytics == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    analytics.logScreenView(candidate, "ViewTimeBasedNotifications");
                }
                return VoidResult.INSTANCE;
            }
            case 3: {
                Context context = this.context;
                FragmentActivity candidate = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (candidate != null) {
                    AnalyticsHelper analytics = AnalyticsHelper.instance;
                    if (analytics == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    analytics.logScreenView(candidate, "ViewSettings");
                }
                return VoidResult.INSTANCE;
            }
            case 4: {
                Context context = this.context;
                FragmentActivity candidate = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (candidate != null) {
                    AnalyticsHelper analytics = AnalyticsHelper.instance;
                    if (analytics == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    analytics.logScreenView(candidate, "ViewMap");
                }
                return VoidResult.INSTANCE;
            }
            default:
                // Every index outside 0 to 4, including negatives, lands here and returns what
                // DataStoreFiles.resolve yields instead of VoidResult.
                return DataStoreFiles.resolve(this.context, "user_preferences_bar.pb");
        }
    }
}
