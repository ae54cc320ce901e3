/*
 * Wraps the league room list dialog layout, exposing its tab strip and ViewPager. bind requires
 * both children and throws a NullPointerException naming the first absent id. It does no optional
 * lookups.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DialogPublicLiveLeagueRoomListBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public DialogPublicLiveLeagueRoomListBinding(@NonNull StateConstraintLayout rootView,
      @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogPublicLiveLeagueRoomListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set
    int id;
    missingId: {
      // tabLayout is checked first, so if both views are missing the error names tabLayout.
      id = DranoLorApiConstants.tabLayout;
      UiKitTabLayout tabLayout = (UiKitTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after both children resolve, so a wrong root type surfaces as
      // ClassCastException only when tabLayout and viewPager are both present.
      return new DialogPublicLiveLeagueRoomListBinding((StateConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveLeagueRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent only on request; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_public_live_league_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public StateConstraintLayout getRoot() {
    return rootView;
  }
}
