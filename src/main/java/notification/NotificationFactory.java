/*
 * Returns a new DecoratedMediaCustomViewStyle on each call, for notifications with custom views.
 */
package notification;

import android.app.Notification;

public final class NotificationFactory {

	public static Notification.DecoratedMediaCustomViewStyle create() {
		return new Notification.DecoratedMediaCustomViewStyle();
	}
}
