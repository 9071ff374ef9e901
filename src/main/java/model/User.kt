package model

/** The user model under its other name (callers import model.User). */
typealias User = app.model.CreditInfo
