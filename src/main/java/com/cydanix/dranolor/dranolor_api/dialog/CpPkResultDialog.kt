package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.R
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * The result of a CP PK in the public live room: a title, an optional line of detail and a
 * button that closes it. The subclasses pick the title; bind data before showing.
 */
abstract class CpPkResultDialog : BaseDialogFragment() {

    protected var content: String? = null

    abstract fun titleText(): String

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_cp_pk_result, container, false)
        root.findViewById<TextView>(R.id.cp_pk_result_title).text = titleText()
        root.findViewById<TextView>(R.id.cp_pk_result_content).apply {
            text = content
            visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.findViewById<View>(R.id.cp_pk_result_confirm).setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
