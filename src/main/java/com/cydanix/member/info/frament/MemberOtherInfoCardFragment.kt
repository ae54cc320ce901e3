/*
 * Fragment showing another member's profile card: a pledge line, the member's family details and a
 * grid of title icons fetched from the server. onCreateView inflates the binding once and, when
 * mMember is set, calls bindUiWithData. bindUiWithData sets the pledge text, runs bindFamilyInfo,
 * then starts the loadTitle request. Every view update goes through null-safe calls on mBinding,
 * so updates made before inflation are skipped, but the request still fires.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.image2.ImageLoader
import router.Router
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import app.util.MainHandler
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.adapter.SyviNexTitleIconAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentInfoCardOtherBinding
import com.daltavia.core.uikit.containers.BaseFragment
import syvinex.api.MemberAssetApi

class MemberOtherInfoCardFragment:BaseFragment() {
    private var mMember: Member? = null
    var mBinding: FragmentInfoCardOtherBinding? = null
    private fun bindFamilyInfo(member: Member?){
        // With no family, the family rows are hidden and nothing else in this method runs.
        if (member?.family == null){
            mBinding?.educationText?.visibility = View.GONE
            mBinding?.headerLayout?.visibility = View.GONE
            return
        }
        mBinding?.educationText?.visibility = View.VISIBLE
        mBinding?.headerLayout?.visibility = View.VISIBLE
        ImageLoader.loadImage(mBinding?.avatarImage,member.family?.family_avatar_url)
        mBinding?.cityText?.text = member.family?.title_theme
        mBinding?.jobText?.text =
            (Router.buildRoute("/friend/live/get/family_role").addParameter("role",member.family_role?:0).build() as? String) ?: "成员"
        // Member count and weekly rank each show 0 when any link in their chain is null.
        mBinding?.nameText?.text = (member.family?.ext?.family_grade?.cur_member_count?:0).toString()
        mBinding?.heightText?.text = (member.family?.ext?.family_rank_week?:0).toString()
        mBinding?.descText?.visibility = View.GONE
        mBinding?.descText?.setOnClickListener (object :NoDoubleClickListener(){
            override fun onNoDoubleClick(e: View?) {
                Router.buildRoute("/friend/live").addParameter("live_params"
                    ,LiveParamsBean().apply {
                        // A family id that is not numeric gives a null room_id rather than an
                        // error.
                        room_id = member.family?.id?.toIntOrNull()
                        n_type = 1
                        room_type = member.family?.room_type
                        enter_type = "member_mine"
                    }).build()
            }
        })
        mBinding?.moreText?.visibility = View.GONE
    }
    private fun loadTitle() {
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)
            .getFrameListByType(3)) {
            setOnSuccess { call, response ->
                if (MainHandler.isAlive(context)) {
                    val n = 4
                    // four icons per row, 16dp side margins and 4dp gaps
                    val screenWidth = (ScreenUtils.getScreenWidth(context) - 16.dpToPx() * 2 - 4.dpToPx() * (n - 1)) / n.toFloat()
                    val adapter = SyviNexTitleIconAdapter(itemWidth = screenWidth.toInt())
                    mBinding?.tagsRecycler?.layoutManager = GridLayoutManager(context, n)
                    mBinding?.tagsRecycler?.adapter = adapter
                    adapter.updateItems(response?.item_list, true)
                    // An empty or null list shows tagsLayout and hides the count. Otherwise
                    // marriageText shows the number of items.
                    if (response?.item_list.isNullOrEmpty()) {
                        mBinding?.tagsLayout?.visibility = View.VISIBLE
                        mBinding?.marriageText?.visibility = View.GONE
                    } else {
                        mBinding?.tagsLayout?.visibility = View.GONE
                        mBinding?.marriageText?.visibility = View.VISIBLE
                        mBinding?.marriageText?.text = "${response?.item_list?.size}"
                    }
                }
            }
        }
    }

    fun bindUiWithData(member:Member){
        mBinding?.hobbyText?.text = if (member.love?.pledge.isNullish()) "Hi~新人报道！" else member.love?.pledge
        bindFamilyInfo(member)
        loadTitle()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only once. Later calls reuse the stored binding and do not re-run
        // bindUiWithData.
        if (mBinding == null) {
            mBinding = FragmentInfoCardOtherBinding.inflate(inflater,container,false)
            mMember?.let { bindUiWithData(it) }
        }
        return mBinding?.root
    }

}
