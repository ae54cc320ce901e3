/*
 * Shows a dialog with a transparent window background and two buttons. Each button reports its
 * choice to the optional callback and then dismisses the dialog. The layout and listeners are set
 * in onCreate, so they exist only once the dialog has been created.
 */
package cn.com.elradex.core.notification.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import cn.com.elradex.core.notification.R

class OpenNotificationDialog(private val mContext: Context, private val mCallBack: OpenNotificationCallBack?) : AlertDialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background so only the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.dialog_open_notification)

        // The safe call means a missing view just leaves that button without a listener.
        findViewById<TextView>(R.id.tv_reject)?.setOnClickListener {
            mCallBack?.onReject()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_open)?.setOnClickListener {
            mCallBack?.onOpen()
            dismiss()
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * With a null callback, both buttons still dismiss the dialog but report nothing.
     */
    interface OpenNotificationCallBack {
        fun onReject()
        fun onOpen()
    }
}
