/*
 * Builder that creates view components for plain views and for views inside fragments, and keeps
 * the view it is given. The same stored view also drives two keyboard helpers: one hides the soft
 * keyboard, and one moves focus to a suitable view. Both helpers do nothing while the view is
 * null, which is the state after either constructor is called without a view.
 */
package app.di;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.view.FocusRunnable;

import com.google.android.gms.internal.measurement.x1_2;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    public ViewComponentBuilderImpl(View view) {
        super();
        this.view = view;
    }

    public void hideKeyboard() {
        InputMethodManager imm;
        View mView = view;
        if (mView != null) {
            // The window token ties the hide request to the window showing this view; the flags
            // are 0.
            imm = (InputMethodManager) mView.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    public void requestFocusForKeyboard() {
        View targetView;
        View mView = view;
        if (mView != null) {
            // A view that is itself a text editor, or in edit mode, takes focus directly.
            // Otherwise the view already focused in the same hierarchy is used.
            if (mView.isInEditMode() || mView.onCheckIsTextEditor()) {
                targetView = mView;
                targetView.requestFocus();
            } else {
                targetView = mView.getRootView().findFocus();
            }
            if (targetView == null) {
                // When nothing in the hierarchy has focus, the fallback is the root's
                // android.R.id.content view, which may also be null.
                targetView = mView.getRootView().findViewById(android.R.id.content);
            }
            // The runnable is posted only for a target in a window that currently has focus, so
            // nothing happens in a background window.
            if (targetView != null && targetView.hasWindowFocus()) {
                targetView.post(new FocusRunnable(targetView, 0));
            }
        }
    }

    // The component implements both view component types, so one build() serves both builders.
    @Override
    public ViewComponentImpl build() {
        x1_2.j(this.view, View.class);
        // The new component is given neither the view nor any parent component; it is an empty
        // class.
        final ViewComponentImpl viewComponentImpl = new ViewComponentImpl();
        return viewComponentImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
        // A null view is rejected with a NullPointerException before the field changes; returning
        // this lets calls be chained.
        Preconditions.checkNotNull(view);
        this.view = view;
        return this;
    }

    public ViewComponentBuilderImpl() {
    }
}
