/*
 * Collects the avatar, nickname and intro for one onboarding step, keeping them in the fields
 * avatarPath, nickName and intro that checkInput validates. Avatar clicks request storage
 * permission. A grant leads to picking and uploading an image, while a denial or repeated
 * unresolved clicks set a gender-based official default avatar. Text watchers copy the edit fields
 * into state on every change. The intro is filled with a random quote chosen by the gender
 * reported by the hosting InitDataOneActivity. checkInput(true) shows a toast for the first
 * missing field, or submits through that activity when the avatar and nickname are both set.
 */
package app.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import app.async.WeakTaskRunner
import app.base.BasePermissionFragment
import app.base.BasePresenter
import app.base.BaseView
import app.common.hideKeyboard
import app.common.pickSingleImage
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.FragmentInitAppInfoBinding
import app.upload.AvatarUploadTask
import app.upload.ImageUploader
import app.upload.PairCallback
import app.util.AppUtils
import com.lanvetra.xin.view.entry.init.InitDataOneActivity

class InitAppInfoFragment : BasePermissionFragment<FragmentInitAppInfoBinding, BaseView, BasePresenter<BaseView>>() {

    /**
     * No presenter is created, so this fragment works only with its binding and the host activity.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun createBinding() = FragmentInitAppInfoBinding.inflate(layoutInflater)

    val maleQuotes = listOf(
        "傻瓜， 你就是茶我就是热乎乎的水，泡起来甜甜蜜蜜…",
        "请不要对男生太好，会误会你喜欢他",
        "他们都说我的外套暖和，可是我吹过的风，只有我知道",
        "希望你的底色一直是善良和勇敢",
        "别说鱼没有眼泪，就算流遍整片海你也毫不知情",
        "要想青春不留遗憾，小伙必须敢想敢干。",
        "为了媳妇！头可断！血可流！面子算个球。",
        "与其说我花心、不如说你抓不住我的心。",
        "记得我的好或记得我就好。",
        "用花心来掩盖我对你的思念。",
        "也许有一天，当你穿上了婚纱。而我却披上了袈裟。",
        "站在我身后不要离我太远，我怕一转身回头看不见你。",
        "把永远爱你写进诗的结尾，你是我唯一想要的了解。",
        "谁说要带我去周游世界，又在最后偷走我的鞋。",
        "被责任和梦想打磨过，才称得上是真正的男人。",
        "总有一天你的名字会出现在我家的户口本上。",
        "喜欢说着笑话就自己先笑出声儿的女孩。",
        "打着灯笼也找不到的男人，想问你是不是灯笼太暗。",
        "老天不公平！我是男生，我没对象，不及我的，却美女缠身，唉。",
        "我依旧是那个优秀的坏男人。",
        "真正的孤独不是一个人寂寞，而是在无尽的喧哗中丧失了自我。",
        "男人还是得爷们点，关键时刻要站在老婆身边给她足够的依靠。",
        "男人这辈子最值得自豪的一句话是：我老婆在家等我吃饭。",
        "我想做你的太阳，把你生命里的黑暗全部照亮。",
        "一段好的感情前提是两颗最真的心。",
        "爷不发个嗲，你真当俺是个纯爷们啊。",
        "我能抵抗一切，除了诱惑。",
        "有时候你的一个微笑，竟然颠覆了我整个国度。",
        "你的心是我最重要的行李，再远的地方我都会带你去。",
        "男人膝下有黄金，我把整个腿都切下来了，连块铜也没找着！",
        "用我的温柔，为你打造一整个世界。",
        "贪婪你一切的所有，迷如眼底的画卷。",
        "大家说女人如衣服；兄弟如手足今天是我裸奔半年纪念日。",
        "天涯何处无芳草，只怪哥哥不想找。",
        "抱歉，我是艺术家，凝视美女是我的工作。",
        "有钱才有魅力，这是个死道理。",
        "只要你点头，我就别无所求。",
        "你不知道我最在乎的就是这句话的第一个字。",
        "我剃了一个光头，只为博得你对我的一笑！",
        "哥谈不上是匹马，但绝对不是一般的毛驴。",
        "农夫山泉有点甜，男人的话有点悬。",
        "最幸福的时光，是你给予的那些陪伴和一生相随的许诺。",
        "这辈子，有你，就够了;下辈子，依然，在一起!",
        "慢慢 ，这样的天气，适合想你，酝酿情绪。",
        ""
    )

    val commonQuotes = listOf(
        "其实，我只想和你一起去海边看夕阳。",
        "小学同学都从小屁孩们变成男神女神了，我从小屁孩变成了大屁孩。",
        "可以善良，但不能懦弱，可以不去扎人，但身上必须有刺",
        "卸载永远比安装快，失去永远比得到快",
        "当你看到大海 你就不会在意池塘的是非了",
        "总有人教会我成长，但方式不值得感谢",
        "玫瑰无原则，心动至上",
        "有人疼才显得出众",
        "我明知深情是害，可还固执的死性不改。",
        "我们听过无数的道理，却仍旧过不好这一生",
        "不是双向的奔赴毫无意义",
        "青春是最奢侈的奢侈品，因为拥有的人，根本不在乎它。"
    )

    val femaleQuotes = listOf(
        "余生与君度颠沛也从容。",
        "我就是不喜欢你给别的女生打电话啊，我就是不喜欢你对别的女生笑啊，我就是不喜欢你给别的女生打电话啊。",
        "万尺高空，蓝天白云，是我的生活。和你于街边饭店，痴心说笑，慢慢吃喝才是我的梦",
        "男人，在我最需要你的时候你若不在，那以后都不必在了",
        "始终保持矜持，这是女人之道。",
        "我要天天谈恋爱。谈到世界充满爱。",
        "我高冷只爱她女神我傲娇只爱我男神",
        "爱你爱到全世界都羡慕恋你恋到全世界都鄙视",
        "蓝颜知己心有灵犀、红颜知己我们的秘密",
        "听说，太理想的恋爱，都不可接触",
        "某某人、我们一直爱の某某人、我们一直伴",
        "校园恋爱最美好 偷偷瞥一眼都能心跳加速半天",
        "我愿一直陪你 直到心电图上的小山变成平静的大海",
        "Caught up in your smile、 (沉迷在你的微笑里 )",
        "身高相差五公分，恩恩爱爱永不分。",
        "穿上美丽的婚纱嫁给心爱的他",
        "世界上最美好的一个字就是吃，两个字就是睡觉，三个字就是你的名字。",
        "你是我心底的小太阳，让我在冬天不再寒冷~",
        "我已经好久没这样喜欢一个人了 就是想到你就会笑的那种",
        "谈场恋爱， 要么，不开始， 要么，一辈子。 一个人， 要么，别动心， 要么，拿命爱。",
        "A lifetime we walk together 一辈子我们一起走",
        "我羡慕的不是轰轰烈烈的爱情 而是相携到老的陪伴。",
        "想做你一生的恋人，想做你一世的牵挂。",
        "只要我知道你在我旁边我就睡得特别踏实~~~~~~",
        "喜欢你就像喜欢晴天里晒过的被子一样 好温暖呀",
        "我愿意赌上所有时光只爱你一个",
        "我不敢保证我们能走到最后，但是我敢说你不离我不弃！",
        "一辈子住在一个地方 一辈子睡在一个人身边",
        "爱上你就像吃巧克力，苦苦的，却又充满了浓浓的甜蜜",
        "你是我写过的最美的情书。",
        "╰つ 原来幸福的名字，就叫做安心",
        "我愿在你怀里成猫娇而不傲 I wish in your arms into the cat Jiao not proud",
        "我想对你说：You are mine。",
        "好闺蜜，一辈子、、、、、一辈子的好基友、、、、、",
        "爱情会让人变笨，但我不介意变笨一点。",
        "一生只爱你。天涯海角，永不言弃。",
        "虽然没有男朋友，但是有闺蜜相陪，也很幸福！",
        "总有一天，我们会过上我一翻身就可以偷亲你的日子。"
    )

    override fun loadData() {
        binding.run {
            ivHead.setOnClickHandler { handleAvatarClick() }
            ivAdd.setOnClickHandler { handleAvatarClick() }
            // Each edit recomputes nickName, then runs a silent check, so the field always matches
            // the visible text.
            etNick.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Trimming happens before the line breaks are removed, so a break inside the
                    // name is dropped rather than left as a gap at the ends.
                    nickName = binding.etNick.text.toString().trim().replace("\n", "").replace("\r", "")
                    checkInput(false)
                }
            })
            etIntro.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // This also fires when refreshIntro calls setText, so a generated quote lands in
                // intro without a separate assignment.
                override fun afterTextChanged(editable: Editable) {
                    intro = binding.etIntro.text.toString().trim()
                }
            })
            tvRefresh.setOnClickHandler {
                refreshIntro()
            }

            // Seeds the intro once when the data is first loaded, before the user types anything.
            refreshIntro()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Counts avatar clicks for the life of the fragment and is never reset.
     */
    var permissionRequestCount = 0

    /**
     * Clicks 1 and 2 only request permission. On click 3 or later with no avatar yet, a default is
     * assigned first, and permission is still requested afterwards.
     */
    private fun handleAvatarClick() {
        permissionRequestCount++
        // after repeated attempts without an avatar, fall back to the default one
        if (permissionRequestCount > 2 && avatarPath.isEmpty()) {
            onPermissionDenied(0)
        }
        requestPermissionForType(0, "设置头像需要你的存储权限")
    }

    override fun onPermissionGranted(type: Int, requestCode: Int) {
        if (type == 0) {
            // Only the first returned path is used, and an empty result does nothing.
            activity?.pickSingleImage(true) { paths ->
                paths.firstOrNull()?.let { path ->
                    // uploads the picked image in the background and applies the result
                    WeakTaskRunner.runAsync(ImageUploader, AvatarUploadTask(path,
                        PairCallback { uploaded, uploadedSmall ->
                            pendingAvatar = uploadedSmall
                            avatarPath = uploaded
                            AppUtils.loadAvatar(binding.ivHead, avatarPath)
                            checkInput(false)
                        }))
                }
            }
        }
    }

    /**
     * Type 0 is the avatar permission. A denial still leaves a usable avatar, so the
     * required-avatar check can pass.
     */
    override fun onPermissionDenied(type: Int) {
        if (type == 0) {
            avatarPath =
                if ((activity as InitDataOneActivity).genderFragment.isFemale())
                    "official/app/avatar/avatar_default_girl_1.jpg"
                else "official/app/avatar/avatar_default_boy_1.jpg"
            AppUtils.loadAvatar(binding.ivHead, avatarPath)
            checkInput(false)
        }
    }

    var pendingAvatar = ""

    var avatarPath = ""
    var nickName = ""
    var intro = ""

    /**
     * Avatar is checked before nickname, so at most one toast appears per call. With needToast
     * false, the method has no visible effect.
     */
    fun checkInput(needToast: Boolean) {
        if (avatarPath.isBlank()) {
            if (needToast) showToast("头像还没选哦")
            return
        }
        if (nickName.isBlank()) {
            if (needToast) showToast("记得填写昵称哦")
            return
        }

        // Submission happens only on an explicit request and only when both required fields are
        // non-blank.
        if (needToast && activity is InitDataOneActivity) {
            binding.etNick.hideKeyboard()
            (activity as InitDataOneActivity).submitProfile()
        }
    }

    /**
     * Re-syncs gender-dependent content. Calling refreshIntro here overwrites any intro the user
     * typed with a new random quote.
     */
    fun submitInfo() {
        resetOfficialAvatar()
        refreshIntro()
    }

    fun resetOfficialAvatar() {
        // Matches only paths beginning with "official/app", compared case-sensitively. An uploaded
        // avatar therefore survives, while a default is swapped to the one for the current gender.
        if (avatarPath.startsWith("official/app", false)) {
            avatarPath =
                if ((activity as InitDataOneActivity).genderFragment.isFemale())
                    "official/app/avatar/avatar_default_girl_1.jpg"
                else "official/app/avatar/avatar_default_boy_1.jpg"
            AppUtils.loadAvatar(binding.ivHead, avatarPath)
            checkInput(false)
        }
    }

    fun refreshIntro() {
        if (activity is InitDataOneActivity) {
            binding.run {
                // The quotes for the opposite gender are picked here: maleQuotes when female,
                // femaleQuotes otherwise.
                val oppo = if ((activity as InitDataOneActivity).genderFragment.isFemale()) maleQuotes else femaleQuotes
                // Subtracting removes every entry of the other list from the combined quotes.
                val target = commonQuotes + maleQuotes + femaleQuotes - oppo
                etIntro.setText(target.random())
            }
        }
    }
}
