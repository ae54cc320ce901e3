package com.cydanix.media;

import com.daltavia.core.uikit.R;

public final class StringIds {
  /**
   * Inlined into callers at compile time, so callers must be recompiled after edits.
   */
  public final static int stringA = 2131886948;

  /** The theme of the video view's volume, brightness and seek dialogs. */
  public final static int dialogTheme = R.style.media_gesture_dialog;
}
