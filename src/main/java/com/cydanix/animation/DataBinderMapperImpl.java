/*
 * Declares a data binding mapper with no layouts or binding variables of its own, whose only real
 * work is naming its two dependency mappers. The tag table and the layout table start empty. While
 * they stay empty, getDataBinder returns null without throwing, and getLayoutId returns 0.
 */
package com.cydanix.animation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, sized to the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydanix.utils.DataBinderMapperImpl());
        return result;
    }

      // Layout ids whose root view must carry a tag before binding
      public static final android.util.SparseIntArray tagRequiredIds = new android.util.SparseIntArray(0);

      @Override
      public String convertBrIdToString(int id) {
        // Returns "_all" for id 0 and null for any other id.
        return BrIdLookup.brNames.get(id);
    }

        public static class BrIdLookup {
        public static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(1);

        static {
          brNames.put(0, "_all");
        }
      }


      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        // Absent keys read as 0 in SparseIntArray, so this throws only for a layout stored with a
        // positive value whose view has no tag.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] would be read.
        if(views == null || views.length == 0) {
            return null;
        }

        if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

      @Override
      public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }

        // Unknown tags map to null here, and the next line turns that into 0.
        final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

        public static class LayoutIdLookup {
        public static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(0);
      }

}
