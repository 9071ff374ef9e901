/*
 * Badge icon, info, name and title; each starts null, and the private setters leave them read-only
 * to other code.
 */
package app.model

class BadgeInfo {
    var icon: String? = null
        private set
    var info: String? = null
        private set
    var name: String? = null
        private set
    var title: String? = null
        private set

}
