/*
 * Empty class whose only role is to implement the AuthMarker type.
 */
package member.identity

import app.auth.base.AuthMarker

class IdentityValidatorBinding : AuthMarker
