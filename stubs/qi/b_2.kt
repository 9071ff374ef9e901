// wrapper handing on to the Kotlin standard library (kotlin.reflect.KClass, seen as the KDeclarationContainer it is)
package qi

typealias b_2 = kotlin.reflect.KDeclarationContainer
