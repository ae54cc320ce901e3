/*
 * Fetches this app's install referrer from an app-store content provider and parses it into a
 * VivoAttributionBean. queryVivoAttribution acquires an unstable client, calls the "read_channel"
 * method with the package name, and reads a JSON string from the returned bundle. Only code 0 with
 * a non-empty "value" goes on to parseReferrer, which splits the URL-decoded install_referrer into
 * task, request, channel and ad ids. Every missing step or exception returns null, and the client
 * is released in finally.
 */
package app.attribution2

import android.content.ContentProviderClient
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.WorkerThread

import app.init2.MarketLogger
import app.init2.MarketSdk

import com.daltavia.core.market.model.VivoAttributionBean

import java.net.URLDecoder

import org.json.JSONObject

internal object VivoAttributionReader {
	private val TAG = javaClass.simpleName

	/**
	 * 解析Vivo归因数据
	 * @return Vivo渠道Referrer参数解析结果
	 */
	fun parseReferrer(value: String): VivoAttributionBean {
		// Fields not found in the referrer keep the bean's defaults; invalid JSON throws out of
		// this method.
		val valueHolder = VivoAttributionBean()
		val valueObject = JSONObject(value)
		// INFO click_time是unix时间戳，秒数
		val clickTime = valueObject.optString("referrer_click_timestamp_seconds")
		valueHolder.referrerClickTimestampSeconds = clickTime
		// optString returns "" when the key is absent, which skips all referrer parsing.
		var referrer = valueObject.optString("install_referrer")
		if(TextUtils.isEmpty(referrer).not()) {
			// Decoding happens before splitting, so an encoded '&' or '=' inside a value also acts
			// as a separator; a decode failure keeps the raw text.
			referrer = try {
				// 自动反转义URL参数
				URLDecoder.decode(referrer, "UTF-8")
			} catch (ignore: Exception) {
				referrer
			}
			referrer.split("&").forEach {
				// 处理类似：task_id=51IFPC4&request_id=17578E3007F74C66B17E19ED8F7F329F&channel_id=362&ad_id=289的情况
				val split = it.indexOf("=")
				if(split > 0) {
					val key = it.substring(0, split)
					val value = it.substring(split + 1)
					when(key) {
						"task_id" -> valueHolder.taskId = value
						"request_id" -> valueHolder.requestId = value
						"channel_id" -> valueHolder.channelId = value
						"ad_id" -> valueHolder.adId = value
					}
				}
			}
		}
		return valueHolder
	}

	/**
	 * 查询 VIVO 归因
	 */
	@WorkerThread
	fun queryVivoAttribution(context: Context?): VivoAttributionBean? {
		if(context == null) {
			MarketLogger.getLogger().w(TAG, "queryAttribution :: context is null")
			return null
		}
		var client: ContentProviderClient? = null
		try {
			val uri = Uri.parse("content://com.bbk.appstore.provider.appstatus")
			// An unstable client means the provider's process dying raises an exception here
			// instead of killing this app.
			client = context.contentResolver.acquireUnstableContentProviderClient(uri)
			if(client == null) {
				MarketLogger.getLogger().w(TAG, "queryAttribution :: client is null, vivo store not support")
				return null
			}
			val extras = Bundle()
			// vivo新规则实现指定包名归因
			extras.putString("package_name", context.packageName)
			// A null bundle gives a null channelValue, which returns null just below.
			val result = client.call("read_channel", null, extras)
			val channelValue = result?.getString("channelValue")
			MarketLogger.getLogger().i(TAG, "queryAttribution :: channelValue = $channelValue")
			if(TextUtils.isEmpty(channelValue)) {
				return null
			}
			val resultObject = JSONObject(channelValue)
			// A missing code defaults to -1 and is treated as a failure.
			val code = resultObject.optInt("code", -1)
			if(code != 0) { // Code为 0, 查询成功
				MarketLogger.getLogger().w(TAG, "queryAttribution :: code = $code, message = ${resultObject.optString("message")}")
				return null
			}
			val referrer = resultObject.optString("value")
			if(TextUtils.isEmpty(referrer)) {
				return null
			}
			// JSON errors from parseReferrer reach the catch below and end in the null return.
			val valueHolder = parseReferrer(referrer)
			MarketSdk.log(
				"vivo查询到归因数据: taskId=${valueHolder.taskId}, requestId=${valueHolder.requestId}, " +
						"channelId=${valueHolder.channelId}, adId=${valueHolder.adId}",
				true
			)
			return valueHolder
		} catch (ex: Exception) {
			MarketLogger.getLogger().w(TAG, "queryAttribution :: exception = ${ex.message}")
		} finally {
			// Runs on every path, including the early returns; errors from release are swallowed.
			try {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					client?.release()
				} else {
					client?.release()
				}
			} catch (ignore: Exception) {
			}
		}
		return null
	}

}
