/*
 * Marker type for the completion callback of message syncing; it declares no methods.
 */
package app.msg.contract

interface MsgCompleteCallback {
}
