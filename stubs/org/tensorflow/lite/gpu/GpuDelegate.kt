// plain stand-in for TensorFlow Lite's native runtime
package org.tensorflow.lite.gpu

import org.tensorflow.lite.Delegate

class GpuDelegate : Delegate
