/*
 * Holds one upload reply: its status code and parsed JSON body.
 */
package app.report;

import org.json.JSONObject;

public class ReportResponse {
    public int code;
    public JSONObject body;
}
