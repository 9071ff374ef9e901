/*
 * Shorter name for AndroidX ViewBinding.
 */
package binding

typealias LayoutBinding = androidx.viewbinding.ViewBinding
