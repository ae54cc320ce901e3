/*
 * Shows a centred dialog where the user enters a real name and ID card number and submits them to
 * request an Ali authentication token. Values set through newInstance supply the label text and
 * the scene and source sent with the request. Tapping the title validates the input locally and
 * then enqueues the Retrofit call. The call's callback toasts the outcome and dismisses the dialog
 * only when the body reports code 0. The binding is created once per view in onCreateView and
 * released in onDestroyView.
 */
package com.daltavia.feature.auth.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import auth.AliAuthApi
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import com.daltavia.feature.auth.databinding.DialogIdentityAuthBinding
import app.common.util.isNullish
import http.ApiCall
import retrofit2.Callback
import retrofit2.Response
import member.identity.ResidentIdValidator
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.ToastUtils
import app.util7.Crypto
import com.cydanix.dp2px

class IdentityAuthDialog : BaseDialogFragment() {

    companion object {
        /**
         * Values go straight into fields, not fragment arguments, so an instance the system
         * recreates starts with null scene and content and source 0.
         */
        fun newInstance(scene: String?, source: Int, content: String?): IdentityAuthDialog {
            return IdentityAuthDialog().apply {
                mScene = scene
                mSource = source
                mContent = content
            }
        }
    }

    private var mBinding: DialogIdentityAuthBinding? = null
    private var mScene: String? = null
    private var mSource: Int = 0
    private var mContent: String? = null

    private fun initListener() {
        // The icon closes the dialog and the title submits; dismissAllowingStateLoss lets
        // dismissal go ahead even after state has been saved.
        mBinding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                submit()
            }
        })
    }

    private fun initView() {
        // With null or nullish content the layout's own label text is kept.
        if (mContent.isNullish().not()) {
            mBinding?.firstLabel?.text = mContent
        }
    }

    /**
     * Name and ID number are encrypted with the MEMBER key before leaving the device, and meta info
     * is sent as null.
     */
    private fun requestSubmit(realName: String, idCardNo: String) {
        RetrofitProvider.instance
            .getInstanceForClass(AliAuthApi::class.java)
            .getAliAuthenticationToken(
                scene = mScene.orEmpty(),
                realName = Crypto.encrypt(realName, Crypto.CipherKey.MEMBER),
                metaInfo = null,
                idCardNo = Crypto.encrypt(idCardNo, Crypto.CipherKey.MEMBER),
                face = true,
                source = mSource
            ).enqueue(object : Callback<AliAuthResponse> {
                // A network failure only shows a toast; the dialog stays open so the user can
                // submit again.
                override fun onFailure(call: ApiCall<AliAuthResponse>, t: Throwable) {
                    ToastUtils.showToast("网络请求失败，请重试")
                }

                override fun onResponse(
                    call: ApiCall<AliAuthResponse>,
                    response: Response<AliAuthResponse>,
                ) {
                    // HTTP success alone does not dismiss the dialog. A null body or a non-zero
                    // code shows the server's error text, or a generic message when that text is
                    // null. Non-2xx responses are passed to ApiErrorHandler.
                    if (response.isSuccessful()) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            ToastUtils.showToast("身份认证成功")
                            dismissAllowingStateLoss()
                        } else {
                            ToastUtils.showToast(body?.error ?: "认证请求失败")
                        }
                    } else {
                        ApiErrorHandler.handleApiResponse(context, response)
                    }
                }
            })
    }

    private fun submit() {
        // The second field holds the name and the first holds the ID number. Both are trimmed, so
        // input made only of whitespace counts as empty and fails the check below.
        val realName = mBinding?.secondEditText?.text?.toString()?.trim()
        val idCardNo = mBinding?.firstEditText?.text?.toString()?.trim()
        if (realName.isNullOrEmpty() || idCardNo.isNullOrEmpty()) {
            ToastUtils.showToast("请填写完整的资料")
        } else {
            // The ID number format is checked locally with ResidentIdValidator, so an invalid
            // number never reaches the network.
            if (ResidentIdValidator.isValid(idCardNo)) {
                requestSubmit(realName, idCardNo)
            } else {
                ToastUtils.showToast("请检查身份证号")
            }
        }
    }

    /**
     * ViewModel factories for this dialog get empty extras rather than the fragment's default
     * ones.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only when no binding exists, so the label and listeners are set up once per
        // binding.
        if (mBinding == null) {
            mBinding = DialogIdentityAuthBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy, and the next onCreateView inflates
        // a fresh one.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()

        // The window is adjusted in onStart, when the dialog window exists. It is centred with no
        // background or decor padding, 312 dp wide after conversion to pixels, and it is not
        // cancelled by touches outside it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = 312.dp2px()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
