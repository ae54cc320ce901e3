/*
 * Supplies data-binding lookups for this module and hands other modules' layouts to the mappers
 * returned by collectDependencies. Its own tables are empty. Both getDataBinder overloads
 * therefore return null, getLayoutId gives 0 for any tag, and convertBrIdToString knows only id 0.
 */
package cn.com.elradex.home.common;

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
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below, and the list keeps them in this
        // order.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new cn.com.elradex.member.DataBinderMapperImpl());
        arrayList.add(new cn.com.elradex.msg.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * This table has no entries, so get() returns 0 for every key and the tag checks below never
     * run.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerBrLookup {
        /**
         * Only key 0 maps to "_all", so any other id yields null.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * This map is empty, so every non-null tag misses.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and only a positive value makes the
        // view's tag required.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This returns null whether or not a tag was checked, so this mapper itself never builds a
        // binding.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for "no layout" and is returned both for a null tag and for an unknown tag.
        int layoutId = 0;
        if(tag == null) {
            return layoutId;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return layoutId;
        }
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This returns before views[0] is read, which would throw on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
