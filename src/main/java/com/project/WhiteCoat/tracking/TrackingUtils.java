package com.project.WhiteCoat.tracking;

public class TrackingUtils {

    /** Whether the consult is for the account holder or a dependant. */
    public static String getAccountTypeValue(boolean isParent) {
        return isParent ? "Main" : "Dependant";
    }
}
