/*
 * Shows a dialog that offers to buy the mount held in data's buy_mount, built from the icon and a
 * purchase label that shows the price and its currency. Tapping the first text calls buyMount,
 * which sends the purchase with the current room id and dismisses the dialog after success, error
 * or failure. The second text only dismisses, and the fifth stores an ignore flag before
 * dismissing. The dialog cannot be cancelled, so only these buttons close it. data has to be set
 * before onViewCreated, because initView reads it only once.
 */
package com.cydanix.dress_up_mall.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import syvinex.api.MemberAssetApi
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dress_up_mall.databinding.DialogBugMountBinding
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.event2.MountBuyEvent
import app.event.bus.EventBusProxy
import http.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider as ApiClient
import app.router.config.Router
import app.span3.BitmapSpan
import app.storage2.StorageManager
import app.common3.ToastUtils
import com.cydanix.dpToPx

open class BuyMountDialog : BaseDialogFragment() {

    /**
     * Assigned from outside, for example by BuyMountDialogInjection under the key msg_data.
     */
    var data: DranoLorRoomMsg? = null

    private var mBinding: DialogBugMountBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs in onCreateView, before onViewCreated calls initView, so any value it assigns is
        // present when initView reads data.
        Router.inject(this)
        // The binding is inflated only once; a later onCreateView returns the existing root and
        // skips the window and cancel setup.
        if (mBinding == null) {
            mBinding = DialogBugMountBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Both the fragment and its dialog are made non-cancelable, so back presses and
            // outside touches leave it open.
            isCancelable = false
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImageLoader.loadUrl(mBinding?.secondImage, data?.buy_mount?.icon_url)
        mBinding?.firstText?.text = "个人坐骑购买后有效期${data?.buy_mount?.valid_day ?: 0}天"
        val ssb = SpannableStringBuilder()
        ssb.append("购买坐骑(")
        // With cost_type 0 a coin icon comes before the price, and with 1 the text 小猪券 follows it;
        // any other value shows the bare price. For example, cost_type 0 with price 300 gives
        // 购买坐骑( plus the coin, then 300).
        if (data?.buy_mount?.cost_type == 0) {
            ssb.append(drawCoin())
        }
        ssb.append("${data?.buy_mount?.price ?: 0}")
        if (data?.buy_mount?.cost_type == 1) {
            ssb.append("小猪券")
        }
        ssb.append(")")

        mBinding?.firstText?.setText(ssb, TextView.BufferType.SPANNABLE)
        mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                buyMount(data?.buy_mount) {
                    dismissAllowingStateLoss()
                }
            }
        })

        mBinding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.fifthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                StorageManager.defaultStorage.put("bug_mount_ignore", true)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Draws the coin drawable into a 14dp square bitmap and attaches it as a span over a
     * five-character placeholder. If the width is not positive or there is no context, it returns
     * an empty builder, so the label has no icon.
     */
    private fun drawCoin(): SpannableStringBuilder {
        val icon = SpannableStringBuilder()
        val height = dpToPx(14)
        val imageWidth = dpToPx(14)
        if (imageWidth > 0) {
            val bitmap = Bitmap.createBitmap(imageWidth, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val ctx = context ?: return icon
            val drawable = ContextCompat.getDrawable(ctx, R.drawable.coin)
            drawable?.setBounds(Rect(0, 0, imageWidth, height))
            drawable?.draw(canvas)
            // 用金币图标替换占位文本 <img>
            val span = BitmapSpan(ctx, bitmap)
            icon.append("<img>")
            // The range 0 to 5 covers exactly the five characters of <img>, so the bitmap replaces
            // the whole placeholder.
            icon.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return icon

    }
    /**
     * True while a purchase request is in flight; every exit path of buyMount resets it.
     */
    private var buyingMount = false
    private fun buyMount(mount_data: Gift?, afterByMount: () -> Unit) {
        if (buyingMount) {
            ToastUtils.showToast("正在购买中..")
            return
        }
        buyingMount = true
        val data = mount_data
        val id = data?.id
        // A missing id resets the flag right away, so a later tap can try again.
        if (id == null) {
            ToastUtils.showToast("购买失败，无法获取坐骑id")
            buyingMount = false
            return
        }
        // If the router result is null or not an Int, room id 0 is sent.
        val roomId = Router.navigate2("/get/room_id") as? Int ?: 0
        ApiClient
            .getInstanceForClass(MemberAssetApi::class.java)
            .buyMount(id, roomId)
            .request {
                // Only success shows a toast and posts MountBuyEvent(true). The error and failure
                // paths only clear the flag and run afterByMount, so the dialog closes whatever
                // the outcome.
                onSuccess { _, _ ->
                    ToastUtils.showToast("购买成功")
                    buyingMount = false
                    afterByMount.invoke()
                    EventBusProxy.post(MountBuyEvent(true))
                }
                onError { _, _ ->
                    buyingMount = false
                    afterByMount.invoke()
                }
                onFailure { _, _ ->
                    buyingMount = false
                    afterByMount.invoke()
                }
            }
    }
}
