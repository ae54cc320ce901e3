/*
 * Builds readable skill and buff descriptions and routes skill debug messages by two
 * SkillResourceCache flags. logEventDetail formats the skill description and both member ids, then
 * passes the line to logDebug. logDebug sends messages to logToTtLog when cacheEnabled is set, to
 * Logcat when only forceReload is set, and otherwise drops them.
 */
package skill.util

import android.util.Log
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.skill.cache.SkillResourceCache
import app.time.ServerClock
import app.util7.Crypto
import app.util7.DateUtils
import com.cydanix.core.common.data.skill.SkillBuffBean
import java.util.Date

// 技能使用日志工具

// 对Buff的描述
fun describeBuff(buffInfo: SkillBuffBean?): String {
    // The deadline is treated as seconds, so 1700000000 becomes 1700000000000 ms; a null buff
    // gives -1000, which prints "unknown".
    val deadlineTime = (buffInfo?.deadline_timestamp ?: -1L) * 1_000L

    val strTtlDate = if (deadlineTime > 0L) {
        DateUtils.formatDate(Date(deadlineTime), "yyyy-MM-dd HH:mm:ss")
    } else {
        "unknown"
    }
    val strCurTime = DateUtils.formatDate(Date(ServerClock.now()), "yyyy-MM-dd HH:mm:ss")
    // Effect ids 1 to 5 map to fixed labels; null or any other id gives "[]".
    val descTag = when (buffInfo?.effect_id) {
        1 -> "[猪头]"
        2 -> "[胡言乱语]"
        3 -> "[禁言]"
        4 -> "[魅力之吻]"
        5 -> "[净化]"
        else -> "[]"
    }
    return "BUFF--> ${descTag}[ID:${buffInfo?.effect_id}][hiddenTime:$strTtlDate][curTs:$strCurTime]"
}

// 描述技能
fun describeSkill(skillId: Int?): String {
    var descTag = when (skillId) {
        1 -> "[大逼斗]"
        2 -> "[弹脑瓜]"
        3 -> "[快住嘴]"
        4 -> "[么么哒]"
        5 -> "[解救]"
        else -> "[]"
    }

    var r = "技能--> ${descTag}[ID:${skillId}]"

    return r
}

// 打印日志
fun logDebug(msg: String) {
    if (SkillResourceCache.cacheEnabled) {
        logToTtLog("SkillDbg", msg)
    } else if (SkillResourceCache.forceReload) {
        Log.i("SkillDbg", msg)
    }
}

fun logEvent(msg: String, targetId: String, skillDesc: String? = "") {
    logEventDetail(msg, "", targetId, skillDesc)
}

fun logEventDetail(msg: String, memberId: String, targetId: String, skillDesc: String? = "") {
    var msgSelfId = memberId
    var msgTargetId = targetId

    // 解密（如果需要）
    if (SkillResourceCache.forceReload) {
        // Each id is decrypted separately; a null result or a thrown error keeps the raw id.
        try {
            msgSelfId = Crypto.decrypt(memberId, Crypto.CipherKey.MEMBER) ?: memberId
        } catch (ignored: Throwable) {}
        try {
            msgTargetId = Crypto.decrypt(targetId, Crypto.CipherKey.MEMBER) ?: targetId
        } catch (ignored: Throwable) {}
    }

    // 拼消息
    logDebug("[$skillDesc] $msg |- [$msgSelfId] --> [$msgTargetId]")
}

// 写入 ttlog
fun logToTtLog(tag: String?, message: String?) {
    // With no LogWriter service, the message reaches Logcat only if forceReload is set and is
    // otherwise lost.
    val logWriter = LogManager.getService(LogWriter::class.java)
    if (logWriter != null) {
        logWriter.i(tag ?: "", message ?: "")
    } else if (SkillResourceCache.forceReload) {
        Log.i("SkillDbg", message)
    }
}
