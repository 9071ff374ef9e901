/*
 * Empty marker interface with a covariant result type parameter.
 */
package app.callback

interface Invocable<out R>
