/*
 * Runs the app's own ApiClient against StandInServer for change of phone, young mode and
 * recommended tags, then checks both the client's answers and the server's stored state. Before
 * each test, setUp starts a fresh server, points the client at it and initialises AuthManager.
 * Each test then signs in through the SMS endpoints so that later calls carry a session. Every
 * request goes through call, which yields a (value, error) pair, so a refusal is asserted by
 * looking at the error side.
 */
package entry

import org.robolectric.RuntimeEnvironment
import api.ApiClient
import api.ApiException
import api.ApiResponse
import api.ResponseTransformer
import app.prefs.AuthManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Change of phone, young mode and recommended tags through the app's client against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EntryServerTest {
    /**
     * Declared as a getter, so each use reads ApiClient.instance at that moment rather than at
     * construction.
     */
    private val api get() = ApiClient.instance

    @Before
    fun setUp() {
        // The server must be running and the client pointed at it before AuthManager or any
        // request is used.
        ApiClient.refreshBaseAPI(StandInServer.start())
        AuthManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = StandInServer.stop()

    /**
     * Maps the response through ResponseTransformer, which yields the payload or an error such as
     * ApiException for refusals. The result is read as soon as subscribe returns, so it holds only
     * what was delivered by then. If nothing arrived, both sides are null.
     */
    private fun <T> call(request: rx.Observable<ApiResponse<T>>): Pair<T?, Throwable?> {
        var result: Pair<T?, Throwable?> = null to null
        request.map(ResponseTransformer<T>()).subscribe({ result = it to null }, { result = null to it })
        return result
    }

    private fun signIn(phone: String) {
        // The answer is ignored; the code the server issued is read back through smsCodeFor
        // instead.
        call(api.getPhoneSms(phone, "dev", "album", "android", "15", "fp", "", null))
        // The `!!` on first turns a refused check into an exception, so the test fails at sign-in.
        val session = call(api.checkPhoneSms(phone, StandInServer.smsCodeFor(phone)!!)).first!!
        AuthManager.update(session.account)
    }

    @Test
    fun replacePhoneNeedsTheCodeSentToTheNewNumber() {
        signIn("13800000011")
        val newPhone = "13900000022"
        call(api.checkReplacePhone(newPhone))
        val code = StandInServer.smsCodeFor(newPhone)!!
        // For a four-digit code this always differs from the real one and keeps four digits. For
        // example, "0042" becomes "0043", and "9999" becomes 10000 % 10000 = 0, giving "0000".
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

        assertTrue(call(api.replacePhone(newPhone, wrong)).second is ApiException)
        assertEquals(null, call(api.replacePhone(newPhone, code)).second)
        // single() also proves that the server holds just the one signed-in account, now under the
        // new number.
        assertEquals(newPhone, StandInServer.state.accounts.values.single().phone)
        // Asking again for the number the account already uses is refused.
        assertTrue(call(api.checkReplacePhone(newPhone)).second is ApiException)
    }

    @Test
    fun youngModeOpensWithAPasswordAndClosesByPasswordOrSms() {
        signIn("13800000033")
        val userId = StandInServer.state.accounts.values.single().userId
        call(api.openYoung("1234"))
        assertEquals("1234", StandInServer.state.youngPasswords[userId])

        // An empty SMS code with a wrong password is refused, and the password stays stored.
        assertTrue(call(api.closeYoung("9999", "")).second is ApiException)
        assertEquals(null, call(api.closeYoung("1234", "")).second)
        assertFalse(StandInServer.state.youngPasswords.containsKey(userId))

        call(api.openYoung("4321"))
        // The young-mode SMS goes to the signed-in phone, which is why the code is looked up under
        // that number.
        call(api.youngSms())
        val sms = StandInServer.smsCodeFor("13800000033")!!
        assertEquals(null, call(api.closeYoung("", sms)).second)
        assertFalse(StandInServer.state.youngPasswords.containsKey(userId))
    }

    @Test
    fun recommendedTagsComeFromTheCatalogue() {
        signIn("13800000044")
        // Ids are added with 7 before 3, yet the result is expected in ascending id order, which
        // puts id 7 at index 1.
        StandInServer.state.tagNames[7] = "旅行"
        StandInServer.state.tagNames[3] = "音乐"
        val tags = call(api.recommendTags("1")).first!!
        assertEquals(listOf(3, 7), tags.map { it.id })
        assertEquals("旅行", tags[1].name)
    }
}
