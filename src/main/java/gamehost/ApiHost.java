package gamehost;

import app.api.NativeApi;
import app.api.SimpleApi;

/**
 * Holds the native api that a game host hands to the game runtime. A host's factory gives out
 * that one api instead of creating a new one.
 */
public class ApiHost {
    public NativeApi nativeApi;

    public abstract static class HostApiFactory extends SimpleApi.SimpleApiFactory {
        public ApiHost host;
    }
}
