/*
 * Shows a toast only when AppGlobals reports that testing is enabled, and otherwise does nothing.
 * Both methods pick the long duration for text over 16 characters and the short one otherwise. On
 * API 25 they go through SafeToast instead of calling Toast directly. The text comes either from
 * the caller or from a string resource.
 */
package im.zego.enjoycommon.util;

import android.os.Build;
import android.widget.Toast;

import im.zego.enjoycommon.provider.ApplicationHelper;
import im.zego.enjoycommon.provider.ZegoInitProvider;

import app.common3.AppGlobals;

public class T {

    // messages longer than this are shown with Toast.LENGTH_LONG
    public static void show(String msg){
        if(!AppGlobals.isTestEnabled()) {
            return;
        }
        // Example: a 17-character message gets LENGTH_LONG and a 16-character one gets
        // LENGTH_SHORT. A null message takes the short branch and is passed on as is.
        if(msg!=null&&msg.length()> 16)
        {
            if (Build.VERSION.SDK_INT == 25) {
                SafeToast.show(ApplicationHelper.getApplication(),msg,Toast.LENGTH_LONG);
            } else {
                Toast.makeText(ApplicationHelper.getApplication(),msg,Toast.LENGTH_LONG).show();
            }
        }
        else{
            if (Build.VERSION.SDK_INT == 25) {
                SafeToast.show(ApplicationHelper.getApplication(),msg,Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(ApplicationHelper.getApplication(),msg,Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void show(int resource) {
        if(!AppGlobals.isTestEnabled()) {
            return;
        }
        // The resource is resolved through ZegoInitProvider's application while the toast uses
        // ApplicationHelper's, so both must be available. An unknown resource id makes getString
        // throw Resources.NotFoundException.
        String msg = ZegoInitProvider.getApplication().getString(resource);
        if(msg!=null&&msg.length()>16)
        {
            if (Build.VERSION.SDK_INT == 25){
                SafeToast.show(ApplicationHelper.getApplication(),msg,Toast.LENGTH_LONG);
            }else {
                Toast.makeText(ApplicationHelper.getApplication(),msg,Toast.LENGTH_LONG).show();
            }
        }
        else{
            if (Build.VERSION.SDK_INT == 25){
                SafeToast.show(ApplicationHelper.getApplication(),msg,Toast.LENGTH_SHORT);
            }else {
                Toast.makeText(ApplicationHelper.getApplication(),msg,Toast.LENGTH_SHORT).show();
            }
        }
    }
}
