/*
 * Shows a bottom sheet dialog that pages through album example pictures, with a tip line and four
 * indicator dots kept in step with the selected page. onCreateView builds the view once per
 * binding: it applies the background, then the pager, then the click listeners. From then on, page
 * selection drives the tip text and the dot colors. onStart then opens the sheet to full screen
 * height. The binding is dropped in onDestroyView, so every view the framework creates goes
 * through the same setup again.
 */
package cn.com.elradex.login.captcha.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.login.captcha.databinding.LoginDialogRemindUploadAlbumBinding
import cn.com.elradex.login.captcha.mvp.adapter.AlbumExamplePagerAdapter
import cn.com.elradex.login.captcha.view.ZoomOutPageTransformer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.util7.dp

/**
 * action runs only from the main button, before the dialog closes; closing with the cross skips
 * it. A dialog the framework recreates has no action, so its main button only closes it.
 */
class LoginUploadAlbumExampleDialog(val action: (() -> Unit)? = null) : BaseBottomDialogFragment() {

    /**
     * Indexed by page position; the pager shows index 0 first.
     */
    private val tipTexts = arrayOf("可以是好看的全身照", "可以是随意记录的生活剪影", "可以是萌宠的可爱瞬间", "可以展示兴趣爱好")

    /**
     * Set in onCreateView and cleared in onDestroyView; null means there is no view.
     */
    private var _binding: LoginDialogRemindUploadAlbumBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    private fun initListener() {
        // Closes without running action.
        binding.imageClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.button.setOnClickListener {
            action?.invoke()
            // Unlike dismiss(), this does not throw when the fragment's state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        initRootBackground()
        initPager()
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guard skips inflating and wiring again while a binding is still held. Because
        // onDestroyView nulls it, a recreated view still gets fresh listeners.
        if (_binding == null) {
            _binding = LoginDialogRemindUploadAlbumBinding.inflate(inflater, container, false)
            initView()
        }
        // Returns null only if inflation did not set the binding.
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let { v ->
            runCatching {
                // Setting the peek height to the full screen height lets the collapsed sheet show
                // the whole dialog. BottomSheetBehavior.from throws when the parent has no bottom
                // sheet behavior, and runCatching swallows that so the dialog still shows.
                BottomSheetBehavior.from(v).setPeekHeight(ScreenMetrics.getScreenHeight())
            }
        }
    }

    private fun initPager() {
        binding.tipsText.text = tipTexts[0]
        binding.viewPager.apply {
            adapter = AlbumExamplePagerAdapter(context)
            // Keeps up to four pages on each side of the current one alive, so swiping back and
            // forth does not rebuild them.
            offscreenPageLimit = 4
            // Gap between pages in pixels, not dp.
            pageMargin = 40
            // Passing true draws pages in reverse order, so the transformer's scaled neighbours
            // layer under the centred page.
            setPageTransformer(true, ZoomOutPageTransformer())
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Keeps the tip text and the dots matched to the page the user lands on. Dots are
                // not updated until the first selection, so their starting colors come from the
                // layout.
                override fun onPageSelected(position: Int) {
                    binding.tipsText.text = tipTexts[position]
                    updateIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    // Rounded top corners only
    private fun initRootBackground() {
        val drawable = GradientDrawable().apply {
            // The array holds radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Only the first two pairs get 20dp.
            cornerRadii = floatArrayOf(20.dp.toFloat(), 20.dp.toFloat(), 20.dp.toFloat(), 20.dp.toFloat(), 0f, 0f, 0f, 0f)
            setColor(Color.parseColor("#F6F6F6"))
        }
        binding.rootLayout.background = drawable
    }

    // Darkens the dot of the selected page, lightens the others
    private fun updateIndicator(position: Int) {
        // The selected dot gets #C3C3C3 and the rest get #EAEAEA. For example, position 2 darkens
        // point3 only. A position outside 0..3 leaves all dots unchanged.
        when (position) {
            0 -> {
                binding.layoutPoint.point1.setNormalBackgroundColor(Color.parseColor("#C3C3C3"))
                binding.layoutPoint.point2.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point3.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point4.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
            }
            1 -> {
                binding.layoutPoint.point1.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point2.setNormalBackgroundColor(Color.parseColor("#C3C3C3"))
                binding.layoutPoint.point3.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point4.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))

            }
            2 -> {
                binding.layoutPoint.point1.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point2.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point3.setNormalBackgroundColor(Color.parseColor("#C3C3C3"))
                binding.layoutPoint.point4.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
            }
            3 -> {
                binding.layoutPoint.point1.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point2.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point3.setNormalBackgroundColor(Color.parseColor("#EAEAEA"))
                binding.layoutPoint.point4.setNormalBackgroundColor(Color.parseColor("#C3C3C3"))
            }
        }
    }
}
