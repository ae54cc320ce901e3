/*
 * Copies routed parameters into a MomentDetailFragment's properties. inject casts the target,
 * then, for each of fourteen keys, asks the VariableGetter for a value. Each call passes this
 * injection, the fragment, the key string, the Gson type from the matching TypeToken subclass, the
 * Kotlin class and ParameterType.AUTO. A non-null result is written to the corresponding fragment
 * property, while a null result leaves that property at whatever value it already held. Each key
 * is looked up and assigned on its own, so no key's result depends on another's.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class MomentDetailFragmentInjection : Injection<MomentDetailFragment>() {
    /**
     * Reports that the injection target is a fragment.
     */
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    /**
     * as? yields null for any target that is not a MomentDetailFragment; the lookups still run
     * with a null fragment, but every write goes through fragment?. and is skipped.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        (target as? MomentDetailFragment).let { fragment ->
            val moment =
                injector.getVariable<Moment>(
                    this,
                    fragment,
                    "moment",
                    MomentTypeToken().type,
                    Moment::class,
                    ParameterType.AUTO
                )
            // Only a non-null lookup overwrites the property; for example, with no "moment" value
            // the fragment keeps its prior moment.
            moment?.let { fragment?.moment = it }
            val momentId =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "moment_id",
                    MomentIdTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            momentId?.let { fragment?.momentId = it }
            val stringMoment =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "string_moment",
                    StringMomentTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            stringMoment?.let { fragment?.stringMoment = it }
            // The card model is requested with the Gson type of MomentCardView.CardModel rather
            // than a primitive or String.
            val model =
                injector.getVariable<MomentCardView.CardModel>(
                    this,
                    fragment,
                    "model",
                    ModelTypeToken().type,
                    MomentCardView.CardModel::class,
                    ParameterType.AUTO
                )
            model?.let { fragment?.model = it }
            val commentId =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "comment_id",
                    CommentIdTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            commentId?.let { fragment?.commentId = it }
            val dotPage =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "dot_page",
                    DotPageTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            dotPage?.let { fragment?.dotPage = it }
            val recomId =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "recom_id",
                    RecomIdTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            recomId?.let { fragment?.recomId = it }
            val rid =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "rid",
                    RidTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            rid?.let { fragment?.rid = it }
            val ext5 =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "ext5",
                    Ext5TypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            ext5?.let { fragment?.ext5 = it }
            // The key and property names differ here: "come_from" lands in mComeFrom.
            val comeFrom =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "come_from",
                    ComeFromTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            comeFrom?.let { fragment?.mComeFrom = it }
            // "tab_id" is read as an Int via TabIdTypeToken and Int::class, unlike the String keys
            // above.
            val tabId =
                injector.getVariable<Int>(
                    this,
                    fragment,
                    "tab_id",
                    TabIdTypeToken().type,
                    Int::class,
                    ParameterType.AUTO
                )
            tabId?.let { fragment?.tabId = it }
            val deleteCommentFromPage =
                injector.getVariable<String>(
                    this,
                    fragment,
                    "delete_comment_from_page",
                    DeleteCommentFromPageTypeToken().type,
                    String::class,
                    ParameterType.AUTO
                )
            deleteCommentFromPage?.let { fragment?.deleteCommentFromPage = it }
            // "scroll_to_title_position" is read as a Boolean and is stored in
            // mScrollToTitlePosition.
            val scrollToTitlePosition =
                injector.getVariable<Boolean>(
                    this,
                    fragment,
                    "scroll_to_title_position",
                    ScrollToTitlePositionTypeToken().type,
                    Boolean::class,
                    ParameterType.AUTO
                )
            scrollToTitlePosition?.let { fragment?.mScrollToTitlePosition = it }
            // "from_love_space" is read as an Int, matching FromLoveSpaceTypeToken.
            val fromLoveSpace =
                injector.getVariable<Int>(
                    this,
                    fragment,
                    "from_love_space",
                    FromLoveSpaceTypeToken().type,
                    Int::class,
                    ParameterType.AUTO
                )
            fromLoveSpace?.let { fragment?.fromLoveSpace = it }
        }
    }
}
