// wrapper handing on to okio (Buffer, the members used under their obfuscated names)
package kj

class e_2 {
    private val buffer = okio.Buffer()

    fun x(b: Int): e_2 = apply { buffer.writeByte(b) }

    fun z(v: Long): e_2 = apply { buffer.writeHexadecimalUnsignedLong(v) }

    fun readUtf8(): String = buffer.readUtf8()
}
