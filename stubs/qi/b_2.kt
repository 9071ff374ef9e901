// wrapper handing on to the Kotlin standard library (kotlin.reflect.KClass under its obfuscated name)
package qi

typealias b_2 = kotlin.reflect.KClass<*>
