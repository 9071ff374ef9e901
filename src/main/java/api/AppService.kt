/*
 * Declares the backend's HTTP endpoints as one Retrofit interface. Retrofit turns each method into
 * a request whose relative path is resolved against the client's base URL. The RxJava call adapter
 * wraps each call in a cold rx.Observable, so nothing is sent until a caller subscribes, and each
 * subscription sends the request again. The converter decodes each body into ApiResponse around
 * the model type named in the signature. Methods marked @FormUrlEncoded put their @Field values in
 * a form body, while @Query values go into the URL. A nullable argument passed as null is dropped
 * from the request, and the interface itself holds no state and imposes no call order.
 */
package api

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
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

@JvmSuppressWildcards
interface AppService {

    /*账户*/

    //手机验证码登录
    @FormUrlEncoded
    @POST("account/register")
    fun checkPhoneSms(@Field("phone") phone: String,
                       @Field("sms") code: String
    ): Observable<ApiResponse<UserSession>>
    //唯一登录
    @GET("account/unique")
    fun uniqueAccount(@Query("account") account: String
    ): Observable<ApiResponse<Any>>
    //账号密码登录
    @FormUrlEncoded
    @POST("account/check")
    fun addAccount(@Field("account") account: String,
                        @Field("password") psd: String
    ): Observable<ApiResponse<UserSession>>
    //账号密码注册
    @POST("account/newAccount")
    fun newAccount( @Query("phone") account: String
    ): Observable<ApiResponse<Any>>
    //手机注册登录
    @POST("phone/newAccount")
    fun newAccount(): Observable<ApiResponse<UserSession>>
    /**
     * The payment sign goes out as query key paySign; the Kotlin name outTradeNo never reaches the
     * server. The payload type is Any, so callers should not rely on the shape of the data field.
     */
    @POST("vip/check")
    fun checkVip(@Query("paySign") outTradeNo : String): Observable<ApiResponse<Any>>
    //检查登录
    @FormUrlEncoded
    @POST("account/token")
    fun token(@Field("accountId") accountId : Long?): Observable<ApiResponse<UserSession>>
    /**
     * Shares the user/logout path with logoutUser below; only the HTTP verb differs, DELETE here
     * and POST there, so changing either verb changes which server action runs.
     */
    @DELETE("user/logout")
    fun recoverLogoutUser(): Observable<ApiResponse<Any>>
    //登出
    @POST("user/logout")
    fun logoutUser(): Observable<ApiResponse<Any>>
    //补全信息
    @FormUrlEncoded
    @POST("user/fill")
    fun doFill(@Field("accountId") accountId: Long,
                @Field("sex") sex: Int,
                @Field("avatar") avatar: String,
                @Field("nick") nick: String,
                @Field("intro") intro: String,
                @Field("age") age: String,
                @Field("openLocationPre") openLocationPre: Int?,
                @Field("homeCity") homeCity: String?,
                @Field("homeProvince") homeProvince: String?,
                @Field("province") province: String?,
                @Field("city") city: String?,
                @Field("lat") lat: Double?,
                @Field("lng") lng: Double?,
                @Field("purpose") purpose: String?,
                @Field("profession") profession: String?,
                @Field("height") height:Int?,
                @Field("weight") weight: Int?,
                @Field("tagIds") tagIds: String?,
                @Field("avatar_s") smallAvatar: String? = null
    ): Observable<ApiResponse<UserSession>>
    //编辑资料
    @FormUrlEncoded
    @POST("user/edit")
    fun doEdit(@Field("avatar") avatar: String? = null,
               @Field("nick") nick: String? = null,
               @Field("intro") intro: String? = null,
               @Field("age") age: String? = null,
               @Field("height") height:Int? = null,
               @Field("weight") weight:Int? = null,
               @Field("city") city: String? = null,
               @Field("province") province: String?= null,
               @Field("purpose") purpose: String? = null,
               @Field("profession") profession: String? = null,
               @Field("avatar_s") smallAvatar: String? = null
    ): Observable<ApiResponse<UserProfile2>>
    /**
     * Has no parameters and an untyped payload. The path has no leading slash, so, like every path
     * here, it is appended to the base URL's path; a leading slash would resolve it against the
     * host root instead.
     */
    @GET("database")
    fun test(): Observable<ApiResponse<Any>>
    //上报登录相关参数
    @GET("account/sms")
    fun getPhoneSms(@Query("phone") phone: String,
                    @Query("deviceId") deviceId: String,
                    @Query("albumTag") albumTag: String,
                    @Query("deviceType") deviceType: String,
                    @Query("sys_version") sysVersion: String,
                    @Query("fingerPrint") fingerPrint: String,
                    @Query("other_param") other: String,
                    @Query("total_storage") totalStorage: Long?
    ): Observable<ApiResponse<UserSession>>
    //上报设备参数
    @FormUrlEncoded
    @POST("user/device")
    fun toPushLogcat(@Field("wifi_name") wifi_name: String,
                     @Field("wifi_addr") wifi_addr: String,
                     @Field("traffic_ip") traffic_ip: String?,
                     @Field("sys_version") sys_version: String,
                     @Field("agent") agent: Int?,
                     @Field("root") root: Int?,
                     @Field("simulator") simulator: Int?,
                     @Field("operator") operator: String,
                     @Field("language") language: String,
                     @Field("device_name") device_name: String,
                     @Field("device_type") device_type: String,
                     @Field("device_id") device_id: String,
                     @Field("device_album") device_album: String,
                     @Field("other_param") other_param: String,
                     @Field("fingerPrint") fingerPrint: String,
                     @Field("total_storage") totalStorage: Long?
    ):Observable<ApiResponse<Any>>
    //检查更换手机号
    @FormUrlEncoded
    @POST("phone/checkReplace")
    fun checkReplacePhone(@Field("phone") phone: String): Observable<ApiResponse<Any>>
    //更换手机号
    @FormUrlEncoded
    @POST("phone/replace")
    fun replacePhone(@Field("phone") phone: String,
                     @Field("sms") code: String
    ): Observable<ApiResponse<Any>>

    /*用户信息*/

    @POST("user/refreshLastTime")
    fun refreshLoginTime(): Observable<ApiResponse<Any>>
    //刷新位置
    @POST("location/refresh")
    fun refreshLocation(@Query("province") province: String,
                         @Query("city") city: String,
                         @Query("lat") lat: Double?,
                         @Query("lng") lng: Double?
    ): Observable<ApiResponse<Any>>
    //根据经纬度获取位置
    @POST("location/getLocationByLatLng")
    fun getLocationByLatLng(@Query("lat") lat: Double?,
                             @Query("lng") lng: Double?,
                             @Query("provider") provider: String
    ): Observable<ApiResponse<LocationInfo>>
    //编辑标签
    @FormUrlEncoded
    @POST("tag/edit")
    fun editTags(@Field("tagIds") tags: String?): Observable<ApiResponse<UserProfile2>>
    //获取用户信息
    @POST("user/info")
    fun getSelfInfo(): Observable<ApiResponse<UserProfile2>>
    //编辑打招呼文本
    @FormUrlEncoded
    @POST("user/editHelloText")
    fun editHelloText(@Field("content") text: String?): Observable<ApiResponse<UserProfile2>>
    //前后台标识
    @POST("user/foreground")
    fun setForeground(@Query("foreground") foreground: Int): Observable<ApiResponse<Any>>
    //添加相册
    @FormUrlEncoded
    @POST("face/add")
    fun addAlbum(@Field("url") url: String): Observable<ApiResponse<UserProfile2>>
    /**
     * Posts face/cancel with no form body and returns UserProfile2, the same type as the add,
     * delete and move album calls, so callers can redraw the profile from any of their replies.
     */
    @POST("face/cancel")
    fun cancelAlbum():  Observable<ApiResponse<UserProfile2>>
    //删除相册
    @FormUrlEncoded
    @POST("face/delete")
    fun deleteAlbum(@Field("url") url: String): Observable<ApiResponse<UserProfile2>>
    //移动相册
    @FormUrlEncoded
    @POST("face/move")
    fun moveAlbum(@Field("url") url: String): Observable<ApiResponse<UserProfile2>>
    //隐藏相册
    @FormUrlEncoded
    @POST("user/hideAlbum")
    fun hideAlbum(@Field("hide") hide: Int):Observable<ApiResponse<UserProfile2>>
    //隐藏vip
    @FormUrlEncoded
    @POST("user/hideVip")
    fun editHideVip(@Field("hide") hide: Int): Observable<ApiResponse<UserProfile2>>
    //隐藏访客
    @FormUrlEncoded
    @POST("user/hideVisitor")
    fun editHideVisitor(@Field("hide") hide: Int): Observable<ApiResponse<Any>>
    //获取相关设置
    @POST("setting/function")
    fun getFunctionControl(): Observable<ApiResponse<AppSettings>>
    //聊天引导信
    @FormUrlEncoded
    @POST("chat/chatGuide")
    fun getChatGuide(@Field("getId") userId: Long): Observable<ApiResponse<MatchInfo>>
    //匹配
    @POST("user/matchInfo")
    fun getMatchInfo(): Observable<ApiResponse<SunCreditQuota>>
    //刷新匹配
    @POST("user/match")
    fun getMatchUser(@Query("type") type: Int?): Observable<ApiResponse<UserProfile2>>
    //匹配筛选条件
    @POST("user/matchScreen")
    fun getMatchScreen(): Observable<ApiResponse<List<TagRule>>>
    //聊天按钮显示
    @POST("chat/buttonShow")
    fun chatButtonShow(): Observable<ApiResponse<ChatTip>>
    //关闭青少年模式
    @FormUrlEncoded
    @POST("young/close")
    fun closeYoung(@Field("password") psd: String?,
                   @Field("smsCode") smsCode: String?
    ): Observable<ApiResponse<UserProfile2>>
    //自己的开启信息
    @POST("young/getInfo")
    fun youngStatusInfo(): Observable<ApiResponse<UseStatus>>
    /**
     * Takes no arguments and decodes the same UseStatus type as youngStatusInfo, so both replies
     * can feed the same state on the caller side.
     */
    @POST("young/heart")
    fun youngHeart(): Observable<ApiResponse<UseStatus>>
    //开启青少年模式
    @FormUrlEncoded
    @POST("young/open")
    fun openYoung(@Field("password") psd: String): Observable<ApiResponse<UserProfile2>>
    /**
     * Posts young/sms with no parameters, so no phone number is sent from here. closeYoung accepts
     * both password and smsCode as nullable fields, and whichever is null is left out of its form.
     */
    @POST("young/sms")
    fun youngSms(): Observable<ApiResponse<Any>>
    //动态
    @POST("young/feed")
    fun feedYoungList( @Query("page") page: Int): Observable<ApiResponse<List<Feed>>>

    /*用户列表*/

    //用户列表
    @FormUrlEncoded
    @POST("user/list")
    fun getUserList(@Field("page") page: Int): Observable<ApiResponse<List<UserProfile2>>>
    //根据id获取用户列表
    @FormUrlEncoded
    @POST("user/ids")
    fun getUserList(@Field("ids") ids: String): Observable<ApiResponse<List<UserProfile2>>>
    /**
     * Unlike most list calls here, it takes no page argument, so each call asks for one unpaged
     * list of ImageAction items.
     */
    @POST("feed/news")
    fun newsList(): Observable<ApiResponse<List<ImageAction>>>
    //获取用户信息
    @POST("user/info")
    fun getUserInfo(@Query("getId") userId: Long,
                     @Query("isView") isView: Boolean = false
    ): Observable<ApiResponse<UserProfile2>>

    /*tag && wink*/

    //获取展示的tag
    @POST("tag/list")
    fun getTagGroups(): Observable<ApiResponse<List<TagGroup>>>
    //recommend
    @FormUrlEncoded
    @POST("tag/recommendList")
    fun recommendTags(@Field("sex") sex: String): Observable<ApiResponse<List<SelectableTag>>>
    //添加心动
    @FormUrlEncoded
    @POST("wink/add")
    fun addWink( @Field("winkId") winkId: Long): Observable<ApiResponse<Any>>
    //不再提醒wink
    @FormUrlEncoded
    @POST("wink/skip")
    fun noWink( @Field("noWinkId") noWinkId: Long): Observable<ApiResponse<Any>>
    //取消wink
    @FormUrlEncoded
    @POST("wink/cancel")
    fun cancelWink( @Field("winkId") winkId: Long): Observable<ApiResponse<Any>>
    //心动list
    @FormUrlEncoded
    @POST("wink/list")
    fun getWinkList( @Field("page") page:Int,
                     @Field("each") each: Boolean
    ): Observable<ApiResponse<List<UserRecord>>>
    //心动卡片
    @POST("wink/card")
    fun winkCard(): Observable<ApiResponse<List<UserProfile2>>>
    //翻牌
    @FormUrlEncoded
    @POST("user/flop/add")
    fun flopUser(@Field("flopId") flopId: Long): Observable<ApiResponse<Any>>
    //翻牌列表
    @GET("user/flop/list")
    fun getFlopUserList(@Query("page") page: Int): Observable<ApiResponse<List<FlopRecord>>>

    /*gift*/

    //获取礼物类型
    @POST("gift/types")
    fun getGiftTypes(): Observable<ApiResponse<List<GiftType>>>
    //赠送礼物
    @FormUrlEncoded
    @POST("gift/give")
    fun giveGift(@Field("giveId") userId: Long,
                  @Field("giftId") giftId: Int,
                  @Field("type") type: Int,
                  @Field("coin") coin: Int?,
                  @Field("from") from: String
    ): Observable<ApiResponse<GiftRecord>>
    /**
     * The gift type goes in the form body. The request has no page field, so there is no way to
     * ask for a later slice of BadgeInfo entries.
     */
    @FormUrlEncoded
    @POST("gift/gradeList")
    fun getGiftGradeList( @Field("type") type: Int): Observable<ApiResponse<List<BadgeInfo>>>
    //根据类型获得礼物
    @FormUrlEncoded
    @POST("gift/listByType")
    fun getGiftByTypes( @Field("type") type: Int,
                        @Field("page") page: Int
    ): Observable<ApiResponse<List<Gift>>>
    //积分商城
    @POST("gift/pointShop")
    fun pointShop(): Observable<ApiResponse<List<Badge>>>
    //兑换积分商城
    @FormUrlEncoded
    @POST("gift/pointShopUser")
    fun pointShopUser(
         @Field("shopId") shopId: Int
    ): Observable<ApiResponse<UserProfile2>>
    //检查聊天是否需要礼物
    @FormUrlEncoded
    @POST("gift/chatNeedGift")
    fun checkChatNeedGift(
            @Field("chatUserId") chatUserId: Long
    ): Observable<ApiResponse<Any>>
    //连击给礼物
    @FormUrlEncoded
    @POST("gift/comboGive")
    fun giveGiftCombo(
            @Field("recordId") recoverId: Long
    ): Observable<ApiResponse<GiftRecord>>
    //连击给礼物
    @FormUrlEncoded
    @POST("gift/comboGiveFast")
    fun giveGiftComboFast(
            @Field("recordId") recoverId: Long,
            @Field("giftId") giftId: Int,
            @Field("giveId") giveId: Long,
            @Field("type") type: Int,
            @Field("num") num: Int,
            @Field("coin") coin: Int,
            @Field("singleComboNum") singleComboNum: Int
    ): Observable<ApiResponse<GiftRecord>>
    //礼物记录列表
    @FormUrlEncoded
    @POST("gift/list")
    fun getGiftUserList(
        @Field("page") page: Int,
        @Field("type") direct: Int
    ): Observable<ApiResponse<List<GiftRecord2>>>

    /*vip配置*/

    @GET("vip/list")
    fun vipList(): Observable<ApiResponse<List<MemberProduct>>>
    //支付宝购买vip
    @POST("vip/ali")
    fun buyVipALi(@Query("vipId") vipId: Int,
                   @Query("from") from: Int? = null,
                   @Query("giveId") giveId: Long? = null
    ): Observable<ApiResponse<TradeSign>>
    //微信支付vip
    @POST("vip/wx")
    fun buyVipWx(@Query("vipId") vipId: Int,
                  @Query("from") from: Int? = null,
                  @Query("giveId") giveId: Long? = null
    ): Observable<ApiResponse<WxPayRequest>>
    //获取金币购买项
    @GET("coin/coinList")
    fun coinPriceList(): Observable<ApiResponse<List<MemberProduct>>>
    //用金币购买boom
    @POST("coin/coinBuyBoom")
    fun coinBuyBoom(@Query("num") num: Int): Observable<ApiResponse<UserProfile2>>
    //用金币购买捡瓶子
    @POST("coin/coinBuyDrift")
    fun coinBuyDrift(@Query("num") num: Int): Observable<ApiResponse<UserProfile2>>
    //用金币打招呼
    @POST("coin/coinHello")
    fun coinHello(@Query("helloId") userId: Long,
                   @Query("content") content: String,
                   @Query("from") giftName: String
    ): Observable<ApiResponse<UserProfile2>>
    @POST("vip/ask")
    fun askGift(@Query("askId") userId: Long,
                @Query("type") giftType: Int
    ): Observable<ApiResponse<Any>>
    /**
     * The Kotlin parameter is named coin but goes out as num, so boomChangeQCoin(5) posts
     * coin/boomChangeQCoin?num=5 and returns the profile as UserProfile2.
     */
    @POST("coin/boomChangeQCoin")
    fun boomChangeQCoin( @Query("num") coin: Int): Observable<ApiResponse<UserProfile2>>

    /*notice*/

    //举报
    @POST("report/user")
    fun reportUser(@Query("reportId") userId: Long,
                    @Query("describe") describe: String,
                    @Query("media") url: String,
                    @Query("banWord") banWord: Boolean
    ): Observable<ApiResponse<Any>>
    //禁言
    @POST("user/banWord")
    fun banWord(@Query("banId") banId: Long): Observable<ApiResponse<Any>>
    //提交建议
    @FormUrlEncoded
    @POST("suggest/add")
    fun addSuggest(@Field("content") content: String,
                    @Field("media") url: String?
    ): Observable<ApiResponse<Any>>
    //发布风筝
    @FormUrlEncoded
    @POST("kite/add")
    fun pushKite(@Field("describe") describe: String,
                  @Field("lat") lat: Double?,
                  @Field("lng") lng: Double?,
                  @Field("province") province: String?,
                  @Field("city") city: String?,
                  @Field("title") title: String?
    ): Observable<ApiResponse<Any>>
    //获取附近的风筝
    @GET("kite/list")
    fun getKitesByLocation( @Query("lat") lat: Double?,
                            @Query("lng") lng: Double?,
                            @Query("height") height: Int=0
    ): Observable<ApiResponse<List<LocationInfo2>>>
    //举报
    @FormUrlEncoded
    @POST("report/kite")
    fun reportKite(@Field("reportId") userId: Long,
                    @Field("feedId") feedId: Long,
                    @Field("describe") describe: String
    ): Observable<ApiResponse<Any>>
    //热门草坪列表
    @GET("lawn/hot")
    fun getHotLawnList(): Observable<ApiResponse<List<TopicItem>>>
    /**
     * Sends lawnId and content as form fields. The reply is one LawnComment, the same type
     * getTopicInLawn lists, so the caller can place it among loaded items without converting it.
     */
    @FormUrlEncoded
    @POST("lawn/topic/add")
    fun addTopicInLawn(@Field("lawnId") lawnId: Int,
                        @Field("content") content: String
    ): Observable<ApiResponse<LawnComment>>
    /**
     * Pages through a lawn's topics with both values in the query string; for example, lawnId=3
     * and page=2 request lawn/topic/list?lawnId=3&page=2. lawnId is an Int here, while the topic
     * ids used by the comment calls are Long.
     */
    @GET("lawn/topic/list")
    fun getTopicInLawn(@Query("lawnId") lawnId: Int,
                        @Query("page") page:Int
    ): Observable<ApiResponse<List<LawnComment>>>

    /*user notice*/

    @FormUrlEncoded
    @POST("lawn/topic/comment/add")
    fun commentLawnTopic(@Field("topicId") topicId: Long,
                          @Field("topicUserId") topicUserId:Long,
                          @Field("content") content: String,
                          @Field("replyUserId") replyUserId: Long? = null,
                          @Field("parentId") parentId: Long? = null
    ): Observable<ApiResponse<Comment>>
    /**
     * Returns the same Comment type that commentLawnTopic produces. It is keyed by the Long
     * topicId, not by the Int lawnId used by the topic list.
     */
    @GET("lawn/topic/comment/list")
    fun getTopicCommentList(@Query("topicId") topicId: Long,
                             @Query("page") page: Int
    ): Observable<ApiResponse<List<Comment>>>
    //点赞漂流瓶
    @FormUrlEncoded
    @POST("drift/thumb")
    fun driftThumb(@Field("driftId") driftId: Long,
                    @Field("belongId") belongId: Long
    ): Observable<ApiResponse<Any>>
    //取消点赞
    @POST("feed/thumbCancel")
    fun cancelThumbFeed(@Query("feedId") feedId: Long,
                         @Query("belongId") belongId: Long
    ): Observable<ApiResponse<Any>>
    //点赞feed
    @POST("feed/thumb")
    fun thumbFeed(@Query("feedId") feedId: Long,
                   @Query("belongId") belongId: Long
    ): Observable<ApiResponse<Any>>
    //新建漂流瓶
    @FormUrlEncoded
    @POST("drift/add")
    fun pushBottle(@Field("content") content: String,
                    @Field("skinId") skinId: Int?,
                    @Field("tagIds") tags: String,
                    @Field("province") province: String?,
                    @Field("city") city: String?,
                    @Field("lat") lat: Double?,
                    @Field("lng") lng: Double?,
                    @Field("anonymous") anonymous: Boolean?
    ): Observable<ApiResponse<Any>>
    /**
     * Fetches a single TextNotice with no parameters, in the drift path group next to pushBottle.
     */
    @POST("drift/form")
    fun getDriftForm(): Observable<ApiResponse<TextNotice>>
    //永久删除漂流瓶
    @FormUrlEncoded
    @POST("drift/deleteForever")
    fun deleteBottle(@Field("driftId") driftId: Long): Observable<ApiResponse<Any>>
    //打开漂流瓶
    @FormUrlEncoded
    @POST("drift/open")
    fun openBottle(@Field("driftId") driftId: Long,
                    @Field("from") direct: String?
    ): Observable<ApiResponse<UserProfile2>>
    //自己的漂流瓶列表
    @POST("drift/selfActiveList")
    fun getSelfDriftList( @Query("page") page: Int): Observable<ApiResponse<List<Drift>>>
    //漂流瓶列表
    @POST("drift/list")
    fun getDriftList( @Query("type") type: Int?): Observable<ApiResponse<List<Drift>>>
    //漂流瓶筛选条件
    @POST("drift/screenStr")
    fun getDriftScreen(): Observable<ApiResponse<List<TagRule>>>
    //漂流瓶标签
    @POST("drift/tags")
    fun getDriftTags(): Observable<ApiResponse<List<DriftTag>>>
    //漂流瓶皮肤
    @POST("drift/skinList")
    fun getDriftSkinList(): Observable<ApiResponse<SkinList>>
    /**
     * Returns a bare String payload rather than a model, so the converter has to read a plain
     * string out of the ApiResponse data.
     */
    @POST("drift/firstRandom")
    fun driftFirstRandom(): Observable<ApiResponse<String>>
    //删除漂流瓶
    @FormUrlEncoded
    @POST("drift/delete")
    fun skinBottle( @Field("driftId") driftId: Long): Observable<ApiResponse<Any>>
    /**
     * Takes no arguments and decodes the reply as LotteryInfo, whatever the path name suggests.
     */
    @POST("drift/hourNum")
    fun driftHourNum(): Observable<ApiResponse<LotteryInfo>>
    //漂流瓶评论提醒
    @FormUrlEncoded
    @POST("drift/commentRemind")
    fun driftRemind(@Field("driftId") driftId: Long?,
                     @Field("page") page: Int
    ): Observable<ApiResponse<List<DriftComment>>>
    /**
     * Deletes one drift comment by its Long id in a form body. deleteBottle and skinBottle take a
     * driftId instead and act on whole drifts.
     */
    @FormUrlEncoded
    @POST("drift/commentDelete")
    fun deleteBottleComment(@Field("commentId") commentId: Long): Observable<ApiResponse<Any>>
    //回复漂流瓶
    @FormUrlEncoded
    @POST("drift/comment")
    fun replyBottle(@Field("driftId") driftId: Long,
                     @Field("content") content: String,
                     @Field("replyId") replyId: Long?,
                     @Field("replyUserId") anotherUserId: Long?,
                     @Field("anonymous") anonymous: Boolean?
    ): Observable<ApiResponse<DriftComment>>
    //漂流瓶提示
    @POST("drift/tip")
    fun driftTip(): Observable<ApiResponse<List<String>>>
    //漂流瓶示例
    @POST("example/drift")
    fun driftExample(): Observable<ApiResponse<List<String>>>
    /**
     * The Kotlin name playTypeId goes out as form field type, the same key getPlayByTypes uses for
     * its typeId. content is non-null, so both fields are always sent.
     */
    @FormUrlEncoded
    @POST("play/add")
    fun addPlay( @Field("type") playTypeId: Int,
                  @Field("content") content: String
    ): Observable<ApiResponse<Any>>
    /**
     * Returns the current user's plays as Notice items with no paging, unlike getPlayByTypes,
     * which sends a page.
     */
    @POST("play/self")
    fun getPlayBySelf(): Observable<ApiResponse<List<Notice>>>
    /**
     * Posts play/close with no body and sends no play id at all.
     */
    @POST("play/close")
    fun closePlay(): Observable<ApiResponse<Any>>
    /**
     * Pages user/look/self with the page in the GET query string. LookRecord is also the result
     * type of getUsersByLook and, as a single item, of getZenvaNoOne.
     */
    @GET("user/look/self")
    fun getLookBySelf( @Query("page") page: Int): Observable<ApiResponse<List<LookRecord>>>
    //查看的人
    @GET("user/look/list")
    fun getUsersByLook( @Query("page") page: Int): Observable<ApiResponse<List<LookRecord>>>
    /**
     * Returns a single LookRecord rather than a list, from a POST with no parameters.
     */
    @POST("user/look/one")
    fun getZenvaNoOne(): Observable<ApiResponse<LookRecord>>
    //关注的人
    @GET("watched/list")
    fun getWatchedList(@Query("page")  page: Int): Observable<ApiResponse<List<WatchRecord>>>
    //粉丝列表
    @GET("watched/fans/list")
    fun getFansList(@Query("page") page: Int): Observable<ApiResponse<List<WatchRecord>>>
    //关注
    @POST("watched/add")
    fun addWatched( @Query("watchId") watchId: Long): Observable<ApiResponse<Any>>
    //取消关注
    @POST("watched/cancel")
    fun cancelWatched( @Query("watchId") watchId: Long): Observable<ApiResponse<Any>>
    //feed的关注列表
    @GET("feed/watched/list")
    fun feedWatchedList(@Query("page")  page: Int): Observable<ApiResponse<List<Feed>>>
    //拉黑
    @POST("black/add")
    fun addBlack( @Query("blackId") watchId: Long,
                   @Query("isAnonymous") isAnonymous: Int? = null
    ): Observable<ApiResponse<Any>>
    //黑名单列表
    @GET("black/list")
    fun blackList(@Query("page")  page: Int): Observable<ApiResponse<List<BlackRecord>>>
    //移出黑名单
    @POST("black/remove")
    fun removeBlack(@Query("id")  id: Long,
                    @Query("blackId")  blackId: Long
    ): Observable<ApiResponse<Any>>
    /**
     * Fetches the BanWordRule list with no parameters. banStr further down posts to
     * analysis/banStr, a different path with its own form fields.
     */
    @POST("setting/banStr")
    fun getBanStrList(): Observable<ApiResponse<List<BanWordRule>>>
    //附近动态
    @GET("feed/nearby")
    fun nearbyFeed(@Query("page")  page: Int): Observable<ApiResponse<List<Feed>>>
    //编辑备注
    @POST("remark/edit")
    fun nickRemarkEdit( @Query("remarkUserId") remarkUserId: Long,
                         @Query("remark") remark: String
    ): Observable<ApiResponse<VersionedList>>
    /**
     * The parameter is named page but goes out as query key code. A null drops the key, so
     * nickRemarkList(null) posts remark/list with no query at all. nickRemarkEdit returns the same
     * VersionedList type.
     */
    @POST("remark/list")
    fun nickRemarkList(@Query("code")  page: Int?): Observable<ApiResponse<VersionedList>>
    /**
     * Takes no arguments and returns Topic items, like getHotFeedTopic.
     */
    @GET("feedTopic/recommend")
    fun getRecommendFeedTopic(): Observable<ApiResponse<List<Topic>>>

    /*feed*/

    @GET("feedTopic/hot")
    fun getHotFeedTopic(): Observable<ApiResponse<List<Topic>>>
    /**
     * The hot and new topic feeds send the same two query keys and differ only in the last path
     * segment; for example, page=1 and topicId=42 give feed/topic/hot?page=1&topicId=42.
     */
    @GET("feed/topic/hot")
    fun feedTopicHotList(@Query("page") page: Int,
                          @Query("topicId") topicId: Long
    ): Observable<ApiResponse<List<Feed>>>
    /**
     * Same parameters as feedTopicHotList with only the segment new in place of hot, so a change
     * to the query keys has to be made in both.
     */
    @GET("feed/topic/new")
    fun feedTopicNewList(@Query("page") page: Int,
                          @Query("topicId") topicId: Long
    ): Observable<ApiResponse<List<Feed>>>
    /**
     * Uses GET with the title in query key topic, which Retrofit URL-encodes into the address. The
     * reply is a single Topic.
     */
    @GET("feedTopic/create")
    fun createFeedTopic( @Query("topic")  title: String): Observable<ApiResponse<Topic>>
    /**
     * Same GET style and query key topic as createFeedTopic, but the reply is a list of Topic
     * items.
     */
    @GET("feedTopic/search")
    fun searchFeedTopic( @Query("topic")  title: String): Observable<ApiResponse<List<Topic>>>
    /**
     * Every post field travels as a URL query parameter, not a form body, so content and the media
     * path are encoded into the URL. The nullable values (media, topicId, province, district,
     * addressTitle, cityCode, city, lat, lng) are dropped when null. showLocation, mediaType,
     * visibility and commentVisibility are always sent, the Boolean as true or false.
     */
    @POST("feed/add")
    fun pushFeed(@Query("content") content: String,
                  @Query("media") mediaPath: String?,
                  @Query("mediaType") mediaType: Int,
                  @Query("topicId") topicId: Long?,
                  @Query("showLocation") showLocation: Boolean,
                  @Query("province") province: String?,
                  @Query("district") district: String?,
                  @Query("addressTitle") addressTitle: String?,
                  @Query("cityCode") cityCode: Int?,
                  @Query("city") city: String?,
                  @Query("lat") lat: Double?,
                  @Query("lng") lng: Double?,
                  @Query("visibility") visibility: Int,
                  @Query("commentVisibility") commentVisibility: Int
    ): Observable<ApiResponse<Any>>
    /**
     * Pages one user's feed, chosen by lookId; the GET carries both values in the query string.
     */
    @GET("feed/user/list")
    fun userFeedList(@Query("lookId") lookId: Long,
                      @Query("page") page: Int
    ): Observable<ApiResponse<List<Feed>>>
    /**
     * Looks up one Feed by feedId, the same model the list calls return, so the same rendering
     * code can show both.
     */
    @GET("feed/detail")
    fun feedDetail(@Query("feedId") feedId: Long): Observable<ApiResponse<Feed>>
    /**
     * Page-only feed list. nearbyFeed, feedWatchedList and feedYoungList take the same single page
     * argument but call different paths.
     */
    @GET("feed/list")
    fun feedList(@Query("page")  page: Int): Observable<ApiResponse<List<Feed>>>
    /**
     * The report calls from here to reportDrift send reportId, a target id and describe as query
     * parameters. Only the path and the target key, feedId here, differ.
     */
    @POST("report/feed")
    fun reportFeed(@Query("reportId") reportId: Long,
                    @Query("feedId") feedId: Long,
                    @Query("describe") describe: String
    ): Observable<ApiResponse<Any>>
    /**
     * The target key is commentId, for a feed comment. reportDriftComment sends the same key to
     * report/driftComment.
     */
    @POST("report/feedComment")
    fun reportFeedComment(@Query("reportId") reportId: Long,
                           @Query("commentId") commentId: Long,
                           @Query("describe")  describe: String
    ): Observable<ApiResponse<Any>>
    /**
     * Uses the same commentId key as reportFeedComment, so the path alone separates a drift
     * comment report from a feed comment report.
     */
    @POST("report/driftComment")
    fun reportDriftComment(
            @Query("reportId") reportId: Long,
            @Query("commentId") commentId: Long,
            @Query("describe") describe: String
    ): Observable<ApiResponse<Any>>
    /**
     * The target key is driftId in the query string. reportKite, by contrast, sends its values as
     * form fields, with feedId as the target.
     */
    @POST("report/drift")
    fun reportDrift(
            @Query("reportId") reportId: Long,
            @Query("driftId") driftId: Long,
            @Query("describe") describe: String
    ): Observable<ApiResponse<Any>>
    /**
     * Deletes a feed comment by commentId in the query string. deleteBottleComment does the
     * matching job for drifts through a form body.
     */
    @POST("feed/deleteComment")
    fun deleteFeedComment(@Query("commentId") commentId: Long): Observable<ApiResponse<Any>>
    /**
     * Deletes a feed by feedId in the query string; the payload is untyped.
     */
    @POST("feed/delete")
    fun deleteFeed(@Query("feedId") feedId: Long): Observable<ApiResponse<Any>>
    /**
     * Posts a top-level comment. The Kotlin argument comment goes out as content, with belongId
     * alongside feedId. replyComment sends these same keys plus parentId and replyUserId.
     */
    @POST("feed/comment")
    fun comment(@Query("feedId") feedId: Long,
                 @Query("content") comment: String,
                 @Query("belongId") belongId: Long
    ): Observable<ApiResponse<FeedComment>>
    /**
     * Reply form of comment. Every argument is non-null, so all five keys are always sent, for
     * example parentId=7 and replyUserId=12. anotherUserId travels as replyUserId.
     */
    @POST("feed/replyComment")
    fun replyComment( @Query("feedId") feedId: Long,
                       @Query("content") comment: String,
                       @Query("belongId") belongId: Long,
                       @Query("parentId") parentId: Long,
                       @Query("replyUserId") anotherUserId: Long
    ): Observable<ApiResponse<FeedComment>>
    /**
     * Pages a feed's comments using POST with query parameters, not a form body, unlike
     * getCommentList below.
     */
    @POST("feed/comment/list")
    fun commentList(@Query("feedId") feedId: Long,
                     @Query("page")  page: Int
    ): Observable<ApiResponse<List<FeedComment>>>
    //thumb list
    @FormUrlEncoded
    @POST("remind/thumbList")
    fun getThumbList(@Field("page")  page: Int): Observable<ApiResponse<List<FeedNotice>>>
    /**
     * Form-encoded page counter for remind/commentList. It returns FeedComment like commentList
     * but carries no feed id, so it is not tied to one feed.
     */
    @FormUrlEncoded
    @POST("remind/commentList")
    fun getCommentList(@Field("page")  page: Int): Observable<ApiResponse<List<FeedComment>>>
    /**
     * Sets a feed's visibility with an Int code under key visibility, the same key pushFeed sends
     * when creating a feed.
     */
    @POST("feed/visibility")
    fun editFeedVisibility(@Query("feedId") feedId: Long,
                            @Query("visibility")  visibility: Int
    ): Observable<ApiResponse<Any>>

    /*chat*/

    @FormUrlEncoded
    @POST("chat/firstSendChat")
    fun firstSendChat(@Field("toUserId") toUserId: Long,
                       @Field("replyHello") replyHello: Boolean
    ): Observable<ApiResponse<Any>>
    /**
     * The Kotlin name callUserId goes out as form field toId.
     */
    @FormUrlEncoded
    @POST("chat/diceGame")
    fun diceGame( @Field("toId") callUserId: Long): Observable<ApiResponse<Any>>
    /**
     * score is a Float that Retrofit sends in its toString form, so 4.5f goes as 4.5 and 4f as
     * 4.0. The reply is decoded as ChatState.
     */
    @FormUrlEncoded
    @POST("setting/photoScore")
    fun sendPhotoScore( @Field("score") score: Float,
                         @Field("url") url: String
    ): Observable<ApiResponse<ChatState>>
    /**
     * The toggles from here to editChatNeedGift each send one Int form field; here the Kotlin name
     * type maps to closeOnline.
     */
    @FormUrlEncoded
    @POST("user/editCloseOnline")
    fun editCloseOnline(@Field("closeOnline") type: Int): Observable<ApiResponse<Any>>
    /**
     * The Kotlin name type goes out as form field status.
     */
    @FormUrlEncoded
    @POST("user/editAppMarketStatus")
    fun editGoMarketStatus(@Field("status") type: Int): Observable<ApiResponse<Any>>
    /**
     * chatCredit goes out as form field num, and the reply is UserProfile2, so the caller gets the
     * profile after the change.
     */
    @FormUrlEncoded
    @POST("user/chatCredit")
    fun editChatCredit(@Field("num") chatCredit: Int): Observable<ApiResponse<UserProfile2>>
    /**
     * helloStatus is sent under form field close.
     */
    @FormUrlEncoded
    @POST("user/editHelloStatus")
    fun editHelloStatus( @Field("close") helloStatus: Int): Observable<ApiResponse<Any>>
    /**
     * soulMatch is also sent as close, the same key as editHelloStatus, so only the path tells the
     * two requests apart.
     */
    @FormUrlEncoded
    @POST("user/editSoulMatch")
    fun editSoulMatch( @Field("close") soulMatch: Int): Observable<ApiResponse<Any>>
    /**
     * needGift is sent as form field chatNeedGift.
     */
    @FormUrlEncoded
    @POST("user/editChatNeedGift")
    fun editChatNeedGift( @Field("chatNeedGift") needGift: Int): Observable<ApiResponse<Any>>
    /**
     * Lists Example items with no parameters.
     */
    @POST("play/examples")
    fun getPlayExamples(): Observable<ApiResponse<List<Example>>>
    /**
     * Returns the play types decoded as UserLevel objects, with no parameters.
     */
    @POST("play/types")
    fun getPlayTypes(): Observable<ApiResponse<List<UserLevel>>>
    /**
     * Pages the plays of one type in a form body, with typeId sent as type, the same key addPlay
     * uses.
     */
    @FormUrlEncoded
    @POST("play/plays")
    fun getPlayByTypes( @Field("type") typeId: Int,
                         @Field("page") page: Int
    ): Observable<ApiResponse<List<Notice>>>
    /**
     * Same reportId and describe shape as the other report calls, with playId as the target key in
     * the query string.
     */
    @POST("report/play")
    fun reportPlay(
            @Query("reportId") reportId: Long,
            @Query("playId") playId: Long,
            @Query("describe") describe: String
    ): Observable<ApiResponse<Any>>
    /**
     * Sends an action code, content and a count as form fields; actionId is renamed to type on the
     * wire.
     */
    @FormUrlEncoded
    @POST("analysis/sameAction")
    fun moreSameAction(
            @Field("type") actionId: Int,
            @Field("content") content: String,
            @Field("num") num: Int
    ): Observable<ApiResponse<Any>>
    /**
     * Takes one String for folders, so any list has to be joined into that single value before the
     * call.
     */
    @FormUrlEncoded
    @POST("analysis/folders")
    fun pushFolders(@Field("folders") folders: String): Observable<ApiResponse<Any>>
    /**
     * info is nullable and goes out as otherParam; passing null leaves that field out of the form
     * while banStr and type are still sent.
     */
    @FormUrlEncoded
    @POST("analysis/banStr")
    fun banStr(@Field("banStr") banStr: String,
                @Field("type") type: Int,
                @Field("otherParam") info: String?
    ): Observable<ApiResponse<Any>>
    @FormUrlEncoded
    @POST("report/handle/detail")
    fun getHandleDetail(@Field("handleId") reportId: Long? = null): Observable<ApiResponse<ReportRecord>>
    /**
     * Pages ReportRecord entries in a GET query; getHandleDetail returns a single item of the same
     * type.
     */
    @GET("report/handle/list")
    fun getReportHandleList( @Query("page") page: Int): Observable<ApiResponse<List<ReportRecord>>>
    //奖品列表
    @POST("coin/prizeList")
    fun prizeList(): Observable<ApiResponse<List<PanelPrize>>>
    /**
     * Like purposeExample below, it takes no parameters and returns a plain list of strings.
     */
    @POST("example/profession")
    fun professionExample(): Observable<ApiResponse<List<String>>>
    /**
     * Takes no parameters and returns plain strings.
     */
    @POST("example/purpose")
    fun purposeExample(): Observable<ApiResponse<List<String>>>
    /**
     * GET with no parameters, decoded as a list of TaskItem.
     */
    @GET("active/detail")
    fun queryActive(): Observable<ApiResponse<List<TaskItem>>>
    /**
     * Form field type picks the task group, and the reply is decoded as PromoCard items.
     */
    @FormUrlEncoded
    @POST("task/list")
    fun getTaskByType( @Field("type") type: Int): Observable<ApiResponse<List<PromoCard>>>
    /**
     * Returns NamedInfo items with no parameters.
     */
    @POST("task/types")
    fun getTaskTypes(): Observable<ApiResponse<List<NamedInfo>>>
    /**
     * image is nullable, so a task finished without an image sends only taskId.
     */
    @FormUrlEncoded
    @POST("task/finish")
    fun finishTask(
            @Field("taskId") taskId: Long,
            @Field("image") image: String?
    ): Observable<ApiResponse<Any>>
    /**
     * POSTs version/android with no parameters and decodes the reply as UpdateInfo.
     */
    @POST("version/android")
    fun version(): Observable<ApiResponse<UpdateInfo>>
    /**
     * Sends the error text as one form field. Form encoding escapes newlines and symbols, so a
     * multi-line trace can be passed as is.
     */
    @FormUrlEncoded
    @POST("version/errorLog")
    fun pushErrorLog(@Field("error") error: String): Observable<ApiResponse<Any>>
    /**
     * Retrofit fills the {path} placeholder from the path argument and URL-encodes it, so a slash
     * inside it becomes %2F rather than a new segment. For example, path close with users 1,2
     * posts action/dialog/close with form field users holding 1,2.
     */
    @FormUrlEncoded
    @POST("action/dialog/{path}")
    fun dialogAction(@Path("path") path: String,
                      @Field("users") users: String
    ): Observable<ApiResponse<Any>>
    /**
     * Returns a bare String payload with no parameters.
     */
    @POST("coin/panelTip")
    fun panelTip(): Observable<ApiResponse<String>>
    /**
     * Returns a list of strings with no parameters.
     */
    @POST("coin/panelHorn")
    fun panelHorn(): Observable<ApiResponse<List<String>>>
    /**
     * Returns a single PrizeWithUser with no parameters.
     */
    @POST("coin/panelResult")
    fun panelResult(): Observable<ApiResponse<PrizeWithUser>>
    /**
     * Returns the PrizeRecord list with no paging.
     */
    @POST("coin/selfPrize")
    fun selfPrize(): Observable<ApiResponse<List<PrizeRecord>>>
    /**
     * Sends orderNo as a form field and decodes the reply as UserProfile2, so the caller gets the
     * profile back after the check.
     */
    @FormUrlEncoded
    @POST("face/check")
    fun checkFaceResult(
            @Field("orderNo") orderNo: String
    ): Observable<ApiResponse<UserProfile2>>
    /**
     * The Kotlin name avatar goes out as form field photo, and the reply is decoded as
     * FaceVerifyRequest.
     */
    @FormUrlEncoded
    @POST("face/param")
    fun getFaceParam(
            @Field("photo") avatar: String
    ): Observable<ApiResponse<FaceVerifyRequest>>
}
