package app.api;

import gamehost.ApiHost;

import org.json.JSONObject;

public abstract class SimpleApi extends DefaultApi {
    @Override
    public void run() {
        doRun();
    }

    public abstract void doRun();

    @Override
    public void handle(JSONObject message) {
        doHandle(message);
    }

    public void doHandle(JSONObject message) {

    }

    public static abstract class SimpleApiFactory extends ClassApiFactory {
        public SimpleApiFactory() {
            // No class is given because create is overridden, and the cast there needs every
            // subclass to be an ApiHost.HostApiFactory.
            super(null);
        }

        // Hands out the api instance already held by the host factory instead of creating one.
        @Override
        public NativeApi create(JSONObject params) {
            return ((ApiHost.HostApiFactory) this).host.nativeApi;
        }
    }
}
