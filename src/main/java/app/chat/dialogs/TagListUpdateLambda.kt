package app.chat.dialogs

class TagListUpdateLambda(
    private val dialog: BuyCoinSheet
) : (List<String>) -> Unit {
    override fun invoke(tags: List<String>) {
        dialog.adapter.value.o(tags)
    }
}
