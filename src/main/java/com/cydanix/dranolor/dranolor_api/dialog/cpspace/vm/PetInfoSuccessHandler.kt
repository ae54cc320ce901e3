/*
 * Success callback for pet info that runs in a coroutine on the model's viewModelScope. It
 * attaches a one-action InterPlay to the returned pet, then emits the same SpinePetInfo to both
 * the pet and partner pet streams.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.live.InterPlay
import com.cydanix.core.common.data.live.PetAction
import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.launch
import app.time.ServerClock
import retrofit2.Call
import java.util.LinkedList

class PetInfoSuccessHandler(
    private val model: CpSpaceCatViewModel,
    private val actionType: Int
) : Function2<Call<ResponseBaseBean<SpinePetInfo>>, SpinePetInfo?, Unit> {
    /**
     * 猫猫信息加载成功
     */
    override fun invoke(p1: Call<ResponseBaseBean<SpinePetInfo>>, p2: SpinePetInfo?) {
        model.viewModelScope.launch {
            // 按操作类型选择宠物动作并填充到宠物数据中
            val actionAnimation = when (actionType) {
                // actionType 1 maps to daiji, 2 to chi and 3 to chiZM; any other value, such as 0,
                // falls back to daiji.
                1 -> "daiji"
                2 -> "chi"
                3 -> "chiZM"
                else -> "daiji"
            }
            // Safe calls skip this block when the payload or its pet is null; otherwise any
            // existing interplay on the pet is replaced.
            p2?.pet?.let { pet ->
                // 设置actions
                val interPlay = InterPlay()
                val actions = LinkedList<PetAction>()
                val actionData = PetAction()
                actionData.animation = actionAnimation
                actions.add(actionData)
                interPlay.actions = actions
                // 设置cold_timestamp_ms
                interPlay.cold_timestamp_ms = ServerClock.now() + 2000
                pet.interplay = interPlay
            }

            p2 ?: return@launch
            CpSpaceCatViewModel.petInfoOf(model).emit(p2)
            // Both streams receive the same mutated object, so both carry the new interplay.
            CpSpaceCatViewModel.partnerPetInfoOf(model).emit(p2)
        }
    }
}
