/*
 * Responds to any broadcast by posting work to the EventManager. The posted Runnable starts the
 * ServiceLocator instance only if PermissionChecker grants for the receiving context. The check
 * and the start run inside that Runnable, not in onReceive itself.
 */
package cc.ee.cc.cc;

import app.util.PermissionChecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event.EventManager;

import cloud.dradeza.ServiceLocator;

public class ForwardingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        EventManager.InstanceHolder.instance.post(new Runnable() {
            @Override
            public void run() {
                if (!PermissionChecker.isGranted(context)) return;
                ServiceLocator.getInstance().start();
            }
        });
    }
}
