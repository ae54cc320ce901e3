/*
 * Resolves which binding class to build for a view inflated from one of this module's four
 * data-bound layouts. It also supplies the tag-to-layout and BR-id lookups that the data binding
 * runtime consults. A layout resource id is first mapped through layoutIndexes to a local index
 * from 1 to 4. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the matching binding. getLayoutId works in the
 * reverse direction, from such a tag back to the resource id, through InnerLayoutIdLookup.
 * collectDependencies lists the mappers of other modules, so layouts this one does not own can be
 * looked up there.
 */
package cn.com.elradex.login.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.api.databinding.LoginFragmentGuideBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideJverifyBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2BindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2PhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.elradex.login.api.R;
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this module does not own.
   */
  private static final int LAYOUT_LOGINFRAGMENTGUIDE = 1;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEJVERIFY = 2;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEV2 = 3;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEV2PHONE = 4;

  /**
   * Maps a layout resource id to one of the LAYOUT_ constants. It is filled once in the static
   * block and read by getDataBinder.
   */
  public static final SparseIntArray layoutIndexes;

  static {
    layoutIndexes = new SparseIntArray(4);
    layoutIndexes.put(R.layout.login_fragment_guide, LAYOUT_LOGINFRAGMENTGUIDE);
    layoutIndexes.put(R.layout.login_fragment_guide_jverify, LAYOUT_LOGINFRAGMENTGUIDEJVERIFY);
    layoutIndexes.put(R.layout.login_fragment_guide_v2, LAYOUT_LOGINFRAGMENTGUIDEV2);
    layoutIndexes.put(R.layout.login_fragment_guide_v2_phone, LAYOUT_LOGINFRAGMENTGUIDEV2PHONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                       int layoutId) {
    // Example: R.layout.login_fragment_guide_v2 yields 3. A layout from another module yields 0,
    // skips the branch and falls through to null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag says which layout was inflated. When the tag is missing, the view was
      // not built by the data binding runtime, so the method fails at once instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENTGUIDE: {
          // The tag must match exactly. Any other tag raises IllegalArgumentException, so a
          // binding is never built over a view tree it does not fit.
          if ("layout/login_fragment_guide_0".equals(tag)) {
            return new LoginFragmentGuideBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEJVERIFY: {
          if ("layout/login_fragment_guide_jverify_0".equals(tag)) {
            return new LoginFragmentGuideJverifyBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_jverify is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEV2: {
          if ("layout/login_fragment_guide_v2_0".equals(tag)) {
            return new LoginFragmentGuideV2BindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEV2PHONE: {
          if ("layout/login_fragment_guide_v2_phone_0".equals(tag)) {
            return new LoginFragmentGuideV2PhoneBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_v2_phone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with index 0; each of the four switch cases either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                       int layoutId) {
    // Null or empty arrays return null before any lookup. Otherwise only the first view's tag is
    // checked, and a missing tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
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
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/login_fragment_guide_jverify_0" yields
    // R.layout.login_fragment_guide_jverify. The null check guards the unboxing of tmpVal.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 matches the 22 mappers added below, starting with the androidx
    // base-adapters mapper. The returned list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.captcha.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.jverify.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.wechat.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.login.alipay.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.login.register.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR-id-to-name table for convertBrIdToString. Because it is a nested class, its
   * static block runs only on first use.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder compares against, so both tables
     * must change together when a layout is added or renamed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/login_fragment_guide_0", R.layout.login_fragment_guide);
      sKeys.put("layout/login_fragment_guide_jverify_0", R.layout.login_fragment_guide_jverify);
      sKeys.put("layout/login_fragment_guide_v2_0", R.layout.login_fragment_guide_v2);
      sKeys.put("layout/login_fragment_guide_v2_phone_0", R.layout.login_fragment_guide_v2_phone);
    }
  }
}
