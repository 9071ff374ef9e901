/*
 * Covers the play square. Two types (3 and 4) are seeded, with an example text for type 3 and one
 * play by another user. The square shows one PlayListFragment per type. The add screen fills its
 * text from a tapped example and posts, and the user's own list closes the new play. Each screen
 * after the square is built from the intent the square started.
 */
package feed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.feature.play.PlaySquareActivity
import com.lanvetra.xin.view.home.feature.play.add.PlayAddActivity
import com.lanvetra.xin.view.home.feature.play.self.PlaySelfActivity
import home.addUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import play.PlayListFragment
import server.PlayRec
import server.StandInServer

/** Play together: the square by type, adding a play from an example, and closing my play. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun theSquareByTypeAddingFromAnExampleAndClosingMine() {
        val me = signInCached("13800000140")
        val her = addUser("13800000141", "小南", "女")
        val s = StandInServer.state.feed
        s.playTypes[3] = "打游戏"
        s.playTypes[4] = "看电影"
        s.playExamples += Triple(1, 3, "一起开黑")
        // s.id() produces the map key first, and the record then takes nextId - 1 as its own id.
        s.plays[s.id()] = PlayRec(s.nextId - 1, her.id, 3, "来玩", StandInServer.state.now())

        val square = Robolectric.buildActivity(PlaySquareActivity::class.java).setup().get()
        // Two fragments, one per seeded type; the type-3 list is found by its "type" argument.
        settle { square.supportFragmentManager.fragments.size == 2 }
        val games = square.supportFragmentManager.fragments.filterIsInstance<PlayListFragment>().first { it.arguments!!.getInt("type") == 3 }
        val gameList = games.view!!.findViewById<RecyclerView>(R.id.rv_play)
        assertEquals("来玩", gameList.row(0).findViewById<TextView>(R.id.tv_content).text.toString())

        square.findViewById<View>(R.id.tv_add).performClick()
        val add = Robolectric.buildActivity(PlayAddActivity::class.java, shadowOf(square).nextStartedActivity).setup().get()
        // The first type and the first example are tapped, and the example's text fills
        // et_content.
        add.findViewById<RecyclerView>(R.id.rv_type).row(0).findViewById<View>(R.id.tv_name).performClick()
        add.findViewById<RecyclerView>(R.id.rv_example).row(0).findViewById<View>(R.id.tv_content).performClick()
        assertEquals("一起开黑", add.findViewById<EditText>(R.id.et_content).text.toString())
        add.findViewById<View>(R.id.tv_add).performClick()
        settle { add.isFinishing }
        assertEquals("发布成功", lastToast())
        // The square's type-3 list shows the new play at row 0, with itemCount of at least 2
        // counting the seeded one too.
        settle { gameList.adapter!!.itemCount >= 2 && gameList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_content)?.text.toString() == "一起开黑" }

        square.findViewById<View>(R.id.iv_user).performClick()
        val mine = Robolectric.buildActivity(PlaySelfActivity::class.java, shadowOf(square).nextStartedActivity).setup().get()
        // status reads row 0's label again on each call, so the wait below can see it change.
        val status = { mine.findViewById<RecyclerView>(R.id.rv_play).row(0).findViewById<TextView>(R.id.tv_status).text.toString() }
        val shown = status()
        mine.findViewById<View>(R.id.tv_close).performClick()
        settle(100)
        // Closing asks for confirmation, and tv_yes sends it.
        mine.findViewById<View>(R.id.tv_yes).performClick()
        settle { status() != shown }
        // Afterwards the signed-in user's only play has status -1.
        assertEquals(-1, s.plays.values.single { it.userId == me.id }.status)
    }
}
