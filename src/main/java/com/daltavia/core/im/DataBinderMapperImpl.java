/*
 * Data binding mapper for the im module that holds no layouts of its own: its layout tables are
 * empty, and its only binding id name is the catch-all id 0. The runtime resolves layouts through
 * the mappers returned by collectDependencies, here the base adapters mapper and two other module
 * mappers. While its tables stay empty, this class answers layout queries with null or 0.
 */
package com.daltavia.core.im;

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
    public static final SparseIntArray emptyKeys = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new cn.com.elradex.member.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdLookup.brIdToName.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // While emptyKeys has no entries, get returns 0 for any layoutId, so the first test
        // short-circuits to null. The exception can only be reached if a positive value is stored
        // for this layout and the view carries no tag.
        if (emptyKeys.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // Null tags and tags missing from layoutIds both give 0, which is never a valid resource
        // id.
        if (tag == null || (num = LayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Follows the same rule as the single-view overload, with null or empty arrays also giving
        // null. Only the first view's tag is checked.
        if (viewArr == null || viewArr.length == 0 || emptyKeys.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdToName;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brIdToName = sparseArray;
            // Id 0 maps to the catch-all name; any other id is absent, so get returns null for it.
            sparseArray.put(0, "_all");
        }
    }
}
