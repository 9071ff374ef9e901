/*
 * Pairs a gift entry with a user profile; neither field can be set from outside the class.
 */
package app.model

class GiftRecord {
    var giftUser: GiveRecord? = null
        private set
    var user: UserProfile2? = null
        private set
}
