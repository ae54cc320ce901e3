/*
 * Fills the fields of InterestBallViewClosedInfoBinding by looking up the layout's views once, at
 * construction. The public constructor has mapBindings walk the root and place each view whose id
 * is in sViewsWithIds into its numbered slot. The private constructor then casts slots 1 to 14
 * into the superclass. The layout has no variables or expressions, so the dirty-flag methods only
 * track whether a bind is pending, and executeBindings writes nothing to the views.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.bririrel.view.BallClosedInfoBackgroundView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.com.bririrel.R;

/** Binding of R.layout.interest_ball_view_closed_info: its views by id, with no variables and nothing observed. */
public class InterestBallViewClosedInfoBindingImpl extends InterestBallViewClosedInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. A number changed here must match the
     * index cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.text_more, 2);
        sViewsWithIds.put(R.id.video_background, 3);
        sViewsWithIds.put(R.id.image_avatar, 4);
        sViewsWithIds.put(R.id.text_match_count, 5);
        sViewsWithIds.put(R.id.text_like_count, 6);
        sViewsWithIds.put(R.id.text_live_time, 7);
        sViewsWithIds.put(R.id.text_audience_count, 8);
        sViewsWithIds.put(R.id.text_mic_count, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.text_info, 11);
        sViewsWithIds.put(R.id.layout_live_match, 12);
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.layout_live_time, 14);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public InterestBallViewClosedInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: slot 0 for the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private InterestBallViewClosedInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match that view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (BallClosedInfoBackgroundView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (View) bindings[13]
            , (LinearLayout) bindings[14]
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
