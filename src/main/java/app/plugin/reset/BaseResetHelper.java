/*
 * A config helper whose reset throws NullPointerException when target is null, before the base
 * reset runs.
 */
package app.plugin.reset;

import java.util.Objects;

import app.plugin.config.JsonConfigBase;

public final class BaseResetHelper extends JsonConfigBase {
	@Override
	public void reset() {
		Objects.requireNonNull(target);
		super.reset();
	}
}
