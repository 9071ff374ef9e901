/*
 * Opens FeedCommentDialog on a bare activity, with a cached user whose banWord flag is set from
 * JSON, and checks what the send callback receives. For an unmuted user, the text is trimmed and
 * passed on. For a muted user, the button is relabelled, tapping it only shows a toast, and the
 * sent list stays unchanged.
 */
package feed

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.UserProfile2
import app.prefs.UserCache
import app.util.showBottomPopup
import com.google.gson.Gson
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottom.FeedCommentDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The feed comment bottom dialog: a comment is handed on, a muted user is refused. */
@RunWith(RobolectricTestRunner::class)
class FeedCommentDialogTest {

    private fun open(banWord: Boolean, sent: MutableList<String>): FeedCommentDialog {
        // The cache is written before the dialog is built, so the dialog reads this banWord value.
        UserCache.update(Gson().fromJson("{\"id\":7,\"nick\":\"me\",\"banWord\":$banWord}", UserProfile2::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = FeedCommentDialog(activity) { sent += it }
        activity.showBottomPopup(dialog)
        // Runs pending main-looper work so the popup is laid out before views are looked up.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun sendsTheCommentAndRefusesAMutedUser() {
        val sent = mutableListOf<String>()
        val dialog = open(false, sent)
        dialog.findViewById<EditText>(R.id.et_content).setText("  nice one ")
        dialog.findViewById<TextView>(R.id.tv_reply).performClick()
        ShadowLooper.idleMainLooper()
        // Leading and trailing spaces are trimmed from the comment before it is handed on.
        assertEquals(listOf("nice one"), sent)

        val muted = open(true, sent)
        val reply = muted.findViewById<TextView>(R.id.tv_reply)
        assertEquals("眩晕禁言中", reply.text.toString())
        muted.findViewById<EditText>(R.id.et_content).setText("hello")
        reply.performClick()
        ShadowLooper.idleMainLooper()
        // The muted user gets a toast carrying the button's label, and nothing is sent.
        assertEquals("眩晕禁言中", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("nice one"), sent)
    }
}
