// Stand-in for the Sensors Analytics SDK's fragment auto-track hooks (the SDK is not on Maven
// Central): instrumented fragments report their lifecycle here; this stand-in keeps the last
// resumed fragment and sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {
    private static volatile Object resumedFragment;

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        resumedFragment = fragment;
    }

    public static void trackFragmentPause(Object fragment) {
        if (resumedFragment == fragment) {
            resumedFragment = null;
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static Object getResumedFragment() {
        return resumedFragment;
    }
}
