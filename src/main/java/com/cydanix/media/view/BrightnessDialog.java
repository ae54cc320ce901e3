package com.cydanix.media.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltavia.core.uikit.R;

/**
 * The brightness a vertical drag on the left half of a video sets, in percent.
 */
public class BrightnessDialog extends Dialog {

    private final TextView percentText;

    public BrightnessDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_brightness);
        percentText = findViewById(R.id.brightness_percent);
    }

    /** Shows the brightness over the video view, and keeps the dialog up while the gesture goes on. */
    public void showBrightnewssDialog(int brightnessPercent, View videoView) {
        percentText.setText(brightnessPercent + "%");
        if (!isShowing()) {
            show();
        }
    }
}
