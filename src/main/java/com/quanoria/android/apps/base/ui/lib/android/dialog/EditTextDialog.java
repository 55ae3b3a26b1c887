/*
 * Builds a text-entry dialog from fragment arguments. getDialogData supplies the title, the button
 * labels and the base_edit_text_dialog layout. createContentView fills the inflated field with its
 * initial text, input type and hint, and createResultBundle reads the field back when an action
 * fires. Every value comes from requireArguments(), so the arguments must be set before any of
 * these run. The keys title, inputType, hint and additionalArgs throw IllegalArgumentException
 * when absent or of the wrong type.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils;
import com.quanoria.android.barometer.altimeter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fragmenthost.FragmentHostActivity;

import kotlin.Pair;
import kotlin.text.StringsKt;

import strings.StringChecks;

public final class EditTextDialog extends BaseDialog {

    @Override
    public final DialogData getDialogData() {
        Bundle bundle = requireArguments();
        Object titleValue = bundle.get("title");
        String title = titleValue instanceof String ? (String) titleValue : null;
        if (title == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        }

        Bundle bundle2 = requireArguments();
        Object positiveValue = bundle2.get("positiveButtonText");
        // A missing or non-String positiveButtonText falls back to the ok string resource;
        // otherwise the argument is cast and used as the label.
        String positiveButtonText = (positiveValue instanceof String ? (String) positiveValue : null) == null ? FragmentUtils.getString(this, R.string.ok) : (String) positiveValue;

        String negativeButtonText = FragmentUtils.getString(this, R.string.cancel);
        return new DialogData(
                true,
                title,
                null,
                positiveButtonText,
                negativeButtonText,
                null,
                null,
                Integer.valueOf(R.layout.base_edit_text_dialog),
                true
        );
    }

    @Override
    public final View createContentView(FragmentActivity activity) {
        View view = super.createContentView(activity);
        // The base class returns null when nothing was inflated; the field setup is then skipped
        // and null is passed on.
        if (view == null) return null;
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.editText);
        Bundle bundle = requireArguments();
        Object textValue = bundle.get("text");
        String text = textValue instanceof String ? (String) textValue : null;
        // Unlike the other keys, a missing text argument does not throw; it sets null, which
        // leaves the field empty.
        textInputEditText.setText(text, TextView.BufferType.NORMAL);
        Bundle bundle2 = requireArguments();
        Object inputTypeValue = bundle2.get("inputType");
        Integer inputType = inputTypeValue instanceof Integer ? (Integer) inputTypeValue : null;
        if (inputType == null) {
            throw new IllegalArgumentException("Bundle.getValue(inputType) returned null");
        }
        textInputEditText.setInputType(inputType.intValue());
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.editTextLayout);
        Bundle bundle3 = requireArguments();
        Object hintValue = bundle3.get("hint");
        String hint = hintValue instanceof String ? (String) hintValue : null;
        if (hint == null) {
            throw new IllegalArgumentException("Bundle.getValue(hint) returned null");
        }
        textInputLayout.setHint(hint);
        return view;
    }

    @Override
    public final Bundle createResultBundle(Action action) {
        Dialog dialog = getDialog();
        EditText editText = dialog != null ? (EditText) dialog.findViewById(R.id.editText) : null;
        Editable editable = editText != null ? editText.getEditableText() : null;
        String text = editable != null ? editable.toString() : null;
        String trimmed = text != null ? StringsKt.trim(text).toString() : null;
        // Input is trimmed first, so "  abc " yields "abc"; trimmed text that StringChecks.isBlank
        // accepts becomes null, as does a missing dialog or field.
        String text2 = trimmed == null || StringChecks.isBlank(trimmed) ? null : trimmed;

        Bundle bundle = requireArguments();
        Object additionalArgsValue = bundle.get("additionalArgs");
        // An instanceof Object test passes any non-null value, so any stored additionalArgs is
        // accepted and only a missing key throws.
        Object additionalArgs = additionalArgsValue instanceof Object ? additionalArgsValue : null;
        if (additionalArgs == null) {
            throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null");
        }

        // The result always carries both keys; text may be null, and additionalArgs is the same
        // object read from the arguments.
        return BundleKt.bundleOf(
                new Pair("text", text2),
                new Pair("additionalArgs", additionalArgs)
        );
    }
}
