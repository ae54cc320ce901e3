/*
 * Holds the single shared log module that WeChatLogin writes through.
 */
package wechat.login

import app.log6.LogFacade

object LoginLogger {
  val logger = LogFacade.newModule("feature:login:login-wechat")
}
