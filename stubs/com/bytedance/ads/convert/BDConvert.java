// Stand-in for the vendor ad-conversion SDK (not on Maven Central): init only, reports nothing.
package com.bytedance.ads.convert;

import android.content.Context;

public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private boolean initialized;

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        initialized = true;
    }
}
