/*
 * Helpers for numbers and JSON. One narrows a long to the int range, and one flattens a
 * JSONObject's top-level entries into an ordered string map.
 */
package app.util10;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
	public static final int toIntClamped(long j) {
		// Out-of-range values stick to the nearest bound, so 3000000000 gives 2147483647 instead
		// of wrapping to a negative number.
		return j > Integer.MAX_VALUE ? Integer.MAX_VALUE : j < -2147483648L ? Integer.MIN_VALUE : (int) j;
	}


	public static final LinkedHashMap<String, String> toMap(JSONObject jSONObject) {
		Intrinsics.checkNotNullParameter(jSONObject, "<this>");
		LinkedHashMap<String, String> linkedHashMap = null;
		try {
			linkedHashMap = new LinkedHashMap<>();
			Iterator<String> keys = jSONObject.keys();
			Intrinsics.checkNotNullExpressionValue(keys, "this.keys()");
			while (keys.hasNext()) {
				String next = keys.next();
				Object opt = jSONObject.opt(next);

				// Every value is turned into text. Nested objects and arrays become their JSON
				// text, and a JSON null becomes "null".
				String value = opt == null ? "null" :
						(opt instanceof JSONObject || opt instanceof JSONArray) ?
								opt.toString() :
								opt.toString();
				Intrinsics.checkNotNullExpressionValue(next, "key");
				linkedHashMap.put(next, value);
			}
		} catch (Exception e) {
			// On any exception the whole result is null, never a partly filled map.
			linkedHashMap = null;
		}
		return linkedHashMap;
	}
}
