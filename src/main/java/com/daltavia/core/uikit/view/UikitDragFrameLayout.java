/*
 * A FrameLayout subclass that adds no behaviour: each constructor passes its arguments straight to
 * the matching FrameLayout constructor, so children are laid out exactly as in a FrameLayout.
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
public class UikitDragFrameLayout extends FrameLayout {

    public UikitDragFrameLayout(@NonNull Context context) {
        super(context);
    }

    public UikitDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UikitDragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
