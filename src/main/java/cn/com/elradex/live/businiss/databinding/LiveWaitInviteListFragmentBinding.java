/*
 * Typed access to the wait-invite list fragment's layout: its two count texts, view pager and tab
 * layout. inflate builds the tree and calls bind. bind looks the four views up one after another
 * and throws for the first one that is absent. A layout missing several ids therefore reports only
 * the earliest in that order.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import cn.com.elradex.live.businiss.view.scaletablayout.ScaleTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.businiss.R;

/** View binding of R.layout.live_wait_invite_list_fragment. */
public final class LiveWaitInviteListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView femaleCountText;

  @NonNull
  public final TextView maleCountText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ScaleTabLayout tabLayout;

  private LiveWaitInviteListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView femaleCountText, @NonNull TextView maleCountText, @NonNull ViewPager viewPager, @NonNull ScaleTabLayout tabLayout) {
    this.rootView = rootView;
    this.femaleCountText = femaleCountText;
    this.maleCountText = maleCountText;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveWaitInviteListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWaitInviteListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below lets the parent's layout params apply without
    // attaching twice; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.live_wait_invite_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static LiveWaitInviteListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; e.g. if both view_pager and tab_layout are absent, the
      // message names only view_pager.
      id = R.id.female_count_text;
      TextView femaleCountText = rootView.findViewById(id);
      if (femaleCountText == null) {
        break missingId;
      }

      id = R.id.male_count_text;
      TextView maleCountText = rootView.findViewById(id);
      if (maleCountText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ScaleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LiveWaitInviteListFragmentBinding((FrameLayout) rootView, femaleCountText, maleCountText, viewPager, tabLayout);
    }
    // getResourceName yields the full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
