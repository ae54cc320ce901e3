/*
 * Binds the unlocked state of a normal item layout. It holds three Lottie animation views that
 * bind requires, plus two more views the constructor looks up itself. bind finds glowAnimation,
 * sparkAnimation and burstAnimation in that order and throws naming the first missing id;
 * otherwise it passes them on with the root cast to ConstraintLayout.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class ViewMiningGameItemNormalUnlockBinding implements ViewBinding {
  /**
   * Neither a constructor parameter nor checked by bind; the constructor sets it from rootLayout,
   * as it does redPacketView.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationViewFlower;
  @NonNull
  public final android.view.View redPacketView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView glowAnimation;
    @NonNull
    public final LottieAnimationView sparkAnimation;
    @NonNull
    public final LottieAnimationView burstAnimation;

    public ViewMiningGameItemNormalUnlockBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView glowAnimation,
            @NonNull LottieAnimationView sparkAnimation,
            @NonNull LottieAnimationView burstAnimation) {
        this.rootLayout = rootLayout;
    // These two lookups search rootLayout's subtree at construction time and assign whatever
    // findViewById returns, so they never stop construction the way a missing animation view stops
    // bind.
    this.animationViewFlower = rootLayout.findViewById(res.R.id.animationViewFlower);
    this.redPacketView = rootLayout.findViewById(res.R.id.redPacketView);
        this.glowAnimation = glowAnimation;
        this.sparkAnimation = sparkAnimation;
        this.burstAnimation = burstAnimation;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMiningGameItemNormalUnlockBinding bind(@NonNull View view) {
        int id = R.id.glowAnimation;
        LottieAnimationView glowAnimation = ViewBindings.findChildViewById(view, id);
        if (glowAnimation != null) {
            id = R.id.sparkAnimation;
            LottieAnimationView sparkAnimation = ViewBindings.findChildViewById(view, id);
            if (sparkAnimation != null) {
                id = R.id.burstAnimation;
                LottieAnimationView burstAnimation = ViewBindings.findChildViewById(view, id);
                if (burstAnimation != null) {
                    // view must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ViewMiningGameItemNormalUnlockBinding((ConstraintLayout) view,
                            glowAnimation,
                            sparkAnimation,
                            burstAnimation);
                }
            }
        }
        // id is the last one tried, for example R.id.burstAnimation when only the first two
        // animations are present.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
