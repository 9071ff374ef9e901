/*
 * Replaces the purchase sheet's adapter contents with the received membership products.
 */
package app.chat.dialogs

class TagListUpdateLambda(
    private val dialog: BuyCoinSheet
) : (List<app.model.MemberProduct>) -> Unit {
    override fun invoke(tags: List<app.model.MemberProduct>) {
        dialog.adapter.setList(tags)
    }
}
