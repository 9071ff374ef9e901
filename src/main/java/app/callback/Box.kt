/*
 * Declares an empty generic marker interface with no members.
 */
package app.callback

interface Box<T> {
}
