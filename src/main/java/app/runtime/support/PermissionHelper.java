/*
 * Checks and requests Android runtime permissions. Checks call ContextCompat.checkSelfPermission
 * once per permission. Most requests go through PermissionModule with a listener. The request-code
 * overload of requestPermissions instead uses PermissionUtil when that class can be loaded and
 * ActivityCompat.requestPermissions when it cannot. The listener helpers deliver results
 * differently: the config-returning requestPermissions posts them to the main thread, while the
 * others invoke their callback directly inside the listener.
 */
package app.runtime.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taobao.runtimepermission.PermissionUtil;

import java.util.List;

import app.permission.PermissionModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import permission.request.PermissionRequestConfig;
import permission.request.PermissionResultListener;

/**
 * 权限申请
 */
public class PermissionHelper {

    /** The checker for callers that reach it as PermissionHelper.instance, checker, get() or getInstance(). */
    public static final PermissionRequester instance = new PermissionRequester();
    public static final PermissionRequester checker = instance;

    public static PermissionRequester get() {
        return instance;
    }

    public static PermissionRequester getInstance() {
        return instance;
    }

    /** Whether every permission is granted; a null context has none. */
    public static boolean hasPermissions(@Nullable Context context, String[] permissions) {
        return context != null && arePermissionsGranted(context, permissions);
    }

    /**
     * Asks for the permissions through PermissionModule; the returned config's onGranted or
     * onDenied, set by the caller right after, runs with the result.
     */
    public static PermissionRequestConfig requestPermissions(Context context, String[] permissions) {
        final PermissionRequestConfig config = new PermissionRequestConfig();
        // Results are posted to the main looper, which defers them to a later loop turn. That way
        // callbacks the caller sets on config just after this returns are in place even if the
        // listener fires at once.
        final Handler main = new Handler(Looper.getMainLooper());
        PermissionModule.get().requestPermissionsWithListener(context, permissions, new PermissionResultListener() {
            @Override
            public boolean onDenied(List<String> deniedPerms) {
                // onDenied gets the denied list before onResult is told false; callbacks left null
                // are skipped.
                main.post(() -> {
                    if (config.getOnDenied() != null) config.getOnDenied().invoke(deniedPerms);
                    if (config.getOnResult() != null) config.getOnResult().invoke(false);
                });
                return true;
            }

            @Override
            public boolean onGranted(List<String> grantedPerms) {
                main.post(() -> {
                    // onGranted gets the granted list before onResult is told true.
                    if (config.getOnGranted() != null) config.getOnGranted().invoke(grantedPerms);
                    if (config.getOnResult() != null) config.getOnResult().invoke(true);
                });
                return true;
            }
        });
        return config;
    }

    /** Asks for the microphone; callback gets whether it was granted. */
    public static void requestRecordAudio(Activity activity, boolean showRational, Function1<? super Boolean, Unit> callback) {
        PermissionModule.get().requestPermissionsWithListener(activity, new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionResultListener() {
            @Override
            public boolean onDenied(List<String> deniedPerms) {
                // Runs on whatever thread PermissionModule calls the listener on, with no
                // main-thread post.
                callback.invoke(false);
                return true;
            }

            @Override
            public boolean onGranted(List<String> grantedPerms) {
                callback.invoke(true);
                return true;
            }
        });
    }

    /** Asks for the storage permissions that picking an image needs, then runs onGranted. */
    public static void checkPermission(Context context, Function0<Unit> onGranted) {
        PermissionModule.get().requestPermissionsWithListener(context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionResultListener() {
            @Override
            public boolean onDenied(List<String> deniedPerms) {
                // On denial nothing is invoked, so the caller only hears back when the permissions
                // are granted.
                return true;
            }

            @Override
            public boolean onGranted(List<String> grantedPerms) {
                onGranted.invoke();
                return true;
            }
        });
    }

    /** As checkPermission. */
    public static void request(Context context, Function0<Unit> onGranted) {
        checkPermission(context, onGranted);
    }


    /**
     * 权限是否已经授予
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 一批权限是否已经授予
     */
    public static boolean arePermissionsGranted(Context context, String... permissions) {
        // With an empty array the loop never runs and the result is true.
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionUtilAvailable() {
        // Loading the class by name probes for PermissionUtil; catching Throwable turns both a
        // missing class and a linkage error into false.
        try {
            Class.forName("com.taobao.runtimepermission.PermissionUtil");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * 权限申请请求
     */
    public static void requestPermissions(
            Activity activity, String[] permissions, int reqCode, String rationalMsg, Runnable grantedTask, Runnable deniedTask) {
        if (!isPermissionUtilAvailable()) {
            // On this path the result reaches the activity's onRequestPermissionsResult under
            // reqCode; grantedTask, deniedTask and rationalMsg are not used here.
            ActivityCompat.requestPermissions(activity, permissions, reqCode);
        } else {
            requestWithPermissionUtil(activity, permissions, rationalMsg, grantedTask, deniedTask);
        }
    }


    public static void requestWithPermissionUtil(
            Activity activity, String[] permissions, String rationalMsg, Runnable grantedTask, Runnable deniedTask) {
        // The rationale is always shown; which of the two Runnables runs is left to
        // PermissionUtil's task.
        PermissionUtil.PermissionRequestTask task = PermissionUtil.buildPermissionTask(activity, permissions);
        task.setRationalStr(rationalMsg);
        task.setShowRational(true);
        task.setBizName("tbrpsdk");
        task.setTaskOnPermissionDenied(deniedTask);
        task.setTaskOnPermissionGranted(grantedTask);
        task.execute();
    }
}
