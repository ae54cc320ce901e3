/*
 * Maps layoutId values to ViewDataBinding implementations for three layouts of this package and
 * lists the mappers of other packages alongside it. getDataBinder first turns the incoming
 * layoutId into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's
 * tag against the one string expected for that layout before it constructs the binding class.
 * getLayoutId goes the other way, from a tag string back to the layoutId through
 * InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through InnerBrLookup. Every
 * table is static and is filled once in a static initializer.
 */
package cn.com.elradex.msg.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.msg.api.databinding.MsgDialogLikedMeUnlockBindingImpl;
import cn.com.elradex.msg.api.databinding.MsgMatchCardSwitchDialogLayoutBindingImpl;
import cn.com.elradex.msg.api.databinding.MsgViewFirstChatCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of these three.
   */
  private static final int LAYOUT_MSGDIALOGLIKEDMEUNLOCK = 1;

  private static final int LAYOUT_MSGMATCHCARDSWITCHDIALOGLAYOUT = 2;

  private static final int LAYOUT_MSGVIEWFIRSTCHATCARD = 3;

  /**
   * Keys are the R.layout values and values are the local codes 1 to 3 that the switch in
   * getDataBinder tests; any layout added here also needs a case there.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_dialog_liked_me_unlock, LAYOUT_MSGDIALOGLIKEDMEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_match_card_switch_dialog_layout, LAYOUT_MSGMATCHCARDSWITCHDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_view_first_chat_card, LAYOUT_MSGVIEWFIRSTCHATCARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.core.notification.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.msg.common.DataBinderMapperImpl());
    result.add(new com.faceunity.faceunitylibrary.DataBinderMapperImpl());
    result.add(new com.elradex.live.pub.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, which skips the block and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the exact string listed for the layout: msg_dialog_liked_me_unlock maps
      // to code 1, and only the tag "layout/msg_dialog_liked_me_unlock_0" builds
      // MsgDialogLikedMeUnlockBindingImpl. A null tag throws RuntimeException, and any other tag
      // throws IllegalArgumentException that shows the tag received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MSGDIALOGLIKEDMEUNLOCK: {
          if ("layout/msg_dialog_liked_me_unlock_0".equals(tag)) {
            return new MsgDialogLikedMeUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_dialog_liked_me_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGMATCHCARDSWITCHDIALOGLAYOUT: {
          if ("layout/msg_match_card_switch_dialog_layout_0".equals(tag)) {
            return new MsgMatchCardSwitchDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_match_card_switch_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGVIEWFIRSTCHATCARD: {
          if ("layout/msg_view_first_chat_card_0".equals(tag)) {
            return new MsgViewFirstChatCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_view_first_chat_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the three layouts mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for
    // a layout it does not hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all", so any other localId gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout only the first
    // view's tag is checked, and the method returns null in every case that does not throw.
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

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to the R.layout value whose
   * case accepts that tag. Keep it in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch cases.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/msg_dialog_liked_me_unlock_0", R.layout.msg_dialog_liked_me_unlock);
      sKeys.put("layout/msg_match_card_switch_dialog_layout_0", R.layout.msg_match_card_switch_dialog_layout);
      sKeys.put("layout/msg_view_first_chat_card_0", R.layout.msg_view_first_chat_card);
    }
  }
}
