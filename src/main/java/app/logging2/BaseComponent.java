/*
 * Empty subclass of Component that adds no state or behavior of its own.
 */
package app.logging2;

import common.Component;

public class BaseComponent extends Component {
}
