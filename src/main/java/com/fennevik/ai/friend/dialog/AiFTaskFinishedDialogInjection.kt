/*
 * Fills AiFTaskFinishedDialog from router variables. inject casts the target with as?, so a target
 * of another type makes this@with null, and every safe-call assignment is skipped. Each of the
 * three keys is read as a String in AUTO mode. A Gson TypeToken supplies the full generic type.
 * Only non-null results overwrite a field, so a missing argument leaves the existing value.
 */
package com.fennevik.ai.friend.dialog

import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import app.pay.model.ComponentType as InjectionType
import parameter.ParameterType as InjectMode

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

@Keep
class AiFTaskFinishedDialogInjection : BaseInjection<AiFTaskFinishedDialog>() {
    override fun getType(): InjectionType = InjectionType.FRAGMENT

    /**
     * The keys map in order: "task_finish_user_img" goes to taskFinishUserUrl, "chapter" goes to
     * chapterId, and "scene" goes to sceneId.
     */
    override fun inject(target: Any, injector: VariableGetter): Unit = with(target as? AiFTaskFinishedDialog) {
        injector.getVariable<String>(
            this@AiFTaskFinishedDialogInjection,
            this@with,
            "task_finish_user_img",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            this@with?.taskFinishUserUrl = it;
        };injector.getVariable<String>(
            this@AiFTaskFinishedDialogInjection,
            this@with,
            "chapter",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            this@with?.chapterId = it;
        };injector.getVariable<String>(
            this@AiFTaskFinishedDialogInjection,
            this@with,
            "scene",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            this@with?.sceneId = it;
        }; Unit
    }
}
