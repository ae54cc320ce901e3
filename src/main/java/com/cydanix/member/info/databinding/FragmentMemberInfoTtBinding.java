/*
 * Exposes the views of the fragment_member_info_tt layout as final fields of an abstract
 * ViewDataBinding, each set once in the constructor. Callers get an instance through one of the
 * inflate methods: the three-argument one supplies the default binding component and forwards to
 * the four-argument one, which has ViewDataBinding.inflateInternal inflate the layout and build
 * the binding. The constructor takes every view as a positional argument and copies a chosen
 * subset into fields, so the argument order must match the order its caller passes views in.
 */
package com.cydanix.member.info.databinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.member.common.view.MemberEmptyView;
import com.cydanix.member.info.R;
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;

/**
 * Abstract, so no instance is made with new in this class; inflateInternal returns the concrete
 * binding that the data binding library ties to this layout.
 */
public abstract class FragmentMemberInfoTtBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View baseView;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final MemberEmptyView memberEmptyView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final GiftTransparentVideoView videoView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final UikitGradientTextView gradientTextView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Wraps a ViewStub, so the view behind it is only reachable after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubProxy;

  /**
   * Takes more views than it stores, and they are matched purely by position. Some fields read an
   * argument whose name carries a different number, so renaming or reordering parameters changes
   * which view a field points at.
   */
  public FragmentMemberInfoTtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout frameLayout, CollapsingToolbarLayout collapsingToolbarLayout2,
      CoordinatorLayout coordinatorLayout, View baseView, LinearLayout linearLayoutTop,
      MemberEmptyView memberEmptyView, FrameLayout frameLayout1, FrameLayout frameLayout5,
      FrameLayout frameLayout6, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout8,
      FrameLayout frameLayout4, FrameLayout frameLayout55, FrameLayout frameLayout56, FrameLayout frameLayout57,
      GiftTransparentVideoView videoView, ImageView imageView1, UiKitAvatarView avatarView, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12,
      ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, ImageView imageView19, LinearLayout linearLayout1, LinearLayout linearLayout5,
      LinearLayout linearLayout6, ConstraintLayout constraintLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout52, LinearLayout linearLayout53,
      LinearLayout linearLayout7, ViewPager viewPager, RecyclerView recyclerView1, RecyclerView recyclerView2,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, Toolbar toolbar, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, UikitGradientTextView gradientTextView, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, ViewStubProxy viewStubProxy) {
    // Gives ViewDataBinding the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.baseView = baseView;
    this.linearLayoutTop = linearLayoutTop;
    this.memberEmptyView = memberEmptyView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    // The frameLayout5 to frameLayout7 fields take the arguments named frameLayout55 to
    // frameLayout57, not frameLayout5 and frameLayout6 from earlier in the list.
    this.frameLayout5 = frameLayout55;
    this.frameLayout6 = frameLayout56;
    this.frameLayout7 = frameLayout57;
    this.videoView = videoView;
    this.imageView1 = imageView1;
    this.avatarView = avatarView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    // Each linearLayout field takes the argument one number higher, so linearLayout1 holds
    // linearLayout2 and linearLayout3 holds linearLayout4.
    this.linearLayout1 = linearLayout2;
    this.linearLayout2 = linearLayout3;
    this.linearLayout3 = linearLayout4;
    // linearLayout4 takes linearLayout53, passing over linearLayout52.
    this.linearLayout4 = linearLayout53;
    this.viewPager = viewPager;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.gradientTextView = gradientTextView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    // From here each textView field takes the argument one number higher, so textView10 holds
    // textView11 and textView13 holds textView14.
    this.textView10 = textView11;
    this.textView11 = textView12;
    this.textView12 = textView13;
    this.textView13 = textView14;
    this.viewStubProxy = viewStubProxy;
  }

  /**
   * Inflates with whatever component DataBindingUtil has set as the default, which is null if none
   * was set.
   */
  @NonNull
  public static FragmentMemberInfoTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation as the three-argument form but with an explicit binding component, which
   * inflateInternal hands on to the new binding.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberInfoTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_member_info_tt into root, attaching it only when attachToRoot is true, and
    // casts the binding that comes back to this type.
    return ViewDataBinding.<FragmentMemberInfoTtBinding>inflateInternal(inflater, R.layout.fragment_member_info_tt, root, attachToRoot, component);
  }
}
