/*
 * Copies parameters from a VariableGetter into a TouristMomentDetailFragment. inject requests
 * twelve keys in a fixed order. Each request passes the key, a Gson TypeToken Type, a Kotlin class
 * and ParameterType.AUTO. Each result is cast to a nullable type and written to the matching
 * fragment property only when it is non-null. The TypeToken subclasses in this package supply
 * those Type values, one per key, and getType reports the target as a fragment component.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

/**
 * Keep tells the Android shrinker not to remove or rename this class even when no code refers to
 * it directly.
 */
@Keep
class TouristMomentDetailFragmentInjection :
        Injection<TouristMomentDetailFragment>() {
    /**
     * Each property is written only when the getter returns non-null, so a missing value keeps the
     * fragment's current value instead of clearing it; for example, a null result for "rid" leaves
     * rid as it was.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        // Values are still requested when the target is not the expected fragment; they are only assigned to a matching fragment.
        val fragment = target as? TouristMomentDetailFragment
        (injector.getVariable<Moment>(this,
                fragment,
                "moment",
                DetailMomentType().type,
                Moment::class,
                ParameterType.AUTO) as Moment?)?.let { value ->
            if (fragment != null) {
                // The Moment is requested with DetailMomentType's Type and ParameterType.AUTO,
                // unlike the preview injection, which asks for the same key name as SERIALIZABLE.
                fragment.moment = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "moment_id",
                MomentIdType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                // moment_id is read independently of moment, so either can be set without the
                // other.
                fragment.momentId = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "string_moment",
                StringMomentType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                // string_moment arrives as a String; nothing here converts it into a Moment.
                fragment.stringMoment = value
            }
        }
        (injector.getVariable<MomentCardView.CardModel>(this,
                fragment,
                "model",
                ModelType().type,
                MomentCardView.CardModel::class,
                ParameterType.AUTO) as MomentCardView.CardModel?)?.let { value ->
            if (fragment != null) {
                // The model key carries a MomentCardView.CardModel, typed by ModelType.
                fragment.model = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "comment_id",
                CommentIdType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                // comment_id, dot_page, recom_id, rid and ext5 all follow the same String pattern,
                // each with its own TypeToken subclass.
                fragment.commentId = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "dot_page",
                DotPageType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                fragment.dotPage = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "recom_id",
                RecomIdType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                fragment.recomId = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "rid",
                RidType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                fragment.rid = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "ext5",
                Ext5Type().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                fragment.ext5 = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "come_from",
                ComeFromType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                // The come_from key is written to mComeFrom, so the key and the property name
                // differ.
                fragment.mComeFrom = value
            }
        }
        (injector.getVariable<String>(this,
                fragment,
                "delete_comment_from_page",
                DeleteCommentFromPageType().type,
                String::class,
                ParameterType.AUTO) as String?)?.let { value ->
            if (fragment != null) {
                fragment.deleteCommentFromPage = value
            }
        }
        (injector.getVariable<Boolean>(this,
                fragment,
                "scroll_to_title_position",
                ScrollToTitlePositionType().type,
                Boolean::class,
                ParameterType.AUTO) as Boolean?)?.let { value ->
            if (fragment != null) {
                // For this Boolean, a null result leaves mScrollToTitlePosition unchanged rather
                // than turning it false.
                fragment.mScrollToTitlePosition = value
            }
        }
    }

    /**
     * Reports FRAGMENT as the component kind for this injection.
     */
    override fun getType(): ComponentType = ComponentType.FRAGMENT
}
