/*
 * Two-argument action that holds one screen's arguments and, when invoked with a ComposeContext,
 * renders the screen through TextRangeFactory.render. The constructor stores the nav bar flag,
 * repository, ads state, nav controller, callbacks, modifier and start route for that call.
 */
package app.navigation;

import data.ScopedRepository;

import common.VoidResult;

import nav.CoordinateContinuation;

import compose.ComposeContext;

import compose.ComposeFlags;

import ui.UiModifier;

import app.ads.internal.AdsState;

import callbacks.Action0;

import callbacks.Action2;

import screens.TextRangeFactory;

public final class ScreenContent implements Action2 {
    public final boolean showNavBar;
    public final ScopedRepository themeConfig;
    public final AdsState settingsStore;
    public final CoordinateContinuation navController;
    public final Action2 onNavigate;
    public final Action0 onOpenSettings;
    public final Action0 onOpenMap;
    public final Action0 onOpenHistory;
    public final Action0 onOpenApp;
    public final UiModifier appState;
    public final String startRoute;

    public ScreenContent(boolean showNavBar, ScopedRepository scopedRepository, AdsState settingsStore, CoordinateContinuation navHostController, Action2 onNavigate, Action0 onOpenSettings, Action0 onOpenMap, Action0 onOpenHistory, Action0 onOpenApp, UiModifier modifier, String str, int i) {
        this.showNavBar = showNavBar;
        this.themeConfig = scopedRepository;
        this.settingsStore = settingsStore;
        this.navController = navHostController;
        this.onNavigate = onNavigate;
        this.onOpenSettings = onOpenSettings;
        this.onOpenMap = onOpenMap;
        this.onOpenHistory = onOpenHistory;
        this.onOpenApp = onOpenApp;
        this.appState = modifier;
        this.startRoute = str;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ComposeContext c = (ComposeContext) obj;
        ((Integer) i).getClass();
        // The render flags come from ComposeFlags.update applied to a fixed constant, not from the
        // incoming integer.
        int flags = ComposeFlags.update(805306369);
        // Arguments follow render's parameter order, with the context and flags last. The four
        // callbacks share the Action0 type, so swapping them here would still compile but wire the
        // wrong actions.
        TextRangeFactory.render(showNavBar, themeConfig, settingsStore, navController, onNavigate, onOpenSettings, onOpenMap, onOpenHistory, onOpenApp, appState, startRoute, c, flags);
        return VoidResult.INSTANCE;
    }
}
