package app.store;

import android.content.Context;

/**
 * createInMemoryStore returns a NoOpResourceStore, so nothing put into it can be read back;
 * createDiskStore builds a DiskResourceStore from the Context.
 */
public class ResourceStoreFactory {

    public static KeyedResourceStore createInMemoryStore() {
        return new NoOpResourceStore();
    }

    public static KeyedResourceStore createDiskStore(Context context) {
        return new DiskResourceStore(context);
    }
}
