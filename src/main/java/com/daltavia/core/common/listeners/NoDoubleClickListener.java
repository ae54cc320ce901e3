package com.daltavia.core.common.listeners;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common3.ToastUtils;

/**
 * 防重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long MIN_CLICK_DELAY_TIME = 0;
    private long lastClickTime = 0;
    private String toastDesc;

    public NoDoubleClickListener() {
        this(1000L);
    }

    public NoDoubleClickListener(Long minClickDelayTime) {
        if (minClickDelayTime != null) {
            MIN_CLICK_DELAY_TIME = minClickDelayTime;
        }
    }

    public NoDoubleClickListener(Long minClickDelayTime, String toastDesc) {
        this(minClickDelayTime);
        this.toastDesc = toastDesc;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Strict greater-than: with 1000 ms, a second click exactly 1000 ms later is dropped.
        // lastClickTime starts at 0, so the first click passes. A null delay leaves the limit at
        // 0.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            // 如果两次操作间隔大于设定值，则认为有效
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        } else {
            // Dropped clicks show toastDesc only when it is non-empty.
            if (!TextUtils.isEmpty(toastDesc)) {
                ToastUtils.show(toastDesc);
            }
        }
        // Tracked for accepted and dropped clicks alike.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
