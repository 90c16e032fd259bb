package PathUtil;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.resolutionselector.ResolutionFilter;

import com.vivo.push.util.t;

import io.flutter.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects small helpers behind several callback interfaces; kind selects the branch taken in
 * apply and is fixed at construction.
 */
public final class PreviewSurfaceProvider
        implements ViewUtils.ViewVisitor,
        Function,
        ResolutionFilter,
        Preview.SurfaceProvider {

    public final int kind;

    public PreviewSurfaceProvider(int i) {
        this.kind = i;
    }

    /**
     * Subtracts f2 before scaling, then adds f4: f=5, f2=1, f3=2, f4=3 gives (5-1)*2+3 = 11.
     */
    public static float scaleAndShift(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    // Returns the element at the given offset from the end of the list.
    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from 1: i=1 returns the last element; i=0 or i greater than the size throws
        // IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Joins in order o, i, string, i2, str2: ("w=",3,", h=",4,"") gives "w=3, h=4".
     */
    public static String concatWithIntPair(int i, int i2, String o, String string, String str2) {
        return new StringBuilder(o).append(i).append(string).append(i2).append(str2).toString();
    }

    // Drops j characters from the start and i characters from the end.
    public static String substringTrimmed(int i, int j, String s1) {
        // Throws StringIndexOutOfBoundsException when i plus j exceeds the length; "abcdef" with
        // j=1, i=2 gives "bcd".
        return s1.substring(j, s1.length() - i);
    }

    public static String appendInt(int i, String s1) {
        return new StringBuilder(s1).append(i).toString();
    }

    public static String appendLong(String s, long j) {
        return new StringBuilder(s).append(j).toString();
    }

    public static String concat(String str, String o) {
        return str + o;
    }

    public static String concat3(String str, String str2, String o) {
        return str + str2 + o;
    }

    public static String concat4(String str, String o, String string, String str2) {
        return new StringBuilder(str).append(o).append(string).append(str2).toString();
    }

    public static String buildString3(String str, String o, String string) {
        return new StringBuilder(str).append(o).append(string).toString();
    }

    /**
     * These helpers append into the caller's builder, so the builder keeps the added text after
     * the call.
     */
    public static String appendIntAndChar(StringBuilder o, int i, char c) {
        o.append(i);
        o.append(c);
        return o.toString();
    }

    public static String appendIntAndString(StringBuilder o, int i, String str) {
        o.append(i);
        o.append(str);
        return o.toString();
    }

    public static String appendObjectAndString(StringBuilder o, Object o2, String str) {
        o.append(o2);
        o.append(str);
        return o.toString();
    }

    public static String appendLongAndString(StringBuilder o, long l, String str) {
        o.append(l);
        o.append(str);
        return o.toString();
    }

    public static StringBuilder builderOfThree(String s, String string, String str2) {
        return new StringBuilder(s).append(string).append(str2);
    }

    public static StringBuilder builderWithInt(int i, String s, String string) {
        return new StringBuilder(s).append(i).append(string);
    }

    public static StringBuilder builderWithLong(long l, String s, String string) {
        return new StringBuilder(s).append(l).append(string);
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderOfTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder builderWithIntPair(int i, int i2, String o, String string, String str2) {
        return new StringBuilder(o).append(i).append(string).append(i2).append(str2);
    }

    public static void logErrorWithInt(int i, String o, String string) {
        Log.e(string, new StringBuilder(o).append(i).toString());
    }

    /**
     * Appends the exception message to the caller's builder before logging, so the builder keeps
     * it afterwards.
     */
    public static void appendMessageAndLog(Exception e, StringBuilder format, String str) {
        format.append(e.getMessage());
        t.a(str, format.toString());
    }

    public static void appendFour(StringBuilder format, String str, String str2, String str3, String str4) {
        format.append(str);
        format.append(str2);
        format.append(str3);
        format.append(str4);
    }

    public static void appendThree(StringBuilder format, String str, String value, String suffix) {
        format.append(str);
        format.append(value);
        format.append(suffix);
    }

    @Override // io.flutter.util.ViewUtils.ViewVisitor
    public boolean run(View view) {
        return view.hasFocus();
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        // Kinds 9 and 12 ignore their list and return null; every other kind wraps the input as a
        // DynamicRange.
        switch (this.kind) {
            case 9:
                {
                    List list = (List) input;
                    return null;
                }
            case 12:
                {
                    List list = (List) input;
                    // Touches ImageCapture's defaults before returning.
                    ImageCapture.Defaults defaults = ImageCapture.z;
                    return null;
                }
            default:
                // A non-DynamicRange input reaching this branch throws ClassCastException.
                DynamicRange dynamicRange = (DynamicRange) input;
                return new DefaultSurfaceProcessor(dynamicRange);
        }
    }

    @Override // androidx.camera.core.resolutionselector.ResolutionFilter
    public List filter(List supportedSizes, int rotationDegrees) {
        // Accepts every supported size unchanged, whatever the rotation.
        return supportedSizes;
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // The texture is created for GL texture name 0 and then detached, so no GL context stays
        // bound to it until one is attached.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size must match the requested resolution, or the camera produces frames at
        // another size.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and texture are handed to the result callback together so both can be
        // handled once the request finishes.
        surfaceRequest.provideSurface(surface, CameraXExecutors.a(), new androidx.camera.core.internal.a_2(0, surface, surfaceTexture));
    }
}
