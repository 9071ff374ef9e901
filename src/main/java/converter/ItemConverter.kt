/*
 * Gives the adapter library's LoadMoreModule interface the local name ItemConverter; no code of
 * its own.
 */
package converter

typealias ItemConverter = com.chad.library.adapter.base.module.LoadMoreModule
