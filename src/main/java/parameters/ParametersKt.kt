/*
 * Builds Koin ParametersHolder objects, either empty or from up to five values; six or more throws
 * ParameterLimitException.
 */
package parameters

import exception.ParameterLimitException
import org.koin.core.parameter.ParametersHolder

fun emptyParameters() = ParametersHolder()

fun parametersOf(vararg parameters: Any?): ParametersHolder {
    if(parameters.size > 5) throw ParameterLimitException("Can't build DefinitionParameters for more than 5 arguments")
    return ParametersHolder(parameters.toMutableList())
}
