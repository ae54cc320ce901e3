// Stand-in for the folder picker of the PictureSelector fork the app was built with (not on Maven
// Central): only the members the app calls.
package com.luck.picture.lib.config;

import android.graphics.drawable.Drawable;

/** The look of the folder popup: arrow drawables, list colours and whether it is dark. */
public class PicturePopWindowConfig {
    public final Drawable upArrow;
    public final Drawable downArrow;
    public final int checkedResId;
    public final int backgroundColor;
    public final int titleColor;
    public final int subtitleColor;
    public final int dividerColor;
    public final boolean darkMode;

    public PicturePopWindowConfig(Drawable upArrow, Drawable downArrow, int checkedResId, int backgroundColor,
                                  int titleColor, int subtitleColor, int dividerColor, boolean darkMode) {
        this.upArrow = upArrow;
        this.downArrow = downArrow;
        this.checkedResId = checkedResId;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.dividerColor = dividerColor;
        this.darkMode = darkMode;
    }
}
