/*
 * Empty class with no state; Extra accepts one as a constructor argument.
 */
package router.extra

class Effect
