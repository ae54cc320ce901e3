/*
 * Mutable settings; ApiClient.initialize requires both to be non-null.
 */
package app.api2

import okhttp3.OkHttpClient

class ApiConfig
{
    var client: OkHttpClient? = null
    var baseUrl:String? = null
}
