/*
 * Hosts PhotoAlbumFragment in a translucent page that is dismissed by sliding. onCreate unlocks
 * orientation on Android O, installs or reuses the fragment and converts the window to
 * translucent. It then wraps the container in a SlideBackLayout that asks the fragment before
 * dragging, sets the album background after a delay and logs a page view. Back press clears that
 * background before finishing, and destruction fires the callback that PhotoAlbumHelper holds.
 */
package com.daltavia.photo.album

import com.daltavia.core.uikit.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.event2.AnalyticsEvent
import app.api4.RetrofitProvider as ServiceLocator
import tracking.AnalyticsService
import com.daltavia.photo.album.widget.SlideBackLayout
import java.lang.reflect.Method

class PhotoAlbumActivity : AppCompatActivity() {

    private lateinit var fragment: PhotoAlbumFragment

    @SuppressLint("DiscouragedPrivateApi")
    private fun translucentActivity(activity: Activity) {
        try {
            val ac: Activity
            val opts: Any?
            ac = window.run {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                setFormat(PixelFormat.RGBA_8888)
                activity
            }.also {
                it.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.window.decorView.background = null
                val method = Activity::class.java.getDeclaredMethod("getActivityOptions")
                method.isAccessible = true
                opts = method.invoke(it)
            }

            // The listener parameter type is found by name among Activity's nested classes; if
            // none matches, it stays null and the method lookup below fails into the catch.
            val clazzes = Activity::class.java.declaredClasses
            var translucentConversionListenerClazz: Class<*>? = null
            for (clazz in clazzes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz
                }
            }

            val convertToTranslucent: Method = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentConversionListenerClazz,
                ActivityOptions::class.java
            )
            convertToTranslucent.isAccessible = true
            convertToTranslucent.invoke(ac, null, opts)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // 清除背景色
        dragLayout.setBackgroundColor(Color.TRANSPARENT)
        finish()
        overridePendingTransition(R.anim.page_in, R.anim.page_out)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On Android O, requested orientation changes are dropped, which matches the unlock done
        // in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // do nothing
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the activity info already says unspecified when the base
        // class sets up.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            OrientationHelper.unlockOrientation(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_album)
        overridePendingTransition(R.anim.page_in, R.anim.page_out)

        val categoryType = intent.getIntExtra("intent_category_type", 0)
        fragment = PhotoAlbumFragment.newInstance(Bundle().also {
            it.putInt("intent_category_type", categoryType)
        })
        // After recreation the container may already hold a fragment. Reusing it keeps the drag
        // listener pointed at the fragment on screen, and the freshly built one is discarded.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? PhotoAlbumFragment
        if (restored != null) {
            fragment = restored
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment).commit()
        }
        translucentActivity(this)
        // 下面是添加滑动事件支持。
        dragLayout = SlideBackLayout(this).apply {
            scrollableView = findViewById(R.id.container)
            bind()
            setOnDragEventListener { fragment.contentViewNeedTouchEvent() }
        }

        // 延迟设置背景色
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dragLayout.setBackgroundColor(resources.getColor(R.color.albumBackground))
            },
            400L
        )

        // 埋点
        val event = AnalyticsEvent("cydanix_page_view").put("\$is_login_id", true)
            .put("\$title", "select_from_albums")
        // If no AnalyticsService is registered, the event is dropped without error.
        val tracker = ServiceLocator.get(AnalyticsService::class.java)
        tracker?.track(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Invokes whatever callback PhotoAlbumHelper holds at that moment, if any.
        PhotoAlbumHelper.getAlbumCallback()?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Overwrites the entry under this key with null after super has saved state.
        outState.putParcelable("android:support:fragments", null)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var dragLayout: SlideBackLayout

}
