package com.cydanix.start;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a phone Retrofit hands each answer to the main thread (its Android platform); on the test's JVM
 * it takes its plain JVM platform and hands it on OkHttp's thread, where a screen may not touch its
 * views. With "retrofit2" instrumented, this shadow gives the app's calls the phone's main-thread
 * executor.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
