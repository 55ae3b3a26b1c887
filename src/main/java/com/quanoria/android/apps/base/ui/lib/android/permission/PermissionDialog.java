/*
 * Builds the content of a permission-request dialog for BaseDialog: a localized infoRaw title, a
 * message taken from the fragment arguments, and the allow and noThanks strings, all packed into
 * one DialogData.
 */
package com.quanoria.android.apps.base.ui.lib.android.permission;

import android.os.BaseBundle;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils;
import com.quanoria.android.barometer.altimeter.R;

public final class PermissionDialog extends BaseDialog {
    @Override
    public DialogData getDialogData() {
        String title = FragmentUtils.getString(this, R.string.infoRaw);
        // requireArguments throws when the fragment has no arguments, so callers must supply a
        // bundle with a String under "messageKey"; a missing key or a non-String value ends in the
        // IllegalArgumentException below.
        BaseBundle bundle = requireArguments();
        Object value = bundle.get("messageKey");
        String message = value instanceof String ? (String) value : null;
        if (message == null) {
            throw new IllegalArgumentException("Bundle.getValue(messageKey) returned null");
        }
        return new DialogData(
                true,
                title,
                message,
                FragmentUtils.getString(this, R.string.allow),
                null,
                FragmentUtils.getString(this, R.string.noThanks),
                null,
                null,
                false);
    }
}
