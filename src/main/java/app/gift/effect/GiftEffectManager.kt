/*
 * Turns a GiftSend into something a player can render: it checks or downloads effect files, picks
 * the effect type from the local files that exist, and builds the rose PK score banner bean.
 * checkAndDownload runs first and reports through its callback, guarded by a timeout posted on the
 * main looper. prepareEffect then fills GiftSend.type and GiftSend.effect, sending skill effects
 * to prepareSkillEffect. resolveJsonProperties reads the JSON path that prepareEffect stored, so
 * it only finds something after prepareEffect has run. createRosePkScoreBean calls setBeanDuration
 * and attachRoseEffect on the bean it builds.
 */
package app.gift.effect

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.gift.util.GiftDataUtil
import app.gift.util.GiftImageUtil
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.router.config.Router
import app.res.values.GiftConfig
import com.daltavia.business.gift.R
import app.rx.TimeoutScheduler
import app.spine.dp2px
import app.util7.JsonUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.common.bean.EffectGiftSameBean
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import gift.apm.GiftApmReporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 礼物特效管理器
 * 礼物特效的准备和管理
 */
object GiftEffectManager {

    private val logTag: String = GiftEffectManager::class.java.simpleName
    /**
     * Bound to the main looper, so each timeout Runnable from checkAndDownload runs on the main
     * thread; a finished download removes its Runnable from this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Calls back exactly once with (data, true, null) on success, (data, false, "timeout") on
     * timeout, or (null, false, "download fail") on failure. Skill effects go through
     * TimeoutScheduler, and all other gifts go through GiftDownloadManager.
     */
    @JvmStatic
    fun checkAndDownload(data: GiftSend?, timeout: Long = 10 * 1000, callback: (giftSend: GiftSend?, success: Boolean?, errorMsg: String?) -> Unit) {
        // A zero timeout skips every check and reports success at once, even if no file is
        // present.
        if (timeout == 0L) {
            callback.invoke(data, true, null)
            GiftApmReporter.reportDownloadCheck(
                id = data?.gift?.id,
                url = data?.gift?.special_effects_url,
                success = true,
                error = null
            )
            return
        }

        // Shared by the timeout Runnable and the download callbacks. Once the Runnable sets it, a
        // later download result returns early, so the callback is not invoked a second time.
        var isTimeout = false
        if (data?.isSkillEffect == true) {
            val skillEffectResLoader = TimeoutScheduler.obtainScheduler()
            val itemKey = data.skillInfo?.skill_id.toString()
            val resourcePath = data.skillInfo?.resource
            // The skill resource is keyed by skill_id as a string. A null skillInfo gives the key
            // "null".
            val needDownload = skillEffectResLoader.needDownload(itemKey, resourcePath)
            log(logTag, "checkAndDownload::isSkillEffect::needDownload = $needDownload,id = ${data.skillInfo?.skill_id}")

            if (needDownload) {
                GiftConfig.logger.i(logTag, "checkAndDownload::needDownload = true,id = ${data.skillInfo?.skill_id}，timeout=$timeout")
                val timeOutTask = Runnable {
                    isTimeout = true
                    callback.invoke(data, false, "timeout")
                    GiftApmReporter.reportDownloadCheck(
                        id = data.skillInfo?.skill_id,
                        url = data.skillInfo?.resource,
                        success = false,
                        error = "timeout"
                    )
                    GiftConfig.logger.i(logTag, "checkAndDownload::id = ${data.skillInfo?.skill_id}, download timeout")
                }
                mainHandler.postDelayed(timeOutTask, timeout)
                // The skill download only starts after fetchResources calls back, and both stages
                // check isTimeout.
                skillEffectResLoader.fetchResources { _ ->
                    if (isTimeout) return@fetchResources
                    TimeoutScheduler.obtainScheduler().download(
                        data.skillInfo?.skill_id.toString(),
                        true,
                        data.skillInfo?.resource
                    ) { isSuccess ->
                        if (isTimeout) return@download
                        // Removing the pending timeout before invoking the callback keeps the
                        // Runnable from reporting "timeout" after a real result.
                        mainHandler.removeCallbacks(timeOutTask)
                        if (isSuccess) {
                            callback.invoke(data, true, null)
                            GiftApmReporter.reportDownloadCheck(
                                id = data.skillInfo?.skill_id,
                                url = data.skillInfo?.resource,
                                success = true,
                                error = null
                            )
                            GiftConfig.logger.i(logTag, "checkAndDownload::needDownload::id = ${data.skillInfo?.skill_id}, download success")
                        } else {
                            // On failure the callback gets null instead of data, so callers cannot
                            // reuse the send object from this path.
                            callback.invoke(null, false, "download fail")
                            GiftApmReporter.reportDownloadCheck(
                                id = data.skillInfo?.skill_id,
                                url = data.skillInfo?.resource,
                                success = false,
                                error = "download fail"
                            )
                            GiftConfig.logger.i(logTag, "checkAndDownload::needDownload::id = ${data.skillInfo?.skill_id}, download fail")
                        }
                    }
                }
            } else {
                GiftConfig.logger.i(logTag, "checkAndDownload::needDownload = false,id = ${data.skillInfo?.skill_id}")
                callback.invoke(data, true, null)
            }
            return
        } else {
            val downloader = GiftDownloadManager.downloader
            val itemKey = data?.gift?.id.toString()
            val mp4Url = data?.gift?.special_effects_url
            val mp4H265Url = data?.gift?.h265Url

            val downloadBean = GiftResCompatDownloadBean(
                id = itemKey,
                url = mp4Url,
                h265Url = mp4H265Url,
                digest = data?.gift?.digest,
                h265Digest = data?.gift?.h265Digest,
                compress_lower_url = data?.gift?.compress_lower_url,
                compress_lower_digest = data?.gift?.compress_lower_digest
            )
            // The download path is taken when isResDownloaded returns true for this bean. The bean
            // carries the plain, H.265 and compressed URLs with their digests.
            val needDownload = downloader.isResDownloaded(downloadBean)
            log(logTag, "checkAndDownload::isNormalGift::needDownload = $needDownload,id = ${data?.gift?.id}")

            if (needDownload) {
                GiftConfig.logger.i(logTag, "checkAndDownload::needDownload = true,id = ${data?.gift?.id}，timeout=$timeout")
                val timeOutTask = Runnable {
                    isTimeout = true
                    callback.invoke(data, false, "timeout")
                    GiftApmReporter.reportDownloadCheck(
                        id = data?.gift?.id,
                        url = data?.gift?.special_effects_url,
                        success = false,
                        error = "timeout"
                    )
                    GiftConfig.logger.i(logTag, "checkAndDownload::id = ${data?.gift?.id}, download timeout")
                }
                mainHandler.postDelayed(timeOutTask, timeout)

                // A second bean with the same fields as downloadBean is passed, and `true` is
                // passed as the second argument.
                GiftDownloadManager.downloader.downSingleGiftRes(
                    GiftResCompatDownloadBean(
                        id = itemKey,
                        url = mp4Url,
                        h265Url = mp4H265Url,
                        digest = data?.gift?.digest,
                        h265Digest = data?.gift?.h265Digest,
                        compress_lower_url = data?.gift?.compress_lower_url,
                        compress_lower_digest = data?.gift?.compress_lower_digest
                    ), true
                ) { success ->
                    log(logTag, "checkAndDownload::isNormalGift::downSingleGiftRes:,id = ${data?.gift?.id},success = $success,isTimeout = $isTimeout,url=$mp4Url,h265Url=$mp4H265Url")
                    // The result is logged before the timeout check, so late results still show up
                    // in the log.
                    if (isTimeout) return@downSingleGiftRes
                    mainHandler.removeCallbacks(timeOutTask)
                    if (success) {
                        callback.invoke(data, true, null)
                        GiftApmReporter.reportDownloadCheck(
                            id = data?.gift?.id,
                            url = data?.gift?.special_effects_url,
                            success = true,
                            error = null
                        )
                        GiftConfig.logger.i(logTag, "checkAndDownload::needDownload::id = ${data?.gift?.id}, download success")
                    } else {
                        callback.invoke(null, false, "download fail")
                        GiftApmReporter.reportDownloadCheck(
                            id = data?.gift?.id,
                            url = data?.gift?.special_effects_url,
                            success = false,
                            error = "download fail"
                        )
                        GiftConfig.logger.i(logTag, "checkAndDownload::needDownload::id = ${data?.gift?.id}, download fail")
                    }
                }
            } else {
                GiftConfig.logger.i(logTag, "checkAndDownload::needDownload = false,id = ${data?.gift?.id}")
                // When no download is needed, the check is reported to APM before the callback is
                // invoked.
                GiftApmReporter.reportDownloadCheck(
                    id = data?.gift?.id,
                    url = data?.gift?.special_effects_url,
                    success = true,
                    error = null
                )
                callback.invoke(data, true, null)
            }
        }
    }

    /**
     * The safe call means nothing is logged when LogManager has no LogWriter service.
     */
    private fun log(tag: String, message: String) {
        LogManager.getService(LogWriter::class.java)?.i(tag, message)
    }

    /**
     * 准备礼物特效数据
     * @param data GiftSend 礼物发送数据
     * @return GiftSend? 准备好特效后的礼物数据，如果失败返回 null
     */
    @JvmStatic
    fun prepareEffect(data: GiftSend?): GiftSend? {
        // 处理技能特效
        if (data?.isSkillEffect == true && data.skillInfo != null) {
            // A skill effect needs both the flag and skillInfo. A skill flag without skillInfo
            // falls through to the normal gift path.
            return prepareSkillEffect(data)
        }

        data?.gift?.let { gift ->
            if (
                with(GiftDataUtil) { data.isSelfTarget() } &&
                (data.special?.face == true)
            ) {
                // A face-tracking gift sent to the local user has its bundle refreshed. If no
                // bundle is present afterwards, a download is started with an empty callback; this
                // send is not held back for it.
                GiftDataUtil.updateFaceTrackBundle(gift, null)
                if (!with(GiftDataUtil) { data.hasFaceTrackBundle() }) {
                    GiftDownloadManager.downloader?.downSingleGiftRes(
                        GiftResCompatDownloadBean(
                            id = gift.id.toString(),
                            url = gift.special_effects_url,
                            h265Url = gift.h265Url,
                            digest = gift.digest,
                            h265Digest = gift.h265Digest,
                            compress_lower_url = gift.compress_lower_url,
                            compress_lower_digest = gift.compress_lower_digest
                        ),
                        true
                    ) { }
                }
            }

            // Filled step by step below. Later blocks can overwrite paths that earlier blocks set.
            val effectData = GiftSend.EffectData()

            val svgaEffectPath = "svga_res/gift_id_${gift.id}.svga"
            var svgaEffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, svgaEffectPath)
            val soundEffectPath = "svga_res/music_${gift.id}.mp3"
            val soundEffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, soundEffectPath)
            val mp4EffectPath = GiftDownloadManager.downloader.getResPath(gift.id.toString())
            var mp4EffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, mp4EffectPath)
            // When both an MP4 and an SVGA exist for a non-ring gift, only the newer file is kept.
            // For example, with MP4 modified at 2000 ms and SVGA at 1000 ms, the SVGA path is
            // cleared. Equal times clear the MP4.
            if (!mp4EffectAbsPath.isNullish() && !svgaEffectAbsPath.isNullish() && gift.category != Gift.categoryRing) {
                val mp4FileModifiedTime = File(mp4EffectAbsPath).lastModified()
                val svgaFileModifiedTime = File(svgaEffectAbsPath).lastModified()
                if (mp4FileModifiedTime > svgaFileModifiedTime) {
                    svgaEffectAbsPath = ""
                } else {
                    mp4EffectAbsPath = ""
                }
                GiftConfig.logger.i(
                    logTag,
                    "mp4FileModifiedTime: $mp4FileModifiedTime ,svgaFileModifiedTime:$svgaFileModifiedTime"
                )
            }

            GiftConfig.logger.i(
                logTag, "setEffect :: svgaEffectPath = $svgaEffectPath" +
                        ", svgaEffectAbsPath = $svgaEffectAbsPath\n" +
                        "soundEffectPath = $soundEffectPath" +
                        ", soundEffectAbsPath = $soundEffectAbsPath\n" +
                        "mp4EffectPath = $mp4EffectPath" +
                        ", mp4EffectAbsPath = $mp4EffectAbsPath"
            )

            var effectType: GiftSend.GiftSendType? = null
            // MP4 is chosen when its file exists and isResDownloaded returns false. Otherwise SVGA
            // is chosen, with its sound file, whenever the SVGA file exists.
            if (!mp4EffectAbsPath.isNullish() && !GiftDownloadManager.downloader.isResDownloaded(
                    GiftResCompatDownloadBean(
                        id = gift.id.toString(),
                        url = gift.special_effects_url,
                        h265Url = gift.h265Url,
                        digest = gift.digest,
                        h265Digest = gift.h265Digest,
                        compress_lower_url = gift.compress_lower_url,
                        compress_lower_digest = gift.compress_lower_digest
                    )
            )
            ) {
                effectType = GiftSend.GiftSendType.Mp4
                effectData.mp4EffectAbsPath = mp4EffectAbsPath
            } else if (!svgaEffectAbsPath.isNullish()) {
                effectType = GiftSend.GiftSendType.SVGA
                effectData.svgaEffectAbsPath = svgaEffectAbsPath
                effectData.soundEffectAbsPath = soundEffectAbsPath

                when (gift.category) {
                    Gift.categoryAvatarFrame -> {
                        // Only avatar-frame gifts that end up on SVGA get the name, sender, expiry
                        // and avatar fields.
                        applyDynamicTexts(data, effectData)
                    }
                }
            }

            // For rings the choice above is replaced. The MP4 path alone decides, without the
            // isResDownloaded check, and the fallback is a ring-specific SVGA name. If neither
            // exists the type is reset to null.
            when (gift.category) {
                Gift.categoryRing -> {
                    val svgaEffectPath = "svga_res/ring_gift_id_" + data.gift?.id.toString() + ".svga"
                    val svgaEffectAbsPath = GiftResUtil.getExistingFilePath(
                        AppGlobals.appContext,
                        svgaEffectPath
                    )
                    if (!mp4EffectAbsPath.isNullish()) {
                        effectType = GiftSend.GiftSendType.Mp4
                        effectData.mp4EffectAbsPath = mp4EffectAbsPath
                    } else if (!svgaEffectAbsPath.isNullish()) {
                        effectType = GiftSend.GiftSendType.SVGA
                        effectData.svgaEffectAbsPath = svgaEffectAbsPath
                    } else {
                        effectType = null
                    }
                }
            }

            if (effectType == null) {
                // With no usable file, the type comes from price, and a null price counts as 0.
                // For example, 999 gives LowPrice and 1000 gives HighPrice. A background download
                // is then started so a later send can find the file.
                effectType = if ((gift.price ?: 0) < 1000) {
                    GiftSend.GiftSendType.LowPrice
                } else {
                    GiftSend.GiftSendType.HighPrice
                }

                GiftDownloadManager.downloader.downSingleGiftRes(
                        GiftResCompatDownloadBean(
                        id = gift.id.toString(),
                        url = gift.special_effects_url,
                        h265Url = gift.h265Url,
                        digest = gift.digest,
                        h265Digest = gift.h265Digest,
                        compress_lower_url = gift.compress_lower_url,
                        compress_lower_digest = gift.compress_lower_digest
                    ),
                    true
                ) { }
            }

            // 多人
            if (effectType == GiftSend.GiftSendType.SVGA && gift.multi_mic_effect_flag) {
                // Upgrades only an SVGA effect. MP4 and price-based types stay as they are.
                effectType = GiftSend.GiftSendType.MIC_FLY
            }

            // 气泡
            if (gift.category == Gift.categoryMicEffect || gift.avatar_frame_effect_flag || data.officialAnnouncementGift) {
                // Mic effect, avatar-frame and announcement gifts collect their PNG, SVGA, MP4 and
                // JSON files by gift id. Any file found overwrites the path picked earlier.
                val bubblePngPath = "svga_res/gift_id_${gift.id}.png"
                val bubblePngAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, bubblePngPath)

                val bubbleSvgaEffectPath = "svga_res/gift_id_${gift.id}.svga"
                val bubbleSvgaEffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, bubbleSvgaEffectPath)

                val avatarFrameSvgaEffectPath = "svga_res/avatar_gift_id_${gift.id}.svga"
                val avatarFrameSvgaEffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, avatarFrameSvgaEffectPath)

                val bubbleMp4EffectPath = GiftDownloadManager.downloader.getResPath(gift.id.toString())
                val bubbleMp4EffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, bubbleMp4EffectPath)

                val bubbleJsonPropertiesPath = "svga_res/gift_id_${gift.id}.json"
                val bubbleJsonPropertiesAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, bubbleJsonPropertiesPath)

                if (!bubbleMp4EffectAbsPath.isNullish()) {
                    effectData.mp4EffectAbsPath = bubbleMp4EffectAbsPath
                }
                // Avatar-frame gifts use the avatar_-prefixed SVGA, and all others in this block
                // use the plain gift SVGA. A missing file leaves the earlier path in place.
                if (gift.avatar_frame_effect_flag) {
                    if (!avatarFrameSvgaEffectAbsPath.isNullish()) {
                        effectData.svgaEffectAbsPath = avatarFrameSvgaEffectAbsPath
                    }
                } else {
                    if (!bubbleSvgaEffectAbsPath.isNullish()) {
                        effectData.svgaEffectAbsPath = bubbleSvgaEffectAbsPath
                    }
                }
                if (!bubblePngAbsPath.isNullish()) {
                    effectData.pngAbsPath = bubblePngAbsPath
                }
                if (!bubbleJsonPropertiesAbsPath.isNullish()) {
                    effectData.jsonLocalPropertiesPath = bubbleJsonPropertiesAbsPath
                }
            }

            // These overrides run in order. FLOAT_AVATAR_NICKNAME beats MIC_EFFECT when both
            // apply, and the mount check below beats both.
            if (gift.category == Gift.categoryMicEffect) {
                effectType = GiftSend.GiftSendType.MIC_EFFECT
            }
            if (gift.avatar_frame_effect_flag || data.officialAnnouncementGift) {
                effectType = GiftSend.GiftSendType.FLOAT_AVATAR_NICKNAME
            }

            // 座驾
            if (data.isMountEffect()) {
                // A positive display_id names the mount resource, and 0 or less falls back to
                // gift.id. The type becomes Mp4 whatever was chosen before.
                val mountId = if (gift.display_id > 0) {
                    gift.display_id
                } else {
                    gift.id
                }
                effectType = GiftSend.GiftSendType.Mp4
                effectData.mp4EffectAbsPath = GiftMp4Resolver.getMountFullPath(mountId.toString())
            }

            GiftConfig.logger.i(logTag, "setEffect :: effectType = $effectType")
            // The same GiftSend instance is changed in place and returned.
            data.type = effectType
            data.effect = effectData
            return data
        }
        // Reached only when data or data.gift is null. Skill effects return earlier.
        return null
    }

    /**
     * 创建家族玫瑰宝箱PK分数的 EffectGiftSameBean
     * @param data GiftSend 礼物发送数据
     * @return EffectGiftSameBean? 家族分数效果数据，如果创建失败返回 null
     */
    @JvmStatic
    fun createRosePkScoreBean(data: GiftSend?): EffectGiftSameBean? {
        // Returns null when data or its gift is null. Everything after that point yields a bean.
        if (data == null) return null

        val gift = data.gift ?: return null
        val roomName = Router.get("/get/room_name") as? String
        val configuration =
            ConfigManager.getModuleConfigHolder()
            .get()

        // Falls back to 100F when any part of the config chain is null. Score is rosePrice ×
        // receivers × gift_count × rate. For example, rosePrice 10 with 3 targets, gift_count 2
        // and rate 100 gives 10×3×2×100 = 6000, shown as "本家族+6000积分" after toInt() truncates.
        val pkFamilyScoreRate = configuration?.tt_ab_switch
            ?.ab_live_pk
            ?.pk_family_score_rate
            ?: 100F
        // 送给接收者的数量， 默认送给一个人
        var receiverCount = if ((data.targets != null) && data.targets!!.isNotEmpty()) {
            data.targets!!.size
        } else {
            1
        }
        // 玫瑰花按接收人数计算的总价
        val originRosePrice = data.rosePrice * receiverCount
        // 要累计到PK的家族分数
        val score = originRosePrice * gift.gift_count * pkFamilyScoreRate
        val sb = StringBuilder()
        // With no targets, the single target's nickname is used, or an empty string. Otherwise the
        // nicknames are joined with "、" and no separator follows the last one.
        if (data.targets == null || data.targets!!.isEmpty()) {
            val text = data.target?.nickname ?: ""
            sb.append(text)
        } else {
            data.targets!!.forEachIndexed { index, member ->
                sb.append(member.nickname)
                if (index != (data.targets?.size ?: 0) - 1) {
                    sb.append("、")
                }
            }
        }

        // gift is set here because setBeanDuration and attachRoseEffect both read bean.gift, so
        // they must run after this block.
        val effectGiftSameBean = EffectGiftSameBean().apply {
            this.gift = data.gift
            this.member = data.member
            this.target = data.target
            this.targets = data.targets
            this.title1 = data.member?.nickname + " 送给 " + sb
            this.title2 = "本家族+" + score.toInt() + "积分"
        }
        effectGiftSameBean.cacheQueue.add(data.gift)
        effectGiftSameBean.type = GiftSend.GiftSendType.ROSE_PK_SCORE
        setBeanDuration(effectGiftSameBean)
        attachRoseEffect(effectGiftSameBean)
        return effectGiftSameBean
    }

    // 应用动态文本和图片
    fun applyDynamicTexts(send: GiftSend, effectData: GiftSend.EffectData) {
        effectData.dynamicImageKeyList = listOf(
            "HHMCtext",
            "SLNCtext",
            "YXQtext",
            "tx"
        )
        val expireAt = send.gift?.avatar_frame_expire_at
        val datePart: String
        val timePart: String
        // expireAt is in seconds and is multiplied by 1000 for Date. SimpleDateFormat uses the
        // device's default time zone and locale. A null or non-positive value leaves the expiry
        // text empty.
        if (expireAt != null && expireAt > 0) {
            datePart = SimpleDateFormat("M月d日").format(Date(expireAt * 1000L))
            timePart = SimpleDateFormat("HH:mm").format(Date(expireAt * 1000L))
        } else {
            datePart = ""
            timePart = ""
        }
        val imageActionName = send.member?.nickname ?: ""
        val imageActionName2 = if (imageActionName.isNullish()) "恭喜获得" else "${imageActionName} 送给TA"
        val imageExpired = if (expireAt != null && expireAt > 0) "有效期至：$datePart $timePart" else ""
        val avatarUrl = send.target?.avatar_url ?: send.target?.avatar
        val imageAvatar = GiftImageUtil.getCircleImageUrl(avatarUrl) ?: ""
        if (!imageAvatar.isNullish()) {
            effectData.dynamicImageKeyList = listOf(
                "HHMCtext",
                "SLNCtext",
                "YXQtext",
                "tx"
            )
        }

        // Null values become empty strings, and so does a null circle URL, so the list always has
        // four entries in key order.
        effectData.dynamicImageUrlList = listOf(
            send.gift?.name?:"",
            imageActionName2,
            imageExpired,
            imageAvatar
        )

        // One entry per key, in the same order as the key list.
        effectData.dynamicSetups = listOf(1, 1, 1, 0)
        val giftNamePaint: TextPaint = TextPaint().apply {
            color = Color.parseColor("#84DCFF")
            textSize = 15f.dp2px()
            isFakeBoldText = true
        }
        val imageActionPaint: TextPaint = TextPaint().apply {
            color = Color.parseColor("#ffffff")
            textSize = if (imageActionName.isNullish()) 11f.dp2px() else 9f.dp2px()
        }
        val imageExpiredPaint: TextPaint = TextPaint().apply {
            color = Color.parseColor("#ffffff")
            textSize = 9f.dp2px()
        }
        // There are three paints, one for each text key in order; the avatar key at index 3 has
        // none.
        effectData.dynamicTextPaintList = listOf(giftNamePaint, imageActionPaint, imageExpiredPaint)
    }

    @Suppress("TooGenericExceptionCaught")
    fun resolveJsonProperties(giftSend: GiftSend?): GiftSend? {
        giftSend ?: return null
        try {
            val gift = giftSend.gift ?: return null
            // Only avatar-frame or announcement gifts are read. Other sends, or sends with no
            // effect or JSON path, come back unchanged. Null is returned only when giftSend or its
            // gift is null.
            if (!gift.avatar_frame_effect_flag && !giftSend.officialAnnouncementGift) {
                return giftSend
            }
            val effect = giftSend.effect ?: return giftSend
            val jsonLocalPropertiesPath = effect.jsonLocalPropertiesPath ?: return giftSend
            if (jsonLocalPropertiesPath.isNullish()) {
                return giftSend
            }
            // Reads the JSON file that prepareEffect found at svga_res/gift_id_<id>.json.
            val json = File(jsonLocalPropertiesPath).readText()
            val giftLocalProperties: GiftSend.GiftLocalProperties? = JsonUtils.fromJson(json, GiftSend.GiftLocalProperties::class.java)
            if (giftSend.effect == null) {
                giftSend.effect = GiftSend.EffectData()
            }
            // Any read or parse error is swallowed and the send is returned with
            // giftLocalProperties left as it was.
            giftSend.effect?.giftLocalProperties = giftLocalProperties
        } catch (e: Throwable) {
            // ignore
        }
        return giftSend
    }

    fun setBeanDuration(bean: EffectGiftSameBean?) {
        bean ?: return
        // Gift ids in this array get 7000 ms. Other gifts get 3000 ms at a price of 199 or less, a
        // null gift counting as 0, and 5000 ms above that.
        val durationIds = arrayOf(8, 21, 49, 87, 88, 89)
        val duration = if (durationIds.contains(bean.gift?.id ?: 0)) {
            7000L
        } else {
            if ((bean.gift?.price ?: 0) <= 199) {
                3000L
            } else {
                5000L
            }
        }
        bean.duration = duration
    }

    /**
     * 准备技能特效数据
     */
    fun prepareSkillEffect(data: GiftSend): GiftSend {
        // A null skillInfo returns data untouched, with type and effect unchanged.
        val skillInfo = data.skillInfo ?: return data
        val effectData = GiftSend.EffectData()

        // 技能特效文件路径
        val svgaEffectPath = "skill_res/skill_effect_id_${skillInfo.skill_id}.svga"
        val mp4EffectPath = "skill_res/skill_effect_id_${skillInfo.skill_id}.mp4"

        // 获取 mp4 和 svga 的绝对路径
        val mp4EffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, mp4EffectPath)
        val svgaEffectAbsPath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, svgaEffectPath)

        // A path counts only if it is non-null and isNullish() is false.
        val hasMp4 = mp4EffectAbsPath != null && !mp4EffectAbsPath.isNullish()
        val hasSvga = svgaEffectAbsPath != null && !svgaEffectAbsPath.isNullish()

        // 如果两种格式都有，选择修改时间晚的一个
        val effectType = when {
            hasMp4 && hasSvga -> {
                val mp4File = mp4EffectAbsPath?.let { File(it) }
                val svgaFile = svgaEffectAbsPath?.let { File(it) }
                val mp4ModifiedTime = mp4File?.lastModified() ?: 0L
                val svgaModifiedTime = svgaFile?.lastModified() ?: 0L

                // A tie in modified time picks MP4 here. prepareEffect breaks the same tie toward
                // SVGA.
                if (mp4ModifiedTime >= svgaModifiedTime) {
                    effectData.mp4EffectAbsPath = mp4EffectAbsPath
                    GiftSend.GiftSendType.Mp4
                } else {
                    effectData.svgaEffectAbsPath = svgaEffectAbsPath
                    GiftSend.GiftSendType.SVGA
                }
            }
            // 有mp4优先mp4
            hasMp4 -> {
                effectData.mp4EffectAbsPath = mp4EffectAbsPath
                GiftSend.GiftSendType.Mp4
            }
            // 有svga使用svga
            hasSvga -> {
                effectData.svgaEffectAbsPath = svgaEffectAbsPath
                GiftSend.GiftSendType.SVGA
            }
            else -> null
        }

        // With neither file, type becomes null but effect is still replaced with an empty
        // EffectData.
        data.type = effectType
        data.effect = effectData
        return data
    }

    // 价格不低于500的礼物附加玫瑰特效，图片按价格区间选取
    fun attachRoseEffect(bean: EffectGiftSameBean?) {
        bean ?: return
        val price = bean.gift?.price ?: return
        // A null price or a price under 500 leaves bean.effect untouched. From 500 up, a new
        // EffectData replaces any existing one.
        if (price < 500) return
        bean.effect = GiftSend.EffectData()
        when {
            (bean.gift?.price ?: 0) >= 9000 -> {
                // At 9000 and above only the super SVGA name is set, with no dynamic images.
                bean.effect?.svgaName = "super_rose_effect.svga"
            }
            else -> {
                bean.effect?.svgaName = "rose_effect.svga"
                bean.effect?.dynamicImageKeyList = listOf(
                    "img_19",
                    "img_20"
                )

                // The price band picks the image pair: 500–1999 low, 2000–4999 mid, 5000 and above
                // high. Prices reaching this point are 500–8999.
                val imageIds = when (bean.gift?.price ?: 0) {
                    in 500..1999 -> arrayOf(
                        R.drawable.gift_rose_low_first,
                        R.drawable.gift_rose_low_second
                    )
                    in 2000..4999 -> arrayOf(
                        R.drawable.gift_rose_mid_first,
                        R.drawable.gift_rose_mid_second
                    )
                    in 5000..Int.MAX_VALUE -> arrayOf(
                        R.drawable.gift_rose_high_first,
                        R.drawable.gift_rose_high_second
                    )
                    else -> arrayOf(
                        R.drawable.gift_rose_low_first,
                        R.drawable.gift_rose_low_second
                    )
                }

                // Drawable resource ids are stored as their decimal strings, one per key, matched
                // by index to img_19 and img_20.
                bean.effect?.dynamicImageUrlList = imageIds.map { it.toString() }
                bean.effect?.dynamicSetups = listOf(2, 2)
            }
        }
    }
}
