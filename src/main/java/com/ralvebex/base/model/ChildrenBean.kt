/*
 * Holds one child entry with its id, name, parent id and hot flag.
 */
package com.ralvebex.base.model

data class ChildrenBean(var id: Int = 0,
                        var name: String? = null,
                        var parent_id: Int = 0,
                        var is_hot: Int = 0)
