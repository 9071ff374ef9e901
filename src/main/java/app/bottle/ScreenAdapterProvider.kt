/*
 * Supplies a new ScreenAdapter in mode 0, which reads the drift-screen setting.
 */
package app.bottle

object ScreenAdapterProvider : Function0<ScreenAdapter> {
    override fun invoke(): ScreenAdapter = ScreenAdapter(0)
}
