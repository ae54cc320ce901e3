package com.daltavia.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A decorated title text; drawn as plain text.
 */
public class UikitStrokeTextView extends AppCompatTextView {

    public UikitStrokeTextView(@NonNull Context context) {
        super(context);
    }

    public UikitStrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UikitStrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int strokeColor = 0;
    private int strokeWidth = 0;

    /** The colour of the outline (kept; the text is drawn plain). */
    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /** The width of the outline in pixels (kept; the text is drawn plain). */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }
}
