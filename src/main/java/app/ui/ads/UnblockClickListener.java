package app.ui.ads;

import app.ads.init.AppContainer;

import app.ads2.AdsManager;

import app.di.ActionFunction;

import app.error3.ErrorDialogKt;

import ads.controller.AdvertViewerConfigImpl;

import ac.B_2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.W_2;

import com.facebook.appevents.j_2;
import com.quanoria.android.apps.ads.lib.android.R;

import common.BarometerFallbackBlock;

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
        // Mode 0 handles consent, 1 premium and any other value contact. Each logs its analytics
        // event before acting.
        switch (this.mode) {
            case 0:
                j_2.y(AppContainer.getInstance(), "UnblockConsentClick");
                FragmentActivity activity = noAdBlockUserFragment.getActivity();
                // A detached fragment has no activity. The click is then only logged and nothing
                // else happens.
                if (activity != null) {
                    B_2.y(W_2.f(activity), null, null, new LoadFailureHandler(activity, noAdBlockUserFragment, null), 3);
                }
                break;
            case 1:
                j_2.y(AppContainer.getInstance(), "UnblockPremiumClick");
                ActionFunction openPremiumCallback = ((AdvertViewerConfigImpl) AdsManager.INSTANCE.getSdkConfig().b).openPremiumCallback;
                // When no premium callback is configured, an info message about the missing
                // premium option is shown instead.
                if (openPremiumCallback != null) {
                    FragmentActivity activity2 = noAdBlockUserFragment.getActivity();
                    // If the fragment is detached, the premium callback is skipped without any
                    // message.
                    if (activity2 != null) {
                        openPremiumCallback.invoke(activity2);
                    }
                } else {
                    String contextString = ErrorDialogKt.getContextString(noAdBlockUserFragment, R.string.noPremiumOptionForThisApp);
                    BarometerFallbackBlock.showMessage(noAdBlockUserFragment, "InfoMessage", ErrorDialogKt.getContextString(noAdBlockUserFragment, com.quanoria.android.apps.base.ui.lib.android.R.string.infoRaw), contextString);
                }

                break;
            default:
                j_2.y(AppContainer.getInstance(), "UnblockContactClick");
                ErrorDialogKt.runWithActivity(noAdBlockUserFragment, null, null, 7);
                return;
        }
    }
}
