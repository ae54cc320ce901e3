/*
 * Shows a bottom-sheet dialog that tells the user how far their value is from the unlock target,
 * with two tabbed pages of tips. onCreateView inflates the main binding. Then onViewCreated reads
 * the target and progress from the arguments, fills the headline and progress bar, and builds the
 * pages and tabs in setupTabs. Only after that does initListener wire the clicks, because the page
 * bindings exist only once setupTabs has run. The second page's button closes the dialog, calls
 * the optional UnlockListener and posts a LiveUnlockEvent on the event bus 200 ms later.
 */
package com.daltavia.core.uikit.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.event.bus.EventBusProxy as EventBusHelper
import app.core.base.event.bus.LiveUnlockEvent
import com.google.android.material.tabs.TabLayout
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.databinding.LiveViewDialogCheckTipsBinding
import com.daltavia.core.uikit.databinding.LiveViewDialogCheckTipsTab1Binding
import com.daltavia.core.uikit.databinding.LiveViewDialogCheckTipsTab2Binding

class LiveCheckTipsDialog : BaseBottomDialogFragment() {

    private var mainBinding: LiveViewDialogCheckTipsBinding? = null
    private var tab1Binding: LiveViewDialogCheckTipsTab1Binding? = null
    private var tab2Binding: LiveViewDialogCheckTipsTab2Binding? = null
    /**
     * Optional callback run by the second page's button; while it is null, only the bus event is
     * sent.
     */
    private var listener: UnlockListener? = null
    // 定义Tab标题数组
    private val titles = arrayOf("开播权益", "如何获取恋爱值")

    // 从bundle接收的参数（最大值和当前进度）
    private var max: Int? = 50
    /**
     * Both values are overwritten with non-null numbers in onViewCreated, so these initial values
     * matter only before that.
     */
    private var progress: Int? = 0

    /**
     * Must run after setupTabs, since tab1Binding and tab2Binding are null before it and the safe
     * calls would silently skip wiring their clicks.
     */
    fun initListener() {
        // 关闭对话框
        mainBinding?.closeIv?.setOnClickListener {
            dismiss()
        }
        // 切换到第二个Tab
        tab1Binding?.getTv?.setOnClickListener {
            // Selecting index 1 also moves the ViewPager, because setupTabs links the TabLayout to
            // it.
            mainBinding?.tabLayout?.getTabAt(1)?.select()
        }

        // The steps run as dismiss, then the listener, then a delayed post; the post runs 200 ms
        // later on the calling thread's looper, after the dialog is already dismissed.
        tab2Binding?.goTv?.setOnClickListener {
            // 关闭对话框
            dismiss()
            // 通知监听器
            listener?.onUnlock()
            // 触发事件通知
            Handler().postDelayed({ EventBusHelper.post(LiveUnlockEvent(1)) }, 200)
        }
    }

    // 创建视图
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainBinding = LiveViewDialogCheckTipsBinding.inflate(inflater, container, false)
        return mainBinding?.root
    }

    // 视图创建完成后的操作
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 从参数中获取最大值和当前进度
        max = arguments?.getInt("ml_max", 50) ?: 50
        // When arguments are missing, the elvis fallbacks give the same defaults that getInt uses:
        // a target of 50 and progress of 0.
        progress = arguments?.getInt("ml_progress", 0) ?: 0
        // 设置目标文本和进度
        val text = "恋爱值达到${max}即可解锁开播权限"
        val spannableString = SpannableString(text)
        // The fixed prefix before the number is five characters long, so the bold and colour spans
        // cover just the digits; for max 50 the range runs from 5 up to 7.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            5,
            5 + max.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#36CFBA")
            ),
            5,
            5 + max.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mainBinding?.destTv?.text = spannableString
        mainBinding?.progressTextTv?.text = "当前恋爱值：$progress"
        mainBinding?.progressBar?.max = max ?: 50
        mainBinding?.progressBar?.progress = progress ?: 0

        // 设置Tabs
        setupTabs()
        initListener()
    }

    /**
     * Pages are inflated with no parent so that the adapter can attach them itself; the same two
     * View instances are reused for the dialog's whole life.
     */
    fun setupTabs() {
        // ViewPager中的内容页
        val tabViews = mutableListOf<View>()
        tab1Binding = LiveViewDialogCheckTipsTab1Binding.bind(
            View.inflate(context, R.layout.live_view_dialog_check_tips_tab1, null)
        )
        tab1Binding?.root?.let { tabViews.add(it) }
        tab2Binding = LiveViewDialogCheckTipsTab2Binding.bind(
            View.inflate(
                context,
                R.layout.live_view_dialog_check_tips_tab2,
                null
            )
        )
        tab2Binding?.root?.let { tabViews.add(it) }
        // 设置ViewPager的Adapter
        mainBinding?.viewPager?.adapter = object : PagerAdapter() {// 创建匿名PagerAdapter类

            // 获取页面数量
            override fun getCount(): Int {
                return tabViews.size
            }

            // 初始化页面
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page view is attached on demand and returned as its own key, which
                // isViewFromObject compares by equality. destroyItem detaches it again, so it can
                // be re-added later without already having a parent.
                val view = tabViews[position]
                container.addView(view)
                return view
            }

            // 判断视图和对象是否相同
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            // 销毁页面
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // 获取页面标题
            override fun getPageTitle(position: Int): CharSequence? {
                // titles needs at least as many entries as tabViews, and both hold two here.
                return titles[position]
            }
        }

        // 根据选中状态切换Tab标题样式
        mainBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // 当标签被选中时的回调方法
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Only tabs whose custom view contains tab_text are restyled; for any other tab
                // the safe calls do nothing.
                val textView = p0?.customView?.findViewById<TextView>(R.id.tab_text)
                textView?.textSize = 16f
                textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView?.invalidate()
            }

            // 当标签未被选中时的回调方法
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 获取标签的自定义视图
                val textView = tab?.customView?.findViewById<TextView>(R.id.tab_text)
                // 设置文本大小为14sp
                textView?.textSize = 14f
                // 设置文本样式为常规样式
                textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // 重绘文本视图
                textView?.invalidate()
            }

            // 当标签再次被选中时的回调方法
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 这里不需要处理
            }

        })
        // 设置TabLayout和ViewPager的联动
        mainBinding?.tabLayout?.setupWithViewPager(mainBinding?.viewPager)

        // 设置TabLayout的Tab标题样式
        mainBinding?.tabLayout?.getTabAt(0)?.setCustomView(R.layout.live_view_dialog_check_tips_tab_text)
        // setupWithViewPager rebuilds the tabs from getPageTitle, so the custom views are attached
        // after it; if attached earlier, they would be dropped with the old tabs.
        val tabTextView = mainBinding?.tabLayout?.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tab_text)
        mainBinding?.tabLayout?.getTabAt(1)?.setCustomView(R.layout.live_view_dialog_check_tips_tab_text)
        mainBinding?.tabLayout?.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tab_text)?.text =
            titles[1]
        // Tab 0 is already selected when its custom view is attached, so onTabSelected does not
        // restyle it and the selected look (16sp bold) is set by hand. Tab 1 keeps its layout's
        // own style until it is selected.
        tabTextView?.text = titles[0]
        tabTextView?.textSize = 16f
        tabTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host to react when the user proceeds from the second page; it is called
     * once per tap, right after dismiss.
     */
    interface UnlockListener {
        fun onUnlock()
    }
}
