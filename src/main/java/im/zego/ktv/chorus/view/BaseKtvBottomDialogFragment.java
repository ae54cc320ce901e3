/*
 * Base class for plain dialog fragments shown as a panel at the bottom of the screen. Subclasses
 * give the layout and initView, which onCreateView calls once rootView is inflated. onStart then
 * shapes the dialog window into a full-width strip 500 dp tall at the bottom, with no dimming and
 * a transparent background. mContext, stored in onAttach, feeds dp2px, and the lifecycle callbacks
 * also report to FragmentTrackHelper for analytics.
 */
package im.zego.ktv.chorus.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseKtvBottomDialogFragment extends DialogFragment {
    protected Context mContext;
    protected View rootView;

    /**
     * Adds 0.5 before the int cast so the pixel count is rounded; it is valid only after onAttach
     * has set mContext.
     */
    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * An empty CreationExtras means ViewModel factories used by subclasses receive no default
     * extras.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * Forwards the event to FragmentTrackHelper, as onPause, onResume, onViewCreated and
     * setUserVisibleHint also do.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public abstract int getLayoutResId();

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
    public void onStart() {
        // getDialog() is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped.
        Dialog aDialog = getDialog();
        if (aDialog != null) {
            Window aWindow = aDialog.getWindow();
            if (aWindow != null) {
                // These attributes change before super.onStart(), which shows the dialog, so the
                // window is added with them already in place.
                aWindow.getAttributes().gravity = Gravity.BOTTOM;
                // A dimAmount of 0 leaves the screen behind undimmed, and the transparent
                // ColorDrawable lets the layout's own background show through.
                aWindow.getAttributes().dimAmount = 0.0F;
                aWindow.setBackgroundDrawable(new ColorDrawable(0));
                aWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Fixed height: at density 2.75, 500 dp gives 500*2.75+0.5 = 1375.5, truncated to
                // 1375 px.
                aWindow.getAttributes().height = dp2px(500);
                // Clears the decor view's default padding so the content reaches the edges of the
                // window.
                aWindow.getDecorView().setPadding(0, 0, 0, 0);
                aDialog.setCancelable(true);
                aDialog.setCanceledOnTouchOutside(true);
            }

        }

        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
