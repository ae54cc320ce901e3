/*
 * Shows a two-column wall of match entries and refetches the list from the EchoViewModel each time
 * the fragment resumes. The binding is inflated once and reused whenever the view is recreated.
 * Each onCreateView registers the LiveData observer and hides the list layout, first image and
 * action text. The observer drops entries whose content is nullish, then initTtWall either shows a
 * subtitle when nothing is left or refills the shared list behind the adapter. Tapping an entry
 * asks TouristLoginCaptcha to prompt tourists, and teen-mode bus events recheck the empty layout.
 */
package com.cydanix.feature.echo.echo_api.tourist.ui

import com.cydanix.feature.echo.echo_api.tourist.ui.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentBlindBoxBinding
import com.cydanix.feature.echo.echo_api.tourist.adapter.TtWallTouristAdapter
import com.cydanix.feature.echo.echo_api.tourist.adapter.TtWallTouristWrapAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.common.util.isNullish
import app.echo.EchoViewModel
import app.event.bus.EventBusProxy
import app.event2.TeenModeStateEvent
import app.login2.TouristLoginCaptcha
import router.Router
import app.session.AuthSession
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TouristBoxAndCardFragment : BaseFragment(true) {
    private val TAG = "TouristBoxAndCardFragment"
    private var mBinding: EchoFragmentBlindBoxBinding? = null
    val service = EchoViewModel()
    /**
     * The inner adapter holds this list by reference, so initTtWall clears and refills it rather
     * than replacing it.
     */
    private val mTtWallList = mutableListOf<YoungUserMatchMainBean.Data>()
    /**
     * Stays null until the first non-empty list arrives; that decides whether initTtWall builds
     * the grid or only refreshes it.
     */
    private var mTtWallAdapter: TtWallTouristWrapAdapter?=null

    class LoginHintListener : TtWallTouristAdapter.ItemClickListener{
        /**
         * Every item click, whatever its data, ends in the same captcha prompt with a fixed hint
         * text.
         */
        override fun onItemClick(data: YoungUserMatchMainBean.Data?) {
            TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后发现更多精彩")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so teen-mode events arrive for the fragment's
        // whole life, not just its view's.
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView does not clear mBinding, so initView and its listeners run once and later
        // views reuse the same root.
        if(mBinding == null){
            mBinding = EchoFragmentBlindBoxBinding.inflate(inflater,container,false)
            initView()
        }
        addDataObserver()
        // The tag is the fragment_type argument, or null when there are no arguments.
        mBinding?.root?.tag = arguments?.getInt("fragment_type")
        return mBinding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun addDataObserver(){
        // The fragment itself is the lifecycle owner rather than viewLifecycleOwner, which is why
        // the lint warning is suppressed.
        service.matchListLiveData.observe(this,mTtWallObserver)
        mBinding?.listLayout?.visibility = View.GONE
        mBinding?.firstImage?.visibility = View.GONE
        mBinding?.actionText?.visibility = View.GONE

    }

    private val mTtWallObserver = Observer<List<YoungUserMatchMainBean.Data>?> { list ->
        val tyDataList = list as MutableList<YoungUserMatchMainBean.Data>?
        // drop entries without content before showing the wall
        if (!tyDataList.isNullOrEmpty()) {
            // Removes items through the iterator so that changing the list while walking it is
            // allowed. For example, three entries with one nullish content leave two.
            val iterator = tyDataList.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next().content).isNullish()) {
                    iterator.remove()
                }
            }
        }
        // A null list or an emptied one still goes through, so initTtWall shows the subtitle.
        initTtWall(tyDataList)
    }

    private fun initView(){
        initListeners()
        initLayoutVisible()
    }

    private fun initLayoutVisible() {
        // A null is_young counts as false and hides the empty layout.
        val isYoung = AuthSession.getInstance().currentMember().is_young
        mBinding?.emptyLayout.apply {
            if (isYoung == true){
                this?.let {
                    it.visibility = View.VISIBLE
                }
            }else{
                this?.let {
                    it.visibility = View.GONE
                }
            }
        }
    }


    private fun initListeners(){
        mBinding?.titleText?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/setting/teen/password").with("page_mode","mode_close_teen").navigate()
            }
        })
    }
    private fun initTtWall(tyData: List<YoungUserMatchMainBean.Data>?) {
        // True for null or empty input; a two-item list gives false.
        val isEmptyData = tyData?.isNotEmpty() != true
        if (isEmptyData) {
            mBinding?.subtitleText?.visibility = View.VISIBLE
            mBinding?.recyclerView?.visibility = View.GONE
        } else {
            mBinding?.subtitleText?.visibility = View.GONE
            mBinding?.recyclerView?.visibility = View.VISIBLE
            mTtWallList.clear()
            // The isEmptyData check guarantees tyData is non-null here.
            mTtWallList.addAll(tyData!!)
            if (mTtWallAdapter == null) {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
                mTtWallAdapter = TtWallTouristWrapAdapter(
                    requireContext(), TtWallTouristAdapter(requireContext(),mTtWallList)
                )
                // The footer is added only when the adapter is created, based on tourist status at
                // that moment.
                if (TouristLoginCaptcha.instance.isTourist()){
                    mTtWallAdapter?.addFooterView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_young_match_footer, null))
                }
                mBinding?.recyclerView?.adapter = mTtWallAdapter
                mTtWallAdapter?.setInnerListener(LoginHintListener())
            } else {
                // Later lists jump back to the top, then redraw in full from the refilled
                // mTtWallList.
                mBinding?.recyclerView?.scrollToPosition(0)
                mTtWallAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        service.fetchMatchList()
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenModeStateEvent) {
        initLayoutVisible()
    }
}
