/*
 * Maps a media type code to a publish type: 2 gives Image, 3 gives Video, and every other value,
 * including 0 and negative numbers, gives Text.
 */
package app.feed.publish

object EventTypeResolver {
    enum class Type { Text, Image, Video }

    fun resolve(mediaType: Int): Type = when (mediaType) {
        2 -> Type.Image
        3 -> Type.Video
        else -> Type.Text
    }
}
