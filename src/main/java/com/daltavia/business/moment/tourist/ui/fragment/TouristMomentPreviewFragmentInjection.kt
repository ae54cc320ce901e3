/*
 * Copies parameters from a VariableGetter into a TouristMomentPreviewFragment. inject requests
 * nine keys in a fixed order, each with its own TypeToken Type and Kotlin class. A result is
 * assigned only when it is non-null and the target is that fragment. moment, video_info and
 * meta_type are requested as ParameterType.SERIALIZABLE, while the rest use AUTO, and getType
 * marks the target as a fragment.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

/**
 * Keep stops the Android shrinker from removing or renaming this class.
 */
@Keep
class TouristMomentPreviewFragmentInjection :
        Injection<TouristMomentPreviewFragment>() {
    /**
     * A null result for any key leaves that property as it was; for instance, if img_position
     * yields null, img_position keeps its prior Int.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        // Values are still requested when the target is not the expected fragment; they are only assigned to a matching fragment.
        val fragment = target as? TouristMomentPreviewFragment
        (injector.getVariable<Moment>(this,
                fragment,
                "moment",
                PreviewMomentType().type,
                Moment::class,
                ParameterType.SERIALIZABLE) as Moment?)?.let { value ->
            if (fragment != null) {
                // The Moment here uses SERIALIZABLE and PreviewMomentType, whereas the detail
                // injection reads the same key name with AUTO.
                fragment.moment = value
            }
        }
        (injector.getVariable<Int>(this,
                fragment,
                "img_position",
                ImgPositionType().type,
                Int::class,
                ParameterType.AUTO) as Int?)?.let { value ->
            if (fragment != null) {
                // The Int and Boolean results are cast to nullable types, so a null skips the
                // write instead of storing 0 or false.
                fragment.img_position = value
            }
        }
        (injector.getVariable<Boolean>(this,
                fragment,
                "container_immersive",
                ContainerImmersiveType().type,
                Boolean::class,
                ParameterType.AUTO) as Boolean?)?.let { value ->
            if (fragment != null) {
                fragment.container_immersive = value
            }
        }
        (injector.getVariable<Int>(this,
                fragment,
                "container_status_color",
                ContainerStatusColorType().type,
                Int::class,
                ParameterType.AUTO) as Int?)?.let { value ->
            if (fragment != null) {
                fragment.container_status_color = value
            }
        }
        (injector.getVariable<VideoInfo>(this,
                fragment,
                "video_info",
                VideoInfoType().type,
                VideoInfo::class,
                ParameterType.SERIALIZABLE) as VideoInfo?)?.let { value ->
            if (fragment != null) {
                // VideoInfo is requested as SERIALIZABLE, with VideoInfoType supplying its Type.
                fragment.videoInfo = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "comment_id",
                PreviewCommentIdType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                // comment_id and moment_id use the Preview-prefixed TypeToken classes, though
                // these describe the same String type as the detail ones.
                fragment.commentId = value
            }
        }
        (injector.getVariable<ReplyNotification.MetaType>(this,
                fragment,
                "meta_type",
                ReplyMetaType().type,
                ReplyNotification.MetaType::class,
                ParameterType.SERIALIZABLE) as ReplyNotification.MetaType?)?.let { value ->
            if (fragment != null) {
                // meta_type carries a ReplyNotification.MetaType and is requested as SERIALIZABLE.
                fragment.metaType = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "moment_id",
                PreviewMomentIdType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                fragment.momentId = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "come_from",
                PreviewComeFromType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                // come_from is stored in mComeFrom, whose name differs from the key.
                fragment.mComeFrom = value
            }
        }
    }

    /**
     * Reports FRAGMENT as the component kind.
     */
    override fun getType(): ComponentType = ComponentType.FRAGMENT
}
