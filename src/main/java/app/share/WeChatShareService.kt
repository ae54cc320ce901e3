/*
 * Shares a web link to WeChat. shareWebPage checks the app context and the URL, builds a webpage
 * message with an optional thumbnail, and sends it through an IWXAPI that is created on first use.
 * Each outcome (bad input, a false send result or success) is reported as a ShareEventBuilder
 * event through the shared service. Both failure paths also log an error and show the same
 * resource toast.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import app.util7.AppUtils
import app.common.util.isNullish
import app.common3.ToastUtils
import app.share.model.ShareEventBuilder
import app.share.type.ShareContentType
import app.share.type.ShareScene
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.share.CoreRouter
import core.share.ShareConstants
import core.share.LOGGER as logger
import core.share.getSharedService

class WeChatShareService : WebShareService {

    private val tag = WeChatShareService::class.java.simpleName

    /**
     * Created on the first getWxApi call and reused after that; creation is guarded by this
     * instance's lock.
     */
    private var wxApi: IWXAPI? = null

    override fun shareWebPage(url: String?, title: String?, description: String?, thumbnailBitmap: Bitmap?, shareScene: ShareScene): Boolean {
        val context = CoreRouter.getAppContext()
        // If any check fails, the share stops before any WeChat object is built, and the event
        // records the error with the WEBPAGE type and the requested scene.
        if (context == null || !AppUtils.isContextAlive(context) || url.isNullish()) {
            getSharedService().handleEvent(ShareEventBuilder().setError("error: share data not valid").setServiceType(serviceType).setShareType(ShareContentType.WEBPAGE).setScene(shareScene))
            logger.e(tag, "shareWebPage :: context or url is null")

            ToastUtils.showResToast(ShareConstants.shared_res)
            return false
        }

        logger.i(tag, "shareWebPage :: url = $url")

        val webPage = WXWebpageObject()
        webPage.webpageUrl = url

        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = description

        if (thumbnailBitmap != null) {
            msg.setThumbImage(thumbnailBitmap)
        }

        val req = SendMessageToWX.Req()
        req.transaction = createTransaction("webpage")
        req.message = msg
        // The scene's integer value, such as 1 for TIMELINE, is what WeChat receives as the
        // target.
        req.scene = shareScene.value

        val result = getWxApi(context).sendReq(req)
        if (!result) {
            getSharedService().handleEvent(ShareEventBuilder().setError("error: wx return false").setServiceType(serviceType).setShareType(ShareContentType.WEBPAGE).setScene(shareScene))
            logger.e(tag, "shareWebPage :: wx return false")

            ToastUtils.showResToast(ShareConstants.shared_res)
        } else {
            // Success is reported through setError with the literal success, as
            // ShareEventBuilder's contract describes.
            getSharedService().handleEvent(ShareEventBuilder().setError("success").setServiceType(serviceType).setShareType(ShareContentType.WEBPAGE).setScene(shareScene))
        }

        return result
    }

    /**
     * Appends the current millisecond time to the type, so "webpage" at 1234 ms gives
     * "webpage1234"; a null type yields only the digits.
     */
    private fun createTransaction(type: String?): String {
        val now = System.currentTimeMillis()
        return if (type == null) now.toString() else type + now
    }

    private fun getWxApi(context: Context): IWXAPI {
        // Returns without locking once the instance exists; the second null check inside
        // synchronized stops two threads from both creating one.
        wxApi?.let { return it }
        synchronized(this) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(context.applicationContext, CoreRouter.getConfig().wxAppId, true)
                logger.i(tag, "getWxApi :: creating new iWxApi instant : packageName = ${context.packageName}, appId = ${CoreRouter.getConfig().wxAppId}, debug = ${CoreRouter.getConfig().debug}")
            }
        }

        val appId = CoreRouter.getConfig().wxAppId
        // Registration runs on every call, after an unregister, and not only when the instance is
        // first created; a failed registration is only logged and the instance is still returned.
        if (!appId.isNullish()) {
            logger.i(tag, "getWxApi :: registering app for id = $appId")
            wxApi?.unregisterApp()
            if (wxApi?.registerApp(appId) == true) {
                logger.i(tag, "getWxApi :: register app success")
            } else {
                logger.w(tag, "getWxApi :: register app failed")
            }
        } else {
            logger.e(tag, "getWxApi :: wx appId is empty")
        }
        return wxApi!!
    }
}
