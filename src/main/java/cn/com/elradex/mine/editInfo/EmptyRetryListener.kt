/*
 * Retry button handler for the empty-state view. If the fragment holds a non-empty keyword, it
 * dismisses the progress dialog through ProgressDialogUtil and reruns the school search with that
 * keyword. Otherwise it shows a toast asking for a keyword. In both cases the click is then
 * reported to Sensors analytics.
 */
package cn.com.elradex.mine.editInfo

import android.view.View
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import library.shared.base.utils.device.ProgressDialogUtil
import app.util.StringUtils
import app.common3.ToastUtils as ToastUtil
class EmptyRetryListener(binding: MineFragmentSelectSchoolLayoutBinding, private val fragment: MineSelectSchoolFragment, visibility: Int, message: String?) : UiKitEmptyDataView.ClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (!StringUtils.isEmpty(fragment.getKeyword())) {
            ProgressDialogUtil.dismiss(fragment.activity, null)
            fragment.requestSchoolSearch(fragment?.getKeyword() ?: "")
        } else {
            ToastUtil.show("请输入关键词")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
