/*
 * Maps a numeric service type to a fixed English specialty label.
 */
package com.project.WhiteCoat.utils;

public class ServiceConvertUtils {
    /**
     * Type 1 and every unlisted value, such as 6, 8, 0 or a negative number, fall through to GP,
     * so an unknown type gets a label instead of an error.
     */
    public static String getServiceString(int serviceType) {
        switch (serviceType) {
            case 2:
                return "Mental Wellness";
            case 3:
                return "Paediatrician";
            case 4:
                return "Supervised ART";
            case 5:
                return "Psychiatrist";
            case 7:
                return "Obgyn";
            case 9:
                return "Urology";
            case 10:
                return "Gastroenterology";
            case 11:
                return "Cardiology";
            case 12:
                return "Orthopaedic";
            case 13:
                return "Dermatology";
            case 14:
                return "Ophthalmology";
            case 15:
                return "Renal Medicine";
            case 16:
                return "Endocrinology";
            case 17:
                return "Nutritionist";
            case 1:
            default:
                return "GP";
        }
    }
}
