/*
 * A second name for BRVAH's LoadMoreModule marker interface within this package.
 */
package module

typealias AdapterModule = com.chad.library.adapter.base.module.LoadMoreModule
