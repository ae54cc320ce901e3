/*
 * Binds one chorus_effects_item view: a ConstraintLayout holding a background image, an effect
 * icon and a name label. inflate creates the tree and passes it to bind. bind looks up the three
 * children in order and builds the binding only when all are present; otherwise it throws naming
 * the first missing id.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusEffectsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectsBg;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final TextView tvEffectName;

  private ChorusEffectsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView effectsBg, @NonNull ImageView ivEffects, @NonNull TextView tvEffectName) {
    this.rootView = rootView;
    this.effectsBg = effectsBg;
    this.ivEffects = ivEffects;
    this.tvEffectName = tvEffectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusEffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout parameters, and the view joins it
    // only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.chorus_effects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusEffectsItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three checks skips the return and reaches the throw, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.effects_bg;
      ImageView effectsBg = ViewBindings.findChildViewById(rootView, id);
      if (effectsBg == null) {
        break missingId;
      }

      id = R.id.iv_effects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.tv_effect_name;
      TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectName == null) {
        break missingId;
      }

      return new ChorusEffectsItemBinding((ConstraintLayout) rootView, effectsBg, ivEffects,
          tvEffectName);
    }
    // If only tv_effect_name is missing, the first two lookups succeed and id equals
    // R.id.tv_effect_name when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
