/*
 * Checks and requests Android runtime permissions named by PermissionConstant values.
 * permissionList expands each value into the manifest permission strings for the running API
 * level. hasPermissions, grantPermissions and checkShowRequestPermissionRationale all work on that
 * expanded list, so one constant can stand for zero, one or two system permissions.
 */
package com.project.WhiteCoat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.project.WhiteCoat.constant.PermissionConstant;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * True only when every expanded permission is granted; an empty list, such as NOTIFICATION
     * alone below API 33, counts as granted.
     */
    public static boolean hasPermissions(Context context, PermissionConstant... permissions) {
        for (String p : permissionList(permissions)) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When at least one permission is missing, asks for the whole expanded list, including those
     * already granted; the result arrives in the activity's permission callback under requestCode.
     */
    public static void grantPermissions(Activity activity, int requestCode, PermissionConstant... permissions) {
        if (!hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissionList(permissions), requestCode);
        }
    }

    /**
     * True only when the system wants a rationale shown for every listed permission; a single one
     * that does not makes it false, and an empty list gives true.
     */
    public static boolean checkShowRequestPermissionRationale(Activity activity, PermissionConstant... permissions) {
        for (String p : permissionList(permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return false;
            }
        }
        return true;
    }

    private static String[] permissionList(PermissionConstant... permissions) {
        List<String> validPermissions = new ArrayList<>();
        for (PermissionConstant p : permissions) {
            switch (p) {
                case STORAGE:
                    // From API 33 storage maps to image read access only; older versions need both
                    // external storage permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        validPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        validPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        validPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    break;
                case CAMERA:
                    validPermissions.add(Manifest.permission.CAMERA);
                    break;
                case LOCATION:
                    validPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    break;
                case AUDIO:
                    validPermissions.add(Manifest.permission.RECORD_AUDIO);
                    break;
                case NOTIFICATION:
                    // Before API 33 notifications need no runtime permission, so nothing is added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        validPermissions.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    break;
                case PHONE:
                    validPermissions.add(Manifest.permission.CALL_PHONE);
                    break;
                case CALENDAR:
                    validPermissions.add(Manifest.permission.READ_CALENDAR);
                    validPermissions.add(Manifest.permission.WRITE_CALENDAR);
                    break;
                // As the final case it needs no break; a constant without a case adds no
                // permission.
                case BIOMETRIC:
                    validPermissions.add(Manifest.permission.USE_BIOMETRIC);
            }
        }

        return validPermissions.toArray(new String[0]);
    }
}
