/*
 * Declares a data binding mapper that binds no layouts itself and hands the work to the mappers of
 * the modules this one depends on. collectDependencies builds a fresh list of 22 mapper instances
 * on each call. While the tag and layout tables are empty, the tag check in both getDataBinder
 * overloads cannot fire, both return null, and getLayoutId returns 0 for every tag.
 * convertBrIdToString only knows id 0.
 */
package com.cydanix.ads;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 22 equals the number of mappers added below, so the list never
        // has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydanix.animation.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.cydanix.utils.DataBinderMapperImpl());
        result.add(new com.cydanix.widget.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.base.push.DataBinderMapperImpl());
        result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.member.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        result.add(new com.daltavia.mvvm.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

      // Layout ids whose root view must carry a tag before binding
      public static final android.util.SparseIntArray tagRequiredIds = new android.util.SparseIntArray(0);

      @Override
      public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id not put into brNames, so every id except 0
        // yields null.
        return BrIdLookup.brNames.get(id);
    }

        public static class BrIdLookup {
        public static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(1);

        static {
          // Id 0 is the single entry and maps to "_all".
          brNames.put(0, "_all");
        }
      }


      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        // SparseIntArray.get returns 0 for an absent key, so the check is false unless a layout id
        // was stored with a positive value. The null return tells the caller that this mapper has
        // no binding for the layout.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }

        // Only the first view's tag is checked, and it is checked under the same rule as the
        // single-view overload.
        if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

      @Override
      public int getLayoutId(String tag) {
        // 0 is the "no layout" result, the same value an unknown tag yields below.
        if (tag == null) {
            return 0;
        }

        final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // The null check keeps an unknown tag from failing when the Integer is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

        public static class LayoutIdLookup {
        public static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(0);
      }

}
