package com.daltavia.core.uikit.emoji.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common3.ToastUtils;

/**
 * A click listener that drops a click coming within the minimum delay (1000 ms by default) after
 * the last accepted one, optionally showing a toast for the dropped click.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long MIN_CLICK_DELAY_TIME = 0L;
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
        if (minClickDelayTime != null) {
            MIN_CLICK_DELAY_TIME = minClickDelayTime;
        }
        this.toastDesc = toastDesc;
    }

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater, so a click exactly MIN_CLICK_DELAY_TIME ms after the last accepted one
        // is dropped. Only accepted clicks move lastClickTime, so fast repeated taps cannot
        // stretch the blocked window.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        } else {
            if (!TextUtils.isEmpty(toastDesc))
                ToastUtils.showToast(toastDesc, Toast.LENGTH_SHORT);
        }
        // Reported for both accepted and suppressed clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
