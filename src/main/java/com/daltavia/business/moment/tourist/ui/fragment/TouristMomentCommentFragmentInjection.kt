/*
 * Copies navigation parameters into a TouristMomentCommentFragment's fields. For each parameter,
 * inject asks the VariableGetter for a value by a string key and passes along the type captured by
 * a matching nested TypeToken class. Two parameters are objects, a Moment and a
 * MomentCardView.CardModel, and the rest are plain strings that are stored unparsed. Each lookup
 * runs in a fixed order within a single inject call.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
@Keep
class TouristMomentCommentFragmentInjection : Injection<TouristMomentCommentFragment>() {

    /**
     * Each nested TypeToken subclass records its type argument, which Gson reads back through the
     * type property. One subclass exists per key so that getVariable receives a full
     * java.lang.reflect.Type alongside the KClass.
     */
    class CommentIdType : TypeToken<String>()

    class CommentTotalScrollType : TypeToken<String>()

    class DeleteCommentFromPageType : TypeToken<String>()

    class DotPageType : TypeToken<String>()

    class Ext5Type : TypeToken<String>()

    class IsFromType : TypeToken<String>()

    class JumpIdType : TypeToken<String>()

    /**
     * Unlike the string tokens, this token and ModelType carry object types. The injector can
     * therefore produce a Moment or CardModel instead of raw text.
     */
    class MomentType : TypeToken<Moment>()

    class ModelType : TypeToken<MomentCardView.CardModel>()

    class RecomIdType : TypeToken<String>()

    class RidType : TypeToken<String>()

    class ScrollToTitlePositionType : TypeToken<String>()

    class ShowCommentTotalType : TypeToken<String>()

    class ShowMomentCardType : TypeToken<String>()

    /**
     * The FRAGMENT kind tells callers this injection targets a fragment component rather than
     * another component type.
     */
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    // Each value is only applied when the injector supplies it and the target is the fragment.
    override fun inject(target: Any, injector: VariableGetter) {
        // The safe cast yields null for any other target type. The getVariable calls below still
        // run with that null, and only the field writes are skipped.
        val touristMomentCommentFragment = target as? TouristMomentCommentFragment
        val momentType = MomentType()
        // The key string, the token's Type, the KClass and ParameterType.AUTO go to the injector.
        // Its result is cast to a nullable Moment, so a missing value arrives as null.
        val moment = injector.getVariable<Moment>(this, touristMomentCommentFragment, "moment", momentType.type, Moment::class, ParameterType.AUTO) as Moment?
        if (moment != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mMoment = moment
        }
        val modelType = ModelType()
        // CardModel is looked up the same way as moment. The two object values are independent, so
        // either may be set without the other.
        val model = injector.getVariable<MomentCardView.CardModel>(this, touristMomentCommentFragment, "model", modelType.type, MomentCardView.CardModel::class, ParameterType.AUTO) as MomentCardView.CardModel?
        if (model != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mModel = model
        }
        val commentIdType = CommentIdType()
        // From here on, every value is requested as a String and assigned as-is. Flags like
        // show_moment_card stay textual, for example "1" rather than a Boolean.
        val commentId = injector.getVariable<String>(this, touristMomentCommentFragment, "comment_id", commentIdType.type, String::class, ParameterType.AUTO) as String?
        if (commentId != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mCommentId = commentId
        }
        val showMomentCardType = ShowMomentCardType()
        val showMomentCard = injector.getVariable<String>(this, touristMomentCommentFragment, "show_moment_card", showMomentCardType.type, String::class, ParameterType.AUTO) as String?
        if (showMomentCard != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mShowMomentCard = showMomentCard
        }
        val showCommentTotalType = ShowCommentTotalType()
        val showCommentTotal = injector.getVariable<String>(this, touristMomentCommentFragment, "show_comment_total", showCommentTotalType.type, String::class, ParameterType.AUTO) as String?
        if (showCommentTotal != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mShowCommentTotal = showCommentTotal
        }
        val commentTotalScrollType = CommentTotalScrollType()
        val commentTotalScroll = injector.getVariable<String>(this, touristMomentCommentFragment, "comment_total_scroll", commentTotalScrollType.type, String::class, ParameterType.AUTO) as String?
        if (commentTotalScroll != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mCommentTotalScroll = commentTotalScroll
        }
        val deleteCommentFromPageType = DeleteCommentFromPageType()
        // Like the other string keys, the fragment field keeps its previous value when the key is
        // absent, because the write is skipped instead of clearing it.
        val deleteCommentFromPage = injector.getVariable<String>(this, touristMomentCommentFragment, "delete_comment_from_page", deleteCommentFromPageType.type, String::class, ParameterType.AUTO) as String?
        if (deleteCommentFromPage != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mDeleteCommentFromPage = deleteCommentFromPage
        }
        val scrollToTitlePositionType = ScrollToTitlePositionType()
        val scrollToTitlePosition = injector.getVariable<String>(this, touristMomentCommentFragment, "scroll_to_title_position", scrollToTitlePositionType.type, String::class, ParameterType.AUTO) as String?
        if (scrollToTitlePosition != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mScrollToTitlePosition = scrollToTitlePosition
        }
        val dotPageType = DotPageType()
        val dotPage = injector.getVariable<String>(this, touristMomentCommentFragment, "dot_page", dotPageType.type, String::class, ParameterType.AUTO) as String?
        if (dotPage != null && touristMomentCommentFragment != null) {
            // The four fields dotPage, recomId, rid and ext5 are assigned by the same null checks
            // as the m-prefixed fields.
            touristMomentCommentFragment.dotPage = dotPage
        }
        val recomIdType = RecomIdType()
        val recomId = injector.getVariable<String>(this, touristMomentCommentFragment, "recom_id", recomIdType.type, String::class, ParameterType.AUTO) as String?
        if (recomId != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.recomId = recomId
        }
        val ridType = RidType()
        val rid = injector.getVariable<String>(this, touristMomentCommentFragment, "rid", ridType.type, String::class, ParameterType.AUTO) as String?
        if (rid != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.rid = rid
        }
        val ext5Type = Ext5Type()
        val ext5 = injector.getVariable<String>(this, touristMomentCommentFragment, "ext5", ext5Type.type, String::class, ParameterType.AUTO) as String?
        if (ext5 != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.ext5 = ext5
        }
        val jumpIdType = JumpIdType()
        val jumpId = injector.getVariable<String>(this, touristMomentCommentFragment, "jump_id", jumpIdType.type, String::class, ParameterType.AUTO) as String?
        if (jumpId != null && touristMomentCommentFragment != null) {
            touristMomentCommentFragment.mJumpId = jumpId
        }
        val isFromType = IsFromType()
        // is_from is the last key looked up.
        val isFrom = injector.getVariable<String>(this, touristMomentCommentFragment, "is_from", isFromType.type, String::class, ParameterType.AUTO) as String?
        if (isFrom == null || touristMomentCommentFragment == null) {
            return
        }
        touristMomentCommentFragment.mIsFrom = isFrom
    }
}
