package selvofen

import com.cydanix.dranolor.dranolor_api.pretendcp.bean.PretendCpLoveValueListBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2

/**
 * Every endpoint here is keyed by scene_id. Most take it as a nullable Int, but getFakeCpList
 * requires a non-null Int and uses different annotations from the rest. getFakeCpList is the only
 * call with a typed body, PretendCpLoveValueListBean; the others return ResponseBaseBean<Any?>.
 * Kotlin parameter names do not always match the wire keys. For example, iterateProgress sends its
 * parameter named ope under the key "progress". Renaming a parameter is harmless, but changing the
 * string inside an annotation changes the request sent.
 */
interface TalvoVoApi {
    /**
     * 选择配对
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/select_pairing")
    fun selectPairing(
        @o0O0O0Oo_2("scene_id") sceneId: Int?,
        @o0O0O0Oo_2("mic_num") micNum: Int?
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 获取假cp列表
     */
    @o0O0OOO0_2("/live/v1/family/fake_cp_list")
    fun getFakeCpList(@o0OO00o0_2("scene_id") sceneId: Int): o0OO0O0_2<ResponseBaseBean<PretendCpLoveValueListBean?>>

    /**
     * 获取新的随机配对文案
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/random_change_text")
    fun randomChangeText(@o0O0O0Oo_2("scene_id") sceneId: Int?): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 再次发起假cp
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/fake_cp_again")
    fun fakeCpAgain(@o0O0O0Oo_2("scene_id") sceneId: Int?): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 设置假cp模式
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/fake_cp_mode")
    fun setFakeCpMode(
        @o0O0O0Oo_2("room_id") room_id: Int?,
        @o0O0O0Oo_2("scene_id") scene_id: Int?,
        @o0O0O0Oo_2("ope") ope: Int
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 保存publish图片
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/save_publish_image")
    fun savePublishImage(
        @o0O0O0Oo_2("scene_id") sceneId: Int?,
        @o0O0O0Oo_2("image") image: String
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 公布好感度
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/publish_love")
    fun publishLove(
        @o0O0O0Oo_2("scene_id") scene_id: Int?,
        @o0O0O0Oo_2("lv") lv: Int,
        @o0O0O0Oo_2("pairs") pairs: String
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 查询配对
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/pairs_inquiry")
    fun queryPairs(@o0O0O0Oo_2("scene_id") sceneId: Int?): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 集齐进度
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/iterate_progress")
    fun iterateProgress(
        @o0O0O0Oo_2("scene_id") sceneId: Int?,
        @o0O0O0Oo_2("progress") ope: Int
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 获取场景列表
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/get_scene_list")
    fun getSceneList(
        @o0O0O0Oo_2("scene_id") sceneId: Int?,
        @o0O0O0Oo_2("text_id") textId: String
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 切换到下一个麦位
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/switch_next_mic")
    fun switchNextMic(@o0O0O0Oo_2("scene_id") sceneId: Int?): o0OO0O0_2<ResponseBaseBean<Any?>>


    /**
     * 回复配对
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/pairs_response")
    fun pairsResponse(
        @o0O0O0Oo_2("scene_id") scene_id: Int?,
        @o0O0O0Oo_2("ope") ope: Int
    ): o0OO0O0_2<ResponseBaseBean<Any?>>

    /**
     * 切换到指定麦位
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/family/switch_definite_mic")
    fun switchDefiniteMic(
        @o0O0O0Oo_2("scene_id") sceneId: Int?,
        @o0O0O0Oo_2("mic_num") micNum: Int?
    ): o0OO0O0_2<ResponseBaseBean<Any?>>
}
