/*
 * View binding for the included three-item image layout: three image and text pairs under a
 * ConstraintLayout root. bind is the only way in. It looks up nine child ids in a fixed order and
 * stops at the first missing one with an exception naming it; otherwise it builds the binding. The
 * auth-center binding calls it on its include views, and the root stays private behind getRoot.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class MineIncludeAuthImgLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    /**
     * The view given to bind, held so getRoot returns the include's top-level layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Both images and texts arrive in the order one, three, two, the order bind finds them, and
     * each field takes its matching position.
     */
    public MineIncludeAuthImgLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.imageOne = imageView;
        this.imageThree = imageView2;
        this.imageTwo = imageView3;
        this.textOne = textView;
        this.textThree = textView2;
        this.textTwo = textView3;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * findViewById searches the given view and its descendants. The view is also cast to
     * ConstraintLayout, so it must be the include's root; another root type throws
     * ClassCastException instead.
     */
    @NonNull
    public static MineIncludeAuthImgLayoutBinding bind(@NonNull View view) {
        // i tracks the id being looked up so a missing view can be reported by name
        int i = R.id.iv_one;
        // Lookups run in a fixed order, so the first absent id is the one reported: if iv_three
        // and tv_two are both missing, the message names iv_three.
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.iv_three;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.iv_two;
                ImageView imageView3 = (ImageView) view.findViewById(i);
                if (imageView3 != null) {
                    i = R.id.llyout_img_one;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                    if (linearLayout != null) {
                        i = R.id.llyout_img_three;
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                        if (linearLayout2 != null) {
                            i = R.id.llyout_img_two;
                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                            if (linearLayout3 != null) {
                                i = R.id.tv_one;
                                TextView textView = (TextView) view.findViewById(i);
                                if (textView != null) {
                                    i = R.id.tv_three;
                                    TextView textView2 = (TextView) view.findViewById(i);
                                    if (textView2 != null) {
                                        i = R.id.tv_two;
                                        TextView textView3 = (TextView) view.findViewById(i);
                                        if (textView3 != null) {
                                            // Reached only when all nine lookups have found a
                                            // view.
                                            return new MineIncludeAuthImgLayoutBinding((ConstraintLayout) view, imageView, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the failed id; a missing tv_two leaves i at R.id.tv_two, and
        // getResourceName turns it into its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
