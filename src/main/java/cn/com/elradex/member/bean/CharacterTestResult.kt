package cn.com.elradex.member.bean

import g.i.b.x.c_2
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
    /**
     * Nested results of the same type; each can carry its own like_rate and like_you.
     */
    @JvmField var matched: List<CharacterTestResult>? = null

    /**
     * Each constant holds a Chinese display title in value. The annotation argument repeats the
     * constant name.
     */
    enum class PersonalityType(val value: String) {
        @c_2("INT")
        INT("出类拔萃的权谋家"), @c_2("ENT") ENT("英明果断的指挥官"), @c_2("INF") INF("德高望重的大作家"), @c_2("ENF") ENF(
            "德艺双馨的主持人"
        ),
        @c_2("ISJ")
        ISJ("恪尽职守的公务员"), @c_2("ESJ") ESJ("披荆斩棘的大Boss"), @c_2("ISP") ISP("独具匠心的手艺人"), @c_2("ESP") ESP("闪闪发光的大明星");
    }
}
