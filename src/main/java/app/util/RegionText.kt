/*
 * Joins province and city after dropping nulls; joinNonBlank does the joining with a space.
 */
package app.util

import app.common.joinNonBlank

fun joinRegion(province: String?, city: String?): String = listOfNotNull(province, city).joinNonBlank(" ")
