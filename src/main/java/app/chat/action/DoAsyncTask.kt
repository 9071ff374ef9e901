/*
 * A background task body that waits 400 ms, then passes the weak holder and a ComboGiftCallback
 * built from its constructor values to WeakTaskRunner.runOnMain.
 */
package app.chat.action

import app.async.WeakRefHolder
import app.async.WeakTaskRunner
import im.custom.GiftInfo

class DoAsyncTask(
    textLength: Int,
    callback: (Int) -> Unit,
    gift: GiftInfo,
    userId: String,
    callback2: () -> Unit
) : (WeakRefHolder<Any>) -> Unit {

    /**
     * delayTime holds textLength and is passed on as giftCount, not used as the wait.
     */
    private val delayTime = textLength
    private val onCompletedBlock = callback
    private val gift = gift
    private val hostId = userId
    private val onFailedBlock = callback2


    override fun invoke(task: WeakRefHolder<Any>) {
        // Blocks whichever thread invokes it for 400 ms before anything is posted.
        Thread.sleep(400L)
        WeakTaskRunner.runOnMain(
            task,
            ComboGiftCallback(
                giftCount = delayTime,
                giftSent = onCompletedBlock,
                gift = gift,
                comboGift = hostId,
                errorCallback = onFailedBlock
            )
        )
    }


}
