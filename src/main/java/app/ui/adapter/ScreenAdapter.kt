/*
 * Rescales pt-based sizes by overwriting DisplayMetrics.xdpi, which Android uses to turn 1 pt into
 * xdpi/72 px. adaptWidth picks xdpi so that a design width in pt spans the screen, adaptToSystem
 * makes 1 pt equal 1 dp, and ptToPx converts with the current value. Every change goes through
 * applyXdpi, which writes the value to several Resources and to DisplayMetrics fields found by
 * reflection. The companion holds this state for the whole process.
 */
package app.ui.adapter

import android.content.res.Resources
import android.util.DisplayMetrics
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.util7.ScreenUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.UIAdapterCfgBean
import java.lang.reflect.Field

/**
 * 屏幕适配器 - 基于 Resources.xdpi 的虚拟 DPI 方案
 */
internal class ScreenAdapter {

    companion object Adapter {

        private var resources: Resources? = null
        private var designWidth = -1
        private var designHeight = -1
        private var designDensity = -1
        /**
         * Last xdpi applied; -1 until the first applyXdpi, which forces adaptWidth to recompute.
         */
        private var xdpi = -1f
        /**
         * DisplayMetrics fields found by the first reflective scan; null until then, and reset
         * leaves them in place.
         */
        private var fields: MutableList<Field>? = null
        private var widthPixels = -1

        fun adaptWidth(resources: Resources, designWidth: Int, isApplication: Boolean = false): Resources {
            val newWidth = resources.displayMetrics.widthPixels

            // Recomputes only when the screen width or design width changed or no positive xdpi is
            // cached; otherwise it reapplies the cached xdpi.
            if (newWidth != widthPixels ||
                designWidth != ScreenAdapter.designWidth ||
                !(xdpi > 0f)
            ) {
                widthPixels = newWidth
                this.designWidth = designWidth
                // For 1080 px and a design width of 360, xdpi is 216, so 1 pt is 3 px and 360 pt
                // span the screen.
                val targetXdpi = (72f * widthPixels) / designWidth
                applyXdpi(resources, targetXdpi, isApplication)
                this.resources = resources
            } else {
                // 尺寸未变化但确保xdpi正确
                resources.displayMetrics.xdpi = xdpi
            }

            return resources
        }

        /**
         * Clears the cached sizes and xdpi so the next adaptWidth recomputes; the field cache and
         * stored Resources stay.
         */
        fun reset() {
            widthPixels = -1
            designWidth = -1
            designHeight = -1
            designDensity = -1
            xdpi = -1f
        }


        /**
         * Called once at start: clears any adapted state so the first adaptWidth computes afresh.
         */
        fun init() {
            reset()
        }

        fun adaptToSystemXdpi() {
            // Restores the physical xdpi on the system Resources and, since isApplication is
            // false, on the application's Resources too.
            applyXdpi(Resources.getSystem(), Resources.getSystem().displayMetrics.xdpi)
        }

        fun adaptToSystem(resources: Resources, isApplication: Boolean = false): Resources {
            val system = Resources.getSystem()
            // With density 2.75 this gives 198, so 1 pt becomes 2.75 px, the size of 1 dp.
            val xdpi = system.displayMetrics.density * 72f
            applyXdpi(resources, xdpi, isApplication)
            return resources
        }


        private fun applyXdpi(res: Resources, xdpi: Float, isApplication: Boolean = false) {

            res.displayMetrics.xdpi = xdpi
            ScreenAdapter.xdpi = xdpi

            // Keeps the Resources last stored by adaptWidth in step, even when res is a different
            // object.
            resources?.displayMetrics?.xdpi = xdpi
            if (!isApplication) {
                // 同步修改 Application 的 displayMetrics
                AppGlobals.appContext.resources.displayMetrics.xdpi = xdpi
            }
            applyXdpiToFields(res, xdpi)
        }

        private fun applyXdpiToFields(res: Resources, xdpi: Float) {
            // The scan runs once; later calls reuse the cached fields on whatever Resources is
            // passed.
            if (fields == null) {
                fields = mutableListOf()
                var resClz: Class<*> = res.javaClass
                var fieldsArray: Array<Field>? = resClz.declaredFields
                // 逐级向父类查找，遇到没有声明字段的类即停止
                while (fieldsArray != null && fieldsArray.isNotEmpty()) {
                    for (field in fieldsArray) {
                        // Matches fields typed as DisplayMetrics or a supertype of it;
                        // getDisplayMetricsField skips values that are null or fail the cast.
                        if (field.type.isAssignableFrom(DisplayMetrics::class.java)) {
                            field.isAccessible = true
                            getDisplayMetricsField(res, field)?.let {
                                fields?.add(field)
                                it.xdpi = xdpi
                            }
                        }
                    }
                    // A class with no superclass ends the method, with the cache already filled.
                    resClz = resClz.superclass ?: return
                    fieldsArray = resClz.declaredFields
                }
            } else {
                applyXdpiToCachedFields(res, xdpi)
            }
        }

        private fun applyXdpiToCachedFields(res: Resources, xdpi: Float) {
            fields?.forEach { field ->
                try {
                    // A field missing from this Resources' class throws here; the error is printed
                    // and the other fields still update.
                    val metrics = field.get(res) as DisplayMetrics
                    metrics.xdpi = xdpi
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun getDisplayMetricsField(res: Resources, field: Field): DisplayMetrics? {
            return try {
                field.get(res) as DisplayMetrics
            } catch (e: Exception) {
                null
            }
        }

        // ========== 工具方法：兼容px和pt单位 ==========

        /**
         * pt 转 px，未配置或开启 pt 适配时按 xdpi 换算，否则按 dp 换算
         */
        fun ptToPx(ptValue: Float): Int {
            val appConfiguration = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
            val config: UIAdapterCfgBean? = appConfiguration?.ui_adapter_cfg
            // Without a config, or when use_pt_adapter is true, the current xdpi is used: 10 pt at
            // xdpi 216 gives 30 + 0.5, truncated to 30. Otherwise the value is converted as dp.
            if (config == null || config.use_pt_adapter == true) {
                val metrics = AppGlobals.appContext.resources.displayMetrics
                return (ptValue * metrics.xdpi / 72f + 0.5).toInt()
            }
            if (config.use_pt_as_dp == true) {
                return ScreenUtils.dp2px(ptValue)
            }
            return ScreenUtils.dp2px(ptValue)
        }

    }

}
