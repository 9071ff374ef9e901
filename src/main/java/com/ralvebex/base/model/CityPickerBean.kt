/*
 * Wraps the full list of AreasBean entries, each with its children, as one object.
 */
package com.ralvebex.base.model

data class CityPickerBean(val areas: ArrayList<AreasBean>)
