/*
 * Defines the contract for one gift list sub-panel: showing and hiding it, tracking one selected
 * gift with its position, taking gift data for a play panel type, and showing a loading indicator
 * for each type. Callers register an AnimationListener that hears about gift choice, item screen
 * points and panel clicks. IAdapter mirrors the selection, listener and data methods for the
 * RecyclerView adapter behind a panel. Orientation tells the panel whether to lay gifts out
 * horizontally or vertically.
 */
package com.daltavia.business.gift.common.panel

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import com.cydanix.core.common.data.gift.Gift

interface IGiftSubPanel {

  // 礼物列表开关
  fun show()

  fun hide()

  // 选中状态相关
  fun getSelectItem() : Gift?
  fun getSelectPosition() : Int?
  fun setSelectItem(gift : Gift?, position: Int)

  // 设置数据

  fun <T : Gift> setData(list: List<T>?, type: PlayPanelType?)

  fun setListener(listener : AnimationListener?)

  fun startItemAnimal(position: Int, tabPosition: Int, duration: Long)

  var mOrientation: Orientation

  // 面板loading
  fun hiddenLoadingDialog(type: PlayPanelType)
  fun showLoadingDialog(type: PlayPanelType)
  /**
   * Along with mOrientation, this is mutable state that implementations expose for callers to set.
   */
  var mPanelType: PanelPage

  val mEnableSelectMultiNum: Boolean

  /**
   * 礼物面板回调接口
   */
  interface AnimationListener {
    /**
     * 选中礼物
     * @param position item Index
     */
    fun onGiftChosen(gift: Gift?, position: Int, pointInScreen: PointF?)

    /**
     * 设置礼物坐标点
     */
    fun <T : Gift?> onGiftPositioned(gift: T?, position: Int, pointInScreen: PointF?)

    fun onPanelClick(panelView: View)

  }

  abstract class IAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    /**
     * Starts true and can be flipped by whoever holds the adapter.
     */
    var enabled = true
    abstract fun getSelectItem2(): Gift?
    abstract fun getSelectPosition2(): Int?
    abstract fun setSelectItem2(gift: Gift?, position: Int)
    abstract fun setListener2(listener: AnimationListener?)
    /**
     * Unlike setData, this takes plain Gift items plus the context, page and orientation to use
     * when binding.
     */
    abstract fun setData2(ctx: Context?, data: List<Gift>?, fragment: PanelPage?, orientation: Orientation)
    abstract fun setCurrentGift(gift: Gift?)
  }

  /**
   * 礼物列表排列方向
   */
  enum class Orientation {
    HORIZONTAL, VERTICAL
  }
}
