/*
 * Adds screen density and resolution to the JSON. The density dpi is mapped to a bucket name
 * through nested switches. Then the real pixel size of the default display is read, falling back
 * to the resource display metrics when there is no default display. Density keys are written
 * before the size lookup, so they are present even when that lookup fails.
 */
package analytics.collect;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayParams extends BaseParams {
    public final Context context;

    public DisplayParams(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject params) throws JSONException {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Any dpi not listed below keeps this value, so 160, 213 or 500 all report "mdpi".
        String displayDensity = "mdpi";
        switch (densityDpi) {
            case 120:
                displayDensity = "ldpi";
                break;
            default:
                // A value that misses the outer case falls into this inner switch; for example,
                // 420 lands here and becomes "xxhdpi", while 560 passes on to the innermost
                // switch.
                switch (densityDpi) {
                    case 240:
                        displayDensity = "hdpi";
                        break;
                    case 260:
                    case 280:
                    case 300:
                    case 320:
                        displayDensity = "xhdpi";
                        break;
                    case 340:
                    case 360:
                    case 400:
                    case 420:
                    case 440:
                    case 480:
                        displayDensity = "xxhdpi";
                        break;
                    default:
                        switch (densityDpi) {
                            case 560:
                            case 640:
                                displayDensity = "xxxhdpi";
                                break;
                        }
                        break;
                }
        }
        params.put("density_dpi", densityDpi);
        params.put("display_density", displayDensity);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Both sizes start at 0, so if neither lookup sets them, or the lookup throws, the
        // resolution becomes "0x0".
        int height = 0;
        int width = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        try {
            // Without a default display, the resource metrics are used instead; these can differ
            // from the real full-screen size.
            if (defaultDisplay == null) {
                DisplayMetrics triggerMetrics = this.context.getResources().getDisplayMetrics();
                if (triggerMetrics != null) {
                    width = triggerMetrics.widthPixels;
                    height = triggerMetrics.heightPixels;
                }
            } else {
                defaultDisplay.getRealMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
                height = displayMetrics.heightPixels;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // For a portrait screen 1080 pixels wide and 2340 high, the value put is "2340x1080".
        int[] size = {width, height};
        // Reported as "<height>x<width>"
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(size[1]);
        stringBuilder.append("x");
        stringBuilder.append(size[0]);
        params.put("resolution", stringBuilder.toString());
        return true;
    }
}
