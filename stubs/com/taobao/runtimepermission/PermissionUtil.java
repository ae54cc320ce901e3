// Stand-in for the Taobao runtime-permission SDK (not served by Maven Central): the members the
// app calls. A task asks for its permissions through the app's PermissionModule and then runs the
// granted or the denied task.
package com.taobao.runtimepermission;

import android.content.Context;

import java.util.List;

import app.permission.PermissionModule;
import permission.request.PermissionResultListener;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static PermissionRequestTask buildPermissionTask(Context context, String[] permissions) {
        return new PermissionRequestTask(context, permissions);
    }

    public static final class PermissionRequestTask {
        private final Context context;
        private final String[] permissions;
        private String rationalStr;
        private boolean showRational;
        private String bizName;
        private Runnable onDenied;
        private Runnable onGranted;

        PermissionRequestTask(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public PermissionRequestTask setRationalStr(String rationalStr) {
            this.rationalStr = rationalStr;
            return this;
        }

        public PermissionRequestTask setShowRational(boolean showRational) {
            this.showRational = showRational;
            return this;
        }

        public PermissionRequestTask setBizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public PermissionRequestTask setTaskOnPermissionDenied(Runnable task) {
            this.onDenied = task;
            return this;
        }

        public PermissionRequestTask setTaskOnPermissionGranted(Runnable task) {
            this.onGranted = task;
            return this;
        }

        public void execute() {
            PermissionModule.get().requestPermissionsWithListener(context, permissions, new PermissionResultListener() {
                @Override
                public boolean onDenied(List<String> deniedPerms) {
                    if (onDenied != null) onDenied.run();
                    return true;
                }

                @Override
                public boolean onGranted(List<String> grantedPerms) {
                    if (onGranted != null) onGranted.run();
                    return true;
                }
            });
        }
    }
}
