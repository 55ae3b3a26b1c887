package com.quanoria.android.apps.ads.lib.android.dialog;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;

public final class LoadingDialog extends BaseDialog {

    public static final int NONE = 0;

    @Override
    public final DialogData createDialogData() {
        // Only the layout resource is supplied; every other dialog field is left null.
        return new DialogData(null, null, null, null, null, null,
                Integer.valueOf(com.quanoria.android.barometer.altimeter.R.layout.ads_lib_loading_dialog), 382);
    }
}
