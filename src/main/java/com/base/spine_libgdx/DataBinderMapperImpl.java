/*
 * A data-binding mapper with no layouts of its own. collectDependencies hands binding work to the
 * base-adapters mapper. Both getDataBinder methods only check that a view has a tag, then return
 * null. tagRequiredIds and layoutIdMap start empty, so as shown every tag resolves to 0. Binding
 * ID 0 maps to "_all".
 */
package com.base.spine_libgdx;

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
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from tagRequiredIds reads as 0, so this throws only for layout ids stored
        // with a positive value.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and a null or empty array skips the check
        // entirely.
        if (views != null && views.length != 0) {
            if (tagRequiredIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVar = LayoutIdLookup.layoutIdMap.get(tag);
            // A tag missing from the map gives 0 rather than null, the same result as a null tag.
            return tmpVar != null ? tmpVar : 0;
        }
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get gives null for any binding ID that was never put, so only ID 0 currently
        // has a name.
        return BrIdLookup.brIdNames.get(brId);
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }
}
