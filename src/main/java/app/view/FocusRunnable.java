/*
 * Asks the input method service to show the soft keyboard for the stored view when run.
 */
package app.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Posted by ViewComponentBuilderImpl.requestFocusForKeyboard: kind 0 shows the soft keyboard for the view. */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        // Flags 0 requests the keyboard with no SHOW_IMPLICIT or SHOW_FORCED hint.
        imm.showSoftInput(view, 0);
    }
}
