/*
 * Builds the PoiSearch.Query that FeedMapActivity creates lazily, asking for 50 results a page
 * starting from page 0.
 */
package com.lanvetra.xin.view.home.dynamic.map

import com.amap.api.services.poisearch.PoiSearch

object DefaultPoiQueryFactory : () -> PoiSearch.Query {
  override fun invoke(): PoiSearch.Query {
    val query = PoiSearch.Query(
      "",
      ""
    )
    query.pageSize = 50
    query.pageNum = 0
    return query
  }
}
