/*
 * Turns per-frame timing events into per-scene frame-drop statistics, doing all bookkeeping in
 * tasks posted to EventManager. Each event's span is converted to a count of frame intervals using
 * ChoreographerMonitor's frameIntervalNanos and bucketed into levels 0 to 59. Every 100 events for
 * a scene, an fps estimate goes to EntryStore through an AccumulateTask. At 1000 events, the
 * scene's statistics are removed and reported to MonitorCenter as an fps_drop record.
 */
package fps.monitor;

import accumulate.AccumulateTask;
import accumulate.EntryStore;
import accumulate.SetInitializer;

import app.attribute.AttributeStore;
import app.event.EventManager;
import app.log.entry.ModuleConfig;
import app.log2.Logger;
import app.perf.JsonCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.syrovel.MonitorCenter;

import org.json.JSONException;
import org.json.JSONObject;

import webview.event.MonitorGlobals;

public class FpsDropMonitor extends EmptyActivityCallbacks {

    /**
     * Highest drop level; larger counts are clamped into it, matching the 60 buckets of
     * dropLevelCounts.
     */
    private final int LEVEL_MAX = 59;
    public ArrayList<SetInitializer> scrollListeners = new ArrayList<>();

    /**
     * Open statistics per scene name; an entry is created on a scene's first event and removed
     * when it reaches 1000 events.
     */
    public HashMap<String, SceneStats> sceneStats = new HashMap<>();

    @Override
    public void onEvent(final String scene, final long start, final long end) {

        EventManager.InstanceHolder.INSTANCE.post(new Runnable() {
            @Override
            public void run() {

                {
                    long dif = end - start;
                    int duration = (int) dif;


                    int toleranceMs = 0;

                    // Spans of zero or less, including end before start, are ignored.
                    if (duration > toleranceMs) {
                        SceneStats stats = sceneStats.get(scene);
                        if (stats == null) {
                            stats = new SceneStats(scene);
                            sceneStats.put(scene, stats);
                        }
                        long frameIntervalNanos = ChoreographerMonitor.INSTANCE.frameIntervalNanos;
                        stats.totalScrollTime += dif;
                        // Frame intervals in the span, truncated: 50 ms gives 50,000,000 /
                        // 16,666,666 = 3, added to totalFrameCost and counted in bucket 3.
                        int droppedFrames = (int) (dif * 1000000L / frameIntervalNanos);
                        droppedFrames = droppedFrames > 0 ? droppedFrames : 0;
                        stats.totalFrameCost += droppedFrames;
                        int dropLevel = (droppedFrames < LEVEL_MAX) ? droppedFrames : LEVEL_MAX;
                        stats.dropLevelCounts[dropLevel]++;
                        // Accumulates the clamped level, so a 2000 ms stall counts as 59.
                        stats.droppedFrames += dropLevel;
                        stats.frameCount++;


                        // every 100 frames, publish the current fps estimate for the scene
                        if (stats.frameCount % 100 == 0) {
                            // Each event counts as one frame plus its intervals: with
                            // totalFrameCost 20, 600000 / 120 = 5000, published as 50.0, so the
                            // integer keeps two decimals.
                            int fps = (int) (6000L * 100 / (100 + stats.totalFrameCost));
                            stats.totalFrameCost = 0;
                            EntryStore entryStore = EntryStore.InstanceHolder.INSTANCE;
                            EventManager.InstanceHolder.INSTANCE.post(new AccumulateTask(entryStore, stats.sceneName, (float) (fps / 100.0)));
                        }


                        // Removed before reporting, so the next event for this scene starts a
                        // fresh SceneStats.
                        if (stats.frameCount >= 1000) {
                            sceneStats.remove(scene);
                            try {


                                JSONObject dropLevelJson = new JSONObject();
                                // Only non-empty buckets are written, keyed by level as a string.
                                for (int i = 0; i <= LEVEL_MAX; i++) {
                                    if (stats.dropLevelCounts[i] > 0) {
                                        dropLevelJson.put(String.valueOf(i), stats.dropLevelCounts[i]);
                                    }
                                }


                                JSONObject extra = JsonCache.getInstance().getCopy("fps_drop");
                                extra.put("scene", stats.sceneName);


                                JSONObject metricExtra = new JSONObject();
                                metricExtra.put("total_scroll_time", stats.totalScrollTime);

                                // Expected frame count for the scroll time at 60 fps: 20000 ms
                                // gives 1199, so the rate is 1 - 1000/1199 ≈ 0.17. A total under
                                // 16.67 ms yields 0 and an infinite rate, which JSONObject rejects
                                // with JSONException, skipping the report.
                                int sumFrameCost = (int) (stats.totalScrollTime / 16.666668F);
                                float dropTimeRate = 1f - (stats.frameCount * 1f / sumFrameCost);
                                metricExtra.put("drop_time_rate", dropTimeRate);



                                ModuleConfig moduleConfig = new ModuleConfig("fps_drop", stats.sceneName, "", false, dropLevelJson, extra, metricExtra);
                                moduleConfig.attributes = AttributeStore.getInstance().toJson();
                                MonitorCenter.getInstance().report(moduleConfig);
                                if (MonitorGlobals.isDebugMode()) {
                                    Logger.join(new String[]{"Receive:fps_drop"});
                                }
                            } catch (JSONException e) {
                            } finally {
                                stats.frameCount = 0;
                                stats.droppedFrames = 0;
                                stats.totalScrollTime = 0;

                            }
                        }
                    }
                }

                for (int i = 0; i < scrollListeners.size(); i++) {
                    SetInitializer initializer = scrollListeners.get(i);
                    long span = end - start;
                    if ((span) < 0) {
                        continue;
                    }
                    synchronized (initializer) {
                        throw null;
                    }
                }
            }
        });
    }

    /**
     * Running totals for one scene between reports; totalScrollTime is in milliseconds and
     * dropLevelCounts is indexed by clamped drop level.
     */
    public class SceneStats {

        public String sceneName;

        public int frameCount = 0;

        public int[] dropLevelCounts = new int[60];
        public long totalScrollTime;
        public long totalFrameCost = 0;
        public int droppedFrames;

        public SceneStats(String sceneName) {
            this.sceneName = sceneName;
        }

        @Override
        public String toString() {
            return "visibleScene=" + sceneName + ", sumFrame=" + frameCount + ", sumDroppedFrames=" + droppedFrames + ", sumFrameCost=" + totalScrollTime + ", dropLevel=" + Arrays.toString(dropLevelCounts);
        }
    }
}
