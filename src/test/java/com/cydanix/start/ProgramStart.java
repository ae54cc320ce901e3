package com.cydanix.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program the way a phone would: Robolectric creates the Application that the manifest
 * names, then this opens the launcher activity that the manifest declares, lets its main looper run
 * for two seconds,
 * and writes a PNG of each screen it shows to target/screens/.
 * Run it with: mvn -B test -Dtest=ProgramStart
 * The phone's native libraries can't load on the test's JVM: Robolectric turns System.loadLibrary into
 * nothing in the packages it instruments (the crash collector's and the log's), and MMKV keeps its
 * stores in memory (ShadowMMKV).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMMKV.class,
        instrumentedPackages = {"app.crash2", "com.core.log.loglib.service.xlog"})
public class ProgramStart {

    @Test
    public void startsTheApplicationAndTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertTrue("the manifest declares a launcher activity", !found.isEmpty());
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        launcher.setClassName(app, name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, launcher).setup();
        // the start's delayed steps (the login guide opens after 500 ms) run in the main looper's time
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        snapshot(root, activity.getClass().getSimpleName());
        // a dialog the start opens over the activity stands in a window of its own
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            snapshot(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private static void snapshot(View root, String name) throws Exception {
        int width = 1080, height = 2340;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
