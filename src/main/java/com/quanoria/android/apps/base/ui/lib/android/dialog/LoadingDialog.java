/*
 * Shows a loading dialog built from the base_loading_dialog layout, with an optional message taken
 * from the text argument. activeDialogKeys is a shared registry of keys. On each resume the dialog
 * checks its own key against it and dismisses itself if the key is absent.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.view.View;
import android.widget.TextView;

import com.quanoria.android.barometer.altimeter.R;

import fragmenthost.FragmentHostActivity;

import java.util.LinkedHashSet;

public final class LoadingDialog extends BaseDialog {

    /**
     * Static, so one set is shared by every LoadingDialog instance in the process; insertion order
     * is kept.
     */
    public static final LinkedHashSet activeDialogKeys = new LinkedHashSet();

    @Override
    public final DialogData getDialogData() {
        return new DialogData(false, null, null, null, null, null, null, Integer.valueOf(R.layout.base_loading_dialog), true);
    }

    @Override
    public final View createContentView(FragmentHostActivity inflater) {
        View content = super.createContentView(inflater);
        if (content == null) return null;
        TextView loadingText = (TextView) content.findViewById(R.id.loadingText);
        // The message is read only when arguments exist, so a dialog without arguments shows null
        // text instead of failing in requireArguments().
        if (loadingText != null) loadingText.setText(getArguments() != null ? requireArguments().getString("text") : null);
        return content;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!activeDialogKeys.contains(getDialogKey())) dismiss();
    }
}
