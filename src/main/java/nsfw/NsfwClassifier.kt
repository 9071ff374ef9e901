/*
 * Builds a TensorFlow Lite interpreter from the nsfw.tflite asset, which is memory-mapped
 * read-only. It uses the GPU delegate and thread count from the Config passed to the constructor.
 * It also prepares a direct input buffer sized for one 224x224 three-channel float image and an
 * int array with one slot per pixel.
 */
package nsfw

import android.content.Context
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.GpuDelegate

class NsfwClassifier(config: Config) {

    companion object {
        @JvmField
        var config = Config()

        val lock = Any()

        var instance: NsfwClassifier? = null
    }

    private val interpreter: Interpreter
    /**
     * One int per pixel: 224 * 224 = 50,176 entries.
     */
    private val pixels = IntArray(224 * 224)
    private val imgData: ByteBuffer

    init {
        val interpreterOptions = Interpreter.Options()
        if (config.isOpenGPU) {
            interpreterOptions.addDelegate(GpuDelegate())
        }

        interpreterOptions.setNumThreads(config.numThreads)
        // The Config must carry a context. A null one throws NullPointerException here, and a
        // missing asset surfaces as IOException from loadModelFile.
        interpreter = Interpreter(loadModelFile(config.context!!), interpreterOptions)
        // 1 x 224 x 224 x 3 float input
        imgData = ByteBuffer.allocateDirect(1 * 224 * 224 * 3 * 4)
        // 1 * 224 * 224 * 3 * 4 = 602,112 bytes. The order is set explicitly because a ByteBuffer
        // starts big-endian.
        imgData.order(ByteOrder.LITTLE_ENDIAN)
    }

    @Throws(IOException::class)
    private fun loadModelFile(context: Context): MappedByteBuffer {
        val assetFileDescriptor = context.assets.openFd("nsfw.tflite")
        // Both the descriptor and the stream are closed once the map is made, and a mapping stays
        // usable after its channel closes.
        return assetFileDescriptor.use {
            FileInputStream(assetFileDescriptor.fileDescriptor).use { fileInputStream ->
                val fileChannel = fileInputStream.channel
                // The asset lies inside the package file at startOffset, so only declaredLength
                // bytes from that point are mapped.
                val startOffset = assetFileDescriptor.startOffset
                val declaredLength = assetFileDescriptor.declaredLength
                fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            }
        }
    }
}
