/*
 * Maps data-binding layout ids and tags to bindings for this module, and lists the mappers of the
 * modules it depends on. Its own tables are nearly empty: the tag counts and the tag-to-layout map
 * hold no entries, and the variable-id names hold only id 0. So getLayoutId gives 0 for any tag,
 * and convertBrIdToString resolves only 0. Both getDataBinder overloads return null once their tag
 * check passes.
 */
package com.daltavia.business.gift.effect;


import com.daltavia.business.moment.R;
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
   * Count of tagged views per layout id. SparseIntArray.get returns 0 for an absent key, and
   * nothing in this class puts an entry, so the tag checks below never throw.
   */
  public static final SparseIntArray tagCounts = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap= new HashMap<String, Integer>(0);
  }

  public static class BrStrings {
    public static final SparseArray<String> brIdNames= new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 equals the nineteen add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.processing.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.processor.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, mapping to "_all"; any other id gets null from the sparse array.
    String tmpVal = BrStrings.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // dynamic tag check
    if (tagCounts.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    // Null tells the caller that this mapper builds no binding for layoutId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // dynamic tag check
    if(views == null || views.length == 0) {
    	// A null or empty array has nothing to check, and returning here keeps views[0] from being
    	// read and throwing.
    	return null;
    }
    // For a layout with several roots, only the first view's tag is checked.
    if (tagCounts.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }
}
