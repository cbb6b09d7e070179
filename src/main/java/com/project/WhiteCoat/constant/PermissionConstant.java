/*
 * Permission groups checked through PermissionUtils, such as LOCATION for the device position.
 */
package com.project.WhiteCoat.constant;

public enum PermissionConstant {
    STORAGE,
    CAMERA,
    LOCATION,
    AUDIO,
    NOTIFICATION,
    PHONE,
    CALENDAR,
    BIOMETRIC
}
