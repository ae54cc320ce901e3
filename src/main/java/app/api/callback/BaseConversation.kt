/*
 * Declares an empty open base class, which ConversationRepository extends without gaining any
 * members.
 */
package app.api.callback

open class BaseConversation
