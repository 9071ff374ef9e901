// wrapper handing on to the Kotlin standard library (Function2 as the date picker's callback)
package ki

typealias p_2 = (java.util.Date, android.view.View?) -> Unit
