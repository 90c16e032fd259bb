// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission;

/** What the system shows while a permission is asked for. */
public enum PermissionPageType {

    /** A transparent activity: a system dialog over the app's own screen. */
    TRANSPARENT_ACTIVITY,

    /** An opaque activity: a settings page that covers the app's screen. */
    OPAQUE_ACTIVITY
}
