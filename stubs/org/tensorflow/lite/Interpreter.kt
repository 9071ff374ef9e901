// plain stand-in for TensorFlow Lite's native runtime
package org.tensorflow.lite

import java.nio.ByteBuffer

/**
 * Only stores the model, which TensorFlow Lite would load.
 */
class Interpreter(val model: ByteBuffer, val options: Options) {

    class Options {
        var threads = -1
        val delegates = mutableListOf<Delegate>()

        fun addDelegate(delegate: Delegate): Options {
            delegates.add(delegate)
            return this
        }

        fun setNumThreads(numThreads: Int): Options {
            threads = numThreads
            return this
        }
    }
}
