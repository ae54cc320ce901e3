/*
 * Describes a personality test outcome: its type, display data, completion flag and match scores.
 * The matched list holds further results of the same shape.
 */
package cn.com.elradex.member.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean
class CharacterTestResult : BaseBean() {
    @JvmField var type: PersonalityType? = null
    @JvmField var icon: String? = null
    @JvmField var view_url: String? = null //分析链接，h5
    @JvmField var finished = 0 //是否完成测试
    @JvmField var rate = 0.0
    @JvmField var name: String? = null
    @JvmField var text: Array<String>? = null

    /**
     * 该字段作为与用户匹配的匹配度
     */
    @JvmField var like_rate = 0.0

    /**
     * 该字段作为用户是否喜欢牵手用户的标识
     */
    @JvmField var like_you = 0
    @JvmField var matched: List<CharacterTestResult>? = null

    enum class PersonalityType(val value: String) {
        @SerializedName("INT")
        INT("出类拔萃的权谋家"), @SerializedName("ENT") ENT("英明果断的指挥官"), @SerializedName("INF") INF("德高望重的大作家"), @SerializedName("ENF") ENF(
            "德艺双馨的主持人"
        ),
        @SerializedName("ISJ")
        ISJ("恪尽职守的公务员"), @SerializedName("ESJ") ESJ("披荆斩棘的大Boss"), @SerializedName("ISP") ISP("独具匠心的手艺人"), @SerializedName("ESP") ESP("闪闪发光的大明星");
    }
}
