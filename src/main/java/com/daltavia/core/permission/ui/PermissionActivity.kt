/*
 * Runs a runtime-permission request inside a bare activity and leaves the decisions to
 * PermissionRequester, with this class acting as its PermissionView. start() stores the caller's
 * listener in a static field and launches the activity with the permission array as an extra, and
 * onCreate hands both to the presenter. The presenter drives the screen back through
 * requestPermissionsCompat, showDesc and close, and the system's answer returns through
 * onRequestPermissionsResult. The listener is shared static state that onDestroy clears, so start
 * must run before the activity is created, and a second start replaces the first caller's
 * listener.
 */
package com.daltavia.core.permission.ui

import com.daltavia.core.permission.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.image2.ImageLoader
import app.permission.PermissionLog
import app.permission.PermissionModule
import app.permission.request.PermissionRequester
import app.permission.request.PermissionView
import app.permission2.PermissionConfig
import app.util7.JsonUtils
import com.daltavia.core.permission.databinding.ActivityPermissionBinding
import com.daltavia.core.permission.databinding.ItemDescBinding
import permission.request.PermissionResultListener

class PermissionActivity : AppCompatActivity(), PermissionView {
    private val TAG: String = PermissionActivity::class.java.simpleName

    private var binding: ActivityPermissionBinding?=null

    /**
     * Created when the activity is constructed, with the activity itself as the view and the
     * module-wide permission handler, before onCreate has set any layout.
     */
    private val presenter = PermissionRequester(this, PermissionModule.permissionHandler)

    companion object {
        private const val PERMISSIONS = "permissions"

        private const val PERMISSION_REQUEST_CODE = 0x11

        // A second start() before the first activity reads this value replaces the listener, and
        // any instance's onDestroy clears it.
        private var listener:PermissionResultListener?=null

        fun clearListener() {
            listener = null
        }

        fun start(context: Context, permissions:Array<String>?, listener: PermissionResultListener?) {
            this.listener = listener

            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(PERMISSIONS, permissions)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private fun createDescView(data:PermissionConfig?): View? {
        // A null config yields no view, and showDesc then skips that entry.
        if (data == null) return null

        // Inflated without a parent, so the root layout attributes of item_desc are dropped and
        // stateLayout's defaults apply once the view is added.
        val view = LayoutInflater.from(this).inflate(R.layout.item_desc, null, false)
        val binding = ItemDescBinding.bind(view)
        ImageLoader.loadImage(binding.iconImage, data.icon)
        binding.titleText.setText(data.title)
        binding.descText.setText(data.desc)
        return view
    }

    fun checkSelfPermissionCompat(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }

    override fun close() {
        PermissionLog.getLogger().i(TAG, "close::")
        this.finish()
        // Together with the zero transition in onCreate, this keeps the screen from visibly
        // animating open or closed.
        overridePendingTransition(0, 0)
    }

    @RequiresApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        val window = window

        // Lets the content draw under the status bar.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = option
        window.setFormat(PixelFormat.RGBA_8888)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission)

        val permissions = intent.getStringArrayExtra(PERMISSIONS)
        // Either value can be null, for example if the listener was already cleared; the presenter
        // receives them as they are.
        presenter.requestPermissions(permissions, listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared listener so a finished request no longer holds a reference to its
        // caller.
        clearListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so it never finishes the activity while a request is pending; the
        // activity ends through close().
        return if (keyCode == KeyEvent.KEYCODE_BACK) true
        else super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results that carry any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            presenter.onRequestPermissionsResult(permissions, grantResults)
        }
    }

    override fun requestPermissionsCompat(permissions: Array<String>?) {
        // A null array sends no request at all.
        permissions?.also {
            ActivityCompat.requestPermissions(this, it, PERMISSION_REQUEST_CODE)
        }
    }

    fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    @SuppressLint("ResourceAsColor")
    override fun showDesc(list: List<PermissionConfig?>?) {
        PermissionLog.getLogger().i(TAG, "showDesc:: list=${JsonUtils.toJson(list)}")

        // Dims the screen with a mostly opaque black behind the descriptions; an empty list sets
        // it back to transparent below.
        this.window.decorView.setBackgroundColor(Color.parseColor("#BF000000"))
        // Cleared first so that repeated calls replace the cards rather than stacking them.
        binding?.stateLayout?.removeAllViews()

        if (list.isNullOrEmpty()) {
            this.window.decorView.setBackgroundColor(Color.TRANSPARENT)
            binding?.run {
                this.stateLayout?.visibility = View.GONE
            }
            return
        }

        binding?.run {
            this.stateLayout?.visibility = View.VISIBLE
        }

        // Null entries produce no view and are skipped.
        list.forEach {
            val view = createDescView(it)
            if (view != null) {
                binding?.run {
                    this.stateLayout?.addView(view)
                }
            }
        }
    }

}
