package pay.adapter

/**
 * Binds one payment-method row in a list. onBindView rebuilds the view binding from the holder's
 * item view, then fills the icon and name from data, and forwards a click on the row to listener.
 * The data's default flag decides whether the row is drawn as selected, with the check icon, a
 * selected title and the selected background.
 */
class PayMethodAdapter : app.recycler.base.RecyclerItem<com.pay.api.bean.PayMethod, androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    var binding: com.cydanix.pay.api.databinding.BuyMethodDialogItemBinding? = null
    val payMethod: com.pay.api.bean.PayMethod

    var listener: OnSelectListener? = null

    constructor(payMethod: com.pay.api.bean.PayMethod, listener: OnSelectListener?) : super(payMethod) {
        this.payMethod = payMethod
        this.listener = listener
    }

    override fun getItemViewType(): Int = resources.LayoutResources.BUY_METHOD_DIALOG_ITEM

    override fun onBindView(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        binding = com.cydanix.pay.api.databinding.BuyMethodDialogItemBinding.bind(holder.itemView)

        data?.also {
            val iconId = it.icon
            binding?.payIcon?.setImageResource(iconId)
        }

        binding?.titleText?.text = data?.name
        // The listener receives data as the base item holds it, and the interface accepts null.
        binding?.itemLayout?.setOnClickListener {
            listener?.onSelected(data)
        }

        // Both branches set the same three views, so a reused row never keeps a stale selected
        // look. A null data counts as not default.
        if (data?.default == true) {
            binding?.checkIcon?.visibility = android.view.View.VISIBLE
            binding?.titleText?.isSelected = true
            binding?.itemLayout?.setBackgroundResource(resources.DrawableResources.SELECTED_BACKGROUND)
        } else {
            binding?.checkIcon?.visibility = android.view.View.GONE
            binding?.titleText?.isSelected = false
            binding?.itemLayout?.setBackgroundResource(resources.DrawableResources.UNSELECTED_BACKGROUND)
        }
    }

    interface OnSelectListener {
        fun onSelected(payMethod: com.pay.api.bean.PayMethod?)
    }
}
