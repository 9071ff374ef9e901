/*
 * Joins Invocable and Kotlin's Function marker under one result-typed interface.
 */
package app.callback

interface Response<R> : Invocable<R>, Function<R>
