/*
 * Gathers static helpers for the chat tip code: span replacement, MediaFormat codec data, hex
 * encoding, IPv6 parsing and host canonicalization, range-safe random longs, coroutine result
 * handling and an emulator check. canonicalHost relies on parseIpv6 for any input that contains a
 * colon, and toFailure and throwOnFailure share the same failure holder. The object also holds the
 * shared floating view and its shown flag, which ChatLaunchAction and RemoveFloatingAction read
 * and clear after removing the view from the window manager. Because the object is an Action1 of
 * Throwable, it can be passed directly as an error callback.
 */
package app.chat.tip

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaFormat
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import anet.channel.strategy.p_2
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.App
import rx.functions.Action1
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.IDN
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.random.Random
import kotlinx.coroutines.internal.v_2
import kotlinx.coroutines.internal.w_2
import lk.k_2
import ti.f0_2
import ti.t_2
import v0.a0_2

/**
 * The object can be used as an RxJava error callback; call never looks at the throwable it
 * receives.
 */
object AppUtils : Action1<Throwable> {

    /**
     * This is the overlay that the removal actions detach with removeViewImmediate; they reset
     * only floatingShown and leave this reference set.
     */
    @JvmField
    var floatingView: MatchFloatView? = null
    /**
     * Both removal actions act only while this is true, and they set it back to false even when
     * removeViewImmediate throws IllegalArgumentException.
     */
    @JvmField
    var floatingShown: Boolean = false

// Replaces an identical exclusive span over the same range.
@JvmStatic
inline fun SpannableStringBuilder.setUniqueSpan(span: Any, start: Int, end: Int) {
    // Only spans of the same class that match start, end and the exclusive flag exactly are
    // removed, so after the call exactly one such span covers the range. Overlapping spans and
    // spans with other flags stay.
    val spanArr = getSpans(start, end, span.javaClass)
    for (span in spanArr) {
        val spanStart = getSpanStart(span)
        val spanEnd = getSpanEnd(span)
        if (spanStart == start && spanEnd == end && getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            removeSpan(span)
        }
    }
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The message shows a half-open range; for example, from 5 until 5 gives "Random range is empty:
 * [5, 5)."
 */
@JvmStatic
fun rangeEmptyMessage(from: Number, until: Number): String =
    "Random range is empty: [${from}, ${until})."

/**
 * Returns three csd entries in order: the raw header, then two 8-byte longs in native byte order.
 * data needs at least 12 bytes, otherwise indexing throws.
 */
@JvmStatic
fun buildCodecSpecificData(data: ByteArray): ArrayList<ByteArray> {
    // Bytes 10-11 (little endian) scaled to nanoseconds at 48 kHz
    val sampleRate = ((((data[11].toInt() and 0xff) shl 8) or
            (data[10].toInt() and 0xff)).toLong() * 1000000000) / 48000

    // Calculate codec specific data
    val codecSpecificData = ArrayList<ByteArray>(3)
    // The list holds the input array itself, not a copy, so later writes to data show up in this
    // entry.
    codecSpecificData.add(data)
    // Worked example: byte 10 = 0x38 and byte 11 = 0x01 give 312, and 312 * 1_000_000_000 / 48000
    // = 6_500_000. The multiply runs on a Long, so it cannot overflow Int.
    codecSpecificData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(sampleRate).array())
    codecSpecificData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())

    return codecSpecificData
}

/**
 * Each byte becomes two uppercase digits, high nibble first. Masking with 0xF after shr 4 drops
 * the sign extension, so -81 (0xAF) gives 'A' then 'F'. An empty array gives an empty string.
 */
@JvmStatic
 fun ByteArray.toHex(): String {
    val result = CharArray(size shl 1)
    var index = 0
    val digits = "0123456789ABCDEF".toCharArray()
    var i = 0
    while (index < size) {
        val b = this[index]
        result[i++] = digits[b.toInt() shr 4 and 0xF]
        result[i++] = digits[b.toInt() and 0xF]
        index++
    }
    return String(result)
}

/**
 * Wraps the throwable in the standard library's internal Result failure holder, which is the form
 * throwOnFailure checks for. The suppressions allow access to that internal API.
 */
@JvmStatic
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
 fun Throwable.toFailure(): Any = createFailure(this)

/**
 * Parses input[start, end) as an IPv6 literal into 16 bytes and returns null on any syntax error.
 * Each group of one to four digits fills two bytes, and a single "::" marks where the zero groups
 * go. A dotted quad re-reads the last group as the first IPv4 octet. After the loop, the bytes
 * written after "::" move to the end and the gap is zeroed.
 */
@JvmStatic
fun parseIpv6(start: Int, end: Int, input: String): InetAddress? {
    var pointer = start
    val address = ByteArray(16)
    var addressPointer = 0
    // Byte index in address where the "::" gap begins, or -1 when there is none.
    var structCompressionAt = -1
    // Start in input of the most recent group, kept so that group can be re-read as an IPv4 octet.
    var structAddressPointer = -1

    while (pointer < end) {
        if (addressPointer == 16) return null // Too many address fragments.

        if (pointer + 2 <= end && input.startsWith("::", startIndex = pointer)) {
            // Compression of zero groups; only one is allowed.
            if (structCompressionAt != -1) return null // Multiple address compressions aren't allowed.
            pointer += 2
            // Counts "::" as at least one zero group of two bytes; those bytes are still zero from
            // allocation.
            addressPointer += 2
            structCompressionAt = addressPointer
            // A trailing "::" ends parsing with no group after it.
            if (pointer == end) break
        } else if (addressPointer != 0) {
            // Consume an optional colon separating each fragment group
            if (input.startsWith(":", startIndex = pointer)) {
                pointer++
            } else if (input.startsWith(".", startIndex = pointer)) {
                // The previous group is the first octet of an embedded IPv4 address; parse it again from there.
                val groupOffset = addressPointer - 2
                var b = groupOffset
                var pos = structAddressPointer
                while (true) {
                    if (pos >= end) {
                        if (b != groupOffset + 4) return null // Too few octets.
                        break
                    }
                    if (b == 16) return null // Too many octets.
                    if (b != groupOffset) {
                        if (input[pos] != '.') return null // Expected dot.
                        pos++
                    }

                    var value = 0
                    val octetStart = pos
                    while (pos < end) {
                        val c = input[pos]
                        if (c < '0' || c > '9') break
                        if (value == 0 && octetStart != pos) return null // Reject unnecessary leading zeroes.
                        value = (value * 10) + (c - '0')
                        if (value > 255) return null // Value outside range.
                        pos++
                    }
                    val length = pos - octetStart
                    if (length == 0) return null // Empty numeric component.

                    address[b++] = value.toByte()
                }
                // Successfully parsed an IPv4 address.
                addressPointer += 2
                // The two bytes added above, together with the two the re-read group already
                // counted, make up the four IPv4 bytes. The dotted quad has consumed the rest of
                // the input, so parsing stops.
                break
            } else return null
        }

        // Read a group of up to four hex digits.
        structAddressPointer = pointer
        var value = 0
        while (pointer < end) {
            // Digits are accumulated four bits at a time until p returns -1 or the range ends.
            val hexDigit = zi.c_2.p(input[pointer])
            if (hexDigit == -1) break
            value = (value shl 4) + hexDigit
            pointer++
        }
        val groupLength = pointer - structAddressPointer
        // Rejects empty groups, such as the one after the trailing ':' in "1:", and groups longer
        // than four digits.
        if (groupLength == 0 || groupLength > 4) return null

        // Assign two bytes.
        address[addressPointer++] = (value.ushr(8) and 0xff).toByte()
        address[addressPointer++] = (value and 0xff).toByte()
    }

    // Fill the rest of the byte array
    if (addressPointer != 16) {
        // Fewer than eight groups are valid only when "::" supplies the missing zeros.
        if (structCompressionAt == -1) return null

        // Move the compressed portions of the address
        val copyLength = addressPointer - structCompressionAt
        // Example: "1::2" leaves addressPointer 6 and structCompressionAt 4, so group 2 moves to
        // bytes 14-15 and bytes 4-13 are zeroed.
        System.arraycopy(
            address,
            structCompressionAt,
            address,
            16 - copyLength,
            copyLength
        )// Compressed portion shifted to end of array.
        Arrays.fill(
            address,
            structCompressionAt,
            (structCompressionAt + 16 - addressPointer),
            0
        )
    }

    return InetAddress.getByAddress(address)
}

/**
 * Throws instead of truncating when the value falls outside Int range, for example 2147483648L.
 */
@JvmStatic
 fun Long.toIntExact(): Int =
    if (this > Integer.MAX_VALUE || this < Integer.MIN_VALUE) {
        throw RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group ($this)")
    } else {
        toInt()
    }

/**
 * A value of -1 means absent, so the key is left unset rather than written as -1.
 */
@JvmStatic
 fun MediaFormat.setIntegerIfPresent(identifier: String, value: Int) {
    if (value != -1) {
        setInteger(identifier, value)
    }
}

/**
 * Maps any Int into 0..65535. Kotlin's % keeps the sign of the dividend, so -1 % 65536 is -1,
 * which then becomes 65535.
 */
@JvmStatic
 fun Int.toUnsignedShort(): Int {
    var i = this % 65536
    if (i < 0) i += 65536
    return i
}

/**
 * Draws from the inclusive range without overflowing last + 1. When last is Long.MAX_VALUE, the
 * half-open range is shifted down by one and 1 is added back, so 1..Long.MAX_VALUE draws from [0,
 * MAX) plus 1. The full Long range falls back to plain nextLong.
 */
@JvmStatic
fun Random.Default.nextLongInRange(range: LongRange): Long {
    val origin: Long = range.first
    val bound: Long = range.last

    // An empty range such as 5..4 is rejected before any draw.
    if (origin > bound) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }

    return if (bound < Long.MAX_VALUE) {
        nextLong(origin, bound + 1)
    } else if (origin > Long.MIN_VALUE) {
        nextLong(origin - 1L, bound) + 1
    } else {
        nextLong()
    }
}

/**
 * A t_2 value has its field a taken as the cause, passed through w_2.a when f0_2.b is set and
 * uCont is a CoroutineStackFrame, and then wrapped by toFailure. Any other value, including null,
 * is returned unchanged.
 */
@JvmStatic
fun Any?.unwrapResult(uCont: Continuation<*>): Any? {
    var result = this
    if (result is t_2) {
        val cause = result.a.let {
            if (f0_2.b && uCont is CoroutineStackFrame) w_2.a(it, uCont) else it
        }
        result = cause.toFailure()
    }
    return result
}

/**
 * Accepts lists such as the one from buildCodecSpecificData. Every element must be a ByteArray or
 * the cast throws, and each array is wrapped rather than copied under a key built by p_2.f with
 * index i.
 */
@JvmStatic
 fun MediaFormat.setCsdBuffers(buffers: List<*>) {
    for (i in 0 until buffers.size) {
        setByteBuffer(p_2.f(15, "csd-", i), ByteBuffer.wrap(buffers[i] as ByteArray))
    }
}

/**
 * Runs block.j directly and turns a thrown exception into t_2(false, e). COROUTINE_SUSPENDED, or S
 * returning e5_2.d, yields COROUTINE_SUSPENDED. A t_2 from S is thrown as its cause, passed
 * through w_2.a under the same conditions as unwrapResult. Any other result goes through e5_2.f.
 */
@JvmStatic
fun <T> v_2<T>.startUndispatched(receiver: v_2<T>, block: a0_2): Any? =
   try {
        block.j(receiver, this)
    } catch (e: Throwable) {
        t_2(false, e)
    }.let {
        if (it !== COROUTINE_SUSPENDED) {
            val r = S(it)
            if (r === e5_2.d) COROUTINE_SUSPENDED else if (r is t_2) {
                var cause = r.a
                if (f0_2.b) {
                    val uCont = d
                    if (uCont is CoroutineStackFrame) {
                        cause = w_2.a(cause, uCont)
                    }
                }
                throw cause
            } else e5_2.f(r)
        } else  COROUTINE_SUSPENDED
    }

/**
 * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable returns
 * normally for the caller to handle.
 */
@JvmStatic
fun Throwable.rethrowIfFatal() {
    when (this) {
        is VirtualMachineError -> throw this
        is ThreadDeath -> throw this
        is LinkageError -> throw this
    }
}

/**
 * Counterpart of toFailure: a Result.Failure holder has its exception thrown, and any other value
 * is ignored.
 */
@JvmStatic
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
 fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw this.exception
}

/**
 * Returns a canonical host, or null when the input is invalid. Inputs with a colon go through
 * parseIpv6 and are printed as colon-separated hex groups without leading zeros, using "::" for
 * the longest zero run. Other inputs pass through IDN.toASCII, are lowercased, and are rejected if
 * empty or if they contain forbidden characters.
 */
@JvmStatic
fun canonicalHost(input: String): String? {
    // An input containing ":" is an IPv6 literal, optionally enclosed in brackets.
    if (input.contains(":")) {
        // Brackets are stripped only when both ends carry them.
        val inetAddress = (if (input.startsWith("[") && input.endsWith("]")) {
            parseIpv6(1, input.length - 1, input)
        } else parseIpv6(0, input.length, input)) ?: return null
        val address: ByteArray = inetAddress.address
        if (address.size == 16) {
            // Find the longest run of at least two zero groups to collapse into "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // Only runs of two or more groups (four or more bytes) qualify, and only a
                // strictly longer run replaces an earlier one, so the first of equal runs wins.
                // For example, 1:0:0:2:0:0:3:4 collapses the first pair.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                i += 2
            }

            val buffer = okio.Buffer()
            i = 0
            while (i < address.size) {
                // One ':' is written for the run. A leading run gets its second ':' from the next
                // group's separator, giving "::1", and a run that reaches the end adds the closing
                // ':' here, so 1:0:0:0:0:0:0:0 gives "1::".
                if (i == longestRunOffset) {
                    buffer.writeByte(':'.code)
                    i += longestRunLength
                    if (i == 16) buffer.writeByte(':'.code)
                } else {
                    if (i > 0) buffer.writeByte(':'.code)
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    buffer.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return buffer.readUtf8()
        }
        if (address.size != 4) throw AssertionError("Invalid IPv6 address: '$input'")
        return inetAddress.hostAddress
    }
    return try {
        // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, and that
        // exception maps to null below.
        with(IDN.toASCII(input).lowercase(Locale.US)) {
            if (isEmpty()) {
                null
            } else {
                // Rejects control characters, DEL and anything above it, spaces, and the
                // characters that delimit URL parts.
                if (any { it <= '\u001f' || it >= '\u007f' || " #%/:?@[\\]".indexOf(it) != -1 }) {
                    null // Invalid characters.
                } else this
            }
        }

    } catch (ignored: IllegalArgumentException) {
        // probably means was an invalid host
        null
    }
}

/**
 * Returns true at the first emulator sign: no Bluetooth adapter or adapter name, no light sensor,
 * build fields that match the listed emulator or test-key values, or /proc/cpuinfo mentioning
 * intel or amd. An exception in the Bluetooth check leaves that check false. An IOException while
 * reading cpuinfo yields an empty string and therefore false.
 */
@JvmStatic
fun isEmulator(context: App): Boolean {
    var isEmu = false
    try {
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        isEmu = bluetoothAdapter == null || TextUtils.isEmpty(bluetoothAdapter.name)
    } catch (ignore: Exception) {
    }
    if (isEmu) return true// 默认当模拟器

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
        return true// 默认当模拟器
    }

    if (Build.FINGERPRINT.startsWith("generic")
        || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox")
        || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
        || Build.MODEL.contains("google_sdk")
        || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("Android SDK built for x86")
        || Build.MANUFACTURER.contains("Genymotion")
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        || "google_sdk" == Build.PRODUCT
    ) {
        return true// 默认当模拟器

    }
    // Lines are joined without separators, which does not affect the substring test below.
    val mCpuInfo: String = try {
        val args = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        val builder = ProcessBuilder(*args)
        val process = builder.start()
        val sb = StringBuilder()
        val reader = BufferedReader(
            InputStreamReader(process.inputStream, StandardCharsets.UTF_8)
        )
        while (true) {
            val line = reader.readLine()
            if (line == null) {
                break
            }
            sb.append(line)
        }
        reader.close()
        sb.toString().lowercase(Locale.getDefault())
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
    return mCpuInfo.contains("intel") || mCpuInfo.contains("amd")
}

    /**
     * Ignores the throwable and only calls k_2.f.b().
     */
    override fun call(throwable: Throwable) {
        k_2.f.b()
    }


}
