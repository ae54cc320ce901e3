/*
 * Adds nothing to FrameLayout. Each of its three constructors passes its arguments straight to the
 * matching super constructor, so it inflates from XML with or without a style attribute.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame container for the views placed in it.
 */
public class RoundedFrameLayout extends FrameLayout {

    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
