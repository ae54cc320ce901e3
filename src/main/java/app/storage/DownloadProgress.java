/*
 * Mutable snapshot of a download step and its timing, serialised to JSON with snake_case keys.
 */
package app.storage;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProgress {

	public String step;
	public int percent;
	public JSONObject extra;
	public long costTime;
	public long pauseCostTime;

	/**
	 * Writes all five fields under fixed keys; percent and both times are stored as numbers.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("step", step);
		object.put("percent", percent);
		object.put("extra", extra);
		object.put("cost_time", costTime);
		object.put("pause_cost_time", pauseCostTime);
		return object;
	}
}
