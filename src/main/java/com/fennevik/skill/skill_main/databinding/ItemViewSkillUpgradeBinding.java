/*
 * Binds a layout with a FrameLayout root and its one required TextView. The binding is made either
 * by inflate, which inflates the layout and delegates to bind, or by bind on an existing view.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemViewSkillUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView upgradeText;

  public ItemViewSkillUpgradeBinding(@NonNull FrameLayout root, @NonNull TextView upgradeText) {
    this.root = root;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewSkillUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout parameters but returns the inflated
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_view_skill_upgrade, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upgrade_text;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      return new ItemViewSkillUpgradeBinding((FrameLayout) rootView, upgradeText);
    }
    // Only upgrade_text can be missing here, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
