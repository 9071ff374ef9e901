/*
 * Bundles account credentials with a profile and optional function settings.
 */
package app.model

class UserSession(
    val account: AccountInfo,
    val user: UserProfile2 = UserProfile2(),
    var functionControl: AppSettings? = null
) {

}
