/*
 * Small helpers for converting dp to pixels, formatting badge counts and checking whether the
 * app's manifest requests a permission. The dp methods use either the system's display density or
 * a given context's density. None of the methods keep state; each reads the density or the package
 * data when it is called.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.dordavel.channel.plugin.android.global.Const;

public class Utils {

    /**
     * Uses the system resources' density rather than any context's; for example, 10dp at density
     * 2.75 gives 27.5px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 2.75 is 8.25, which becomes 8.
     */
    public static int dpToPx(int dp) {
        return Math.round(dpToPx((float) dp));
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static String getCount(int count, boolean limit) {
        return getCount(count, limit, true);
    }

    /**
     * With limit, counts above 99 read "99+"; without showZero, a count of 0 or less reads "".
     */
    public static String getCount(int count, boolean limit, boolean showZero) {
        if (count <= 0 && !showZero) {
            return "";
        }
        // Checked after the zero case; Const.COUNT_LIMIT sets the point above which the capped
        // text is returned.
        if (limit && count > Const.COUNT_LIMIT) {
            return "99+";
        }
        return String.valueOf(count);
    }

    public static boolean hasPermissionInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests nothing, and the method then
            // falls through to false.
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged and the method answers false.
            L.e(e.getMessage());
        }
        return false;
    }
}
