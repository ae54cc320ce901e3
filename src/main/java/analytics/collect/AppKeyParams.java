/*
 * Reads the application's app key from its manifest meta-data and adds it to the outgoing JSON as
 * "appkey". Any failure during the package lookup is swallowed, so collect always reports success.
 */
package analytics.collect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

public class AppKeyParams extends BaseParams {

    public Context context;

    public AppKeyParams(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject params) {
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // The check on the constant key always passes. A null meta-data bundle skips the
            // entry, and a missing key yields null from getString.
            if (bundle != null && !TextUtils.isEmpty(appKeyKey)) {
                params.put("appkey", bundle.getString(appKeyKey));
            }
        } catch (Throwable e) {
        }

        return true;
    }

    private static final String appKeyKey = "UMENG_APPKEY";
}
