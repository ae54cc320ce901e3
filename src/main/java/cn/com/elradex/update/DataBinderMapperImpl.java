/*
 * Supplies the data binding mapper for this module: it answers layout-id and BR-name lookups from
 * the static tables below and lists four dependency mappers to consult in turn. Its getDataBinder
 * overloads build no binding themselves and return null after an optional tag check.
 */
package cn.com.elradex.update;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Count per layout id of views that need a tag; it starts empty, and SparseIntArray.get
     * returns 0 for absent keys, so a layout with no entry here skips the tag check.
     */
    public static final SparseIntArray tagRequiredViewIds;

    static {
        tagRequiredViewIds = new SparseIntArray(0);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        if (tagRequiredViewIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // A null or empty array has no root view to inspect, so null is returned before views[0]
        // is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredViewIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and a tag with no entry in LayoutIds give 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id without an entry; only id 0 is filled here,
        // giving "_all".
        return BrKeys.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new cn.com.elradex.core.notification.DataBinderMapperImpl());
        mappers.add(new com.daltavia.core.common.DataBinderMapperImpl());
        mappers.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        return mappers;
    }

    public static class BrKeys {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
