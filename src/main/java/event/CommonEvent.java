/*
 * Holds one service-monitor event and builds its JSON payload: getPayload merges a fixed log type,
 * the service name, the status and the optional value, category and metric objects into extra.
 * isEnabled gates the event on having a service name, and getEventName returns the same string
 * used as log_type.
 */
package event;

import android.text.TextUtils;

import apm.core.MonitorData;

import apm.log.Logger;

import app.util5.AppContext;

import org.json.JSONObject;

public final class CommonEvent implements MonitorData
{
    public String serviceName;
    public int status;

    public JSONObject value;
    public JSONObject extra;

    public JSONObject category, metric;

    public CommonEvent(String serviceName, int status, JSONObject value, JSONObject category, JSONObject metric, JSONObject extra)
    {
        this.serviceName = serviceName;
        this.status = status;
        this.value = value;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
    }

    @Override
    public boolean isEnabled()
    {
        // A null or empty serviceName disables the event.
        return !TextUtils.isEmpty(serviceName);
    }

    @Override
    public JSONObject getPayload()
    {
        JSONObject json;

        try
        {
            // Keys are written into extra itself, so they overwrite same-named keys there and
            // change the caller's object.
            json = extra;
            if (json == null)
                json = new JSONObject();

            json.put("log_type", "service_monitor");
            json.put("service", serviceName);
            json.put("status", status);
            if (value != null)
                json.put("value", value);
            if (category != null)
                json.put("category", category);
            if (metric != null)
                json.put("metric", metric);

            return json;
        }
        catch (Exception e)
        {
            // Logging is skipped until AppContext is ready, and either way the caller gets null.
            if(AppContext.isInitialized())
                Logger.warn("APM-CommonEvent", "toJsonObject Error.", e);
            return null;
        }
    }

    @Override
    public String getEventName()
    {
        return "service_monitor";
    }

    @Override
    public String toString()
    {
        return "CommonEvent{" + "serviceName='" + serviceName + '\'' + '}';
    }
}
