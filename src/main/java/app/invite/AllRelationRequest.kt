/*
 * Wires an all-relation request by registering success, error and failure handlers when invoked.
 * All three share the same caller callback, and only the failure handler also receives the
 * repository.
 */
package app.invite

import app.common.request.ResponseCallbacks

class AllRelationRequest(val callback: Function2<Boolean, Any?, Unit>?, val repository: DranoLorRepository) : Function1<ResponseCallbacks<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>, Unit> {
    override fun invoke(request: ResponseCallbacks<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>) {
        request.onSuccess(AllRelationSuccess(callback))
        request.onError(AllRelationApiError(callback))
        request.onFailure(AllRelationFailure(repository, callback))
    }
}
