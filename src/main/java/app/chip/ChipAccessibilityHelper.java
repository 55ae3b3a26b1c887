/*
 * Exposes a chip to accessibility services as up to two virtual nodes. collectVirtualViewIds
 * always lists id 0 and adds id 1 only when the chip's close-icon checks pass, and
 * populateVirtualViewNode fills in each id. Id 1 becomes a clickable node labelled for the close
 * icon, with bounds from Chip.a; every other id gets an empty description and Chip.x bounds.
 */
package app.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;
import virtualview.VirtualViewHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * chip2 goes to VirtualViewHelper as the host view, while chip is the one queried for state,
     * text and bounds.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override // virtualview.VirtualViewHelper
    public final void collectVirtualViewIds(ArrayList arrayList) {
        arrayList.add(0);
        int chipValue = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.e;
            if (chipDrawable != null && chipDrawable.K && chip.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override // virtualview.VirtualViewHelper
    public final void populateVirtualViewNode(int i, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.x);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            // Without a custom close-icon description, the label is the string resource formatted
            // with the chip text, with empty text replaced by "", and then trimmed of surrounding
            // whitespace.
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        nodeInfo.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
