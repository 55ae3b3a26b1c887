/*
 * Zero-argument callback that changes one MutableState in a way fixed by kind at construction.
 * Most kinds write true or false. Kind 7 flips the current boolean, kind 18 stores
 * ParamType.BAROMETER and kind 20 writes null. Kinds 8, 14 and 16 leave the state alone: they call
 * showRewardedInterstitial on AdsManager.adsConfig, passing a new StateSetterAction of kind 11, 10
 * or 15 as the third argument. Kinds 15, 25 and 26 pass AppRegistry.delegate and a fixed string to
 * j_2.y before setting true.
 */
package app.ui;

import ads.controller.AdFlowController;
import androidx.compose.runtime.MutableState;
import app.ads2.AdsManager;
import app.model.ParamType;
import app.registry.AppRegistry;
import app.registry.RegistryProvider;
import com.facebook.appevents.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    // Selects which state change this action performs
    public final int kind;
    /**
     * The state is a raw MutableState, so its value type depends on kind. For kind 7 the value
     * must be a non-null Boolean, or the cast or unboxing throws.
     */
    public final MutableState $showDialog0;

    /**
     * kind is not range-checked: any value outside 0 to 28 takes the default branch and sets
     * false.
     */
    public StateSetterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.$showDialog0 = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kinds that set true: 0, 1, 2, 5, 10, 11, 17 and 19, plus 15, 25 and 26 after their j_2.y
        // call. Every other kind without special handling sets false.
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.TRUE;
                this.$showDialog0.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                this.$showDialog0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                Boolean bool2 = Boolean.TRUE;
                this.$showDialog0.setValue(bool2);
                return Unit.INSTANCE;
            case 3:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                Boolean bool3 = Boolean.TRUE;
                this.$showDialog0.setValue(bool3);
                return Unit.INSTANCE;
            case 6:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState = this.$showDialog0;
                // Toggle example: true becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                // Cases 8, 14 and 16 require AdsManager.adsConfig to be set. Otherwise they
                // throw IllegalArgumentException and leave the state unchanged.
                AdFlowController adsMaster = AdsManager.adsConfig;
                if (adsMaster == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The new action holds the same state, so kind 11 sets it true only when that
                // callback is invoked; this branch itself leaves the state as it is.
                adsMaster.showRewardedInterstitial(null, null, new StateSetterAction(this.$showDialog0, 11));
                return Unit.INSTANCE;
            case 9:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                Boolean bool4 = Boolean.TRUE;
                this.$showDialog0.setValue(bool4);
                return Unit.INSTANCE;
            case 11:
                Boolean bool5 = Boolean.TRUE;
                this.$showDialog0.setValue(bool5);
                return Unit.INSTANCE;
            case 12:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                AdFlowController adsMaster2 = AdsManager.adsConfig;
                if (adsMaster2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Same pattern as kind 8, but the follow-up is kind 10, which sets true with no
                // j_2.y call.
                adsMaster2.showRewardedInterstitial(null, null, new StateSetterAction(this.$showDialog0, 10));
                return Unit.INSTANCE;
            case 15:
                // The getClass call throws NullPointerException if INSTANCE is null, before
                // delegate is read.
                AppRegistry.INSTANCE.getClass();
                j_2.y(AppRegistry.delegate, "ActionShowWeather");
                Boolean bool6 = Boolean.TRUE;
                this.$showDialog0.setValue(bool6);
                return Unit.INSTANCE;
            case 16:
                AdFlowController adsMaster3 = AdsManager.adsConfig;
                if (adsMaster3 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The follow-up kind 15 makes the j_2.y call with "ActionShowWeather" and sets
                // true when that callback runs.
                adsMaster3.showRewardedInterstitial(null, null, new StateSetterAction(this.$showDialog0, 15));
                return Unit.INSTANCE;
            case 17:
                Boolean bool7 = Boolean.TRUE;
                this.$showDialog0.setValue(bool7);
                return Unit.INSTANCE;
            case 18:
                // Kind 18 stores an enum, so the state it is given must accept ParamType values.
                ParamType paramType = ParamType.BAROMETER;
                this.$showDialog0.setValue(paramType);
                return Unit.INSTANCE;
            case 19:
                Boolean bool8 = Boolean.TRUE;
                this.$showDialog0.setValue(bool8);
                return Unit.INSTANCE;
            case 20:
                // Kind 20 writes null, so readers of this state must allow a null value.
                this.$showDialog0.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                AppRegistry.INSTANCE.getClass();
                // Kinds 25 and 26 behave identically, both passing "ActionShowForecast" before
                // setting true.
                j_2.y(AppRegistry.delegate, "ActionShowForecast");
                Boolean bool9 = Boolean.TRUE;
                this.$showDialog0.setValue(bool9);
                return Unit.INSTANCE;
            case 26:
                AppRegistry.INSTANCE.getClass();
                j_2.y(AppRegistry.delegate, "ActionShowForecast");
                Boolean bool10 = Boolean.TRUE;
                this.$showDialog0.setValue(bool10);
                return Unit.INSTANCE;
            case 27:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$showDialog0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
