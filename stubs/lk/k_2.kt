// plain stand-in for an unidentified library singleton (lk.k_2: its shared instance f and f.b())
package lk

class k_2 {
    fun b() {
    }

    companion object {
        @JvmField
        val f = k_2()
    }
}
