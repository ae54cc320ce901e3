/*
 * Single callback through which a view learns that creating a family succeeded. It carries no
 * data.
 */
package app.family.view

/**
 * 创建家族视图接口
 */
interface CreateFamilyView {

    fun createFamilySuccess()
}
