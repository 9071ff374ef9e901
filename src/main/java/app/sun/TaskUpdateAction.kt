/*
 * Stateless singleton success callback that stores returned credit info in UserCache.
 */
package app.sun

import app.model.CreditInfo
import app.prefs.UserCache

/** 用返回的数据更新本地用户缓存(UserCache.update)。 */
object TaskUpdateAction : Function1<CreditInfo, Unit> {
    override fun invoke(it: CreditInfo) {
        UserCache.update(it)
    }
}
