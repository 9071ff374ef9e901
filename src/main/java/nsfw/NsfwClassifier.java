/*
 * Gathers unrelated static helpers on one singleton that also serves as a callback, a component
 * and a set factory. There are animation and long-click helpers, byte-range checks, AVC and HEVC
 * codec strings, hex encoding, MD5, a coroutine delay and dp-to-pixel conversion. A capped pool of
 * byte segments lives in static fields and is guarded by the instance lock of INSTANCE.
 * classifyFile needs the static classifier to be set first. It scales and centre-crops an image,
 * writes mean-subtracted BGR floats into the classifier's buffer, and turns the two output scores
 * into an NsfwResult.
 */
package nsfw;

import ai.Unit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.l_2;

import com.tencent.imsdk.v2.V2TIMCallback;

import di.CoroutineContext;
import di.StoreLimits;
import di.SunGuideState;

import ei.CoroutineSingletons;

import g7.ItemClickListener;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import ka.Component;

import ki.SunEvent;

import kj.Segment;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.util2.Intrinsics;

import nsfw.Classifier;

import org.tensorflow.lite.c_2;

import si.Charsets;

import ti.CancellableContinuation;
import ti.CoroutineDispatcher;
import ti.DefaultDelay;
import ti.Delay;
import ti.ZenvaNoBinding;
import ti.MainDispatcher;

import tj.CoroutineLongClickListener;

import unnamed.NsfwResult;

import x9.ObjectFactory;

public class NsfwClassifier implements Component, V2TIMCallback, ObjectFactory {

    public static Context appContext;

    /**
     * The view's long clicks go to the action through a CoroutineLongClickListener that is built
     * with the main dispatcher.
     */
    public static void bindLongClickListener(View view, SunEvent action) {
        CoroutineDispatcher dispatcher = ZenvaNoBinding.DEFAULT;
        MainDispatcher main = MainDispatcherLoader.dispatcher;
        Intrinsics.g(main, "context");
        view.setOnLongClickListener(new CoroutineLongClickListener(main, action, false));
    }

    /**
     * Mutates the passed list by inserting a do-nothing animator at index 0 before playing all of
     * them together. Its duration is the largest start delay plus duration among the originals, so
     * the set spans its longest child. Example: children with 100+300 and 0+500 give a 500 ms
     * filler.
     */
    public static void playAnimatorsTogether(AnimatorSet set, ArrayList<Animator> list) {
        Animator anim;
        int len = list.size();
        long max = 0;
        for (int i = 0; i < len; i++) {
            anim = list.get(i);
            long totalDuration = anim.getStartDelay() + anim.getDuration();
            max = Math.max(max, totalDuration);
        }
        anim = ValueAnimator.ofInt(0, 0);
        anim.setDuration(max);
        list.add(0, anim);
        set.playTogether(list);
    }

    /**
     * ORing offset and byteCount is negative when either one is, since their sign bits combine.
     * Comparing size - offset with byteCount avoids the overflow that offset + byteCount could
     * cause. Example: size 10, offset 4, byteCount 7 throws because 6 < 7.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset
                    + " byteCount=" + byteCount);
        }
    }

    /**
     * Does no bounds checking, so both ranges must lie inside their arrays, or an index exception
     * escapes. A byteCount of zero or less returns true.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.g(a, "a");
        Intrinsics.g(b, "b");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    /**
     * Each argument becomes two uppercase hex digits. Example: 100, 0, 31 gives "avc1.64001F".
     */
    public static String avcCodecString(int profileIdc, int constraintsFlagsAndReservedZero2Bits,
                                        int levelIdc) {
        return String.format("avc1.%02X%02X%02X", profileIdc, constraintsFlagsAndReservedZero2Bits,
                levelIdc);
    }

    /**
     * Indexed by the HEVC general profile space, so only 0 to 3 are valid; space 0 adds no letter.
     */
    public static final String[] profileNames = {"", "A", "B", "C"};

    /**
     * Trailing zero constraint bytes are dropped and the rest are appended as ".%02X" each.
     * Example: space 0, tier false, profile 1, flags 6, level 93, constraints {0x90,0,0,0,0,0}
     * gives "hvc1.1.6.L93.90".
     */
    public static String hevcCodecString(int generalProfileSpace, boolean generalTierFlag,
                                         int generalProfileIdc, int generalProfileCompatibilityFlags, int[] constraintBytes, int generalLevelIdc) {
        StringBuilder builder =
                new StringBuilder(
                        ItemClickListener.formatInvariant("hvc1.%s%d.%X.%c%d",
                                profileNames[generalProfileSpace],
                                generalProfileIdc,
                                generalProfileCompatibilityFlags,
                                generalTierFlag ? 'H' : 'L',
                                generalLevelIdc));
        // The constraint bytes are hex encoded.
        int endIndex = constraintBytes.length;
        while (endIndex > 0 && constraintBytes[endIndex - 1] == 0) {
            endIndex--;
        }
        for (int i = 0; i < endIndex; i++) {
            int b = constraintBytes[i];
            builder.append(String.format(".%02X", b));
        }
        return builder.toString();
    }

    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * The buffer holds two digits per byte plus (n-1)/pair dashes, each placed before the start of
     * a group other than the first. Example: pair 2 and five bytes give 12 chars, "AABB-CCDD-EE".
     * A pair of zero or less adds no dashes. Masking after >>> removes the sign extension of
     * negative bytes.
     */
    public static String bytesToHexGrouped(int pair, byte[] bytes) {
        char[] buffer = new char[bytes.length * 2 + (pair > 0 && bytes.length > 0 ? (bytes.length - 1) / pair : 0)];
        int index = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (pair > 0 && (i % pair) == 0 && index > 0) {
                buffer[index++] = '-';
            }
            int b = bytes[i];
            buffer[index++] = hexDigits[(b >>> 4) & 0x0F];
            buffer[index++] = hexDigits[b & 0x0F];
        }
        return new String(buffer);
    }

    public static final String[] lowerHexDigits = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"
    };

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            int value = bytes[i];
            // Java bytes are signed, so adding 256 maps them into 0..255. Example: -1 becomes 255,
            // which gives "ff".
            if (value < 0) {
                value += 256;
            }
            int high = value / 16;
            value %= 16;
            String[] digits = lowerHexDigits;
            builder.append(digits[high] + digits[value]);
        }
        String res = builder.toString();
        Intrinsics.b(res, "resultSb.toString()");
        return res;
    }

    /**
     * Hashes the UTF-8 bytes of text with MD5 and returns 32 lowercase hex digits through
     * bytesToHex. If any exception is thrown, it is printed and the input text comes back
     * unchanged.
     */
    public static String md5(String text) {
        String resultString = text;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (Intrinsics.a("", "utf-8")) {
                byte[] bytes = text.getBytes(Charsets.UTF_8);
                Intrinsics.b(bytes, "(this as java.lang.String).getBytes(charset)");
                byte[] bytes2 = md.digest(bytes);
                Intrinsics.b(bytes2, "md.digest(resultString.toByteArray())");
                resultString = bytesToHex(bytes2);
            } else {
                Charset charset = Charset.forName("utf-8");
                Intrinsics.b(charset, "Charset.forName(charsetName)");
                byte[] bytes = text.getBytes(charset);
                Intrinsics.b(bytes, "(this as java.lang.String).getBytes(charset)");

                byte[] bytes2 = md.digest(bytes);
                Intrinsics.b(bytes2, "md.digest(resultString.t…ay(charset(charsetName)))");
                resultString = bytesToHex(bytes2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    public static boolean enabled = true;

    /**
     * Callback results are ignored.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String error) {
    }

    /**
     * Pops the head of the segment pool under the instance lock, unlinks it and takes 8192 from
     * the pooled byte count. An empty pool yields a fresh Segment instead.
     */
    public Segment obtain() {
        Segment result;
        synchronized (this) {
            result = poolHead;
            if (result != null) {
                poolHead = result.next;
                result.next = null;
                poolSize -= (long) 8192;
                return result;
            }
        }
        return new Segment(); // Pool is empty.
    }

    /**
     * The segment must already be unlinked, or an IllegalArgumentException is thrown. Shared
     * segments are never pooled.
     */
    public void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return; // This segment cannot be recycled.
        }
        synchronized (this) {
            // Each pooled segment counts 8192 bytes against a 65536 cap, so at most eight are
            // kept, and any extra is dropped.
            long newSize = poolSize + 8192;
            if (newSize > 65536L) {
                return; // Pool is full.
            }
            poolSize = newSize;
            segment.next = poolHead;
            // Resetting pos and limit makes a reused segment start empty.
            segment.limit = 0;
            segment.pos = 0;
            poolHead = segment;
        }
    }

    public static final byte[] startCode = {0, 0, 0, 1};

    /**
     * A delay of zero or less returns Unit at once without suspending. Long.MAX_VALUE never
     * schedules a resume, so the continuation waits until it is cancelled. The result is
     * COROUTINE_SUSPENDED while it is waiting, otherwise Unit.
     */
    public static final Object delayVIP(long $this$delay,
                                        SunGuideState frame) {
        if ($this$delay <= 0L) {
            return Unit.a;
        }
        CancellableContinuation cancellableContinuationImpl = new CancellableContinuation(1, l_2.h(frame));
        cancellableContinuationImpl.initCancellability();
        if ($this$delay < Long.MAX_VALUE) {
            StoreLimits.Key key = StoreLimits.Key.INSTANCE;
            CoroutineContext.Element element = cancellableContinuationImpl.context.get(key);
            // Uses the context element under that key if it is a Delay, and falls back to
            // DefaultDelay.
            Delay dispatcher = (Delay) (element instanceof Delay ? element : null);
            if (dispatcher == null) {
                dispatcher = DefaultDelay.INSTANCE;
            }
            dispatcher.scheduleResumeAfterDelay($this$delay, cancellableContinuationImpl);
        }
        Object result = cancellableContinuationImpl.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
                ? result
                : Unit.a;
    }

    @Override
    public Object createSet() {
        // A LinkedHashSet keeps insertion order.
        return new LinkedHashSet();
    }

    public static final int dpToPx(int dp, Context context) {
        Intrinsics.g(context, "receiver$0");
        Resources resources = context.getResources();
        Intrinsics.b(resources, "resources");
        // Truncates toward zero. Example: density 2.75 and 10 dp give 27 px.
        return (int) ((dp * resources.getDisplayMetrics().density));
    }

    public static final NsfwClassifier INSTANCE = new NsfwClassifier();

    /**
     * Must be set before classifyFile, which throws otherwise.
     */
    public static Classifier classifier;

    public static long lastUsedTime;
    /**
     * Bytes held by the segment pool, 8192 per segment in poolHead's chain.
     */
    public static long poolSize;
    public static Segment poolHead;
    public static Boolean initialized;

    /**
     * 针对单张图片进行扫描
     *
     * @param file 图片文件
     * @return 扫描结果
     */
    public static final NsfwResult classifyFile(File file) {
        if (classifier == null) {
            throw new RuntimeException("Classifier未初始化，请使用Classifier.Build().context(context)初始化后再试");
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            Log.e("OpenNSFWLogTag", "File2Bitmap过程失败,请确认文件是否存在或是否为图片");
            throw new RuntimeException("File2Bitmap过程失败,请确认文件是否存在或是否为图片");
        }
        Intrinsics.b(bitmap, "bitmap");
        Classifier mClassifier = classifier;
        if (mClassifier == null) {
            throw new RuntimeException("Classifier未初始化，请使用Classifier.Build().context(context)初始化后再试");
        }
        // Scaling to 256x256 then cropping 224x224 leaves a margin of (256-224)/2 = 16 on each
        // side.
        Bitmap bitmap256 = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
        ByteBuffer imgData = mClassifier.imgData;
        ((Buffer) imgData).rewind();
        int width = bitmap256.getWidth();
        int height = bitmap256.getHeight();
        int widthMargin = Math.max((width - 224) / 2, 0);
        int heightMargin = Math.max((height - 224) / 2, 0);
        // Center 224x224 crop of the scaled bitmap.
        bitmap256.getPixels(mClassifier.pixels, 0, 224, heightMargin, widthMargin, 224, 224);
        long loadStart = SystemClock.uptimeMillis();
        // Each pixel is written as three floats in blue, green, red order, each minus its
        // per-channel mean of 104, 117 or 123.
        for (int pixel : mClassifier.pixels) {
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            imgData.putFloat(Color.blue(pixel) - 104);
            imgData.putFloat(green - 117);
            imgData.putFloat(red - 123);
        }
        Log.d("OpenNSFWLogTag", "数据装载成功，耗时:" + (SystemClock.uptimeMillis() - loadStart) + " ms");
        long scanStart = SystemClock.uptimeMillis();
        // The model fills one row of two scores, and they become the two NsfwResult values in
        // index order.
        float[][] output = {new float[2]};
        c_2 tflite = mClassifier.tflite;
        tflite.a(imgData, output);
        Log.d("OpenNSFWLogTag", "扫描完成，耗时: " + (SystemClock.uptimeMillis() - scanStart) + " ms");
        float[] scores = output[0];
        return new NsfwResult(scores[0], scores[1]);
    }
}
