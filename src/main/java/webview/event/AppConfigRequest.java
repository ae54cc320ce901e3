/*
 * Immutable holder for a single string value, typed as AnimationResources.
 */
package webview.event;

import resources.AnimationResources;

public class AppConfigRequest implements AnimationResources {
    public final String value;

    public AppConfigRequest(String value) {
        this.value = value;
    }
}
