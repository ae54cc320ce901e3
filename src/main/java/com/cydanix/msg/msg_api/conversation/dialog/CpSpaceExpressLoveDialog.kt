/*
 * Shows a centered, full-screen dialog with two circular avatars and a button whose label ends in
 * an icon and a gold cost. The caller must call bindData before the view is created, because
 * initView runs only on the first inflation and reads the avatars and callback at that point.
 * initView loads the avatars, wires the buttons and starts checkRelation. The asynchronous result
 * of checkRelation, or a config fallback, later fills in the button label built with drawImg.
 * Tapping the button runs the stored callback and then dismisses, while tapping the spark icon
 * only dismisses.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.core.common.data.member.MemberCpExpressLoveBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.DialogCpSpaceExpressLoveBinding
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.router.config.Router
import app.span3.BitmapSpan
import app.util7.ScreenUtils
import retrofit2.Call

/**
 * @Des:消息页CP空间表达爱意弹窗
 */
class CpSpaceExpressLoveDialog : BaseDialogFragment() {

    /**
     * These avatar values are passed straight to ImageLoader and are set only through bindData.
     */
    private var mAvatar1: String? = null
    private var mAvatar2: String? = null
    /**
     * This callback runs once per tap on the express button, before the dialog is dismissed.
     */
    private var mClickExpress: (() -> Unit)? = null

    private var mBinding: DialogCpSpaceExpressLoveBinding? = null

    private fun checkRelation(cb: (success: Boolean, goldNum: Int?) -> Unit) {   //请求表达爱意所需金币数，失败时回调 false
        RetrofitProvider.getInstanceForClass(ChatApi::class.java)
                .checkCoupleAchieve().enqueue(object : ResponseCallback<MemberCpExpressLoveBean>() {
                    override fun onSuccess(
                            call: Call<ResponseBaseBean<MemberCpExpressLoveBean>>,
                            bean: MemberCpExpressLoveBean?
                    ) {
                        // A successful response with a null bean or a null gold_num still reports
                        // success, with 0 as the cost.
                        val goldNum = bean?.gold_num ?: 0
                        cb(true, goldNum)
                    }

                    // Both onError and onFail report failure with a null amount, which initView
                    // then replaces with a value from config.
                    override fun onError(
                            call: Call<ResponseBaseBean<MemberCpExpressLoveBean>>,
                            apiResult: ApiResult?
                    ) {
                        cb(false, null)
                    }

                    override fun onFail(
                            call: Call<ResponseBaseBean<MemberCpExpressLoveBean>>,
                            throwable: Throwable,
                    ) {
                        cb(false, null)
                    }
                })
    }

    private fun initView() {
        mBinding?.apply {
            ImageLoader.load(leftIcon, mAvatar1, isCircle = true)
            ImageLoader.load(topIcon, mAvatar2, isCircle = true)

            sparkIcon.setOnClickListener { dismissAllowingStateLoss() }
            expressButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mClickExpress?.invoke()
                    dismissAllowingStateLoss()
                }
            })

            // The label keeps its laid-out text until this callback fires after the network call
            // returns.
            checkRelation { isSuccess, goldNum ->
                var goldNum = goldNum
                if (!isSuccess) {
                    // On failure, the cost comes from express_love_cost in the app configuration.
                    // It becomes 0 when any step in that chain is null, so the label always ends
                    // in a number.
                    goldNum = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
                            ?.tt_ab_switch
                            ?.ab_cp_space_switch
                            ?.express_love_cost
                            ?: 0
                }
                // The label becomes 表达爱, then the icon span, a space and the amount. For example,
                // a gold_num of 52 renders as 表达爱, the icon, a space and 52.
                expressButton.text = SpannableStringBuilder().append("表达爱")
                        .append(
                                drawImg(
                                        BitmapFactory.decodeResource(
                                                context?.resources,
                                                R.drawable.cost_icon
                                        )
                                )
                        )
                        .append(goldNum.toString())
            }


        }
    }

    /**
     * Returns a builder holding the text <img> plus a space, with a 15dp square bitmap span over
     * the five placeholder characters so the icon replaces them on screen.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val bitmapHeight = ScreenUtils.dp2px(15f)
        val bitmapWidth = ScreenUtils.dp2px(15f)
        // A non-positive size cannot back a bitmap, so an empty builder is returned and the label
        // shows no icon.
        if (bitmapWidth <= 0) {
            return sb
        }
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 绘制图片

        giftBitmap?.let { gift ->
            val drawable = BitmapDrawable(context?.resources, gift)
            // Scales the source image into the full square. If giftBitmap is null, the span still
            // shows a blank, transparent square.
            drawable.bounds = Rect(0, 0, bitmapWidth, bitmapHeight)
            drawable.draw(canvas)
        }

        // 绘制一个图片占位
        val bitmapSpan = BitmapSpan(AppGlobals.getAppContext(), bitmap)
        sb.append("<img>")
        sb.append(" ")
        val start = 0
        val end = "<img>".length
        // The span covers indices 0 to 5, leaving the trailing space outside it as the gap before
        // the number.
        sb.setSpan(bitmapSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sb
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Router.inject runs on every call, even when the binding already exists.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogCpSpaceExpressLoveBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * This only stores values. Nothing redraws the view if it is called after the view exists.
     */
    fun bindData(mAvatar1: String?, mAvatar2: String?, cb: () -> Unit) {
        this.mAvatar1 = mAvatar1
        this.mAvatar2 = mAvatar2
        mClickExpress = cb
    }

    override fun onStart() {
        // Window settings are applied before super.onStart. The window is centered, stretched to
        // match its parent in both directions, given no background drawable and no decor padding,
        // and made closable by touching outside the content.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
