package app.values;

import java.util.Map;

/**
 * Contract for loading a string-to-string map for a given configuration name.
 */
public interface StringMapSource {
    Map<String, String> loadValues(String configName);
}
