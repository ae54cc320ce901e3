/*
 * Birth-date helpers for an adult-only profile. They cover an 18-year adulthood test on
 * "year-month-day" text, an age that never reports below 18, a star-sign name found by month and
 * day cutoffs, and a three-wheel year, month and day picker dialog. The picker offers years from
 * 75 down to 18 years before the current year, and cuts its month and day wheels at today's month
 * and day when the youngest year is chosen. The wheel callbacks share mutable state captured in
 * showBirthdayDialog: the year, month and day labels, the year offset and the month index. Each
 * change refreshes the dependent wheels through updateMonths and updateDays, then recomputes the
 * shown age and sign; confirming hands the caller a zero-padded date string and the sign.
 */
package birthday2

import android.content.Context
import android.text.TextUtils
import parsing.parseInt
import app.log6.LogFacade
import com.cydanix.member.ttcard.bean.ItemSelectedData
import com.cydanix.member.ttcard.view.ChooseBirthdayDialog
import java.util.Calendar

/** Whole-number parsing of the date fields: text that is not a number counts as 0. */
private object SafeIntParser {
    fun parseInt(text: String?): Int = text.parseInt()
}

object BirthdayUtils {
    /**
     * 用户满18岁
     */
    fun isAdult(birthDay: String?): Boolean {
        // A null input skips to the false at the end; the split fields are read by index as year,
        // month and day.
        val bDay = birthDay?.split("-")
        if (bDay != null) {
            val calendar = Calendar.getInstance()
            // Whole years are compared first; only an exact 18-year gap falls through to the month
            // check and then the day check.
            val year = calendar.get(Calendar.YEAR) - SafeIntParser.parseInt(bDay[0])
            if (year > 18) {
                return true
            }
            if (year < 18) {
                return false
            }
            // Calendar.MONTH is zero-based, so +1 puts it on the same 1–12 scale as the text.
            val month = calendar.get(Calendar.MONTH) + 1 - SafeIntParser.parseInt(bDay[1])

            if (month > 0) {
                return true
            }
            if (month < 0) {
                return false
            }
            // A birthday falling on today counts as adult (difference 0). Example: exactly 18
            // years apart, same month, born on the 10th, today the 9th gives -1, so false.
            if (calendar.get(Calendar.DAY_OF_MONTH) - SafeIntParser.parseInt(bDay[2]) >= 0) {
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * 计算年龄
     */
    fun getAge(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        // Starts from the year difference and takes one off when this year's birthday has not come
        // yet, e.g. born month 8 day 20 with today month 8 day 19 gives the difference minus 1.
        var age = calendar.get(Calendar.YEAR) - year
        val currentMonth = calendar.get(Calendar.MONTH) + 1 //月份是从0开始的
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        if (currentMonth < month || (currentMonth == month && currentDay < day)) {
            age -= 1
        }
        //没成年按成年计算
        if (age <= 18) age = 18

        return age
    }

    /**
     * 获取星座
     * @param month 月份
     * @param date  日期
     */
    fun getConstellation(month: Int, date: Int): String {
        // Each month splits at one cutoff day: dates below it get the first name and the rest get
        // the second, e.g. month 3 date 20 gives the first and date 21 the second. The date is not
        // checked against the month's length.
        when (month) {
            1 -> {
                return if (date < 21)
                    "摩羯座"
                else
                    "水瓶座"
            }

            2 -> {
                return if (date < 20)
                    "水瓶座"
                else
                    "双鱼座"
            }
            3 -> {
                return if (date < 21)
                    "双鱼座"
                else
                    "白羊座"
            }
            4 -> {
                return if (date < 21)
                    "白羊座"
                else
                    "金牛座"
            }

            5 -> {
                return if (date < 22)
                    "金牛座"
                else
                    "双子座"
            }

            6 -> {
                return if (date < 22)
                    "双子座"
                else
                    "巨蟹座"
            }

            7 -> {
                return if (date < 23)
                    "巨蟹座"
                else
                    "狮子座"
            }

            8 -> {
                return if (date < 24)
                    "狮子座"
                else
                    "处女座"
            }

            9 -> {
                return if (date < 24)
                    "处女座"
                else
                    "天秤座"
            }

            10 -> {
                return if (date < 24)
                    "天秤座"
                else
                    "天蝎座"
            }

            11 -> {
                return if (date < 23)
                    "天蝎座"
                else
                    "射手座"
            }

            12-> {
                return if (date < 22)
                    "射手座"
                else
                    "摩羯座"
            }
        }
        // A month outside 1–12 yields an empty string, which callers pass on as is.
        return ""

    }
    /**
     * 显示生日选择器对话框
     */
    fun showBirthdayDialog(context: Context?, birthDay: String?, callBack: (String, String) -> Unit) {
        // Without a context no dialog is built and callBack is never called.
        if (context == null) return
        val showdialog = ChooseBirthdayDialog(context)
        var year = -1
        var month = -1
        val cal = Calendar.getInstance()
        val nowYear = cal[Calendar.YEAR] //获取年

        // The year wheel spans 75 down to 18 years ago, so it holds 58 "N年" labels, with index 0
        // being minYear.
        val minYear = nowYear - 75
        val maxYear = nowYear - 18
        var minMonth: Int
        var minDay: Int
        val nowMonth = cal[Calendar.MONTH] + 1
        val nowDay = cal[Calendar.DAY_OF_MONTH]
        // The default selection is the youngest allowed year with today's month and day,
        // zero-padded to match the wheel labels, e.g. month 3 gives "03月".
        var selectYear = maxYear.toString() + "年"
        var curMonth = (if (nowMonth <= 9) "0" else "") + nowMonth + "月"
        var curDay = (if (nowDay <= 9) "0" else "") + nowDay + "日"
        cal[maxYear, 1] = 0 //输入类型为int类型
        cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        var list = ArrayList<String>()
        val list1 = ArrayList<String>()
        val list2 = ArrayList<String>()
        val listDay: ArrayList<String> = ArrayList()
        val listMonth: ArrayList<String> = ArrayList()
        if (minYear <= maxYear) {
            for (i in minYear..maxYear) {
                list.add("${i}年")
            }
        }

        //选中优先选择为成年最小的时间
        if (!TextUtils.isEmpty(birthDay) && birthDay?.let { it.contains("-", false) } == true) {
            val bDay = birthDay?.split("-")
            if (bDay != null && bDay.size >= 3) {
                // A birthday under 18 is replaced by the year before the youngest allowed one,
                // keeping its month and day text.
                year = if (isAdult(birthDay)) SafeIntParser.parseInt(bDay[0]) else maxYear - 1
                selectYear = year.toString() + "年"
                curMonth = bDay[1] + "月"
                curDay = bDay[2] + "日"
                // Day 0 of month index equal to the 1-based birth month rolls back to the last day
                // of the birth month, so getActualMaximum yields that month's length, e.g. birth
                // month 2 means index 2 (March) day 0, the last day of February, giving 28 or 29.
                cal[year, SafeIntParser.parseInt(bDay[1])] = 0 //输入类型为int类型
                minDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

                minMonth = 12
                // Months are cut at the current month only in the youngest year, and days are cut
                // at today only when the birth month is also the current one.
                if ((maxYear.toString() + "年") == selectYear) {
                    minMonth = if (nowMonth < 12) nowMonth else 12
                    if (SafeIntParser.parseInt(bDay[1]) == nowMonth) {
                        minDay = nowDay
                    }
                }

                // From here on, year and month are wheel indices: month is zero-based and year is
                // an offset from minYear, the form updateDays expects.
                month = SafeIntParser.parseInt(bDay[1]) - 1

                year = year - minYear
            } else {
                // With fewer than three fields the defaults apply: the last year index, the
                // current month, and days up to today.
                year = maxYear - minYear
                month = nowMonth - 1
                minMonth = 12
                if (nowMonth < 12)
                    minMonth = nowMonth
                // As in the else branch below, days stop at today in the preselected current month.
                cal[maxYear, 1] = 0 //输入类型为int类型
                minDay = nowDay
            }
        } else {
            year = maxYear - minYear
            month = nowMonth - 1
            minMonth = 12
            if (nowMonth < 12)
                minMonth = nowMonth
            // The current month of the youngest allowed year is preselected, so days stop at today.
            cal[maxYear, 1] = 0 //输入类型为int类型
            minDay = nowDay
        }

        // These are the initial month and day labels; list1 and list2 are the same lists that
        // updateMonths and updateDays later clear and refill.
        for (i in 1..minMonth) {
            if (i <= 9) list1.add("0" + i + "月") else list1.add(i.toString() + "月")
        }

        for (i in 1..minDay) {
            if (i <= 9) list2.add("0" + i + "日") else list2.add(i.toString() + "日")
        }
        showdialog.apply {
            setIsAddNotSelect(false)
            setData(list, list1, list2)
            setThreeSelectListener(object : ChooseBirthdayDialog.OnWheelSelectListener {
                override fun onOneSelected(oneText: String?, oneItem: Int) {
                    LogFacade.info("BirthdayUtils", "setThreeSelectListener :: oneSelect -> $oneText  $oneItem")
                    // A new year resets the month and day labels to the first item, so age and
                    // sign are computed for January 1st of that year until another wheel moves.
                    selectYear = oneText ?: ""
                    year = oneItem
                    curMonth = "01月"
                    curDay = "01日"
                    // Choosing the youngest year limits months to the current one; -1 makes
                    // updateMonths and updateDays fall back to 12 months and the full month
                    // length.
                    val toCurrentYear = (maxYear.toString() + "年") == selectYear
                    var monthCur = -1
                    var dayCur = -1
                    if (toCurrentYear) {
                        monthCur = nowMonth
                        // month is reset to 0 (January) below, so days are capped only when the
                        // current month is January.
                        if (nowMonth == 1)
                            dayCur = nowDay
                    }
                    month = 0
                    updateMonths(showdialog, list1, listMonth, monthCur)
                    updateDays(showdialog, list2, listDay, year, month, minYear, dayCur)
                    // Age and sign come from the stored labels with their suffixes cut off, not
                    // from wheel positions.
                    showdialog.setAge(
                        getAge(
                            SafeIntParser.parseInt(selectYear.substringBefore("年")),
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日"))
                        )
                    )
                    showdialog.setConstellation(
                        getConstellation(
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日")),
                        )
                    )
                }

                override fun onTwoSelected(twoText: String, twoItem: Int) {
                    LogFacade.info("BirthdayUtils", "setThreeSelectListener :: twoSelect -> $twoText  $twoItem")
                    curMonth = twoText
                    curDay = "01日"
                    month = twoItem
                    // Days stop at today only for the current month of the youngest year, e.g. in
                    // the youngest year, index 4 with current month 5 gives days 1 through today.
                    val dayCur = if ((maxYear.toString() + "年") == selectYear && month + 1 == nowMonth) nowDay else -1
                    updateDays(showdialog, list2, listDay, year, month, minYear, dayCur)
                    showdialog.setAge(
                        getAge(
                            SafeIntParser.parseInt(selectYear.substringBefore("年")),
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日"))
                        )
                    )
                    showdialog.setConstellation(
                        getConstellation(
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日")),
                        )
                    )
                }

                override fun onThreeSelected(threeText: String, threeItem: Int) {
                    LogFacade.info("BirthdayUtils", "setThreeSelectListener :: threeSelect -> $threeText  $threeItem")
                    // Only the day label changes, so no wheel needs a refresh.
                    curDay = threeText
                    showdialog.setAge(
                        getAge(
                            SafeIntParser.parseInt(selectYear.substringBefore("年")),
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日"))
                        )
                    )
                    showdialog.setConstellation(
                        getConstellation(
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日")),
                        )
                    )
                }
            })

            setSelectedItemListener(object :
                ChooseBirthdayDialog.OnItemSelectedListener {
                override fun onItemSelected(
                    oneItem: ItemSelectedData,
                    twoItem: ItemSelectedData,
                    threeItem: ItemSelectedData
                ) {
                    // Positions become 1-based, zero-padded numbers and the year position is
                    // shifted by minYear, e.g. positions 57, 0, 4 give maxYear-01-05.
                    val month =
                        if (twoItem.position + 1 <= 9) "0" + (twoItem.position + 1) else "" + (twoItem.position + 1)
                    val day =
                        if (threeItem.position + 1 <= 9) "0" + (threeItem.position + 1) else "" + (threeItem.position + 1)
                    // The sign here uses the curMonth and curDay labels kept by the wheel
                    // callbacks, while the date string uses the item positions.
                    callBack(
                        (oneItem.position + minYear).toString() + "-" + month + "-" + day,
                        getConstellation(
                            SafeIntParser.parseInt(curMonth.substringBefore("月")),
                            SafeIntParser.parseInt(curDay.substringBefore("日")),
                        )
                    )
                }
            })
            // The wheels are preselected by label, so the labels built above must equal entries of
            // the lists given to setData.
            setSelectData(selectYear, curMonth, curDay)
            show()
            setTipsText("* 生日信息对外不公开，仅显示年龄、星座")
            // Age and sign are shown for the preselected date before any wheel moves.
            showdialog.setAge(
                getAge(
                    SafeIntParser.parseInt(selectYear.substringBefore("年")),
                    SafeIntParser.parseInt(curMonth.substringBefore("月")),
                    SafeIntParser.parseInt(curDay.substringBefore("日"))
                )
            )
            showdialog.setConstellation(
                getConstellation(
                    SafeIntParser.parseInt(curMonth.substringBefore("月")),
                    SafeIntParser.parseInt(curDay.substringBefore("日")),
                )
            )
        }
    }

    /**
     * 动态更新天数
     *
     * @param chooseBirthdayDialog 对话框对象
     * @param list 日期
     * @param listDay 通知给对话框的日期列表
     * @param month  月
     * @param year   相对最小年的年份偏移
     * @param day    最大天数，无效时取当月天数
     * @param minYear 传入最小年
     */
    private fun updateDays(
        chooseBirthdayDialog: ChooseBirthdayDialog?,
        list: java.util.ArrayList<String>,
        listDay: ArrayList<String>,
        year: Int,
        month: Int,
        minYear: Int,
        day: Int,
    ) {
        //得到指定月的天数
        val a: Calendar = Calendar.getInstance()
        // Month index + 1 with day 0 lands on the last day of the wanted month, so
        // getActualMaximum gives its length, e.g. year offset 0 and month 1 mean February of
        // minYear, giving 28 or 29.
        a.set(year + minYear, month + 1, 0)
        var maxDate: Int = day
        // A day cap of -1, zero, a negative number or more than the month's length means the whole
        // month, e.g. a cap of 31 for a 30-day month gives 30.
        if (maxDate == -1 || maxDate <= 0 || maxDate > a.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            maxDate = a.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        // The caller's list object is cleared and refilled in place.
        list.clear()
        for (i in 1..maxDate) {
            if (i <= 9)
                list.add("0" + i + "日")
            else
                list.add(i.toString() + "日")
        }

        listDay.clear()
        listDay.addAll(list)
        // Column 2 is the day wheel; with a null dialog only the lists are updated.
        chooseBirthdayDialog?.notifyItem(2, listDay)
    }

    /**
     * 动态更新月份，month 无效时显示 12 个月
     */
    private fun updateMonths(
        chooseBirthdayDialog: ChooseBirthdayDialog,
        list: java.util.ArrayList<String>,
        listMonth: ArrayList<String>,
        month: Int,
    ) {

        var maxDate = month
        // A cap of -1 or anything below 1 shows all 12 months; a positive cap n shows 01月 through
        // n月, e.g. 5 gives five labels.
        if (maxDate == -1 || maxDate <= 0) maxDate =
            12
        list.clear()
        for (i in 1..maxDate) {
            if (i <= 9)
                list.add("0" + i + "月")
            else
                list.add(i.toString() + "月")
        }

        listMonth.clear()
        listMonth.addAll(list)
        // Column 1 is the month wheel, which receives listMonth, a copy kept apart from list.
        chooseBirthdayDialog.notifyItem(1, listMonth)
    }
}
