package com.cydanix.feature.echo.echo_api.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views or factories, and getRoot always returns null.
 */
public final class ViewOnMicRedPacketBottomBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
