/*
 * Callbacks for the user-setting flow: showing fetched settings, confirming a toggled scene value,
 * and reporting a failed toggle with its old value, code and error.
 */
package teen.callback

import com.cydanix.member.setting.bean.UserSetting

interface TeenSettingListener {

    /**
     * 设置拉取成功数据处理
     */
    fun showSettings(setting: UserSetting?)

    /**
     * 开启或关闭函数回调设置成功通知
     */
    fun notifySettingToggled(sceneType: String?, sceneValue: Int?)

    /**
     * 切换开关异常回调
     */
    fun onToggleSettingFailed(sceneType: String?, oldSceneValue: Int?, code: Int, error: String?)

}
