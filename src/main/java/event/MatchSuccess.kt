/*
 * Event-style holder that carries the UserProfile2 of a successful match.
 */
package event

import app.model.UserProfile2

class MatchSuccess(val user: UserProfile2)
