/*
 * Handles the friend-circle response after two members become friends by queueing one follow-up
 * dialog through DialogEnqueueManager. When the response carries recommended members, it queues a
 * card list fragment seeded with both users and that list. Otherwise it queues a congratulation
 * dialog built from the two users' nicknames and avatars, with a callback that does nothing.
 */
package com.cydanix.tourist.home

import android.annotation.SuppressLint
import android.os.Bundle
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.daltavia.mvvm.ApiObserver

/**
 * makeFriendUser supplies the self avatar and toRecommendUser the new friend's nickname and
 * avatar; either may be null.
 */
internal class FriendCircleCallback(
    private val makeFriendUser: Member?,
    private val toRecommendUser: Member?
) : ApiObserver<ResponseBaseBean<FriendCircleBean>>(null) {
    @SuppressLint("CheckResult")
    override fun onSuccess(t: ResponseBaseBean<FriendCircleBean>) {
        super.onSuccess(t)
        // Debug text is built but not logged
        "t.dat,member_list = ${t.data?.member_list}"
        // Null data, a null list or an empty list all take the congratulation branch.
        if (!t.data?.member_list.isNullOrEmpty()) {
            DialogEnqueueManager.enqueue(
                RecommendBeFriendCardListFragment(
                    0, Bundle()
                        .apply {
                            putSerializable("make_friend_user", makeFriendUser)
                            putSerializable("to_recommend_user", toRecommendUser)
                            // Stored with putSerializable, so the list and its members must be
                            // serializable.
                            putSerializable("member_list", t.data?.member_list)
                        }))

        } else {
            DialogEnqueueManager.enqueue(
                BecomeZenraRioDialog(
                    BindFriendBean().apply {
                        title = "恭喜你们成为好友"
                        status = true
                        target_nickname = toRecommendUser?.nickname
                        target_avatar_url = toRecommendUser?.avatar_url
                        self_avatar_url = makeFriendUser?.avatar_url
                        apply_result_text =
                            "${toRecommendUser?.nickname}和你成为密友，分享生活，一起贴贴吧~"
                    },
                    ZenraRioDialogCallback
                ))
        }
    }
}
