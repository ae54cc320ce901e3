/*
 * Turns the text of a tapped action-menu item into an action for the member info fragment.
 * Invoking the handler calls handleAction, which matches the text and then calls the fragment's
 * view model directly, routes to the report page, or shows a confirmation dialog built by one of
 * the nested builders. The builders and their button actions read the fragment's member, relation
 * and view model when they run, not when the handler is created. relationName and relationType
 * must be set before handleAction, since they decide the unbind text and branch.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder
import android.graphics.Color
import app.tracking3.TrackEvent
import com.daltavia.core.uikit.component.DialogFactory
import member.util.EventTracker
import app.tracking3.AnalyticsRegistry as Analysis
import app.tracking3.AnalyticsTrackerHolder as TrackService
import app.tracking3.AnalyticsTrackerHolder as SensorsTrackService
import core.app.common.base.navigation.AnalyticsUtil as AppNavigator
import app.router.config.Router


/**
 * 成员信息操作处理类
 */


/**
 * 操作菜单点击的分发器。
 */
class MemberInfoActionHandler(internal val fragment: MemberInfoFragmentNew) : (String) -> Unit {
    /**
     * Part of the unbind menu text and of the confirmation title; when it is empty, the unbind
     * text becomes "解除关系".
     */
    var relationName: String = ""
    /**
     * Selects the unbind flow: 1 shows the breakup-fee dialog, and any other value shows the plain
     * confirmation dialog, which also passes this value on to cancelRelation.
     */
    var relationType: Int = 0

    /** The relation type and name under the names the dialog actions read them by. */
    internal val type: Int get() = relationType
    /**
     * Reads the current value on each access, so dialog actions holding this handler see later
     * changes to relationName or relationType.
     */
    internal val content: String? get() = relationName

    /**
     * Takes type before content, the reverse of the public constructor's order; a null content is
     * stored as an empty string.
     */
    internal constructor(fragment: MemberInfoFragmentNew, type: Int, content: String?) : this(fragment) {
        this.relationType = type
        this.relationName = content ?: ""
    }

    /**
     * Sets the same fields as the internal constructor, but with the name first and no null
     * allowed.
     */
    constructor(fragment: MemberInfoFragmentNew, relationName: String, relationType: Int) : this(fragment) {
        this.relationName = relationName
        this.relationType = relationType
    }

    /**
     * Builds the block or unblock confirmation. The same dialog serves both menu texts, and which
     * wording it shows depends on the fragment's relation, not on the tapped text.
     */
    internal class BlacklistDialogBuilder constructor(private val handler: MemberInfoActionHandler) : (DialogBuilder) -> Unit {

        override fun invoke(dialog: DialogBuilder) = dialog.configureDialog()

        private fun DialogBuilder.configureDialog() {
            val relation = handler.fragment.mMemberRelation
            // A null relation or a null is_black counts as not blocked, so the block wording is
            // shown.
            setTitle(if (relation?.is_black != true) "确定要拉黑该用户？" else "确定把对方移出黑名单？")
            setPositiveButton("确定", BlacklistToggleAction(this@BlacklistDialogBuilder))
            setNegativeButton("取消", EmptyCancelAction)
        }

        /**
         * Runs on confirm and reads the relation again at that moment. It sends "block" when not
         * blocked and "cancel" when blocked; without a view model nothing is sent.
         */
        class BlacklistToggleAction constructor(private val builder: BlacklistDialogBuilder) : () -> Unit {
            override fun invoke() {
                with(builder.handler.fragment) {
                    val relation = mMemberRelation
                    val type = if (relation?.is_black != true) "block" else "cancel"
                    mInfoViewModel?.sendRelationAction(type, mMemberId)
                }
            }
        }
    }

    /**
     * CP 解除确认弹窗
     */
    inner class UnbindConfirmDialogBuilder(
        private val relationId: Long, 
        private val relationName: String
    ) : Function1<DialogBuilder, Unit> {
        /**
         * handleAction passes the relation type as relationId. For relationType 2 and name "X",
         * the confirm button calls cancelRelation(targetId, 4, 2, "X").
         */
        override fun invoke(builder: DialogBuilder) {
            builder.apply {
                setTitle("确认解除${relationName}关系吗？")
                setMessage("解除关系后亲密度不减少、不解除密友。")
                setNegativeButton("点错了", UnbindCancelAction)
                setPositiveButton("申请解除", UnbindRequestAction())
                setMessageColor(Color.parseColor("#35DCC5"))
                setTitleColor(Color.parseColor("#35DCC5"))
            }
        }
        
        // 内部类保留对外部类的引用
        inner class UnbindRequestAction : Function0<Unit> {
             override fun invoke() {
                // Nothing is sent when the target member, its id or the view model is missing.
                // relationName here is this builder's own property, not the handler's.
                fragment.mTargetMember?.id?.let { id ->
                    fragment.mInfoViewModel?.cancelRelation(id.toString(), 4, relationId.toInt(), relationName)
                }
            }
        }
    }

    /**
     * 玩伴解除确认弹窗
     */
    inner class PlayUnbindDialogBuilder : Function1<DialogBuilder, Unit> {
        /**
         * Shown only when the target's follow_type is 3. Confirming sends the same applyFollow
         * call that handleAction otherwise sends directly.
         */
        override fun invoke(builder: DialogBuilder) {
            builder.apply {
                setTitle("确定解除玩伴吗？")
                setMessage("解除后将解除密友、亲密度清零哦，确定解除玩伴吗？")
                setNegativeButton("取消", PlayCancelAction)
                setPositiveButton("确定", PlayUnbindConfirmAction())
                setMessageColor(Color.parseColor("#35DCC5"))
                setTitleColor(Color.parseColor("#35DCC5"))
            }
        }
        
        inner class PlayUnbindConfirmAction : Function0<Unit> {
            override fun invoke() {
                // A null target id is passed to applyFollow as is.
                fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
            }
        }
    }

    /**
     * 密友解除确认弹窗
     */
    inner class FriendUnbindDialogBuilder : Function1<DialogBuilder, Unit> {
        /**
         * Confirming unbinds by the fragment's member id and then logs an "unfriend" click with
         * that id; the click is logged even if the view model is missing.
         */
        override fun invoke(builder: DialogBuilder) {
            builder.apply {
                setTitle("确认解除密友吗？")
                setMessage("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
                setNegativeButton("点错了", FriendCancelAction)
                setPositiveButton("解除密友", FriendUnbindConfirmAction())
                setMessageColor(Color.parseColor("#35DCC5"))
                setTitleColor(Color.parseColor("#35DCC5"))
            }
        }
        
        inner class FriendUnbindConfirmAction : Function0<Unit> {
            override fun invoke() {
                fragment.mInfoViewModel?.unbindFriend(fragment.mMemberId)
                EventTracker.track("personal_page", "unfriend", fragment.mMemberId)
            }
        }
    }

    // Cancels
    object UnbindCancelAction : Function0<Unit> { override fun invoke() {} }

    /**
     * Like UnbindCancelAction, these do nothing when invoked, so their buttons carry no effect of
     * their own.
     */
    object PlayCancelAction : Function0<Unit> { override fun invoke() {} }

    object FriendCancelAction : Function0<Unit> { override fun invoke() {} }

    /**
     * Lets the handler be passed wherever a (String) -> Unit menu callback is expected.
     */
    override fun invoke(text: String) {
        handleAction(text)
    }

    fun handleAction(text: String) {
        // Built from the current relationName on each call; for example, "CP" gives "解除CP关系". It
        // must equal the menu item's text exactly.
        val unbindText = "解除${relationName}关系"
        // Branches are checked in order and only the first match runs; text that matches none does
        // nothing.
        when {
            text == unbindText -> {
                if (relationType == 1) { // 弹分手费框
                    // The cost type maps to a display name: "piglet" gives "小猪券", "rose" gives
                    // "金币", and anything else, including null, gives an empty name.
                    val byebyeGiftType = fragment.mTargetMember?.byebye_gift_cost_type
                    val giftName = when (byebyeGiftType) {
                        "piglet" -> "小猪券"
                        "rose" -> "金币"
                        else -> ""
                    }
                    // A missing target or count becomes 0.
                    val byebyeGiftNumber = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    AppNavigator.showDialog(
                        DialogFactory.createDialog(
                            CpUnbindDialogBuilder(
                                this,
                                byebyeGiftNumber,
                                giftName
                            )
                        )
                    )
                    // Logs the breakup-fee popup exposure right after the dialog is requested,
                    // using the fragment's TAG as the title. Nothing is logged when getService
                    // returns null.
                    val eventParams = TrackEvent("common_popup_expose")
                    eventParams.put("\$title", fragment.TAG)
                    eventParams.put("popup_type", "breakup_fee")
                    val trackService: TrackService? = Analysis.getService(SensorsTrackService::class.java)
                    trackService?.track(eventParams)
                } else {
                    // relationType is widened to Long here and narrowed back to Int when the
                    // request is sent.
                    val actionSheetConfirmDialogBuilder = UnbindConfirmDialogBuilder(relationType.toLong(), relationName)
                    val fragmentInstance = DialogFactory.createDialog(actionSheetConfirmDialogBuilder)
                    AppNavigator.showDialog(fragmentInstance)
                }
            }
            text == "解除玩伴" -> {
                // True only when follow_type equals 3; a null target or null follow_type gives
                // false.
                var isBeCompanion = fragment.mTargetMember?.follow_type != null
                        && fragment.mTargetMember?.follow_type == 3
                // Without that follow type, the unbind request goes out at once with no
                // confirmation dialog.
                if (!isBeCompanion) {
                    fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                } else {
                    val actionSheetConfirmDialogBuilder = PlayUnbindDialogBuilder()
                    val fragmentInstance = DialogFactory.createDialog(actionSheetConfirmDialogBuilder)
                    AppNavigator.showDialog(fragmentInstance)
                }
            }
            text == "解除密友" -> {
                val actionSheetConfirmDialogBuilder = FriendUnbindDialogBuilder()
                val fragmentInstance = DialogFactory.createDialog(actionSheetConfirmDialogBuilder)
                AppNavigator.showDialog(fragmentInstance)
            }
            // Both texts open the same dialog, which chooses between block and unblock from the
            // fragment's relation.
            text == "拉黑" || text == "解除拉黑" -> {
                val actionSheetConfirmDialogBuilder = BlacklistDialogBuilder(this)
                val fragmentInstance = DialogFactory.createDialog(actionSheetConfirmDialogBuilder)
                AppNavigator.showDialog(fragmentInstance)
            }
            text == "举报" -> {
                val postcard = Router.build("/feedback/report_center")
                // The member id is sent both as member_id and as report_meta_id.
                postcard.withParam("member_id", fragment.mMemberId)
                postcard.withParam("report_source", "4")
                postcard.withParam("report_content_category", "report_user")
                postcard.withParam("report_meta_id", fragment.mMemberId)
                postcard.navigate()
            }
            text == "邀请加入家族" -> {
                // The family id comes from the current member, not the target; without a family it
                // is passed as null.
                fragment.mInfoViewModel?.inviteMember(
                    fragment.mMemberId,
                    fragment.mCurrentMember?.family?.id?.toString()
                )
            }
        }
    }
}
