/*
 * Global slot for a cache data source factory; it is null until assigned.
 */
package cache

import com.google.android.exoplayer2.upstream.cache.CacheDataSource

object CacheHolder {
    var dataSourceFactory: CacheDataSource.Factory? = null
}
