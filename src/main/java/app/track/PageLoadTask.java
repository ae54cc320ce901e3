/*
 * Runnable that reports one named page-load measurement, tagged with a scene, to MonitorCenter as
 * a ModuleConfig labelled "page_load".
 */
package app.track;

import app.log.entry.ModuleConfig;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class PageLoadTask implements Runnable {
    public final String key;
    public final long value;
    public final String scene;

    public PageLoadTask(String key, long value, String scene) {
        this.key = key;
        this.value = value;
        this.scene = scene;
    }

    @Override
    public void run() {
        // An Exception from building the JSON or from reporting is swallowed, so a failed
        // measurement is silently dropped; a null key makes org.json's put throw, and that throw
        // ends up here too.
        try {
            JSONObject metric = new JSONObject();
            // Example: key "k" with value 120 gives the metric {"k":120}, and the scene goes into
            // the separate category object.
            metric.put(key, value);
            JSONObject category = new JSONObject();
            category.put("scene", scene);

            ModuleConfig ML = new ModuleConfig("page_load", "page_load", "", false, metric, category, null);

            MonitorCenter.getInstance().report(ML);
        } catch (Exception ignored) {
        }
    }
}
