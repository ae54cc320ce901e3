/*
 * Combines two optional animators into one: a null input returns the other as is, and two non-null
 * inputs are wrapped in a new AnimatorSet that plays them together.
 */
package animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AnimatorUtils {

    @Nullable
    public static Animator combine(@Nullable Animator first, @Nullable Animator second) {
        // If both inputs are null, the result is null.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(first, second);
        return animatorSet;
    }
}
