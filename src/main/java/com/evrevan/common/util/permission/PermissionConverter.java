/*
 * Maps permission and permission-group names to label string resources, and each label to a
 * description resource. Both maps are filled once, when the class initializes. getLabelRes looks
 * up a permission's own name first and falls back to its group name. Because descriptions are
 * keyed by label rather than by permission, entries that share a label share one description, and
 * the entry registered last decides it. A few labels depend on the SDK level at class load.
 */
package com.evrevan.common.util.permission;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrevan.common.R;
import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;

public final class PermissionConverter{


    /**
     * Keys are either permission names or group names such as storage_group; values are label
     * string resource ids.
     */
    public static final HashMap<String, Integer> permissionToStringRes = new HashMap<>();
    /**
     * Keyed by label resource id, so PermissionDescription.buildMessage reaches a description only
     * through the label that getLabelRes returned.
     */
    public static final HashMap<Integer, Integer> resToDescriptionRes = new HashMap<>();



    static {
        // Order matters only where two entries share a label, since the later put replaces the
        // earlier description.
        registerPermissionRelation("storage_group", R.string.common_permission_storage, R.string.common_permission_storage_description);
        registerPermissionRelation("image_and_video_media_group", R.string.common_permission_image_and_video, R.string.common_permission_image_and_video_description);
        registerPermissionRelation("android.permission.READ_MEDIA_AUDIO", R.string.common_permission_music_and_audio, R.string.common_permission_music_and_audio_description);
        registerPermissionRelation("android.permission.CAMERA", R.string.common_permission_camera, R.string.common_permission_camera_description);
        registerPermissionRelation("android.permission.RECORD_AUDIO", R.string.common_permission_microphone, R.string.common_permission_microphone_description);
        registerPermissionRelation("nearby_devices_group", R.string.common_permission_nearby_devices, R.string.common_permission_nearby_devices_description);
        registerPermissionRelation("location_group", R.string.common_permission_location, R.string.common_permission_location_description);
        registerPermissionRelation("android.permission.ACCESS_BACKGROUND_LOCATION", R.string.common_permission_location_background, R.string.common_permission_location_background_description);
        // At SDK 36 and above the group gets the health data label; below that it gets the body
        // sensors label, which keeps this description.
        registerPermissionRelation(
                "sensors_group",
                36 <= Build.VERSION.SDK_INT ? R.string.common_permission_health_data : R.string.common_permission_body_sensors,
                R.string.common_permission_body_sensors_description
        );
        // The same SDK 36 switch for the background sensor permission, choosing between the health
        // data background and body sensors background labels.
        registerPermissionRelation(
                "android.permission.BODY_SENSORS_BACKGROUND",
                36 <= Build.VERSION.SDK_INT ? R.string.common_permission_health_data_background : R.string.common_permission_body_sensors_background,
                R.string.common_permission_body_sensors_background_description
        );
        // Registered after the sensor entries, so on SDK 36 and above the description for label
        // health_data becomes health_data_description instead of body_sensors_description.
        registerPermissionRelation("health_group", R.string.common_permission_health_data, R.string.common_permission_health_data_description);
        // On SDK 36 and above this likewise replaces the description for label health_data_background,
        // changing it from body_sensors_background_description to health_data_background_description.
        registerPermissionRelation("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND", R.string.common_permission_health_data_background, R.string.common_permission_health_data_background_description);
        registerPermissionRelation("android.permission.health.READ_HEALTH_DATA_HISTORY", R.string.common_permission_health_data_history, R.string.common_permission_health_data_history_description);
        registerPermissionRelation("call_log_group", R.string.common_permission_call_log, R.string.common_permission_call_log_description);
        registerPermissionRelation("phone_group", R.string.common_permission_phone, R.string.common_permission_phone_description);
        registerPermissionRelation("contacts_group", R.string.common_permission_contacts, R.string.common_permission_contacts_description);
        registerPermissionRelation("calendar_group", R.string.common_permission_calendar, R.string.common_permission_calendar_description);
        // Build.VERSION_CODES.R is API 30: from there the api30 label is used, below it the api29
        // label, and both map to the one activity recognition description.
        registerPermissionRelation(
                "android.permission.ACTIVITY_RECOGNITION",
                Build.VERSION_CODES.R <= Build.VERSION.SDK_INT ? R.string.common_permission_activity_recognition_api30 : R.string.common_permission_activity_recognition_api29,
                R.string.common_permission_activity_recognition_description
        );
        registerPermissionRelation("android.permission.ACCESS_MEDIA_LOCATION", R.string.common_permission_access_media_location, R.string.common_permission_access_media_location_description);
        registerPermissionRelation("sms_group", R.string.common_permission_sms, R.string.common_permission_sms_description);
        registerPermissionRelation("com.android.permission.GET_INSTALLED_APPS", R.string.common_permission_get_installed_apps, R.string.common_permission_get_installed_apps_description);
        registerPermissionRelation("android.permission.MANAGE_EXTERNAL_STORAGE", R.string.common_permission_all_files_access, R.string.common_permission_all_files_access_description);
        registerPermissionRelation("android.permission.REQUEST_INSTALL_PACKAGES", R.string.common_permission_install_unknown_apps, R.string.common_permission_install_unknown_apps_description);
        registerPermissionRelation("android.permission.SYSTEM_ALERT_WINDOW", R.string.common_permission_display_over_other_apps, R.string.common_permission_display_over_other_apps_description);
        registerPermissionRelation("android.permission.WRITE_SETTINGS", R.string.common_permission_modify_system_settings, R.string.common_permission_modify_system_settings_description);
        // NOTIFICATION_SERVICE and POST_NOTIFICATIONS get distinct labels, so each keeps its own
        // description.
        registerPermissionRelation("android.permission.NOTIFICATION_SERVICE", R.string.common_permission_app_notifications, R.string.common_permission_app_notifications_description);
        registerPermissionRelation("android.permission.POST_NOTIFICATIONS", R.string.common_permission_post_notifications, R.string.common_permission_post_notifications_description);
        registerPermissionRelation("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", R.string.common_permission_app_notifications_access, R.string.common_permission_app_notifications_access_description);
        registerPermissionRelation("android.permission.PACKAGE_USAGE_STATS", R.string.common_permission_apps_with_usage_access, R.string.common_permission_apps_with_usage_access_description);
        registerPermissionRelation("android.permission.SCHEDULE_EXACT_ALARM", R.string.common_permission_alarms_reminders, R.string.common_permission_alarms_reminders_description);
        registerPermissionRelation("android.permission.ACCESS_NOTIFICATION_POLICY", R.string.common_permission_do_not_disturb_access, R.string.common_permission_do_not_disturb_access_description);
        registerPermissionRelation("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", R.string.common_permission_ignore_battery_optimization, R.string.common_permission_ignore_battery_optimization_description);
        registerPermissionRelation("android.permission.BIND_VPN_SERVICE", R.string.common_permission_vpn, R.string.common_permission_vpn_description);
        registerPermissionRelation("android.permission.PICTURE_IN_PICTURE", R.string.common_permission_picture_in_picture, R.string.common_permission_picture_in_picture_description);
        registerPermissionRelation("android.permission.USE_FULL_SCREEN_INTENT", R.string.common_permission_full_screen_notifications, R.string.common_permission_full_screen_notifications_description);
        registerPermissionRelation("android.permission.BIND_DEVICE_ADMIN", R.string.common_permission_device_admin, R.string.common_permission_device_admin_description);
        registerPermissionRelation("android.permission.BIND_ACCESSIBILITY_SERVICE", R.string.common_permission_accessibility_service, R.string.common_permission_accessibility_service_description);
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
        // A repeated permission key replaces its label and a repeated label replaces its
        // description; nothing checks for clashes.
        permissionToStringRes.put(permission, res);
        resToDescriptionRes.put(res, descriptionRes);
    }


    /**
     * Returns the label for the permission's own name when it is registered with a positive id,
     * otherwise the group's label under the same test, otherwise whatever the name lookup gave.
     * Example: a permission whose name is not a key but whose group is location_group gets the
     * location label.
     */
    public static @Nullable Integer getLabelRes(
            @NonNull Activity activity, @NonNull IPermission permission) {

        String permissionName = permission.getPermissionName();
        String groupName = permission.getPermissionGroup();
        Integer res = permissionToStringRes.get(permissionName);
        // Resource ids are positive, so a null or non-positive value falls through to the group
        // lookup.
        if (res != null && 0 < res) {
            return res;
        }
        Integer groupRes = permissionToStringRes.get(groupName);
        if (groupRes != null && 0 < groupRes) {
            return groupRes;
        }
        // Neither lookup matched, so this is null when the name is not a key; buildMessage treats
        // null or zero as no label.
        return res;
    }
}
