/*
 * Data-binding mapper for this module: its layout table is empty, so both binder lookups end in
 * null and binding for any layout is left to the dependency mappers listed in collectDependencies.
 */
package app.dravivia.barometerandaltimeter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Built empty and never filled, so get returns SparseIntArray's default 0 for every id and the
     * tag checks below never throw.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIds = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 fits the three mappers added below.
        ArrayList<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.fenvinia.accountsui.DataBinderMapperImpl());
        list.add(new com.premiumui.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (layoutIds.get(i) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinders(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // A null or empty array returns null before views[0] is read.
        if (views != null && views.length != 0) {
            if (layoutIds.get(i) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }
}
