/*
 * Single-method interface, so Kotlin lambdas can stand in for it.
 */
package app.upload

fun interface PairCallback {
    fun onUploaded(uploaded: String, uploadedSmall: String)
}
