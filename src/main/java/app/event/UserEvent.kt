/*
 * Event carrying one UserProfile2 instance, compared by reference.
 */
package app.event

import app.model.UserProfile2

class UserEvent(val user: UserProfile2)
