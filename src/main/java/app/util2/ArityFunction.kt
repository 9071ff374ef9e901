/*
 * Function type that also reports its parameter count through arity.
 */
package app.util2

interface ArityFunction<out R> : function.Function<R> {
    val arity: Int
}
