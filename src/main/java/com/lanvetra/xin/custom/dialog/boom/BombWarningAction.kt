/*
 * Alias for a callback with no arguments and no result.
 */
package com.lanvetra.xin.custom.dialog.boom

typealias BombWarningAction = () -> Unit
