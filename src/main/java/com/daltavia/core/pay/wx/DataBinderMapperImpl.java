/*
 * Resolves data-binding layouts and BR ids for the pay.wx module, though its layout and
 * tag-required tables start empty, so getLayoutId yields 0 and both getDataBinder overloads return
 * null. collectDependencies lists seven mappers, the pay.common mapper among them, so the runtime
 * can resolve their layouts instead. Tag checks in getDataBinder run only for a layout id with a
 * positive entry in tagRequired.
 */
package com.daltavia.core.pay.wx;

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
 * pay.wx 模块的 DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * 相关布局的常量表
     */
    public static class WxLayoutIds {
        /**
         * Tag string to layout id; empty at start, so every lookup in getLayoutId misses and
         * returns 0.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * A positive value for a layout id means its root view must carry a tag; absent ids read as 0
     * and skip the check.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> dataBinderMappers = new ArrayList<>(7);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.log.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    /**
     * 相关的 BR 常量表
     */
    public static class WxBrNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            // Only id 0 has a name, so convertBrIdToString returns "_all" for 0 and null for every
            // other id.
            brNames.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return WxBrNames.brNames.get(localId);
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
        // No layout of this module produces a binding, so a view that passes the tag check still
        // gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = WxLayoutIds.layoutIds.get(tag);
        // Unknown tags fall back to 0 rather than null, so the caller can test the result as an
        // int.
        return layoutId != null ? layoutId : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int variable = tagRequired.get(layoutId);
        // Only views[0] is checked; a tag on a later view does not satisfy the check.
        if (variable > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
