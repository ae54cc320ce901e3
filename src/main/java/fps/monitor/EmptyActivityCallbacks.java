/*
 * Abstract TimingObserver base whose activity and fragment lifecycle callbacks all do nothing, so
 * subclasses implement only the timing events they need.
 */
package fps.monitor;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.listener.ActivityLifecycleCallback;
import app.monitor6.TimingObserver;

public abstract class EmptyActivityCallbacks extends TimingObserver implements ActivityLifecycleCallback {
    @Override
    public void onFragmentAttached(Activity activity, Fragment fragment) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }
}
