// Stand-in for the SVGAPlayer fork's global module (the library is served only by JitPack, not Maven Central):
// the members the app calls. It keeps the configuration the app hands it and the application context; the
// stand-in caches no animations (see SVGAParser), so the memory callbacks have nothing to drop.
package com.opensource.svgaplayer;

import android.content.Context;
import com.opensource.svgaplayer.load.download.IFileDownloader;
import com.opensource.svgaplayer.trace.ISvgaTrace;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SVGAModule {
    /** Settings filled by the app's initializer before the player is used. */
    public static final class Config {
        public boolean debug;
        public int memorCacheSize;
        public int bitmapPoolSize;
        public IFileDownloader fileDownloader;
        public boolean trace;
        private boolean enableSound = true;
        private ISvgaTrace traceListener;

        public boolean isEnableSound() {
            return enableSound;
        }

        public void setEnableSound(boolean enableSound) {
            this.enableSound = enableSound;
        }

        public void setTrace(ISvgaTrace traceListener) {
            this.traceListener = traceListener;
        }

        public ISvgaTrace getTraceListener() {
            return traceListener;
        }
    }

    private static final Config config = new Config();
    private static Context appContext;

    private SVGAModule() {
    }

    public static void initialize(Context context, Function1<? super Config, Unit> init) {
        appContext = context == null ? null : context.getApplicationContext();
        if (init != null) init.invoke(config);
    }

    public static Config getConfig() {
        return config;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void onLowMemory() {
    }

    public static void onTrimMemory(int level) {
    }
}
