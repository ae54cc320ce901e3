/*
 * Single hook handed an OkHttp Request.Builder to alter in place.
 */
package app.http.events;

import okhttp3.Request;

public interface RequestConfigurer {

    void configure(Request.Builder request);
}
