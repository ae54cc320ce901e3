/*
 * Callback through which a view receives family creation conditions, which may be null.
 */
package app.family.view

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

/**
 * 创建家族条件视图接口
 */
interface CreateConditionView {

    fun showCreateCondition(condition: FamilyCreateCondition?)
}
