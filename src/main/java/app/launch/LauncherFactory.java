/*
 * Builds a Task around a Context-backed Launcher and, once at class load, stores one of two empty
 * LauncherImpl variants chosen by API level.
 */
package app.launch;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.launch.context.ContextLauncher;
import app.launch.task.LauncherTask;

public class LauncherFactory {

    public static LauncherImpl impl;

    // Pick the implementation matching the running API level
    static {
        // Build.VERSION_CODES.M is API 23; devices at 23 or above get NewApiImpl, whose
        // @RequiresApi marks it as not for use below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new NewApiImpl();
        } else {
            impl = new LegacyImpl();
        }
    }

    @NonNull
    public static Task create(@NonNull Context context) {
        return new LauncherTask(new ContextLauncher(context));
    }

    public interface LauncherImpl {

    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static class NewApiImpl implements LauncherImpl {

    }

    public static class LegacyImpl implements LauncherImpl {

    }

}
