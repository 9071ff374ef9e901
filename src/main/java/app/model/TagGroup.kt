/*
 * Named group of selectable tags.
 */
package app.model

class TagGroup {
    var name: String = ""
    var id: Int = 0
    var tags: List<SelectableTag>? = null
    /**
     * Sets each tag selected exactly when selectTags holds a tag with the same id and clears the
     * rest; does nothing when tags is null.
     */
    fun setSelect(selectTags: List<SelectableTag>) {
        tags?.forEach { tag ->
            tag.selected = selectTags.any { it.id == tag.id }
        }
    }
}
