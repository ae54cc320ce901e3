package cn.com.elradex.home.swipecard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.swipecard.databinding.SwipeCardImgProgressItemLayoutBindingImpl;

import java.util.HashMap;

/**
 * This module's map from its data-binding layouts to their binding classes (1 layout).
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  private static final int LAYOUT_SWIPECARDIMGPROGRESSITEMLAYOUT = 1;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(1);

  static {
    LAYOUT_IDS.put(R.layout.swipe_card_img_progress_item_layout, LAYOUT_SWIPECARDIMGPROGRESSITEMLAYOUT);
    TAGS.put("layout/swipe_card_img_progress_item_layout_0", R.layout.swipe_card_img_progress_item_layout);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_SWIPECARDIMGPROGRESSITEMLAYOUT:
          if ("layout/swipe_card_img_progress_item_layout_0".equals(tag)) {
            return new SwipeCardImgProgressItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_card_img_progress_item_layout is invalid. Received: " + tag);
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
    Integer id = TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
