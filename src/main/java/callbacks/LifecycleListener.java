/*
 * Callback contract with paired start and stop notifications for implementers.
 */
package callbacks;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
