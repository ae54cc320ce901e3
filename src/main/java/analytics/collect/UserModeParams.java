/*
 * Asks ParamsFactory.isNewUserMode and logs the result when debug logging is on. The value is not
 * written to params, and collection always reports success.
 */
package analytics.collect;

import android.annotation.SuppressLint;
import android.content.Context;

import app.log6.AppLog2;

import org.json.JSONObject;

public class UserModeParams extends BaseParams {
    public Context context;

    public UserModeParams(Context context) {
        super(true, false);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean collect(JSONObject params) {
        boolean newUserMode = false;
        try {
            newUserMode = ParamsFactory.isNewUserMode(context);
            if(AppLog2.isDebug)
                AppLog2.log("new user mode = "+newUserMode, null);
        } catch (Throwable e) {
        }
        return true;
    }
}
