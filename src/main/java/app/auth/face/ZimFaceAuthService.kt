/*
 * Runs face verification through the ZIM facade and maps its response to the callback's pass flag,
 * code and reason. A null response yields false, code 0 and a null reason.
 */
package app.auth.face

import android.content.Context
import app.common3.AppGlobals
import app.log6.Logger
import app.util7.AppUtils
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

class ZimFaceAuthService(
  private val context: Context,
  private val logger: Logger
) : FaceAuthService {

  private val tag = ZimFaceAuthService::class.java.simpleName

  override fun verify2(param: AliAuthParam, callback: (Boolean, Int, String?) -> Unit) {
    if (AppUtils.isContextAlive(context)) {
      logger.i(tag, "start :: param = $param")
      // The facade uses the global app context; the injected context only gates whether
      // verification starts.
      val zimFacade = ZIMFacadeBuilder.create(AppGlobals.appContext)
      // A response code of 1000 means the face verification passed
      zimFacade.verify(param.token, false, null) { response: ZIMResponse? ->
        callback.invoke(
          response != null && response.code == 1000,
          response?.code ?: 0,
          response?.reason
        )
        true
      }
    } else {
      logger.e(tag, "start :: context is null")
      // The callback still fires once here, reporting failure with code 0.
      callback.invoke(false, 0, "context is null")
    }
  }

}
