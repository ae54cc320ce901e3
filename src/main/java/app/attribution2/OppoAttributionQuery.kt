/*
 * Reads install attribution from the OPPO market's track provider through its getTrackInfo call
 * and maps the returned JSON into an OppoAttributionBean. The outer JSON gives the status code.
 * Nested JSON strings under key_track_ref and ext, when present, fill the ad and track ids and the
 * download and channel fields. The provider client is released in finally on every path. A missing
 * provider, an empty result or any exception yields null.
 */
package app.attribution2

import android.content.ContentProviderClient
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.init2.MarketSdk
import app.init2.logger
import com.daltavia.core.market.model.OppoAttributionBean
import org.json.JSONObject

object OppoAttributionQuery {

    private val tag = OppoAttributionQuery::class.java.simpleName

    /**
     * 查询OPPO商店归因数据
     * OPPO应用商店通过ContentProvider提供归因信息
     */
    @WorkerThread
    fun queryAttribution(context: Context?): OppoAttributionBean? {
        context ?: run {
            logger.w(tag, "queryAttribution :: context is null")
            return null
        }

        var trackProviderClient: ContentProviderClient? = null
        try {
            // An unstable client lets a crash in the market's process reach this code as an
            // exception, which is caught below, instead of taking this app down with it.
            trackProviderClient = context.contentResolver.acquireUnstableContentProviderClient(
                Uri.parse("content://com.heytap.market.TrackProvider")
            )
            
            if (trackProviderClient == null) {
                logger.w(tag, "queryAttribution :: client is null, oppo market not support")
                return null
            }
            
            val result = trackProviderClient.call("getTrackInfo", null, null)
            // A null Bundle from call makes this null, which skips parsing and ends in the final
            // return null.
            val trackInfoAll = result?.getString("key_track_info")
            
            logger.i(tag, "queryAttribution :: key_track_info = $trackInfoAll")
            
            if (!TextUtils.isEmpty(trackInfoAll)) {
                val outerJSONObject = JSONObject(trackInfoAll)
                // A missing status_code becomes -1, and the bean is still returned.
                val statusCode = outerJSONObject.optInt("status_code", -1)

                val oppoAttributionBean = OppoAttributionBean(statusCode)
                
                // 解析 key_track_ref
                val trackRefAll = outerJSONObject.optString("key_track_ref")
                if (!TextUtils.isEmpty(trackRefAll)) {
                    // key_track_ref carries JSON inside a string, so it is parsed again. Bad JSON
                    // throws and the query returns null.
                    val jsonObject = JSONObject(trackRefAll)
                    oppoAttributionBean.adId = jsonObject.optString("adId")
                    oppoAttributionBean.trackId = jsonObject.optString("trackId")
                }
                
                // 解析 ext
                val extTrackInfo = outerJSONObject.optString("ext")
                if (!TextUtils.isEmpty(extTrackInfo)) {
                    val extJsonObject = JSONObject(extTrackInfo)
                    oppoAttributionBean.downloadStartTime = extJsonObject.optString("download_start_time")
                    oppoAttributionBean.adSmartChannelId = extJsonObject.optString("adSmartChannelId")
                }
                
                MarketSdk.logMessage("OPPO查询到归因数据: statusCode=$statusCode, trackId=${oppoAttributionBean.trackId}, adId=${oppoAttributionBean.adId}, adSmartChannelId=${oppoAttributionBean.adSmartChannelId}", true)
                
                return oppoAttributionBean
            }
        } catch (e: Exception) {
            logger.w(tag, "queryAttribution :: exception = ${e.message}")
        } finally {
            // Release errors are swallowed so they cannot replace the value already being
            // returned.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    trackProviderClient?.release()
                } else {
                    trackProviderClient?.release()
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        
        // Reached when the track info is empty or after an exception.
        return null
    }

}
