/*
 * Resolves cached skill effect files under the app's files directory. Each of the three path
 * builders formats a relative name from an id and passes it to findCachedFile. That function
 * returns the absolute path only for an existing regular file with content, and an empty string
 * otherwise. Callers therefore test for an empty string rather than null.
 */
package app.skill.cache

import android.content.Context
import app.common.util.isNullish
import app.common3.AppGlobals
import java.io.File

/**
 * 技能资源缓存路径查询。
 *
 * 路径（相对 filesDir）：
 *   - 技能 SVGA：skill_res/skill_effect_id_{skillId}.svga
 *   - 技能 MP4 ：skill_res/skill_effect_id_{skillId}.mp4
 *   - BUFF 视频：skill_res/skill_buff_id_{effectId}.mp4
 */
object SkillResourceCache {

    /**
     * 将相对路径补全到 filesDir 下；文件存在且非空时返回完整路径，否则返回空字符串。
     */
    @JvmStatic
    fun findCachedFile(context: Context?, fp: String): String {
        if (context == null || fp.isNullish()) return ""
        var path = fp
        val cacheDir = context.filesDir.absolutePath
        // Paths already under filesDir are kept as they are. For example, skill_res/a.mp4 becomes
        // filesDir/skill_res/a.mp4.
        if (!path.startsWith(cacheDir)) {
            path = cacheDir + File.separator + path
        }
        val file = File(path)
        // A zero-length file counts as missing.
        return if (file.isFile && file.exists() && file.length() > 0) path else ""
    }

    /**
     * BUFF 视频缓存路径 skill_res/skill_buff_id_{effectId}.mp4。
     */
    fun getSkillBuffVideoPath(effectId: Int?): String {
        // A null effectId is inserted as the text null, which gives skill_buff_id_null.mp4.
        val relative = "skill_res/skill_buff_id_$effectId.mp4"
        return findCachedFile(AppGlobals.appContext, relative)
    }

    /** 取 URL 最后一段并去掉 .zip 后缀。 */
    fun extractZipName(zipUrl: String?): String? =
        zipUrl?.substringAfterLast("/")?.substringBefore(".zip")

    /**
     * SVGA 缓存路径 skill_res/skill_effect_id_{skillId}.svga。
     */
    fun getSkillEffectSvgaPath(skillId: Int?): String {
        val relative = "skill_res/skill_effect_id_$skillId.svga"
        return findCachedFile(AppGlobals.appContext, relative)
    }

    /**
     * MP4 缓存路径 skill_res/skill_effect_id_{skillId}.mp4。
     */
    fun getSkillEffectMp4Path(skillId: Int?): String {
        val relative = "skill_res/skill_effect_id_$skillId.mp4"
        return findCachedFile(AppGlobals.appContext, relative)
    }

    /** 强制刷新技能资源开关，默认 false。 */
    var forceReload: Boolean = false

    /** 技能资源缓存开关，默认 true。 */
    var cacheEnabled: Boolean = true
}
