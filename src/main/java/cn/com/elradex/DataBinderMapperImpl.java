/*
 * Maps the layouts of this package to their binding classes: a layout resource id is turned into a
 * small local id, and that local id selects which binding is built over a view whose tag matches
 * the expected string. getLayoutId runs the other way, from a tag string back to a resource id,
 * using InnerLayoutIdLookup. The two tables and the switch in getDataBinder must list the same
 * five layouts under the same names. collectDependencies returns one mapper for each of the other
 * packages, and convertBrIdToString resolves only the single id held in InnerBrLookup.
 */
package cn.com.elradex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.databinding.DialogKickOutBindingImpl;
import cn.com.elradex.databinding.FragmentMainPageBindingImpl;
import cn.com.elradex.databinding.FragmentTabConversationBindingImpl;
import cn.com.elradex.databinding.FragmentTabCupidBindingImpl;
import cn.com.elradex.databinding.FragmentTabMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 5 and each is unique; none may be 0, because the lookup below returns
   * 0 for a layout it does not know and getDataBinder treats only values above 0 as its own.
   */
  private static final int LAYOUT_DIALOGKICKOUT = 1;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 2;

  private static final int LAYOUT_FRAGMENTTABCONVERSATION = 3;

  private static final int LAYOUT_FRAGMENTTABCUPID = 4;

  private static final int LAYOUT_FRAGMENTTABMINE = 5;

  // Maps layout resource ids to the local ids used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each entry pairs a layout resource id with its local id, so adding a layout here also needs
    // a new constant, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.R.layout.dialog_kick_out, LAYOUT_DIALOGKICKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.R.layout.fragment_tab_conversation, LAYOUT_FRAGMENTTABCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.R.layout.fragment_tab_cupid, LAYOUT_FRAGMENTTABCUPID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.R.layout.fragment_tab_mine, LAYOUT_FRAGMENTTABMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layoutId not listed above skips the
    // whole block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout on an untagged view fails with
      // RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(c, v, R.layout.fragment_tab_mine) maps to 5, and if v's tag equals
      // "layout/fragment_tab_mine_0" a FragmentTabMineBindingImpl is returned. Any other tag,
      // including a non-String object, fails equals and throws IllegalArgumentException naming the
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGKICKOUT: {
          if("layout/dialog_kick_out_0".equals(tag)) {
            return new DialogKickOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kick_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPAGE: {
          if("layout/fragment_main_page_0".equals(tag)) {
            return new FragmentMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCONVERSATION: {
          if("layout/fragment_tab_conversation_0".equals(tag)) {
            return new FragmentTabConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCUPID: {
          if("layout/fragment_tab_cupid_0".equals(tag)) {
            return new FragmentTabCupidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_cupid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMINE: {
          if("layout/fragment_tab_mine_0".equals(tag)) {
            return new FragmentTabMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. With a non-null tag, or
      // for an unknown layout, control falls through to null, so this method returns null on every
      // path that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_main_page_0" returns R.layout.fragment_main_page, while a tag such
    // as "layout/fragment_main_page_1" is absent and the null result becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, mapping to "_all"; SparseArray.get returns null for any other id, and
    // that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 43 equals the number of mappers added below, so the list never has to grow;
    // a new instance of each is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(43);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.bririrel.DataBinderMapperImpl());
    result.add(new cn.com.elradex.account.banned.DataBinderMapperImpl());
    result.add(new cn.com.elradex.character_api.DataBinderMapperImpl());
    result.add(new cn.com.elradex.character_common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.core.market.DataBinderMapperImpl());
    result.add(new cn.com.elradex.core.notification.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.swipecard.DataBinderMapperImpl());
    result.add(new cn.com.elradex.live.businiss.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.api.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.captcha.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.jverify.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.wechat.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member_common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member_detail.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.api.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.msg.api.DataBinderMapperImpl());
    result.add(new cn.com.elradex.msg.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.update.DataBinderMapperImpl());
    result.add(new com.faceunity.faceunitylibrary.DataBinderMapperImpl());
    result.add(new com.brimenia.live_api.DataBinderMapperImpl());
    result.add(new com.elradex.live.pub.DataBinderMapperImpl());
    result.add(new com.elradex.live_common.DataBinderMapperImpl());
    result.add(new com.pay.api.DataBinderMapperImpl());
    result.add(new com.briderix.square_common.DataBinderMapperImpl());
    result.add(new com.briderix.square_peoplesearch.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.api.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.view.panel.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.webview.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own class, so the table is filled on first use of
   * InnerBrLookup rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; each key is the same string that getDataBinder
   * compares against the view's tag for that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_kick_out_0", cn.com.elradex.R.layout.dialog_kick_out);
      sKeys.put("layout/fragment_main_page_0", cn.com.elradex.R.layout.fragment_main_page);
      sKeys.put("layout/fragment_tab_conversation_0", cn.com.elradex.R.layout.fragment_tab_conversation);
      sKeys.put("layout/fragment_tab_cupid_0", cn.com.elradex.R.layout.fragment_tab_cupid);
      sKeys.put("layout/fragment_tab_mine_0", cn.com.elradex.R.layout.fragment_tab_mine);
    }
  }
}
