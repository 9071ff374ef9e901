package app.common

fun joinNonBlank(sign: String, items: Collection<String>) = items.joinNonBlank(sign)
