/*
 * Shows the platform qualification image in a photo view under a toolbar with a back button.
 * initViews sets the title, then starts an asynchronous bitmap load of a fixed remote image. The
 * callback fills the photo view only when a bitmap arrives and the binding still exists.
 */
package cn.com.elradex.mine.setting

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentMineQualificationsBinding
import app.image2.ImageLoader
import core.app.common.base.navigation.AnalyticsUtil
class MineQualificationsFragment : MineBaseFragment<FragmentMineQualificationsBinding>() {

    companion object {
        fun newInstance() = MineQualificationsFragment()
    }

    override fun initData() {
        binding?.toolbarBinding?.run {
            ivBack.setOnClickListener(BackClickListener)
        }
    }

    override fun initViews() {
        binding?.toolbarBinding?.run {
            tvTitle.text = getString(R.string.platform_qualification)
        }

        class ImageLoadCallback : app.image2.ImageCallback {

            override fun onResult(bitmap: Bitmap?) {
                // A null bitmap leaves the photo view untouched.
                bitmap ?: return
                // Checks the binding again here because the result can arrive after the view is
                // gone.
                binding?.run {
                    photoView.run {
                        // The view is top-aligned with a maximum scale of 1.0, and both settings
                        // are applied before the bitmap is set.
                        scaleType = ImageView.ScaleType.FIT_START
                        setMaxScale(1.0f)
                        setImageBitmap(bitmap)
                        enable()
                    }
                }
            }
        }

        // Passes the callback by name, so the load runs with the loader's default values for any
        // other parameters.
        ImageLoader.loadBitmap(
                context, "https://img.app.example/uploads/tuiguang/image/2021-09-06/me_qualification_new.png",
                callback = ImageLoadCallback()
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineQualificationsBinding {
        return FragmentMineQualificationsBinding.inflate(inflater, container, false)
    }

    /**
     * Stateless, so one shared object serves as the back handler for every instance of the
     * fragment.
     */
    private object BackClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            AnalyticsUtil.popBackStack()
        }
    }
}
