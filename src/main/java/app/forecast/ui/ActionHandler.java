/*
 * Zero-argument callback whose behaviour is picked by an integer kind fixed at construction,
 * acting on one MutableState. Most kinds write TRUE or FALSE into the state. Kind 15 flips it, and
 * kinds 19 to 22 set a time range on a RangeState held in it. Kinds 2, 4, 5, 6, 10 and 12 instead
 * ask the shared AdFlowController for a rewarded interstitial and pass it a follow-up callback on
 * the same state. For 5, 6, 10 and 12 that follow-up is another ActionHandler (kinds 8, 7, 13 and
 * 14), so one instance chains into a second one.
 */
package app.forecast.ui;

import androidx.compose.runtime.MutableState;

import app.ui.StateSetterAction;

import app.ads2.AdsManager;
import ads.controller.AdFlowController;

import app.registry.AppRegistry;
import app.registry.RegistryProvider;

import app.ui.model.ThisWeek;
import app.ui.model.AllTime;
import app.ui.model.RangeState;
import app.ui.model.ThisMonth;
import app.ui.model.ThisYear;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHandler implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28 take the default branch, which writes
     * FALSE.
     */
    public final int kind;
    /**
     * Shared with any follow-up handler built in invoke, so the ad callback writes to the same
     * state this instance was given.
     */
    public final MutableState state;

    public ActionHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit.INSTANCE; no branch falls through to the next.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2: {
                AdFlowController controller = AdsManager.adsConfig;
                // The ad controller is read from a static at call time, so these kinds throw
                // IllegalArgumentException when it is unset, before anything is shown or written.
                if (controller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The third argument is the callback handed to the ad flow; here it is a
                // StateSetterAction on the same state with its own kind number.
                controller.showRewardedInterstitial(null, null, new StateSetterAction(this.state, 25));
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4: {
                AdFlowController controller = AdsManager.adsConfig;
                if (controller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                controller.showRewardedInterstitial(null, null, new StateSetterAction(this.state, 26));
                return Unit.INSTANCE;
            }
            case 5: {
                AdFlowController controller = AdsManager.adsConfig;
                if (controller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Kind 5 writes nothing itself: TRUE reaches the state only through the kind-8
                // handler, and only if the ad controller invokes it.
                controller.showRewardedInterstitial(null, null, new ActionHandler(this.state, 8));
                return Unit.INSTANCE;
            }
            case 6: {
                AdFlowController controller = AdsManager.adsConfig;
                if (controller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                controller.showRewardedInterstitial(null, null, new ActionHandler(this.state, 7));
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 10: {
                AdFlowController controller = AdsManager.adsConfig;
                if (controller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The kind-13 follow-up differs from the plain TRUE kinds in that it also records
                // the "ActionShowWeather" event, so an ad-gated show passes through that logging.
                controller.showRewardedInterstitial(null, null, new ActionHandler(this.state, 13));
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 12: {
                AdFlowController controller = AdsManager.adsConfig;
                if (controller == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                controller.showRewardedInterstitial(null, null, new ActionHandler(this.state, 14));
                return Unit.INSTANCE;
            }
            case 13: {
                AppRegistry.INSTANCE.getClass();
                // The getClass call on the line above is only a null check on the registry
                // instance; the label and the registry delegate go to j_2.y before the state
                // changes.
                com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionShowWeather");
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 14: {
                AppRegistry.INSTANCE.getClass();
                com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionShowWeather");
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState state = this.state;
                // The current value is cast and unboxed, so this throws if the state holds null or
                // a non-Boolean; TRUE becomes FALSE and FALSE becomes TRUE.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19: {
                MutableState state = this.state;
                RangeState rangeState = (RangeState) state.getValue();
                ThisWeek option = ThisWeek.INSTANCE;
                // getClass here acts as a null check: an empty state fails with
                // NullPointerException before setRange is reached.
                rangeState.getClass();
                rangeState.setRange(option);
                // The RangeState is changed in place, and then that same object is written back to
                // the state rather than a new one.
                state.setValue(rangeState);
                return Unit.INSTANCE;
            }
            case 20: {
                MutableState state = this.state;
                RangeState rangeState = (RangeState) state.getValue();
                ThisMonth option = ThisMonth.INSTANCE;
                rangeState.getClass();
                rangeState.setRange(option);
                state.setValue(rangeState);
                return Unit.INSTANCE;
            }
            case 21: {
                MutableState state = this.state;
                RangeState rangeState = (RangeState) state.getValue();
                ThisYear option = ThisYear.INSTANCE;
                rangeState.getClass();
                rangeState.setRange(option);
                state.setValue(rangeState);
                return Unit.INSTANCE;
            }
            case 22: {
                MutableState state = this.state;
                RangeState rangeState = (RangeState) state.getValue();
                AllTime option = AllTime.INSTANCE;
                rangeState.getClass();
                rangeState.setRange(option);
                state.setValue(rangeState);
                return Unit.INSTANCE;
            }
            case 23: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 24: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 25: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Unlisted kinds, including negatives, fall here and write FALSE, like kinds 26 to 28.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
