/*
 * An event class that carries no data, only its type.
 */
package app.event

class LoginSuccessEvent
