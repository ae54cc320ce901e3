/*
 * Fills a DetailFragment from routing variables. It reads "id", "conversation" and "comeFrom"
 * through the VariableGetter, passing a Gson TypeToken for each expected type, and assigns them to
 * memberId, needSendEvent and source.
 */
package cn.com.elradex.member_detail

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType as InjectType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
import java.lang.reflect.Type

@Keep
class DetailFragmentInjection : BaseInjection<DetailFragment>() {

    override fun inject(target: Any, injector: VariableGetter) {
        // Any target that is not a DetailFragment is left alone, and nothing is read.
        val obj = target as? DetailFragment ?: return
        val ltype: Type = object : TypeToken<String>() {}.type
        val id = injector.getVariable<String>(this, obj, "id", ltype, String::class, SerializeType.AUTO)
        // A null result leaves the fragment's current value unchanged; each variable below is
        // handled the same way.
        if (id != null) {
            obj?.memberId = id
        }
        val ltype2: Type = object : TypeToken<Boolean>() {}.type
        val conversation = injector.getVariable<Boolean>(this, obj, "conversation", ltype2, Boolean::class, SerializeType.AUTO)
        if (conversation != null) {
            obj?.needSendEvent = conversation
        }

        val ltype3: Type = object : TypeToken<String>() {}.type
        val comeFrom = injector.getVariable<String>(this, obj, "comeFrom", ltype3, String::class, SerializeType.AUTO)
        if (comeFrom != null) {
            obj?.source = comeFrom
        }
    }

    /**
     * Marks this injector as one that targets a fragment.
     */
    override fun getType(): InjectType? {
        return InjectType.FRAGMENT
    }
}
