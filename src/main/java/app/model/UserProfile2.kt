package app.model

/** The full user model: the API and the user cache name it UserProfile2. */
typealias UserProfile2 = CreditInfo
