/*
 * Sets the add-playmate control on the conversation title bar from a loaded relation result.
 * Nothing happens if the fragment is not added or relation_ship is missing. Otherwise normal_ship,
 * intimacy_relation and state choose between hiding the control, showing it as applying, or
 * showing the add button for playmateId.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class PlaymateRelationCallback(
    private val fragment: ConversationFragment,
    private val playmateId: String
) : Function2<Call<ResponseBaseBean<AllRelationWrapper>>, AllRelationWrapper?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, wrapper: AllRelationWrapper?) {
        onRelationLoaded(call, wrapper)
    }

    private fun onRelationLoaded(
        call: Call<ResponseBaseBean<AllRelationWrapper>>,
        wrapper: AllRelationWrapper?
    ) {
        if (!fragment.isAdded) return
        val relationShip = wrapper?.relation_ship ?: return
        // This check runs before state, so normal_ship 3 with intimacy_relation 2 hides the
        // control even when state is 100; a null intimacy_ship counts as 0.
        if (relationShip.normal_ship == 3 && (relationShip.intimacy_ship?.intimacy_relation ?: 0) > 0) {
            fragment.binding?.titleBar?.hideAddPlaymate()
            return
        }
        when (relationShip.state) {
            100 -> {
                fragment.binding?.titleBar?.showAddPlaymate(true) {}
                fragment.binding?.titleBar?.setAddPlaymateApplying()
            }
            110 -> fragment.showAddPlaymateButton(playmateId)
            else -> {
                if (relationShip.normal_ship == 3) {
                    fragment.binding?.titleBar?.hideAddPlaymate()
                } else {
                    fragment.showAddPlaymateButton(playmateId)
                }
            }
        }
    }
}
