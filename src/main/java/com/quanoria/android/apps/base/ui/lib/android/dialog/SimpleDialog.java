/*
 * Builds a one-button message dialog. The title and message come from required fragment arguments,
 * and the button label is the ok string resource. A missing or non-String title or message throws
 * IllegalArgumentException.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.os.Bundle;

import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils;
import com.quanoria.android.barometer.altimeter.R;

public final class SimpleDialog extends BaseDialog {

    public static final int defaultFlags = 0;

    @Override
    public final DialogData getDialogData() {
        Bundle bundle = requireArguments();
        Object titleValue = bundle.get("title");
        String title = titleValue instanceof String ? (String) titleValue : null;
        if (title == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        }

        Bundle bundle2 = requireArguments();
        Object messageValue = bundle2.get("message");
        String message = messageValue instanceof String ? (String) messageValue : null;
        if (message == null) {
            throw new IllegalArgumentException("Bundle.getValue(message) returned null");
        }

        String positiveButtonText = FragmentUtils.getString(this, R.string.ok);
        // No negative button text and no layout are given, so the title, the message and the
        // single positive button define the whole dialog.
        return new DialogData(true, title, message, positiveButtonText, null, null, null, null, true);
    }
}
