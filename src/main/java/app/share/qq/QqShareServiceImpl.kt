/*
 * Shares a link to QQ through the Tencent SDK. shareToQq packs the title, summary, target URL and
 * image URL into a Bundle and passes it, with a listener, to the instance returned by getTencent.
 * The listener only logs completion, error, cancel and warning callbacks.
 */
package app.share.qq

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QqShareServiceImpl(private val context: Context, private val appId: String) : QqShareService {

    private val tag = "QQShareServiceImpl"

    private var tencent: Tencent? = null
    private var listener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            logger.i(tag, "onComplete")
        }

        override fun onError(error: UiError?) {
            logger.i(tag, "onError,$error")
        }

        override fun onCancel() {
            logger.i(tag, "onCancel")
        }

        override fun onWarning(code: Int) {
            logger.i(tag, "onWarning, $code")
        }

    }

    override fun shareToQq(activity: Activity, title: String?, summary: String?, targetUrl: String?, imageUrl: String?) {

        val params = Bundle()
        // These keys are Bundle entries read by Tencent.shareToQQ; req_type is fixed at 1 for
        // every share.
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", summary)
        params.putString("targetUrl", targetUrl)
        params.putString("imageUrl", imageUrl)
        params.putString("appName", "返回")
        // When getTencent returns null, the share is skipped without any listener callback.
        getTencent(context)?.shareToQQ(activity, params, listener)

    }

    private fun getTencent(context: Context): Tencent? {
        return tencent ?: kotlin.run {
            synchronized(this) {
                return tencent ?: kotlin.run {
                    Tencent.createInstance(appId, context.applicationContext, "")
                }
            }
        }
    }
}
