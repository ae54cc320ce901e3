/*
 * Row view for one rights entry: it inflates its layout into itself when created and keeps the
 * binding. bind then fills the icon, title and content. PayResultFragment adds one row per rights
 * bean.
 */
package com.pay.api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pay.api.R
import com.pay.api.databinding.PayViewRightsItemBinding

class RightsItemView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private var binding: PayViewRightsItemBinding? = null

    init {
        // Because this is passed as the parent, the returned view is this layout itself.
        val view = RelativeLayout.inflate(context, R.layout.pay_view_rights_item, this)
        binding = PayViewRightsItemBinding.bind(view)
    }

    fun bind(iconRes: Int, title: String, content: String) {
        binding?.run {
            icon.setImageResource(iconRes)
            this.title.text = title
            this.content.text = content
        }
    }
}
