/*
 * Base for layered string key/value storages linked through parent, used to settle the client
 * udid, device id and open udid. resolve takes a ValueAgent that loads, validates, stores,
 * compares and merges one key's value. When a parent exists, the choice is passed down the chain
 * by merge, and the result is written back to this layer if it differs from what this layer had.
 * The last layer picks among the given value, its stored value and the fallback. setHandler and
 * remove2 both pass through to the parent.
 */
package analytics.event;

import app.log2.ParamChecks;

import android.os.Handler;
import android.text.TextUtils;

public abstract class DataStorage {
    public Handler handler;

    public DataStorage parent;

    // Picks between the given value, the stored value and the fallback, delegating to the parent storage if present
    public final <T> T resolve(T value, T fallback, ValueAgent<T> agent) {
        // The candidate is the given value if valid, otherwise the stored value if that is valid,
        // otherwise the invalid given value.
        if (agent != null) {
            DataStorage dataStorage = this.parent;
            T stored = agent.load();
            boolean valueValid = agent.isValid(value);
            boolean storedValid = agent.isValid(stored);
            T candidate = value;
            if (!valueValid) {
                candidate = value;
                if (storedValid)
                    candidate = stored;
            }
            // merge calls the same getter on the parent, so each layer down the chain resolves the
            // key and keeps its own copy of the result.
            if (dataStorage != null) {
                T merged = agent.merge(candidate, fallback, dataStorage);
                if (!agent.isSame(merged, stored))
                    agent.store(merged);
                return merged;
            }
            // i becomes 1 only when the fallback is used because neither the given nor the stored
            // value is valid.
            int i = 0;
            T result;
            if (valueValid || storedValid) {
                result = candidate;
            } else {
                i = 1;
                result = fallback;
            }
            // Storage is skipped when the stored value was kept, or when neither value was valid
            // and the fallback is invalid too. Example for device id: value null, stored null,
            // fallback "x1" gives i = 1 with a valid result, so "x1" is stored and returned. Value
            // "", stored "abc" returns "abc" without writing.
            if ((i == 0 || !agent.isValid(result)) && (!valueValid || agent.isSame(result, stored)))
                return result;
            agent.store(result);
            return result;
        }
        throw new IllegalArgumentException("agent == null");
    }

    /**
     * The parent gets the handler before this layer, so the whole chain shares one handler.
     */
    public void setHandler(Handler handler) {
        DataStorage dataStorage = this.parent;
        if (dataStorage != null)
            dataStorage.setHandler(handler);
        this.handler = handler;
    }

    /**
     * The base has no storage of its own and only forwards the removal.
     */
    public void remove2(String key) {
        if (this.parent != null)
            this.parent.remove2(key);
    }

    public abstract String getValue(String key);

    public abstract void putValue(String key, String value);

    public String getClientUdid(String value, String fallback) {
        return resolve(value, fallback, new ValueAgent<String>() {
            @Override
            public String load() {
                return DataStorage.this.getValue("clientudid");
            }

            @Override
            public boolean isValid(String id) {
                // Client udid must pass ParamChecks.isValidId, a stricter check than the device
                // id's non-empty test.
                return ParamChecks.isValidId(id);
            }

            @Override
            public void store(String id) {
                DataStorage.this.putValue("clientudid", id);
            }

            @Override
            public String merge(String id, String fallbackId, DataStorage storage) {
                if (storage != null)
                    return storage.getClientUdid(id, fallbackId);
                return id;
            }

            @Override
            public boolean isSame(String first, String second) {
                return ParamChecks.isEqual(first, second);
            }
        });
    }

    public String getDeviceId(String value, String fallback) {
        return resolve(value, fallback, new ValueAgent<String>() {
            @Override
            public String load() {
                return DataStorage.this.getValue("device_id");
            }

            @Override
            public boolean isValid(String id) {
                // XOR with true negates, so any non-empty string counts as a valid device id.
                return TextUtils.isEmpty(id) ^ true;
            }

            @Override
            public void store(String id) {
                DataStorage.this.putValue("device_id", id);
            }

            @Override
            public String merge(String id, String fallbackId, DataStorage storage) {
                if (storage != null)
                    return storage.getDeviceId(id, fallbackId);
                return id;
            }

            @Override
            public boolean isSame(String first, String second) {
                return ParamChecks.isEqual(first, second);
            }
        });
    }

    public String getOpenUdid(String value, String fallback) {
        return resolve(value, fallback, new ValueAgent<String>() {
            @Override
            public String load() {
                return DataStorage.this.getValue("openudid");
            }

            @Override
            public boolean isValid(String id) {
                return ParamChecks.isValidId(id);
            }

            @Override
            public void store(String id) {
                DataStorage.this.putValue("openudid", id);
            }

            @Override
            public String merge(String id, String fallbackId, DataStorage storage) {
                if (storage != null)
                    return storage.getOpenUdid(id, fallbackId);
                return id;
            }

            @Override
            public boolean isSame(String first, String second) {
                return ParamChecks.isEqual(first, second);
            }
        });
    }

    /**
     * One key's operations, letting resolve serve any stored identifier type.
     */
    public interface ValueAgent<L> {
        L load();

        boolean isValid(L value);

        void store(L value);

        L merge(L value, L fallback, DataStorage storage);

        boolean isSame(L first, L second);
    }
}
