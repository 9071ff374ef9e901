package com.lanvetra.xin

/** The build's constants. */
object BuildConfig {
    const val BUILD_TYPE = "release"
}
