// Stand-in for the Sensors Focus SDK's options (Maven Central's 5.x lacks members the app calls; its 6.x artifacts hold none of these classes).
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.PopupListener;

public class SFConfigOptions {
    private final String apiBaseUrl;
    private PopupListener popupListener;

    public SFConfigOptions(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public SFConfigOptions setPopupListener(PopupListener listener) {
        this.popupListener = listener;
        return this;
    }

    public PopupListener getPopupListener() {
        return popupListener;
    }
}
