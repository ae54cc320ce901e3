/*
 * Holds the router's debug and publish flags; clone makes a shallow field copy.
 */
package app.router.config

/**
 * Config
 */
data class Config(var debug: Boolean = false, var isPublish: Boolean = false) : Cloneable {
    public override fun clone(): Config {
        return super.clone() as Config
    }
}
