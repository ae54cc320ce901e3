/*
 * Fetches skill data through SkillApi and publishes each result on its own WrapLivedata holder.
 * Each request method gets a SkillApi instance from RetrofitProvider, makes one call, and posts
 * the body or a fallback from the callbacks. The two preview methods merge server details into the
 * caller's SkillBean via insertSkillInfo. When the call fails or errors, they post the original
 * bean instead. releaseSkill and requestSkillAttack post null on failure, and releaseSkill also
 * logs every outcome through ApmSdk.
 */
package com.fennevik.skill.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import http.request
import app.common3.ToastUtils
import router.Router
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import skill.api.SkillApi

class SkillViewModel : ViewModel() {
    val skillWrapperLiveData = WrapLivedata<SkillWrapperBean>()
    var upRateSkillLiveData = WrapLivedata<SkillBean>()
    var hitSkillLiveData = WrapLivedata<SkillBean>()
    var releaseResultLiveData = WrapLivedata<SkillResultBean>()
    var attackResultLiveData = WrapLivedata<SkillResultBean>()
    var selfAssetsLiveData = WrapLivedata<SelfAssetsBean>()
    /**
     * Copy of the last successful assets body, set before posting so it can be read without
     * observing. It is null until the first success, or if the body itself was null.
     */
    var selfAssets : SelfAssetsBean ? = null

    fun requestSelfAssets() {
        val request = RetrofitProvider.getInstanceForClass(SkillApi::class.java)
        val call = request.getAssets()
        call.request {
            onSuccess { _, body ->
                selfAssets = body
                selfAssetsLiveData.postValue(body)
            }
            // Failures and errors are ignored, so both selfAssets and its live data keep their
            // previous values.
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    fun requestSkillsByTarget(targetId: String) {
        val request = RetrofitProvider.getInstanceForClass(SkillApi::class.java)
        val call = request.getSkillInfo(targetId)
        call.request {
            onSuccess { _, body ->
                val skillList: MutableList<SkillBean>? = body?.skillList
                // Sorts the body's own list in place, ascending by skillId, so observers receive
                // it already ordered; for example, ids 3, 1, 2 become 1, 2, 3. Lists of zero or
                // one item skip sorting.
                if (skillList != null && skillList.size > 1) {
                    skillList.sortWith(Comparator { o1, o2 -> compareValues(o1.skillId, o2.skillId) })
                }
                // Posted even when the body is null.
                skillWrapperLiveData.postValue(body)
            }
            onFailure { _, _ -> }
            onError { _, _ -> }
        }
    }

    fun requestSkillInfo(
        skillBean: SkillBean?,
        targetId: String?
    ) {
        val skillId = skillBean?.skillId
        // Returns without posting, so hitSkillLiveData observers receive nothing when an input is
        // missing.
        if (skillBean == null || skillId == null || targetId.isNullOrBlank()) return
        // The room id comes from the router; any result that is not an Int also ends the call
        // silently.
        val roomId = Router.navigate("/get/room_id") as? Int ?: return
        val request = RetrofitProvider.getInstanceForClass(
            SkillApi::class.java
        )
        val call = request.previewRelease(targetId, skillId, roomId)
        call.request {
            onSuccess { _, body ->
                val skillData = body?.skillData
                // A success whose body or skillData is null posts nothing, unlike failure and
                // error, which post the original bean.
                if (body != null && skillData != null) {
                    val skillInfo =
                        skillData.insertSkillInfo(skillBean, body.hitRate, body.memberSkillLv, body.targetSkillLv)
                    hitSkillLiveData.postValue(skillInfo)
                }
            }

            onFailure { _, _ ->
                hitSkillLiveData.postValue(skillBean)
            }
            onError { _, _ ->
                hitSkillLiveData.postValue(skillBean)
            }
        }
    }

    fun requestSkillUpRate(skillBean: SkillBean ?) {
        val leveId = skillBean?.skillId
        // A missing id posts null so observers can clear the preview.
        if (leveId == null) {
            upRateSkillLiveData.postValue(null)
            return
        }
        val request = RetrofitProvider.getInstanceForClass(
            SkillApi::class.java
        )
        val call = request.previewUpgrade(leveId)
        call.request {
            onSuccess { _, body ->
                val skillData = body?.skillData
                if (body != null && skillData != null) {
                    // Only extraUpRate is passed, so insertSkillInfo's other parameters take their
                    // default values.
                    val skillInfo = skillData.insertSkillInfo(skillBean, extraUpRate = body.extraUpRate)
                    upRateSkillLiveData.postValue(skillInfo)
                }
            }
            onFailure { _, _ ->
                upRateSkillLiveData.postValue(skillBean)
            }
            onError { _, _ ->
                upRateSkillLiveData.postValue(skillBean)
            }
        }
    }

    /**
     * Checks run in order: room, then skill, then target. Only the first missing input shows its
     * toast, and each missing input stops before any network call.
     */
    fun releaseSkill(skillId: Int?, targetId: String?, useTime: Int, costType: Int) {
        val roomId = Router.navigate("/get/room_id") as? Int
        if (roomId == null) {
            ToastUtils.showText("您当前不在直播间中，不能释放技能")
            return
        }
        if (skillId == null) {
            ToastUtils.showText("请选择要释放的技能")
            return
        }
        if (targetId.isNullOrBlank()) {
            ToastUtils.showText("请选择要攻击的对象")
            return
        }
        val request = RetrofitProvider.getInstanceForClass(
            SkillApi::class.java
        )
        val call = request.releaseSkill(targetId, skillId, roomId, useTime, costType)
        call.request {
            onSuccess { _, body ->
                attackResultLiveData.postValue(body)
                trackSkillRelease(skillId, targetId, useTime, costType, roomId, true, null, body)
            }
            onFailure { _, result ->
                attackResultLiveData.postValue(null)
                trackSkillRelease(skillId, targetId, useTime, costType, roomId, false, result?.message, null)
            }
            onError { _, result ->
                attackResultLiveData.postValue(null)
                // Errors are logged as "code:" followed by the result code, while failures log the
                // result message instead.
                trackSkillRelease(skillId, targetId, useTime, costType, roomId, false, "code:" + result?.code, null)
            }
        }
    }

    fun trackSkillRelease(
        skillId: Int?,
        targetId: String?,
        useTime: Int,
        costType: Int,
        roomId: Int?,
        success: Boolean?,
        error: String?,
        result: SkillResultBean?
    ) {
        // Every value is converted with toString, so nulls are stored as the text "null". For
        // example, a failed release logs result_hit_times as "null" because result is null.
        ApmSdk.getStorage().track("/friend_live/skill/release") {
            put("skill_id", skillId.toString())
            put("target_id", targetId.toString())
            put("use_time", useTime.toString())
            put("cost_type", costType.toString())
            put("room_id", roomId.toString())
            put("success", success.toString())
            put("error", error.toString())
            put("result_hit_times", result?.hitTimes.toString())
        }
    }

    /**
     * Sends skillId and releaseId to upgradeSkill and posts the body on releaseResultLiveData.
     * Failure or error posts null so observers can tell that the call did not succeed.
     */
    fun requestSkillAttack(skillId: Int, releaseId: Int) {
        val request = RetrofitProvider.getInstanceForClass(
            SkillApi::class.java
        )
        val call = request.upgradeSkill(skillId, releaseId)
        call.request {
            onSuccess { _, body ->
                releaseResultLiveData.postValue(body)
            }
            onFailure { _, _ ->
                releaseResultLiveData.postValue(null)
            }
            onError { _, _ ->
                releaseResultLiveData.postValue(null)
            }
        }
    }

}
