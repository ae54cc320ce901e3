/*
 * Wraps the fragment_cp_space layout in a ViewBinding whose fields point straight at its child
 * views. A caller either uses inflate, which builds the view tree and then hands its root to bind,
 * or calls bind on a tree it already has. bind looks up 54 child views by id in a fixed order. It
 * stops at the first one that is not found and throws a NullPointerException naming that id;
 * otherwise it passes the root and every found view to the constructor. The instance keeps no
 * other state, and getRoot returns the same root view that bind received.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * Holds typed references to the views of the layout R.layout.fragment_cp_space, so callers need no
 * further findViewById calls. Every field is final and set only in the constructor. bind creates
 * an instance only after all 46 child lookups succeed, so a binding built through bind or inflate
 * never has a null field.
 */
public final class FragmentCpSpaceBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, narrowed to FrameLayout by the cast in bind, so the
     * layout's top element must be a FrameLayout for binding to succeed.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatarLeft;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final ImageView ivBadge1;

    @NonNull
    public final ImageView ivBadge2;

    @NonNull
    public final ImageView ivBadge3;

    @NonNull
    public final ImageView ivBadge4;

    @NonNull
    public final ImageView ivBadge5;

    @NonNull
    public final ImageView ivBadge6;

    @NonNull
    public final ImageView ivBadge7;

    @NonNull
    public final ImageView ivBadge8;

    @NonNull
    public final ImageView ivBadge9;

    @NonNull
    public final ImageView ivBadge10;

    @NonNull
    public final ImageView ivBadge11;

    @NonNull
    public final ImageView ivBadge12;

    @NonNull
    public final ImageView ivBadge13;

    @NonNull
    public final ImageView ivBadge14;

    @NonNull
    public final ImageView ivBadge15;

    @NonNull
    public final LinearLayout layoutInfo1;

    @NonNull
    public final LinearLayout layoutInfo2;

    @NonNull
    public final LinearLayout layoutInfo3;

    @NonNull
    public final FrameLayout layoutFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final UiKitSVGAImageView svgaEffect;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvText4;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final TextView tvText5;

    @NonNull
    public final TextView tvText6;

    @NonNull
    public final TextView tvText7;

    @NonNull
    public final TextView tvText8;

    @NonNull
    public final TextView tvText9;

    @NonNull
    public final TextView tvText10;

    @NonNull
    public final TextView tvText11;

    @NonNull
    public final TextView tvText12;

    @NonNull
    public final TextView tvText13;

    @NonNull
    public final TextView tvText14;

    @NonNull
    public final TextView tvText15;

    @NonNull
    public final TextView tvText16;

    /**
     * The fully qualified type names from here on refer to the same classes as the imported simple
     * names above, so these fields behave exactly like the earlier ones.
     */
    @NonNull
    public final android.widget.ImageView ivHeartBg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRings;

    @NonNull
    public final android.widget.ImageView ivMount;

    @NonNull
    public final android.widget.TextView tvCpLevelStatus;

    @NonNull
    public final android.widget.TextView tvToUpgrade;

    @NonNull
    public final android.widget.TextView tvToSendZalvonor;

    @NonNull
    public final android.widget.TextView tvRingEmpty;

    @NonNull
    public final android.widget.LinearLayout llRing;

    public FragmentCpSpaceBinding(@NonNull FrameLayout root, @NonNull ImageView ivBack,
        @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight,
        @NonNull ImageView ivBadge1, @NonNull ImageView ivBadge2, @NonNull ImageView ivBadge3,
        @NonNull ImageView ivBadge4, @NonNull ImageView ivBadge5, @NonNull ImageView ivBadge6,
        @NonNull ImageView ivBadge7, @NonNull ImageView ivBadge8, @NonNull ImageView ivBadge9,
        @NonNull ImageView ivBadge10, @NonNull ImageView ivBadge11, @NonNull ImageView ivBadge12,
        @NonNull ImageView ivBadge13, @NonNull ImageView ivBadge14, @NonNull ImageView ivBadge15,
        @NonNull LinearLayout layoutInfo1, @NonNull LinearLayout layoutInfo2,
        @NonNull LinearLayout layoutInfo3, @NonNull FrameLayout layoutFrame,
        @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerList,
        @NonNull UiKitSVGAImageView svgaEffect, @NonNull TextView tvTitle1,
        @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull ImageView ivIcon1,
        @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
        @NonNull TextView tvText4, @NonNull ImageView ivIcon2, @NonNull TextView tvText5,
        @NonNull TextView tvText6, @NonNull TextView tvText7, @NonNull TextView tvText8,
        @NonNull TextView tvText9, @NonNull TextView tvText10, @NonNull TextView tvText11,
        @NonNull TextView tvText12, @NonNull TextView tvText13, @NonNull TextView tvText14,
        @NonNull TextView tvText15, @NonNull TextView tvText16, @NonNull android.widget.ImageView ivHeartBg, @NonNull androidx.recyclerview.widget.RecyclerView rvRings, @NonNull android.widget.ImageView ivMount, @NonNull android.widget.TextView tvCpLevelStatus, @NonNull android.widget.TextView tvToUpgrade, @NonNull android.widget.TextView tvToSendZalvonor, @NonNull android.widget.TextView tvRingEmpty, @NonNull android.widget.LinearLayout llRing) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.ivBadge1 = ivBadge1;
        this.ivBadge2 = ivBadge2;
        this.ivBadge3 = ivBadge3;
        this.ivBadge4 = ivBadge4;
        this.ivBadge5 = ivBadge5;
        this.ivBadge6 = ivBadge6;
        this.ivBadge7 = ivBadge7;
        this.ivBadge8 = ivBadge8;
        this.ivBadge9 = ivBadge9;
        this.ivBadge10 = ivBadge10;
        this.ivBadge11 = ivBadge11;
        this.ivBadge12 = ivBadge12;
        this.ivBadge13 = ivBadge13;
        this.ivBadge14 = ivBadge14;
        this.ivBadge15 = ivBadge15;
        this.layoutInfo1 = layoutInfo1;
        this.layoutInfo2 = layoutInfo2;
        this.layoutInfo3 = layoutInfo3;
        this.layoutFrame = layoutFrame;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.svgaEffect = svgaEffect;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.ivIcon1 = ivIcon1;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.ivIcon2 = ivIcon2;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.tvText9 = tvText9;
        this.tvText10 = tvText10;
        this.tvText11 = tvText11;
        this.tvText12 = tvText12;
        this.tvText13 = tvText13;
        this.tvText14 = tvText14;
        this.tvText15 = tvText15;
        this.tvText16 = tvText16;
        this.ivHeartBg = ivHeartBg;
        this.rvRings = rvRings;
        this.ivMount = ivMount;
        this.tvCpLevelStatus = tvCpLevelStatus;
        this.tvToUpgrade = tvToUpgrade;
        this.tvToSendZalvonor = tvToSendZalvonor;
        this.tvRingEmpty = tvRingEmpty;
        this.llRing = llRing;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the exact view given to bind, not a copy or a new inflation, so repeated calls
        // return the same object.
        return root;
    }

    /**
     * Inflates the layout, adds it to parent when asked, and binds it. parent may be null only
     * when attachToParent is false, because the true branch calls addView on it.
     */
    @NonNull
    public static FragmentCpSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the layout's own root rather than parent,
        // and bind needs that root. parent is still passed so the root gets layout params that
        // suit that container.
        View root = inflater.inflate(R.layout.fragment_cp_space, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing child, the
            // inflated tree stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a FrameLayout and which holds every listed id below that
     * root, whether it came from inflate or from elsewhere. Each lookup runs only if all earlier
     * ones succeeded, so a failure stops the search at that point.
     */
    @NonNull
    public static FragmentCpSpaceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, and the code after the block can name it.
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            // Each step stores the id before looking it up, so a break always reports this step's
            // id. Example: if ivBack is found but ivAvatarLeft is not, id equals R.id.ivAvatarLeft
            // at the break, and the exception names that resource.
            id = R.id.ivBack;
            // The generic lookup infers its type from the variable, so a view with this id that is
            // not an ImageView fails with ClassCastException at this assignment. It does not take
            // the missing-view path.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivAvatarLeft;
            ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarLeft == null) {
                break missingId;
            }

            id = R.id.ivAvatarRight;
            ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarRight == null) {
                break missingId;
            }

            // The fifteen badge lookups are independent of one another. Their order only decides
            // which id gets reported when more than one of them is missing.
            id = R.id.ivBadge1;
            ImageView ivBadge1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge1 == null) {
                break missingId;
            }

            id = R.id.ivBadge2;
            ImageView ivBadge2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge2 == null) {
                break missingId;
            }

            id = R.id.ivBadge3;
            ImageView ivBadge3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge3 == null) {
                break missingId;
            }

            id = R.id.ivBadge4;
            ImageView ivBadge4 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge4 == null) {
                break missingId;
            }

            id = R.id.ivBadge5;
            ImageView ivBadge5 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge5 == null) {
                break missingId;
            }

            id = R.id.ivBadge6;
            ImageView ivBadge6 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge6 == null) {
                break missingId;
            }

            id = R.id.ivBadge7;
            ImageView ivBadge7 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge7 == null) {
                break missingId;
            }

            id = R.id.ivBadge8;
            ImageView ivBadge8 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge8 == null) {
                break missingId;
            }

            id = R.id.ivBadge9;
            ImageView ivBadge9 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge9 == null) {
                break missingId;
            }

            id = R.id.ivBadge10;
            ImageView ivBadge10 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge10 == null) {
                break missingId;
            }

            id = R.id.ivBadge11;
            ImageView ivBadge11 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge11 == null) {
                break missingId;
            }

            id = R.id.ivBadge12;
            ImageView ivBadge12 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge12 == null) {
                break missingId;
            }

            id = R.id.ivBadge13;
            ImageView ivBadge13 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge13 == null) {
                break missingId;
            }

            id = R.id.ivBadge14;
            ImageView ivBadge14 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge14 == null) {
                break missingId;
            }

            id = R.id.ivBadge15;
            ImageView ivBadge15 = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge15 == null) {
                break missingId;
            }

            id = R.id.layoutInfo1;
            LinearLayout layoutInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo1 == null) {
                break missingId;
            }

            id = R.id.layoutInfo2;
            LinearLayout layoutInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo2 == null) {
                break missingId;
            }

            id = R.id.layoutInfo3;
            LinearLayout layoutInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo3 == null) {
                break missingId;
            }

            id = R.id.layoutFrame;
            FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrame == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // The same inferred cast applies to this library view type, so a view of any other
            // class carrying this id fails the cast here instead of being reported as missing.
            id = R.id.svgaEffect;
            UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
            if (svgaEffect == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.ivIcon1;
            ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.tvText1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tvText2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tvText3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tvText4;
            TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.ivIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.tvText5;
            TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
            if (tvText5 == null) {
                break missingId;
            }

            id = R.id.tvText6;
            TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
            if (tvText6 == null) {
                break missingId;
            }

            id = R.id.tvText7;
            TextView tvText7 = ViewBindings.findChildViewById(rootView, id);
            if (tvText7 == null) {
                break missingId;
            }

            id = R.id.tvText8;
            TextView tvText8 = ViewBindings.findChildViewById(rootView, id);
            if (tvText8 == null) {
                break missingId;
            }

            id = R.id.tvText9;
            TextView tvText9 = ViewBindings.findChildViewById(rootView, id);
            if (tvText9 == null) {
                break missingId;
            }

            id = R.id.tvText10;
            TextView tvText10 = ViewBindings.findChildViewById(rootView, id);
            if (tvText10 == null) {
                break missingId;
            }

            id = R.id.tvText11;
            TextView tvText11 = ViewBindings.findChildViewById(rootView, id);
            if (tvText11 == null) {
                break missingId;
            }

            id = R.id.tvText12;
            TextView tvText12 = ViewBindings.findChildViewById(rootView, id);
            if (tvText12 == null) {
                break missingId;
            }

            id = R.id.tvText13;
            TextView tvText13 = ViewBindings.findChildViewById(rootView, id);
            if (tvText13 == null) {
                break missingId;
            }

            id = R.id.tvText14;
            TextView tvText14 = ViewBindings.findChildViewById(rootView, id);
            if (tvText14 == null) {
                break missingId;
            }

            id = R.id.tvText15;
            TextView tvText15 = ViewBindings.findChildViewById(rootView, id);
            if (tvText15 == null) {
                break missingId;
            }

            id = R.id.tvText16;
            TextView tvText16 = ViewBindings.findChildViewById(rootView, id);
            if (tvText16 == null) {
                break missingId;
            }

            // The remaining lookups follow the same pattern with fully qualified types. They run
            // last, so a missing view among them is reported only once all 46 earlier lookups have
            // succeeded.
            id = R.id.ivHeartBg;
            android.widget.ImageView ivHeartBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeartBg == null) {
              break missingId;
            }

            id = R.id.rvRings;
            androidx.recyclerview.widget.RecyclerView rvRings = ViewBindings.findChildViewById(rootView, id);
            if (rvRings == null) {
              break missingId;
            }

            id = R.id.ivMount;
            android.widget.ImageView ivMount = ViewBindings.findChildViewById(rootView, id);
            if (ivMount == null) {
              break missingId;
            }

            id = R.id.tvCpLevelStatus;
            android.widget.TextView tvCpLevelStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCpLevelStatus == null) {
              break missingId;
            }

            id = R.id.tvToUpgrade;
            android.widget.TextView tvToUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvToUpgrade == null) {
              break missingId;
            }

            id = R.id.tvToSendZalvonor;
            android.widget.TextView tvToSendZalvonor = ViewBindings.findChildViewById(rootView, id);
            if (tvToSendZalvonor == null) {
              break missingId;
            }

            id = R.id.tvRingEmpty;
            android.widget.TextView tvRingEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvRingEmpty == null) {
              break missingId;
            }

            // Last check. Reaching the constructor call below means all 54 lookups returned a
            // non-null view.
            id = R.id.llRing;
            android.widget.LinearLayout llRing = ViewBindings.findChildViewById(rootView, id);
            if (llRing == null) {
              break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. A root of any other class
            // throws ClassCastException here, after every child lookup has already passed. The
            // arguments follow the constructor's parameter order exactly.
            return new FragmentCpSpaceBinding((FrameLayout) rootView, ivBack, ivAvatarLeft,
                    ivAvatarRight, ivBadge1, ivBadge2, ivBadge3, ivBadge4, ivBadge5, ivBadge6,
                    ivBadge7, ivBadge8, ivBadge9, ivBadge10, ivBadge11, ivBadge12, ivBadge13,
                    ivBadge14, ivBadge15, layoutInfo1, layoutInfo2, layoutInfo3, layoutFrame,
                    progressBar, recyclerList, svgaEffect, tvTitle1, tvTitle2, tvTitle3, ivIcon1,
                    tvText1, tvText2, tvText3, tvText4, ivIcon2, tvText5, tvText6, tvText7, tvText8,
                    tvText9, tvText10, tvText11, tvText12, tvText13, tvText14, tvText15, tvText16, ivHeartBg, rvRings, ivMount, tvCpLevelStatus, tvToUpgrade, tvToSendZalvonor, tvRingEmpty, llRing);
        }
        // Runs only after a break. getResourceName gives the full package:type/entry name for the
        // failing id and throws Resources.NotFoundException if these resources do not know the id.
        // The local variable shares its name with the block label, which Java allows because
        // labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a binding with a
        // missing view. The message ends with the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
