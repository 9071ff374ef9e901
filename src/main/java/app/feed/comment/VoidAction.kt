/*
 * Shared, stateless no-op, passed as the avatar's action argument in CommentAdapter.
 */
package app.feed.comment

object VoidAction : (() -> Unit) {

    override fun invoke() {

    }

}
