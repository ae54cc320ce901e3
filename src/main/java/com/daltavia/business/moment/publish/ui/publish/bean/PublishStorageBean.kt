/*
 * Mutable holder for the state of a moment being published, including its text, picked images,
 * video path, tagged friends, theme and shared topic. Every field starts null.
 */
package com.daltavia.business.moment.publish.ui.publish.bean

import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity

class PublishStorageBean : BaseBean() {
    var momentType: Int? = null
    var textContent: String? = null
    var imageLists: ArrayList<LocalMedia>? = null
    var videoPath: String? = null
    /**
     * The map is keyed by String, so putting a member under an existing key replaces the earlier
     * one.
     */
    var recommendFriends: HashMap<String, Member>? = null
    var momentTheme: MomentTheme? = null
    var shareTopic: RecommendEntity? = null
}
