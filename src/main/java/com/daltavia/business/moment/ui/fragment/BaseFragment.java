/*
 * Abstract base for moment fragments. In onCreate it caches the host activity as context and
 * creates a LayoutInflater from it, and it manages an optional placeholder view for empty data.
 * Subclasses attach the placeholder once with addEmptyDataView and then toggle it with
 * showEmptyDataView. Tapping a shown placeholder calls the subclass's getDataWithRefresh to
 * reload. View model creation gets empty extras.
 */
package com.daltavia.business.moment.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.core.uikit.view.UiKitPlaceholderView;

import app.resources3.AvatarResources;
import com.daltavia.business.moment.R;
//动态基础Fragment
public abstract class BaseFragment extends com.daltavia.core.uikit.containers.BaseFragment {
    /**
     * Created lazily by addEmptyDataView and null until then; showEmptyDataView does nothing while
     * it is null.
     */
    protected UiKitPlaceholderView emptyDataView;
    protected LayoutInflater inflater;
    /**
     * Host activity, assigned in onCreate and null before that, so the placeholder helpers must
     * run after onCreate.
     */
    protected Context context;

    public BaseFragment() {
        super(true);
    }

    public BaseFragment(boolean enabled) {
        super(enabled);
    }

    /**
     * Reload hook that runs when the user taps the shown placeholder.
     */
    abstract public void getDataWithRefresh();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this.getActivity();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras instead of the parent's defaults, so view model factories receive
        // no entries through this path.
        return CreationExtras.Empty.INSTANCE;
    }

    public void showEmptyDataView(boolean isShow, String notice) {
        if (emptyDataView != null) {
            if (isShow) {
                emptyDataView.setVisibility(View.VISIBLE);
                // A null or empty notice gives type 0, which shows the generic empty-data image.
                // Any non-empty notice gives type 1, and no image is set here for it.
                int type = 0;
                if (!TextUtils.isEmpty(notice)) {
                    type = 1;
                    if (!context.getString(R.string.moment_empty_notice_type_one).equals(notice)) {
                        context.getString(R.string.moment_empty_notice_other).equals(notice);
                    }
                }
                emptyDataView.setPlaceholderType(type);
                if (type == 0) {
                    emptyDataView.setPlaceholderResource(AvatarResources.empty_data_placeholder);
                }

                // The listener is replaced on every show; a tap reloads through getDataWithRefresh
                // and then reports the click to the analytics helper.
                emptyDataView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        getDataWithRefresh();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            } else {
                emptyDataView.setVisibility(View.GONE);
            }
        }
    }

    public void addEmptyDataView(ViewGroup pullToRefreshView) {
        addEmptyDataView(pullToRefreshView, Gravity.CENTER, 0);
    }

    /**
     * Builds the placeholder only on the first call; later calls do nothing, even with a different
     * parent or gravity.
     */
    public void addEmptyDataView(ViewGroup pullToRefreshView, int gravity, int topMargin) {
        if (emptyDataView == null) {
            emptyDataView = new UiKitPlaceholderView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Only a top margin is set. A gravity other than CENTER, BOTTOM or TOP adds no
            // position rule, and these rules only take effect in a RelativeLayout parent.
            params.setMargins(0, topMargin, 0, 0);

            switch (gravity) {
                case Gravity.CENTER:
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                case Gravity.BOTTOM:
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case Gravity.TOP:
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
            }

            emptyDataView.setLayoutParams(params);
            // With a null parent the view is still created and stored, and because the field is
            // now set, later calls will not attach it anywhere.
            if (pullToRefreshView != null) {
                pullToRefreshView.addView(emptyDataView);
            }
        }
    }

    public UiKitPlaceholderView getEmptyDataView() {
        return emptyDataView;
    }
}
