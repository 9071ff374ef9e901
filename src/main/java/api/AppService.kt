package api

import ak.b_2
import ak.c_2
import ak.f_2
import ak.o_2
import ak.s_2
import ak.t_2
import com.ralvebex.base.model.LocationInfo
import app.model.AppSettings
import app.model.Badge
import app.model.BadgeInfo
import app.model.BanWordRule
import app.model.BlackRecord
import app.model.ChatState
import app.model.ChatTip
import app.model.Comment
import app.model.Drift
import app.model.DriftComment
import app.model.DriftTag
import app.model.Example
import app.model.FaceVerifyRequest
import app.model.Feed
import app.model.FeedComment
import app.model.FeedNotice
import app.model.FlopRecord
import app.model.Gift
import app.model.GiftRecord
import app.model.GiftRecord2
import app.model.GiftType
import app.model.ImageAction
import app.model.LawnComment
import app.model.LocationInfo2
import app.model.LookRecord
import app.model.LotteryInfo
import app.model.MatchInfo
import app.model.MemberProduct
import app.model.NamedInfo
import app.model.Notice
import app.model.PanelPrize
import app.model.PrizeRecord
import app.model.PrizeWithUser
import app.model.PromoCard
import app.model.ReportRecord
import app.model.SelectableTag
import app.model.SkinList
import app.model.SunCreditQuota
import app.model.TagGroup
import app.model.TagRule
import app.model.TaskItem
import app.model.TextNotice
import app.model.Topic
import app.model.TopicItem
import app.model.TradeSign
import app.model.UpdateInfo
import app.model.UseStatus
import app.model.UserLevel
import app.model.UserProfile2
import app.model.UserRecord
import app.model.UserSession
import app.model.VersionedList
import app.model.WatchRecord
import app.model.WxPayRequest

/**
 * Applies to every member, so Kotlin emits no declaration-site wildcards in these Java signatures.
 * Generic types such as List<TagRule> stay exact for anything that reads the signatures
 * reflectively.
 */
@JvmSuppressWildcards
interface AppService {

    /*账户*/

    //手机验证码登录
    @ak.e_2
    @o_2("account/register")
    fun checkPhoneSms(@c_2("phone") phone: String,
                       @c_2("sms") code: String
    ): bk.e_2<ApiResponse<UserSession>>
    //唯一登录
    @f_2("account/unique")
    fun uniqueAccount(@t_2("account") account: String
    ): bk.e_2<ApiResponse<Any>>
    //账号密码登录
    @ak.e_2
    @o_2("account/check")
    fun addAccount(@c_2("account") account: String,
                        @c_2("password") psd: String
    ): bk.e_2<ApiResponse<UserSession>>
    //账号密码注册
    @o_2("account/newAccount")
    fun newAccount( @t_2("phone") account: String
    ): bk.e_2<ApiResponse<Any>>
    //手机注册登录
    @o_2("phone/newAccount")
    fun newAccount(): bk.e_2<ApiResponse<UserSession>>
    /**
     * The argument named outTradeNo is sent under the key "paySign". Renaming the parameter leaves
     * the key unchanged; only the string decides it.
     */
    @o_2("vip/check")
    fun checkVip(@t_2("paySign") outTradeNo : String): bk.e_2<ApiResponse<Any>>
    //检查登录
    @ak.e_2
    @o_2("account/token")
    fun token(@c_2("accountId") accountId : Long?): bk.e_2<ApiResponse<UserSession>>
    /**
     * This uses the same route as logoutUser below, and only the leading annotation tells the two
     * calls apart. Changing either annotation can make them the same request.
     */
    @b_2("user/logout")
    fun recoverLogoutUser(): bk.e_2<ApiResponse<Any>>
    //登出
    @o_2("user/logout")
    fun logoutUser(): bk.e_2<ApiResponse<Any>>
    //补全信息
    @ak.e_2
    @o_2("user/fill")
    fun doFill(@c_2("accountId") accountId: Long,
                @c_2("sex") sex: Int,
                @c_2("avatar") avatar: String,
                @c_2("nick") nick: String,
                @c_2("intro") intro: String,
                @c_2("age") age: String,
                @c_2("openLocationPre") openLocationPre: Int?,
                @c_2("homeCity") homeCity: String?,
                @c_2("homeProvince") homeProvince: String?,
                @c_2("province") province: String?,
                @c_2("city") city: String?,
                @c_2("lat") lat: Double?,
                @c_2("lng") lng: Double?,
                @c_2("purpose") purpose: String?,
                @c_2("profession") profession: String?,
                @c_2("height") height:Int?,
                @c_2("weight") weight: Int?,
                @c_2("tagIds") tagIds: String?,
                @c_2("avatar_s") smallAvatar: String? = null
    ): bk.e_2<ApiResponse<UserSession>>
    //编辑资料
    @ak.e_2
    @o_2("user/edit")
    fun doEdit(@c_2("avatar") avatar: String? = null,
               @c_2("nick") nick: String? = null,
               @c_2("intro") intro: String? = null,
               @c_2("age") age: String? = null,
               @c_2("height") height:Int? = null,
               @c_2("weight") weight:Int? = null,
               @c_2("city") city: String? = null,
               @c_2("province") province: String?= null,
               @c_2("purpose") purpose: String? = null,
               @c_2("profession") profession: String? = null,
               @c_2("avatar_s") smallAvatar: String? = null
    ): bk.e_2<ApiResponse<UserProfile2>>
    /**
     * Takes no arguments and replies with ApiResponse<Any>, so no typed model checks the payload.
     */
    @f_2("database")
    fun test(): bk.e_2<ApiResponse<Any>>
    //上报登录相关参数
    @f_2("account/sms")
    fun getPhoneSms(@t_2("phone") phone: String,
                    @t_2("deviceId") deviceId: String,
                    @t_2("albumTag") albumTag: String,
                    @t_2("deviceType") deviceType: String,
                    @t_2("sys_version") sysVersion: String,
                    @t_2("fingerPrint") fingerPrint: String,
                    @t_2("other_param") other: String,
                    @t_2("total_storage") totalStorage: Long?
    ): bk.e_2<ApiResponse<UserSession>>
    //上报设备参数
    @ak.e_2
    @o_2("user/device")
    fun toPushLogcat(@c_2("wifi_name") wifi_name: String,
                     @c_2("wifi_addr") wifi_addr: String,
                     @c_2("traffic_ip") traffic_ip: String?,
                     @c_2("sys_version") sys_version: String,
                     @c_2("agent") agent: Int?,
                     @c_2("root") root: Int?,
                     @c_2("simulator") simulator: Int?,
                     @c_2("operator") operator: String,
                     @c_2("language") language: String,
                     @c_2("device_name") device_name: String,
                     @c_2("device_type") device_type: String,
                     @c_2("device_id") device_id: String,
                     @c_2("device_album") device_album: String,
                     @c_2("other_param") other_param: String,
                     @c_2("fingerPrint") fingerPrint: String,
                     @c_2("total_storage") totalStorage: Long?
    ):bk.e_2<ApiResponse<Any>>
    //检查更换手机号
    @ak.e_2
    @o_2("phone/checkReplace")
    fun checkReplacePhone(@c_2("phone") phone: String): bk.e_2<ApiResponse<Any>>
    //更换手机号
    @ak.e_2
    @o_2("phone/replace")
    fun replacePhone(@c_2("phone") phone: String,
                     @c_2("sms") code: String
    ): bk.e_2<ApiResponse<Any>>

    /*用户信息*/

    @o_2("user/refreshLastTime")
    fun refreshLoginTime(): bk.e_2<ApiResponse<Any>>
    //刷新位置
    @o_2("location/refresh")
    fun refreshLocation(@t_2("province") province: String,
                         @t_2("city") city: String,
                         @t_2("lat") type: Double?,
                         @t_2("lng") lng: Double?
    ): bk.e_2<ApiResponse<Any>>
    //根据经纬度获取位置
    @o_2("location/getLocationByLatLng")
    fun getLocationByLatLng(@t_2("lat") lat: Double?,
                             @t_2("lng") lng: Double?,
                             @t_2("provider") type: String
    ): bk.e_2<ApiResponse<LocationInfo>>
    //编辑标签
    @ak.e_2
    @o_2("tag/edit")
    fun editTags(@c_2("tagIds") tags: String?): bk.e_2<ApiResponse<UserProfile2>>
    //获取用户信息
    @o_2("user/info")
    fun getSelfInfo(): bk.e_2<ApiResponse<UserProfile2>>
    //编辑打招呼文本
    @ak.e_2
    @o_2("user/editHelloText")
    fun editHelloText(@c_2("content") text: String?): bk.e_2<ApiResponse<UserProfile2>>
    //前后台标识
    @o_2("user/foreground")
    fun setForeground(@t_2("foreground") foreground: Int): bk.e_2<ApiResponse<Any>>
    //添加相册
    @ak.e_2
    @o_2("face/add")
    fun addAlbum(@c_2("url") url: String): bk.e_2<ApiResponse<UserProfile2>>
    /**
     * Takes no url, unlike the add, delete and move calls. Like them, it replies with the whole
     * UserProfile2.
     */
    @o_2("face/cancel")
    fun cancelAlbum():  bk.e_2<ApiResponse<UserProfile2>>
    //删除相册
    @ak.e_2
    @o_2("face/delete")
    fun deleteAlbum(@c_2("url") url: String): bk.e_2<ApiResponse<UserProfile2>>
    //移动相册
    @ak.e_2
    @o_2("face/move")
    fun moveAlbum(@c_2("url") url: String): bk.e_2<ApiResponse<UserProfile2>>
    //隐藏相册
    @ak.e_2
    @o_2("user/hideAlbum")
    fun hideAlbum(@c_2("hide") paths: Int):bk.e_2<ApiResponse<UserProfile2>>
    //隐藏vip
    @ak.e_2
    @o_2("user/hideVip")
    fun editHideVip(@c_2("hide") hide: Int): bk.e_2<ApiResponse<UserProfile2>>
    //隐藏访客
    @ak.e_2
    @o_2("user/hideVisitor")
    fun editHideVisitor(@c_2("hide") hide: Int): bk.e_2<ApiResponse<Any>>
    //获取相关设置
    @o_2("setting/function")
    fun getFunctionControl(): bk.e_2<ApiResponse<AppSettings>>
    //聊天引导信
    @ak.e_2
    @o_2("chat/chatGuide")
    fun getChatGuide(@c_2("getId") userId: Long): bk.e_2<ApiResponse<MatchInfo>>
    //匹配
    @o_2("user/matchInfo")
    fun getMatchInfo(): bk.e_2<ApiResponse<SunCreditQuota>>
    //刷新匹配
    @o_2("user/match")
    fun getMatchUser(@t_2("type") type: Int?): bk.e_2<ApiResponse<UserProfile2>>
    //匹配筛选条件
    @o_2("user/matchScreen")
    fun getMatchScreen(): bk.e_2<ApiResponse<List<TagRule>>>
    //聊天按钮显示
    @o_2("chat/buttonShow")
    fun chatButtonShow(): bk.e_2<ApiResponse<ChatTip>>
    //关闭青少年模式
    @ak.e_2
    @o_2("young/close")
    fun closeYoung(@c_2("password") psd: String?,
                   @c_2("smsCode") responseInfo: String?
    ): bk.e_2<ApiResponse<UserProfile2>>
    //自己的开启信息
    @o_2("young/getInfo")
    fun youngStatusInfo(): bk.e_2<ApiResponse<UseStatus>>
    /**
     * Takes no argument and replies with the same UseStatus model as youngStatusInfo.
     */
    @o_2("young/heart")
    fun youngHeart(): bk.e_2<ApiResponse<UseStatus>>
    //开启青少年模式
    @ak.e_2
    @o_2("young/open")
    fun openYoung(@c_2("password") psd: String): bk.e_2<ApiResponse<UserProfile2>>
    /**
     * No phone number is passed here. closeYoung later takes the code under "smsCode".
     */
    @o_2("young/sms")
    fun youngSms(): bk.e_2<ApiResponse<Any>>
    //动态
    @o_2("young/feed")
    fun feedYoungList( @t_2("page") page: Int): bk.e_2<ApiResponse<List<Feed>>>

    /*用户列表*/

    //用户列表
    @ak.e_2
    @o_2("user/list")
    fun getUserList(@c_2("page") page: Int): bk.e_2<ApiResponse<List<UserProfile2>>>
    //根据id获取用户列表
    @ak.e_2
    @o_2("user/ids")
    fun getUserList(@c_2("ids") ids: String): bk.e_2<ApiResponse<List<UserProfile2>>>
    /**
     * Replies with ImageAction entries, not Feed, unlike the other feed routes.
     */
    @o_2("feed/news")
    fun newsList(): bk.e_2<ApiResponse<List<ImageAction>>>
    //获取用户信息
    @o_2("user/info")
    fun getUserInfo(@t_2("getId") userId: Long,
                     @t_2("isView") isView: Boolean = false
    ): bk.e_2<ApiResponse<UserProfile2>>

    /*tag && wink*/

    //获取展示的tag
    @o_2("tag/list")
    fun getTagGroups(): bk.e_2<ApiResponse<List<TagGroup>>>
    //recommend
    @ak.e_2
    @o_2("tag/recommendList")
    fun recommendTags(@c_2("sex") sex: String): bk.e_2<ApiResponse<List<SelectableTag>>>
    //添加心动
    @ak.e_2
    @o_2("wink/add")
    fun addWink( @c_2("winkId") winkId: Long): bk.e_2<ApiResponse<Any>>
    //不再提醒wink
    @ak.e_2
    @o_2("wink/skip")
    fun noWink( @c_2("noWinkId") noWinkId: Long): bk.e_2<ApiResponse<Any>>
    //取消wink
    @ak.e_2
    @o_2("wink/cancel")
    fun cancelWink( @c_2("winkId") winkId: Long): bk.e_2<ApiResponse<Any>>
    //心动list
    @ak.e_2
    @o_2("wink/list")
    fun getWinkList( @c_2("page") page:Int,
                     @c_2("each") each: Boolean
    ): bk.e_2<ApiResponse<List<UserRecord>>>
    //心动卡片
    @o_2("wink/card")
    fun winkCard(): bk.e_2<ApiResponse<List<UserProfile2>>>
    //翻牌
    @ak.e_2
    @o_2("user/flop/add")
    fun flopUser(@c_2("flopId") flopId: Long): bk.e_2<ApiResponse<Any>>
    //翻牌列表
    @f_2("user/flop/list")
    fun getFlopUserList(@t_2("page") page: Int): bk.e_2<ApiResponse<List<FlopRecord>>>

    /*gift*/

    //获取礼物类型
    @o_2("gift/types")
    fun getGiftTypes(): bk.e_2<ApiResponse<List<GiftType>>>
    //赠送礼物
    @ak.e_2
    @o_2("gift/give")
    fun giveGift(@c_2("giveId") userId: Long,
                  @c_2("giftId") giftId: Int,
                  @c_2("type") type: Int,
                  @c_2("coin") coin: Int?,
                  @c_2("from") from: String
    ): bk.e_2<ApiResponse<GiftRecord>>
    /**
     * Replies with BadgeInfo entries, not Gift, although the route sits under gift/.
     */
    @ak.e_2
    @o_2("gift/gradeList")
    fun getGiftGradeList( @c_2("type") type: Int): bk.e_2<ApiResponse<List<BadgeInfo>>>
    //根据类型获得礼物
    @ak.e_2
    @o_2("gift/listByType")
    fun getGiftByTypes( @c_2("type") type: Int,
                        @c_2("page") page: Int
    ): bk.e_2<ApiResponse<List<Gift>>>
    //积分商城
    @o_2("gift/pointShop")
    fun pointShop(): bk.e_2<ApiResponse<List<Badge>>>
    //兑换积分商城
    @ak.e_2
    @o_2("gift/pointShopUser")
    fun pointShopUser(
         @c_2("shopId") shopId: Int
    ): bk.e_2<ApiResponse<UserProfile2>>
    //检查聊天是否需要礼物
    @ak.e_2
    @o_2("gift/chatNeedGift")
    fun checkChatNeedGift(
            @c_2("chatUserId") chatUserId: Long
    ): bk.e_2<ApiResponse<Any>>
    //连击给礼物
    @ak.e_2
    @o_2("gift/comboGive")
    fun giveGiftCombo(
            @c_2("recordId") recoverId: Long
    ): bk.e_2<ApiResponse<GiftRecord>>
    //连击给礼物
    @ak.e_2
    @o_2("gift/comboGiveFast")
    fun giveGiftComboFast(
            @c_2("recordId") recoverId: Long,
            @c_2("giftId") giftId: Int,
            @c_2("giveId") giveId: Long,
            @c_2("type") type: Int,
            @c_2("num") num: Int,
            @c_2("coin") coin: Int,
            @c_2("singleComboNum") singleComboNum: Int
    ): bk.e_2<ApiResponse<GiftRecord>>
    //礼物记录列表
    @ak.e_2
    @o_2("gift/list")
    fun getGiftUserList(
        @c_2("page") page: Int,
        @c_2("type") direct: Int
    ): bk.e_2<ApiResponse<List<GiftRecord2>>>

    /*vip配置*/

    @f_2("vip/list")
    fun vipList(): bk.e_2<ApiResponse<List<MemberProduct>>>
    //支付宝购买vip
    @o_2("vip/ali")
    fun buyVipALi(@t_2("vipId") vipId: Int,
                   @t_2("from") from: Int? = null,
                   @t_2("giveId") giveId: Long? = null
    ): bk.e_2<ApiResponse<TradeSign>>
    //微信支付vip
    @o_2("vip/wx")
    fun buyVipWx(@t_2("vipId") vipId: Int,
                  @t_2("from") from: Int? = null,
                  @t_2("giveId") giveId: Long? = null
    ): bk.e_2<ApiResponse<WxPayRequest>>
    //获取金币购买项
    @f_2("coin/coinList")
    fun coinPriceList(): bk.e_2<ApiResponse<List<MemberProduct>>>
    //用金币购买boom
    @o_2("coin/coinBuyBoom")
    fun coinBuyBoom(@t_2("num") num: Int): bk.e_2<ApiResponse<UserProfile2>>
    //用金币购买捡瓶子
    @o_2("coin/coinBuyDrift")
    fun coinBuyDrift(@t_2("num") num: Int): bk.e_2<ApiResponse<UserProfile2>>
    //用金币打招呼
    @o_2("coin/coinHello")
    fun coinHello(@t_2("helloId") userId: Long,
                   @t_2("content") content: String,
                   @t_2("from") giftName: String
    ): bk.e_2<ApiResponse<UserProfile2>>
    /**
     * This route sits under vip/, but userId is sent as "askId" and giftType as "type".
     */
    @o_2("vip/ask")
    fun askGift(@t_2("askId") userId: Long,
                @t_2("type") giftType: Int
    ): bk.e_2<ApiResponse<Any>>
    /**
     * The parameter named coin is sent under "num", the same key coinBuyBoom uses for its count.
     */
    @o_2("coin/boomChangeQCoin")
    fun boomChangeQCoin( @t_2("num") coin: Int): bk.e_2<ApiResponse<UserProfile2>>

    /*notice*/

    //举报
    @o_2("report/user")
    fun reportUser(@t_2("reportId") userId: Long,
                    @t_2("describe") describe: String,
                    @t_2("media") url: String,
                    @t_2("banWord") banWord: Boolean
    ): bk.e_2<ApiResponse<Any>>
    //禁言
    @o_2("user/banWord")
    fun banWord(@t_2("banId") banId: Long): bk.e_2<ApiResponse<Any>>
    //提交建议
    @ak.e_2
    @o_2("suggest/add")
    fun addSuggest(@c_2("content") content: String,
                    @c_2("media") url: String?
    ): bk.e_2<ApiResponse<Any>>
    //发布风筝
    @ak.e_2
    @o_2("kite/add")
    fun pushKite(@c_2("describe") describe: String,
                  @c_2("lat") lat: Double?,
                  @c_2("lng") lng: Double?,
                  @c_2("province") province: String?,
                  @c_2("city") city: String?,
                  @c_2("title") title: String?
    ): bk.e_2<ApiResponse<Any>>
    //获取附近的风筝
    @f_2("kite/list")
    fun getKitesByLocation( @t_2("lat") lat: Double?,
                            @t_2("lng") lng: Double?,
                            @t_2("height") range: Int=0
    ): bk.e_2<ApiResponse<List<LocationInfo2>>>
    //举报
    @ak.e_2
    @o_2("report/kite")
    fun reportKite(@c_2("reportId") userId: Long,
                    @c_2("feedId") feedId: Long,
                    @c_2("describe") describe: String
    ): bk.e_2<ApiResponse<Any>>
    //热门草坪列表
    @f_2("lawn/hot")
    fun getHotLawnList(): bk.e_2<ApiResponse<List<TopicItem>>>
    /**
     * lawnId is an Int here, while topic and user ids are Long. The reply is a single LawnComment,
     * the model getTopicInLawn lists.
     */
    @ak.e_2
    @o_2("lawn/topic/add")
    fun addTopicInLawn(@c_2("lawnId") lawnId: Int,
                        @c_2("content") content: String
    ): bk.e_2<ApiResponse<LawnComment>>
    /**
     * This call is paged, and lawnId is an Int to match addTopicInLawn.
     */
    @f_2("lawn/topic/list")
    fun getTopicInLawn(@t_2("lawnId") lawnId: Int,
                        @t_2("page") page:Int
    ): bk.e_2<ApiResponse<List<LawnComment>>>

    /*user notice*/

    @ak.e_2
    @o_2("lawn/topic/comment/add")
    fun commentLawnTopic(@c_2("topicId") topicId: Long,
                          @c_2("topicUserId") topicUserId:Long,
                          @c_2("content") content: String,
                          @c_2("replyUserId") replyUserId: Long? = null,
                          @c_2("parentId") parentId: Long? = null
    ): bk.e_2<ApiResponse<Comment>>
    /**
     * topicId is a Long here, while lawn ids are Int. No page base is fixed here, so callers and
     * server must agree on whether counting starts at 0 or 1.
     */
    @f_2("lawn/topic/comment/list")
    fun getTopicCommentList(@t_2("topicId") topicId: Long,
                             @t_2("page") page: Int
    ): bk.e_2<ApiResponse<List<Comment>>>
    //点赞漂流瓶
    @ak.e_2
    @o_2("drift/thumb")
    fun driftThumb(@c_2("driftId") driftId: Long,
                    @c_2("belongId") behaviorId: Long
    ): bk.e_2<ApiResponse<Any>>
    //取消点赞
    @o_2("feed/thumbCancel")
    fun cancelThumbFeed(@t_2("feedId") feedId: Long,
                         @t_2("belongId") behaviorId: Long
    ): bk.e_2<ApiResponse<Any>>
    //点赞feed
    @o_2("feed/thumb")
    fun thumbFeed(@t_2("feedId") feedId: Long,
                   @t_2("belongId") behaviorId: Long
    ): bk.e_2<ApiResponse<Any>>
    //新建漂流瓶
    @ak.e_2
    @o_2("drift/add")
    fun pushBottle(@c_2("content") content: String,
                    @c_2("skinId") skinId: Int?,
                    @c_2("tagIds") tags: String,
                    @c_2("province") province: String?,
                    @c_2("city") city: String?,
                    @c_2("lat") lat: Double?,
                    @c_2("lng") lan: Double?,
                    @c_2("anonymous") anonymous: Boolean?
    ): bk.e_2<ApiResponse<Any>>
    @o_2("drift/form")
    fun getDriftForm(): bk.e_2<ApiResponse<TextNotice>>
    //永久删除漂流瓶
    @ak.e_2
    @o_2("drift/deleteForever")
    fun deleteBottle(@c_2("driftId") driftId: Long): bk.e_2<ApiResponse<Any>>
    //打开漂流瓶
    @ak.e_2
    @o_2("drift/open")
    fun openBottle(@c_2("driftId") driftId: Long,
                    @c_2("from") direct: String?
    ): bk.e_2<ApiResponse<UserProfile2>>
    //自己的漂流瓶列表
    @o_2("drift/selfActiveList")
    fun getSelfDriftList( @t_2("page") page: Int): bk.e_2<ApiResponse<List<Drift>>>
    //漂流瓶列表
    @o_2("drift/list")
    fun getDriftList( @t_2("type") type: Int?): bk.e_2<ApiResponse<List<Drift>>>
    //漂流瓶筛选条件
    @o_2("drift/screenStr")
    fun getDriftScreen(): bk.e_2<ApiResponse<List<TagRule>>>
    //漂流瓶标签
    @o_2("drift/tags")
    fun getDriftTags(): bk.e_2<ApiResponse<List<DriftTag>>>
    //漂流瓶皮肤
    @o_2("drift/skinList")
    fun getDriftSkinList(): bk.e_2<ApiResponse<SkinList>>
    /**
     * The body is a bare String, not a list or an object.
     */
    @o_2("drift/firstRandom")
    fun driftFirstRandom(): bk.e_2<ApiResponse<String>>
    //删除漂流瓶
    @ak.e_2
    @o_2("drift/delete")
    fun skinBottle( @c_2("driftId") driftId: Long): bk.e_2<ApiResponse<Any>>
    /**
     * Replies with a LotteryInfo.
     */
    @o_2("drift/hourNum")
    fun driftHourNum(): bk.e_2<ApiResponse<LotteryInfo>>
    //漂流瓶评论提醒
    @ak.e_2
    @o_2("drift/commentRemind")
    fun driftRemind(@c_2("driftId") driftId: Long?,
                     @c_2("page") page: Int
    ): bk.e_2<ApiResponse<List<DriftComment>>>
    /**
     * Only commentId is sent, with no driftId, so the id alone must identify the comment.
     */
    @ak.e_2
    @o_2("drift/commentDelete")
    fun deleteBottleComment(@c_2("commentId") commentId: Long): bk.e_2<ApiResponse<Any>>
    //回复漂流瓶
    @ak.e_2
    @o_2("drift/comment")
    fun replyBottle(@c_2("driftId") driftId: Long,
                     @c_2("content") content: String,
                     @c_2("replyId") replyId: Long?,
                     @c_2("replyUserId") anotherUserId: Long?,
                     @c_2("anonymous") anonymous: Boolean?
    ): bk.e_2<ApiResponse<DriftComment>>
    //漂流瓶提示
    @o_2("drift/tip")
    fun driftTip(): bk.e_2<ApiResponse<List<String>>>
    //漂流瓶示例
    @o_2("example/drift")
    fun driftExample(): bk.e_2<ApiResponse<List<String>>>
    /**
     * playTypeId is sent as "type", the same key getPlayByTypes uses for its type id.
     */
    @ak.e_2
    @o_2("play/add")
    fun addPlay( @c_2("type") playTypeId: Int,
                  @c_2("content") content: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Returns Notice items, the same model getPlayByTypes lists.
     */
    @o_2("play/self")
    fun getPlayBySelf(): bk.e_2<ApiResponse<List<Notice>>>
    /**
     * Takes no id, so nothing here picks which play is closed.
     */
    @o_2("play/close")
    fun closePlay(): bk.e_2<ApiResponse<Any>>
    /**
     * Paged like getUsersByLook, and replies with the same LookRecord model.
     */
    @f_2("user/look/self")
    fun getLookBySelf( @t_2("page") page: Int): bk.e_2<ApiResponse<List<LookRecord>>>
    //查看的人
    @f_2("user/look/list")
    fun getUsersByLook( @t_2("page") page: Int): bk.e_2<ApiResponse<List<LookRecord>>>
    /**
     * Returns one LookRecord with no page, not a list.
     */
    @o_2("user/look/one")
    fun getZenvaNoOne(): bk.e_2<ApiResponse<LookRecord>>
    //关注的人
    @f_2("watched/list")
    fun getWatchedList(@t_2("page")  page: Int): bk.e_2<ApiResponse<List<WatchRecord>>>
    //粉丝列表
    @f_2("watched/fans/list")
    fun getFansList(@t_2("page") page: Int): bk.e_2<ApiResponse<List<WatchRecord>>>
    //关注
    @o_2("watched/add")
    fun addWatched( @t_2("watchId") watchId: Long): bk.e_2<ApiResponse<Any>>
    //取消关注
    @o_2("watched/cancel")
    fun cancelWatched( @t_2("watchId") watchId: Long): bk.e_2<ApiResponse<Any>>
    //feed的关注列表
    @f_2("feed/watched/list")
    fun feedWatchedList(@t_2("page")  page: Int): bk.e_2<ApiResponse<List<Feed>>>
    //拉黑
    @o_2("black/add")
    fun addBlack( @t_2("blackId") watchId: Long,
                   @t_2("isAnonymous") isAnonymous: Int? = null
    ): bk.e_2<ApiResponse<Any>>
    //黑名单列表
    @f_2("black/list")
    fun blackList(@t_2("page")  page: Int): bk.e_2<ApiResponse<List<BlackRecord>>>
    //移出黑名单
    @o_2("black/remove")
    fun removeBlack(@t_2("id")  id: Long,
                    @t_2("blackId")  blackId: Long
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Replies with BanWordRule entries. banStr below sends text under its own key "banStr".
     */
    @o_2("setting/banStr")
    fun getBanStrList(): bk.e_2<ApiResponse<List<BanWordRule>>>
    //附近动态
    @f_2("feed/nearby")
    fun nearbyFeed(@t_2("page")  page: Int): bk.e_2<ApiResponse<List<Feed>>>
    //编辑备注
    @o_2("remark/edit")
    fun nickRemarkEdit( @t_2("remarkUserId") remarkUserId: Long,
                         @t_2("remark") remark: String
    ): bk.e_2<ApiResponse<VersionedList>>
    /**
     * The parameter named page is sent under "code" and may be null. The reply is a VersionedList,
     * the same model nickRemarkEdit returns.
     */
    @o_2("remark/list")
    fun nickRemarkList(@t_2("code")  page: Int?): bk.e_2<ApiResponse<VersionedList>>
    /**
     * Not paged, unlike the feed lists below.
     */
    @f_2("feedTopic/recommend")
    fun getRecommendFeedTopic(): bk.e_2<ApiResponse<List<Topic>>>

    /*feed*/

    @f_2("feedTopic/hot")
    fun getHotFeedTopic(): bk.e_2<ApiResponse<List<Topic>>>
    /**
     * The hot and new lists take the same keys, page and topicId; only the route differs.
     */
    @f_2("feed/topic/hot")
    fun feedTopicHotList(@t_2("page") page: Int,
                          @t_2("topicId") topicId: Long
    ): bk.e_2<ApiResponse<List<Feed>>>
    /**
     * Same keys as feedTopicHotList.
     */
    @f_2("feed/topic/new")
    fun feedTopicNewList(@t_2("page") page: Int,
                          @t_2("topicId") topicId: Long
    ): bk.e_2<ApiResponse<List<Feed>>>
    /**
     * createFeedTopic and searchFeedTopic share the key "topic" and the same leading annotation.
     * The Kotlin name title is never what gets sent.
     */
    @f_2("feedTopic/create")
    fun createFeedTopic( @t_2("topic")  title: String): bk.e_2<ApiResponse<Topic>>
    @f_2("feedTopic/search")
    fun searchFeedTopic( @t_2("topic")  title: String): bk.e_2<ApiResponse<List<Topic>>>
    /**
     * The parameter lan is sent under "lng". Nothing here has a default, so every call must supply
     * province, district, addressTitle and city even when showLocation is false. Only topicId,
     * cityCode, lat and lng may be null.
     */
    @o_2("feed/add")
    fun pushFeed(@t_2("content") content: String,
                  @t_2("media") mediaPath: String?,
                  @t_2("mediaType") mediaType: Int,
                  @t_2("topicId") topicId: Long?,
                  @t_2("showLocation") showLocation: Boolean,
                  @t_2("province") province: String?,
                  @t_2("district") district: String?,
                  @t_2("addressTitle") addressTitle: String?,
                  @t_2("cityCode") cityCode: Int?,
                  @t_2("city") city: String?,
                  @t_2("lat") lat: Double?,
                  @t_2("lng") lan: Double?,
                  @t_2("visibility") visibility: Int,
                  @t_2("commentVisibility") commentVisibility: Int
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Paged, with lookId as the only other key.
     */
    @f_2("feed/user/list")
    fun userFeedList(@t_2("lookId") lookId: Long,
                      @t_2("page") page: Int
    ): bk.e_2<ApiResponse<List<Feed>>>
    /**
     * Returns a single Feed, not a list.
     */
    @f_2("feed/detail")
    fun feedDetail(@t_2("feedId") feedId: Long): bk.e_2<ApiResponse<Feed>>
    /**
     * Paged with nothing but page.
     */
    @f_2("feed/list")
    fun feedList(@t_2("page")  page: Int): bk.e_2<ApiResponse<List<Feed>>>
    /**
     * Every report call carries "reportId" and "describe". Only the key naming the reported item
     * changes between them.
     */
    @o_2("report/feed")
    fun reportFeed(@t_2("reportId") reportId: Long,
                    @t_2("feedId") feedId: Long,
                    @t_2("describe") describe: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Same shape as reportFeed, with the item key being "commentId" instead of "feedId".
     */
    @o_2("report/feedComment")
    fun reportFeedComment(@t_2("reportId") reportId: Long,
                           @t_2("commentId") commentId: Long,
                           @t_2("describe")  describe: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * ellfId is sent as "commentId" and appraiseInfo as "describe".
     */
    @o_2("report/driftComment")
    fun reportDriftComment(
            @t_2("reportId") reportId: Long,
            @t_2("commentId") ellfId: Long,
            @t_2("describe") appraiseInfo: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * springId is sent as "driftId" and appraiseInfo as "describe".
     */
    @o_2("report/drift")
    fun reportDrift(
            @t_2("reportId") reportId: Long,
            @t_2("driftId") springId: Long,
            @t_2("describe") appraiseInfo: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Only the comment id is sent; no feed id or owner goes with it.
     */
    @o_2("feed/deleteComment")
    fun deleteFeedComment(@t_2("commentId") commentId: Long): bk.e_2<ApiResponse<Any>>
    /**
     * Only the feed id is sent.
     */
    @o_2("feed/delete")
    fun deleteFeed(@t_2("feedId") feedId: Long): bk.e_2<ApiResponse<Any>>
    /**
     * behaviorId is sent as "belongId", the key that thumbFeed and cancelThumbFeed also use.
     */
    @o_2("feed/comment")
    fun comment(@t_2("feedId") feedId: Long,
                 @t_2("content") comment: String,
                 @t_2("belongId") behaviorId: Long
    ): bk.e_2<ApiResponse<FeedComment>>
    /**
     * parentId and anotherUserId ("replyUserId") are non-null here. In commentLawnTopic the same
     * two keys default to null.
     */
    @o_2("feed/replyComment")
    fun replyComment( @t_2("feedId") feedId: Long,
                       @t_2("content") comment: String,
                       @t_2("belongId") behaviorId: Long,
                       @t_2("parentId") parentId: Long,
                       @t_2("replyUserId") anotherUserId: Long
    ): bk.e_2<ApiResponse<FeedComment>>
    /**
     * Paged per feedId.
     */
    @o_2("feed/comment/list")
    fun commentList(@t_2("feedId") feedId: Long,
                     @t_2("page")  page: Int
    ): bk.e_2<ApiResponse<List<FeedComment>>>
    //thumb list
    @ak.e_2
    @o_2("remind/thumbList")
    fun getThumbList(@c_2("page")  page: Int): bk.e_2<ApiResponse<List<FeedNotice>>>
    /**
     * Replies with FeedComment, the same model commentList returns, but this call is keyed only by
     * page.
     */
    @ak.e_2
    @o_2("remind/commentList")
    fun getCommentList(@c_2("page")  page: Int): bk.e_2<ApiResponse<List<FeedComment>>>
    /**
     * visibility is an Int code, the same key pushFeed sends.
     */
    @o_2("feed/visibility")
    fun editFeedVisibility(@t_2("feedId") feedId: Long,
                            @t_2("visibility")  visibility: Int
    ): bk.e_2<ApiResponse<Any>>

    /*chat*/

    @ak.e_2
    @o_2("chat/firstSendChat")
    fun firstSendChat(@c_2("toUserId") featureAuthTypeId: Long,
                       @c_2("replyHello") replyHello: Boolean
    ): bk.e_2<ApiResponse<Any>>
    /**
     * callUserId is sent as "toId". firstSendChat uses a different key, "toUserId", for its
     * target.
     */
    @ak.e_2
    @o_2("chat/diceGame")
    fun diceGame( @c_2("toId") callUserId: Long): bk.e_2<ApiResponse<Any>>
    /**
     * score is a Float. The reply is a ChatState, not a profile.
     */
    @ak.e_2
    @o_2("setting/photoScore")
    fun sendPhotoScore( @c_2("score") score: Float,
                         @c_2("url") url: String
    ): bk.e_2<ApiResponse<ChatState>>
    /**
     * The parameter named type is sent as "closeOnline" and carries an Int flag.
     */
    @ak.e_2
    @o_2("user/editCloseOnline")
    fun editCloseOnline(@c_2("closeOnline") type: Int): bk.e_2<ApiResponse<Any>>
    /**
     * type is sent as "status".
     */
    @ak.e_2
    @o_2("user/editAppMarketStatus")
    fun editGoMarketStatus(@c_2("status") type: Int): bk.e_2<ApiResponse<Any>>
    /**
     * chatCredit is sent as "num", and the reply is the full UserProfile2.
     */
    @ak.e_2
    @o_2("user/chatCredit")
    fun editChatCredit(@c_2("num") chatCredit: Int): bk.e_2<ApiResponse<UserProfile2>>
    /**
     * This call and editSoulMatch both send their value under "close", so the route alone decides
     * which setting changes.
     */
    @ak.e_2
    @o_2("user/editHelloStatus")
    fun editHelloStatus( @c_2("close") helloStatus: Int): bk.e_2<ApiResponse<Any>>
    @ak.e_2
    @o_2("user/editSoulMatch")
    fun editSoulMatch( @c_2("close") soulMatch: Int): bk.e_2<ApiResponse<Any>>
    @ak.e_2
    @o_2("user/editChatNeedGift")
    fun editChatNeedGift( @c_2("chatNeedGift") needGift: Int): bk.e_2<ApiResponse<Any>>
    /**
     * Takes no arguments; the examples come back as Example entries.
     */
    @o_2("play/examples")
    fun getPlayExamples(): bk.e_2<ApiResponse<List<Example>>>
    /**
     * Play types come back as UserLevel entries.
     */
    @o_2("play/types")
    fun getPlayTypes(): bk.e_2<ApiResponse<List<UserLevel>>>
    /**
     * typeId is sent as "type" and is paired with page.
     */
    @ak.e_2
    @o_2("play/plays")
    fun getPlayByTypes( @c_2("type") typeId: Int,
                         @c_2("page") page: Int
    ): bk.e_2<ApiResponse<List<Notice>>>
    /**
     * ellfId is sent as "playId" and appraiseInfo as "describe".
     */
    @o_2("report/play")
    fun reportPlay(
            @t_2("reportId") reportId: Long,
            @t_2("playId") ellfId: Long,
            @t_2("describe") appraiseInfo: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * actionId is sent as "type" and behaviorCode as "num".
     */
    @ak.e_2
    @o_2("analysis/sameAction")
    fun moreSameAction(
            @c_2("type") actionId: Int,
            @c_2("content") content: String,
            @c_2("num") behaviorCode: Int
    ): bk.e_2<ApiResponse<Any>>
    /**
     * The folders travel as a single String under "folders", not as a list.
     */
    @ak.e_2
    @o_2("analysis/folders")
    fun pushFolders(@c_2("folders") paths: String): bk.e_2<ApiResponse<Any>>
    /**
     * paths is sent as "banStr" and info as "otherParam".
     */
    @ak.e_2
    @o_2("analysis/banStr")
    fun banStr(@c_2("banStr") paths: String,
                @c_2("type") type: Int,
                @c_2("otherParam") info: String?
    ): bk.e_2<ApiResponse<Any>>
    /**
     * reportId is sent as "handleId". Only Kotlin callers get the null default filled in; Java
     * callers must pass the value themselves.
     */
    @ak.e_2
    @o_2("report/handle/detail")
    fun getHandleDetail(@c_2("handleId") reportId: Long? = null): bk.e_2<ApiResponse<ReportRecord>>
    /**
     * Paged list of ReportRecord, the same model getHandleDetail returns for one entry.
     */
    @f_2("report/handle/list")
    fun getReportHandleList( @t_2("page") page: Int): bk.e_2<ApiResponse<List<ReportRecord>>>
    //奖品列表
    @o_2("coin/prizeList")
    fun prizeList(): bk.e_2<ApiResponse<List<PanelPrize>>>
    /**
     * Replies with plain strings, like purposeExample.
     */
    @o_2("example/profession")
    fun professionExample(): bk.e_2<ApiResponse<List<String>>>
    /**
     * Replies with plain strings, like professionExample.
     */
    @o_2("example/purpose")
    fun purposeExample(): bk.e_2<ApiResponse<List<String>>>
    /**
     * Replies with TaskItem entries, while task/list replies with PromoCard.
     */
    @f_2("active/detail")
    fun queryActive(): bk.e_2<ApiResponse<List<TaskItem>>>
    /**
     * The type key selects the task list, and the reply is PromoCard entries.
     */
    @ak.e_2
    @o_2("task/list")
    fun getTaskByType( @c_2("type") type: Int): bk.e_2<ApiResponse<List<PromoCard>>>
    /**
     * Task types come back as NamedInfo entries.
     */
    @o_2("task/types")
    fun getTaskTypes(): bk.e_2<ApiResponse<List<NamedInfo>>>
    /**
     * behaviorId is sent as "taskId" and path as "image".
     */
    @ak.e_2
    @o_2("task/finish")
    fun finishTask(
            @c_2("taskId") behaviorId: Long,
            @c_2("image") path: String?
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Takes no arguments and replies with an UpdateInfo.
     */
    @o_2("version/android")
    fun version(): bk.e_2<ApiResponse<UpdateInfo>>
    /**
     * The error text travels under "error" even though the parameter is named path.
     */
    @ak.e_2
    @o_2("version/errorLog")
    fun pushErrorLog(@c_2("error") path: String): bk.e_2<ApiResponse<Any>>
    /**
     * The {path} placeholder in the route and the key on the first parameter must keep the same
     * name. users travels as one String.
     */
    @ak.e_2
    @o_2("action/dialog/{path}")
    fun dialogAction(@s_2("path") path: String,
                      @c_2("users") users: String
    ): bk.e_2<ApiResponse<Any>>
    /**
     * Takes no argument; the tip is a bare String.
     */
    @o_2("coin/panelTip")
    fun panelTip(): bk.e_2<ApiResponse<String>>
    /**
     * Takes no argument; replies with a list of plain strings.
     */
    @o_2("coin/panelHorn")
    fun panelHorn(): bk.e_2<ApiResponse<List<String>>>
    /**
     * Replies with a single PrizeWithUser, not a list.
     */
    @o_2("coin/panelResult")
    fun panelResult(): bk.e_2<ApiResponse<PrizeWithUser>>
    /**
     * Replies with PrizeRecord entries, with no page.
     */
    @o_2("coin/selfPrize")
    fun selfPrize(): bk.e_2<ApiResponse<List<PrizeRecord>>>
    /**
     * behaviorCode is sent as "orderNo". The reply is the full UserProfile2.
     */
    @ak.e_2
    @o_2("face/check")
    fun checkFaceResult(
            @c_2("orderNo") behaviorCode: String
    ): bk.e_2<ApiResponse<UserProfile2>>
    /**
     * avatar is sent as "photo". The reply is a FaceVerifyRequest, not a profile.
     */
    @ak.e_2
    @o_2("face/param")
    fun getFaceParam(
            @c_2("photo") avatar: String
    ): bk.e_2<ApiResponse<FaceVerifyRequest>>
}
