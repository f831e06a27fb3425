/*
 * Gathers unrelated static helpers: a permission check that combines the runtime permission with
 * app-op state, little-endian byte readers and writers, zip inflate and deflate, color constants
 * and conversions, coroutine and future bridges, a feature lookup, Bundle equality and a few
 * Kotlin collection shims. readLongLE builds on readFully, and the short readers and writers build
 * on the long ones; the other methods stand alone. No method here reads or writes sInstance.
 */
package androidx.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.PermissionChecker;

import appops.AppOpsApi23;
import appops.AppOpsApi29;

import shape.DefaultVariant;
import shape.ShapeDrawable;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import runtime.DeferredJob;
import runtime.ExecutorDispatcher;
import runtime.ExecutorWrapper;

import androidx.core.view.ViewCompat;

public class ActivityUtils implements contracts.UtilityContract {

    public static ActivityUtils sInstance;


    public static final float[][] lmsMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    public static final float[][] lmsInverseMatrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    /**
     * Y is 100, the same 0–100 scale that srgbToLinear produces.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * Each row gives one output component from linear R, G and B; the middle row sums to 1.0
     * (0.2126 + 0.7152 + 0.0722), so equal channels give a Y equal to that channel value.
     */
    public static final float[][] srgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };

    public static final tokens.NamedToken removedTaskState =
            new tokens.NamedToken("REMOVED_TASK",1);
    public static final tokens.NamedToken closedEmptyState =
            new tokens.NamedToken("CLOSED_EMPTY",1);
    public static final tokens.NamedToken noDecisionState =
            new tokens.NamedToken("NO_DECISION",1);

    /**
     * Wraps a deferred job in a future backed by a completer. The completer and the future are
     * linked both ways before the bridge handler, which receives the completer and the job, is
     * attached. The tag becomes the descriptive string only after registration succeeds. If
     * addCompletionHandler throws, the exception is set on the future, which is still returned
     * rather than the exception being thrown.
     */
    public static <T> futures.CompleterFuture<T> toListenableFuture(final DeferredJob<T> deferred) {
        final futures.FutureCompleter completer = new futures.FutureCompleter();
        final futures.CompleterFuture future = new futures.CompleterFuture(completer);
        completer.future = future;
        completer.tag = bridge.BridgeUtils.class;
        try {
            deferred.addCompletionHandler(new bridge.CompletionBridge(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (final Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }


    /**
     * Zero or a negative level throws IllegalArgumentException with the value in the message; 1
     * and above pass.
     */
    public static final void checkParallelism(final int parallelism) {
        final boolean valid = parallelism >= 1;
        if (!valid) {
            final String text = bridge.BridgeUtils.concat("Expected positive parallelism level, but got ", parallelism);
            throw new IllegalArgumentException(text.toString());
        }
    }


    /**
     * Returns a PermissionChecker result in three steps. A plain permission denial wins outright.
     * A permission with no matching app op, which is always the case below API 23, counts as
     * granted. Otherwise the app-op mode decides between granted and PERMISSION_DENIED_APP_OP.
     */
    public static int checkAppPermission(final Context context, final String permission) {
        final int pid = Process.myPid();
        final int uid = Process.myUid();
        final String packageName = context.getPackageName();
        final int permissionResult = context.checkPermission(permission, pid, uid);
        if (permissionResult == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }
        final int apiLevel = Build.VERSION.SDK_INT;
        final String appOp = apiLevel >= 23 ? AppOpsApi23.permissionToOp(permission) : null;
        if (appOp == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        // With no package name, the first package sharing this uid is used; a uid with no packages
        // is denied.
        String callingPackage = packageName;
        if (callingPackage == null) {
            final String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            callingPackage = packages[0];
        }
        // Because uid came from myUid, this is true exactly when the context's package name equals
        // callingPackage.
        final boolean validatedPackage = Process.myUid() == uid && Objects.equals(
                context.getPackageName(),
                callingPackage
        );
        final int appOpMode;
        if (validatedPackage) {
            // On API 29 and later the op is first checked for the binder calling uid. Only if that
            // check allows it is the op checked again for this uid with the context's op package,
            // so both checks must allow it.
            if (apiLevel >= 29) {
                final AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
                int mode = AppOpsApi29.checkOpNoThrow(appOpsManager, appOp, Binder.getCallingUid(), callingPackage);
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode = AppOpsApi29.checkOpNoThrow(
                            appOpsManager, appOp,
                            uid, AppOpsApi29.getOpPackageName(context)
                    );
                }
                appOpMode = mode;
            } else if (apiLevel >= 23) {
                final AppOpsManager appOpsManager = AppOpsApi23.getSystemService(context, AppOpsManager.class);
                appOpMode = AppOpsApi23.noteProxyOpNoThrow(appOpsManager, appOp, callingPackage);
            } else {
                appOpMode = AppOpsManager.MODE_IGNORED;
            }
        } else if (apiLevel >= 23) {
            final AppOpsManager appOpsManager = AppOpsApi23.getSystemService(context, AppOpsManager.class);
            appOpMode = AppOpsApi23.noteProxyOpNoThrow(appOpsManager, appOp, callingPackage);
        } else {
            appOpMode = AppOpsManager.MODE_IGNORED;
        }
        return appOpMode == AppOpsManager.MODE_ALLOWED
                ? PermissionChecker.PERMISSION_GRANTED
                : PermissionChecker.PERMISSION_DENIED_APP_OP;
    }


    /**
     * Kind 1 gives the alternate variant; 0 and every other value give the default one.
     */
    public static runtime.Variant createDispatcher(final int kind) {
        switch (kind) {
            case 0:
                return new DefaultVariant();
            case 1:
                return new shape.AlternateVariant();
            default:
                return new DefaultVariant();
        }
    }


    /**
     * Returns the interceptor-wrapped continuation and caches it in the implementation's
     * intercepted field, so later calls reuse it. If the context has no interceptor, or the
     * interceptor returns null, the continuation itself is cached and returned. Continuations of
     * any other type are returned unchanged.
     */
    public static final kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "<this>");
        coroutineimpl.ContinuationBase impl = continuation instanceof coroutineimpl.ContinuationBase
                ? (coroutineimpl.ContinuationBase) continuation : null;
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                kotlin.coroutines.CoroutineContext context = impl.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                kotlin.coroutines.ContinuationInterceptor interceptor = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
                continuation = interceptor == null ? null : interceptor.interceptContinuation(impl);
                if (continuation == null) {
                    continuation = impl;
                }
                impl.intercepted = continuation;
            }
        }
        return continuation;
    }


    /**
     * Collects every registered feature with the given name. An unknown name throws
     * RuntimeException instead of returning false; when several features share the name, any
     * supported one makes the result true.
     */
    public static boolean hasFeature(String feature) {
        features.FeatureRegistry.FeatureEntry registry = features.FeatureHolder.entry;
        Collection<features.Feature> registered = Collections.unmodifiableSet(features.FeatureRegistry.registeredFeatures);
        HashSet<features.Feature> matching = new HashSet();
        for (features.Feature baseFeature : registered)
            if (baseFeature.getName().equals(feature))
                matching.add(baseFeature);

        if (matching.isEmpty())
            throw new RuntimeException(androidx.fragment.app.StringConcat.concat("Unknown feature ", feature));

        for (features.Feature baseFeature : matching)
            if (baseFeature.isSupported())
                return true;

        return false;
    }


    /**
     * Zero arguments return the shared EmptyList instance. Otherwise the result is a fixed-size
     * list backed by the given array, so later writes to the array show through the list.
     */
    public static final List listOf(final Object... elements) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length > 0) {
            final List list = Arrays.asList(elements);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
            return list;
        }
        return kotlin.collections.EmptyList.INSTANCE;
    }


    /**
     * Loops because read may return fewer bytes than requested; reaching the end of the stream
     * before size bytes throws IllegalStateException. A size of 0 returns an empty array without
     * reading.
     */
    public static byte[] readFully(final InputStream inp, final int size) throws IOException {
        final byte[] buffer = new byte[size];
        int totalBytesRead = 0;
        while (totalBytesRead < size) {
            final int bytesReadOrEOF = inp.read(buffer, totalBytesRead, size - totalBytesRead);
            if (bytesReadOrEOF < 0) {
                throw new IllegalStateException(bridge.BridgeUtils.concat("Not enough bytes to read: ", size));
            }
            totalBytesRead += bytesReadOrEOF;
        }
        return buffer;
    }


    /**
     * Inflates compressedSize bytes from the stream into a buffer of the expected uncompressed
     * size. Input is read in 2048-byte chunks, each chunk is fed to the inflater, and the output
     * is appended at outputOffset. The loop stops when the inflater finishes, needs a dictionary,
     * or the compressed count is reached. After that, the count must equal compressedSize exactly
     * and the inflater must be finished, or IllegalStateException is thrown.
     */
    public static byte[] inflate(final FileInputStream zipStream, final int compressedSize,
                                 final int size) throws IOException {
        final Inflater inflater = new Inflater();
        try {
            final byte[] outputArray = new byte[size];
            int outputOffset = 0;
            final byte[] inputArray = new byte[2048];
            int totalBytesRead = 0;
            while (!inflater.finished() && !inflater.needsDictionary()) {
                if (totalBytesRead >= compressedSize) {
                    break;
                }

                final int compressedBytesRead = zipStream.read(inputArray);
                if (compressedBytesRead < 0) {
                    throw new IllegalStateException(
                            "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. " +
                                    "Expected " + compressedSize + " bytes"
                    );
                }
                inflater.setInput(inputArray, 0, compressedBytesRead);
                try {
                    outputOffset += inflater.inflate(
                            outputArray, outputOffset, size - outputOffset
                    );
                } catch (final DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
                totalBytesRead += compressedBytesRead;
            }
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression. " +
                                "expected=" + compressedSize + " actual=" + totalBytesRead
                );
            }
            if (inflater.finished()) {
                return outputArray;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }
    }


    /**
     * Sums getZ of every ancestor View as the parent elevation; for example, parents at Z 4 and 2
     * give 6. The drawable is refreshed only when the overlay is present and enabled and the sum
     * differs from the stored value.
     */
    public static void updateScaleFromParents(final View view, final ShapeDrawable state) {
        final boolean shouldApply = state.drawableState.overlay != null && state.drawableState.overlay.enabled;
        if (shouldApply) {
            float progress = 0f;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                progress += ViewCompat.getZ((View) parent);
                parent = parent.getParent();
            }
            if (state.drawableState.parentElevation != progress) {
                state.drawableState.parentElevation = progress;
                state.refresh();
            }
        }
    }


    /**
     * Compresses at BEST_SPEED. try-with-resources closes the stream first, which finishes the
     * compressed data; the finally block then ends the deflater. The buffer is read only after
     * both steps.
     */
    public static byte[] deflate(final byte[] bytes) throws IOException {
        final Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream dos = new DeflaterOutputStream(outputStream, deflater)) {
            dos.write(bytes);
        } finally {
            deflater.end();
        }
        return outputStream.toByteArray();
    }

    public static final kotlin.coroutines.Continuation createCoroutine(final Object obj, final kotlin.coroutines.Continuation completion, final kotlin.jvm.functions.Function2 block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // block must be a SuspendBlock, or the cast throws ClassCastException.
        return ((coroutineimpl.SuspendBlock) block).create(obj, completion);
    }

    public static final ExecutorDispatcher asCoroutineDispatcher(final Executor executor) {
        if (executor instanceof ExecutorWrapper) {
            final ExecutorWrapper wrapper = (ExecutorWrapper) executor;
        }
        return new ExecutorDispatcher(executor);
    }


    /**
     * Falls back to the name wrapped in backticks, for example id and then `id`, and throws
     * IllegalArgumentException if neither column exists.
     */
    public static int getColumnIndexCompat(final Cursor cursor, final String name) {
        final int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Applies the sRGB transfer function to an 8-bit channel and scales the result to 0–100. For
     * example, 255 gives 100, and 10 gives about 0.304 (10 / 255 / 12.92 × 100).
     */
    public static float srgbToLinear(final int c) {
        float r = c / 255f;
        r = r <= 0.04045f ? r / 12.92f : (float) Math.pow((r + 0.055f) / 1.055f, 2.4f);
        return r * 100f;
    }


    public static final List singletonList2(final Object o) {
        final List<Object> singletonList = Collections.singletonList(o);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final void checkFrame(final kotlin.coroutines.Continuation frame) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frame, "frame");
    }


    /**
     * Reads size bytes and assembles them least significant first; for example, bytes 0x34 then
     * 0x12 give 0x1234, which is 4660. Each byte is masked with 0xff so that negative byte values
     * do not sign-extend.
     */
    public static long readLongLE(final InputStream inp, final int size) throws IOException {
        final byte[] bytesLE = readFully(inp, size);
        long output = 0;
        int shift = 0;
        for (int i = 0; i < size; i++) {
            final int aByte = bytesLE[i];
            final long shifted = ((long) (aByte & 0xff)) << shift;
            shift += 8;
            output += shifted;
        }
        return output;
    }


    /**
     * The two bytes always give an unsigned value from 0 to 65535.
     */
    public static int readShortLE(final InputStream inp) throws IOException {
        return (int) readLongLE(inp, 2);
    }

    /**
     * Writes the low size bytes of aLong least significant first, the byte order readLongLE reads;
     * higher bytes are dropped.
     */
    public static void writeLong(
            final ByteArrayOutputStream bis, final long aLong, final int size
    ) throws IOException {
        long aLongCopy = aLong;
        final byte[] output = new byte[size];
        for (int i = 0; i < size; i++) {
            output[i] = (byte) (aLongCopy & 0xff);
            aLongCopy >>= 8;
        }
        bis.write(output);
    }


    public static void writeShort(final ByteArrayOutputStream bis, final int aShort) throws IOException {
        writeLong(bis, aShort, 2);
    }


    /**
     * Returns the Y value, on the 0–100 scale, whose CIE L* is 50: (66 / 116)^3 × 100, about
     * 18.42.
     */
    public static float computeLabThreshold() {
        return (float) Math.pow((50f + 16.0) / 116.0, 3.0) * 100f;
    }


    /**
     * Deep equality in which both null count as equal and exactly one null does not. Sizes must
     * match, then every key of bundle must exist in other with an equal value. Nested bundles
     * recurse, arrays compare length and then each element with Intrinsics.areEqual, and other
     * values use equals.
     */
    public static boolean bundlesEqual(final Bundle bundle, final Bundle other) {
        if (bundle == null || other == null) {
            return bundle == null && other == null;
        }
        if (bundle.size() != other.size()) {
            return false;
        }
        final Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (!other.containsKey(key)) {
                return false;
            }
            final Object value1 = bundle.get(key);
            final Object value2 = other.get(key);
            if (value1 == null || value2 == null) {
                // A null value matches only a null value; the remaining keys still decide
                if (value1 != value2) {
                    return false;
                }
                continue;
            }
            if (value1 instanceof Bundle) {
                if (!(value2 instanceof Bundle) || !bundlesEqual((Bundle) value1, (Bundle) value2)) {
                    return false;
                }
            } else if (value1.getClass().isArray()) {
                final int length1 = Array.getLength(value1);
                if ((!value2.getClass().isArray()) || length1 != Array.getLength(value2)) {
                    return false;
                }
                for (int i = 0; i < length1; i++) {
                    final Object o1 = Array.get(value1, i);
                    final Object o2 = Array.get(value2, i);
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(o1, o2)) {
                        return false;
                    }
                }
            } else if (!value1.equals(value2)) {
                return false;
            }
        }
        return true;
    }
}
