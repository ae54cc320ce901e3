/*
 * Relays connectivity broadcasts to a public list of LifecycleListener callbacks. onReceive
 * filters for the connectivity change action, and notifyObservers then asks NetworkUtils for the
 * current state. When connected it calls onStop on every listener, and when disconnected it calls
 * onStart.
 */
package com.cydanix.network.net.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cydanix.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

import app.util6.NetworkUtils;
import callbacks.LifecycleListener;

public class NetStateChangeReceiver extends BroadcastReceiver {
  public List<LifecycleListener> listeners = new ArrayList<>();

  public final void notifyObservers() {
    // Status message is built but not used
    new StringBuilder()
        .append("notifyObservers isNet connected = ")
        .append(NetworkUtils.INSTANCE.isNetworkConnected(ApplicationUtils.get()));
    if (NetworkUtils.INSTANCE.isNetworkConnected(ApplicationUtils.get())) {
      // Listeners must not add themselves to or remove themselves from the list inside a callback,
      // because the ArrayList iterator would then throw ConcurrentModificationException.
      for (LifecycleListener lifecycleListener : listeners) {
        lifecycleListener.onStop();
      }
    } else {
      for (LifecycleListener lifecycleListener : listeners) {
        lifecycleListener.onStart();
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The constant sits on the left, so a broadcast with a null action is ignored rather than
    // throwing.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
      notifyObservers();
    }
  }
}
