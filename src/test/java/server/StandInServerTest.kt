package server

import api.ApiClient
import api.ApiException
import api.ApiResponse
import api.ResponseTransformer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in rule of the stand-in server, through the app's own client. */
class StandInServerTest {
    private val url = StandInServer.start()

    @After
    fun tearDown() = StandInServer.stop()

    private fun <T> call(request: bk.e_2<ApiResponse<T>>): Pair<T?, Throwable?> {
        var result: Pair<T?, Throwable?> = null to null
        request.map(ResponseTransformer<T>()).subscribe({ result = it to null }, { result = null to it })
        return result
    }

    @Test
    fun onlyTheIssuedSmsCodeSignsIn() {
        ApiClient.refreshBaseAPI(url)
        val phone = "13800000001"
        call(ApiClient.instance.getPhoneSms(phone, "dev", "album", "android", "15", "fp", "", null))
        val code = StandInServer.smsCodeFor(phone)!!
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

        val refused = call(ApiClient.instance.checkPhoneSms(phone, wrong)).second
        val session = call(ApiClient.instance.checkPhoneSms(phone, code)).first

        assertTrue(refused is ApiException)
        assertTrue(session!!.account.token.isNotBlank())
        assertEquals(1, session.account.status)
    }
}
