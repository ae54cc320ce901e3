/*
 * Takes a topic label response and copies its labels into the fragment's shared topicLabelList.
 * When there is at least one label, it opens a label selection dialog, and the chosen label is
 * sent to the live manager with the current room and topic.
 */
package cn.com.elradex.live.businiss

import core.app.common.base.navigation.AnalyticsUtil
import cn.com.elradex.live.common.bean.LiveTopicLabelBean
import cn.com.elradex.live.common.view.SelectLabelDialog

class LabelListHandler(private val fragment: VideoBaseFragment, private val labelName: String, private val targetId: String) : (LiveTopicLabelBean?) -> Unit {

    private fun showLabelDialog(data: LiveTopicLabelBean?) {
        val labelList = data?.label_list
        if (labelList != null) {
            // Clearing first replaces the labels from an earlier response instead of appending to
            // them.
            fragment.topicLabelList.run {
                clear()
                addAll(labelList)
            }
            if (fragment.topicLabelList.size > 0) {
                fragment.context?.let {
                    AnalyticsUtil.show(SelectLabelDialog(it, labelName, fragment.topicLabelList, {
                        fragment.liveManager?.selectTopicLabel(targetId, fragment.getCurrentRoom()?.room_id, it, fragment.getCurrentTopicId(), fragment.getCurrentRoom()?.chat_room_id)
                    }))
                }
            }
        }
    }

    override fun invoke(p1: LiveTopicLabelBean?) {
        showLabelDialog(p1)
    }
}
