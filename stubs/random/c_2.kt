// wrapper handing on to kotlin-stdlib kotlin.random.Random
package random

typealias c_2 = kotlin.random.Random
