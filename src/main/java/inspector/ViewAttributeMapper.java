package inspector;

import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

/**
 * Each mapper registers a property name with its attribute id and returns the id PropertyMapper
 * assigns, used later when reading the value.
 */
public final class ViewAttributeMapper {

    public static int mapAutoSizeStepGranularity(PropertyMapper p) {
        // Int properties use mapInt; tints and tint modes use mapObject because their values are
        // objects, not ints.
        return p.mapInt("autoSizeStepGranularity", 2130968657);
    }

    public static int mapButtonTint(PropertyMapper p) {
        return p.mapObject("buttonTint", 2130968755);
    }

    public static int mapButtonTintMode(PropertyMapper p) {
        return p.mapObject("buttonTintMode", 2130968756);
    }

    public static int mapCheckMarkTint(PropertyMapper p) {
        return p.mapObject("checkMarkTint", 2130968790);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableStatusBarContrast(Window window) {
        // Stops the system adding a contrast scrim behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        // Turns on TLS session tickets for this socket, allowing session resumption.
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static int mapBackgroundTint(PropertyMapper p) {
        return p.mapObject("backgroundTint", 2130968670);
    }

    public static int mapBackgroundTintMode(PropertyMapper p) {
        return p.mapObject("backgroundTintMode", 2130968671);
    }

    public static int mapCheckMarkTintMode(PropertyMapper p) {
        return p.mapObject("checkMarkTintMode", 2130968791);
    }

    public static int mapAutoSizeTextType(PropertyMapper p, IntFunction intFunction) {
        // intFunction turns the stored int into the name shown for that enum value.
        return p.mapIntEnum("autoSizeTextType", 2130968658, intFunction);
    }

    public static int mapTint(PropertyMapper p) {
        return p.mapObject("tint", 2130970250);
    }

    public static int mapTintMode(PropertyMapper p) {
        return p.mapObject("tintMode", 2130970251);
    }

    public static int mapDrawableTint(PropertyMapper p) {
        return p.mapObject("drawableTint", 2130969068);
    }

    public static int mapDrawableTintMode(PropertyMapper p) {
        return p.mapObject("drawableTintMode", 2130969069);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper p) {
        return p.mapInt("autoSizeMaxTextSize", 2130968654);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper p) {
        return p.mapInt("autoSizeMinTextSize", 2130968655);
    }
}
