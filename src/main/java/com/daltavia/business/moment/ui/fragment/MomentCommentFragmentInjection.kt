/*
 * Fills a MomentCommentFragment's fields from named router parameters through a VariableGetter.
 * Each read passes the parameter key, an instance of a TypeToken subclass that fixes the generic
 * type, the field's KClass and ParameterType.AUTO. The result is then cast to the nullable field
 * type. The reads run one after another, one per field, in a fixed sequence. A field keeps its
 * prior value whenever the getter returns null for it.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import router.injection.Injection
import app.pay.model.ComponentType
import parameter.ParameterType
import router.variable.VariableGetter

// Copies router parameters into the fragment; a value is only set when both it and the fragment exist
@Keep
class MomentCommentFragmentInjection:Injection<MomentCommentFragment>(){
    /**
     * Declares a fragment as the component type this injector targets.
     */
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // This is a safe cast, so a target of any other type becomes null. Every assignment below
        // is then skipped, but each getVariable call still runs with a null target.
        val typedObj = target as? MomentCommentFragment
        // The cast to Moment? throws ClassCastException if the getter returns a non-null value of
        // another type, so no later parameter is read.
        val moment = injector.getVariable<Moment>(this,typedObj,"moment",MomentCommentFragmentInjectionMoment().type, Moment::class, ParameterType.AUTO) as Moment?
        if (moment != null && typedObj != null) typedObj.mMoment = moment
        // The key model targets the nested type MomentCardView.CardModel and ends up in mModel.
        val model = injector.getVariable<MomentCardView.CardModel>(this,typedObj,"model",MomentCommentFragmentInjectionModel().type, MomentCardView.CardModel::class, ParameterType.AUTO) as MomentCardView.CardModel?
        if (model != null && typedObj != null) typedObj.mModel = model
        // The parameters from here through is_from are typed String and are stored exactly as the
        // getter returns them. No parsing happens in this method.
        val commentId = injector.getVariable<String>(this,typedObj,"comment_id",MomentCommentFragmentInjectionCommentId().type, String::class, ParameterType.AUTO) as String?
        if (commentId != null && typedObj != null) typedObj.mCommentId = commentId
        val showMomentCard = injector.getVariable<String>(this,typedObj,"show_moment_card",MomentCommentFragmentInjectionShowMomentCard().type, String::class, ParameterType.AUTO) as String?
        if (showMomentCard != null && typedObj != null) typedObj.mShowMomentCard = showMomentCard
        val showCommentTotal = injector.getVariable<String>(this,typedObj,"show_comment_total",MomentCommentFragmentInjectionShowCommentTotal().type, String::class, ParameterType.AUTO) as String?
        if (showCommentTotal != null && typedObj != null) typedObj.mShowCommentTotal = showCommentTotal
        val commentTotalScroll = injector.getVariable<String>(this,typedObj,"comment_total_scroll",MomentCommentFragmentInjectionCommentTotalScroll().type, String::class, ParameterType.AUTO) as String?
        if (commentTotalScroll != null && typedObj != null) typedObj.mCommentTotalScroll = commentTotalScroll
        val deleteCommentFromPage = injector.getVariable<String>(this,typedObj,"delete_comment_from_page",MomentCommentFragmentInjectionDeleteCommentFromPage().type, String::class, ParameterType.AUTO) as String?
        if (deleteCommentFromPage != null && typedObj != null) typedObj.mDeleteCommentFromPage = deleteCommentFromPage
        val scrollToTitlePosition = injector.getVariable<String>(this,typedObj,"scroll_to_title_position",MomentCommentFragmentInjectionScrollToTitlePosition().type, String::class, ParameterType.AUTO) as String?
        if (scrollToTitlePosition != null && typedObj != null) typedObj.mScrollToTitlePosition = scrollToTitlePosition
        // The values for dot_page, recom_id, rid and ext5 go into fields without the m prefix.
        // Keys are tied to fields only by these lines, so renaming a key or a field means editing
        // the matching line here.
        val dotPage = injector.getVariable<String>(this,typedObj,"dot_page",MomentCommentFragmentInjectionDotPage().type, String::class, ParameterType.AUTO) as String?
        if (dotPage != null && typedObj != null) typedObj.dotPage = dotPage
        val recomId = injector.getVariable<String>(this,typedObj,"recom_id",MomentCommentFragmentInjectionRecomId().type, String::class, ParameterType.AUTO) as String?
        if (recomId != null && typedObj != null) typedObj.recomId = recomId
        val rid = injector.getVariable<String>(this,typedObj,"rid",MomentCommentFragmentInjectionRid().type, String::class, ParameterType.AUTO) as String?
        if (rid != null && typedObj != null) typedObj.rid = rid
        val ext5 = injector.getVariable<String>(this,typedObj,"ext5",MomentCommentFragmentInjectionExt5().type, String::class, ParameterType.AUTO) as String?
        if (ext5 != null && typedObj != null) typedObj.ext5 = ext5
        val jumpId = injector.getVariable<String>(this,typedObj,"jump_id",MomentCommentFragmentInjectionJumpId().type, String::class, ParameterType.AUTO) as String?
        if (jumpId != null && typedObj != null) typedObj.mJumpId = jumpId
        val isFrom = injector.getVariable<String>(this,typedObj,"is_from",MomentCommentFragmentInjectionIsFrom().type, String::class, ParameterType.AUTO) as String?
        if (isFrom != null && typedObj != null) typedObj.mIsFrom = isFrom
        // The parameters tab_id and from_love_space are read as Int. A non-Int value from the
        // getter fails the cast to Int? and throws.
        val tabId = injector.getVariable<Int>(this,typedObj,"tab_id",MomentCommentFragmentInjectionTabId().type, Int::class, ParameterType.AUTO) as Int?
        if (tabId != null && typedObj != null) typedObj.tabId = tabId
        val fromLoveSpace = injector.getVariable<Int>(this,typedObj,"from_love_space",MomentCommentFragmentInjectionFromLoveSpace().type, Int::class, ParameterType.AUTO) as Int?
        if (fromLoveSpace != null && typedObj != null) typedObj.mFromLoveSpace = fromLoveSpace
    }
}
