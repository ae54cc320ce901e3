package com.daltavia.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A decorated title text; drawn as plain text.
 */
public class ArtisticTextViewV2 extends AppCompatTextView {

    public ArtisticTextViewV2(@NonNull Context context) {
        super(context);
    }

    public ArtisticTextViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArtisticTextViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the shadow drawn under the text as its outline. */
    public void setStrokeShadowColor(int color) {
        setShadowLayer(2f, 0f, 1f, color);
    }
}
