/*
 * Gson type token for Boolean, passed when looking up the upload variable.
 */
package cn.com.elradex.feature.mine.avatar

import com.google.gson.reflect.TypeToken

internal class UploadTypeToken : TypeToken<Boolean>() {}
