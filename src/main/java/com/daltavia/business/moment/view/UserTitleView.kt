/*
 * Renders the header of a moment detail page: the author's avatar, nickname and time text, plus a
 * more button whose menu depends on who owns the moment. initUserTitle stores the Moment that
 * every click handler later reads, and binds the views and listeners. On the owner's own moment,
 * the more button leads from an operation dialog to a confirmation dialog and then to a delete
 * request. A successful delete notifies DeleteListener and posts a "deleteMoment" event. On other
 * users' moments, a popup offers report, which routes to the report center, or not-interested,
 * which calls unlikeMoment.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.databinding.MomentDetailUserTitleBinding
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import app.login2.TouristLoginCaptcha
import api.MomentApi
import app.game.seat.MomentCardHelper
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.event.bus.EventBusProxy
import event.value.StringValue
import app.util7.isContextAlive
import app.common3.ToastUtils
import app.session.AuthSession
import app.router.config.Router
import app.util7.ScreenUtils
import app.tracking3.MomentConfigLoader
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.resources3.LogHolder
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class UserTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var mBinding: MomentDetailUserTitleBinding? = null
    private var operationDialog: CustomDialog? = null
    private var moment: Moment? = null
    private var listener: DeleteListener? = null
    /**
     * True while no delete request is pending. apiDeleteMoment sets it false before enqueueing,
     * and the success, error and failure callbacks each set it back to true. A second confirm tap
     * during a request is therefore dropped.
     */
    private var requestDeleteMomentEnd = true
    private var v3Configuration: MomentV3Configuration? = null
    /**
     * Does nothing when the moment has no id or when a delete is already in flight.
     */
    private fun apiDeleteMoment() {
        val momentId = moment?.moment_id
        if (TextUtils.isEmpty(momentId)) {
            return
        }
        if (!requestDeleteMomentEnd) {
            return
        }
        requestDeleteMomentEnd = false
        HttpLauncher.enqueueResponse(RetrofitProvider.instance.getInstanceForClass(
                MomentApi::class.java).deleteMoment(momentId!!), true) {
            setOnSuccess { _, body ->
                requestDeleteMomentEnd = true
                // The flag was reset above, before this check, so a dead context cannot leave
                // further deletes blocked.
                if (!context.isContextAlive()) {
                    return@setOnSuccess
                }
                // A delete only counts when the response carries the HIDE status. The stored
                // moment_count then drops by one, for example from 5 to 4, but only if the current
                // user owns the moment.
                if (body != null && body.status == Moment.MomentStatus.HIDE.value) {
                    if (body.isCurrMemberMoment(AuthSession.getUserId())) {
                        AuthSession.getStore().saveMember { moment_count-- }
                    }
                    listener?.onDeleted(body)
                }
                // Posted on every successful response, including a null body or a status other
                // than HIDE.
                EventBusProxy.post(StringValue("deleteMoment"))
            }
            setOnError { _, _ ->
                requestDeleteMomentEnd = true
            }
            setOnFailure { _, _ ->
                requestDeleteMomentEnd = true
            }
        }

    }

    /**
     * Shows a confirmation dialog. Only the positive button starts the delete request; the
     * negative button does nothing.
     */
    private fun deleteMoments() {
        if (!context.isContextAlive()) {
            return
        }
        val customTextHintDialog = CustomTextHintDialog(context)
        val title = context.getString(R.string.delete_moment_title)
        customTextHintDialog.setTitleText(title)
                .setOnClickListener(object : CustomTextHintDialog.OnClickListener {
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        apiDeleteMoment()
                    }

                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}
                })
                .show()
    }

    /**
     * Keeps a reference to the view so it can read its moment and reuse unlikeMoment. For
     * tourists, the captcha prompt consumes the click.
     */
    private class MenuClickListener(private val view: UserTitleView) : PopupMenuListAdapter.OnMenuItemClickListener {

        override fun onMenuItemClick(position: Int, entry: PopupMenuEntry?) {
            if (TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后发现更多精彩")) {
                return
            }
            // The ids match the entries built in setHeaderMoreButton. A null entry or an unknown
            // id does nothing.
            when (entry?.itemId) {
                MOMENT_REPORT -> {
                    Router.buildRoute("/feedback/report_center")
                            .addParameter("member_id", view.moment?.member?.id)
                            .addParameter("report_source", "1")
                            .addParameter("is_cupid", view.moment?.member?.is_matchmaker)
                            .addParameter("report_source_id", view.moment?.moment_id)
                            .addParameter("report_content_category", "moment")
                            .addParameter("report_meta_id", view.moment?.moment_id)
                            .build()
                }
                MOMENT_UNLIKE -> {
                    // Passing true maps to the "unset" state in unlikeMoment. The toast appears
                    // only on success and only while the context is alive.
                    view.unlikeMoment(true, view.moment?.moment_id) {
                        setOnSuccess { _, _ ->
                            if (!view.context.isContextAlive()) {
                                return@setOnSuccess
                            }
                            ToastUtils.showResToast(R.string.unlike_success)
                        }
                    }
                }
            }
        }
    }

    interface DeleteListener {
        fun onDeleted(moment: Moment)
    }

    // True when the space below the view on screen is less than offsetDp
    private fun isNeedShowUp(view: View?, offsetDp: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val height = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels
        // This runs after height was read, so it does not affect the result here; it refreshes the
        // measuredHeight the caller uses for offsets.
        view?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val notShowHeight = ScreenUtils.dp2px(offsetDp)
        // Example: with a 2000px screen, a view top at 1850 and a height of 60, 90px remain below.
        // At density 3, 100dp is 300px, and 90 < 300 gives true. A null view gives false.
        return height != null && screenHeight - location[1] - height < notShowHeight
    }

    /**
     * Tapping the avatar image opens the member info page. Tourists get the captcha prompt
     * instead, and the click is tracked on both paths.
     */
    private fun setHeaderAvastImage() {
        mBinding?.secondImage?.setOnClickListener { v ->
            if (TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后可查看对方信息")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            LogHolder.logger.d(TAG, "setHeaderAvastImage:: 跳转个人详情")
            Router.buildRoute("/member/info")
                    .addParameter("id", moment?.member?.id)
                    .addParameter("detail_from", "page_moment_detail")
                    .addParameter("recommend_id", moment?.recomId)
                    .build()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun setHeaderMoreButton() {
        val fmBinding = mBinding
        fmBinding?.avatarImage?.visibility = View.VISIBLE
        fmBinding?.avatarImage?.setOnClickListener { v ->
            if (moment != null && moment!!.isCurrMemberMoment(AuthSession.getUserId())) {
                showOperationDialog(context)
            } else {
                val dataList = ArrayList<PopupMenuEntry>()
                dataList.add(PopupMenuEntry(MOMENT_REPORT, context.resources.getString(R.string.report_moment)))
                dataList.add(PopupMenuEntry(MOMENT_UNLIKE, context.resources.getString(R.string.not_interested)))
                val momentPopupWindow = PopupMenuFactory.createMenuPopup(context, dataList,
                        ScreenUtils.dp2px(100f), MenuClickListener(this))
                // Restores the host activity's window alpha to 1 when the popup closes.
                momentPopupWindow.setOnDismissListener {
                    if (context is Activity) {
                        PopupMenuFactory.setWindowAlpha(context as Activity, 1f)
                    }
                }
                // Near the screen bottom, the popup is shifted up by the button's measured height,
                // or by 60dp when the binding is null; otherwise it drops straight down.
                val yOffset = if (isNeedShowUp(mBinding?.avatarImage, 100.0f)) {
                    -(mBinding?.avatarImage?.measuredHeight
                            ?: ScreenUtils.dp2px(60f))
                } else {
                    0
                }
                momentPopupWindow.showAsDropDown(mBinding?.avatarImage,
                        -(mBinding?.avatarImage?.measuredHeight
                                ?: ScreenUtils.dp2px(20f)), yOffset)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * The dialog is created once and reused. Its content is restyled on every show so that only
     * the second item, labelled as delete, is visible.
     */
    private fun showOperationDialog(context: Context) {
        if (operationDialog == null) {
            operationDialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
        }
        operationDialog!!.show()
        operationDialog!!.viewContent.setViewStyle(CustomDialogContentView.ContentStyle.ITEM_CONTENT, "操作")
        operationDialog!!.viewContent.secondItem?.text = "删除"
        operationDialog!!.viewContent.firstItem?.visibility = View.GONE
        // The dialog is dismissed before any action runs. Only DELETE has an effect.
        operationDialog!!.viewContent.setOnItemClickListener { action ->
            operationDialog?.dismiss()
            when (action) {
                CustomDialogContentView.DialogAction.DELETE -> {
                    deleteMoments()
                }
                else -> {
                }
            }
        }

    }

    /**
     * Exposes firstImage so the host can attach its own back handling.
     */
    val backBtn: ImageView?
        get() = mBinding?.firstImage

    init {
        // Inflates the layout and attaches it directly to this RelativeLayout.
        mBinding = MomentDetailUserTitleBinding.inflate(LayoutInflater.from(context), this, true)
        v3Configuration = MomentConfigLoader.loadConfig()
    }

    /**
     * The moment is stored before the member null check. When the member is missing, nothing is
     * bound and no click listeners are set.
     */
    fun initUserTitle(moment: Moment) {
        this.moment = moment
        val member = moment.member ?: return
        ImageLoader.loadImage(mBinding?.secondImage, member.avatar_url, AvatarResources.defaultAvatar, true)
        mBinding?.nameText?.text = member.nickname
        mBinding?.tagText?.text = moment.time_desc ?: ""
        MomentCardHelper.instance.hideLiveView(mBinding?.liveVideoView)
        mBinding?.avatarImage?.visibility = View.VISIBLE
        setHeaderMoreButton()
        setHeaderAvastImage()
    }

    /**
     * Receives onDeleted after a delete request returns the HIDE status.
     */
    fun setListener(listener: DeleteListener?) {
        this.listener = listener
    }

    /**
     * Shows either timeText or extraLayout, never both.
     */
    fun showUserWrapper(isPersonMoment: Boolean) {
        if (isPersonMoment) {
            mBinding?.timeText?.visibility = View.GONE
            mBinding?.extraLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.timeText?.visibility = View.VISIBLE
            mBinding?.extraLayout?.visibility = View.GONE
        }
    }

    /**
     * When unlike is true, sends "unset"; when false, sends "set". The caller's callbacks are
     * passed straight to the request, and a null momentId is sent as is.
     */
    internal fun unlikeMoment(unlike: Boolean, momentId: String?, callbacks: ResponseCallbacks<ApiResult>.() -> Unit) {
        val state = if (unlike) "unset" else "set"
        HttpLauncher.enqueueResponse(RetrofitProvider.instance.getInstanceForClass(
                MomentApi::class.java).ignoreMoment(state, momentId), true, callbacks)
    }

    companion object {
        private const val TAG = "UserTitleView"
        /**
         * Menu item ids shared by the popup entries and MenuClickListener.
         */
        private const val MOMENT_REPORT = 1
        private const val MOMENT_UNLIKE = 2
    }
}
