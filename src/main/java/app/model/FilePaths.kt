/*
 * Wraps a nullable list of path strings, where a null list and an empty list are separate states.
 */
package app.model

class FilePaths {

    var paths: List<String>? = null
}
