/*
 * Shows a dialog in which the sender types a message to a receiver and posts it to the server.
 * Call bindData before the view is created, because onCreateView builds the binding once and
 * initView reads mData right then. initView shows the avatars and nicknames, keeps the confirm
 * button's look in step with the input, and on confirm calls apiSendConfession. That method turns
 * the request outcome into one Boolean for the caller: true on onSuccess, false on onError or
 * onFailure.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.databinding.DialogConfessionSendBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 表白发送弹框
 *
 */
class PublicLiveConfessionSendDialog: BaseDialogFragment() {

    /**
     * 弹框数据
     */
    private var mData: ConfessionSendData? = null

    /**
     * binding
     */
    private var mBinding: DialogConfessionSendBinding? = null

    /**
     * 初始化view
     */
    private fun initView() {
        // Back press and outside taps do not close the dialog, so it closes only through iconImage
        // or a successful send.
        setCancelable(false)
        mBinding?.let {
            it.iconImage.setOnClickListener { dismissAllowingStateLoss() }
            // sendImage shows the receiver's avatar and closeImage shows the sender's avatar. Null
            // data leaves the URL null.
            ImageLoader.loadUrl(it.sendImage, mData?.receiver?.realAvatar, isCircle = true)
            it.hintText.text = mData?.receiver?.nickname
            ImageLoader.loadUrl(it.closeImage, mData?.sender?.realAvatar, isCircle = true)
            it.contentText.text = mData?.sender?.nickname
            // The button is dimmed to 0.8 alpha while the field is empty and is fully opaque
            // otherwise. It stays clickable, so the empty check below is what blocks a send.
            it.confirmText.alpha = if (it.edText.text.isNotEmpty()) 1f else 0.8f
            it.confirmText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val text = it.edText.text.toString()
                    // Only a zero-length string is rejected. Input made only of spaces, such as "
                    // ", passes and is sent.
                    if (text.isEmpty()) {
                        ToastUtils.showToast("输入不能为空")
                        return
                    }
                    apiSendConfession(text) { success ->
                        if (success) {
                            ToastUtils.showToast("发送成功")
                            dismissAllowingStateLoss()
                        } else {
                            ToastUtils.showToast("发送失败")
                        }
                    }
                    // The dialog stays open until the request finishes. It closes on success; on
                    // failure a toast is shown and the typed text is kept.
                }
            })
            it.edText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the current length against 150, so 12 characters gives "12/150". This
                    // listener does not cut off longer input.
                    it.cancelText.text = "${it.edText.text.length}/150"
                    it.confirmText.alpha = if (it.edText.text.isNotEmpty()) 1f else 0.8f
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    /**
     * 接口发送表白
     */
    private fun apiSendConfession(content: String, success: (success: Boolean) -> Unit) {
        // Request outcomes arrive through the three handlers below, and each one calls the
        // callback exactly once.
        val service = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        // A null receiver id is sent empty; null gift or pack ids are passed as they are.
        HttpLauncher.enqueue(service.publishBeneCard(mData?.receiver?.id.orEmpty(), content, mData?.giftId, mData?.packId)) {
            onSuccess { call, data -> success.invoke(true) }
            onError { call, result -> success.invoke(false) }
            onFailure { call, throwable -> success.invoke(false) }
        }
    }

    /**
     * 绑定弹框数据
     */
    fun bindData(mData: ConfessionSendData?) {
        // This is stored only in a field, so it must be set before onCreateView runs initView.
        this.mData = mData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once. Later calls return the same root and skip initView,
        // so listeners are not added twice.
        if (mBinding == null) {
            mBinding = DialogConfessionSendBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

}
