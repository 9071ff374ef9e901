/*
 * Serializable tag with an id and a name, whose selection flag may be null.
 */
package app.model

import java.io.Serializable

class SelectableTag : Serializable {
    var id: Int = 0
    var name: String = ""
    var selected: Boolean? = null
    /**
     * Reading treats null as unselected; writing always stores a non-null value.
     */
    var isSelected: Boolean
        get() = selected == true
        set(value) { selected = value }
}
