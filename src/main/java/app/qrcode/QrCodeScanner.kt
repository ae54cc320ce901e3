/*
 * Builds QR code bitmaps off the main thread and opens a scan screen by route. The caller's
 * ScanCallback is kept in a shared field so that results from the scan screen can reach it. Each
 * startScan call replaces the callback stored before.
 */
package app.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import qrcode.QrCodeGenerator
import app.router.config.Router
import app.scan.ScanCallback
import app.task3.Threads

/**
 * 提供二维码生成, 以及拉起二维码识别页面, 以及让使用者可以监听结果
 */
object QrCodeScanner {
    /**
     * Holds only the latest listener, so a second startScan before results arrive leaves the first
     * listener without events.
     */
    var callback: ScanCallback? = null
        private set

    fun generateQrCode(context: Context?, size: Int, content: String?, _callback: (Bitmap) -> Unit) {
        // Builds the bitmap in the background, then hands it to _callback through
        // Threads.runOnMainDelayed.
        Threads.runInBackground {
            val bitmap = QrCodeGenerator.generate(content, size, Color.BLACK)
            Threads.runOnMainDelayed {
                _callback.invoke(bitmap)
            }
        }
    }

    fun startScan(
        context: Context?,
        title: String?,
        qrcode: String?,
        logo: String?,
        callback: ScanCallback?,
    ) {
        this.callback = callback
        Router.buildRoute("/uikit/qrcode/scan")
            .addParameter("title", title)
            .addParameter("qrcode", qrcode)
            .addParameter("logo", logo)
            .build()
    }
}
