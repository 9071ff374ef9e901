/*
 * Supplies a new, empty FastPhotoAdapter each time it is invoked.
 */
package app.chat.dialogs

object PhotoAdapterFactory : () -> FastPhotoAdapter {
    override fun invoke(): FastPhotoAdapter {
        return FastPhotoAdapter()
    }
}
