/*
 * Supplies a confirm dialog whose whole DialogData is taken ready-made from the fragment arguments
 * under the key dialogData. A missing or wrongly typed value throws IllegalArgumentException.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.Bundle;

public final class ConfirmDialog extends BaseDialog {

    @Override
    public final DialogData getDialogData() {
        Bundle bundle = requireArguments();
        Object dialogDataValue = bundle.get("dialogData");
        DialogData dialogData = dialogDataValue instanceof DialogData ? (DialogData) dialogDataValue : null;
        if (dialogData == null) {
            throw new IllegalArgumentException("Bundle.getValue(dialogData) returned null");
        }
        return dialogData;
    }
}
