/*
 * Collects app-wide helpers. These include extensions that show XPopup popups, load avatars and
 * run actions only when the user is not word-banned. They also convert between numeric ids and
 * "xin_"-prefixed keys, read data-partition sizes, and recompute CardView padding. AppUtils also
 * passes Glide resources through unchanged and builds concurrent maps for Gson. Its companion
 * re-exposes most top-level functions as @JvmStatic members and keeps shared popup and
 * permission-retry references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.widget.ImageView
import androidx.cardview.widget.CardView
import p.d_2 as a
import app.base.FragmentLocationPermissionRetry
import app.base.FragmentStoragePermissionRetry
import app.common.loadImage
import app.common.showToast
import app.popup.CenterPopupCallback
import app.prefs.UserCache
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable
import com.tencent.imsdk.v2.V2TIMConversation
import com.lxj.xpopup.core.PopupInfo
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.internal.Symbol
import p.a_2
import p.b_2
import p.c_2 as p_c_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/**
 * Both interface implementations hold no state, so the single companion instance can serve every
 * caller.
 */
open class AppUtils : ResourceTranscoder<Any, Any>, ObjectConstructor<Any> {

    /**
     * Returns toTranscode unchanged; options is ignored.
     */
    override fun transcode(
        toTranscode: Resource<Any>, options: Options
    ): Resource<Any> {
        return toTranscode
    }

    override fun construct(): Any {
        // Each call returns a new, empty map for Gson to fill. ConcurrentHashMap rejects null keys
        // and values.
        return ConcurrentHashMap<Any, Any>()
    }

    open fun setCardElevation(
        delegate: a_2,
        cornerRadius: Float
    ) {
        val cardViewDelegate: a = delegate as a
        val background: b_2 = cardViewDelegate.a as b_2
        val useCompatPadding: Boolean = cardViewDelegate.`this$0`.getUseCompatPadding()
        val cardView: CardView = cardViewDelegate.`this$0`
        val preventCornerOverlap: Boolean = cardView.getPreventCornerOverlap()
        // The values are written, c(null) is called and the drawable is invalidated only when at
        // least one of the three stored values differs. Repeated calls with unchanged state skip
        // the invalidateSelf call.
        if (cornerRadius != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = (cornerRadius)
            background.f = (useCompatPadding)
            background.g = (preventCornerOverlap)
            background.c(null)
            background.invalidateSelf()
        }
        // Without compat padding, all four offsets are zero and the shadow-based computation is
        // skipped.
        if (!cardView.getUseCompatPadding()) {
            cardViewDelegate.a(0, 0, 0, 0)
            return
        }
        val cornerRadius1: Float = (cardViewDelegate.a as b_2).e
        val shadowSize: Float =
            (cardViewDelegate.a as b_2).a
        // Horizontal padding grows by the corner inset when corner overlap is prevented
        val hPadding: Float
        // With overlap prevention, the horizontal value is (1 - p_c_2.a) times shadowSize plus the
        // radius. Without it, the horizontal value is just the radius.
        if (cardView.getPreventCornerOverlap()) {
            hPadding = ((1.0 - p_c_2.a) * shadowSize + cornerRadius1).toFloat()
        } else {
            val maxShadowSize: Int = p_c_2.b
            hPadding = cornerRadius1
        }
        // Both offsets are rounded up with ceil, so 10.2 becomes 11 and the applied padding never
        // falls below the computed value.
        val hOffset: Int = Math.ceil(hPadding.toDouble())
            .toInt()
        val vOffset: Int = Math.ceil(
            p_c_2.a(
                cornerRadius1,
                shadowSize,
                cardView.getPreventCornerOverlap()
            ).toDouble()
        )
            .toInt()
        // The horizontal value goes in the first and third arguments, and the vertical value in
        // the second and fourth.
        cardViewDelegate.a(hOffset, vOffset, hOffset, vOffset)
    }

    companion object {
        /**
         * This is a weak reference, so the referenced object can still be garbage-collected.
         * loadingRef below reads and writes this same field under a narrower type.
         */
        var loadingDialogRef: WeakReference<out Any>? = null
        var sharedScope: FragmentLocationPermissionRetry<*, *, *>? = null
        var sharedDispatcher: FragmentStoragePermissionRetry<*, *, *>? = null
        val locationPermissions = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        val storagePermissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        /**
         * One shared instance is enough because the class has no fields.
         */
        val instance = AppUtils()

        fun showCenterPopup(context: Context, centerPopupView: CenterPopupView, autoClose: Boolean) =
            context.showCenterPopup(centerPopupView, autoClose)

        fun showBottomPopup(context: Context, view: BottomPopupView) = context.showBottomPopup(view)

        fun loadAvatar(view: ImageView, path: String?) = view.loadAvatar(path)

        fun showBanWordOrRun(context: Context, action: () -> Unit) = context.showBanWordOrRun(action)

        fun isHelloPending(conversation: V2TIMConversation) = conversation.isHelloPending
        internal val NONE_TOKEN = Symbol("NONE")
        internal val PENDING_TOKEN = Symbol("PENDING")
        internal val CONDITION_FALSE_TOKEN = Symbol("CONDITION_FALSE")
        internal val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        /**
         * These two are a round trip: toImUserId(42) gives "xin_42", and parseImUserId("xin_42")
         * gives 42 back.
         */
        @JvmStatic
        fun toImUserId(id: Long): String = id.xinKey

        @JvmStatic
        fun parseImUserId(key: String): Long = key.xinId

        /**
         * parseXinKey, parseLong and parseUserId behave identically: a null key and an unparsable
         * key both return 0.
         */
        @JvmStatic
        fun parseXinKey(key: String?): Long = key?.xinId ?: 0L

        @JvmStatic
        fun parseLong(key: String?): Long = key?.xinId ?: 0L

        @JvmStatic
        fun parseUserId(key: String?): Long = key?.xinId ?: 0L
        /**
         * The cast is unchecked. The stored referent is only type-checked where the result of
         * get() is used as a BasePopupView.
         */
        @Suppress("UNCHECKED_CAST")
        var loadingRef: WeakReference<out BasePopupView>?
            get() = loadingDialogRef as WeakReference<out BasePopupView>?
            set(value) { loadingDialogRef = value }
        /**
         * Going by the code, getIdList and romSizeLabel return the getSdkRom label. getIdString
         * and romTotalBytes return the data partition's total size in bytes.
         */
        @JvmStatic
        fun getIdList(): String = getSdkRom()
        @JvmStatic
        fun getIdString(): Long = romTotalBytes
        @JvmStatic
        fun romSizeLabel(): Array<String> = arrayOf(getSdkRom())
        @JvmStatic
        fun romTotalBytes(): Long = romTotalBytes
        @JvmStatic
        fun showDialog(context: Context, centerPopupView: CenterPopupView, autoClose: Boolean) =
            context.showCenterPopup(centerPopupView, autoClose)
    }
}

/**
 * Removes a leading "xin_" when present and parses the rest, so "xin_42" and "42" both give 42.
 * Any parse failure, such as "xin_abc", returns 0, so 0 cannot be told apart from an invalid key.
 */
val String.xinId: Long
    get()  {
        var id: Long = 0L
        try{
         id = this.removePrefix("xin_").toLong()
        }catch (e: Exception){}

        return id
    }

val Long.xinKey: String
    get()  {
        return "xin_$this"
    }

fun Context.showBottomPopup(
    view: BottomPopupView
) {
    // A new PopupInfo is built for each call and assigned to b_4 before l() is invoked. The same
    // order is used in showCenterPopup.
    val popupInfo = PopupInfo()
    popupInfo.a = true
    popupInfo.b = true
    val isCenterPopup = (view as Any) is CenterPopupView
    view.b_4 = popupInfo
    view.l()
}

 fun Context.showCenterPopup(
	centerPopupView: CenterPopupView,
	autoClose: Boolean){
	val popupInfo =
		PopupInfo()
	// Unlike the bottom variant, a and b both follow autoClose, and a CenterPopupCallback is
	// stored in f.
	popupInfo.a = autoClose
	popupInfo.b = autoClose
	popupInfo.f = CenterPopupCallback()
	centerPopupView.b_4 = popupInfo
	centerPopupView.l()
}

fun Context.showBanWordOrRun(action: () -> Unit) {
	// When UserCache reports a ban, only the toast is shown. Otherwise action runs synchronously
	// on the calling thread.
	if (UserCache.isBanWord())
		showToast(
			this,
			getString(R.string.toast_ban_word_remind)
		)
	else {
		action()
	}
}

/**
 * Maps a primitive class to its wrapper, for example int to Integer; non-primitive classes come
 * back unchanged. The cast throws ClassCastException for containers that do not extend
 * ClassBasedDeclarationContainer.
 */
fun kotlin.reflect.KDeclarationContainer.boxedClassOf(): Class<*> {
	var clazz = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
	if (clazz.isPrimitive)
		clazz = when (clazz.name) {
			"boolean" -> java.lang.Boolean::class.java
			"byte" -> java.lang.Byte::class.java
			"short" -> java.lang.Short::class.java
			"char" -> java.lang.Character::class.java
			"int" -> java.lang.Integer::class.java
			"long" -> java.lang.Long::class.java
			"float" -> java.lang.Float::class.java
			"double" -> java.lang.Double::class.java
			"void" -> java.lang.Void::class.java
			else -> clazz
		}
	return clazz
}

fun getSdkRom(): String {
	var res = ""
	try {
		val stat =
			StatFs(Environment.getDataDirectory().path)
		val availableBlocks = stat.availableBlocksLong
		val blockCount = stat.blockCountLong
		// Uses decimal gigabytes with integer division, so 64 GB total and 12.5 GB free prints
		// "ROM-12/64G". If StatFs throws, the initial res value is returned.
		res =
			"ROM-" + availableBlocks * stat.blockSizeLong / 1000000000L + "/" + blockCount * stat.blockSizeLong / 1000000000 + "G"
		return res
	} catch (e2: Exception) {
	}
	return res
}

val romTotalBytes: Long
	get() {
		try {
			val stat =
				StatFs(Environment.getDataDirectory().path)
			val availableBlocks = stat.availableBlocksLong
			val blockCount = stat.blockCountLong
			// Total bytes equal block count times block size. The method returns 0 when StatFs
			// throws.
			return blockCount * stat.blockSizeLong
		} catch (_: Exception) {
		}
		return 0
	}

val V2TIMConversation.isHelloPending: Boolean
    get() = lastMessage?.cloudCustomData=="isHello" &&lastMessage ?.isSelf==true&&lastMessage ?.localCustomInt!=1

fun ImageView.loadAvatar(
    path: String?,
    circle: Boolean = true,
    noCache: Boolean = false,
    config: ((RequestBuilder<Drawable>) -> Unit)? = null
) {
    // A null path leaves the view untouched. Otherwise the path is appended to the CDN address
    // of the media setting.
    if (path == null) return
    // noCache is inverted into needCache, while circle and config are passed straight through.
    loadImage(
        url = api.ApiClient.media("https://cdn.example/") + path,
        needCache = !noCache,
        isCircle = circle,
        onLoad = config
    )
}

fun parseXinKey(key: String): Long = key.xinId

/**
 * This is the top-level counterpart of the companion parsers. parseId maps null to 0, while
 * parseXinKey above requires a non-null key.
 */
fun parseId(key: String?): Long = key?.xinId ?: 0L
