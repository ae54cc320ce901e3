/*
 * Extends a push source with the list of channel ids it serves.
 */
package app.push.api;

import java.util.List;

public interface PushChannel extends PushSource {
    List<String> getChannelIds();
}
