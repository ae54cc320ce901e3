/*
 * Copies routed parameters into fields of a MomentInputTextActivity. For each parameter key,
 * inject asks the VariableGetter for a value and passes it the key, the full reflected type from a
 * nested TypeToken subclass, the Kotlin class and ParameterType.AUTO. Only non-null results are
 * written, so a field keeps its current value when its key yields nothing. getType reports that
 * the injected component is an activity.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.daltavia.business.moment.view.input.MomentInputTextView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class MomentInputTextActivityInjection : Injection<MomentInputTextActivity>() {

    /**
     * Each nested subclass fixes its TypeToken type argument, so its type property holds the full
     * generic java.lang.reflect.Type at runtime; inject creates a fresh instance for every lookup.
     */
    class CommentModelType : TypeToken<MomentInputTextView.CommentMode>()

    class CommentType : TypeToken<MomentComment>()

    class EditDefaultTextType : TypeToken<String>()

    class EditHintTextType : TypeToken<String>()

    class ExpIdType : TypeToken<String>()

    class FromPageType : TypeToken<String>()

    class IsEmojiStatusType : TypeToken<Boolean>()

    class MomentPositionType : TypeToken<Int>()

    class MomentType2 : TypeToken<Moment>()

    class RecomStatIdType : TypeToken<String>()

    class RecomStatPageType : TypeToken<String>()

    class RidType : TypeToken<String>()

    override fun getType(): ComponentType {
        return ComponentType.ACTIVITY
    }

    /**
     * Lookups run one after another in a fixed order, and each one is independent of the others.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        // This is a safe cast: if target is another class, activity is null and every lookup still
        // runs, but no field is set because each assignment goes through activity?.
        val activity = target as? MomentInputTextActivity
        // The string is the parameter key. A null result skips the let block, so mFromPage keeps
        // whatever value the activity already held.
        injector.getVariable<String>(this, activity, "from_page", FromPageType().type, String::class, ParameterType.AUTO)?.let {
            activity?.mFromPage = it
        }
        injector.getVariable<Moment>(this, activity, "moment", MomentType2().type, Moment::class, ParameterType.AUTO)?.let {
            activity?.mMoment = it
        }
        // The lookup gives back a boxed Int, which is unboxed into mMomentPosition only when it is
        // non-null.
        injector.getVariable<Int>(this, activity, "moment_position", MomentPositionType().type, Int::class, ParameterType.AUTO)?.let {
            activity?.mMomentPosition = it
        }
        injector.getVariable<MomentComment>(this, activity, "comment", CommentType().type, MomentComment::class, ParameterType.AUTO)?.let {
            activity?.mComment = it
        }
        injector.getVariable<MomentInputTextView.CommentMode>(this, activity, "comment_model", CommentModelType().type, MomentInputTextView.CommentMode::class, ParameterType.AUTO)?.let {
            activity?.mCommentModel = it
        }
        injector.getVariable<String>(this, activity, "edit_default_text", EditDefaultTextType().type, String::class, ParameterType.AUTO)?.let {
            activity?.mEditDefaultText = it
        }
        injector.getVariable<String>(this, activity, "edit_hint_text", EditHintTextType().type, String::class, ParameterType.AUTO)?.let {
            activity?.mEditHintText = it
        }
        injector.getVariable<Boolean>(this, activity, "is_emoji_status", IsEmojiStatusType().type, Boolean::class, ParameterType.AUTO)?.let {
            activity?.mIsEmojiStatus = it
        }
        injector.getVariable<String>(this, activity, "recom_stat_page", RecomStatPageType().type, String::class, ParameterType.AUTO)?.let {
            activity?.mRecomStatPage = it
        }
        injector.getVariable<String>(this, activity, "recom_stat_id", RecomStatIdType().type, String::class, ParameterType.AUTO)?.let {
            activity?.mRecomStatId = it
        }
        // rid and exp_id are written to properties without the m prefix, so these names must match
        // the activity's own property names exactly.
        injector.getVariable<String>(this, activity, "rid", RidType().type, String::class, ParameterType.AUTO)?.let {
            activity?.rid = it
        }
        injector.getVariable<String>(this, activity, "exp_id", ExpIdType().type, String::class, ParameterType.AUTO)?.let {
            activity?.exp_id = it
        }

    }
}
