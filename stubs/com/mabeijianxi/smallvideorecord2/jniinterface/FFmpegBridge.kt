// plain stand-in for small-video-record2's ffmpeg bridge: no ffmpeg here, so the input file is written to the output path unchanged
package com.mabeijianxi.smallvideorecord2.jniinterface

import java.io.File

object FFmpegBridge {
    @JvmStatic
    fun a(command: String): Int {
        val parts = command.trim().split(Regex("\\s+"))
        val input = parts.indexOf("-i").takeIf { it >= 0 && it + 1 < parts.size }?.let { parts[it + 1] } ?: return 1
        return try {
            File(input).copyTo(File(parts.last()), true)
            0
        } catch (e: Exception) {
            1
        }
    }
}
