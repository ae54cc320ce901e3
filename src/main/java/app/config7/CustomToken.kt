/*
 * Holds a single mutable switch, true by default, that FeatureConfig embeds.
 */
package app.config7

class CustomToken(
    var enable: Boolean = true
)
