// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.PermissionChannel;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for permissions: XXPermissions.with(context).permission(..).request(callback). The
 * description class explains the request before the system asks; the interceptor hears the
 * outcome and passes it on to the callback.
 */
public final class XXPermissions {

    /** The interceptor class that every request uses unless it sets its own. */
    private static Class<? extends OnPermissionInterceptor> sPermissionInterceptorClass;

    /** The description class that every request uses unless it sets its own. */
    private static Class<? extends OnPermissionDescription> sPermissionDescriptionClass;

    /** Numbers the activity-result registrations, whose keys must be unique. */
    private static final AtomicInteger sRequestCount = new AtomicInteger();

    @NonNull
    private final Context mContext;

    @NonNull
    private final List<IPermission> mPermissions = new ArrayList<>();

    private XXPermissions(@NonNull Context context) {
        mContext = context;
    }

    public static void setPermissionInterceptor(@NonNull Class<? extends OnPermissionInterceptor> clazz) {
        sPermissionInterceptorClass = clazz;
    }

    public static void setPermissionDescription(@NonNull Class<? extends OnPermissionDescription> clazz) {
        sPermissionDescriptionClass = clazz;
    }

    /** A request from an activity, or from a context that wraps one. */
    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(@NonNull IPermission permission) {
        for (IPermission added : mPermissions) {
            if (added.getPermissionName().equals(permission.getPermissionName())) {
                return this;
            }
        }
        mPermissions.add(permission);
        return this;
    }

    /**
     * Reports at once when everything is granted already. Otherwise the description may explain
     * the permissions still missing first; they are then asked for, and the outcome goes through
     * the interceptor to the callback.
     */
    public void request(@Nullable OnPermissionCallback callback) {
        // Unlike XXPermissions, which in debug builds throws when a requested permission is not
        // declared in the manifest, this stub checks no manifest, so an undeclared runtime
        // permission is simply denied by the system and reported in deniedList.
        ComponentActivity activity = findActivity(mContext);
        OnPermissionInterceptor interceptor = newInstance(sPermissionInterceptorClass);
        if (interceptor == null) {
            interceptor = new OnPermissionInterceptor() {};
        }
        OnPermissionDescription description = newInstance(sPermissionDescriptionClass);
        if (description == null) {
            description = new OnPermissionDescription() {
                @Override
                public void askWhetherRequestPermission(@NonNull Activity activity, @NonNull List<IPermission> requestList,
                                                        @NonNull Runnable continueRequestRunnable,
                                                        @NonNull Runnable breakRequestRunnable) {
                    continueRequestRunnable.run();
                }

                @Override
                public void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<IPermission> requestList) {}

                @Override
                public void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<IPermission> requestList) {}
            };
        }

        List<IPermission> requestList = new ArrayList<>(mPermissions);
        List<IPermission> missingList = new ArrayList<>();
        for (IPermission permission : requestList) {
            if (!permission.isGrantedPermission(activity)) {
                missingList.add(permission);
            }
        }
        if (missingList.isEmpty()) {
            interceptor.onRequestPermissionEnd(activity, true, requestList, requestList, missingList, callback);
            return;
        }

        OnPermissionInterceptor finalInterceptor = interceptor;
        OnPermissionDescription finalDescription = description;
        Runnable endRunnable = () -> dispatchEnd(activity, requestList, finalInterceptor, callback);
        description.askWhetherRequestPermission(activity, missingList, () -> {
            finalDescription.onRequestPermissionStart(activity, missingList);
            requestRemaining(activity, missingList, () -> {
                finalDescription.onRequestPermissionEnd(activity, missingList);
                endRunnable.run();
            });
        }, endRunnable);
    }

    /**
     * Runtime permissions go to the system in one request; each special permission then opens its
     * settings page, and the next step starts when the user comes back.
     */
    private static void requestRemaining(@NonNull ComponentActivity activity, @NonNull List<IPermission> remaining,
                                         @NonNull Runnable doneRunnable) {
        if (remaining.isEmpty()) {
            doneRunnable.run();
            return;
        }
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "XXPermissions#" + sRequestCount.incrementAndGet();
        AtomicReference<ActivityResultLauncher<?>> launcher = new AtomicReference<>();
        List<IPermission> rest = new ArrayList<>();

        if (remaining.get(0).getPermissionChannel(activity) == PermissionChannel.REQUEST_PERMISSIONS) {
            List<String> names = new ArrayList<>();
            for (IPermission permission : remaining) {
                if (permission.getPermissionChannel(activity) == PermissionChannel.REQUEST_PERMISSIONS) {
                    names.add(permission.getPermissionName());
                } else {
                    rest.add(permission);
                }
            }
            ActivityResultLauncher<String[]> permissionsLauncher = registry.register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get().unregister();
                        requestRemaining(activity, rest, doneRunnable);
                    });
            launcher.set(permissionsLauncher);
            permissionsLauncher.launch(names.toArray(new String[0]));
            return;
        }

        rest.addAll(remaining.subList(1, remaining.size()));
        ActivityResultLauncher<Intent> settingsLauncher = registry.register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get().unregister();
                    requestRemaining(activity, rest, doneRunnable);
                });
        launcher.set(settingsLauncher);
        settingsLauncher.launch(remaining.get(0).getPermissionSettingIntents(activity).get(0));
    }

    /** Whatever the system or the settings page answered, each permission is checked again. */
    private static void dispatchEnd(@NonNull Activity activity, @NonNull List<IPermission> requestList,
                                    @NonNull OnPermissionInterceptor interceptor,
                                    @Nullable OnPermissionCallback callback) {
        List<IPermission> grantedList = new ArrayList<>();
        List<IPermission> deniedList = new ArrayList<>();
        for (IPermission permission : requestList) {
            (permission.isGrantedPermission(activity) ? grantedList : deniedList).add(permission);
        }
        interceptor.onRequestPermissionEnd(activity, false, requestList, grantedList, deniedList, callback);
    }

    @NonNull
    private static ComponentActivity findActivity(@NonNull Context context) {
        Context found = context;
        while (!(found instanceof Activity) && found instanceof ContextWrapper) {
            found = ((ContextWrapper) found).getBaseContext();
        }
        if (!(found instanceof ComponentActivity)) {
            throw new IllegalArgumentException("The context must be, or wrap, a ComponentActivity: " + context);
        }
        return (ComponentActivity) found;
    }

    /** The app's interceptor and description classes are made through their no-argument constructor. */
    @Nullable
    private static <T> T newInstance(@Nullable Class<? extends T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
