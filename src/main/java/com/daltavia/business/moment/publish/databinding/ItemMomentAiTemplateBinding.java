/*
 * Binds the item layout for the AI template card without data binding. inflate creates the view
 * hierarchy, and bind looks up three required children by id. If any child is absent, bind throws
 * an exception naming its resource entry; otherwise it wraps the CardView root and the children in
 * a new instance. getRoot returns that CardView.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemMomentAiTemplateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ItemMomentAiTemplateBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent can supply layout params while adding the view
    // separately. When attachToParent is true, parent is dereferenced, so it must not be null.
    View root = inflater.inflate(R.layout.item_moment_ai_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAiTemplateBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id names the first required child that is missing.
    int id;
    // In this labeled block, each missing child breaks out with id still holding its lookup, which
    // skips the return. For example, if ivIcon exists but tvSubtitle does not, id is
    // R.id.tvSubtitle when the exception is built.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemMomentAiTemplateBinding((CardView) rootView, ivIcon, tvSubtitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
