/*
 * Copies route parameters onto the fields of a TouristMomentPreviewActivity. inject asks the
 * VariableGetter for each of nine keys. For each key it passes a Gson TypeToken for the nullable
 * type, the Kotlin class and a ParameterType: SERIALIZABLE for Moment, VideoInfo and MetaType, and
 * AUTO for the rest. A value is assigned only when it is non-null and the target cast succeeded,
 * so an absent key leaves that field at its default. getType reports the target as a fragment.
 */
package com.daltavia.business.moment.tourist.ui.activity

import androidx.annotation.Keep
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

/**
 * Keeps R8 or ProGuard from removing or renaming the class.
 */
@Keep
class TouristMomentPreviewActivityInjection : Injection<TouristMomentPreviewActivity>() {


    override fun inject(target: Any, injector: VariableGetter) {
        // The as? cast gives null for a target of another type; getVariable is still called with
        // that null, and nothing is assigned.
        val obj = target as? TouristMomentPreviewActivity
        injector.getVariable<Moment>(
            this,
            obj,
            "moment",
            object : TypeToken<Moment?>() {}.type,
            Moment::class,
            ParameterType.SERIALIZABLE
        )
            ?.let {
                if (obj != null)
                    obj.moment = it
            }
        injector.getVariable<Int>(
            this,
            obj,
            "img_position",
            object : TypeToken<Int?>() {}.type,
            Int::class,
            ParameterType.AUTO
        )
            ?.let {
                if (obj != null)
                    obj.img_position = it
            }
        injector.getVariable<Boolean>(
            this,
            obj,
            "container_immersive",
            object : TypeToken<Boolean?>() {}.type,
            Boolean::class,
            ParameterType.AUTO
        )
            ?.let {
                if (obj != null)
                    obj.container_immersive = it
            }
        injector.getVariable<Int>(
            this,
            obj,
            "container_status_color",
            object : TypeToken<Int?>() {}.type,
            Int::class,
            ParameterType.AUTO
        )
            ?.let {
                if (obj != null)
                    obj.container_status_color = it
            }
        injector.getVariable<VideoInfo>(
            this,
            obj,
            "video_info",
            object : TypeToken<VideoInfo?>() {}.type,
            VideoInfo::class,
            ParameterType.SERIALIZABLE
        )
            ?.let {
                if (obj != null)
                    obj.videoInfo = it
            }
        // If come_from is absent, mComeFrom keeps its default page_recom_moment, which changes the
        // pages initView builds.
        injector.getVariable<String>(
            this,
            obj,
            "come_from",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )
            ?.let {
                if (obj != null)
                    obj.mComeFrom = it
            }
        injector.getVariable<String>(
            this,
            obj,
            "comment_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )
            ?.let {
                if (obj != null)
                    obj.commentId = it
            }
        injector.getVariable<ReplyNotification.MetaType>(
            this,
            obj,
            "meta_type",
            object : TypeToken<ReplyNotification.MetaType?>() {}.type,
            ReplyNotification.MetaType::class,
            ParameterType.SERIALIZABLE
        )
            ?.let {
                if (obj != null)
                    obj.metaType = it
            }
        // Read last; momentId is used only by the widget_jump branch of initView.
        injector.getVariable<String>(
            this,
            obj,
            "moment_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )
            ?.let {
                if (obj != null)
                    obj.momentId = it
            }
    }

    /**
     * Marks the injected component as a fragment, which matches the BaseImmersiveFragment
     * superclass of the target.
     */
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

}
