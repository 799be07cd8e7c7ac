// Stand-in for XXPermissions: checks and requests Android runtime permissions through
// ContextCompat / ActivityCompat and a headless fragment (PermissionFragment).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * No argument or manifest checks here, so an empty list counts as granted and reaches only
     * finishPermissionRequest; XXPermissions, in debug mode, throws on an empty list or on a
     * permission missing from the manifest.
     */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(mContext);
        List<String> permissions = new ArrayList<>(mPermissions);
        if (isGranted(mContext, permissions.toArray(new String[0]))) {
            dispatchResult(activity, permissions, interceptor, callback, true);
            return;
        }
        interceptor.launchPermissionRequest(activity, permissions, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, String... permissions) {
        // The permissions argument is ignored and the app details page always opens, where
        // XXPermissions picks a settings page to suit the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Reports the current state of every requested permission to the interceptor. */
    static void dispatchResult(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                               OnPermissionCallback callback, boolean skipRequest) {
        Context context = activity;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (context != null && isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = activity != null
                    && isDoNotAskAgainPermissions(activity, denied.toArray(new String[0]));
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, skipRequest, callback);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
