package app.chat.action

class ListAppendLambda(private val onResult: (String) -> Unit) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        val pool = AppConfig.matchList
        // The pool keeps growing, so the pick can return entries from earlier calls.
        pool.addAll(list)
        // Pick a random match from the pool and deliver it
        val chosen = pool.randomOrNull() ?: return
        onResult(chosen)
    }
}
