/*
 * A config helper that needs a non-null target before its base reset, and whose final applyOptions
 * reads the withCredentials and lang keys.
 */
package app.plugin.reset;

import org.json.JSONObject;

import java.util.Objects;

import app.plugin.config.JsonConfigBase;

public class JsonOptionsHelper extends JsonConfigBase {
	@Override
	public void reset() {
		Objects.requireNonNull(target);
		super.reset();
	}

	@Override
	public final void applyOptions(JSONObject objectOptions) {
		// Values are read but not stored
		objectOptions.optBoolean("withCredentials");
		// Reads lang, falling back to en when the key is absent.
		objectOptions.optString("lang", "en");
	}
}
