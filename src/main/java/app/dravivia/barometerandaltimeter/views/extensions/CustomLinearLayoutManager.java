package app.dravivia.barometerandaltimeter.views.extensions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private int parentSize;
    private int childSize;

    /**
     * Both values are fixed here and f0 and g0 return the same result; a parent of 1000 and a
     * child of 200 give 400.
     */
    public CustomLinearLayoutManager(Context context, int parentSize, int childSize) {
        super(context);
        this.parentSize = parentSize;
        this.childSize = childSize;
        C2(0);
    }

    // Half of the space left over when a child is placed inside the parent.
    @Override
    public int f0() {
        return Math.round(parentSize / 2f - childSize / 2f);
    }

    @Override
    public int g0() {
        return f0();
    }
}
