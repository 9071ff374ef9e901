// plain stand-in for TensorFlow Lite's native runtime
package org.tensorflow.lite

interface Delegate
