package app.runtime.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taobao.runtimepermission.PermissionUtil;

/**
 * 权限申请
 */
public class PermissionHelper {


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
        // An empty array yields true. Checking stops at the first permission not granted.
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Probes by name so callers work whether or not PermissionUtil is on the runtime classpath.
     * Any Throwable, including linkage errors, counts as unavailable.
     */
    public static boolean isPermissionUtilAvailable() {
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
        // On this path only reqCode is used. grantedTask, deniedTask and rationalMsg are ignored,
        // and the result comes back through the activity's own callback.
        if (!isPermissionUtilAvailable()) {
            ActivityCompat.requestPermissions(activity, permissions, reqCode);
        } else {
            requestWithPermissionUtil(activity, permissions, rationalMsg, grantedTask, deniedTask);
        }
    }


    /**
     * No request code here. The outcome is delivered only through grantedTask or deniedTask.
     */
    public static void requestWithPermissionUtil(
            Activity activity, String[] permissions, String rationalMsg, Runnable grantedTask, Runnable deniedTask) {
        PermissionUtil.PermissionRequestTask task = PermissionUtil.buildPermissionTask(activity, permissions);
        task.setRationalStr(rationalMsg);
        task.setShowRational(true);
        task.setBizName("tbrpsdk");
        task.setTaskOnPermissionDenied(deniedTask);
        task.setTaskOnPermissionGranted(grantedTask);
        task.execute();
    }
}
