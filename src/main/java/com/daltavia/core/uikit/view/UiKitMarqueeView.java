/*
 * Single line and marquee are set after the super constructor has applied the XML attributes, so
 * layout attributes cannot override them.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text that scrolls as a marquee while it is selected.
 */
public class UiKitMarqueeView extends AppCompatTextView {

    public UiKitMarqueeView(@NonNull Context context) {
        this(context, null);
    }

    public UiKitMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes the theme's textViewStyle, so inflating with attrs alone still picks up the
        // default text style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UiKitMarqueeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
