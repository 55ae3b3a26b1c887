/*
 * Handles three click actions for a NoAdBlockUserFragment, with mode choosing which one. Every
 * click first logs an event through j_2.y using the app context. Mode 0 starts LoadFailureHandler
 * in a coroutine, mode 1 opens the premium flow or explains that it is unavailable, and any other
 * mode hands off to ErrorDialogKtKt.runWithActivity.
 */
package app.ui.ads;

import app.ads2.AdsManager;

import ads.controller.AdvertViewerConfigImpl;

import app.dialog.ShowMessageDialogKt;

import app.error3.ErrorDialogKtKt;

import app.util.FragmentExtensionsKt;

import ac.B_2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.W_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.facebook.appevents.j_2;
import com.quanoria.android.apps.ads.lib.android.R;

public final class UnblockClickListener implements View.OnClickListener {
    public final int mode;
    public final NoAdBlockUserFragment owner;

    public UnblockClickListener(NoAdBlockUserFragment noAdBlockUserFragment, int i) {
        this.mode = i;
        this.owner = noAdBlockUserFragment;
    }

    @Override
    public final void onClick(View view) {
        NoAdBlockUserFragment noAdBlockUserFragment = this.owner;
        switch (this.mode) {
            case 0:
                j_2.y(AdsManager.getAppContext(), "UnblockConsentClick");
                FragmentActivity activity = noAdBlockUserFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the click is
                // only logged.
                if (activity != null) {
                    B_2.y(W_2.f(activity), null, null, (scope, continuation) -> new LoadFailureHandler(activity, noAdBlockUserFragment).run(continuation), 3);
                }
                break;
            case 1:
                j_2.y(AdsManager.getAppContext(), "UnblockPremiumClick");
                // The SDK config must be an AdvertViewerConfigImpl, or this cast throws
                // ClassCastException.
                Function1<FragmentActivity, Unit> openPremiumCallback = ((AdvertViewerConfigImpl) AdsManager.INSTANCE.getSdkConfig().config).getOpenPremiumCallback();
                if (openPremiumCallback != null) {
                    FragmentActivity activity2 = noAdBlockUserFragment.getActivity();
                    // With a callback set but no attached activity, the click is only logged.
                    if (activity2 != null) {
                        openPremiumCallback.invoke(activity2);
                    }
                } else {
                    // With no premium callback configured, an info dialog tagged InfoMessage is
                    // built from the infoRaw and noPremiumOptionForThisApp strings.
                    String contextString = FragmentExtensionsKt.getContextString(noAdBlockUserFragment, R.string.noPremiumOptionForThisApp);
                    ShowMessageDialogKt.showMessageDialog(noAdBlockUserFragment, "InfoMessage", FragmentExtensionsKt.getContextString(noAdBlockUserFragment, com.quanoria.android.apps.base.ui.lib.android.R.string.infoRaw), contextString);
                }

                break;
            default:
                j_2.y(AdsManager.getAppContext(), "UnblockContactClick");
                ErrorDialogKtKt.runWithActivity(noAdBlockUserFragment, null, null);
                return;
        }
    }
}
