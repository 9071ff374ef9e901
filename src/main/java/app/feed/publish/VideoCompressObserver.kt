/*
 * Declares callbacks for one video compression run: start, success, failure, and progress reported
 * as a float.
 */
package app.feed.publish

interface VideoCompressObserver {
    fun onStart()

    fun onSuccess()

    fun onFail()

    fun onProgress(f: Float)
}
