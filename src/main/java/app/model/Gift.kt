/*
 * Describes a gift with its coin price, media URLs, stock count and display text. minusStoreNum
 * keeps the stock count and that text in step.
 */
package app.model

class Gift {
    var animUrl: String? = null
    var coin: Int? = 0
    var description: String? = null
    var id: Int = 0
    var imageUrl: String? = null
    var info: String? = null
    var name: String? = null
    var status: Int = 0
    var storeNum: Int? = null
    var tag: String? = null
    /**
     * 礼物类别
     */
    var type: Int = 0


    /**
     * Lowers storeNum by one and swaps the old number in info for the new one, e.g. 5 becomes 4.
     * Does nothing when storeNum is null.
     */
    fun minusStoreNum() {
        storeNum
                ?.toString()
                .let { storeNumStr ->
                    storeNum?.let { storeInt ->
                        (storeInt - 1).let {
                            storeNum = it
                            info = info?.replace(storeNumStr!!, it.toString())
                        }
                    }
                }
    }

}
