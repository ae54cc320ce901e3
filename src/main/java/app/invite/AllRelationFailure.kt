/*
 * Routes a thrown failure of an all-relation call to the repository's handleFailure, passing the
 * caller's callback and the throwable unchanged even when either is null.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class AllRelationFailure(val repository: DranoLorRepository, val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, throwable: Throwable?) {
        repository.handleFailure(callback, throwable)
    }
}
