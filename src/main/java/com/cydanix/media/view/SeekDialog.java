package com.cydanix.media.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltavia.core.uikit.R;

/**
 * The position a horizontal drag over a video seeks to, as position/duration.
 */
public class SeekDialog extends Dialog {

    private final TextView timeText;

    public SeekDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_seek);
        timeText = findViewById(R.id.seek_time);
    }

    /** Shows the position over the video view, and keeps the dialog up while the gesture goes on. */
    public void showSeekDialog(String content, View videoView) {
        timeText.setText(content);
        if (!isShowing()) {
            show();
        }
    }
}
