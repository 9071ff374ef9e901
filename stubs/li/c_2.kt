// wrapper handing on to the Kotlin standard library (kotlin.jvm.internal.ClassBasedDeclarationContainer)
package li

typealias c_2 = kotlin.jvm.internal.ClassBasedDeclarationContainer
