/*
 * Copies five string variables from a VariableGetter into a ReportCenterFragment's fields, and
 * reports itself as a fragment component. inject returns without doing anything when the target is
 * not a ReportCenterFragment. For each key it queries the getter with four things: the key, a Gson
 * String type token, the String class and ParameterType.AUTO. It assigns only non-null results, so
 * a missing variable leaves the field's current value untouched.
 */
package com.cydanix.feature.report

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class ReportCenterFragmentInjection : Injection<ReportCenterFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val t = target as? ReportCenterFragment ?: return
        // The key member_id is stored in mTargetId; every other key matches its field name.
        val mTargetId: String? = injector.getVariable<String>(this, t, "member_id", MemberIdType().type, String::class, ParameterType.AUTO)
        if (mTargetId != null) t?.mTargetId = mTargetId
        val report_source: String? = injector.getVariable<String>(this, t, "report_source", ReportSourceType().type, String::class, ParameterType.AUTO)
        if (report_source != null) t?.report_source = report_source
        val report_source_id: String? = injector.getVariable<String>(this, t, "report_source_id", ReportSourceIdType().type, String::class, ParameterType.AUTO)
        if (report_source_id != null) t?.report_source_id = report_source_id
        val report_content_category: String? = injector.getVariable<String>(this, t, "report_content_category", ReportContentCategoryType().type, String::class, ParameterType.AUTO)
        if (report_content_category != null) t?.report_content_category = report_content_category
        val report_meta_id: String? = injector.getVariable<String>(this, t, "report_meta_id", ReportMetaIdType().type, String::class, ParameterType.AUTO)
        if (report_meta_id != null) t?.report_meta_id = report_meta_id
    }
}
