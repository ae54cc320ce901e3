/*
 * Base class for bottom-sheet dialogs built on the Material BottomSheetDialogFragment. Subclasses
 * supply a layout id and initView: onCreateView inflates the layout into rootView and calls
 * initView, then onActivityCreated makes the sheet around rootView hideable, skips its collapsed
 * state and clears its background. When showHeight is set, the show listener from onCreateDialog
 * fixes the sheet at height dp and expands it. mContext, set in onAttach, feeds dp2px, so dp2px
 * works only after attach; several lifecycle callbacks also report to the analytics
 * FragmentTrackHelper.
 */
package im.zego.ktv.chorus.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.ktv.chorus.R;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    protected Context mContext;
    protected Dialog dialog;
    protected View rootView;
    protected BottomSheetBehavior mBehavior;
    /**
     * Read only in the show listener, so this flag and height must be set before the dialog is
     * shown to take effect.
     */
    protected boolean showHeight = false;

    /**
     * Sheet height in dp, converted to pixels through dp2px in setupRatio.
     */
    private int height = 385;

    /**
     * Static entry point used by the show listener; it just runs the fragment's own setupRatio on
     * the given dialog.
     */
    public static void applySheetRatio(BaseBottomSheetDialogFragment fragment, BottomSheetDialog bottomSheetDialog) {
        fragment.setupRatio(bottomSheetDialog);
    }

    /**
     * design_bottom_sheet is the Material container that holds the sheet content. Overriding its
     * layout height fixes the sheet size, and expanding afterwards shows it at that full height
     * rather than a peek. For example, height 385 at density 3.0 gives 385*3+0.5 = 1155.5, cast to
     * 1155 px.
     */
    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = dp2px(height);
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Adds 0.5 before the int cast truncates, so the result is rounded: 10 dp at density 2.75 is
     * 27.5+0.5, giving 28 px. It throws NullPointerException if called before onAttach has set
     * mContext.
     */
    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hands ViewModel factories an empty CreationExtras, so ViewModels that subclasses create
     * through the default factory receive no extras such as the fragment's arguments.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public int getHeight() {
        return height;
    }

    public boolean isShowHeight() {
        return showHeight;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // rootView's parent is the sheet container, so this needs onCreateView to have set
        // rootView. With skipCollapsed, dragging the sheet down hides it rather than leaving it
        // half open.
        mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        mBehavior.setHideable(true);
        mBehavior.setSkipCollapsed(true);
        ((View) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the BaseBottomSheetDialog theme; setStyle must run before onCreateDialog builds
        // the dialog to affect it.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                if (isShowHeight()) {
                    applySheetRatio(BaseBottomSheetDialogFragment.this, bottomSheetDialog);
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches rootView from its parent when it was inflated and still has a parent.
        ViewGroup parent = rootView != null ? (ViewGroup) rootView.getParent() : null;
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * Like onPause, onResume, onViewCreated and setUserVisibleHint, this passes the event to
     * FragmentTrackHelper after the normal fragment handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Layout resource that onCreateView inflates as rootView.
     */
    public abstract int getLayoutResId();

    /**
     * Called from onCreateView right after inflation and before rootView is returned. It may look
     * up views in rootView, but it runs before onViewCreated.
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setShowHeight(boolean showHeight) {
        this.showHeight = showHeight;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
