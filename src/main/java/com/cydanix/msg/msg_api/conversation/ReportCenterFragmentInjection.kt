/*
 * Copies three router parameters into a ReportCenterFragment: memberId into mTargetId,
 * report_source into mReportSource and report_source_id into mReportSourceID. Each one is
 * requested from the VariableGetter as a String with ParameterType.AUTO. A field is left unchanged
 * when its value is null or the target is not a ReportCenterFragment.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class ReportCenterFragmentInjection : Injection<ReportCenterFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A safe cast: any other target type gives null, and every assignment below is then
        // skipped.
        var t = target as? ReportCenterFragment

        // mTargetId later drives both loadReportList and submitReport in the fragment.
        var variable =
            injector.getVariable(this, t, "memberId", object : TypeToken<String>() {}.type,
                String::class,
                ParameterType.AUTO) as String?
        if (variable != null && t != null)
            t.mTargetId = variable

        variable = injector.getVariable(this, t, "report_source",
            object : TypeToken<String>() {}.type,
            String::class,
            ParameterType.AUTO) as String?
        if (variable != null && t != null)
            t.mReportSource = variable

        variable = injector.getVariable(this, t, "report_source_id",
            object : TypeToken<String>() {}.type,
            String::class,
            ParameterType.AUTO) as String?
        if (variable != null && t != null)
            t.mReportSourceID = variable
    }
}
