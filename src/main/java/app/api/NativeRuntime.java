/*
 * Holds per-activity runtime settings and buffers setup made before a player exists: load
 * parameters, native interfaces and a log listener. setParam splits the load path from other
 * options. registerInterface hands interfaces to the player once playerReady is true and queues
 * them otherwise. setLogListener keeps the listener and forwards it when a player is present.
 */
package app.api;

import android.app.Activity;

import java.util.HashMap;

import logging.Logger;

import tech.sud.runtime.launcherInterface.INativePlayer;
import tech.sud.runtime.launcherInterface.ISudNativeLogListener;

public class NativeRuntime {
    public Activity owner;
    public RuntimeConfig config;
    public boolean playerReady;
    public INativePlayer player;
    public HashMap<String, String> loadOptions = null;
    public String loadPath = null;
    public ISudNativeLogListener nativeLogListener = null;
    public static ISudNativeLogListener logListener;
    public HashMap<String, INativePlayer.INativeInterface> runtimeInterfaces = new HashMap<>();

    /**
     * owner must not be null, since its files directory becomes the default cacheDir; the other
     * defaults enable the runtime with a timeout of 30, verbose off, an empty userAgent, sound not
     * muted and network off.
     */
    public NativeRuntime(Activity owner) {
        this.owner = owner;
        this.playerReady = false;
        RuntimeConfig config = this.config = new RuntimeConfig();
        config.enabled = true;
        config.timeout = 30;
        config.verbose = false;
        config.cacheDir = owner.getFilesDir().getAbsolutePath();
        config.userAgent = "";
        config.muted = false;
        config.allowNetwork = false;
    }

    public void setParam(String key, String value) {
        // The key "runtime.LoadPath" is stored apart from the options; any other key goes into a
        // map created on first use, and a repeated key replaces the earlier value.
        if (key.compareTo("runtime.LoadPath") == 0) {
            loadPath = value;
            return;
        }
        if (loadOptions == null)
            loadOptions = new HashMap<>();
        loadOptions.put(key, value);
    }

    public class RuntimeConfig {
        public boolean enabled;
        public int timeout;
        public boolean verbose;
        public String cacheDir;
        public String userAgent;
        public boolean muted;
        public boolean allowNetwork;
    }

    public void registerInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        // Names containing "|" are rejected with a warning and never stored or passed on.
        if (name.contains("|")) {
            Logger.warn("SudNative", "function name (" + name + ") have illegal character");
            return;
        }
        // Before the player is ready, interfaces are kept until they can be handed over.
        if (playerReady) player.setRuntimeInterface(name, nativeInterface);
        else runtimeInterfaces.put(name, nativeInterface);
    }

    public void setLogListener(ISudNativeLogListener logListener) {
        nativeLogListener = logListener;
        if (player != null) player.setNativeLogListener(nativeLogListener);
    }
}
