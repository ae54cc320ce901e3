/*
 * Copies three string values from a VariableGetter into a ReportCenterFragment: the keys memberId,
 * report_source and report_source_id go to memberId, reportSource and reportSourceId. getType tags
 * the injection as targeting a fragment.
 */
package cn.com.elradex.msg.api.conversation

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType as InjectType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
@Keep
class ReportCenterFragmentInjection : BaseInjection<ReportCenterFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        // A target that is not a ReportCenterFragment becomes null, so every assignment below is
        // skipped.
        val finalT = (target as? ReportCenterFragment)

        (injector.getVariable(this, finalT, "memberId", object : TypeToken<String>() {}.getType(), String::class, SerializeType.AUTO) as String?)?.let {
            finalT?.memberId = it
        }
        (injector.getVariable(this, finalT, "report_source", object : TypeToken<String>() {}.getType(), String::class, SerializeType.AUTO) as String?)?.let {
            finalT?.reportSource = it
        }
        (injector.getVariable(this, finalT, "report_source_id", object : TypeToken<String>() {}.getType(), String::class, SerializeType.AUTO) as String?)?.let {
            finalT?.reportSourceId = it
        }
    }

    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }
}
