/*
 * Base for pages that look up their PageData from getPageSpec() and tie it to the fragment
 * lifecycle. On create the fragment registers in PageRegistry under the page name. On resume it
 * applies the page's orientation mode, and when its view is destroyed it unlocks orientation. On
 * view creation it adds the page's menu. Orientation goes through one OrientationLock per
 * activity, kept in a shared map. Clicks are forwarded by view id to onViewIdClicked. Pages
 * without PageData skip registration, orientation and menu handling.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils;

import fragmenthost.FragmentHostActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import menuhost.MenuHostActivity;

import page.PageData;
import page.PageMenuProvider;
import page.PageSpec;

import registry.PageRegistry;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public abstract PageSpec getPageSpec();

    public final ArrayList clickTargets = new ArrayList();

    /**
     * Subclasses override this to react to clicks by view id; the default does nothing.
     */
    public void onViewIdClicked(int viewId) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageData pageDataForPageSpec = FragmentUtils.getPageData(getPageSpec());
        // Without PageData the fragment is never registered.
        if (pageDataForPageSpec == null) return;
        PageRegistry.instance.register(pageDataForPageSpec.name, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PageData pageDataForPageSpec = FragmentUtils.getPageData(getPageSpec());
        if (pageDataForPageSpec == null) return;
        FragmentHostActivity activity = getActivity();
        if (activity == null) return;
        // One orientation lock per activity, created on first use
        LinkedHashMap instances = OrientationLock.instances;
        Object lock = instances.get(activity);
        if (lock == null) {
            lock = new OrientationLock(activity);
            instances.put(activity, lock);
        }
        ((OrientationLock) lock).setMode(OrientationMode.Unlocked);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PageData pageDataForPageSpec = FragmentUtils.getPageData(getPageSpec());
        if (pageDataForPageSpec == null) return;
        FragmentHostActivity activity = getActivity();
        if (activity == null) return;

        LinkedHashMap instances = OrientationLock.instances;
        Object lock = instances.get(activity);
        if (lock == null) {
            lock = new OrientationLock(activity);
            instances.put(activity, lock);
        }
        ((OrientationLock) lock).setMode(pageDataForPageSpec.orientationMode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MenuHostActivity activity = getActivity();
        if (activity == null) return;
        PageData pageDataForPageSpec = FragmentUtils.getPageData(getPageSpec());
        if (pageDataForPageSpec == null) return;
        Integer menuResId = pageDataForPageSpec.menuResId;
        if (menuResId == null) return;
        int intValue = menuResId.intValue();
        // The provider is bound to the view lifecycle at STARTED, so the menu shows only while the
        // view is at least started and is removed when the view is destroyed.
        PageMenuProvider menuProvider = new PageMenuProvider(intValue, this);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Lifecycle.State state = Lifecycle.State.STARTED;

        activity.menuHostHelper.addMenuProvider(menuProvider, viewLifecycleOwner, state);
    }

    @Override
    public final void onClick(View view) {
        // A null view is ignored rather than forwarded.
        if (view == null) return;
        onViewIdClicked(view.getId());
    }
}
