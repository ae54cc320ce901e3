/*
 * Builds the screen for creating a public live room. A scene list loaded from the server drives a
 * category grid, and the chosen category drives rows of selectable sub tags. Selecting a scene
 * fetches or reuses that scene's category list, makes its preselected category current and
 * rebuilds the sub tag rows. These steps share the current category, the current tag type id and a
 * per-type category cache. Creating the room validates the name, category and sub tag choices,
 * posts the category with only its selected tags, then leaves this page and routes to the live
 * page.
 */
package com.cydanix.dranolor.dranolor_api

import app.image2.ImageLoader
import app.api4.RetrofitProvider as ApiClient
import app.util7.KeyboardUtils as KeyboardUtil
import app.util.StringUtils as TextUtil
import app.session.AuthSession
import app.common.request.request
import app.common3.ToastUtils
import core.app.common.base.navigation.AnalyticsUtil as PageNavigator
import app.router.config.Router
import app.api.room.DranoLorApi as FriendLiveApi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.IdAndName
import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.cydanix.feature.config.bean.PublicLiveSubTagBean
import com.cydanix.feature.config.bean.Scene
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveCreateCategoryAdapter
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveFirstCategoryAdapter
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveSingleTextAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreatePublicLiveBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class CreatePublicLiveFragment : BaseImmersiveFragment() {

    /**
     * Kept across onCreateView calls so the views and their loaded data are built once; null until
     * the first onCreateView.
     */
    private var mBinding: FragmentCreatePublicLiveBinding? = null
    /**
     * Category whose sub tags are shown and which is submitted; null until a category is picked or
     * preselected.
     */
    private var mCurrentCategory: PublicLiveCategoryBean? = null
    /**
     * Grows on each random pick so repeated taps cycle through the category's name list.
     */
    private var mRandomIndex = 0
    /**
     * Tag type of the most recently chosen scene; used to drop late category responses and sent
     * with the room.
     */
    private var mTagTypeId = 0
    /**
     * Category lists by tag type id, filled from server responses so revisiting a scene can skip
     * the request.
     */
    private var mCategoryMap = HashMap<Int, List<PublicLiveCategoryBean>>()
    /**
     * Inflates one sub tag row into the sub tag container and binds its tags to a wrapping flex
     * list.
     */
    private fun addSubTag(bean: PublicLiveSubTagBean) {
        val subExtView =
            LayoutInflater.from(context).inflate(R.layout.public_live_create_sub_ext, null)
        mBinding?.llSubExt?.addView(subExtView)
        val tvTitle = subExtView.findViewById<TextView>(R.id.tv_title)
        val rvList = subExtView.findViewById<RecyclerView>(R.id.rv_list)
        // 确保默认选中第一个
        val tagList = bean.tags
        // For example, tags [A, B] with none selected end up with A selected; a null tag list is
        // left alone.
        if (tagList == null ||
            tagList.none { it.selected == true }
        ) {
            bean.tags?.firstOrNull()?.selected = true
        }

        tvTitle.text = bean.show_name
        context?.let {
            // multi_num is passed to the adapter, falling back to 1 when the server omits it.
            val adapter = PublicLiveSingleTextAdapter(
                it,
                bean.tags as? MutableList<IdAndName>,
                bean.multi_num ?: 1
            )
            val flexLayoutManager = FlexboxLayoutManager(it)
            flexLayoutManager.flexDirection = FlexDirection.ROW
            flexLayoutManager.flexWrap = FlexWrap.WRAP
            rvList.layoutManager = flexLayoutManager
            rvList.adapter = adapter
            adapter.setItemClickListener { }
        }
    }

    /**
     * Checks run in order and stop at the first failure: name, then category, then every sub tag
     * group needs at least one selected tag.
     */
    private fun createPublicLive() {
        val title = mBinding?.etRoomName?.text.toString().trim()
        if (TextUtil.isEmpty(title)) {
            ToastUtils.show("房间名不能为空")
            return
        }
        if (mCurrentCategory == null) {
            ToastUtils.show("还未选择游戏分类")
            return
        }

        val tagIds = mutableListOf<Int>()
        var errorMsg = ""
        // The loop breaks at the first group without a selection, so only that group's name
        // reaches the toast.
        mCurrentCategory?.sub_tags?.let { subTagList ->
            for (subTag in subTagList) {
                var selectedFlag = false
                subTag.tags?.forEach { tag ->
                    if (tag.selected == true) {
                        tagIds.add(tag.id ?: 0)
                        selectedFlag = true
                    }
                }
                if (!selectedFlag) {
                    errorMsg = subTag.show_name + "还未选择"
                    break
                }
            }
        }

        if (!TextUtil.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
            return
        }

        submit(title)
    }

    private fun initBg() {
        ImageLoader.load(
            mBinding?.ivBackground,
            "https://img.cdn.example/upload/files/202208/2022080414475017604160.png"
        )
    }


    /**
     * With no preselected category in the list, current becomes null and the sub tag rows are not
     * rebuilt.
     */
    private fun initCategory(categoryList: List<PublicLiveCategoryBean>?) {
        mBinding?.sllCategoryContainer?.isVisible = true
        mCurrentCategory = categoryList?.firstOrNull { it.selected == true }
        mBinding?.ivRandom?.isGone = true
        initSubTag()
        // Four-column grid; a click makes the tapped category current and rebuilds its sub tag
        // rows.
        mBinding?.rvCategory?.layoutManager = GridLayoutManager(context, 4)
        val adapter = context?.let {
            PublicLiveCreateCategoryAdapter(
                it,
                categoryList as? MutableList<PublicLiveCategoryBean>)
        }
        mBinding?.rvCategory?.adapter = adapter
        adapter?.setClickListener { _, item, _ ->
            mCurrentCategory = item

            mBinding?.ivRandom?.isGone = true

            initSubTag()
        }
    }

    private fun initDefaultName() {
        mBinding?.etRoomName?.setText("" + AuthSession.getInstance().getMember()?.nickname + "的房间")
    }

    /**
     * Tapping a scene makes it the only selected one, clears old sub tag rows and loads that
     * scene's categories, using tag type 0 when the scene has none.
     */
    private fun initFirstCategory() {
        ApiClient.create(FriendLiveApi::class.java).getSceneTabTags().request {
            onSuccess { _, data ->
                mBinding?.rvFirstCategory?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = context?.let { context ->
                    PublicLiveFirstCategoryAdapter(
                        context,
                        data?.scene_list as? MutableList<Scene>)
                }
                mBinding?.rvFirstCategory?.adapter = adapter
                adapter?.setClickListener { listAdapter, item, _ ->
                    data?.scene_list?.forEach { it.selected = false }
                    item?.selected = true
                    listAdapter.notifyDataSetChanged()
                    removeSubTag()
                    val tagTypeId = item?.tag_type_id ?: 0
                    initSecondCategory(tagTypeId)
                }
            }
        }
    }

    private fun initListeners() {
        mBinding?.ivBack?.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding?.etRoomName)
            PageNavigator.back()
        }
        // Random naming needs a current category because the names come from that category's list.
        mBinding?.ivRandom?.setOnClickListener {
            if (mCurrentCategory == null) {
                ToastUtils.show("请先选择分类")
            } else {
                randomRoomName()
            }
        }
        mBinding?.btnCreateRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                createPublicLive()
            }
        })

    }

    private fun initSecondCategory(tagTypeId: Int) {
        // Recorded before any request, so a response for an earlier tap can be recognised and
        // ignored.
        mTagTypeId = tagTypeId
        val categoryList = mCategoryMap[tagTypeId]
        if (categoryList.isNullOrEmpty()) {
            ApiClient.create(FriendLiveApi::class.java).getCategoryList(tagTypeId).request {
                onSuccess { _, data ->
                    val list = data?.sortedWith(RankComparator())
                    // If another scene was tapped while this request ran, the stale list is cached
                    // but not shown.
                    if (tagTypeId == mTagTypeId) {
                        initCategory(list)
                    }
                    // An empty list is cached yet still triggers a new request next time, because
                    // isNullOrEmpty treats it as missing.
                    if (list != null) {
                        mCategoryMap[tagTypeId] = list
                    }
                }
            }
        } else {
            initCategory(mCategoryMap[tagTypeId])

        }
    }

    private fun initSubTag() {
        // With no current category, the existing rows are left in place.
        if (mCurrentCategory == null)
            return
        mBinding?.llSubExt?.removeAllViews()
        mCurrentCategory?.sub_tags?.forEach { addSubTag(it) }
    }

    /**
     * Picks the name at mRandomIndex modulo the list size: with 3 names and index 4, name 1 is
     * shown and the index becomes 5. An empty or missing list clears the field.
     */
    private fun randomRoomName(autoAddIndex: Boolean = true) {
        if (mCurrentCategory == null)
            return
        val nameList = mCurrentCategory?.random_room_name
        var roomName = ""
        if (nameList?.isNotEmpty() == true) {
            var index = 0
            index = if (nameList.isNullOrEmpty()) {
                0
            } else {
                mRandomIndex % (nameList.size)
            }
            roomName = nameList.getOrNull(index) ?: ""
        }

        mBinding?.etRoomName?.setText(roomName)
        if (autoAddIndex)
            mRandomIndex++
    }

    private fun removeSubTag() {
        mBinding?.llSubExt?.removeAllViews()
    }

    private fun submit(title: String) {
        val api = ApiClient.create(FriendLiveApi::class.java)
        val body = PublicLiveEditBody().apply {
            title_theme = title
            card_info = mCurrentCategory?.copy()?.apply {
                // only the selected tags are sent
                sub_tags = sub_tags?.map { subTag -> PublicLiveSubTagBean().also { it.show_name = subTag.show_name; it.multi_num = subTag.multi_num; it.tags = subTag.tags?.filter { tag -> tag.selected == true } } }
                tag_type_id = mTagTypeId

                // A mode not in DranoLorRoom.supportedModes() is sent as null.
                val canPublicMode =
                    DranoLorRoom.supportedModes().contains(mode)
                mode = if (canPublicMode) {
                    mode
                } else {
                    null
                }
            }
        }
        // Only the success path is handled here: this page is closed first, then the live page is
        // opened.
        api.createPublicLive(body).request {
            onSuccess { _, _ ->
                PageNavigator.back()
                val routeRequest = Router.build("/live/create")
                routeRequest.withObject(
                    "live_params",
                    LiveParamsBean().apply {
                        n_type = 1
                        room_type = 20001
                        // Uses the current category's own mode, not the possibly nulled one sent
                        // in the body.
                        mode = mCurrentCategory?.mode
                        enter_type = "self_create_page"
                    }
                )
                routeRequest.navigate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Setup runs only on the first call; later calls return the retained root view.
        if (mBinding == null) {
            mBinding = FragmentCreatePublicLiveBinding.inflate(inflater, container, false)
            initBg()
            initFirstCategory()
            initListeners()
        }
        return mBinding?.root
    }

}
