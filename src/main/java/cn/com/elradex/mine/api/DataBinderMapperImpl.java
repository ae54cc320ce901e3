/*
 * Resolves data-binding requests for this module's one layout, fragment_tab_mine_layout. A layout
 * resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. A nonzero
 * local id then requires the inflated root to carry the exact tag
 * "layout/fragment_tab_mine_layout_0" before FragmentTabMineLayoutBindingImpl is built. The nested
 * lookups answer the reverse questions: tag to layout id, and BR id to name. collectDependencies
 * lists the mappers of other modules, so ids unknown here can be resolved there.
 */
package cn.com.elradex.mine.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.api.databinding.FragmentTabMineLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to mean
   * "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTTABMINELAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.api.R.layout.fragment_tab_mine_layout, LAYOUT_FRAGMENTTABMINELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_tab_mine_layout yields 1; any other layout id yields 0, and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTABMINELAYOUT: {
          // The tag is the layout path plus "_0". Any other tag on this layout is rejected with an
          // exception rather than bound to the wrong views.
          if ("layout/fragment_tab_mine_layout_0".equals(tag)) {
            return new FragmentTabMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mine_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag found in InnerLayoutIdLookup maps back to its layout resource id; a null or unknown
    // tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.editInfo.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.setting.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.verification.DataBinderMapperImpl());
    result.add(new com.brivotra.mine.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_tab_mine_layout_0", cn.com.elradex.mine.api.R.layout.fragment_tab_mine_layout);
    }
  }
}
