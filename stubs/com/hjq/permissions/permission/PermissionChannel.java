// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission;

/** How a permission is asked for. */
public enum PermissionChannel {

    /** Through Activity.requestPermissions: the system's own dialog. */
    REQUEST_PERMISSIONS,

    /** Through startActivityForResult: a settings page that the user comes back from. */
    START_ACTIVITY_FOR_RESULT
}
