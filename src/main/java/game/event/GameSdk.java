/*
 * Ties one event tracker and one uploader into a process-wide singleton that also serves as a
 * coroutine scope. createTracker builds the instance once, and setUserId must then be called,
 * because trackEvent reports failure while the user id is empty. trackEvent asks the tracker for a
 * JSON payload and, if one comes back, launches the upload in this scope. When no payload comes
 * back, it reports false to the callback.
 */
package game.event;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import app.storage.PlayLinkSdk;

public final class GameSdk implements CoroutineScope {

    @SuppressLint("StaticFieldLeak")
    public static volatile GameSdk instance;

    public static final GameSdkFactory factory = new GameSdkFactory();

    /**
     * Combines the IO dispatcher with a supervisor job, so one failed upload does not cancel the
     * others started in this scope.
     */
    public final CoroutineContext coroutineScope;

    public final EventTracker tracker;
    public final EventUploader sessionStore;
    public final String appId;
    public final String gameType;
    public String userId;


    /** The instance, or null until createTracker (getOrCreate) has run. */
    public static GameSdk getInstance() {
        return GameSdkFactory.getInstance();
    }

    public static GameSdk createTracker(Context context, String appId, String gameType) {
        return factory.getOrCreate(context, appId, gameType);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineScope;
    }

    public static final class GameSdkFactory {

        public static GameSdk getInstance() {
            return GameSdk.instance;
        }

        /**
         * appId and gameType take effect only on the first call; later calls return the existing
         * instance and ignore all arguments.
         */
        public final GameSdk getOrCreate(Context context, String appId, String gameType) {
            GameSdk result = GameSdk.instance;
            if (result == null) {
                synchronized (this) {
                    result = GameSdk.instance;
                    if (result == null) {
                        // The singleton keeps the application context, not the context passed in.
                        Context applicationContext = context.getApplicationContext();
                        GameSdk newSdk = new GameSdk(applicationContext, appId, gameType);
                        GameSdk.instance = newSdk;
                        result = newSdk;
                    }
                }
            }
            return result;
        }
    }

    public GameSdk(Context context, String appId, String gameType) {
        this.appId = appId;
        this.gameType = gameType;
        this.userId = "";

        coroutineScope = Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null));

        tracker = EventTracker.factory.getInstance(context);
        sessionStore = EventUploader.Companion.getInstance(context);
    }

    /**
     * Copies the id to the tracker for the event string and to SamplingConfig for the sampling
     * key, keeping all three in step.
     */
    public final void setUserId(String value) {
        userId = value;
        tracker.userId = value;
        EventTracker.SamplingConfig.userId = value;
    }


    public final void setSessionInfo(String region, String language) {
        sessionStore.region = region == null ? "" : region;
        sessionStore.language = language == null ? "" : language;
    }

    /**
     * When bit 4 of i is set the callback is dropped; custom data is always null on this path.
     */
    public static void trackEvent$default(GameSdk sdk, AnalyticsEvent analyticsEvent, Function1<? super Result<Boolean>, Unit> onComplete, int i) {
        if ((i & 4) != 0)
            onComplete = null;
        sdk.trackEvent(analyticsEvent, null, onComplete);
    }

    public final void trackEvent(AnalyticsEvent gameEvent) {
        trackEvent(gameEvent, null, null);
    }

    public final void trackEvent(AnalyticsEvent gameEvent, HashMap<String, String> customData, Function1<? super Result<Boolean>, Unit> onComplete) {
        PlayLinkSdk.Companion.getInstance().getLogger().logDebug("TRACK_EVENT", "event=" + gameEvent.getEndpoint() + " , params=" + gameEvent.getParams());
        String fullUrl = gameEvent.getEndpoint();
        HashMap<String, String> params = gameEvent.getParams();
        // Null means the event was sampled out or its JSON could not be built.
        String logJsonString = tracker.buildPayload(fullUrl, params, customData);

        if (logJsonString == null || logJsonString.length() == 0) {
            if (onComplete == null) {
                return;
            }
            TrackAndUploadCoroutineKt.completeTrack(onComplete, Boolean.FALSE);
        } else {
            // The user id is checked only after the payload is built, so sampling runs even when
            // the id is missing.
            if (userId.length() != 0) {
                TrackAndUploadCoroutineKt.launchTrackAndUpload(this, logJsonString, onComplete);
                return;
            }
            if (onComplete == null) {
                return;
            }
            TrackAndUploadCoroutineKt.failTrack(onComplete, new IllegalStateException("User ID not set. Call setUserId() first."));
        }
    }
}
