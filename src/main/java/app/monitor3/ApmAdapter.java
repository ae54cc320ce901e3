/*
 * Marker implementation whose constructor takes an APM delegate but keeps nothing.
 */
package app.monitor3;

import com.bytedance.apm.internal.ApmDelegate;

import app.callback.Marker;

public class ApmAdapter implements Marker {
    public ApmAdapter(ApmDelegate delegate) {
    }

}
