/*
 * Wraps a Java Class as a ClassSource, and two wrappers are equal and hash alike exactly when
 * their wrapped classes are equal.
 */
package app.util2

class ClassReference(private val jClass: Class<*>) : ClassSource {
    override fun getJClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
