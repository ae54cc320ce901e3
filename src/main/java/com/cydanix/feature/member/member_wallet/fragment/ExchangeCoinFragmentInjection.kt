/*
 * Copies the routed "money" value into an ExchangeCoinFragment when Router.inject runs in its
 * onCreate, and leaves the field untouched when no value is found.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
public class ExchangeCoinFragmentInjection : Injection<ExchangeCoinFragment>() {
  /**
   * Carries the generic type of the injected "money" value.
   */
  class ExchangeCoinMoneyType : TypeToken<Int>()

  public override fun getType(): ComponentType = ComponentType.FRAGMENT

  public override fun inject(target: Any, injector: VariableGetter) {
	// Targets of any other type are skipped without error.
	val ref: ExchangeCoinFragment = target as? ExchangeCoinFragment ?: return
	// The TypeToken subclass supplies Int as the generic type. A null lookup keeps the default 0.
	injector.getVariable<Any>(this, ref, "money", ExchangeCoinMoneyType().getType(), Int::class, ParameterType.AUTO)?.let {
		ref?.money = it as Int
	}
  }
}
