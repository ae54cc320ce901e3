/*
 * Fills a VideoBaseFragment's fields from the variables named id, source and videoRoom. Each is
 * read through the injector with a Gson type token and automatic serialization, and the component
 * is reported as a fragment.
 */
package cn.com.elradex.live.businiss

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import parameter.ParameterType as SerializeType
import cn.com.elradex.member.bean.VideoRoom

@Keep
class VideoBaseFragmentInjection : BaseInjection<VideoBaseFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // Targets that are not a VideoBaseFragment are left untouched.
        val fragment = target as? VideoBaseFragment ?: return

        (injector.getVariable(this, fragment, "id", IdTypeToken().getType(), String::class, SerializeType.AUTO) as String?)?.run {
            // A null value leaves the field as it was, so null never overwrites it.
            fragment?.pendingRoomId = this
        }

        (injector.getVariable(this, fragment, "source", SourceTypeToken().getType(), String::class, SerializeType.AUTO) as String?)?.run {
            fragment?.source = this
        }

        (injector.getVariable(this, fragment, "videoRoom", VideoRoomTypeToken().getType(), VideoRoom::class, SerializeType.AUTO) as VideoRoom?)?.run {
            fragment?.videoRoom = this
        }
    }
}
