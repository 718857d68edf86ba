// Stand-in for the FFmpeg command library (a native library, not served): only its debug switch is called.
package com.coder.ffmpeg.jni;

public class FFmpegCommand {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        FFmpegCommand.debug = debug;
    }
}
