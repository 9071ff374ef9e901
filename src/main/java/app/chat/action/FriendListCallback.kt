package app.chat.action

import app.model.Topic

class FriendListCallback(private val callback: (List<Topic>) -> Unit) :
    (List<Topic>) -> Unit {

    private val friendCount = 6

    override fun invoke(it: List<Topic>) {
        // An empty list leaves hotTopics untouched and never calls the callback.
        if (it.isNotEmpty()) {
            AppConfig.hotTopics = it
            AppConfig.getHotTopics(friendCount, callback)
        }
    }

}
