/*
 * Holds one area with its id, name, parent id, hot flag and list of child entries.
 */
package com.ralvebex.base.model

data class AreasBean(var id: Int = 0,
                     var name: String? = null,
                     var parent_id: Int = 0,
                     var is_hot: Int = 0,
                     var children: List<ChildrenBeanX>)
