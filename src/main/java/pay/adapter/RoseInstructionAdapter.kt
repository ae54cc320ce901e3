package pay.adapter

/**
 * Builds a notice row from plain Chinese sentences mixed with clickable spans: the
 * recharge-protocol link, appended twice through appendUserProtocol, and one online-service link.
 * When tapped, each span's onClick reads its URL from the current module configuration and builds
 * a "/webview" route with it. If any level of that configuration is missing, the URL falls back to
 * empty.
 */
class RoseInstructionAdapter : app.recycler.base.RecyclerItem<com.pay.api.bean.Product, androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    var product: com.pay.api.bean.Product? = null

    var binding: com.cydanix.pay.api.databinding.BuyRoseInstructionItemBinding? = null

    constructor(product: com.pay.api.bean.Product) : super(product) {
        this.product = product
    }

    /**
     * Takes two grid spans, where each product tile takes one.
     */
    override fun getSpanSize(): Int = 2

    override fun getItemViewType(): Int = resources.LayoutResources.BUY_ROSE_INSTRUCTION_ITEM

    override fun onBindView(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        binding = com.cydanix.pay.api.databinding.BuyRoseInstructionItemBinding.bind(holder.itemView)

        binding?.also {
            val spanString = android.text.SpannableStringBuilder()
            spanString.append("充值即代表同意")
            appendUserProtocol(spanString)
            spanString.append("。").append("如您需要使用此服务，务必请仔细阅读")
            appendUserProtocol(spanString)
            spanString.append("。该服务仅向已满18岁且具有完全民事行为能力的成年人提供。若充值遇到问题，请及时联系")
            // 在线客服
            val onlineServiceSpan = android.text.SpannableString("在线客服")
            val onlineServiceSpanColor = android.graphics.Color.parseColor("#0089FF")
            val onlineServiceStyledSpan = OnlineServiceSpan(onlineServiceSpanColor)
            // The range 0 to 4 covers the whole four-character label, so the entire label is
            // clickable.
            onlineServiceSpan.setSpan(onlineServiceStyledSpan, 0, 4, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.append(onlineServiceSpan)

            // LinkMovementMethod is what passes taps on the TextView to its clickable spans.
            // Without it, neither span's onClick would run.
            it.titleText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
            // The SPANNABLE buffer type keeps the attached spans with the text.
            it.titleText.setText(spanString, android.widget.TextView.BufferType.SPANNABLE)
        }

    }

    /**
     * Each call creates a new SpannableString and a new span, so both protocol links in the notice
     * get their own span. The range 0 to 8 covers all eight characters, brackets included.
     */
    fun appendUserProtocol(spannableBuilder: android.text.SpannableStringBuilder) {
        // 用户充值协议
        val userProtocolSpan = android.text.SpannableString("《用户充值协议》")
        val userProtocolSpanColor = android.graphics.Color.parseColor("#0089FF")
        val userProtocolStyledSpan = UserProtocolSpan(userProtocolSpanColor)
        userProtocolSpan.setSpan(userProtocolStyledSpan, 0, 8, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(userProtocolSpan)
    }

    class UserProtocolSpan(color: Int) : app.span2.StyledClickableSpan(color) {
        override fun onClick(widget: android.view.View) {
            val moduleConfig: com.cydanix.feature.config.bean.AppConfiguration? = app.config6.ConfigManager.moduleConfigHolder.get()
            val h5CommonCfg = moduleConfig?.h5_common_cfg
            var protocolUrl = h5CommonCfg?.buy_coin_user_protocol
            // A null anywhere in the config chain becomes an empty URL, so the route is still
            // built rather than skipped.
            if (moduleConfig == null || h5CommonCfg == null || protocolUrl == null) {
                protocolUrl = ""
            }
            app.router.config.Router.buildRoute("/webview")
                    .addParameter("url", protocolUrl)
                    .build()
        }
    }

    class OnlineServiceSpan(color: Int) : app.span2.StyledClickableSpan(color, false, true) {
        override fun onClick(widget: android.view.View) {
            val moduleConfig: com.cydanix.feature.config.bean.AppConfiguration? = app.config6.ConfigManager.moduleConfigHolder.get()
            val h5CommonCfg = moduleConfig?.h5_common_cfg
            var protocolUrl = h5CommonCfg?.buy_coin_online_service
            // This uses the same fallback as UserProtocolSpan, but reads the online-service URL
            // instead of the protocol URL.
            if (moduleConfig == null || h5CommonCfg == null || protocolUrl == null) {
                protocolUrl = ""
            }
            app.router.config.Router.buildRoute("/webview")
                    .addParameter("url", protocolUrl)
                    .build()
        }
    }
}
