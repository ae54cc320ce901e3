/*
 * For each of twelve route keys, in a fixed order, it asks the VariableGetter for a value and
 * writes any non-null result into the matching fragment property. Each request pairs the key with
 * the Gson Type taken from its TypeToken subclass, the Kotlin class and a ParameterType. The
 * moment, video_info and meta_type entries are requested as SERIALIZABLE and all the others as
 * AUTO.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep

/** Copies the route parameters into a [MomentPreviewFragment]. */
@Keep
class MomentPreviewFragmentInjection : router.injection.Injection<com.daltavia.business.moment.ui.fragment.MomentPreviewFragment>() {
    /**
     * Reports this injection as targeting a fragment component.
     */
    override fun getType(): app.pay.model.ComponentType = app.pay.model.ComponentType.FRAGMENT

    override fun inject(target: Any, injector: router.variable.VariableGetter) {
        // A safe cast: any other target gives null. All the lookups below still run and receive
        // null, but nothing is assigned.
        val t: com.daltavia.business.moment.ui.fragment.MomentPreviewFragment? = target as? com.daltavia.business.moment.ui.fragment.MomentPreviewFragment

        // A null result skips the assignment, so a key that is absent or unresolved leaves the
        // fragment's own default for that property.
        injector.getVariable<com.daltavia.feature.moment.common.bean.Moment>(this, t,
            "moment", com.daltavia.business.moment.ui.fragment.PreviewMomentType().type, com.daltavia.feature.moment.common.bean.Moment::class, parameter.ParameterType.SERIALIZABLE
        )?.let {
            if (t != null)t.moment = it
        }

        injector.getVariable<Int>(this, t,
            "img_position", com.daltavia.business.moment.ui.fragment.ImgPositionType().type, Int::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.img_position = it
        }

        // Boolean and Int keys carry their own TypeToken subclasses, even where two keys share a
        // type, as width and height do.
        injector.getVariable<Boolean>(this, t,
            "container_immersive", com.daltavia.business.moment.ui.fragment.ContainerImmersiveType().type, Boolean::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.container_immersive = it
        }

        injector.getVariable<Int>(this, t,
            "container_status_color", com.daltavia.business.moment.ui.fragment.ContainerStatusColorType().type, Int::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.container_status_color = it
        }

        injector.getVariable<com.daltavia.feature.moment.common.bean.VideoInfo>(this, t,
            "video_info", com.daltavia.business.moment.ui.fragment.VideoInfoType().type, com.daltavia.feature.moment.common.bean.VideoInfo::class, parameter.ParameterType.SERIALIZABLE
        )?.let {
            if (t != null)t.videoInfo = it
        }

        injector.getVariable<String>(this, t,
            "comment_id", com.daltavia.business.moment.ui.fragment.CommentIdType().type, String::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.commentId = it
        }

        // MetaType is the nested type from ReplyNotification and is requested as SERIALIZABLE
        // rather than AUTO.
        injector.getVariable<com.daltavia.business.moment.bean.ReplyNotification.MetaType>(this, t,
            "meta_type", com.daltavia.business.moment.ui.fragment.MetaTypeType().type, com.daltavia.business.moment.bean.ReplyNotification.MetaType::class, parameter.ParameterType.SERIALIZABLE
        )?.let {
            if (t != null)t.metaType = it
        }

        injector.getVariable<String>(this, t,
            "moment_id", com.daltavia.business.moment.ui.fragment.MomentIdType().type, String::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.momentId = it
        }

        injector.getVariable<String>(this, t,
            "come_from", com.daltavia.business.moment.ui.fragment.ComeFromType().type, String::class, parameter.ParameterType.AUTO
        )?.let {
            // The come_from value goes into the property named mComeFrom, not one that matches the
            // key.
            if (t != null)t.mComeFrom = it
        }

        injector.getVariable<Int>(this, t,
            "width", com.daltavia.business.moment.ui.fragment.WidthType().type, Int::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.width = it
        }

        injector.getVariable<Int>(this, t,
            "height", com.daltavia.business.moment.ui.fragment.HeightType().type, Int::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.height = it
        }

        injector.getVariable<Int>(this, t,
            "tab_id", com.daltavia.business.moment.ui.fragment.TabIdType().type, Int::class, parameter.ParameterType.AUTO
        )?.let {
            if (t != null)t.tabId = it
        }
    }
}
