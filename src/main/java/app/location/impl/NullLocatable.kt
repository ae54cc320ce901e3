/*
 * Empty Locatable implementation that adds no state or behavior.
 */
package app.location.impl

import app.location.Locatable

class NullLocatable : Locatable
