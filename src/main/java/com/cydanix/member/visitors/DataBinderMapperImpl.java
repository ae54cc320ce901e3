/*
 * Maps the fragment_member_recent_visitors layout to its binding class for this module and lists
 * the mappers of the modules it depends on. A request goes from a platform layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant. The root view's tag is then checked before the
 * binding is built. Tag strings turn back into layout ids through InnerLayoutIdLookup, and binding
 * ids turn into names through InnerBrLookup. All three tables are filled once in static
 * initializers and are only read afterwards.
 */
package com.cydanix.member.visitors;

import com.cydanix.member.visitors.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.visitors.databinding.FragmentMemberRecentVisitorsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbering starts at 1 because SparseIntArray.get yields 0 for an unknown key, so 0 can
   * mean that the layout is not this module's.
   */
  private static final int LAYOUT_FRAGMENTMEMBERRECENTVISITORS = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_recent_visitors, LAYOUT_FRAGMENTMEMBERRECENTVISITORS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, the base adapters plus one per dependency module, and the initial
    // capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not in this module's table, so the method falls through to null
    // and leaves the layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMEMBERRECENTVISITORS: {
          // The tag must match exactly, including the _0 suffix; any other non-null tag throws
          // instead of returning null.
          if ("layout/fragment_member_recent_visitors_0".equals(tag)) {
            return new FragmentMemberRecentVisitorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_recent_visitors is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss yields 0, the same not-found value used by the layout table in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout this form only checks that the first view carries a tag; whenever it does
    // not throw, it returns null.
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
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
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
      // The key is the same tag string that getDataBinder compares against, so the two must change
      // together.
      sKeys.put("layout/fragment_member_recent_visitors_0", R.layout.fragment_member_recent_visitors);
    }
  }
}
