/*
 * Lets the signed-in member pick one status from a two-level list and publish it, with optional
 * text, as a moment. onCreateView builds the binding and view model, and initView sets the
 * keyboard mode and a wrapping chip list. initData then observes member, status and error data and
 * starts both loads, and initListener wires the buttons. sorting flattens the statuses into
 * rank-ordered parents, each followed by its children. Selection lives in the isCheck flags plus
 * state_id, which the listener, sorting, updateStatus and setSubmit all read or write. setSubmit
 * sends the request, and mCallback handles the outcome with toasts, events and navigation.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.core.common.data.member.CurrentState
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.databinding.MomentPublicStateFragmentItemBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.PublicStatusAdapter
import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean
import com.daltavia.business.moment.publish.ui.publish.viewmodel.PublicStatusMomentModel
import com.daltavia.business.moment.publish.util.SoftInputUtil
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.bean.Moment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util7.ScreenUtils as DimenUtil
import app.util7.AppUtils
import app.util7.JsonUtils
import app.util.StringUtils as StringUtil
import app.storage2.StorageManager
import app.common.request.ResponseCallbacks
import app.common.request.enqueueResponse
import app.moment.publish.AppResIdsMain
import app.common3.AppGlobals as ActivityLifecycle
import helper.showShortText
import app.session.AuthSession
import app.dranolor.dialog.Navigator
import app.router.config.Router
import app.event.bus.EventBusProxy
import event.value.StringValue
import app.event.bus.ClosePageEvent
import app.event2.TabSelection as HomeTabEvent
import app.api4.RetrofitProvider
import app.tracking3.AnalyticsTracker
import app.image2.ImageLoader
import app.moment.api.MomentApi
import java.util.ArrayList
import java.util.Collections

class PublicStatusMomentFragment : BaseFragment(true) {
    var mBinding: MomentPublicStateFragmentItemBinding? = null
    private var state_id: String? = null
    private var mCurrentMember: Member? = null
    /**
     * The adapter gets this same list instance in initView, so it is only ever cleared and
     * refilled in place and then followed by notifyDataSetChanged; assigning a new list would
     * leave the adapter showing the old one.
     */
    private var listStatus: ArrayList<StatusBean> = arrayListOf()
    private var mLocation: String = ""
    private var longitude: String = ""
    private var latitude: String = ""
    private var mViewModel: PublicStatusMomentModel? = null
    private var mAdapter: PublicStatusAdapter? = null
    var commonReferPage: String? = null
    /**
     * attrs and mRecommendMemberIdList are sent with the publish request, and no shown code fills
     * them, so they go out empty.
     */
    private var attrs: String = ""
    private val mRecommendMemberIdList = arrayListOf<String>()
    /**
     * Holds only the level-1 parent entries, sorted by rank; it is rebuilt on every sorting call.
     */
    private var mStatusType: ArrayList<StatusBean> = arrayListOf()
    /**
     * Captured only on the first initView, so a recreated view does not record the mode this
     * fragment itself set as the one to restore.
     */
    private var mPrevSoftInputMode: Int? = null
    var softInput = SoftInputUtil()
    /**
     * Runs the delayed initBaseInfo after member updates and is cancelled in onDestroy.
     */
    var mainScope: CoroutineScope = MainScope()

    /**
     * Single choice: every entry is unchecked, then only the level-2 entry whose id equals the
     * tapped bean's id is checked, so parents can never be selected; a null bean or bean id leaves
     * nothing checked.
     */
    private val statusLister = object : PublicStatusAdapter.StatusListener {
        override fun onStatusSelected(bean: StatusBean?) {
            listStatus?.forEach {
                it.isCheck = false
                if (null != bean?.id && it.level == 2 && it.id == bean.id) {
                    it.isCheck = true
                }
                if (it.isCheck) {
                    state_id = bean?.id
                    mBinding?.titleText?.isEnabled = true
                    mBinding?.titleText?.setBackgroundResource(AppResIdsMain.publishEnabledBackground)
                    ImageLoader.loadUrl(mBinding?.thirdImage, bean?.icon)
                    // A malformed color string makes Color.parseColor throw, which is caught here;
                    // the circle is then left visible with its previous color.
                    if (!TextUtils.isEmpty(bean?.color)) {
                        mBinding?.circleView?.visibility = View.VISIBLE
                        try {
                            mBinding?.dividerTop?.background = drawableBg(bean?.color)
                            mBinding?.circleView?.setColor(Color.parseColor(bean?.color))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        mBinding?.circleView?.visibility = View.GONE
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
            AnalyticsTracker.reportAppClick("status", "status_tag")
        }
    }

    /**
     * Builds the oval behind the selected status; if the color string cannot be parsed, an
     * identical white oval is returned instead, so callers always get a drawable.
     */
    private fun drawableBg(color: String?): Drawable {
        return try {
            GradientDrawable().apply { // 这里设置各项属性
                shape = GradientDrawable.OVAL
                cornerRadius = DimenUtil.dp2px(16).toFloat()
                setColor(Color.parseColor(color))
            }
        } catch (e: Exception) {
            GradientDrawable().apply { // 这里设置各项属性
                shape = GradientDrawable.OVAL
                cornerRadius = DimenUtil.dp2px(16).toFloat()
                setColor(Color.WHITE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Binding and view model are kept across view recreation, but the init calls below run on
        // every onCreateView, so the adapter and observers are set up again each time.
        if (null == mBinding) {
            mBinding = MomentPublicStateFragmentItemBinding.inflate(inflater, container, false)
        }
        if (null == mViewModel) {
            mViewModel = ViewModelProvider(this).get(PublicStatusMomentModel::class.java)
        }
        initView()
        initData()
        initListener()
        return mBinding?.root
    }

    /**
     * Draws the cached member's avatar and state first, so the screen is filled before the network
     * results arrive.
     */
    private fun initData() {
        AnalyticsTracker.reportPageViewWithReferPage("status", AuthSession.isLoggedIn(), commonReferPage)
        mCurrentMember = AuthSession.getStore().getCurrentMember()
        ImageLoader.loadUrl(mBinding?.fourthImage, mCurrentMember?.avatar, isCircle = true)
        initBaseInfo()
        // Member updates reapply the state after a 50 ms delay on mainScope.
        mViewModel?.memberLiveData?.observeSelectively(false, viewLifecycleOwner, Observer<Member> { member ->
            mCurrentMember = member
            mainScope.launch {
                delay(50)
                initBaseInfo()
            }
        })
        // The loading view is hidden by the status result or by an error, never by the member
        // result.
        mViewModel?.statusesLiveData?.observeSelectively(false, viewLifecycleOwner, Observer<ArrayList<StatusBean>> { list ->
            mBinding?.loadingView?.hide()
            sorting(list)
        })
        mViewModel?.errorLiveData?.observeSelectively(false, viewLifecycleOwner, Observer<String> {
            mBinding?.loadingView?.hide()
            if (!StringUtil.isEmpty(it)) {
                it.showShortText()
            }
        })
        mBinding?.loadingView?.show()
        // Either arrival order ends with the member's current state checked: sorting checks it
        // when statuses come last, updateStatus rechecks it when the member comes last.
        mViewModel?.loadMember()
        mViewModel?.loadStatuses()
    }

    private fun initListener() {
        mBinding?.contentEditText?.addTextChangedListener(watcher)
        // The clear button only shows while there is text; see watcher.
        mBinding?.secondImage?.setOnClickListener {
            mBinding?.contentEditText?.setText("")
        }
        // This overlay is visible only while the keyboard is up (see listener), so tapping outside
        // the text field closes the keyboard.
        mBinding?.backgroundView?.setOnClickListener {
            softInput.hideSoftInput(mBinding?.contentEditText)
        }
        mBinding?.titleText?.setOnClickListener {
            AnalyticsTracker.reportAppClick("status", "release")
            setSubmit()
        }
        mBinding?.firstImage?.setOnClickListener {
            softInput.hideSoftInput(mBinding?.contentEditText)
            Navigator.popBack()
        }
        softInput.attachSoftInput(mBinding?.contentEditText, listener)
    }

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // Elvis binds tighter than the comparison, so this reads as (length or 0) > 0, and a
            // null Editable counts as empty.
            if (p0?.length ?: 0 > 0) {
                mBinding?.secondImage?.visibility = View.VISIBLE
            } else {
                mBinding?.secondImage?.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        if (null == mPrevSoftInputMode) {
            mPrevSoftInputMode = activity?.window?.attributes?.softInputMode
        }
        // The keyboard stays closed when the page opens, and the layout resizes instead of panning
        // once it does open.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mBinding?.circleView?.visibility = View.GONE
        mAdapter = PublicStatusAdapter(context, listStatus, statusLister)
        val manager = FlexboxLayoutManager(context)
        // In the Flexbox constants 0 is row and 1 is wrap, so status chips flow left to right and
        // break onto new lines.
        manager.setFlexDirection(0)
        manager.setFlexWrap(1)
        mBinding?.recyclerView?.layoutManager = manager
        mBinding?.recyclerView?.adapter = mAdapter
    }

    private var listener = object : SoftInputUtil.OnSoftInputChangedListener {
        override fun onSoftInputChanged(height: Boolean, width: Int, orientation: Int) {
            // A true height argument shows the dismiss overlay and reports a text click; false
            // hides the overlay.
            if (height) {
                mBinding?.backgroundView?.visibility = View.VISIBLE
                AnalyticsTracker.reportAppClick("status", "text")
            } else {
                mBinding?.backgroundView?.visibility = View.GONE
            }
        }
    }

    private fun setSubmit() {
        // Rereads the selection from the flags, and the last checked entry wins; if none is
        // checked, state_id keeps whatever value it had before.
        listStatus?.forEach {
            if (it.isCheck) {
                state_id = it.id
            }
        }
        if (TextUtils.isEmpty(state_id)) {
            "请选择状态".showShortText()
        } else {
            // The loading view stays up until mCallback hides it on success, error or failure.
            mBinding?.loadingView?.show()
            softInput.hideSoftInput(mBinding?.contentEditText)
            val service = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            service.publishMomentWithState(
                mBinding?.contentEditText?.text.toString(),
                attrs,
                mRecommendMemberIdList,
                mLocation,
                "",
                0,
                longitude,
                latitude,
                "0",
                "0",
                "",
                state_id ?: "",
                "",
                "1",
                arrayListOf()
            ).enqueueResponse(true, mCallback)
        }
    }

    // Handles the result of the publish request
    private val mCallback: ResponseCallbacks<Moment>.() -> Unit = {
        this.setOnSuccess { call, response ->
            if (AppUtils.isFragmentAlive(this@PublicStatusMomentFragment) && response != null) {
                // Every branch first checks that the fragment is still alive, so views are not
                // touched after it is gone; a null success body is ignored entirely.
                mBinding?.loadingView?.hide()
                softInput.hideSoftInput(mBinding?.contentEditText)
                // Only moments without a share tag, or with tag id 0, are cached under
                // my_temporary_comment, reported, routed to the publish tab and broadcast as JSON;
                // tagged moments skip straight to the toast.
                if (response.share_moment_tag == null || response.share_moment_tag?.id == 0) {
                    response.type = "moment"
                    StorageManager.defaultStorage.put("my_temporary_comment", response.toString())
                    AnalyticsTracker.reportCreateMoment("status", "status", if (TextUtils.isEmpty(mBinding?.contentEditText?.text.toString())) "status_normal" else "status_text", "friends")
                    Router.navigate("/moment/publish/from_tab")
                    val event = StringValue("createZenraRioMoment")
                    event.title = JsonUtils.toJson(response)
                    EventBusProxy.post(event)
                }
                "状态发布成功".showShortText()
                // Bumps the stored member's moment count locally to match the new moment.
                AuthSession.getStore().saveMember {
                    moment_count++
                }
                // The page is popped only while the app is in the foreground.
                if (ActivityLifecycle.isForeground()) {
                    Navigator.popBack()
                }
                // Asks any other open page of this class to close, matched by its simple class
                // name.
                EventBusProxy.post(ClosePageEvent(listOf(PublicStatusMomentFragment::class.java.simpleName)))
                // Any result other than true, including null, falls back to posting the home tab
                // event.
                if (Router.navigate("/in/live_page") != true) {
                    EventBusProxy.post(HomeTabEvent(0, 1))
                }
            }
        }
        this.setOnError { call, response ->
            if (AppUtils.isFragmentAlive(this@PublicStatusMomentFragment)) {
                mBinding?.loadingView?.hide()
                if (!TextUtils.isEmpty(response?.error)) {
                    response?.error?.showShortText()
                }
            }
        }
        this.setOnFailure { call, t ->
            if (AppUtils.isFragmentAlive(this@PublicStatusMomentFragment)) {
                mBinding?.loadingView?.hide()
            }
        }
    }

    fun initBaseInfo() {
        // A null member or state takes the default-icon branch of updateStatus.
        updateStatus(mCurrentMember?.current_state)
    }

    /**
     * For parents A(rank 2) and B(rank 1), child x of A, and child y of B that matches the current
     * state, the list becomes B, y, A, x, with y checked and state_id set to y's id. Children
     * whose parent_id matches no level-1 entry are dropped, and children keep their input order.
     */
    fun sorting(list: ArrayList<StatusBean>?) {
        listStatus.clear()
        mStatusType.clear()
        list?.filter {
            it?.level == 1
        }?.forEach {
            mStatusType.add(it)
        }
        // Null ranks count as 0, and Collections.sort is stable, so equal ranks keep their input
        // order.
        Collections.sort(mStatusType) { p0, p1 ->
            (p0?.rank ?: 0) - (p1?.rank ?: 0)
        }
        mStatusType?.forEach {
            listStatus.add(it)
            list?.forEach { bean ->
                if (null != it.id && bean.parent_id == it.id) {
                    if (null != bean.id && mCurrentMember?.current_state?.id == bean.id) {
                        bean.isCheck = true
                        state_id = bean.id
                        mBinding?.titleText?.isEnabled = true
                        mBinding?.titleText?.setBackgroundResource(AppResIdsMain.publishEnabledBackground)
                    }
                    listStatus.add(bean)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Updates the header from the state first, then resyncs the chip flags so only the entry with
     * the state's id stays checked.
     */
    fun updateStatus(state: CurrentState?) {
        if (null != state) {
            ImageLoader.loadUrl(mBinding?.thirdImage, state.icon)
            if (!TextUtils.isEmpty(state.color)) {
                mBinding?.circleView?.visibility = View.VISIBLE
                // The saved text is restored only when the state also carries a color.
                mBinding?.contentEditText?.setText(state.moment_content ?: "")
                try {
                    mBinding?.dividerTop?.background = drawableBg(state.color)
                    mBinding?.circleView?.setColor(Color.parseColor(state.color))?.refresh()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                mBinding?.circleView?.visibility = View.GONE
            }
        } else {
            mBinding?.circleView?.visibility = View.GONE
            // With no state, the header shows the default icon and no circle.
            mBinding?.thirdImage?.setImageResource(AppResIdsMain.defaultStatusIcon)
        }

        listStatus?.forEach {
            it.isCheck = false
            if (null != state?.id && it.id == state?.id) {
                it.isCheck = true
                state_id = it.id
                mBinding?.titleText?.isEnabled = true
                mBinding?.titleText?.setBackgroundResource(AppResIdsMain.publishEnabledBackground)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The soft input mode in place before initView is restored here.
        mPrevSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        // Cancelling stops any delayed initBaseInfo still pending from a member update, so it
        // cannot touch the views after the fragment is destroyed.
        mainScope.cancel()
    }

}
