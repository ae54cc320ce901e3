package router.injection;

import app.pay.model.ComponentType;
import router.variable.VariableGetter;

/**
 * Generated per routed page (XxxInjection): says which kind of component the page is and fills its
 * routed fields from the route's parameters through the VariableGetter. A Java class so that
 * Kotlin readers can use injection.type and subclasses override getType().
 */
public abstract class Injection<T> {

    public abstract ComponentType getType();

    public abstract void inject(Object target, VariableGetter injector);
}
