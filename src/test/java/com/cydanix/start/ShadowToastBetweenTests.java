package com.cydanix.start;

import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support, not the app. The app shows its toasts from a queue on a background thread (ToastUtils), which
 * outlives a test: a toast that an earlier test queued can reach the main looper while Robolectric sets up the
 * next test, before that test has an application, where Robolectric's own toast shadow fails the test. Such a
 * toast is dropped; every other toast is recorded as Robolectric records it. Named in robolectric.properties.
 */
@Implements(Toast.class)
public class ShadowToastBetweenTests extends ShadowToast {

    @Implementation
    @Override
    protected void show() {
        if (RuntimeEnvironment.getApplication() != null) {
            super.show();
        }
    }
}
