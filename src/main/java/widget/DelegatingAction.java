/*
 * A no-argument function that wraps another action and picks its behavior by a case id fixed at
 * construction. Most ids simply run the wrapped action and return Bb.D_2.a. Ids 14 to 16 return
 * Boolean.TRUE instead, and id 13 routes the action through the ad controller's rewarded
 * interstitial. The widget background content builds one with id 0 as its remembered click
 * handler.
 */
package widget;

import ads.controller.AdFlowController;

import app.ads2.AdsManager;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the switch branch; ids outside 0 to 28, including negative ones, fall to the default
     * branch, which behaves like id 0.
     */
    public final int caseId;
    /**
     * Invoked directly for every id except 13, where it is deferred into a nested wrapper.
     */
    public final kotlin.jvm.functions.Function0 action;

    public DelegatingAction(int caseId, kotlin.jvm.functions.Function0 action) {
        this.caseId = caseId;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.action.invoke();
                return Bb.D_2.a;
            case 1:
                this.action.invoke();
                return Bb.D_2.a;
            case 2:
                this.action.invoke();
                return Bb.D_2.a;
            case 3:
                this.action.invoke();
                return Bb.D_2.a;
            case 4:
                this.action.invoke();
                return Bb.D_2.a;
            case 5:
                this.action.invoke();
                return Bb.D_2.a;
            case 6:
                this.action.invoke();
                return Bb.D_2.a;
            case 7:
                this.action.invoke();
                return Bb.D_2.a;
            case 8:
                this.action.invoke();
                return Bb.D_2.a;
            case 9:
                this.action.invoke();
                return Bb.D_2.a;
            case 10:
                this.action.invoke();
                return Bb.D_2.a;
            case 11:
                this.action.invoke();
                return Bb.D_2.a;
            case 12:
                this.action.invoke();
                return Bb.D_2.a;
            case 13:
                // Requires the static ad config to be set already; when it is null this throws
                // IllegalArgumentException and the wrapped action never runs.
                AdFlowController adFlowController = AdsManager.adsConfig;
                if (adFlowController == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The action is not run here; it rides inside a new id-12 wrapper passed as the
                // third argument, so it runs only if the controller invokes that wrapper.
                adFlowController.showRewardedInterstitial(null, null, new DelegatingAction(12, this.action));
                return Bb.D_2.a;
            case 14:
                this.action.invoke();
                // Same call as the plain branches, but returns Boolean.TRUE for callers that need
                // a boolean result.
                return Boolean.TRUE;
            case 15:
                this.action.invoke();
                return Boolean.TRUE;
            case 16:
                this.action.invoke();
                return Boolean.TRUE;
            case 17:
                this.action.invoke();
                return Bb.D_2.a;
            case 18:
                this.action.invoke();
                return Bb.D_2.a;
            case 19:
                this.action.invoke();
                return Bb.D_2.a;
            case 20:
                this.action.invoke();
                return Bb.D_2.a;
            case 21:
                this.action.invoke();
                return Bb.D_2.a;
            case 22:
                this.action.invoke();
                return Bb.D_2.a;
            case 23:
                this.action.invoke();
                return Bb.D_2.a;
            case 24:
                this.action.invoke();
                return Bb.D_2.a;
            case 25:
                this.action.invoke();
                return Bb.D_2.a;
            case 26:
                this.action.invoke();
                return Bb.D_2.a;
            case 27:
                this.action.invoke();
                return Bb.D_2.a;
            case 28:
                this.action.invoke();
                return Bb.D_2.a;
            default:
                this.action.invoke();
                return Bb.D_2.a;
        }
    }
}
