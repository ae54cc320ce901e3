/*
 * Declares an empty final class with no members or behaviour.
 */
package com.daltavia.business.moment.publish.ui.publish;

public final class PublishPlaceholder {
}
