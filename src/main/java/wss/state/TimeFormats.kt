/*
 * Shared hour:minute:second (24-hour) formatter that WssState uses to render its time.
 */
package wss.state

import java.text.SimpleDateFormat

val timeFormat = SimpleDateFormat("HH:mm:ss")
