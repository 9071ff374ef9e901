package home

import android.os.Looper
import api.ApiClient
import app.model.AccountInfo
import app.prefs.AuthManager
import org.robolectric.Shadows.shadowOf
import server.Profile
import server.StandInServer

/** Signs a fresh stand-in account in and returns its profile. */
fun signIn(phone: String, nick: String, sex: String): Profile {
    ApiClient.refreshBaseAPI(StandInServer.start())
    ApiClient.refreshMediaBase(StandInServer.mediaUrl)
    val state = StandInServer.state
    val account = state.createAccount(phone)
    account.status = 0
    val token = state.issueToken(account)
    AuthManager.update(AccountInfo(id = account.id, phone = phone, token = token, userId = account.userId))
    return state.users.getValue(account.userId).also { it.nick = nick; it.sex = sex }
}

fun addUser(phone: String, nick: String, sex: String): Profile {
    val account = StandInServer.state.createAccount(phone)
    return StandInServer.state.users.getValue(account.userId).also { it.nick = nick; it.sex = sex }
}

/** Runs the main looper until [done] holds, letting the I/O threads answer in between. */
fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out; requests: ${StandInServer.state.requests}")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Frames run only when the clock moves, so endless view animations don't hold up idle(). */
fun pauseFrames() = org.robolectric.shadows.ShadowChoreographer.setPaused(true)

/** The last popup of type [T] shown over this activity's content. */
inline fun <reified T : android.view.View> android.app.Activity.popup(): T? {
    val content = findViewById<android.view.ViewGroup>(android.R.id.content)
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
}

/** Every text shown in this view and its children. */
fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** A tap that the app's shared one-second click guard lets through, as a person's tap a moment later would be. */
fun android.view.View.tap() {
    app.view.ClickGuard.lastClickTime = 0
    performClick()
}

/** Signs [phone]'s stand-in account in with its IM id, as the sign-in answer does. */
fun signInWithIm(phone: String, nick: String, sex: String): Profile {
    val me = signIn(phone, nick, sex)
    val account = StandInServer.state.accountsByPhone.getValue(phone)
    AuthManager.update(AccountInfo(id = account.id, token = account.token, userId = me.id, imId = "xin_${me.id}", imToken = account.imToken))
    return me
}

/** App.initSdks keeps its toast in statics tied to this test's application: later tests get the plain toast back. */
fun forgetSdkToast() {
    toast.ToastUtils.strategy = null
    toast.ToastUtils.toast = null
}

/** A picked photo: an 8x8 PNG of one colour [rgb], written with the JDK. */
fun pngFile(file: java.io.File, rgb: Int): java.io.File = file.also {
    val image = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, rgb)
    javax.imageio.ImageIO.write(image, "png", it)
}

/** Whether this view draws about [rgb] at its centre (real pixels need the NATIVE graphics mode; JPEG may shift a channel a little). */
fun android.view.View.draws(rgb: Int): Boolean {
    if (width == 0 || height == 0) return false
    val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
    draw(android.graphics.Canvas(bitmap))
    val drawn = bitmap.getPixel(width / 2, height / 2)
    return drawn ushr 24 == 0xFF && (0..16 step 8).all { Math.abs((drawn shr it and 0xFF) - (rgb shr it and 0xFF)) < 8 }
}

/** [file]'s bytes are held by the stand-in store under [key], and the app has read them from it. */
fun storedAndRead(key: String, file: java.io.File): Boolean =
    StandInServer.media.files[key]?.bytes?.contentEquals(file.readBytes()) == true && key in StandInServer.media.reads
