/*
 * Hosts one fragment named in the launch intent. onCreate reads window options from intent extras,
 * applies them to the status bar in initWindowTheme, sets the layout from getContentView, and then
 * calls initialize. initialize gives only TranslucentContainerActivity a decor background of
 * windowColor, then builds and adds the fragment. initialize must run after setContentView,
 * because the fragment goes into R.id.fragmentContainer, which an overriding getContentView layout
 * must still provide.
 */
package com.daltavia.core.uikit.container.activity

import com.daltavia.core.uikit.R

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.refresh.ResIdsGroupC
import app.refresh.LoggerProvider.logger

open class BaseContainerActivity : AppCompatActivity() {

    // region 属性（Property）
    private val TAG = BaseContainerActivity::class.java.simpleName

    /**
     * These are defaults only. onCreate overwrites all four from the intent before anything reads
     * them.
     */
    private var windowImmersive: Boolean = false
    private var lightStatus: Boolean = false

    private var statusColor = Color.WHITE
    private var windowColor = Color.WHITE
    // endregion

    // region 内部方法（Private）
    private fun initWindowTheme() {
        window?.apply {
            val sdk = Build.VERSION.SDK_INT
            // 沉浸式（全屏展示）
            if (windowImmersive) {
                // 窗口内容延伸到状态栏下层（全屏展示）
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Assigning replaces all earlier system UI flags. The light-status bit below is
                // then combined with this fresh value.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Transparent, so content laid out under the status bar shows through.
                statusBarColor = Color.TRANSPARENT
            } else {
                // Both branches add this flag because statusBarColor only takes effect while it is
                // set.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = statusColor
            }
            // 仅 sdk >= 6.0 可设置字体颜色
            if (sdk >= Build.VERSION_CODES.M) {
                if (lightStatus) {
                    logger.d(TAG, "initWindowTheme :: set light status")
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    logger.d(TAG, "initWindowTheme :: set dark status")
                    // Clears just the light-status bit with a mask and keeps the fullscreen flag
                    // set above.
                    decorView.systemUiVisibility =
                        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }

    /**
     * The javaClass comparison matches TranslucentContainerActivity exactly, so its subclasses and
     * this class itself skip the background.
     */
    private fun initialize() {
        // 对于透明的 activity 设置一个背景，防止下层点击
        if (javaClass == TranslucentContainerActivity::class.java) {
            window.decorView.apply {
                background = ColorDrawable().apply {
                    color = windowColor
                }
                isClickable = true
                isFocusable = true
                logger.d(TAG, "initialize :: setting decor view background color to 0x%8x".format(windowColor))
            }
        } else {
            logger.d(TAG, "initialize :: skipped set decor view background color")
        }

        // 设置 fragment
        val fragment = intent.getStringExtra("container_fragment_class")?.takeIf { it.isNotBlank() }?.let { fragmentClassName ->
            try {
                // Class.forName throws for an unknown name, and constructors lists only public
                // ones. A missing no-argument constructor, or a class that isn't a Fragment,
                // yields null.
                val fragmentClass = Class.forName(fragmentClassName)
                fragmentClass.constructors
                    .find { it.parameterTypes.isEmpty() }
                    ?.newInstance()?.let { it as? Fragment }
                    ?.apply {
                        // If the arguments extra is missing, arguments stay null.
                        arguments = intent.getBundleExtra("container_fragment_arguments")
                    }
            } catch (e: Exception) {
                // Any failure is printed and becomes a null fragment, so onCreate goes on without
                // one.
                null.also { e.printStackTrace() }
            }
        }

        fragment?.let {
            // commit schedules the add rather than running it immediately.
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, it).commit()
        }
    }
    // endregion

    // region 公开方法（Public）
    @LayoutRes
    open fun getContentView(): Int = ResIdsGroupC.resIdGroupC02
    // endregion

    // region 重写方法（Override）
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extras are missing, the defaults apply: not immersive, light-status bit
        // cleared, white status bar and white window color.
        intent.apply {
            windowImmersive = getBooleanExtra("container_immersive", false)
            lightStatus = getBooleanExtra("container_light_status", false)
            statusColor = getIntExtra("container_status_color", Color.WHITE)
            windowColor = getIntExtra("container_window_color", Color.WHITE)
        }

        logger.i(TAG, "onCreate :: windowImmersive  = $windowImmersive")
        logger.i(TAG, "onCreate :: lightStatus      = $lightStatus")
        logger.i(TAG, "onCreate :: statusColor      = #%8x".format(statusColor))
        logger.i(TAG, "onCreate :: windowColor      = #%8x".format(windowColor))

        initWindowTheme()
        setContentView(getContentView())
        initialize()
    }
    // endregion
}
