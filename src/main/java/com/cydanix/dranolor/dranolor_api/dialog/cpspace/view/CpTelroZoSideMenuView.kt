/*
 * Shows three image buttons whose icons come from a list of side-menu items, and reports the
 * tapped item to one listener. init binds the defaults, and bindItems can rebind later. Each
 * slot's click handler captures its item, so a rebind replaces the handlers. The listener is read
 * at click time, so it may be set before or after binding.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.telrozo.bean.CpTelroZoSideMenuItem as SideMenuItem
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.CpTelroZoSideMenuViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 侧边菜单容器（三个入口）。
 */
class CpTelroZoSideMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var menuClickListener: ((SideMenuItem) -> Unit)? = null

    /** 默认菜单数据（装扮商城/一起听歌/纪念日）。 */
    private val defaultItems: List<SideMenuItem> = listOf(
        SideMenuItem(id = "dress_mall", name = "装扮商城", iconRes = ResourceIds.sideMenuMallIcon),
        SideMenuItem(id = "listen_music", name = "一起听歌", iconRes = ResourceIds.sideMenuMusicIcon),
        SideMenuItem(id = "anniversary", name = "纪念日", iconRes = ResourceIds.sideMenuAnniversaryIcon)
    )

    private val binding: CpTelroZoSideMenuViewBinding = CpTelroZoSideMenuViewBinding
        .inflate(LayoutInflater.from(context))

    init {
        clipChildren = false
        clipToPadding = false
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        bindItems(defaultItems)
    }

    /**
     * 菜单项点击回调。
     */
    fun setOnMenuClickListener(listener: ((SideMenuItem) -> Unit)?) {
        menuClickListener = listener
    }

    /**
     * 绑定菜单项数据，不足三项时回退默认值。
     */
    fun bindItems(items: List<SideMenuItem>) {
        // Fewer than three items uses all the defaults; items beyond the third are ignored. Index
        // 0 goes to the mall icon, 1 to music and 2 to anniversary.
        val data = if (items.size < 3) defaultItems else items
        bindSlot(binding.ivMenuMall, data[0])
        bindSlot(binding.ivMenuMusic, data[1])
        bindSlot(binding.ivMenuAnniversary, data[2])
    }

    private fun bindSlot(target: android.widget.ImageView, data: SideMenuItem) {
        target.setImageResource(data.iconRes)
        target.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                menuClickListener?.invoke(data)
            }
        })
    }
}
