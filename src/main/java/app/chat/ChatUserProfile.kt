/*
 * Mutable holder for a chat user's profile fields; every field is nullable and starts null, so
 * readers must handle missing values.
 */
package app.chat

class ChatUserProfile {
    var avatarUrl: String? = null

    var nickname: String? = null

    var level: Int? = null

    var signature: String? = null

    var gender: Int? = null

    var age: Int? = null

    var region: String? = null

    var hobbies: String? = null

    var school: String? = null

    var occupation: String? = null

}
