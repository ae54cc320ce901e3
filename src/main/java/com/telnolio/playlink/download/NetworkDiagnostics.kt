/*
 * Builds a plain-text network diagnostics report for one URL and mirrors each line to the SDK
 * logger. getReport runs the steps in a fixed order: environment info, DNS lookup, a HEAD request,
 * and then a capped download test only if the HEAD request succeeded. Each step writes through the
 * same logger lambda, which appends to one StringBuilder that becomes the return value. Both HTTP
 * steps share one OkHttp client. The SDK must be initialized before the call, or an
 * IllegalStateException is thrown.
 */
package com.telnolio.playlink.download

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.telnolio.playlink.logger.PlayLinkLogLevel
import java.net.InetAddress
import java.net.ProxySelector
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.AppLog2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.storage.PlayLinkSdk as PlayLinkSDK

/*
 * Client-side network diagnostics for a URL: network environment, DNS, TLS and a partial download test.
 */
object NetworkDiagnostics {

    /**
     * Shared by the HEAD check and the download test: 15 seconds to connect and 30 seconds between
     * reads.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * A URL with no parsable host logs a failure and skips resolution; lookup errors such as an
     * unknown host are logged, not thrown.
     */
    private fun checkDns(url: String, logger: (String) -> Unit) {
        val host = extractHost(url)
        if (host == null) {
            logger("[FAIL] [DNS] Invalid host")
            return
        }
        try {
            val addresses = InetAddress.getAllByName(host)
            logger("[SUCCESS] [DNS] $host -> ${addresses.joinToString { it.hostAddress.orEmpty() }}")
        } catch (e: Exception) {
            logger("[FAIL] [DNS] ${e.message}")
        }
    }

    /**
     * Any HTTP response counts as success, whatever its status code, so a 404 still returns true;
     * only an exception such as a handshake or connect failure returns false.
     */
    private fun checkTls(url: String, logger: (String) -> Unit): Boolean = try {
        val request = Request.Builder().url(url).head().build()
        client.newCall(request).execute().use { response ->
            logger("[SUCCESS] [TLS] HTTP ${response.code}")
        }
        true
    } catch (e: Exception) {
        logger("[FAIL] [TLS] ${e.message}")
        false
    }

    /**
     * Throws on network errors; runDownloadTest turns those into a failed Result.
     */
    private fun testPartialDownload(url: String, logger: (String) -> Unit) {
        val request = Request.Builder().url(url).build()
        client.newCall(request).execute().use { response ->
            measureResponse(response, logger)
        }
    }

    private suspend fun runDownloadTest(url: String, logger: (String) -> Unit): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching { testPartialDownload(url, logger) }
        }

    /**
     * Uses the default locale, so the decimal separator may be a comma.
     */
    private fun formatSpeed(speed: Double): String = "%.1f".format(speed)

    /**
     * Null when the URL does not parse or has no host part.
     */
    private fun extractHost(url: String): String? = try { URI(url).host } catch (_: Exception) { null }

    @SuppressLint("MissingPermission")
    private fun collectNetworkInfo(context: Context, url: String, logger: (String) -> Unit) {
        // Any exception in this block logs one failure line and skips the remaining environment
        // items.
        runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Below API 23 the capabilities stay null, so the type reports Unknown and VPN reports
            // false.
            val active = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cm != null) {
                cm.getNetworkCapabilities(cm.activeNetwork)
            } else null

            // === Network type ===
            val networkType = when {
                active?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "Wi-Fi"
                active?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "Cellular"
                active?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "Ethernet"
                active?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> "VPN"
                else -> "Unknown"
            }
            logger("Network Type: $networkType")

            // === Online & Metered & VPN status ===
            logger("Connected: ${cm?.activeNetworkInfo?.isConnected == true}")
            logger("Metered: ${cm?.isActiveNetworkMetered == true}")

            val isVpn = active?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            logger("VPN: $isVpn")

            // === Wi-Fi details (SSID / signal, requires ACCESS_WIFI_STATE) ===
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            if (wifi != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                @Suppress("DEPRECATION")
                val info = wifi.connectionInfo
                if (info != null) {
                    logger("Wi-Fi SSID: ${info.ssid}")
                    logger("Wi-Fi RSSI: ${info.rssi} dBm")
                    // The level runs from 0 to 4 across five buckets, so full signal prints as
                    // 4/5.
                    logger("Wi-Fi Signal Level: ${WifiManager.calculateSignalLevel(info.rssi, 5)}/5")
                }
            }

            // === Cellular details (requires READ_PHONE_STATE) ===
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            ) {
                // Only these radio types get a generation label; any other, such as UMTS, prints
                // Other.
                val cellularType = when (tm.networkType) {
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"

                    TelephonyManager.NETWORK_TYPE_EDGE -> "2G"

                    else -> "Other"
                }
                logger("Cellular Type: $cellularType")
            }

            // === Proxy ===
            val proxySelector = java.net.ProxySelector.getDefault()
            // A URL that URI cannot parse throws here and is caught by the enclosing runCatching.
            val proxies = proxySelector?.select(URI(url))
            val proxyInfo = proxies?.joinToString() ?: "None"
            logger("Proxy: $proxyInfo")
        }.onFailure {
            logger("[FAIL] collectNetworkEnvInfo: ${it.message}")
        }
    }

    /**
     * Returns null when there is no body, which measureResponse turns into an Empty body failure.
     * Otherwise it returns Unit after reading roughly the first 512,000 bytes.
     */
    private fun measureDownload(response: okhttp3.Response, logger: (String) -> Unit): Unit? {
        val body = response.body ?: return null
        val inputStream = body.byteStream() ?: return null

        inputStream.use { stream ->
            val buffer = ByteArray(8192)
            var totalRead = 0
            val start = System.currentTimeMillis()

            while (true) {
                val read = stream.read(buffer)
                // The cap is checked before the new read is added, so the total can pass 512,000
                // by up to one buffer. Example: 62 full reads give 507,904, the 63rd gives
                // 516,096, and the 64th read is discarded.
                if (read == -1 || totalRead >= 512_000) break
                totalRead += read
            }

            val elapsed = System.currentTimeMillis() - start
            // Bytes per second divided by 1024. Example: 516,096 bytes in 2,000 ms gives 258,048
            // B/s, which is 252.0 KB/s. Timing starts after the headers arrive, and an elapsed
            // time of 0 ms reports 0.0.
            val speedKBps = if (elapsed > 0) (totalRead / (elapsed / 1000.0)) / 1024 else 0.0

            logger("[SUCCESS] [Download] $totalRead bytes read (~${formatSpeed(speedKBps)} KB/s)")
        }

        return Unit
    }

    private fun measureResponse(response: okhttp3.Response, logger: (String) -> Unit) {
        measureDownload(response, logger) ?: logger("[FAIL] [Download] Empty body")
    }

    /**
     * Each logger call also looks up the SDK instance, so an uninitialized SDK fails on the first
     * line as well as at the start and end checks.
     */
    suspend fun getReport(url: String): String = withContext(Dispatchers.IO) {
        val output = StringBuilder()
        val logger: (String) -> Unit = {
            output.appendLine(it)
            val sdk = PlayLinkSDK.instance
                ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first.")
            sdk.logger.logInfo("NetworkDiagnostics", it)
        }

        // 开始日志
        val startLogger = (PlayLinkSDK.instance
            ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first.")).logger
        // The start and end markers go to AppLog2 unconditionally and to Logcat only when the
        // level allows INFO. They never enter the returned text.
        AppLog2.enqueue(AppLog2.LogLevel.INFO, "PlayLinkSDK", "=== Network Diagnostics Start ===")
        if (startLogger.logLevel.level <= PlayLinkLogLevel.INFO.level) {
            Log.i("PlayLinkSDK", "=== Network Diagnostics Start ===")
        }
        val ctx = (PlayLinkSDK.instance
            ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first.")).context

        // 采集网络信息
        collectNetworkInfo(ctx, url, logger)

        // DNS 测试
        withContext(Dispatchers.IO) {
            checkDns(url, logger)
        }

        // TLS 检测（阻塞）
        val tlsSuccess = withContext(Dispatchers.IO) {
            checkTls(url, logger)
        }
        // The download is attempted only after the HEAD request got a response; any exception it
        // throws becomes one Download failure line.
        if (tlsSuccess) {
            // 下载测试（必须等 TLS 成功完成）
            runDownloadTest(url, logger).onFailure {
                logger("[FAIL] [Download] ${it.message}")
            }
        }

        val endLogger = (PlayLinkSDK.instance
            ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first.")).logger
        AppLog2.enqueue(AppLog2.LogLevel.INFO, "PlayLinkSDK", "=== Network Diagnostics End ===")
        if (endLogger.logLevel.level <= PlayLinkLogLevel.INFO.level) {
            Log.i("PlayLinkSDK", "=== Network Diagnostics End ===")
        }
        // Holds only the lines passed to logger, one per line, in step order.
        output.toString()
    }
}
