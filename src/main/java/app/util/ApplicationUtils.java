/*
 * Resolves any Context to its Application, returning it unchanged if it already is one, and null
 * for a null context.
 */
package app.util;

import android.app.Application;
import android.content.Context;

public class ApplicationUtils {

    /**
     * 获取App的Application
     * @param context 任意ctx
     * @return App的Application
     */
    public static Application getApplication(Context context){
        if (context == null) return null;
        Context appContext = context instanceof Application ?
                context : context.getApplicationContext();
        return (Application) appContext;
    }


}
