/*
 * Declares face verification reporting pass flag, code and reason through a callback.
 */
package app.auth.face

import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

interface FaceAuthService {
  fun verify2(param: AliAuthParam, callback: (Boolean, Int, String?) -> Unit)
}
