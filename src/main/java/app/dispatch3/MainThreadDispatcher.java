/*
 * Relays download-task callbacks from the engine to each task's own listener, choosing the thread
 * per task. MainThreadListener implements the same TaskListener interface it forwards to. Every
 * callback reads task.callbackOnMainThread and then does one of two things: it posts a Runnable
 * that calls the matching method on task.listener through a Handler bound to the main Looper, or
 * it calls that method straight away on the calling thread. The dispatcher owns one such Handler
 * and exposes one MainThreadListener built on it, so all posted callbacks share the main thread's
 * message queue and run in the order they were posted.
 */
package app.dispatch3;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import downloader.TaskListener;
import downloader.DownloadEngine;
import com.telnolio.playlink.download.DownloadJob;
import DownloadInfoPackage.DownloadInfo;

import app.download4.DownloadResult;
import app.download4.DownloadFailure;

public class MainThreadDispatcher {
    /**
     * Bound explicitly to the main Looper, so anything posted here runs on the UI thread no matter
     * which thread constructed the dispatcher.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The listener to hand to the engine; it shares mainHandler, so posted callbacks from every
     * task routed through this dispatcher land in one queue.
     */
    public final TaskListener listener = new MainThreadListener(mainHandler);

    /**
     * Holds no state besides the handler: every routing decision comes from fields of the
     * DownloadJob passed in, so one instance can serve many tasks at once.
     */
    public static class MainThreadListener implements TaskListener{
        public final Handler handler;

        public MainThreadListener(Handler handler){
            this.handler = handler;
        }
        @Override
        public void onStart(DownloadJob task, DownloadInfo info, DownloadFailure failure){
            int taskId = task.id;
            DownloadEngine.getInstance().getClass();
            // On the posted path this method returns before the task's listener runs, and an
            // exception thrown by that listener surfaces on the main thread instead of reaching
            // the caller; the other branch runs the listener synchronously on the calling thread.
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onStart(task,info,failure);
                    }
                });
            }else{
                task.listener.onStart(task,info,failure);
            }
        }
        @Override
        public void onRetry(DownloadJob task, DownloadInfo info){
            int taskId = task.id;
            DownloadEngine.getInstance().getClass();
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onRetry(task,info);
                    }
                });
            }else{
                task.listener.onRetry(task,info);
            }
        }
        @Override
        public void onFinish(DownloadJob task){
            int taskId = task.id;
            DownloadEngine.getInstance().getClass();
            // When posted, onFinish is queued behind every callback already posted to the handler,
            // so the listener sees it after those earlier progress or block callbacks.
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onFinish(task);
                    }
                });
            }else{
                task.listener.onFinish(task);
            }
        }
        @Override
        public void onResponseHeaders(DownloadJob task,int responseCode,Map<String,List<String>> headers){
            int taskId = task.id;
            String responseHeaders = Objects.toString(headers);
            // The same headers map object is handed to the listener, and on the posted path the
            // listener reads it some time after this call returns.
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onResponseHeaders(task,responseCode,headers);
                    }
                });
            }else{
                task.listener.onResponseHeaders(task,responseCode,headers);
            }

        }
        @Override
        public void onError(DownloadJob task, final DownloadResult result, final Exception exception){
            if(result == DownloadResult.ERROR){
                int taskId = task.id;
                String resultMessage = Objects.toString(result);
                String exceptionMessage = Objects.toString(exception);
            }

            DownloadEngine.getInstance().getClass();
            // Forwarding does not depend on the result value; result and exception reach the
            // listener exactly as received.
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onError(task,result,exception);
                    }
                });
            }else{
                task.listener.onError(task,result,exception);
            }
        }
        @Override
        public void onRequestHeaders(DownloadJob task,Map<String,List<String>> headers){
            int taskId = task.id;
            String requestHeaders = Objects.toString(headers);
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onRequestHeaders(task,headers);
                    }
                });
            }else{

                task.listener.onRequestHeaders(task,headers);
            }

        }
        @Override
        public void onDownloadResume(DownloadJob task,int blockIndex,long position){
            int taskId = task.id;
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onDownloadResume(task,blockIndex,position);
                    }
                });
            }else{
                task.listener.onDownloadResume(task,blockIndex,position);
            }
        }
        @Override
        public void onProgress(DownloadJob task,int blockIndex,long bytesRead) {
            // Only tasks with a positive progressCallbackInterval get lastProgressTime updated.
            // The stamp comes from SystemClock.uptimeMillis, which does not advance during deep
            // sleep, and it is written before forwarding, so it records when the engine reported
            // progress, not when the listener ran.
            if(task.progressCallbackInterval > 0){
                long currentTimestamp = SystemClock.uptimeMillis();
                task.lastProgressTime.set(currentTimestamp);
            }
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onProgress(task,blockIndex,bytesRead);
                    }
                });
            }else{
                task.listener.onProgress(task,blockIndex,bytesRead);
            }
        }
        @Override
        public void onBlockComplete(DownloadJob task,int blockIndex,long blockSize){
            int taskId = task.id;
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onBlockComplete(task,blockIndex,blockSize);
                    }
                });
            }else{
                task.listener.onBlockComplete(task,blockIndex,blockSize);
            }
        }
        @Override
        public void onBlockHeaders(DownloadJob task,int blockIndex,Map<String,List<String>> headers){
            int taskId = task.id;
            String blockHeaders = Objects.toString(headers);
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onBlockHeaders(task,blockIndex,headers);
                    }
                });
            }else{
                task.listener.onBlockHeaders(task,blockIndex,headers);
            }
        }
        @Override
        public void onBlockRetry(DownloadJob task,int blockIndex,int retryCount, Map<String,List<String>> headers){
            int taskId = task.id;
            String blockHeaders = Objects.toString(headers);
            // retryCount and headers pass through unchanged; nothing here counts or limits
            // retries.
            if(task.callbackOnMainThread){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.listener.onBlockRetry(task,blockIndex,retryCount,headers);
                    }
                });
            }else{
                task.listener.onBlockRetry(task,blockIndex,retryCount,headers);
            }
        }
    }
}
