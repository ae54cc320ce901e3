/*
 * Contract for processing one cloud message and reporting whether it was handled.
 */
package app.cmd;

import app.push.model.CloudMessage;

public interface MessageHandler {
    boolean handle(CloudMessage cloudMessage);
}
