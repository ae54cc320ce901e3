/*
 * Builds APM events for gift and skill effects and hands each one to ApmSdk storage. Some events
 * go through track with a builder of string fields, others through report with a prepared map.
 * Download checks, MD5 checks, resolution checks and resource outcomes use fixed event paths,
 * while effect and action events take their path from the caller. The other reportGiftEffect
 * overloads and reportEffectError rename their arguments and forward to the ten-parameter
 * reportGiftEffect, which is the only method here that turns a GiftSend into fields. No state is
 * kept between calls.
 */
package gift.apm

import app.apm.ApmSdk
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
object GiftApmReporter {
    /**
     * 礼物下载检查结果
     */
    fun reportDownloadCheck(id:Int?,url:String?,success:Boolean,error:String?)
    {
        ApmSdk.getStorage().track("/gift/download/check_download"){
            // Nullable values are interpolated, so a null id or url is sent as the text "null"
            // rather than left out. Only error falls back to an empty string.
            put("giftId","$id")
            put("success","$success")
            put("url","$url")
            put("error",error ?: "")
        }
    }

    /**
     * 上报分辨率状态：h264、h265 是否支持该视频尺寸，以及是否为低分辨率设备
     */
    fun reportLowResolution(videoSizeSupportH264:Boolean,videoSizeSupportH265:Boolean,isLowResolutionDevice:Boolean)
    {
        ApmSdk.getStorage().track("/gift/mp4/check_low_resolution_device"){
            // Each flag is sent as the text "true" or "false", never as a boolean.
            put("isVideoSizeSupportH264","$videoSizeSupportH264")
            put("isVideoSizeSupportH265","$videoSizeSupportH265")
            put("isLowResolutionDevice","$isLowResolutionDevice")
        }
    }
    /**
     * 礼物资源 MD5 校验结果
     */
    fun reportMd5Check(giftId:String?,url:String?,success:Boolean,error:String?)
    {
        ApmSdk.getStorage().track("/gift/download/check_md5"){
            put("giftId","$giftId")
            put("success","$success")
            put("url","$url")
            put("error",error?:"")
        }
    }

    /**
     * 特效下载失败上报
     */
    fun reportResError(giftId:String?, url:String?, errorMsg:String?) {
        ApmSdk.getStorage().track("/gift/download/gift_res/error") {
            put("gift_id","$giftId")
            put("url", "$url")
            // status is always sent empty. The message carries the failure text behind a fixed
            // prefix, so a null errorMsg becomes "download error msg=null".
            put("status", "")
            put("msg","download error msg=$errorMsg")
        }
    }

    /**
     * 礼物特效事件：上报礼物播放下载等事件
     */
    fun reportGiftEffect(apmEvent:String,page:String? = null,giftSend:GiftSend? = null,lastGiftSend:GiftSend? = null,queueCount:String? = null,error:String? = null,tag:String? = null,msg:String? = null,detail:String? = null,giftEffectTag:String? = null) {
        val params = HashMap<String,String>()
        // The event may be rewritten below. For a skill effect, every "gift" in the path is
        // replaced, so "/gift/effect/play" is reported as "/skill/effect/play".
        var event = apmEvent
        giftSend?.let {
            if(it.isSkillEffect){
                event = "$apmEvent".replace("gift", "skill")
                // A missing skillInfo or nested object still adds the key, with the value "null".
                params["skillId"] = "${it.skillInfo?.skill_id}"
                params["skillName"] = "${it.skillInfo?.skill_name}"
                params["hitTimes"] = "${it.skillInfo?.hit_times}"
                params["member"] = "${it.skillInfo?.member?.id}"
                params["target"] = "${it.skillInfo?.target?.id}"
                params["effectId"] = "${it.skillInfo?.buff_data?.effect_id}"
                params["effectDeadline"] = "${it.skillInfo?.buff_data?.deadline_timestamp}"
                params["effectReleaseAt"] = "${it.skillInfo?.buff_data?.release_timestamp}"
            }else{
                // operateId is the send's hashCode. lastGiftSend uses the same scheme under
                // last_operateId, so two events about the same GiftSend object can be matched.
                params["operateId"] = "${it.hashCode()}"
                params["effectType"] = "${it.type?.name}"
                params["giftId"] = "${it.gift?.id}"
                params["giftName"] = "${it.gift?.name}"
                params["memberId"] = "${it.member?.id}"
                params["targetId"] = "${it.target?.id}"
                // isFace is "true" only when the gift exists and has a face. A null gift gives
                // "false".
                params["isFace"] = "${it.gift?.face != null}"
                // mp4EffectAbsPath is added only when both the effect and its path are non-null.
                it.effect?.let { effect->
                    effect.mp4EffectAbsPath?.let { path -> params["mp4EffectAbsPath"] = path }
                }
            }
        }
        // Unlike the send fields above, these optional arguments add their key only when non-null.
        page?.let { params["page"] = it }
        lastGiftSend?.let { params["last_operateId"] = "${it.hashCode()}" }
        queueCount?.let { params["queueCount"] = queueCount }
        error?.let { params["error"] = error }
        tag?.let { params["tag"] = tag }
        // msg and detail are the free-text description some callers give; giftEffectTag is their
        // name for tag.
        (msg ?: detail)?.let { params["msg"] = it }
        // This runs after tag is set, so when both are given, giftEffectTag overwrites tag under
        // the same key.
        giftEffectTag?.let { params["tag"] = it }
        // The event reported here is the rewritten skill path when the send is a skill effect.
        ApmSdk.getStorage().report(event,params)
    }

    /**
     * The effect queue's form: the event under path, the time under ts, the send being cancelled
     * as currentGiftSend and the queue length as queueSize. Every argument is passed by name.
     */
    fun reportGiftEffect(giftSend:GiftSend? = null, path:String, ts:String? = null, currentGiftSend:GiftSend? = null, queueSize:String? = null, error:String? = null, eventTag:String? = null) =
        reportGiftEffect(path, ts, giftSend ?: currentGiftSend, queueCount = queueSize, error = error, tag = eventTag)

    /**
     * The effect views' form: the event under errorTag, the page under pageId and the view's log
     * tag as logTag. Every argument is passed by name.
     */
    fun reportGiftEffect(giftSend:GiftSend? = null, errorTag:String, pageId:String? = null, logTag:String? = null, msg:String? = null) =
        reportGiftEffect(errorTag, pageId, giftSend, tag = logTag, msg = msg)

    /** The announcement effect's form: the event under path, the page, the send and the failure detail. */
    fun reportGiftEffect(path:String, page_id:String? = null, data:GiftSend? = null, exception_detail:String? = null, tag:String? = null) =
        reportGiftEffect(path, page_id, data, tag = tag, detail = exception_detail)

    /** An effect failure: the event, the page, the send, the description and the log tag. */
    fun reportEffectError(apmEvent:String, page:String? = null, giftSend:GiftSend? = null, msg:String? = null, tag:String? = null) =
        reportGiftEffect(apmEvent, page, giftSend, tag = tag, msg = msg)

    /**
     * 特效下载成功
     */
    fun reportResSuccess(giftId:String?, url:String?,fileSize: Float?) {
        ApmSdk.getStorage().track("/gift/download/gift_res/success") {
            put("gift_id","$giftId")
            put("url", "$url")
            // A null fileSize is sent as "null". Otherwise the float's default text form is sent,
            // e.g. "1024.0".
            put("file_size","$fileSize")
        }
    }

    /**
     * 礼物动作埋点，只是上报而已
     */
    fun reportEvent(apmEvent:String, gift:Gift?,
                    targetId:String? = null, sceneType:String? = null, boxCategory:String? = null, sceneId:String? = null, panelName:String? = null, recomId:String? = null, panelType:String? = null, errorMsg:String? = null, errorCode:String? = null,
                    block: (HashMap<String,String>.()->Unit)? = null) {
        val params = HashMap<String,String>()
        gift?.let {
            // Like operateId for sends, this is the Gift object's hashCode. A null name becomes an
            // empty string, while the other null fields become "null".
            params["operateId"] = "${gift.hashCode()}"
            params["giftId"] = "${gift.id}"
            params["giftName"] = "${gift.name?:""}"
            params["giftCount"] = "${gift.count}"
            params["giftPrice"] = "${gift.price}"
            params["giftCategory"] = "${gift.category}"
        }
        targetId?.let { params["targetId"] = it }
        sceneType?.let { params["sceneType"] = it }
        boxCategory?.let { params["boxCategory"] = it }
        // The key is spelled sceneID, unlike the parameter name, so consumers must look for that
        // spelling.
        sceneId?.let { params["sceneID"] = it }
        panelName?.let { params["panelName"] = it }
        recomId?.let { params["recomId"] = it }
        panelType?.let { params["panelType"] = it }
        errorCode?.let { params["errorCode"] = it }
        errorMsg?.let { params["errorMsg"] = it }
        // block runs after every built-in key is set. It can therefore add keys or overwrite any
        // of them, giftId included.
        block?.invoke(params)
        // The map is reported even when gift and every optional argument are null. In that case
        // the event carries only what block added, or nothing.
        ApmSdk.getStorage().report(apmEvent, params)
    }

}
