// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): JSON to and from
// the state models, through Gson.
package tech.sud.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;

public final class SudJsonUtils {
    private static final Gson GSON = new Gson();

    private SudJsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** A null or empty text gives a model with its defaults. */
    public static <T> T fromJson(String json, Class<T> type) {
        T value = json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
        if (value != null) {
            return value;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
