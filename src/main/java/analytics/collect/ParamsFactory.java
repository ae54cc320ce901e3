/*
 * Keeps one ParamsFactory per EventConfig and hands out its IdHolder, building a
 * DeviceRegisterParams backed by a new AccountStorage on the first request for that config.
 * Double-checked locking on the class ensures that concurrent first calls for a config create only
 * one instance. The static account is passed only to holders created while it is set.
 */
package analytics.collect;

import app.log6.AppLog2;
import analytics.common.DeviceRegisterParams;
import analytics.common.IdHolder;
import analytics.event.AccountStorage;

import android.accounts.Account;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class ParamsFactory {

    /**
     * Lookups rely on EventConfig's equals and hashCode to find the existing factory.
     */
    public static volatile ConcurrentHashMap<EventConfig, ParamsFactory> instances = new ConcurrentHashMap<>();
    public volatile IdHolder params;
    public AccountStorage contextHolder;
    public static Account account;

    public ParamsFactory() {
    }


    public static IdHolder getParams(Context context, EventConfig config) throws IllegalArgumentException {
        // Fast path without locking for configs that already have a factory.
        ParamsFactory inst = (ParamsFactory) instances.get(config);
        if (inst == null) {
            synchronized (ParamsFactory.class) {
                // Checks again under the lock, because another thread may have created the factory
                // between the first lookup and acquiring the lock.
                inst = (ParamsFactory) instances.get(config);
                if (inst == null) {
                    // A context is needed only when creating a factory; once one exists, a null
                    // context still returns the cached holder.
                    if (context == null) {
                        throw new IllegalArgumentException("context == null");
                    }

                    inst = new ParamsFactory();
                    inst.contextHolder = new AccountStorage(context);
                    if (inst.params == null) {
                        inst.params = new DeviceRegisterParams(context, config, inst.contextHolder);

                        if(account != null)
                            ((DeviceRegisterParams)inst.params).setAccount(account);
                    }
                    instances.put(config, inst);
                }
            }
        }

        return inst.params;
    }

    /**
     * Always returns false after a debug log, so callers never see new-user mode.
     */
    public static boolean isNewUserMode(Context context) {
        AppLog2.debug("DeviceRegisterParameterFactory isNewUserMode false. context=" + context + " isDebugChannel()=false");
        return false;
    }
}
