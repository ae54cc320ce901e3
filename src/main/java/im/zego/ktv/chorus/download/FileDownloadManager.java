package im.zego.ktv.chorus.download;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import im.zego.enjoycommon.event.KTVSongDownloadCompleteEvent;
import im.zego.enjoycommon.log.ZegoAppLog;
import im.zego.enjoycommon.provider.ApplicationHelper;
import im.zego.enjoycommon.util.T;
import im.zego.enjoycommon.util.ThreadHelper;
import im.zego.ktv.chorus.download.delivery.BaseFileDownloadDelivery;
import im.zego.ktv.chorus.download.delivery.DefaultFileDownloadDelivery;
import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager;
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong;
import im.zego.ktv.chorus.rtc.ZGKTVLyricManager;
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadManager;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVGetLyricCallback;
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVRequestMusicCallback;
import im.zego.ktv.chorus.utils.ToastUtil;
import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicDownloadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ktv.order.KtvOrderManager;

import app.event.bus.EventBusProxy;

import app.apm.ApmSdk;

/**
 * Lazily created process-wide singleton; construction wires lifecycle and load-state callbacks, so
 * the first getInstance call should happen after the application is available through
 * ApplicationHelper.
 */
public class FileDownloadManager {
    private final static String TAG = "FileDownloadManager";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    volatile private static FileDownloadManager mInstance = null;
    /**
     * Song metadata from successful shared-resource requests, keyed by song ID; read back only by
     * the cache shortcut in downloadFileForSharedWithCallback.
     */
    private ConcurrentHashMap<String, ZGKTVCopyrightedSong> downloadedSongMap = new ConcurrentHashMap<>();
    /**
     * Owns the per-song listener lists; every notification and registration goes through it.
     */
    private BaseFileDownloadDelivery downloadDelivery;

    /**
     * Listeners grouped by the Context that registered them, so all of them can be removed
     * together when that Activity is destroyed.
     */
    private ConcurrentHashMap<Context, ArrayList<FileDownloadStateListener>> contextMap = new ConcurrentHashMap<>();

    /**
     * Song IDs with a download in flight; key and value are the same ID, and the map is used only
     * as a concurrent set. Entries are removed only by listenerCompleted, listenerError or
     * clearData.
     */
    private ConcurrentHashMap<String, String> songKeyMap = new ConcurrentHashMap<>();

    /**
     * Result hook for callers of the callback-based download methods; exactly one of the two
     * methods is called on each path that reaches the callback.
     */
    public interface OnDownLoadCallback {
        void onError(int code, String errorInfo);

        void onSuccess(ZGKTVCopyrightedSong song);
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * threads that both saw null from building two instances.
     */
    public static FileDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (FileDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new FileDownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way in, which keeps the lifecycle and load callbacks
     * registered once per process.
     */
    private FileDownloadManager() {
        downloadDelivery = new DefaultFileDownloadDelivery();
        // With no application available the lifecycle hook is skipped, and Context-registered
        // listeners are then never removed automatically.
        Application application = ApplicationHelper.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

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
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                // Only destruction matters here: it drops every listener that was registered with
                // this Activity as its Context.
                @Override
                public void onActivityDestroyed(Activity activity) {
                    unRegisterDownloadListener(activity);
                }
            });
        }
        // Installed last so that load updates can only arrive once downloadDelivery and the maps
        // are ready.
        onLoadUpdate();
    }

    /**
     * Runs on the UI thread, tells every listener of the song that loading completed, then removes
     * those listeners and the in-flight mark so a later download of the same song can start again.
     */
    private void listenerCompleted(String songId) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Listeners are copied into a local list first, so a listener that unregisters
                // itself during the callback does not change the list being iterated.
                ArrayList<FileDownloadStateListener> fileDownloadStateListeners = new ArrayList<>();
                // Songs not started through songKeyMap produce no callbacks, although their
                // listeners are still removed below.
                if (songKeyMap.containsKey(songId)) {
                    List<FileDownloadStateListener> listeners = downloadDelivery.getFileDownloadListeners(songId);
                    if (listeners != null && !listeners.isEmpty()) {
                        for (FileDownloadStateListener fileDownloadStateListener : listeners) {
                            fileDownloadStateListeners.add(fileDownloadStateListener);
                        }
                    }
                }
                for (FileDownloadStateListener listener : fileDownloadStateListeners) {
                    if (listener != null) {
                        listener.onDownloadState(ZGKTVSongLoadState.LOAD_COMPLETE);
                    }
                }
                ZegoAppLog.d(TAG, songId + "----listenerCompleted---" + songId);
                // Cleanup happens after dispatch, so listeners receive the terminal state before
                // being dropped.
                downloadDelivery.removeFileDownloadListener(songId);
                songKeyMap.remove(songId);
            }
        });
    }

    /**
     * Same sequence as listenerCompleted but reports LOAD_ERROR; it is also the path that clears
     * the in-flight mark after a failed request or load.
     */
    private void listenerError(final String songId) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileDownloadStateListener> fileDownloadStateListeners = new ArrayList<>();
                if (songKeyMap.containsKey(songId)) {
                    List<FileDownloadStateListener> listeners = downloadDelivery.getFileDownloadListeners(songId);
                    if (listeners != null && !listeners.isEmpty()) {
                        for (FileDownloadStateListener fileDownloadStateListener : listeners) {
                            fileDownloadStateListeners.add(fileDownloadStateListener);
                        }
                    }
                }
                for (FileDownloadStateListener listener : fileDownloadStateListeners) {
                    if (listener != null) {
                        listener.onDownloadState(ZGKTVSongLoadState.LOAD_ERROR);
                    }
                }
                ZegoAppLog.d(TAG, songId + "----listenerError---" + songId);
                downloadDelivery.removeFileDownloadListener(songId);
                songKeyMap.remove(songId);
            }
        });

    }

    /**
     * Reports an intermediate progress value without removing anything, so it may run many times
     * before a terminal state arrives.
     */
    private void listenerProgress(final float progress, final String songId) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileDownloadStateListener> fileDownloadStateListeners = new ArrayList<>();
                if (songKeyMap.containsKey(songId)) {
                    List<FileDownloadStateListener> listeners = downloadDelivery.getFileDownloadListeners(songId);
                    if (listeners != null && !listeners.isEmpty()) {
                        for (FileDownloadStateListener fileDownloadStateListener : listeners) {
                            fileDownloadStateListeners.add(fileDownloadStateListener);
                        }
                    }
                }
                for (FileDownloadStateListener listener : fileDownloadStateListeners) {
                    if (listener != null) {
                        listener.onDownloadState(ZGKTVSongLoadState.LOADING);
                        // The state is sent before the numeric progress, so listeners switch to
                        // the loading view before updating it.
                        listener.onDownloadProgress(progress);
                    }
                }
            }
        });
    }

    /**
     * Maps load-manager updates onto the listener dispatchers; states other than the three handled
     * ones are ignored.
     */
    private void onLoadUpdate() {
        ZGKTVSongLoadManager.getInstance().setLoadCallback((songID, songLoadState, progressRate) -> {
            ZegoAppLog.d(TAG, songID + "---songID--" + progressRate + "---progressRate---" + songLoadState.value() + "---songLoadState-");
            switch (songLoadState) {
                case LOADING:
                    listenerProgress(progressRate, songID);
                    break;
                case LOAD_COMPLETE:
                    // On completion the lyric is fetched only if the lyric manager has none cached
                    // for the song; the result callback is empty, so listeners are notified right
                    // away without waiting for the lyric.
                    if (ZGKTVLyricManager.getInstance().getLyric(songID) == null) {
                        ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(songID, new IZGKTVGetLyricCallback() {
                            @Override
                            public void onGetLyricCallback(int errorCode, String songID, ZGKTVLyric lyric) {

                            }
                        });
                    }
                    listenerCompleted(songID);
                    break;
                case LOAD_ERROR:
                    listenerError(songID);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Sends one APM record per download outcome. The boolean is turned into the strings "true" or
     * "false" and the code into decimal text.
     */
    private void traceDownload(String songID, String action, Boolean success, int code, String msg) {
        HashMap<String, String> natureMap = new HashMap<>();
        natureMap.put("action", action);
        natureMap.put("success", success ? "true" : "false");
        natureMap.put("error_code", "" + code);
        // Long messages are cut to their first 100 characters; a 150-character error text is
        // stored as characters 0 to 99.
        natureMap.put("error_msg", msg.length() > 100 ? msg.substring(0, 100) : msg);
        natureMap.put("song_id", songID);
        ApmSdk.getStorage().report("/feature_cydanix/dranolor/ktv", natureMap);
    }

    /**
     * Forgets all in-flight marks without touching listeners, so any song can be started again
     * afterwards.
     */
    public void clearData() {
        songKeyMap.clear();
    }

    /**
     * Requests the song for ordering, loads it, and on success places the order with the song's
     * KRC token and posts a download-complete event. The context parameter is not read.
     */
    public void downloadFileForOrder(Context context, String songId) {
        ZegoAppLog.d(TAG, "downloadFileForOrder::songId=" + songId);
        // A second call for a song already in flight returns at once and starts nothing.
        if (songKeyMap.containsKey(songId)) {
            return;
        }
        songKeyMap.put(songId, songId);
        ZGKTVCopyrightedMusicManager.getInstance().requestResource(songId, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int code, String errorInfo, ZGKTVCopyrightedSong song) {
                ZegoAppLog.d(TAG, "downloadFileForOrder::onRequestMusicCallback,errorCode=" + code);
                if (code == 0) {
                    // The load callback can fire after the request callback has returned; song is
                    // captured from the request result.
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicDownloadCallback() {
                        @Override
                        public void onDownloadCallback(int errorCode) {
                            ZegoAppLog.d(TAG, "downloadFileForOrder::onDownloadCallback,errorCode=" + errorCode);
                            // SDK error codes get a user-facing toast whatever the outcome; a
                            // non-zero load result is then only traced, with the request's
                            // errorInfo as the message.
                            if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                                T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                            }
                            if (errorCode == 0) {
                                if (song != null) {
                                    // The order is placed only after the load succeeds and the
                                    // song object is present, so an order always has a token to
                                    // pass along.
                                    KtvOrderManager.INSTANCE.orderSong(songId, song.getKrcToken());
                                    // announce that the song download has completed
                                    EventBusProxy.post(new KTVSongDownloadCompleteEvent(songId));
                                    traceDownload(songId, "downloadFileForOrder", true, errorCode, "success");
                                } else {
                                    // With a successful load but no song object, the same message
                                    // is shown in a toast and stored as the trace message.
                                    ToastUtil.showNormalToast("找不到歌曲资源");
                                    traceDownload(songId, "downloadFileForOrder", false, errorCode, "找不到歌曲资源");
                                }
                            } else {
                                traceDownload(songId, "downloadFileForOrder", false, errorCode, errorInfo);
                            }
                        }
                    });
                } else {
                    // Both branches call listenerError and trace the failure; only SDK error codes
                    // also show a toast.
                    if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(code)) {
                        T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(code));
                        listenerError(songId);
                        traceDownload(songId, "downloadFile", false, code, errorInfo);
                    } else {
                        traceDownload(songId, "downloadFile", false, code, errorInfo);
                        listenerError(songId);
                    }
                }
            }
        });
    }

    /**
     * Fetches a shared resource for the song and loads it, falling back to a fresh resource
     * request for a fixed set of error codes. Callers learn the outcome only through registered
     * listeners.
     */
    public void downloadFileForShared(String songId) {
        ZegoAppLog.d(TAG, "downloadFileForShared::songId=" + songId);
        if (songKeyMap.containsKey(songId)) {
            return;
        }
        // The in-flight mark is set before the asynchronous request, so overlapping calls for the
        // same song are dropped.
        songKeyMap.put(songId, songId);
        ZGKTVCopyrightedMusicManager.getInstance().getSharedResource(songId, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int errorCode, String errorMessage, ZGKTVCopyrightedSong zegoCopyrightedMusicDao) {
                ZegoAppLog.d(TAG, "downloadFileForShared:: onRequestMusicCallback, errorCode=" + errorCode);
                ZegoAppLog.d(TAG, songId + "----getMusicByToken---" + errorCode);
                if (errorCode == 0) {
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicDownloadCallback() {
                        @Override
                        public void onDownloadCallback(int sdkError) {
                            ZegoAppLog.d(TAG, "downloadFileForShared:: onDownloadCallback, errorCode=" + sdkError);
                            // A successful load does nothing here; the completed state then
                            // depends on the load-manager update handled in onLoadUpdate.
                            if (sdkError == 0) {
                            } else if (sdkError == 1017013 || sdkError == 1017014 || sdkError == 1017015 || sdkError == 1017044
                                    || sdkError == 1017045 || sdkError == 1017034) {
                                // For these codes the song is requested again through
                                // downloadFileWithCallback with no callback; the in-flight mark
                                // stays set during the retry.
                                downloadFileWithCallback(songId, null);
                                T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(sdkError));
                            } else {
                                if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(sdkError)) {
                                    T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(sdkError));
                                    listenerError(songId);
                                } else {
                                    listenerError(songId);
                                }
                            }
                        }
                    });
                } else if (errorCode == 1017051) {
                    // This code ends the attempt with an error, while
                    // downloadFileForSharedWithCallback retries on the same code instead.
                    listenerError(songId);
                } else if (errorCode == 1017013 || errorCode == 1017014 || errorCode == 1017015 || errorCode == 1017044
                        || errorCode == 1017045 || errorCode == 1017034) {
                    // The same retry codes are accepted at the request stage as at the load stage.
                    downloadFileWithCallback(songId, null);
                    T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                } else {
                    if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                        T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                        listenerError(songId);
                    } else {
                        listenerError(songId);
                    }
                }
            }
        });
    }

    /**
     * Callback variant of the shared download; it can answer from cache, fall back to a fresh
     * request, or report an error to cb.
     */
    public void downloadFileForSharedWithCallback(String songId, OnDownLoadCallback cb) {
        ZegoAppLog.d(TAG, "downloadFileForSharedWithCallback::songId=" + songId);
        // The cache shortcut needs both the music manager's cache hit and song metadata stored
        // here by an earlier successful request.
        if (ZGKTVCopyrightedMusicManager.getInstance().queryCache(songId) && downloadedSongMap.containsKey(songId)) {
            if (cb != null) {
                ZGKTVCopyrightedSong song = downloadedSongMap.get(songId);
                ZegoAppLog.d(TAG, "downloadFileForSharedWithCallback::queryCache，song=" + song);
                // With cb present, the song is marked fully loaded (progress 1.0) and registered
                // with the player, including its resource ID mapping, before onSuccess. A cache
                // hit with null cb returns without doing anything.
                ZGKTVSongLoadManager.getInstance().loading(songId, 1.0F);
                ZGKTVPlayerManager.getInstance().putSong(songId, downloadedSongMap.get(songId));
                ZegoAppLog.i("songId", "putSong444 :  : : " + song.getLoadState());

                ZGKTVPlayerManager.getInstance().putResourceIDSong(song.getResourceID(), songId);
                ZGKTVPlayerManager.getInstance().putSong(songId, song);
                cb.onSuccess(song);
                traceDownload(songId, "downloadFileForSharedWithCallback", true, 0, "get from cache success");
            }
            return;
        }
        // Checked after the cache shortcut, so a cached song succeeds even while another download
        // of it is in flight.
        if (songKeyMap.containsKey(songId)) {
            return;
        }
        songKeyMap.put(songId, songId);
        ZGKTVCopyrightedMusicManager.getInstance().getSharedResource(songId, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int errorCode, String errorMessage, ZGKTVCopyrightedSong zegoCopyrightedMusicDao) {
                ZegoAppLog.d(TAG, "downloadFileForSharedWithCallback:: onRequestMusicCallback, errorCode=" + errorCode);
                ZegoAppLog.d(TAG, songId + "----getMusicByToken---" + errorCode);
                if (errorCode == 0) {
                    // Metadata is stored as soon as the request succeeds, before the load
                    // finishes, which lets a later call take the cache shortcut once queryCache
                    // reports the file.
                    downloadedSongMap.put(songId, zegoCopyrightedMusicDao);
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicDownloadCallback() {
                        @Override
                        public void onDownloadCallback(int sdkError) {
                            ZegoAppLog.d(TAG, "downloadFileForSharedWithCallback:: onDownloadCallback, errorCode=" + sdkError);
                            // Success goes straight to cb; the in-flight mark is cleared only by a
                            // later load-manager update.
                            if (sdkError == 0) {
                                if (cb != null) {
                                    cb.onSuccess(zegoCopyrightedMusicDao);
                                }
                                traceDownload(songId, "downloadFileForSharedWithCallback", true, sdkError, "success");
                            } else if (sdkError == 1017013 || sdkError == 1017014 || sdkError == 1017015 || sdkError == 1017044
                                    || sdkError == 1017045 || sdkError == 1017034) {
                                // The retry receives the same cb, so the caller still gets a
                                // single final result from downloadFileWithCallback.
                                downloadFileWithCallback(songId, cb);
                                T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(sdkError));
                                traceDownload(songId, "downloadFileForSharedWithCallback", false, sdkError, errorMessage);
                            } else {
                                if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(sdkError)) {
                                    T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(sdkError));
                                    listenerError(songId);
                                    traceDownload(songId, "downloadFileForSharedWithCallback", false, sdkError, errorMessage);
                                    if (cb != null) {
                                        cb.onError(sdkError, errorMessage);
                                    }
                                } else {
                                    listenerError(songId);
                                    traceDownload(songId, "downloadFileForSharedWithCallback", false, sdkError, errorMessage);
                                    if (cb != null) {
                                        cb.onError(sdkError, errorMessage);
                                    }
                                }
                            }
                        }
                    });
                } else if (errorCode == 1017051) {
                    // Here the request-stage code is handled as a retry through
                    // downloadFileWithCallback, passing cb along.
                    downloadFileWithCallback(songId, cb);
                    traceDownload(songId, "downloadFileForSharedWithCallback", false, errorCode, errorMessage);
                } else if (errorCode == 1017013 || errorCode == 1017014 || errorCode == 1017015 || errorCode == 1017044
                        || errorCode == 1017045 || errorCode == 1017034) {
                    // Retry on the shared retry codes; the trace records the failed shared attempt
                    // while the retry produces its own trace.
                    downloadFileWithCallback(songId, cb);
                    traceDownload(songId, "downloadFileForSharedWithCallback", false, errorCode, errorMessage);
                    T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                } else {
                    if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                        T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                        traceDownload(songId, "downloadFileForSharedWithCallback", false, errorCode, errorMessage);
                        listenerError(songId);
                        if (cb != null) {
                            cb.onError(errorCode, errorMessage);
                        }
                    } else {
                        traceDownload(songId, "downloadFileForSharedWithCallback", false, errorCode, errorMessage);
                        listenerError(songId);
                        if (cb != null) {
                            cb.onError(errorCode, errorMessage);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the song's resource directly and loads it, reporting to cb and tracing the result.
     * It neither checks nor sets songKeyMap, so it also serves as the retry path for the shared
     * downloads.
     */
    public void downloadFileWithCallback(String songId, OnDownLoadCallback cb) {
        ZGKTVCopyrightedMusicManager.getInstance().requestResource(songId, new IZGKTVRequestMusicCallback() {
            @Override
            public void onRequestMusicCallback(int errorCode, String errorInfo, ZGKTVCopyrightedSong song) {
                ZegoAppLog.d(TAG, songId + "----requestAccompaniment---" + errorCode);
                if (errorCode == 0) {
                    ZGKTVPlayerManager.getInstance().load(songId, new IZegoCopyrightedMusicDownloadCallback() {
                        @Override
                        public void onDownloadCallback(int downloadResult) {
                            // Like downloadFileForOrder, an SDK error toast is shown before the
                            // success or failure branch.
                            if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(downloadResult)) {
                                T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(downloadResult));
                            }
                            // A load failure only notifies cb and traces; listenerError runs only
                            // when the request itself fails, below.
                            if (downloadResult == 0) {
                                if (cb != null) {
                                    cb.onSuccess(song);
                                }
                                traceDownload(songId, "downloadFileWithCallback", true, downloadResult, "success");
                            } else {
                                if (cb != null) {
                                    cb.onError(downloadResult, errorInfo);
                                }
                                traceDownload(songId, "downloadFileWithCallback", false, downloadResult, errorInfo);
                            }
                        }
                    });
                } else {
                    // A failed request notifies listeners first, then cb, then traces; only SDK
                    // error codes also get a toast.
                    if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode)) {
                        T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(errorCode));
                        listenerError(songId);
                        if (cb != null) {
                            cb.onError(errorCode, errorInfo);
                        }
                        traceDownload(songId, "downloadFileWithCallback", false, errorCode, errorInfo);
                    } else {
                        listenerError(songId);
                        if (cb != null) {
                            cb.onError(errorCode, errorInfo);
                        }
                        traceDownload(songId, "downloadFileWithCallback", false, errorCode, errorInfo);
                    }
                }
            }
        });
    }

    /**
     * Null or empty IDs count as not downloading; otherwise the answer is whether the ID is marked
     * in flight.
     */
    public boolean isDownloading(String songID) {
        if (TextUtils.isEmpty(songID)) {
            return false;
        } else {
            return songKeyMap.containsKey(songID);
        }
    }

    /**
     * Stores the listener under its Context for automatic removal and always registers it for the
     * song; a null listener is ignored and a null Context skips only the grouping.
     */
    public void registerDownloadListener(Context context, String songId, FileDownloadStateListener downloadStateListener) {
        if (downloadStateListener != null) {
            if (context != null) {
                // The get-then-put pair is not atomic, so two threads registering for a new
                // Context at once could each create a list.
                ArrayList<FileDownloadStateListener> data = contextMap.get(context);
                if (data == null) {
                    data = new ArrayList<>();
                    contextMap.put(context, data);
                }
                data.add(downloadStateListener);
            }
            // The song registration also happens for a null Context, but such a listener must then
            // be removed by hand.
            registerDownloadListener(songId, downloadStateListener);
        }
    }

    /**
     * Drops every listener registered for the song through the delivery object.
     */
    public void unRegisterDownloadListener(String songKey) {
        downloadDelivery.removeFileDownloadListener(songKey);
    }

    /**
     * Removes one listener from the delivery object; contextMap is not changed.
     */
    public void unRegisterDownloadListener(FileDownloadStateListener downloadStateListener) {
        downloadDelivery.removeFileDownloadListener(downloadStateListener);
    }

    /**
     * Removes each listener recorded for the Context, then forgets the Context itself; an unknown
     * Context only results in a removal of a missing key.
     */
    public void unRegisterDownloadListener(Context context) {
        ArrayList<FileDownloadStateListener> data = contextMap.get(context);
        if (data != null) {
            for (FileDownloadStateListener listener : data) {
                unRegisterDownloadListener(listener);
            }
        }
        // Removing the entry also stops contextMap from keeping a destroyed Activity reachable.
        contextMap.remove(context);
    }

    /**
     * Registers a listener for a song without any Context grouping; a null listener is ignored.
     */
    public void registerDownloadListener(String songId, FileDownloadStateListener fileDownloadStateListener) {
        if (fileDownloadStateListener != null) {
            downloadDelivery.addFileDownloadListener(songId, fileDownloadStateListener);
        }
    }
}
