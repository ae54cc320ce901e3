/*
 * Maps data-binding layout ids of this module to their generated binding classes, and lists the
 * mappers of the modules it depends on. getDataBinder translates a resource layout id to a small
 * local index through layoutIds, checks the view tag and constructs the binding. getLayoutId and
 * convertBrIdToString answer reverse lookups from the two inner tables. The static tables are
 * filled once at class load and only read afterwards.
 */
package cn.com.elradex.login.jverify;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.jverify.databinding.LoginFragmentJverifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.elradex.login.jverify.R;
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not this module's layout".
   */
  private static final int LAYOUT_LOGINFRAGMENTJVERIFY = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
      layoutIds.put(R.layout.login_fragment_jverify, LAYOUT_LOGINFRAGMENTJVERIFY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0, skips the block and returns null, letting the
    // dependency mappers try it.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENTJVERIFY: {
          // The tag written into the layout must match exactly; a tag such as a different variant
          // suffix is rejected with the received value in the message.
          if("layout/login_fragment_jverify_0".equals(tag)) {
            return new LoginFragmentJverifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_jverify is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null view array returns null at once; for a known layout this variant checks the
    // first view's tag and still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Both a null tag and an unknown tag give 0, the same value used for "not found" above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is known and maps to "_all"; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 matches the fifteen mappers added below, one per module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.common.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.jverification.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from binding-variable ids to their names, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from layout tag strings to resource layout ids, read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/login_fragment_jverify_0", R.layout.login_fragment_jverify);
    }
  }
}
