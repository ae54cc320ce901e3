/*
 * Gson type token whose type property yields InterestBallConfig, for the injection lookup of
 * "config".
 */
package cn.com.bririrel

import com.google.gson.reflect.TypeToken
import com.daltavia.core.common.bean.InterestBallConfig

class InterestBallConfigTypeToken : TypeToken<InterestBallConfig>() {
}
