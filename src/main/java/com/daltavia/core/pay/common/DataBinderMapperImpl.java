/*
 * Resolves data-binding layouts and BR ids for the pay.common module, but its layout table and
 * tag-required table start empty, so getLayoutId yields 0 and both getDataBinder overloads end by
 * returning null. collectDependencies gives the data binding runtime five other module mappers
 * that can resolve layouts this one cannot. The tag checks in getDataBinder run only for a layout
 * id that has a positive entry in tagRequired.
 */
package com.daltavia.core.pay.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * pay.common 模块的 DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * 相关布局的常量表
     */
    public static class CommonLayoutIds {
        /**
         * Keyed by layout tag string and starting empty, so getLayoutId returns 0 for any tag
         * until an entry is added.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * Layout id to a positive marker that means the root view must carry a tag; SparseIntArray.get
     * returns 0 for absent keys, so unlisted layouts skip the check.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> dataBinderMappers = new ArrayList<>(5);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.log.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    /**
     * 相关的 BR 常量表
     */
    public static class CommonBrNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            // Id 0 maps to "_all", so convertBrIdToString(0) returns "_all" and any other id gets
            // null from SparseArray.get.
            brNames.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return CommonBrNames.brNames.get(localId);
    }

    /**
     * 创建ViewDataBinding的方法
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int variable = tagRequired.get(layoutId);
        if (variable > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even when the tag check passes, no binding is built here, so the caller receives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = CommonLayoutIds.layoutIds.get(tag);
        // A missing key falls back to 0, the value for an unknown tag.
        return layoutId != null ? layoutId : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int variable = tagRequired.get(layoutId);
        // Only the first view in the array is checked for a tag; the rest are not inspected.
        if (variable > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
