package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.daltavia.business.moment.view.input.MomentInputTextView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import o0O0oOo.o0000O0O_2
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class MomentInputTextActivityInjection : Injection<MomentInputTextActivity>() {

    /**
     * Each subclass fixes its type argument in a class declaration, where it survives erasure, so
     * generic types like Moment or CommentMode can be named at runtime.
     */
    class CommentModelType : o0000O0O_2<MomentInputTextView.CommentMode>()

    class CommentType : o0000O0O_2<MomentComment>()

    class EditDefaultTextType : o0000O0O_2<String>()

    class EditHintTextType : o0000O0O_2<String>()

    class ExpIdType : o0000O0O_2<String>()

    class FromPageType : o0000O0O_2<String>()

    class IsEmojiStatusType : o0000O0O_2<Boolean>()

    class MomentPositionType : o0000O0O_2<Int>()

    class MomentType2 : o0000O0O_2<Moment>()

    class RecomStatIdType : o0000O0O_2<String>()

    class RecomStatPageType : o0000O0O_2<String>()

    class RidType : o0000O0O_2<String>()

    override fun getType(): ComponentType {
        return ComponentType.ACTIVITY
    }

    /**
     * With a safe cast, a target of another class gives a null activity; getVariable is still
     * called, but every assignment is skipped.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        val activity = target as? MomentInputTextActivity
        // Each key must match the parameter name used when the route is built. A field is only
        // overwritten when the value is non-null, so a missing key keeps the activity's default.
        injector.getVariable(this, activity, "from_page", FromPageType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.mFromPage = it
        }
        injector.getVariable(this, activity, "moment", MomentType2().OooO0o(), Moment::class, ParameterType.AUTO)?.let {
            activity?.mMoment = it
        }
        // Int and Boolean values follow the same rule: when absent, the field's own default stays
        // rather than 0 or false.
        injector.getVariable(this, activity, "moment_position", MomentPositionType().OooO0o(), Int::class, ParameterType.AUTO)?.let {
            activity?.mMomentPosition = it
        }
        injector.getVariable(this, activity, "comment", CommentType().OooO0o(), MomentComment::class, ParameterType.AUTO)?.let {
            activity?.mComment = it
        }
        injector.getVariable(this, activity, "comment_model", CommentModelType().OooO0o(), MomentInputTextView.CommentMode::class, ParameterType.AUTO)?.let {
            activity?.mCommentModel = it
        }
        injector.getVariable(this, activity, "edit_default_text", EditDefaultTextType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.mEditDefaultText = it
        }
        injector.getVariable(this, activity, "edit_hint_text", EditHintTextType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.mEditHintText = it
        }
        injector.getVariable(this, activity, "is_emoji_status", IsEmojiStatusType().OooO0o(), Boolean::class, ParameterType.AUTO)?.let {
            activity?.mIsEmojiStatus = it
        }
        injector.getVariable(this, activity, "recom_stat_page", RecomStatPageType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.mRecomStatPage = it
        }
        injector.getVariable(this, activity, "recom_stat_id", RecomStatIdType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.mRecomStatId = it
        }
        injector.getVariable(this, activity, "rid", RidType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.rid = it
        }
        injector.getVariable(this, activity, "exp_id", ExpIdType().OooO0o(), String::class, ParameterType.AUTO)?.let {
            activity?.exp_id = it
        }

    }
}
