/*
 * Empty marker interface with a covariant type parameter and no members.
 */
package app.callback

interface StoreLimits<out V>
