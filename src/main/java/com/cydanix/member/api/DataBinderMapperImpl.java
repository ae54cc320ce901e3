/*
 * Maps three layouts of this module to their binding classes in both directions. A static block
 * fills two tables once: INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a small local
 * number, and TAG_LAYOUT_IDS turns a root tag into a layout resource id. getDataBinder uses the
 * local number to pick a case, then checks the view's tag before it builds the binding.
 * getLayoutId goes the other way, from a tag to a resource id.
 */
package com.cydanix.member.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.api.databinding.FragmentFacilitateRelationBindingImpl;
import com.cydanix.member.api.databinding.FragmentMemberMineBindingImpl;
import com.cydanix.member.api.databinding.FragmentMemberMineTtBindingImpl;

import java.util.HashMap;

/**
 * Resolves this module's data-binding layouts (their roots carry the tag "layout/NAME_0") to their
 * generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of ours".
   */
  private static final int LAYOUT_FRAGMENTFACILITATERELATION = 1;

  private static final int LAYOUT_FRAGMENTMEMBERMINE = 2;

  private static final int LAYOUT_FRAGMENTMEMBERMINETT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facilitate_relation, LAYOUT_FRAGMENTFACILITATERELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_mine, LAYOUT_FRAGMENTMEMBERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_mine_tt, LAYOUT_FRAGMENTMEMBERMINETT);
    TAG_LAYOUT_IDS.put("layout/fragment_facilitate_relation_0", R.layout.fragment_facilitate_relation);
    TAG_LAYOUT_IDS.put("layout/fragment_member_mine_0", R.layout.fragment_member_mine);
    TAG_LAYOUT_IDS.put("layout/fragment_member_mine_tt_0", R.layout.fragment_member_mine_tt);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layoutId missing from the table reads as 0, so layouts of other modules skip the switch
    // and get null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A view with no tag cannot be matched to a layout, so it is refused outright rather than
        // answered with null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTFACILITATERELATION: {
          // Only the root's "_0" tag is accepted. For example, layoutId fragment_member_mine with
          // tag "layout/fragment_member_mine_0" builds FragmentMemberMineBindingImpl; any other
          // tag throws.
          if ("layout/fragment_facilitate_relation_0".equals(tag)) {
            return new FragmentFacilitateRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facilitate_relation is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMEMBERMINE: {
          if ("layout/fragment_member_mine_0".equals(tag)) {
            return new FragmentMemberMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_mine is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMEMBERMINETT: {
          if ("layout/fragment_member_mine_tt_0".equals(tag)) {
            return new FragmentMemberMineTtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_mine_tt is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any id outside this module's three layouts, so a caller can try another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view is bound; a null or empty array gives null.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag missing from TAG_LAYOUT_IDS, gives 0 as the not-found value.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = TAG_LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Local id 0 has the name "_all"; no other local id has a name here.
    return localId == 0 ? "_all" : null;
  }
}
