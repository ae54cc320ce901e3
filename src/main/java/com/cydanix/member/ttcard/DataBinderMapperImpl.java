/*
 * Resolves data-binding classes for this module's single bound layout and lists the mappers of the
 * modules it depends on. getDataBinder turns a layout resource id into a local index through
 * layoutIdMap, checks the root view's tag and constructs the matching binding. It returns null for
 * layouts not in the map. getLayoutId and convertBrIdToString answer the reverse lookups from the
 * two static tables at the bottom.
 */
package com.cydanix.member.ttcard;

import com.cydanix.member.ttcard.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.ttcard.databinding.TtcardLayoutFragmentCreateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds one layout mapped to local index 1, and any unmapped id reads back as 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.ttcard_layout_fragment_create, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the fifteen mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.cydanix.member.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.member.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.feature.update.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known, and SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Zero means the layout is not in this mapper, and returning null lets another mapper
        // handle it.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly, including the _0 suffix, and any other tag value
                    // throws below.
                    if ("layout/ttcard_layout_fragment_create_0".equals(tag)) {
                        return new TtcardLayoutFragmentCreateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ttcard_layout_fragment_create is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A known layout still needs a tag on the first view, and every path through this method
        // returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Index 0 is the only entry and is named _all.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // Maps the tag string to the layout resource id, the inverse of layoutIdMap's key.
            sKeys.put("layout/ttcard_layout_fragment_create_0", R.layout.ttcard_layout_fragment_create);
        }
    }
}
