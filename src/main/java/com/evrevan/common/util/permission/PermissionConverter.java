package com.evrevan.common.util.permission;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;

/**
 * Maps permission names and group keys to a label string resource, and each label resource to its
 * description resource.
 */
public final class PermissionConverter{


    /**
     * Filled once by the static block below. Keys mix manifest permission names with group keys
     * such as "storage_group".
     */
    public static final HashMap<String, Integer> permissionToStringRes = new HashMap<>();
    public static final HashMap<Integer, Integer> resToDescriptionRes = new HashMap<>();



    static {
        registerPermissionRelation("storage_group", 2131820852, 2131820853);
        registerPermissionRelation("image_and_video_media_group", 2131820826, 2131820827);
        registerPermissionRelation("android.permission.READ_MEDIA_AUDIO", 2131820840, 2131820841);
        registerPermissionRelation("android.permission.CAMERA", 2131820792, 2131820793);
        registerPermissionRelation("android.permission.RECORD_AUDIO", 2131820836, 2131820837);
        registerPermissionRelation("nearby_devices_group", 2131820842, 2131820843);
        registerPermissionRelation("location_group", 2131820830, 2131820833);
        registerPermissionRelation("android.permission.ACCESS_BACKGROUND_LOCATION", 2131820831, 2131820832);
        // The label id is chosen by SDK_INT when the class loads. On 36 and above it reuses ids
        // that health_group and READ_HEALTH_DATA_IN_BACKGROUND register below.
        registerPermissionRelation(
                "sensors_group",
                36 <= Build.VERSION.SDK_INT ? 2131820816 : 2131820784,
                2131820787
        );
        registerPermissionRelation(
                "android.permission.BODY_SENSORS_BACKGROUND",
                36 <= Build.VERSION.SDK_INT ? 2131820817 : 2131820785,
                2131820786
        );
        // Registered after the sensor entries, so on SDK 36 and above the description for label
        // 2131820816 becomes 2131820820 instead of 2131820787.
        registerPermissionRelation("health_group", 2131820816, 2131820820);
        // On SDK 36 and above this likewise replaces the description for label 2131820817,
        // changing it from 2131820786 to 2131820818.
        registerPermissionRelation("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND", 2131820817, 2131820818);
        registerPermissionRelation("android.permission.health.READ_HEALTH_DATA_HISTORY", 2131820821, 2131820822);
        registerPermissionRelation("call_log_group", 2131820790, 2131820791);
        registerPermissionRelation("phone_group", 2131820844, 2131820845);
        registerPermissionRelation("contacts_group", 2131820797, 2131820798);
        registerPermissionRelation("calendar_group", 2131820788, 2131820789);
        // Below SDK 30 a different label id is used; the description id is the same either way.
        registerPermissionRelation(
                "android.permission.ACTIVITY_RECOGNITION",
                30 <= Build.VERSION.SDK_INT ? 2131820768 : 2131820767,
                2131820769
        );
        registerPermissionRelation("android.permission.ACCESS_MEDIA_LOCATION", 2131820763, 2131820764);
        registerPermissionRelation("sms_group", 2131820850, 2131820851);
        registerPermissionRelation("com.android.permission.GET_INSTALLED_APPS", 2131820813, 2131820814);
        registerPermissionRelation("android.permission.MANAGE_EXTERNAL_STORAGE", 2131820773, 2131820774);
        registerPermissionRelation("android.permission.REQUEST_INSTALL_PACKAGES", 2131820828, 2131820829);
        registerPermissionRelation("android.permission.SYSTEM_ALERT_WINDOW", 2131820802, 2131820803);
        registerPermissionRelation("android.permission.WRITE_SETTINGS", 2131820838, 2131820839);
        registerPermissionRelation("android.permission.NOTIFICATION_SERVICE", 2131820777, 2131820780);
        registerPermissionRelation("android.permission.POST_NOTIFICATIONS", 2131820848, 2131820849);
        registerPermissionRelation("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", 2131820778, 2131820779);
        registerPermissionRelation("android.permission.PACKAGE_USAGE_STATS", 2131820782, 2131820783);
        registerPermissionRelation("android.permission.SCHEDULE_EXACT_ALARM", 2131820770, 2131820771);
        registerPermissionRelation("android.permission.ACCESS_NOTIFICATION_POLICY", 2131820804, 2131820805);
        registerPermissionRelation("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", 2131820824, 2131820825);
        registerPermissionRelation("android.permission.BIND_VPN_SERVICE", 2131820856, 2131820857);
        registerPermissionRelation("android.permission.PICTURE_IN_PICTURE", 2131820846, 2131820847);
        registerPermissionRelation("android.permission.USE_FULL_SCREEN_INTENT", 2131820811, 2131820812);
        registerPermissionRelation("android.permission.BIND_DEVICE_ADMIN", 2131820800, 2131820801);
        registerPermissionRelation("android.permission.BIND_ACCESSIBILITY_SERVICE", 2131820765, 2131820766);
    }

    /**
     * 注册权限与权限名称、权限说明的对应关系
     *
     * @param permission    权限名
     * @param res           权限字符串资源
     * @param descriptionRes 权限描述字符串资源
     */
    private static void registerPermissionRelation(
            @NonNull String permission, int res, int descriptionRes) {
        // A repeated key overwrites the earlier value. When two permissions share a label id, the
        // description registered last wins.
        permissionToStringRes.put(permission, res);
        resToDescriptionRes.put(res, descriptionRes);
    }


    /**
     * Tries the first lookup key, then the second, skipping ids of zero or below. When neither
     * gives a positive id, it returns null or the first key's non-positive value.
     */
    public static @Nullable Integer getLabelRes(
            @NonNull Activity activity, @NonNull IPermission permission) {

        String permissionName = permission.getPermissionName();
        String groupName = permission.getPermissionGroup();
        Integer res = permissionToStringRes.get(permissionName);
        if (res != null && 0 < res) {
            return res;
        }
        Integer groupRes = permissionToStringRes.get(groupName);
        if (groupRes != null && 0 < groupRes) {
            return groupRes;
        }
        return res;
    }
}
