/*
 * Registers with the router as a fragment injector and copies two values into a
 * LiveInterestBallFragment: the "config" entry, read as a serializable InterestBallConfig, and the
 * "configStr" entry, read as a String. Each lookup receives the matching Gson type token and
 * Kotlin class, and a field is assigned only when the lookup returns a non-null value, so missing
 * entries keep the fragment's existing values.
 */
package cn.com.bririrel

import androidx.annotation.Keep
import com.daltavia.core.common.bean.InterestBallConfig
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
import app.pay.model.ComponentType as InjectType
@Keep
class LiveInterestBallFragmentInjection : BaseInjection<LiveInterestBallFragment>() {
    override fun getType(): InjectType? {
        return InjectType.FRAGMENT
    }

    /**
     * A target that is not a LiveInterestBallFragment still triggers both lookups with a null
     * fragment, and the results are then dropped; a returned value of another type makes the casts
     * throw.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        (target as? LiveInterestBallFragment).let {
            (injector.getVariable<Any>(this, it,
                "config",
                InterestBallConfigTypeToken().type,
                InterestBallConfig::class,
                SerializeType.SERIALIZABLE
            ) as InterestBallConfig?)?.let { value ->
                it?.interestBallConfig = value
            }
        }

        (target as? LiveInterestBallFragment).let {
            (injector.getVariable<Any>(this, it,
                "configStr",
                StringTypeToken().type,
                String::class,
                SerializeType.AUTO
            ) as String?)?.let { value ->
                it?.configKey = value
            }
        }
    }
}
