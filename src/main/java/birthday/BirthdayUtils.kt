/*
 * Builds and runs a three-column year/month/day birthday picker, and supplies the age and
 * zodiac-sign helpers that the picker displays. showBirthdayPicker fills the year, month and day
 * label lists and picks defaults from today or from a passed yyyy-MM-dd string. It then registers
 * listeners, and each column change rebuilds the dependent lists through updateMonths and
 * updateDays, then recomputes the shown age with calculateAge and the sign with getConstellation.
 * The label lists and selection variables are captured by the listeners and changed on each event,
 * so each later callback sees the state left by earlier ones. The final choice goes back to the
 * caller as a zero-padded yyyy-MM-dd string.
 */
package birthday

import android.content.Context
import android.text.TextUtils
import parsing.parseInt
import app.log6.LogFacade
import com.cydanix.member.ttcard.bean.ItemSelectedData
import com.cydanix.member.edit.view.PickerViewDialog
import java.util.Calendar

/**
 * 生日选择相关工具
 */
object BirthdayUtils {

    /**
     * 更新日期
     */
    private fun updateDays(vpd: PickerViewDialog?, threeList: ArrayList<String>, threeTmp: ArrayList<String>, oneIndex: Int, twoIndex: Int, minYear: Int, position: Int) {
        // Rebuilds the day column for the year at oneIndex + minYear and the 0-based month
        // twoIndex, with an optional cap of position days.
        val startCalendar = Calendar.getInstance()
        // Calendar months are 0-based, so month twoIndex + 1 with day 0 rolls back to the last day
        // of the selected month. For example, twoIndex 1 in a leap year lands on February 29, so
        // maxDay is 29.
        startCalendar.set(oneIndex + minYear, twoIndex + 1, 0) //动态得到当前的年月共多少天
        val maxDay = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // A positive position no larger than the month length caps the list, which is how it stops
        // at today. A value of -1 or 0, or one past the month end, gives the full month.
        val maxCount = if (position != -1 && position > 0 && position <= maxDay) position else maxDay
        threeList.clear()
        for (i in 1 .. maxCount) {
            // Labels are zero-padded to two digits with the 日 suffix, so 5 becomes 05日. The
            // listeners later strip the suffix and parse these labels back to numbers.
            threeList.add(StringBuilder().apply { if (i <= 9) append("0") }.append(i).append("日").toString())
        }
        // The lists are cleared and refilled in place, so the list objects captured by the picker
        // listeners stay the same ones.
        threeTmp.clear()
        threeTmp.addAll(threeList)
        // The day labels go to column index 2.
        if (null != vpd) vpd.notifyItem(2, threeTmp)
    }

    /**
     * 更新月份
     */
    private fun updateMonths(vpd: PickerViewDialog, twoList: ArrayList<String>, twoTmp: ArrayList<String>, maxMonth: Int) {
        // A value of -1, 0 or any negative number means no cap, so all 12 months are listed. A
        // positive value such as 4 lists 01月 through 04月.
        val maxMonth = if (maxMonth != -1 && maxMonth > 0) maxMonth else 12
        twoList.clear()
        for (i in 1 .. maxMonth) {
            twoList.add(StringBuilder().apply { if (i <= 9) append("0") }.append(i).append("月").toString())
        }
        twoTmp.clear()
        twoTmp.addAll(twoList)
        // The month labels go to column index 1.
        vpd.notifyItem(1, twoTmp)
    }

    /**
     * 计算年龄
     */
    fun calculateAge(year: Int, month: Int, day: Int): Int {
        val currentCalendar = Calendar.getInstance()
        // Starts from the raw year difference and takes one off when this year's birthday has not
        // come yet. For example, birth month 10 day 5, checked on month 10 day 4, subtracts one.
        var age = currentCalendar.get(Calendar.YEAR) - year
        // 如果当前日期在出生日期之前，则减去一年
        val currentMonth = currentCalendar.get(Calendar.MONTH) + 1
        val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
        if (currentMonth < month || (currentMonth == month && currentDay < day)) {
            age--
        }
        // Any result of 18 or less is reported as 18, so the returned age is never below 18.
        if (age <= 18) {
            age = 18
        }
        return age
    }

    /**
     * 根据月份天数计算是哪个星座
     */
    fun getConstellation(month: Int, day: Int): String {
        // Each month splits at one cutoff day, and days below it map to the earlier sign. For
        // example, month 3 gives the first sign up to day 20 and the second sign from day 21 on.
        // Months outside 1–12 give an empty string, and day is not range-checked.
        return when (month) {
            1 -> { if (day < 21) "摩羯座" else "水瓶座" }
            2 -> { if (day < 20) "水瓶座" else "双鱼座" }
            3 -> { if (day < 21) "双鱼座" else "白羊座" }
            4 -> { if (day < 21) "白羊座" else "金牛座" }
            5 -> { if (day < 22) "金牛座" else "双子座" }
            6 -> { if (day < 22) "双子座" else "巨蟹座" }
            7 -> { if (day < 23) "巨蟹座" else "狮子座" }
            8 -> { if (day < 24) "狮子座" else "处女座" }
            9 -> { if (day < 24) "处女座" else "天秤座" }
            10 -> { if (day < 24) "天秤座" else "天蝎座" }
            11 -> { if (day < 23) "天蝎座" else "射手座" }
            12 -> { if (day < 22) "射手座" else "摩羯座" }
            else -> ""
        }
    }

    /*
    当前是否成年
     */
    fun isAdult(birthDay: String?): Boolean {
        // Reads three dash-separated parts in year, month, day order.
        val array = birthDay?.split("-")
        if (array != null) {
            val current = Calendar.getInstance()
            // Compares year, then month, then day against today and stops at the first field that
            // differs. Someone turning 18 today has differences of 0, 0 and 0, and counts as
            // adult.
            val diffYear = current[Calendar.YEAR] - array[0].parseInt()
            if (diffYear > 18) return true
            else if (diffYear < 18) return false
            val diffMonth = (current[Calendar.MONTH] + 1) - array[1].parseInt()
            if (diffMonth > 0) return true
            else if (diffMonth < 0) return false
            val diffDay = current[Calendar.DAY_OF_MONTH] - array[2].parseInt()
            return diffDay >= 0
        }
        // A null birthday counts as not adult.
        return false
    }

    /**
     * 显示生日选择对话框
     * @param context 上下文环境
     * @param birthDay 已选择的生日日期，格式如yyyy-MM-dd
     * @param callback 成功回调方法
     */
    fun showBirthdayPicker(context: Context?, birthDay: String?, callback: (birthDay: String) -> Unit) {
        // Nothing is shown without a context.
        if (null == context) return
        val vpd = PickerViewDialog(context)
        var oneIndex = -1
        var twoIndex = -1
        var maxDay = -1
        val current = Calendar.getInstance()
        val currentYear = current[Calendar.YEAR]
        // Selectable years run from 75 years back to 18 years back, both ends included, so a
        // year's index is year - minYear. Both oneSelect and onItemSelected rely on this mapping.
        val minYear = currentYear - 75
        val maxYear = currentYear - 18
        val month = current.get(Calendar.MONTH) + 1
        val day = current.get(Calendar.DAY_OF_MONTH)
        // 默认选中的日期数据，可改变该数据来修改默认选项
        var oneSelected: String? = "$maxYear" + "年"
        var twoSelected: String? = (if (month <= 9) "0" else "") + "$month" + "月"
        var threeSelected: String? = (if (day <= 9) "0" else "") + "$day" + "日"
        val startCalendar = Calendar.getInstance()
        // Month 1 with day 0 resolves to the last day of January in maxYear, so this is January's
        // day count, 31. The default day list is capped at today instead.
        startCalendar.set(maxYear, 1, 0)
        val maxMonth = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val oneList = ArrayList<String?>()
        val twoList = ArrayList<String>()
        val threeList = ArrayList<String>()
        val twoTmp = ArrayList<String>() // twoList replica
        val threeTmp = ArrayList<String>() // threeList replica
        // Builds 58 year labels, minYear through maxYear inclusive, each with the 年 suffix.
        for (no in minYear .. maxYear) {
            oneList.add(StringBuilder().append("$no").append("年").toString())
        }
        //判断传入参数是否有效，变更指示器
        val birthSplit = if (!TextUtils.isEmpty(birthDay) && birthDay != null && birthDay.contains("-")) birthDay.split("-") else null
        if (null != birthSplit && birthSplit.size >= 3) {
            // When isAdult returns false, the year is replaced by maxYear - 1, while the month and
            // day are kept as given.
            val year = if (isAdult(birthDay)) birthSplit[0].parseInt() else maxYear - 1
            oneSelected = "$year" + "年"
            twoSelected = "${birthSplit[1]}月"
            threeSelected = "${birthSplit[2]}日"
            // Uses the same day-0 rollback as updateDays, which lands on the last day of the birth
            // month. So maxDay starts as that month's length.
            startCalendar.set(year, birthSplit[1].parseInt(), 0)
            val currentYearMax = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            maxDay = currentYearMax
            // In the youngest allowed year, months stop at the current month. If the birth month
            // is also the current month, days stop at today, so no date later than exactly 18
            // years ago is offered.
            if ("$maxYear" + "年" == oneSelected) {
                val lastMonth = if (month < 12) month else 12
                for (mi in 1..lastMonth) {
                    twoList.add(StringBuilder().apply{ if (mi <= 9) append("0") }.append(mi).append("月").toString())
                }
                if (birthSplit[1].parseInt() == month) {
                    maxDay = day
                }
            } else {
                for (mi in 1..12) {
                    twoList.add(StringBuilder().apply{ if (mi <= 9) append("0") }.append(mi).append("月").toString())
                }
            }
            // These indexes are kept for the listeners, and twoIndex is the 0-based month.
            oneIndex = year - minYear
            twoIndex = birthSplit[1].parseInt() - 1
        } else {
            // With no usable birthday, months run to the current month and the day list runs
            // to today in the current month.
            for (mo in 1 .. if (month < 12) month else 12) {
                twoList.add(StringBuilder().apply { if (mo <= 9) append("0") }.append(mo).append("月").toString())
            }
            oneIndex = maxYear - minYear
            twoIndex = month - 1
            maxDay = day
        }
        // Both branches above set maxDay to a positive count before this loop runs.
        for (da in 1 .. maxDay) {
            threeList.add(StringBuilder().apply { if (da <= 9) append("0") }.append(da).append("日").toString())
        }
        vpd.setIsAddNotSelect(false)
        vpd.setData(oneList, twoList, threeList)
        vpd.setThreeSelectListener(object : PickerViewDialog.ThreeSelectListener {
            // Changing the year resets the month and day to the first entries and rebuilds both
            // dependent columns. It then refreshes the age and sign from the reset labels.
            override fun oneSelect(value: String?, position: Int) {
                LogFacade.info("BirthdayUtils", "setThreeSelectListener :: oneSelect -> $value  $position")
                oneSelected = value
                oneIndex = position
                twoSelected = "01月"
                threeSelected = "01日"
                val updateMonth: Int
                val updateDay: Int
                // For the youngest year, months are capped at the current month. Other years get
                // all 12 months and full month lengths.
                if ("$maxYear" + "年" == oneSelected) {
                    updateMonth = month
                    // The month resets to January just below, so days stop at today only in
                    // January.
                    updateDay = if (1 == updateMonth) day else -1
                } else {
                    updateMonth = -1
                    updateDay = -1
                }
                twoIndex = 0
                updateMonths(vpd, twoList, twoTmp, updateMonth)
                updateDays(vpd, threeList, threeTmp, oneIndex, twoIndex, minYear, updateDay)
                // The age here combines the newly chosen year with the reset 01月 and 01日 labels,
                // each parsed after its suffix is removed.
                vpd?.let { pickerViewDialog ->
                    val groupYear = oneSelected?.removeSuffix("年").parseInt()
                    val groupMonth = twoSelected?.removeSuffix("月").parseInt()
                    val groupDay = threeSelected?.removeSuffix("日").parseInt()
                    pickerViewDialog.setAge(calculateAge(groupYear, groupMonth, groupDay))
                }
                vpd?.let { pickerViewDialog ->
                    val groupMonth = twoSelected?.removeSuffix("月").parseInt()
                    val groupDay = threeSelected?.removeSuffix("日").parseInt()
                    pickerViewDialog.setConstellation(getConstellation(groupMonth, groupDay))
                }
            }

            // A day change only updates the stored day label, and no column is rebuilt.
            override fun threeSelect(value: String?, position: Int) {
                LogFacade.info("BirthdayUtils", "setThreeSelectListener :: threeSelect -> $value  $position")
                threeSelected = value
                vpd?.let { pickerViewDialog ->
                    val groupYear = oneSelected?.removeSuffix("年").parseInt()
                    val groupMonth = twoSelected?.removeSuffix("月").parseInt()
                    val groupDay = threeSelected?.removeSuffix("日").parseInt()
                    pickerViewDialog.setAge(calculateAge(groupYear, groupMonth, groupDay))
                }
                vpd?.let { pickerViewDialog ->
                    val groupMonth = twoSelected?.removeSuffix("月").parseInt()
                    val groupDay = threeSelected?.removeSuffix("日").parseInt()
                    pickerViewDialog.setConstellation(getConstellation(groupMonth, groupDay))
                }
            }

            // A month change resets the day to 01日 and rebuilds only the day column.
            override fun twoSelect(value: String?, position: Int) {
                LogFacade.info("BirthdayUtils", "setThreeSelectListener :: twoSelect -> $value  $position")
                twoSelected = value
                threeSelected = "01日"
                twoIndex = position
                // Days stop at today only for the current month of the youngest year. Otherwise -1
                // lets updateDays list the whole month.
                val updateDay = if ("$maxYear" + "年" == oneSelected && twoIndex + 1 == month) day else -1
                updateDays(vpd, threeList, threeTmp, oneIndex, twoIndex, minYear, updateDay)
                vpd?.let { pickerViewDialog ->
                    val groupYear = oneSelected?.removeSuffix("年").parseInt()
                    val groupMonth = twoSelected?.removeSuffix("月").parseInt()
                    val groupDay = threeSelected?.removeSuffix("日").parseInt()
                    pickerViewDialog.setAge(calculateAge(groupYear, groupMonth, groupDay))
                }
                vpd?.let { pickerViewDialog ->
                    val groupMonth = twoSelected?.removeSuffix("月").parseInt()
                    val groupDay = threeSelected?.removeSuffix("日").parseInt()
                    pickerViewDialog.setConstellation(getConstellation(groupMonth, groupDay))
                }
            }
        })
        vpd.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener {
            override fun onItemSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
                // Builds the result from wheel positions, not from labels. Year position p means
                // minYear + p, and month and day positions are 0-based, so month position 2 and
                // day position 9 give 03 and 10.
                val selectedYear = oneItem.position + minYear
                val selectedMonth: String? = if (twoItem.position + 1 <= 9)
                    "0" + (twoItem.position + 1)
                else
                    "" + (twoItem.position + 1)
                val selectedDay: String? = if (threeItem.position + 1 <= 9)
                    "0" + (threeItem.position + 1)
                else
                    "" + (threeItem.position + 1)
                val selected = StringBuilder()
                    .append(selectedYear)
                    .append("-")
                    .append(selectedMonth)
                    .append("-")
                    .append(selectedDay)
                    .toString()
                // The callback receives the year and the padded month and day joined with dashes.
                callback(selected)
            }
        })
        // Pre-selects the default labels or the ones parsed from birthDay.
        vpd.setSelectData(oneSelected, twoSelected, threeSelected)
        vpd.show()
        vpd.setTipsText("* 生日信息对外不公开，仅显示年龄、星座")
        // Shows the age and sign for the initial selection, using the same label parsing as the
        // listeners.
        vpd?.let { pickerViewDialog ->
            val groupYear = oneSelected?.removeSuffix("年").parseInt()
            val groupMonth = twoSelected?.removeSuffix("月").parseInt()
            val groupDay = threeSelected?.removeSuffix("日").parseInt()
            pickerViewDialog.setAge(calculateAge(groupYear, groupMonth, groupDay))
        }
        vpd?.let { pickerViewDialog ->
            val groupMonth = twoSelected?.removeSuffix("月").parseInt()
            val groupDay = threeSelected?.removeSuffix("日").parseInt()
            pickerViewDialog.setConstellation(getConstellation(groupMonth, groupDay))
        }
    }

}
