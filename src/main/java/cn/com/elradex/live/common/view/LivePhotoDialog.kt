/*
 * Confirmation dialog showing a bitmap with centre crop and rounded corners, plus two buttons.
 * Confirm passes 1 and cancel passes 2 to the click lambda, and both then dismiss. onViewCreated
 * sets the width to 80% of the screen and makes the dialog non-cancelable, then initView loads the
 * image and wires the buttons. The bitmap, null or not, is handed to Glide as given.
 */
package cn.com.elradex.live.common.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.databinding.LivePhotoDialogLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
class LivePhotoDialog(private val avatarBitmap: Bitmap?, val click: (Int)->Unit) : BaseDialogFragment() {

    private var _binding: LivePhotoDialogLayoutBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    fun initView() {
        val requestBuilder = Glide.with(binding.ivAvatar.context).load(avatarBitmap)
        // The transformations run in list order, so CenterCrop is applied first and the 10dp rounded
        // corners are cut on its result.
        val transformations = ArrayList<Transformation<Bitmap>>()
        transformations.add(CenterCrop())
        // RoundedCorners takes a radius in pixels, which here is whatever DensityUtils.dp2px(10)
        // returns.
        transformations.add(RoundedCorners(DensityUtils.dp2px(10)))
        if (transformations.isNotEmpty()) {
            // Passing the list as varargs makes Glide combine the transformations into one and
            // apply them in the given order.
            requestBuilder.transform(*transformations.toTypedArray())
        }
        // into starts the load, tied to the lifecycle of the image view's context.
        requestBuilder.into(binding.ivAvatar)
        binding.tvConfirm.setOnClickListener {
            click.invoke(1)
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            click.invoke(2)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LivePhotoDialogLayoutBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 1080 px wide screen gives 864 px.
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        // Back presses and outside taps are ignored, so the dialog closes only through confirm or
        // cancel.
        this.isCancelable = false
        initView()
    }

}
