package app.model

/** A drift tag: drift/tags returns the same shape the bottle dialogs read as CoinItem. */
typealias DriftTag = CoinItem
