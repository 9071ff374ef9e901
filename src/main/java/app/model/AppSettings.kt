/*
 * Holds the app's configurable settings as mutable fields: feature toggles for the drift, match,
 * give and ask features, minimum credit and score thresholds, heartbeat timing, and coin
 * conversion rates. Three helper methods fold related flags into one Boolean, and the companion
 * supplies a shared fallback instance.
 */
package app.model

/**
 * Callers must pass every parameter that has no default, including the nullable heartbeatTime,
 * heartbeatCount and chatTip; all others take the values listed here.
 */
class AppSettings(
        /**
         * 开启了支付宝充值渠道
         */
        var aliPay: Boolean? = null,

        var showDriftScreen: Boolean,
        var driftScreenMinSun: Int,
        var driftScreenNeedVip: Boolean,

        var showMatchScreen: Boolean,
        var matchScreenMinSun: Int,
        var matchScreenNeedVip: Boolean,

        var showGiveVip: Boolean = true,
        var showGiveCoin: Boolean = true,

        var showAskVip: Boolean = false,
        var showAskCoin: Boolean = false,

        var noAskPhotoPerFor36: Boolean? = true,

        /**
         * 最小发送照片分数
         */
        var minSendPhotoScore: Int = 10,

        /**
         * 心跳周期
         */
        var heartbeatTime: Int?,

        /**
         * 心跳次数
         */
        var heartbeatCount: Int?,

        /**
         * 聊天的最小信誉分
         */
        var chatMinCredit: Int = 30,

        /**
         * 匿名聊天的最小信誉分
         */
        var anonymousMinCredit: Int = 100,

        /**
         * 密币转为爆炸符的汇率
         */
        var coin2BoomRate: Int = 10,

        /**
         * 密币转为千里眼的汇率
         */
        var coin2DriftRate: Int = 1,

        /**
         * 爆炸符转为密币的汇率
         */
        var boom2CoinRate: Int = 6,

        /**
         * 打招呼的价格(密币)
         */
        var coin2Hello: Int = 3,

        var coinPlayPanel: Int = 10,

        /**
         * 举报分数
         */
        var reportScoreNeedReal: Int? = null,

        /**
         * 参与聊天前的事项提示
         */
        var chatTip: String?,

        /**
         * 漂流数量提示
         */
        var driftNumTip: String? = "",

        /**
         * 是否需要上传分析推送所需要的数据
         */
        var needAnalysisPushData: Boolean? = null,

        /**
         * 聊天是否需要礼物
         */
        var showChatNeedGift: Boolean? = null,

        /**
         * 是否使用高德地图
         */
        var useGaoDeMap: Boolean? = null
) {

    /**
     * True when either ask option is on, e.g. showAskCoin false and showAskVip true gives true.
     */
    fun showAskFunction() = showAskCoin || showAskVip
    /**
     * Treats a null flag as false, so callers always get a non-null Boolean.
     */
    fun showChatNeedGift() = showChatNeedGift?.let { it } ?: false
    /**
     * Both give flags default to true, so this is true unless both are switched off.
     */
    fun showGiveFunction() = showGiveVip || showGiveCoin

    companion object {
        /**
         * One shared mutable instance, so changing its fields affects every reader. It turns off
         * showGiveVip but keeps showGiveCoin true, so showGiveFunction() still returns true while
         * showAskFunction() returns false.
         */
        val default: AppSettings = AppSettings(
                showDriftScreen = false,
                driftScreenMinSun = 100,
                driftScreenNeedVip = false,
                showMatchScreen = false,
                matchScreenMinSun = 100,
                matchScreenNeedVip = false,
                showGiveVip = false,
                chatTip = "遇到聊天违规，及时举报，审核通过有奖励哦..",
                heartbeatTime = 30,
                heartbeatCount = 10
        )
    }
}
