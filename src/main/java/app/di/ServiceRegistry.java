/*
 * Lazy, process-wide lookup keyed by class. getInstance returns a cached instance or, on the first
 * request, builds one from a registered factory, caches it and runs a one-shot callback on it.
 */
package app.di;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务注册中心
 */
public class ServiceRegistry {

    public final static ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<Class, Factory<?>> factories = new ConcurrentHashMap<>();
    public final static ConcurrentHashMap<Class, Callback> callbacks = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clazz) {
        T instance = (T) instances.get(clazz);
        // Creation is serialised on the class-wide lock so concurrent first calls build only one
        // instance.
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                // another thread may have created it while we waited for the lock
                instance = (T) instances.get(clazz);
                if (instance != null) {
                    return instance;
                }
                final Factory<T> factory = (Factory<T>) factories.get(clazz);
                if (factory == null) {
                    return instance;
                }
                instance = factory.create();
                // The factory is dropped even if it returned null, so later calls for that class
                // return null.
                factories.remove(clazz);

                if (instance == null) {
                    return instance;
                }
                instances.put(clazz, instance);

                final Callback<T> callback = (Callback<T>) callbacks.get(clazz);
                if (callback != null) {
                    // The callback runs under the lock after the instance is stored, so a nested
                    // getInstance for the same class from inside it returns that instance.
                    callback.accept(instance);
                    callbacks.remove(clazz);
                }
            }
        }

        return instance;
    }
}
