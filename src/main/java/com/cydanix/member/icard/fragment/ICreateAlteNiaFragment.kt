/*
 * Runs the screen for creating or editing an interest card. onCreate builds AlteNiaPresenter, and
 * onCreateView asks it to load the card for the signed-in member and tagId. The presenter answers
 * through updateAlteNiaInfoView, which keeps a JSON snapshot of the card and fills two lists: a
 * vertical list of info rows and a horizontal list of pictures. Both row builders receive the same
 * createAlteNia instance. Saving first checks the required fields for the card_id, while leaving
 * compares the current JSON with the snapshot, and the presenter's success callbacks close the
 * screen.
 */
package com.cydanix.member.icard.fragment

import com.cydanix.member.icard.fragment.R

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.altenia.view.AlteNiaView
import app.image2.ImageLoader
import app.icard.adapter.CardAreaAdapter
import app.icard.adapter.CardEditAdapter
import app.icard.adapter.PictureCardAdapter
import app.icard.adapter.PicturePickerAdapter
import app.util7.JsonUtils
import app.dranolor.dialog.NavigatorHolder
import altenia.AlteNiaPresenter
import app.recycler.base.RecyclerItem
import router.Router
import app.session.AuthSession
import app.common3.ToastUtils
import member.util.EventTracker
import com.cydanix.member.icard.adapter.ICardInfoDoubleType
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.bean.Picture
import com.cydanix.member.icard.databinding.ICardLayoutFragmentCreateBinding
import com.daltavia.core.uikit.component.ButtonDialogApi
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class ICreateAlteNiaFragment : BaseFragment(), AlteNiaView {
  private var contentInfoAdapter: UiKitRecyclerViewAdapter? = null

  private var contentImageAdapter: UiKitRecyclerViewAdapter? = null

  /**
   * Created in onCreate. The nested dialog and picture adapters reach it through this field.
   */
  var mPresenter: AlteNiaPresenter? = null

  private var mBinding: ICardLayoutFragmentCreateBinding? = null

  /**
   * Stays null only when the argument key is absent. It is used both for loading the card and for
   * the tracking page suffix.
   */
  private var tagId: Int? = null

  /**
   * Defaults to 0 when absent. 0 selects the personal_page tracking location, and the value is
   * passed unchanged to saveCardInfo.
   */
  private var roomId: Int? = null

  /**
   * The card being edited. The row adapters get this same instance, and its serialized form is
   * compared with rawJsonStr.
   */
  var createAlteNia: CardInfo? = null

  var alteNiaList: List<ICreateAlteNiaListBean>? = null

  var pictureList: List<Picture>? = null

  private var cardType: Int? = null

  /** 用来对比的数据 */
  private var rawJsonStr: String? = null

  override fun saveCardInfoSuccess() {
    ToastUtils.showToast("卡片信息保存成功")
    NavigatorHolder.popBack()
    //刷新本地信息
    Router.navigate("/refresh/local/info")
  }

  override fun updateAlteNiaInfoView(
    createAlteNia: CardInfo?,
    cardType: Int?
  ) {
    // Taken before anything is shown, so both the exit check and isCreateCardOperate see the card
    // as it was loaded.
    rawJsonStr = JsonUtils.toJson(createAlteNia)

    this.createAlteNia = createAlteNia
    this.cardType = cardType

    alteNiaList = createAlteNia?.getAlteNiaList()
    pictureList = createAlteNia?.getAlteNiaPictureList()
    mBinding?.let {
      // A missing or empty edit_bak_color falls back to the fixed default panel color.
      if (!createAlteNia?.edit_bak_color.isNullish()){
        it.createPanel.setBackgroundColor(Color.parseColor(createAlteNia?.edit_bak_color!!))
      }else{
        it.createPanel.setBackgroundColor(Color.parseColor("#35DCC5"))
      }
      ImageLoader.loadUrl(it.backImage, createAlteNia?.edit_logo)
      ImageLoader.loadUrl(it.helpImage, createAlteNia?.edit_icon)

      // Items are appended in list order, so position N in the adapter lines up with
      // alteNiaList[N], which createItemTypeAt reads back.
      alteNiaList?.let { list ->
        contentInfoAdapter?.dataItems?.addAll(list)
      }
      if (contentInfoAdapter != null)
        contentInfoAdapter?.notifyDataSetChanged()
      pictureList?.let { list ->
        contentImageAdapter?.dataItems?.addAll(list)
      }
      if (contentImageAdapter != null)
        contentImageAdapter?.notifyDataSetChanged()
    }
  }

  /**
   * Only redraws the picture list. Each row is rebuilt from pictureList in createItemTypeAt, and
   * the picture argument is not read.
   */
  override fun updateAlteNiaImageView(picture: Picture?) {
    if (contentImageAdapter != null) {
      contentImageAdapter?.notifyDataSetChanged()
    }
  }

  override fun deleteCardInfoSuccess() {
    ToastUtils.showToast("卡片信息删除成功")
    NavigatorHolder.popBack()
  }

  override fun showLoading() {
    mBinding?.loadingView?.show()
  }

  override fun hideLoading() {
    mBinding?.loadingView?.hide()
  }

  /** 判断当前操作是否为创建卡片，true为创建卡片，false为更新卡片 */
  private fun isCreateCardOperate(): Boolean {
    // Reads the snapshot, not the current edits. For example, card 549 loaded with an empty
    // fixed_area returns true even after the user picks an area.
    val rawCardInfo = JsonUtils.fromJson<CardInfo>(rawJsonStr, CardInfo::class.java)

    // A card counts as already existing for 547/548/585/586 only when both area and grading were
    // set, for 549/550 when area was set, and for 551 when grading was set. Any other id is
    // treated as an edit.
    when (rawCardInfo?.card_id) {
      547, 548, 585, 586 -> {
        return if (!TextUtils.isEmpty(rawCardInfo?.fixed_area) && rawCardInfo?.fixed_grading?.isNotEmpty() == true) {
          false
        } else {
          true
        }
      }
      549, 550 -> {
        return if (TextUtils.isEmpty(rawCardInfo?.fixed_area)) {
          true
        } else {
          false
        }
      }
      551 -> {
        return if (rawCardInfo?.fixed_grading?.isNotEmpty() == true) {
          false
        } else {
          true
        }
      }
      else -> {
        return false
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // newInstance always stores this key, using 0 for a null tag, so tagId is null only for
    // fragments built without it.
    if (arguments != null && arguments!!.containsKey(BUNDLE_KEY_INTEREST_CARD)) {
      tagId = arguments!!.getInt(BUNDLE_KEY_INTEREST_CARD)
    }
    roomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID) ?: 0
    mPresenter = AlteNiaPresenter(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // ADJUST_PAN pans the window so a focused input stays visible above the keyboard instead of
    // resizing the layout.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    // The binding survives view recreation, so the data load and adapter setup run once per
    // fragment instance. Listeners are attached again on every call.
    if (mBinding == null) {
      mBinding = ICardLayoutFragmentCreateBinding.inflate(inflater, container, false)
      initData()
      initView()
    }
    initListeners()
    return mBinding?.root
  }

  /**
   * Does nothing when no card is loaded. The first missing required field shows a toast and
   * returns without saving; for example, card 547 with an area but an empty fixed_grading gets the
   * grading toast. Ids outside the listed ones skip validation entirely.
   */
  private fun checkSaveCardInfo() {

    createAlteNia?.let {
      when (it.card_id) {
        547, 548, 585, 586 -> {
          if (TextUtils.isEmpty(it.fixed_area)) {
            ToastUtils.showToast("请选择区服信息")
            return
          }

          if (it.fixed_grading.isNullOrEmpty()) {
            ToastUtils.showToast("请选择段位信息")
            return
          }
        }

        549, 550 -> {
          if (TextUtils.isEmpty(it.fixed_area)) {
            ToastUtils.showToast("请选择区服信息")
            return
          }
        }

        551 -> {
          if (it.fixed_grading.isNullOrEmpty()) {
            ToastUtils.showToast("请选择段位信息")
            return
          }
        }
        else -> {

        }
      }

      // Tracking is sent before the save request, so it is recorded whether or not the save later
      // succeeds.
      if (isCreateCardOperate()) {
        sensorClick("add_")
      } else {
        sensorClick("edit_")
      }

      mPresenter?.saveCardInfo(cardType, roomId, createAlteNia)
    }

  }

  /** 退出的提示dialog */
  private object ExitHintDialog : (ButtonDialogApi) -> Unit {
    /**
     * Holds no state, so one object serves every exit prompt. Only the positive action leaves the
     * screen, and the negative action is empty.
     */
    override fun invoke(hintDialog: ButtonDialogApi) {
      hintDialog.setTitle("你的信息未保存，确定退出")
      hintDialog.setPositiveButton("退出", ExitConfirmAction)
      hintDialog.setNegativeButton("点错了", ExitCancelAction)
    }

    private object ExitConfirmAction : () -> Unit {
      override fun invoke() {
        NavigatorHolder.popBack()
      }
    }

    private object ExitCancelAction : () -> Unit {
      override fun invoke() {

      }
    }
  }

  /** 删除卡片的提示dialog */
  private class DeleteHintDialog(private val fragment: ICreateAlteNiaFragment) :
    (ButtonDialogApi) -> Unit {
    /**
     * Keeps the fragment so the confirm action can read the current card_id and call the
     * presenter. Success comes back through deleteCardInfoSuccess, which closes the screen.
     */
    override fun invoke(hintDialog: ButtonDialogApi) {
      hintDialog.setTitle("确定删除卡片？")
      hintDialog.setPositiveButton("确定", ConfirmDeleteAction(fragment))
      hintDialog.setNegativeButton("取消", CancelDeleteAction)
    }

    private class ConfirmDeleteAction(private val fragment: ICreateAlteNiaFragment) :
      () -> Unit {

      override fun invoke() {
        fragment.mPresenter?.deleteCardInfo(cardId = fragment.createAlteNia?.card_id)
      }

    }

    private object CancelDeleteAction : () -> Unit {
      override fun invoke() {

      }
    }
  }

  private fun initListeners() {
    if (mBinding != null) {
      mBinding?.titleBar?.leftImage?.setOnClickListener {

        // Matching JSON strings mean no field changed since loading, so the screen closes without
        // a prompt.
        if (rawJsonStr == JsonUtils.toJson(createAlteNia)) {
          //如果没有改变数据，直接退出
          NavigatorHolder.popBack()
        } else {
          //提示
          NavigatorHolder.showDialog(
            DialogFactory.hintDialog(
              builder = ExitHintDialog
            )
          )
        }
      }
      mBinding?.submitText?.setOnClickListener {
        checkSaveCardInfo()
      }
      // The delete tracking event fires on the tap itself, before the user confirms in the dialog.
      mBinding?.shareImage?.setOnClickListener {
        // 点击删除卡片
        sensorClick("delete_")
        NavigatorHolder.showDialog(
          DialogFactory.hintDialog(
            builder = DeleteHintDialog(this)
          )
        )
      }
    }
  }

  private fun initView() {
    if (mBinding != null) {
      mBinding!!.titleBar.middleTitle?.text = getString(R.string.TITLE)
      mBinding!!.cardList.layoutManager = LinearLayoutManager(requireContext())
      // Picks the row type by itemType: "edit" and "double" get their own rows, and anything else
      // gets an area row.
      contentInfoAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
        override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
          // Row type follows the item at the same position in alteNiaList. A missing item or
          // unknown itemType falls back to the area row.
          val item: ICreateAlteNiaListBean? = alteNiaList?.getOrNull(position)
          when (item?.itemType) {
            "edit" -> {
              return CardEditAdapter(item, createAlteNia)
            }
            "double" -> {
              return ICardInfoDoubleType(requireContext(), item, createAlteNia)
            }
            else -> {
              return CardAreaAdapter(requireContext(), item, createAlteNia)
            }
          }
        }
      }
      mBinding!!.cardList.adapter = contentInfoAdapter
      mBinding?.optionList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      contentImageAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
        override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
          // An index past the end of pictureList gives a null item, which falls through to a
          // picker row.
          val item: Picture? = pictureList?.getOrNull(position)
          // 已有图片且未被风控时展示图片，否则展示选图项
          if (!TextUtils.isEmpty(item?.url) && item?.risk_status != 2) {
            return PictureCardAdapter(item, createAlteNia?.card_id, mPresenter)
          }

          // Receives the fragment and its fragmentManager in addition to the presenter and card id
          // that PictureCardAdapter gets.
          return PicturePickerAdapter(
            requireContext(),
            fragmentManager,
            cardId = createAlteNia?.card_id,
            picture = item,
            presenter = mPresenter,
            fragment = this@ICreateAlteNiaFragment
          )
        }
      }
      mBinding?.optionList?.adapter = contentImageAdapter
    }
  }

  /**
   * The member id is passed as null when no member is stored in AuthSession.
   */
  private fun initData() {
    val user = AuthSession.store.member
    mPresenter?.loadCardInfo(user?.id, tagId)
  }

  private fun sensorClick(type: String) {
    // roomId is 0 when no room argument was given, which maps to personal_page; any other value
    // maps to public_audio.
    var where = ""
    if (roomId == 0) {
      where = "personal_page"
    } else {
      where = "public_audio"
    }

    // The suffix comes from tagId, not from the loaded card_id. For example, tagId 585 with type
    // "add_" and roomId 0 sends personal_page with "add_interest_card_lol". Unknown ids send
    // "add_interest_card" with no suffix.
    var page = when (tagId) {
      547 -> "_wz"
      548 -> "_hp"
      549 -> "_ys"
      550 -> "_gy"
      551 -> "_dw"
      585 -> "_lol"
      586 -> "_jcc"
      else -> ""
    }

    EventTracker.trackAppClick(where, "$type" + "interest_card$page")
  }

  companion object {
    /** 想玩卡片id */
    const val BUNDLE_KEY_INTEREST_CARD = "bundle_key_tag_id"

    /** 房间ID */
    const val BUNDLE_KEY_ROOM_ID = "bundle_key_room_id"

    /**
     * Null arguments are stored as 0. A tag of 0 still reaches tagId, and it matches no tracking
     * suffix.
     */
    fun newInstance(tag_id: Int?, roomId: Int? = 0): ICreateAlteNiaFragment {
      val args = Bundle().apply {
        putInt(BUNDLE_KEY_INTEREST_CARD, tag_id ?: 0)
        putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
      }

      val fragment = ICreateAlteNiaFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
