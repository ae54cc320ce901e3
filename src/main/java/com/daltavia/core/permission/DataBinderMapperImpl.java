/*
 * Maps the activity_permission layout to its generated binding for the permission module.
 * getLayoutId turns the tag "layout/activity_permission_0" into that layout id. For that layout,
 * getDataBinder checks the root view's tag and builds ActivityPermissionBindingImpl when the tag
 * matches. tagRequired stores 1 for that layout, which selects the branch in getDataBinder, while
 * any other layout id reads 0 and gets null. collectDependencies supplies seven other module
 * mappers for layouts this module does not own.
 */
package com.daltavia.core.permission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.permission.databinding.ActivityPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * permission 模块的 DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * 相关布局的常量表
     */
    public static class PermissionLayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

        static {
            // The same tag string is compared again in getDataBinder, so the two must stay
            // identical.
            layoutIds.put("layout/activity_permission_0", R.layout.activity_permission);
        }
    }

    public static final SparseIntArray tagRequired = new SparseIntArray(1);

    static {
        // The value 1 is the branch key tested in getDataBinder, not a count.
        tagRequired.put(R.layout.activity_permission, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> dataBinderMappers = new ArrayList<>(7);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.log.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.common.DataBinderMapperImpl());
        dataBinderMappers.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    /**
     * 相关的 BR 常量表
     */
    public static class PermissionBrNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            // Id 0 is the only named BR id, so convertBrIdToString returns null for any other id.
            brNames.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return PermissionBrNames.brNames.get(localId);
    }

    /**
     * 创建ViewDataBinding的方法
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int variable = tagRequired.get(layoutId);
        if (variable > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Value 1 identifies activity_permission; another layout would need its own value in
            // tagRequired and its own branch here.
            if (variable == 1) {
                if ("layout/activity_permission_0".equals(tag)) {
                    return new ActivityPermissionBindingImpl(component, view);
                }
                // A wrong non-null tag throws instead of returning null; for example, a tag
                // "layout/other_0" reaching this branch fails with this message.
                throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = PermissionLayoutIds.layoutIds.get(tag);
        // An unknown tag gives 0, the same as a null tag.
        return layoutId != null ? layoutId : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int variable = tagRequired.get(layoutId);
        // This overload builds no binding for any layout; for activity_permission it only checks
        // that views[0] has a tag, then returns null.
        if (variable > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
