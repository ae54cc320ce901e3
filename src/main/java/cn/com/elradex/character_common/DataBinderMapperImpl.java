/*
 * Serves as this module's data-binding mapper, which knows no layouts. With both tables empty,
 * getDataBinder finds no local id and returns null, and the array form returns null outright. A
 * tag lookup yields 0, and BR ids other than 0 have no name.
 */
package cn.com.elradex.character_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * This module's map from its data-binding layouts to their binding classes (0 layouts).
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(0);

  static {


  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, which skips the tag check and falls through to the null
    // return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {

      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key comes back as null and is turned into 0 before unboxing, so unknown tags never
    // throw.
    Integer id = TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
