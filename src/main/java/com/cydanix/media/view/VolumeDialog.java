package com.cydanix.media.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltavia.core.uikit.R;

/**
 * The volume a vertical drag on the right half of a video sets, in percent.
 */
public class VolumeDialog extends Dialog {

    private final TextView percentText;

    public VolumeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_volume);
        percentText = findViewById(R.id.volume_percent);
    }

    /** Shows the volume over the video view, and keeps the dialog up while the gesture goes on. */
    public void showVolumeDialog(int volumePercent, View videoView) {
        percentText.setText(volumePercent + "%");
        if (!isShowing()) {
            show();
        }
    }
}
