/*
 * Carries a failed event dispatch's error, event and target; the subscriber argument is accepted
 * but not stored.
 */
package app.events;

import org.greenrobot.eventbus.meta.SubscriberInfo;

/**
 * 事件分发失败
 */

public final class EventFailure {
    public final Object target;
    public final Object event;
    public final Throwable error;

    public EventFailure(SubscriberInfo subscriber, Throwable error, Object event, Object target) {
        super();
        this.error = error;
        this.event = event;
        this.target = target;
    }
}
