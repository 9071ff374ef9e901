/*
 * Pairs an id and a numeric type with an example text.
 */
package app.model

class Example(
        val id: Int,
        val type: Int,
        val example: String
)
