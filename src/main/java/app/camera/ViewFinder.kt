/*
 * Process-wide mutable output directory path, kept as shared state.
 */
package app.camera

object ViewFinder {
    var outputDir: String = ""
}
