/*
 * Has the same fields as ChildrenBean and is the element type of AreasBean.children.
 */
package com.ralvebex.base.model

data class ChildrenBeanX(var id: Int = 0,
                         var name: String? = null,
                         var parent_id: Int = 0,
                         var is_hot: Int = 0)
