package app.chat.action

import app.model.Topic

class BlackListCallback(private val callback: (List<Topic>) -> Unit) :
    (List<Topic>) -> Unit {

    private val pageSize = 10

    /**
     * On an empty list, recommendTopics keeps its old value and the callback is skipped.
     */
    override fun invoke(it: List<Topic>) {
        if (it.isNotEmpty()) {
            AppConfig.recommendTopics = it
            AppConfig.getRecommendTopics(pageSize, callback)
        }
    }


}
