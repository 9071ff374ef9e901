/*
 * Process-wide slot for one shared NsfwClassifier; null until some code assigns it.
 */
package detect

import nsfw.NsfwClassifier

object NsfwHolder {
    var classifier: NsfwClassifier? = null
}
