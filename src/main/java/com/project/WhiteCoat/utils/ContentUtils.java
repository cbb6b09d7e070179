/*
 * Builds display strings for doctor license numbers, contact notes, prescription labels and
 * delivery prompts. The static helpers take a BookingInfo and pick a string resource or literal
 * label by the doctor's country-of-residence id, then put the license number into it;
 * getPreLicenseNumber passes its label to getFormattedText to get a styled SpannableString. The
 * instance methods, reached through the lazily created singleton, choose between string resources
 * by a boolean flag or by the user's country as reported by MasterDataUtils.
 */
package com.project.WhiteCoat.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.res.ResourcesCompat;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.MedicalService;
import com.project.WhiteCoat.remote.PackageMedicalService;

public class ContentUtils {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ContentUtils contentUtils;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ContentUtils getInstance() {
        if (contentUtils == null) {
            synchronized (ContentUtils.class) {
                if (contentUtils == null) {
                    contentUtils = new ContentUtils();
                }
            }
        }
        return contentUtils;
    }

    /**
     * True only when the service is selected or has status 2 or 3, its name is general
     * consultation in any letter case, and its service type is not 1, the type ServiceConvertUtils
     * labels GP. serviceName must be non-null whenever the first condition holds, or
     * equalsIgnoreCase throws.
     */
    public static boolean isShowContactNote(MedicalService medicalService, String serviceName) {
        return (medicalService.isSelected || medicalService.statusValue == 2 || medicalService.statusValue == 3) && serviceName.equalsIgnoreCase("general consultation") && medicalService.getServiceType() != 1;
    }

    /**
     * Same rule as the MedicalService overload, applied to a package service.
     */
    public static boolean isShowContactNote(PackageMedicalService packageService, String serviceName) {
        return (packageService.isSelected || packageService.statusValue == 2 || packageService.statusValue == 3) && serviceName.equalsIgnoreCase("general consultation") && packageService.getServiceType() != 1;
    }

    /**
     * Returns empty text when the doctor has no license number; otherwise puts the number into the
     * mcr_no pattern, or into sip_no when the country id is 106.
     */
    public static String getPreLicenseNo(Context context, BookingInfo bookingInfo){
        if (Utility.isEmpty(bookingInfo.getDoctorInfo().getLicenseNo())) return "";
        String mcrNoString = context.getResources().getString(R.string.mcr_no);
        if (bookingInfo.getDoctorCountryOfResident() == 106){
            mcrNoString = context.getResources().getString(R.string.sip_no);
        }
        return String.format(mcrNoString, bookingInfo.getDoctorInfo().getLicenseNo());

    }

    /**
     * Label by country id: 106 uses sip_no, 136 the literal MMC:, 245 pra_cer_no, and any other id
     * lbl_mcr. Two spaces separate label and number, and passing false puts the label first; for
     * example MMC: and M123 give MMC:  M123, with M123 in bold.
     */
    public static SpannableString getPreLicenseNumber(Context context, BookingInfo bookingInfo){
        if (Utility.isEmpty(bookingInfo.getDoctorInfo().getLicenseNo())) return new SpannableString("");
        String mcrText = context.getResources().getString(R.string.lbl_mcr);
        if (bookingInfo.getDoctorCountryOfResident() == 106){
            mcrText = context.getResources().getString(R.string.sip_no);
        } else if (bookingInfo.getDoctorCountryOfResident() == 136) {
            mcrText = "MMC:";
        } else if (bookingInfo.getDoctorCountryOfResident() == 245) {
            mcrText = context.getResources().getString(R.string.pra_cer_no);
        }

        return getFormattedText(context, bookingInfo.getDoctorInfo().getLicenseNo(), mcrText + "  ", false);
    }

    /**
     * Joins the two parts in the order set by isTextFirst, then styles the doctor part bold and
     * sets the other part to 15 dp.
     */
    public static SpannableString getFormattedText(Context context, String doctor, String mcr, boolean isTextFirst){
        String textToFormat;
        if (isTextFirst){
            textToFormat = doctor + mcr;
        }else {
            textToFormat = mcr + doctor;
        }
        SpannableString spannable = new SpannableString(textToFormat);
        // When the bundled bold font resource loads, its own style value is used; if it comes back
        // null the span falls back to Typeface.BOLD.
        Typeface myTypeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_bold);
        int style = Typeface.BOLD;
        if (myTypeface != null){
            style = myTypeface.getStyle();
        }

        // indexOf finds the first match, so if the doctor text also occurs inside the label the
        // style lands on that earlier copy; the label span below works the same way. Example: a
        // six-character label followed by D456 puts the doctor span at 6 to 10.
        int dStartIndex = spannable.toString().indexOf(doctor);
        int dEndIndex = dStartIndex + doctor.length();

        spannable.setSpan(
                new StyleSpan(style),
                dStartIndex,
                dEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        int mcrStartIndex = spannable.toString().indexOf(mcr);
        int mcrEndIndex = mcrStartIndex + mcr.length();

        // true makes 15 a dip size, so the label text scales with screen density.
        spannable.setSpan(new AbsoluteSizeSpan(15, true),
                mcrStartIndex,
                mcrEndIndex,
                0
        );

        return spannable;
    }

    /**
     * For country id 106 the number goes into sip_no_d; for any other country the license number
     * itself is used as the format pattern with an empty argument, so a number without %
     * characters comes back unchanged.
     */
    public static String getPreLicenseNoWithoutMCR(Context context, BookingInfo bookingInfo){
        if (Utility.isEmpty(bookingInfo.getDoctorInfo().getLicenseNo())) return "";
        String mcrNoString = bookingInfo.getDoctorInfo().getLicenseNo();
        if (bookingInfo.getDoctorCountryOfResident() == 106){
            return                context.getResources().getString(R.string.sip_no_d, bookingInfo.getDoctorInfo().getLicenseNo());
        }
        return String.format(mcrNoString, "");

    }

    /**
     * Same steps as getPreLicenseNo, using the _d variants of both patterns.
     */
    public static String getPreLicenseNoD(Context context, BookingInfo bookingInfo){
        if (Utility.isEmpty(bookingInfo.getDoctorInfo().getLicenseNo())) return "";
        String mcrNoString = context.getResources().getString(R.string.mcr_no_d);
        if (bookingInfo.getDoctorCountryOfResident() == 106){
            mcrNoString = context.getResources().getString(R.string.sip_no_d);
        }
        return String.format(mcrNoString, bookingInfo.getDoctorInfo().getLicenseNo());
    }

    /**
     * Checked in order: the Indonesian test wins over the Vietnamese one, and any other user,
     * including one with no stored profile, gets the default prompt.
     */
    public String getDeliveryAddressPrompt(Context context) {
        if (MasterDataUtils.getInstance().isIndonesianUser()) {
            return context.getResources().getString(R.string.select_delivery_address_prompt_indo);
        } else if (MasterDataUtils.getInstance().isVietnameseUser()) {
            return context.getResources().getString(R.string.select_delivery_address_prompt_vietnam);
        } else {
            return context.getResources().getString(R.string.select_delivery_address_prompt);
        }
    }
    public String getPrescription(Context context, boolean isWhiteCoatPrescription) {
        if (isWhiteCoatPrescription) {
            return context.getString(R.string.medications_list);
        } else {
            return context.getString(R.string.prescription);
        }
    }
    public String getPrescriptionTitle(Context context, boolean isWhiteCoatPrescription) {
        if (isWhiteCoatPrescription) {
            return context.getString(R.string.text_medication);
        } else {
            return context.getString(R.string.text_medication);
        }
    }
    public String getPrescriptionReceipt(Context context, boolean isWhiteCoatPrescription) {
        if (isWhiteCoatPrescription) {
            return context.getString(R.string.medicines);
        } else {
            return context.getString(R.string.medicines);
        }
    }
    public String getYourPrescription(Context context, boolean isWhiteCoatPrescription) {
        if (isWhiteCoatPrescription) {
            return context.getString(R.string.lbl_recommended_package);
        } else {
            return context.getString(R.string.LabelPrescription);
        }
    }
    public String getWhiteCoatPrescription(Context context, boolean isWhiteCoatPrescription) {
        if (isWhiteCoatPrescription) {
            return context.getString(R.string.whitecoat_medications_list);
        } else {
            return context.getString(R.string.wc_prescription);
        }
    }
}
