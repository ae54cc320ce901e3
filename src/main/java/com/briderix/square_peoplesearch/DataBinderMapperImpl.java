/*
 * Maps this module's seven data-binding layouts in both directions. getDataBinder turns a layout
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag,
 * and builds the matching binding class. getLayoutId turns a root tag back into the resource id
 * through InnerLayoutIdLookup. Each tag is the layout path followed by _0. The two tables, the
 * constants and the switch must list the same layouts.
 */
package com.briderix.square_peoplesearch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briderix.square_peoplesearch.databinding.SquareInterestItemListViewBindingImpl;
import com.briderix.square_peoplesearch.databinding.SquareInterestItemTypeViewBindingImpl;
import com.briderix.square_peoplesearch.databinding.SquarePeopleSearchFragmentLayoutBindingImpl;
import com.briderix.square_peoplesearch.databinding.SquareRecentPersonItemLayoutBindingImpl;
import com.briderix.square_peoplesearch.databinding.SquareRecentUpdatePersonFragmentBindingImpl;
import com.briderix.square_peoplesearch.databinding.SquareTagForPersonFragmentLayoutBindingImpl;
import com.briderix.square_peoplesearch.databinding.SquareTagForPersonItemLayoutBindingImpl;

import java.util.HashMap;

/** Resolves the data binding class for this module's data-binding layouts by their root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_SQUARE_INTEREST_ITEM_LIST_VIEW = 1;
  private static final int LAYOUT_SQUARE_INTEREST_ITEM_TYPE_VIEW = 2;
  private static final int LAYOUT_SQUARE_PEOPLE_SEARCH_FRAGMENT_LAYOUT = 3;
  private static final int LAYOUT_SQUARE_RECENT_PERSON_ITEM_LAYOUT = 4;
  private static final int LAYOUT_SQUARE_RECENT_UPDATE_PERSON_FRAGMENT = 5;
  private static final int LAYOUT_SQUARE_TAG_FOR_PERSON_FRAGMENT_LAYOUT = 6;
  private static final int LAYOUT_SQUARE_TAG_FOR_PERSON_ITEM_LAYOUT = 7;

  /**
   * Sized for the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_interest_item_list_view, LAYOUT_SQUARE_INTEREST_ITEM_LIST_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_interest_item_type_view, LAYOUT_SQUARE_INTEREST_ITEM_TYPE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_people_search_fragment_layout, LAYOUT_SQUARE_PEOPLE_SEARCH_FRAGMENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_recent_person_item_layout, LAYOUT_SQUARE_RECENT_PERSON_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_recent_update_person_fragment, LAYOUT_SQUARE_RECENT_UPDATE_PERSON_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_tag_for_person_fragment_layout, LAYOUT_SQUARE_TAG_FOR_PERSON_FRAGMENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_tag_for_person_item_layout, LAYOUT_SQUARE_TAG_FOR_PERSON_ITEM_LAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module gives 0 here, so the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be checked, so a missing tag throws instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_SQUARE_INTEREST_ITEM_LIST_VIEW: {
          // Only the _0 variant is accepted. For example, a root tagged
          // layout/square_interest_item_list_view_1 reaches the throw below.
          if ("layout/square_interest_item_list_view_0".equals(tag)) {
            return new SquareInterestItemListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_interest_item_list_view is invalid. Received: " + tag);
        }
        case LAYOUT_SQUARE_INTEREST_ITEM_TYPE_VIEW: {
          if ("layout/square_interest_item_type_view_0".equals(tag)) {
            return new SquareInterestItemTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_interest_item_type_view is invalid. Received: " + tag);
        }
        case LAYOUT_SQUARE_PEOPLE_SEARCH_FRAGMENT_LAYOUT: {
          if ("layout/square_people_search_fragment_layout_0".equals(tag)) {
            return new SquarePeopleSearchFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_people_search_fragment_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SQUARE_RECENT_PERSON_ITEM_LAYOUT: {
          if ("layout/square_recent_person_item_layout_0".equals(tag)) {
            return new SquareRecentPersonItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_recent_person_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SQUARE_RECENT_UPDATE_PERSON_FRAGMENT: {
          if ("layout/square_recent_update_person_fragment_0".equals(tag)) {
            return new SquareRecentUpdatePersonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_recent_update_person_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_SQUARE_TAG_FOR_PERSON_FRAGMENT_LAYOUT: {
          if ("layout/square_tag_for_person_fragment_layout_0".equals(tag)) {
            return new SquareTagForPersonFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_tag_for_person_fragment_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SQUARE_TAG_FOR_PERSON_ITEM_LAYOUT: {
          if ("layout/square_tag_for_person_item_layout_0".equals(tag)) {
            return new SquareTagForPersonItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_tag_for_person_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout; only single-root binding is mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, _all; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * As a nested class, this table is built on the first call to getLayoutId, not when the mapper
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the seven tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/square_interest_item_list_view_0", R.layout.square_interest_item_list_view);
      sKeys.put("layout/square_interest_item_type_view_0", R.layout.square_interest_item_type_view);
      sKeys.put("layout/square_people_search_fragment_layout_0", R.layout.square_people_search_fragment_layout);
      sKeys.put("layout/square_recent_person_item_layout_0", R.layout.square_recent_person_item_layout);
      sKeys.put("layout/square_recent_update_person_fragment_0", R.layout.square_recent_update_person_fragment);
      sKeys.put("layout/square_tag_for_person_fragment_layout_0", R.layout.square_tag_for_person_fragment_layout);
      sKeys.put("layout/square_tag_for_person_item_layout_0", R.layout.square_tag_for_person_item_layout);
    }
  }
}
