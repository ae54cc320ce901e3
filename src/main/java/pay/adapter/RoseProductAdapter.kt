package pay.adapter

/**
 * Binds one product tile of a purchase grid. The data's default flag picks the icon background and
 * the selected state of the name, count and price texts. The tile shows the count and the price,
 * reveals a discount tag only for Alipay, and reports a click to listener. Data may be null, and
 * every branch then treats the tile as unselected with no tag.
 */
class RoseProductAdapter : app.recycler.base.RecyclerItem<com.pay.api.bean.Product?, androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    var product: com.pay.api.bean.Product? = null

    var binding: com.cydanix.pay.api.databinding.BuyRoseDialogItemBinding? = null

    var listener: OnItemSelectListener? = null

    constructor(product: com.pay.api.bean.Product?, listener: OnItemSelectListener?) : super(product) {
        this.product = product
        this.listener = listener
    }

    override fun getSpanSize(): Int = 1

    override fun getItemViewType(): Int = resources.LayoutResources.BUY_ROSE_DIALOG_ITEM

    override fun onBindView(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        binding = com.cydanix.pay.api.databinding.BuyRoseDialogItemBinding.bind(holder.itemView)

        // 根据选中状态改变背景
        if (data?.default == true) {
            binding?.iconImage?.setBackgroundResource(resources.DrawableResources.SELECTED_BACKGROUND)
            binding?.nameText?.isSelected = true
            binding?.countText?.isSelected = true
            binding?.priceText?.isSelected = true
        } else {
            binding?.iconImage?.setBackgroundResource(resources.DrawableResources.UNSELECTED_BACKGROUND)
            binding?.nameText?.isSelected = false
            binding?.countText?.isSelected = false
            binding?.priceText?.isSelected = false
        }

        // nameText carries sku_count, while countText carries the price followed by 元.
        binding?.nameText?.text = "${data?.sku_count}"

        binding?.countText?.text = "${data?.price}元"

        // 根据是否支持折扣显示角标
        if (data?.selected_pay_method == com.pay.api.bean.PayMethod.aliPay()) {
            if (!data?.discount?.ali_tag.isNullOrEmpty()) {
                binding?.descText?.visibility = android.view.View.VISIBLE
                binding?.descText?.text = data?.discount?.ali_tag
            } else {
                binding?.descText?.visibility = android.view.View.GONE
            }
        } else {
            binding?.descText?.visibility = android.view.View.GONE
        }

        binding?.itemLayout?.setOnClickListener {
            listener?.onItemSelected(data)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(product: com.pay.api.bean.Product?)
    }
}
