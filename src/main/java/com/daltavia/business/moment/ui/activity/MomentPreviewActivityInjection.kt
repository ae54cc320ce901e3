/*
 * Copies launch values into a MomentPreviewActivity. inject casts the target, then for each of
 * twelve keys asks the VariableGetter for a value, passing a reflected Type from a nested
 * TypeToken subclass, a KClass and a VariableMode. A field is written only when both the fetched
 * value and the cast activity are non-null, so an absent key leaves that field as it was. Moment,
 * VideoInfo and MetaType are requested as SERIALIZABLE and the rest as AUTO. Each key is read and
 * assigned on its own, so no step depends on another.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import app.pay.model.ComponentType as InjectionType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType as VariableMode
import com.google.gson.reflect.TypeToken

/**
 * Fills the fields of [MomentPreviewActivity] with the values the injector holds under each key.
 */
@Keep
internal class MomentPreviewActivityInjection : Injection<MomentPreviewActivity>() {
    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    /**
     * Each nested TypeToken subclass exists so that getType() can supply the runtime Type passed
     * as the fourth argument to getVariable. There is one class per key even where keys share a
     * type: five are Int and three are String.
     */
    internal class MomentType2 : TypeToken<Moment>()

    internal class VideoInfoType : TypeToken<VideoInfo>()

    internal class ImgPositionType : TypeToken<Int>()

    internal class ContainerImmersiveType : TypeToken<Boolean>()

    internal class ContainerStatusColorType : TypeToken<Int>()

    internal class ComeFromType : TypeToken<String>()

    internal class CommentIdType : TypeToken<String>()

    internal class MetaTypeType : TypeToken<ReplyNotification.MetaType>()

    internal class MomentIdType : TypeToken<String>()

    internal class WidthType : TypeToken<Int>()

    internal class HeightType : TypeToken<Int>()

    internal class TabIdType : TypeToken<Int>()

    override fun inject(target: Any, injector: VariableGetter) {
        /**
         * A target of any other type casts to null. Every getVariable call still runs, with a null
         * activity, but nothing is assigned.
         */
        val activity: MomentPreviewActivity? = target as? MomentPreviewActivity
        val moment = injector.getVariable<Moment>(
            this,
            activity,
            "moment",
            MomentType2().getType(),
            Moment::class,
            VariableMode.SERIALIZABLE
        )
        /**
         * Both checks are needed: for example, when "moment" is missing, moment is null and
         * activity.moment keeps its earlier value instead of being cleared.
         */
        if (moment != null && activity != null) {
            activity.moment = moment
        }
        /**
         * Primitive-like values such as this Int use AUTO, leaving the getter to decide how to
         * read them; only the three object types above are forced to SERIALIZABLE.
         */
        val imgPosition = injector.getVariable<Int>(
            this,
            activity,
            "img_position",
            ImgPositionType().getType(),
            Int::class,
            VariableMode.AUTO
        )
        if (imgPosition != null && activity != null) {
            activity.img_position = imgPosition
        }
        val containerImmersive = injector.getVariable<Boolean>(
            this,
            activity,
            "container_immersive",
            ContainerImmersiveType().getType(),
            Boolean::class,
            VariableMode.AUTO
        )
        if (containerImmersive != null && activity != null) {
            activity.container_immersive = containerImmersive
        }
        val containerStatusColor = injector.getVariable<Int>(
            this,
            activity,
            "container_status_color",
            ContainerStatusColorType().getType(),
            Int::class,
            VariableMode.AUTO
        )
        if (containerStatusColor != null && activity != null) {
            activity.container_status_color = containerStatusColor
        }
        /**
         * This key comes after the three position and container keys, but order has no effect
         * because each assignment only touches its own field.
         */
        val videoInfo = injector.getVariable<VideoInfo>(
            this,
            activity,
            "video_info",
            VideoInfoType().getType(),
            VideoInfo::class,
            VariableMode.SERIALIZABLE
        )
        if (videoInfo != null && activity != null) {
            activity.videoInfo = videoInfo
        }
        val comeFrom = injector.getVariable<String>(
            this,
            activity,
            "come_from",
            ComeFromType().getType(),
            String::class,
            VariableMode.AUTO
        )
        if (comeFrom != null && activity != null) {
            activity.mComeFrom = comeFrom
        }
        val commentId = injector.getVariable<String>(
            this,
            activity,
            "comment_id",
            CommentIdType().getType(),
            String::class,
            VariableMode.AUTO
        )
        if (commentId != null && activity != null) {
            activity.commentId = commentId
        }
        /**
         * MetaType is a ReplyNotification type read as SERIALIZABLE, like Moment and VideoInfo.
         */
        val metaType = injector.getVariable<ReplyNotification.MetaType>(
            this,
            activity,
            "meta_type",
            MetaTypeType().getType(),
            ReplyNotification.MetaType::class,
            VariableMode.SERIALIZABLE
        )
        if (metaType != null && activity != null) {
            activity.metaType = metaType
        }
        val momentId = injector.getVariable<String>(
            this,
            activity,
            "moment_id",
            MomentIdType().getType(),
            String::class,
            VariableMode.AUTO
        )
        if (momentId != null && activity != null) {
            activity.momentId = momentId
        }
        /**
         * Width and height are fetched separately, so if only one key is present, only that
         * dimension changes.
         */
        val width = injector.getVariable<Int>(
            this,
            activity,
            "width",
            WidthType().getType(),
            Int::class,
            VariableMode.AUTO
        )
        if (width != null && activity != null) {
            activity.width = width
        }
        val height = injector.getVariable<Int>(
            this,
            activity,
            "height",
            HeightType().getType(),
            Int::class,
            VariableMode.AUTO
        )
        if (height != null && activity != null) {
            activity.height = height
        }
        /**
         * This is the last key. After it, any field whose key was missing still holds whatever the
         * activity had before inject ran.
         */
        val tabId = injector.getVariable<Int>(
            this,
            activity,
            "tab_id",
            TabIdType().getType(),
            Int::class,
            VariableMode.AUTO
        )
        if (tabId != null && activity != null) {
            activity.tabId = tabId
        }
    }
}
