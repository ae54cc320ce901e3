/*
 * Turns an inflated root view of one of three layouts into its typed data-binding object, and
 * lists the mappers of the modules this one relies on. getDataBinder maps the layout resource id
 * through viewTagIds to a local index from 1 to 3. It then requires the root view's tag to equal
 * the exact string "layout/<name>_0" before it constructs the matching binding class. getLayoutId
 * goes the other way, from that same tag string to the layout resource id, through LayoutIdMap. To
 * add a layout, add a constant, a viewTagIds entry, a switch case and a LayoutIdMap entry, all
 * with matching names and strings.
 */
package com.daltavia.feature.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.auth.databinding.AuthApiActivityAuthStartBindingImpl;
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputBindingImpl;
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputUnbindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because 0 is what SparseIntArray.get returns for a missing layout,
   * and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_AUTHAPIACTIVITYAUTHSTART = 1;

  private static final int LAYOUT_AUTHAPIFRAGMENTAUTHINPUT = 2;

  private static final int LAYOUT_AUTHAPIFRAGMENTAUTHINPUTUNBIND = 3;

  /**
   * The capacity of 3 matches the three puts in the static block below.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(3);

  static {
    viewTagIds.put(R.layout.auth_api_activity_auth_start, LAYOUT_AUTHAPIACTIVITYAUTHSTART);
    viewTagIds.put(R.layout.auth_api_fragment_auth_input, LAYOUT_AUTHAPIFRAGMENTAUTHINPUT);
    viewTagIds.put(R.layout.auth_api_fragment_auth_input_unbind, LAYOUT_AUTHAPIFRAGMENTAUTHINPUTUNBIND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below. Each call returns a new list of
    // new instances.
    ArrayList<DataBinderMapper> results = new ArrayList<DataBinderMapper>(13);
    results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    results.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    results.add(new com.daltavia.base.common.DataBinderMapperImpl());
    results.add(new com.daltavia.base.log.DataBinderMapperImpl());
    results.add(new com.daltavia.base.network.DataBinderMapperImpl());
    results.add(new com.daltavia.core.common.DataBinderMapperImpl());
    results.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    results.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    results.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    results.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    results.add(new com.daltavia.feature.auth.ali.DataBinderMapperImpl());
    results.add(new com.daltavia.feature.auth.common.DataBinderMapperImpl());
    results.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return results;
  }

  @Override
  public String convertBrIdToString(int localId) {
    
      return BrIdNames.brIdNames.get(localId);
    
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.auth_api_fragment_auth_input gives 2, while any layout not registered
    // here gives 0 and the method falls through to return null.
    int tagId = viewTagIds.get(layoutId);
    if (tagId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a layout variant, so the
      // method throws here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      
      // Each case accepts only the "_0" tag string. Any other tag on a known layout throws
      // IllegalArgumentException, and the message names both the layout and the tag it received.
      switch(tagId) {
          case  LAYOUT_AUTHAPIACTIVITYAUTHSTART: {
            if("layout/auth_api_activity_auth_start_0".equals(tag)) {
              return new AuthApiActivityAuthStartBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_api_activity_auth_start is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHAPIFRAGMENTAUTHINPUT: {
            if("layout/auth_api_fragment_auth_input_0".equals(tag)) {
              return new AuthApiFragmentAuthInputBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_api_fragment_auth_input is invalid. Received: " + tag);
          }
          case  LAYOUT_AUTHAPIFRAGMENTAUTHINPUTUNBIND: {
            if("layout/auth_api_fragment_auth_input_unbind_0".equals(tag)) {
              return new AuthApiFragmentAuthInputUnbindBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_api_fragment_auth_input_unbind is invalid. Received: " + tag);
          }
      }
    }
    // This line is reached when the layout is not in viewTagIds, because every case above either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys must match the strings compared in getDataBinder, e.g.
    // "layout/auth_api_fragment_auth_input_0" gives R.layout.auth_api_fragment_auth_input;
    // unknown tags give 0.
    Integer tmpVal = LayoutIdMap.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected. For a registered layout its tag must be non-null, and every path
    // that does not throw returns null.
    int tagId = viewTagIds.get(layoutId);
    if (tagId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      
    }
    return null;
  }

  public static class LayoutIdMap {

    /**
     * Maps a tag string to a layout resource id. Each key is exactly the string that getDataBinder
     * compares for that layout.
     */
    public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(3);

    static {
      layouts.put("layout/auth_api_activity_auth_start_0", R.layout.auth_api_activity_auth_start);
      layouts.put("layout/auth_api_fragment_auth_input_0", R.layout.auth_api_fragment_auth_input);
      layouts.put("layout/auth_api_fragment_auth_input_unbind_0", R.layout.auth_api_fragment_auth_input_unbind);
    }
  }

  public static class BrIdNames {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
        // Only id 0 has a name, so convertBrIdToString returns null for every other id.
        brIdNames.put(0, "_all");
    }
  }
}
