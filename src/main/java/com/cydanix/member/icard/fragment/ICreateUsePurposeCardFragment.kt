/*
 * A fragment that loads a member's interest card through AlteNiaPresenter, shows it as a list of
 * item types, and lets the user edit a description, save or delete the card. Control runs from
 * onCreate, which reads the bundle arguments and creates the presenter, to onCreateView, which
 * asks for the card. The presenter's updateAlteNiaInfoView callback stores the card, takes a JSON
 * snapshot of it and fills the list. Back, save and delete actions compare against that snapshot
 * or call back into the presenter. The presenter's success callbacks then pop the screen.
 */
package com.cydanix.member.icard.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.TextWatcherAdapter
import com.cydanix.member.icard.adapter.ICardInfoDoubleType
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.bean.Picture
import com.cydanix.member.icard.databinding.ICardLayoutFragmentUseBinding
import com.daltavia.core.uikit.component.DialogFactory.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.UikitBaseInputDialog
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.icard.adapter.CardAreaAdapter
import app.icard.adapter.CardEditAdapter
import app.altenia.view.AlteNiaView
import app.common3.AppGlobals
import app.common3.ToastUtils
import member.util.EventTracker
import app.image2.ImageLoader
import altenia.AlteNiaPresenter
import app.util7.JsonUtils
import app.dranolor.dialog.NavigatorHolder as RouterHolder
import app.recycler.base.RecyclerItem
import router.Router
import app.session.AuthSession
import app.common.util.isNullish

class ICreateUsePurposeCardFragment : BaseFragment(), AlteNiaView {


    companion object {
        const val BUNDLE_KEY_INTEREST_CARD = "bundle_key_tag_id"
        const val BUNDLE_KEY_ROOM_ID = "bundle_key_room_id"
        //创建 ICreateUsePurposeCardFragment 时传入的参数,并在onCreate中调用初始化
        fun newInstance(tagId: Int?, roomId: Int? = 0) = ICreateUsePurposeCardFragment().apply {
            val bundle = Bundle()
            // A null tagId or roomId is stored as 0, so a fragment built here always reads back 0
            // rather than null for a missing value.
            bundle.putInt(BUNDLE_KEY_INTEREST_CARD, tagId ?: 0)
            bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
            arguments = bundle
        }
    }


    var mBinding: ICardLayoutFragmentUseBinding? = null
    var mPresenter: AlteNiaPresenter? = null
    private var tagId: Int? = null
    private var cardType: Int? = null
    private var rawJsonStr: String? = null
    private var contentInfoAdapter: UiKitRecyclerViewAdapter? = null
    private var roomId: Int? = null
    var alteNiaList: List<ICreateAlteNiaListBean>? = null //当前页面数据的列表
    var createAlteNia: CardInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is built through newInstance, the key is always present, so tagId ends
        // up as 0 or the passed id.
        if (arguments?.containsKey(BUNDLE_KEY_INTEREST_CARD) == true) {
            tagId = arguments?.getInt(BUNDLE_KEY_INTEREST_CARD) ?: null
        }
        roomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID) ?: 0
        mPresenter = AlteNiaPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The binding survives view recreation, so the card is loaded and the adapter built only
        // the first time. Listeners are attached on every onCreateView call.
        if (mBinding == null) {
            mBinding = ICardLayoutFragmentUseBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        initListeners()
        return mBinding?.root
    }

    private fun initData() {
        mPresenter?.loadCardInfo(AuthSession.store.member?.id, tagId)
    }

    private fun initView() {
        mBinding?.run {
            titleBar.middleTitle?.text = getString(R.string.interest_card_title)
            cardList.layoutManager = LinearLayoutManager(requireContext())

            contentInfoAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
                override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
                    //按条目类型创建对应的item
                    val infoBean = alteNiaList?.getOrNull(position)
                    // The item type is looked up by position in alteNiaList. A position past the
                    // list's end gives a null bean and falls through to CardAreaAdapter. Every
                    // item receives the same createAlteNia instance.
                    return when (infoBean?.getItemType()) {
                        "double" -> ICardInfoDoubleType(
                            requireContext(),
                            infoBean, createAlteNia
                        )
                        "edit" -> CardEditAdapter(infoBean, createAlteNia)
                        else -> CardAreaAdapter(requireContext(),
                            infoBean, createAlteNia
                        )
                    }
                }
            }
            cardList.adapter = contentInfoAdapter
        }
    }

    private fun initListeners() {
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            val jsonStr = JsonUtils.toJson(createAlteNia)
            // A null text or null desc both count as the empty string, so a card with no
            // description and an empty field compare equal.
            val descChanged = (mBinding?.closeText?.text?.toString() ?: "") != (createAlteNia?.desc ?: "")
            // The current card is serialised and compared with the snapshot taken when the card
            // was loaded. The exit prompt appears when the two JSON strings differ or the
            // description text was edited.
            if (rawJsonStr == jsonStr && !descChanged) {
                //信息未修改，不提示确认
                RouterHolder.popBack()
            } else {
                RouterHolder.showDialog(hintDialog {
                    setTitle("你的信息未保存，确定退出")
                    setPositiveButton("退出") {
                        RouterHolder.popBack()
                    }
                    setNegativeButton("点错了") {

                    }
                })
            }
        }
        mBinding?.submitText?.setOnClickListener {
            //保存,信息选择编辑页面点击保存
            checkSaveCardInfo()
        }
        mBinding?.shareImage?.setOnClickListener {
            sensorClick("delete_")
            RouterHolder.showDialog(hintDialog {
                setTitle("确定删除卡片？")
                setPositiveButton("确定") {
                    // The delete result arrives through deleteCardInfoSuccess, which closes the
                    // screen.
                    mPresenter?.deleteCardInfo(createAlteNia?.card_id)
                }
                setNegativeButton("取消") {
                }
            })
        }
        mBinding?.closeText?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Shows the live length against the limit, for example seven characters gives "7 /
                // 20". The limit itself is enforced by the input dialog below, not by this field.
                mBinding?.hintText?.text = "${s.length} / 20"
            }
        })
        mBinding?.closeText?.setOnClickListener {
            //编辑输入框弹窗，最多输入20字
            val content = mBinding?.closeText?.text.toString()
            // The dialog starts with the current text and writes the accepted text back into
            // closeText. That change fires the watcher above and refreshes the counter.
            val inputDialog = UikitBaseInputDialog(content , 20) { text ->
                mBinding?.closeText?.setText(text)
            }
            inputDialog.show(childFragmentManager, "UikitBaseInputDialog")
        }
    }


    private fun sensorClick(actionName: String?) {
        // A null or non-zero roomId reports "public_audio" and only a zero roomId reports
        // "personal_page". For example, newInstance(5) stores roomId 0 and so yields
        // "personal_page".
        val fromCate = if (roomId == null || roomId != 0) {
            "public_audio"
        } else {
            "personal_page"
        }
        //单独增加 symd 区分
        val symd = if (tagId != null && tagId == 587) "_symd" else ""
        // The event name is the prefix plus "interest_card" plus the suffix. For example, "add_"
        // with tagId 587 gives "add_interest_card_symd", and with any other tagId it gives
        // "add_interest_card".
        EventTracker.trackAppClick(
            fromCate,
            actionName + "interest_card" + symd
        )
    }


    private fun checkSaveCardInfo() {
        createAlteNia?.apply {
            // The return leaves checkSaveCardInfo itself, because apply is inline, so no event is
            // sent and no save is made. A null createAlteNia skips the whole block in the same
            // way.
            if (fixed_use_goal.isNullOrEmpty()) {
                ToastUtils.showToast("请先选择您来${AppGlobals.getAppName()}希望的是什么");
                return;
            }
            // The trimmed field text is copied into the card just before saving, so the presenter
            // receives the edited description.
            desc = mBinding?.closeText?.text?.trim().toString()
            //新增或者编辑上报
            if (isCreateCardOperate()) {
                sensorClick("add_")
            } else {
                sensorClick("edit_")
            }
            // cardType comes from the last updateAlteNiaInfoView call and roomId from the
            // arguments. The presenter answers through saveCardInfoSuccess.
            mPresenter?.saveCardInfo(cardType, roomId, this)
        }
    }

    //原始数据中没有选择使用目的时，视为新建卡片
    private fun isCreateCardOperate(): Boolean {
        // The loaded snapshot is parsed, not the live card, so a goal picked during this session
        // still counts as creating a new card.
        val originCard = JsonUtils.fromJson(rawJsonStr, CardInfo::class.java)
        val fixed_use_goal = originCard?.fixed_use_goal
        return fixed_use_goal.isNullOrEmpty()
    }

    override fun showLoading() {
        mBinding?.loadingView?.show()
    }

    override fun hideLoading() {
        mBinding?.loadingView?.hide()
    }

    //刷新兴趣卡片数据
    override fun updateAlteNiaInfoView(createAlteNia: CardInfo?, cardType: Int?) {
        // The description is written before the snapshot is taken, so an unchanged field matches
        // desc when the back button is pressed.
        mBinding?.closeText?.text = createAlteNia?.desc ?: ""

        // This snapshot is the baseline for both the unsaved-changes check and
        // isCreateCardOperate.
        rawJsonStr = JsonUtils.toJson(createAlteNia);
        this.createAlteNia = createAlteNia
        this.cardType = cardType
        this.alteNiaList = createAlteNia?.getAlteNiaList()
        mBinding?.run {
            //刷新背景，如果为空则设置默认背景
            if (!createAlteNia?.edit_bak_color.isNullish()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                contentPanel.setBackgroundColor(Color.parseColor(createAlteNia?.edit_bak_color));
            } else {
                contentPanel.setBackgroundColor(Color.parseColor("#35DCC5"));
            }
            // The logo and icon URLs are passed through as they are, including null.
            ImageLoader.loadUrl(backImage, createAlteNia?.edit_logo)
            ImageLoader.loadUrl(helpImage, createAlteNia?.edit_icon)
            alteNiaList?.let {
                contentInfoAdapter?.dataItems?.addAll(it)
            }
            // The list is redrawn even when alteNiaList is null.
            contentInfoAdapter?.notifyDataSetChanged()
        }
    }


    override fun saveCardInfoSuccess() {
        ToastUtils.showToast("卡片信息保存成功")
        // The screen is popped first, then the route is called to refresh the previous page's
        // data.
        RouterHolder.popBack()
        //更新数据
        Router.navigate("/refresh/local/info")
    }

    override fun deleteCardInfoSuccess() {
        ToastUtils.showToast("卡片信息删除成功")
        RouterHolder.popBack()
    }

    override fun updateAlteNiaImageView(mTag: Picture?) {

    }

}
