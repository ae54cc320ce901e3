/*
 * Shows a dialog where the user picks one of three members of the current video room and confirms
 * the choice. The three option views behave like radio buttons: each click restyles all three and
 * stores the choice in singerType. The commit button resolves that choice against the room from
 * VideoRoomManager into a user id. It then passes the id and the dialog to the constructor
 * callback, dismisses, and sends an analytics event. BaseDialog invokes initData, which wires the
 * listeners, and initViews, which sizes the window.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elradex.live.businiss.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.dialog.BaseDialog
import framework.app.common.live.business.manager.VideoRoomManager
import framework.app.common.live.business.room.VideoRoomHelper
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import app.util.StringUtils
import app.common3.ToastUtils
class KtvSelectSingerDialog(
    mContext: Context,
    onSelected: (String?, BaseDialog) -> Unit
) : BaseDialog(mContext) {
    /**
     * Kept as a public property; commit invokes it only with a non-empty id.
     */
    val selectCallback: (String?, BaseDialog) -> Unit = onSelected

    // 1 = cupid, 2 = male guest, 3 = female guest
    private var singerType = 0

    override fun getLayoutId(): Int {
        return R.layout.dialog_ktv_select_singer
    }

    /**
     * Each view lookup is null-checked, so a layout lacking one of these ids simply loses that
     * action instead of crashing.
     */
    override fun initData() {
        val imageView = findViewById<ImageView>(R.id.image_close)
        if (imageView != null) {
            imageView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
        val commitText = findViewById<TextView>(R.id.text_commit)
        if (commitText != null) {
            commitText.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    LogUtil.d("KtvSelectSingerDialog", "KtvSelectSingerDialog :: " + VideoRoomManager.getRoom())
                    val room = VideoRoomManager.getRoom()
                    // With no current room the click does nothing visible: no callback, no toast,
                    // and the dialog stays open.
                    if (room != null) {
                        val type = singerType
                        // Maps the stored choice to an id. For example, singerType 2 goes through
                        // getMaleMember(room)?.id and yields null when that seat is empty. The
                        // default 0 (nothing picked yet) yields an empty string. Both cases then
                        // fail the isEmpty check below and produce the toast.
                        val id: String? = if (type == 1) {
                            VideoRoomHelper.getOwnerId(room)
                        } else if (type == 2) {
                            VideoRoomHelper.getMaleMember(room)?.id
                        } else if (type == 3) {
                            VideoRoomHelper.getFemaleMember(room)?.id
                        } else {
                            ""
                        }
                        if (!StringUtils.isEmpty(id)) {
                            // The callback runs before dismiss, while the dialog is still showing,
                            // and it receives the dialog itself as its second argument.
                            selectCallback.invoke(id, this@KtvSelectSingerDialog)
                            dismiss()
                            // The tracker is looked up on every commit. If none is registered,
                            // only the event is skipped; the selection has already been delivered.
                            val analyticsTracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTrackerHolder::class.java)
                            if (analyticsTracker != null) {
                                val event = AnalyticsEventBuilder()
                                event.put("\$element_type", "button_agree")
                                event.setPageName("K歌模式切歌")
                                analyticsTracker.track(event)
                            }
                        } else {
                            // Shown when nothing is selected or the selected seat has no member.
                            ToastUtils.show("请选择麦上用户")
                        }
                    }
                    // Runs on every path through this handler, including the no-room and empty-id
                    // cases.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
        val cupidText = findViewById<TextView>(R.id.text_cupid)
        if (cupidText != null) {
            cupidText.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    // Highlights the clicked option and resets the other two. The cupid, male and
                    // female listeners repeat this pattern with the roles swapped, so any style
                    // change has to be made in all three.
                    findViewById<TextView>(R.id.text_cupid)?.setBackgroundResource(R.drawable.ktv_selector_large_btn)
                    findViewById<TextView>(R.id.text_male)?.setBackgroundResource(R.drawable.dialog_ktv_select_singer_btn)
                    findViewById<TextView>(R.id.text_female)?.setBackgroundResource(R.drawable.dialog_ktv_select_singer_btn)
                    // When context or its resources are null, the elvis fallback passes colour 0
                    // to setTextColor.
                    findViewById<TextView>(R.id.text_cupid)?.setTextColor(context?.resources?.getColor(R.color.white) ?: 0)
                    findViewById<TextView>(R.id.text_male)?.setTextColor(context?.resources?.getColor(R.color.gray_color_99) ?: 0)
                    findViewById<TextView>(R.id.text_female)?.setTextColor(context?.resources?.getColor(R.color.gray_color_99) ?: 0)
                    // The choice lives only in this field; commit reads it rather than inspecting
                    // the views' appearance.
                    singerType = 1
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
        val maleText = findViewById<TextView>(R.id.text_male)
        if (maleText != null) {
            maleText.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    findViewById<TextView>(R.id.text_male)?.setBackgroundResource(R.drawable.ktv_selector_large_btn)
                    findViewById<TextView>(R.id.text_cupid)?.setBackgroundResource(R.drawable.dialog_ktv_select_singer_btn)
                    findViewById<TextView>(R.id.text_female)?.setBackgroundResource(R.drawable.dialog_ktv_select_singer_btn)
                    findViewById<TextView>(R.id.text_cupid)?.setTextColor(context?.resources?.getColor(R.color.gray_color_99) ?: 0)
                    findViewById<TextView>(R.id.text_male)?.setTextColor(context?.resources?.getColor(R.color.white) ?: 0)
                    findViewById<TextView>(R.id.text_female)?.setTextColor(context?.resources?.getColor(R.color.gray_color_99) ?: 0)
                    singerType = 2
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
        val femaleText = findViewById<TextView>(R.id.text_female)
        if (femaleText != null) {
            femaleText.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    findViewById<TextView>(R.id.text_female)?.setBackgroundResource(R.drawable.ktv_selector_large_btn)
                    findViewById<TextView>(R.id.text_cupid)?.setBackgroundResource(R.drawable.dialog_ktv_select_singer_btn)
                    findViewById<TextView>(R.id.text_male)?.setBackgroundResource(R.drawable.dialog_ktv_select_singer_btn)
                    findViewById<TextView>(R.id.text_cupid)?.setTextColor(context?.resources?.getColor(R.color.gray_color_99) ?: 0)
                    findViewById<TextView>(R.id.text_male)?.setTextColor(context?.resources?.getColor(R.color.gray_color_99) ?: 0)
                    findViewById<TextView>(R.id.text_female)?.setTextColor(context?.resources?.getColor(R.color.white) ?: 0)
                    singerType = 3
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }

    override fun initViews() {
        // Fixed dialog dimensions, in whatever units BaseDialog.setFixedSize applies.
        setFixedSize(330, 220)
        // Clears the window's default background so only the layout's own drawable is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
