package app.launch.task;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.launch.Task;
import app.launch.context.Launcher;

/**
 * Opens the system settings page of this app (its permissions among them) through the launcher.
 */
public class LauncherTask implements Task {

    private final Launcher launcher;

    public LauncherTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", launcher.getContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.startActivity(intent);
    }
}
