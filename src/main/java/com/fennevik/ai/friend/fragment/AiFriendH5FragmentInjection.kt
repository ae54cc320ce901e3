/*
 * Copies the url, post_data and show_title values from a VariableGetter onto an
 * AiFriendH5Fragment's url, postData and showTitle fields. Each key is looked up in AUTO mode with
 * its TypeToken's Type and its Kotlin class, and a null result leaves the field unchanged. If the
 * target is not an AiFriendH5Fragment, the lookups still run but nothing is assigned.
 */
package com.fennevik.ai.friend.fragment

import app.pay.model.ComponentType as InjectType
import router.injection.Injection
import parameter.ParameterType as InjectMode
import router.variable.VariableGetter

import androidx.annotation.Keep

@Keep
class AiFriendH5FragmentInjection : Injection<AiFriendH5Fragment>() {
    /**
     * Reports a fragment as the kind of target this injection handles.
     */
    override fun getType(): InjectType = InjectType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        val clazz = target as? AiFriendH5Fragment
        // Continue---------------------------  url  ---------------------------
        injector.getVariable<String?>(
            this,
            clazz,
            "url",
            UrlTypeToken().type,
            String::class,
            InjectMode.AUTO
        )?.let {
            if (clazz != null) {
                clazz.url = it
            }
        }
        // Continue---------------------------  post_data  ---------------------------
        injector.getVariable<String?>(
            this,
            clazz,
            "post_data",
            PostDataTypeToken().type,
            String::class,
            InjectMode.AUTO
        )?.let {
            if (clazz != null) {
                clazz.postData = it
            }
        }
        // Continue---------------------------  show_title  ---------------------------
        injector.getVariable<Boolean?>(
            this,
            clazz,
            "show_title",
            ShowTitleTypeToken().type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            if (clazz != null) {
                clazz.showTitle = it
            }
        }
    }
}
