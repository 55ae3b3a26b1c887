package com.quanoria.android.apps.ads.lib.android.dialog;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;

public final class LoadingDialog extends BaseDialog {

    public static final int NONE = 0;

    @Override
    public final DialogData createDialogData() {
        // Only the layout resource is supplied and the dialog can't be cancelled; its texts are
        // left null.
        return new DialogData(false, null, null, null, null, null, null,
                Integer.valueOf(com.quanoria.android.barometer.altimeter.R.layout.ads_lib_loading_dialog), true);
    }
}
