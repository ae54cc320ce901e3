/*
 * Builds a three-wheel year, month and day birthday picker whose years run from 75 to 18 years
 * before the current year. setView parses a dash-separated birthday, fills the option lists and
 * hands copies to the wheels through setItems. It then installs the scroll callbacks that rebuild
 * the dependent wheels and report every change to OnDateSelectedListener. The maxYear flag is
 * shared state: it caps months at the current month, and days at today, when the last year is
 * chosen.
 */
package cn.com.elradex.login.captcha.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginLayoutDatePickerViewBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import feature.account.common.picker.date.model.DateItem
import feature.account.common.picker.date.model.DateItemKind
import feature.account.common.picker.date.model.DateItemSource
import feature.account.common.picker.date.model.DateItemStyle
import app.util.DateUtils
import java.util.Calendar

/**
 * 类描述：日期选择器
 */
class DatePickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflated once in init. Every wheel access goes through it with safe calls, so a null binding
     * makes those calls do nothing.
     */
    private var binding: LoginLayoutDatePickerViewBinding? = null
    /**
     * Matched by equality in refreshWheels to pick a starting position. While these stay null,
     * each wheel starts at index 0.
     */
    private var initialYear: DateItem? = null
    private var initialMonth: DateItem? = null
    private var initialDay: DateItem? = null
    /**
     * Created in setView. The wheel callbacks read it each time they fire, so scrolling before
     * setView reaches no handler.
     */
    private var wheelListener: WheelChangeListener? = null
    private var dateSelectedListener: OnDateSelectedListener? = null
    /**
     * True when the year wheel is on its last option, which is current year minus 18. It limits
     * which months and days are offered.
     */
    private var maxYear: Boolean = false
    /**
     * The lists the wheel adapters display. The item listeners index into them, so they must match
     * the adapter contents.
     */
    private val yearList = ArrayList<DateItem>()
    private val dayList = ArrayList<DateItem>()
    private val monthList = ArrayList<DateItem>()
    /**
     * Working lists rebuilt by setView, fillMonthOptions and fillDayOptions before being copied or
     * handed to the wheels.
     */
    private val yearOptions = ArrayList<DateItem>()
    private val monthOptions = ArrayList<DateItem>()
    private val dayOptions = ArrayList<DateItem>()

    init {
        initBinding()
    }

    /**
     * 初始化View
     */
    private fun initBinding() {
        // Guards against inflating the layout twice.
        if (binding == null) {
            // Passing this as the root attaches the layout to this view, so bind can find the
            // wheels inside it.
            val view = View.inflate(context, R.layout.login_layout_date_picker_view, this)
            binding = LoginLayoutDatePickerViewBinding.bind(view)
        }
    }

    /**
     * 滚轮监听的接口
     */
    interface WheelChangeListener {
        fun onYearSelected(item: DateItem?, index: Int)
        fun onDaySelected(item: DateItem?, index: Int)
        fun onMonthSelected(item: DateItem?, index: Int)
    }

    /**
     * 是否是最大年份（18岁）
     */
    fun isMaxYear(): Boolean {
        return maxYear
    }

    /**
     * 滚轮选择的监听
     */
    fun setOnDateSelectedListener(onDateSelectedListener: OnDateSelectedListener) {
        this.dateSelectedListener = onDateSelectedListener
    }

    /**
     * 设置显示数据
     */
    fun setView(birthday: String) {
        // Expects at least three numeric parts; a missing part throws an index error and a
        // non-numeric part throws NumberFormatException in the toInt calls below.
        val percent = birthday.split("-")
        val calendar = Calendar.getInstance()
        val currentMonth = calendar.get(Calendar.MONTH) + 1//当前月( 从 0 开始)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentYear = calendar.get(Calendar.YEAR)
        val minYear = currentYear - 75//最小年份（75岁）
        // With current year Y, the year wheel holds Y-75 through Y-18 inclusive, which is 58
        // entries.
        val maxYear = currentYear - 18//最大年份（18岁）
        calendar.set(maxYear, 1, 0)
        val days = DateUtils.getDays(percent[0].toInt(), percent[1].toInt())//当前月份的天数
        //记录滚轮的索引
        val yearIndex = percent[0].toInt() - minYear
        val monthIndex = percent[1].toInt() - 1
        val dayIndex = percent[2].toInt() - 1
        //设置当前显示的年月日
        var year = percent[0].toInt()
        var month = percent[1].toInt()
        var day = percent[2].toInt()
        //填充选项
        yearOptions.apply {
            clear()
            for (i in minYear..maxYear) {//最大年份=当前年份-18，最小年份=当前年份-75
                this.add(DateItem(DateItemSource, i.toString()))
            }
        }
        // A year above the range also takes this branch and gets the capped month list.
        if (year >= maxYear) {//当前选择的年份>=最大年份()
            this@DatePickerView.maxYear = true//将当前年份设置为最大年份
            fillMonthOptions(currentMonth)//设置月份
        } else {
            this@DatePickerView.maxYear = false
            fillMonthOptions(12)
        }

        // For example, with the current month 5 and the current day 12, a birthday in May of the
        // last year offers days 01 to 12, unless that month has fewer days.
        if (this@DatePickerView.maxYear && month >= currentMonth) {//当前年份为最大年份。当前月份>=当前月份
            fillDayOptions(minOf(currentDay, DateUtils.getDays(year, month)))
        } else {
            fillDayOptions(days)
        }
        setItems(yearOptions, monthOptions, dayOptions)
        //滚轮滑动的监听回调
        wheelListener = object : WheelChangeListener {
            override fun onYearSelected(item: DateItem?, index: Int) {
                year = yearOptions[index].getDateNumber().toInt()
                // The month and day wheels are rebuilt and set back to index 0 below, so the
                // stored date is reset to match them.
                month = 1//一年的第一个月份。默认刚开始滚动选择的是一月份的数据
                day = 1//一月份的第一天，默认刚开始滚动选择的是一月份的第一天
                // The last index is the maximum year, so only months up to the current month are
                // offered.
                if (index == yearOptions.size - 1) {//年份滚轮到达最后一滚轮（当前年份-18岁）
                    this@DatePickerView.maxYear = true
                    fillMonthOptions(currentMonth)//设置月份到当前月份
                } else {
                    fillMonthOptions(12)
                    this@DatePickerView.maxYear = false
                }
                setMonthItems(monthOptions)
                // Because month was just reset to 1, the day cap applies here only when the
                // current month is January.
                val tempDay = if (isMaxYear() && month == currentMonth) {//当前年份为最大年份，当前月份与最后的滚轮的相同
                    minOf(currentDay, DateUtils.getDays(year, month))
                } else {
                    DateUtils.getDays(year, month)
                }
                fillDayOptions(tempDay)//设置日期
                setDayItems(dayOptions)
                dateSelectedListener?.onDateSelected(year, month, day)//回调生日数据
            }

            override fun onMonthSelected(item: DateItem?, index: Int) {
                // Month labels are zero-padded, such as "07", so they are parsed back to an
                // integer.
                month = monthOptions[index].getDateNumber().toInt()
                day = 1//每月的第一天。默认刚开始滚动选择的是该月份的第一天
                // The same day cap as in setView, but only for exactly the current month, since
                // later months are not offered in the maximum year.
                val tempDay = if (isMaxYear() && month == currentMonth) {//当前年份为最大年份，当前月份与最后的滚轮的相同
                    minOf(currentDay, DateUtils.getDays(year, month))
                } else {
                    DateUtils.getDays(year, month)
                }
                fillDayOptions(tempDay)//设置日期
                setDayItems(dayOptions)
                dateSelectedListener?.onDateSelected(year, month, day)
            }

            override fun onDaySelected(item: DateItem?, index: Int) {
                day = dayOptions[index].getDateNumber().toInt()
                dateSelectedListener?.onDateSelected(year, month, day)
            }
        }
        // Negative indexes are skipped, leaving that wheel where refreshWheels put it.
        setWheelPositions(yearIndex, monthIndex, dayIndex)
        // Reports the starting date only if a listener was registered before setView.
        dateSelectedListener?.onDateSelected(year, month, day)
    }

    /**
     * 日期滚轮的接口回调
     */
    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    /**
     * 设置滚轮初始时要显示的时间
     */
    fun setWheelPositions(yearIndex: Int, monthIndex: Int, dayIndex: Int) {
        if (yearIndex >= 0) {
            binding?.wheelOne?.setCurrentItem(yearIndex)
        }
        if (monthIndex >= 0) {
            binding?.wheelTwo?.setCurrentItem(monthIndex)
        }
        if (dayIndex >= 0) {
            binding?.wheelThree?.setCurrentItem(dayIndex)
        }
    }

    /**
     * 设置年月日显示的数据，及刷新滚轮
     */
    fun setItems(years: List<DateItem>, months: List<DateItem>, days: List<DateItem>) {
        // Copies the given lists, so later changes to the caller's lists do not reach the wheels.
        yearList.clear()
        yearList.addAll(years)
        this.monthList.clear()
        this.monthList.addAll(months)
        this.dayList.clear()
        this.dayList.addAll(days)
        refreshWheels()
    }

    /**
     * 刷新滚轮
     */
    private fun refreshWheels() {
        if (yearList.isNotEmpty()) {
            binding?.wheelOne?.let {
                it.adapter = ArrayWheelAdapter(yearList)
                it.setCyclic(false)
                it.setItemsVisibleCount(5)
                it.setDividerType(WheelView.DividerType.FILL)
                // The listener reads yearList when it fires, so it follows whatever that list
                // holds at that moment.
                it.setOnItemSelectedListener { index ->
                    wheelListener?.onYearSelected(yearList[index], index)
                }
                // A linear search by equality. If nothing matches, index stays 0.
                val initialYearIndex = initialYear?.let {
                    var index = 0
                    for (i in yearList.indices) {
                        if (yearList[i] == it) {
                            index = i
                            break
                        }
                    }
                    index
                } ?: 0
                it.currentItem = initialYearIndex
            }
        }

        if (monthList.isNotEmpty()) {
            binding?.wheelTwo?.let {
                it.adapter = ArrayWheelAdapter(monthList)
                it.setCyclic(false)
                it.setItemsVisibleCount(5)
                it.setDividerType(WheelView.DividerType.FILL)
                it.visibility = VISIBLE
                it.setOnItemSelectedListener { index ->
                    wheelListener?.onMonthSelected(monthList[index], index)
                }
                val initialMonthIndex = initialMonth?.let {
                    var index = 0
                    for (i in monthList.indices) {
                        if (monthList[i] == it) {
                            index = i
                            break
                        }
                    }
                    index
                } ?: 0
                it.currentItem = initialMonthIndex
            }
        }

        if (dayList.isNotEmpty()) {
            binding?.wheelThree?.let {
                it.adapter = ArrayWheelAdapter(dayList)
                it.setCyclic(false)
                it.setItemsVisibleCount(5)
                it.setDividerType(WheelView.DividerType.FILL)
                it.visibility = VISIBLE
                it.setOnItemSelectedListener { index ->
                    wheelListener?.onDaySelected(dayList[index], index)
                }
                val initialDayIndex = initialDay?.let {
                    var index = 0
                    for (i in dayList.indices) {
                        if (dayList[i] == it) {
                            index = i
                            break
                        }
                    }
                    index
                } ?: 0
                it.currentItem = initialDayIndex
            }
        }
    }

    /**
     * 设置最大年份（最后一个 滚轮选项）
     */
    fun setMaxYear(boolean: Boolean) {
        maxYear = boolean
    }

    /**
     * 设置月份
     */
    private fun fillMonthOptions(month: Int) {
        monthOptions.clear()
        // Builds zero-padded labels from 01 up to the given count. A count of 0 leaves the list
        // empty.
        for (i in 1..month) {
            monthOptions.add(
                DateItem(
                    DateItemKind,
                    if (i > 9) i.toString() else "0$i"
                )
            )
        }
    }

    /**
     * 设置月滚轮
     */
    fun setMonthItems(months: ArrayList<DateItem>?) {
        // A null argument leaves the month wheel empty. The selection always returns to the first
        // month, which matches the reset month value in onYearSelected.
        monthList.clear()
        months?.let { monthList.addAll(it) }
        binding?.wheelTwo?.let {
            it.adapter = ArrayWheelAdapter(monthList)
            it.currentItem = 0
        }
    }

    /**
     * 设置日期
     */
    private fun fillDayOptions(day: Int) {
        dayOptions.clear()
        // Same padding as the months. The count comes from the days in the month or the cap at
        // today's day.
        for (i in 1..day) {
            dayOptions.add(
                DateItem(
                    DateItemStyle,
                    if (i > 9) i.toString() else "0$i"
                )
            )
        }
    }

    /**
     * 设置日滚轮
     */
    fun setDayItems(days: ArrayList<DateItem>?) {
        // Like setMonthItems, this resets the day wheel to its first entry, matching day = 1 in
        // the callbacks.
        dayList.clear()
        days?.let { dayList.addAll(it) }
        binding?.wheelThree?.let {
            it.adapter = ArrayWheelAdapter(dayList)
            it.currentItem = 0
        }
    }
}
