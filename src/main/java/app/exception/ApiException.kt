package app.exception

import com.daltavia.base.network.converter.bean.ResultBean
import java.io.IOException

/**
 * 网络接口调用失败的异常，携带错误返回的 ResultBean
 */
class ApiException(
        val errorBean: ResultBean<*>?,
        message: String?,
        cause: Throwable? = null
) : IOException(message, cause)
