package app.values;

import java.util.HashMap;
import java.util.Map;

/**
 * Ignores configName and returns a new, empty, mutable HashMap on every call.
 */
public class EmptyStringMapSource implements StringMapSource {
    @Override
    public Map<String, String> loadValues(String configName) {
        return new HashMap<String, String>();
    }
}
