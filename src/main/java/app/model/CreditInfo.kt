/*
 * Holds one user's profile data and derives display values from it: mute and flop countdowns,
 * flags read from nullable integer codes, charm and wealth grades with progress within each grade,
 * and a cached list of traits shared with the signed-in user. Most timestamps are in epoch seconds
 * and are compared against the current clock on every call. Nullable numbers are read as 0 and
 * nullable booleans as false before use. The trait list is built on the first request only and
 * then reused.
 */
package app.model

import app.prefs.UserCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreditInfo : UserProfile() {

    var city: String? = null // 所在城市
    var province: String? = null
    var anonymous: Int? = null
    var role: Int? = null
    var creditValue: Int? = null
    var winkValue: Int? = null
    var newFansNum: Int? = null // 新粉丝数量
    var newVisitorNum: Int? = null // 新访客数量
    var newWinkNum: Int? = null // 新招呼数量
    var commentUnRead: Int? = null //未读评论数量
    var closeHello: Int? = null //关闭招呼
    val hideAlbum: Int? = null //相册隐藏
    var hideVip: Int? = null //会员展示隐藏
    var extraDriftNum: Int? = null
    var lawnCommentUnRead: Int? = null
    var kiteThumbUnRead: Int? = null
    var youngMode: Int? = null //青少年模式
    var closeSoulMatch: Int? = null
    var closeOnlineMatch: Int?=null //关闭在线匹配
    var qCoin: Int? = null // 花螺数量
    var flopCount: Int? = null // 可翻牌次数
    var hideVisitor: Int? = null; // 隐藏访客
    /**
     * Cache for getAdvantageList; it stays null until the first call, and initAdvantage then fills
     * it once.
     */
    private var advantages: MutableList<String>? = null
    var chatCredit: Int? = null;
    var chatSingleApi: Boolean? = null; //是否启用单独chat接口
    var chatNeedGift: Boolean? = null; //聊天是否需要礼物
    var status: Int = 0;
    var registerTime: Long? = null;
    var watched: Boolean? = null;
    var real: Boolean? = null;
    var needRealUse: Int? = null; //真人认证再使用
    var reportScore: Int? = null;
    var flop: Boolean? = null; //是否可以翻牌
    var nextFlopTime: Long? = null; //下一次可翻牌时间
    var play: Notice? = null; // 游戏宣传的内容
    var charmValue: Int? = null; // 魅力值
    var wealthValue: Int? = null; // 财富值
    var helloText: String? = null //打招呼内容
    var helloTextStatus: Int? = null; //打招呼内容状态，1-审核通过
    var homeCity: String? = null; //户籍地
    var homeProvince: String? = null; // 户籍省
    val album: String? = null;
    val profession: String? = null;
    var height: Int? = null;
    var weight: Int? = null;
    val constellation: String? = null;
    var birth: Long? = null;
    val purpose: String? = null;
    val intro: String? = null;
    val banWord: Boolean? = null;
    var banWordTime: Long? = null;
    var banWordCount:Int?=null;
    var giftPoints: Int? = null; //礼物值
    val vipExpireTime: Long? = null; //VIP过期时间
    var tags: List<SelectableTag>? = null; // 兴趣标签
    var thumbUnRead: Int? = null //未读点赞数量
    var cardRecommend: String? = null //名片推荐
    var creditValueString: String? = null; //活力值
    var faceValue:Int?=null; //颜值
    var foreground:Int?=null;

    //@formatter:off
    fun isReal(): Boolean {
        return real ?: false
    }

    fun watched(): Boolean {
        return watched ?: false
    }

     fun isBanWord(): Boolean {
        return banWord ?: false
    }

    /**
     * Only the exact value 1 counts; null or any other code reads as false.
     */
    val isAnonymous: Boolean get() {
        return anonymous == 1
    }

    fun helloTextOk(): Boolean {
        return helloTextStatus ?: 0 == 1
    }

    /**
     * banWordTime is in epoch seconds, so the current time in milliseconds is divided by 1000
     * first; a null time leaves d at 0 and yields false.
     */
    fun banWordRunning(): Boolean {
        var d: Long = 0;
        if (banWordTime != null) {
            d = banWordTime!! - System.currentTimeMillis() / 1000;
        }
        return d > 0
    }

    /**
     * The checks use strict greater-than, so d = 3600 falls to the minutes branch (60) and d = 60
     * to the seconds branch; integer division truncates, so 7300 seconds gives 2 hours.
     */
    fun banWordTime(): String {
        if (banWordTime != null) {
            var d = banWordTime!! - System.currentTimeMillis() / 1000;
            return if (d > 0) {
                if (d > 3600) {
                    "${d / 3600}小时";
                } else if (d > 60) {
                    "${d / 60}分钟";
                } else {
                    d.toString() + " 秒";
                }
            } else {
                "眩晕禁言状态已经解除 ，请刷新";
            }
        }
        return "眩晕禁言状态已经解除 ，请刷新";
    }

    /**
     * A status of 1 wins over the banWord flag, so a user with both gets the system text; neither
     * gives an empty string.
     */
    fun banWordStr(): String {
        return if (isSystemBanWord()) {
            "系统禁言中";
        } else if (isBanWord()) {
            "眩晕禁言中";
        } else {
            "";
        }
    }

    /**
     * Elapsed whole minutes since registration, truncated, with both times in seconds; a null
     * registerTime returns 0.
     */
    fun registerTimeMinute(): Long {
        var d: Long = 0;
        if (registerTime != null) {
            d = (System.currentTimeMillis() / 1000) - registerTime!!;
            return d / 60;
        }
        return d / 60;
    }

    var noLink: Boolean? = false
    var driftUnRead: Int?=null

    val isGirl: Boolean get() {
        return sex == "女"
    }
    /**
     * A null nextFlopTime counts as 0, which always lies in the past, so flopping is allowed.
     */
    fun canFlop():Boolean{
        return (nextFlopTime?:0)-(System.currentTimeMillis() / 1000)<=0;
    }

    fun haveAlbum(): Boolean {
        return !album.isNullOrBlank()
    }
    val isOffice: Boolean get() {
        return role == 99
    }
    fun isVip(): Boolean {
        // The elvis binds tighter than the comparison, so this reads as (vip ?: 0) > 0.
        return vip ?: 0 > 0
    }
    fun showVipTag():Boolean{
        // Any hideVip value except 1, including null, leaves the tag visible for VIP users.
        return isVip() && (hideVip==null || hideVip!=1);
    }

    /**
     * status is one field, so this and isSystemBanWord (status 1) can never both be true.
     */
    val isBan: Boolean get() {
        return status == 99 || status == 97
    }

    fun isSystemBanWord(): Boolean {
        return status == 1
    }

    fun getSunValueString():String{
       // If both fields are null, Kotlin's nullable toString gives the text "null".
       return creditValueString?:creditValue.toString();
    }

    /**
     * Runs once, so the result reflects UserCache and these fields as they were at the first
     * getAdvantageList call. A current-city match excludes the home-city check, and the province
     * pair works the same way. The comparisons with the signed-in user are skipped when the cache
     * is empty, but the height and vitality checks still run.
     */
    private fun initAdvantage() {
        advantages = ArrayList()
        var user = UserCache.get()
        if (user != null) {
            if (!city.isNullOrBlank() && city == user!!.city) {
                advantages?.add("所在城市相同")
            } else if (!homeCity.isNullOrBlank() && homeCity == user!!.homeCity) {
                advantages?.add("同市")
            }
            if (haveAlbum()) {
                advantages?.add("真人相册")
            }
            if (age == user!!.age) {
                advantages?.add("同龄")
            } else {
                // A gap of up to two years in either direction counts, for example age 25 against
                // 27, while an exact match already took the branch above.
                if (age - 2 <= user!!.age && user!!.age <= age + 2) {
                    advantages?.add("年龄相仿")
                }
            }
            if (faceValue?:0 > 90) {
                advantages?.add("颜值颇高")
            }
            if (!constellation.isNullOrBlank() && constellation == user!!.constellation) {
                advantages?.add("星座相同")
            }
            if (!province.isNullOrBlank() && province == user!!.province) {
                advantages?.add("所在省份相同")
            } else if (!homeProvince.isNullOrBlank() && homeProvince == user!!.homeProvince) {
                advantages?.add("同省")
            }
        }
        if (sex == "女") {
            // The height threshold depends on sex; unknown height counts as 0 and never qualifies.
            if ((height ?: 0) > 165) {
                advantages?.add("个子高挑")
            }
        }
        if (sex == "男") {
            if ((height ?: 0) > 178) {
                advantages?.add("个子高挑")
            }
        }
        if ((creditValue ?: 0) > 150) {
            advantages?.add("活力值高")
        }
    }

    fun getAdvantageList(): List<String> {
        if (advantages == null) {
            initAdvantage()
        }
        // initAdvantage always assigns a list first, so the empty fallback only guards the
        // nullable type.
        return advantages ?: emptyList()
    }


    fun getBirthStr():String{
        var str: String? = null
        if (birth != null) {
            // Seconds become milliseconds here, and SimpleDateFormat uses the device's default
            // time zone, so the date can shift by a day near midnight.
            str = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date((birth!! * 1000)))
        }
        return str?:"";

    }
    /**
     * The thresholds are upper bounds of half-open bands [10, 50, 200, 1000, 2000, 5000, 10000,
     * 20000, 50000, 100000]; for example 1500 falls in [1000, 2000) and gives grade 4, and 100000
     * or more gives 10.
     */
    fun getCharmGradeNum(): Int {
        if ((charmValue ?: 0) < 10) {
            return 0;
        } else if ((charmValue ?: 0) < 50) {
            return 1;
        } else if ((charmValue ?: 0) < 200) {
            return 2;
        } else if ((charmValue ?: 0) < 1000) {
            return 3;
        } else if ((charmValue ?: 0) < 2000) {
            return 4;
        } else if ((charmValue ?: 0) < 5000) {
            return 5;
        } else if ((charmValue ?: 0) < 10000) {
            return 6;
        } else if ((charmValue ?: 0) < 20000) {
            return 7;
        } else if ((charmValue ?: 0) < 50000) {
            return 8;
        } else if ((charmValue ?: 0) < 100000) {
            return 9;
        } else {
            return 10;
        }
    }
    /**
     * Uses the same band edges as getCharmGradeNum, applied to wealthValue.
     */
    fun getWealthGradeNum(): Int {
        if ((wealthValue ?: 0) < 10) {
            return 0;
        } else if ((wealthValue ?: 0) < 50) {
            return 1;
        } else if ((wealthValue ?: 0) < 200) {
            return 2;
        } else if ((wealthValue ?: 0) < 1000) {
            return 3;
        } else if ((wealthValue ?: 0) < 2000) {
            return 4;
        } else if ((wealthValue ?: 0) < 5000) {
            return 5;
        } else if ((wealthValue ?: 0) < 10000) {
            return 6;
        } else if ((wealthValue ?: 0) < 20000) {
            return 7;
        } else if ((wealthValue ?: 0) < 50000) {
            return 8;
        } else if ((wealthValue ?: 0) < 100000) {
            return 9;
        } else {
            return 10;
        }
    }

    // Percentage of progress within the current grade band
    private fun getGradeProgress(charm: Int): Int {
        // The bands must match getCharmGradeNum and getWealthGradeNum. Integer math truncates:
        // 1500 gives (500 * 100) / 1000 = 50, and 60 gives 1000 / 150 = 6. Below 10 each point is
        // worth 10 percent, so 7 gives 70.
        return if (charm < 10) {
            charm * 10
        } else if (charm < 50) {
            (charm - 10) * 100 / 40
        } else if (charm < 200) {
            (charm - 50) * 100 / 150
        } else if (charm < 1000) {
            (charm - 200) * 100 / 800
        } else if (charm < 2000) {
            (charm - 1000) * 100 / 1000
        } else if (charm < 5000) {
            (charm - 2000) * 100 / 3000
        } else if (charm < 10000) {
            (charm - 5000) * 100 / 5000
        } else if (charm < 20000) {
            (charm - 10000) * 100 / 10000
        } else if (charm < 50000) {
            (charm - 20000) * 100 / 30000
        } else if (charm < 100000) {
            (charm - 50000) * 100 / 50000
        } else {
            // At 100000 and above there is no further band, so progress stays full.
            100
        }
    }

    /**
     * A null charmValue counts as 0, which gives progress 0.
     */
    fun getCharmGradeProgress(): Int {
        return getGradeProgress(charmValue ?: 0)
    }

    fun getWealthGradeProgress(): Int {
        return getGradeProgress(wealthValue ?: 0)
    }
    //@formatter:on
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()

    /**
     * Requires both a play notice and non-blank content; a notice with blank content counts as
     * absent.
     */
    fun havePlay(): Boolean = play != null && play?.content.isNullOrBlank() == false
}
