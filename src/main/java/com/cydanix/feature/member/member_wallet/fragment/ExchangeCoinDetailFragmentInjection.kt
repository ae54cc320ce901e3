/*
 * Copies the routed "money" value into an ExchangeCoinDetailFragment. inject looks the value up
 * through the VariableGetter and writes it to the fragment only when a value comes back.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
public class ExchangeCoinDetailFragmentInjection : Injection<ExchangeCoinDetailFragment>() {
  /**
   * Carries the generic type of the injected "money" value.
   */
  class ExchangeCoinDetailMoneyType : TypeToken<Int>()

  public override fun getType(): ComponentType = ComponentType.FRAGMENT

  public override fun inject(target: Any, injector: VariableGetter) {
	// Any other target type returns without changes.
	val ref: ExchangeCoinDetailFragment = target as? ExchangeCoinDetailFragment ?: return
	// The TypeToken subclass keeps Int as the generic type for the lookup. A null result leaves
	// money as it was.
	injector.getVariable<Any>(this, ref, "money", ExchangeCoinDetailMoneyType().getType(), Int::class, ParameterType.AUTO)?.let {
		ref?.money = it as Int
	}
  }
}
