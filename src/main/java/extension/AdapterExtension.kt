/*
 * Empty marker interface with no members; implementing it only adds a type.
 */
package extension

interface AdapterExtension
