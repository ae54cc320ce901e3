/*
 * Shares one mutable string set; callers may change its contents but not replace it.
 */
package app.util8

import java.util.HashSet

object StringSetHolder {
    var values: HashSet<String> = HashSet<String>()
        private set
}
