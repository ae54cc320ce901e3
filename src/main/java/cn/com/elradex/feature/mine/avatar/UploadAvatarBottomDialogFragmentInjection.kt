/*
 * Copies two optional Boolean variables, looked up by the names upload and isFromLogin, from a
 * VariableGetter into an UploadAvatarBottomDialogFragment. A target of any other type is ignored,
 * and a null lookup leaves the matching fragment field unchanged.
 */
package cn.com.elradex.feature.mine.avatar

import androidx.annotation.Keep
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import app.pay.model.ComponentType as InjectType
import parameter.ParameterType as SerializeType
@Keep
class UploadAvatarBottomDialogFragmentInjection : BaseInjection<UploadAvatarBottomDialogFragment>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val host = target as? UploadAvatarBottomDialogFragment ?: return
        // The type token gives the getter the Boolean type to deserialize into.
        val upload = injector.getVariable(this, host, "upload", UploadTypeToken().type, Boolean::class, SerializeType.AUTO) as Boolean?
        if (upload != null) {
            host?.uploadEnabled = upload
        }

        // The value found under isFromLogin is stored in takePhotoHidden, not in a field of the
        // same name.
        val isFromLogin = injector.getVariable(this, host, "isFromLogin", IsFromLoginTypeToken().type, Boolean::class, SerializeType.AUTO) as Boolean?
        if (isFromLogin != null) {
            host?.takePhotoHidden = isFromLogin
        }
    }

}
