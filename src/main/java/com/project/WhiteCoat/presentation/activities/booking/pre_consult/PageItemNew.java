/*
 * Holds the ordered list of page ids for one booking flow, together with a cursor into that list.
 * The constructor chooses the list from five inputs: the service type, a flow string, an
 * evaluation flag, a stored pre-selected doctor preference and a reschedule flag. The two
 * configure methods can swap the list afterwards. nextPage and prePage move pageIndex, and getPage
 * returns the page id at the cursor. getCurrentPage is separate: it builds a text label from its
 * own arguments and reads neither listPage nor pageIndex.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import com.project.WhiteCoat.utils.SharePreferenceData;

public class PageItemNew {
    /**
     * Page ids are grouped by flow in separate numeric ranges: GP 0-6, PAE 20-27, PSY 40-46, ART
     * 60-64, OBGYN 70-77, MW 80-83, reschedule 90 and SP expansion 100-108. No two constants share
     * a value, so an id taken from any list can be compared against the single set of constants.
     */
    final public static int GP = 0;
    final public static int GP_SELECT_BOOKING_FORM = 1;
    final public static int GP_SELECT_DOCTOR = 2;
    final public static int GP_SELECT_SYMPTOMS = 3;
    final public static int GP_SELECT_SERVICE = 4;
    final public static int GP_SELECT_MEDICATION = 5;
    final public static int GP_SELECT_DRUG_ALLERGIES = 6;

    final public static int PAE = 20;
    final public static int PAE_SELECT_BOOKING_FORM = 21;
    final public static int PAE_SELECT_DOCTOR = 22;
    final public static int PAE_SELECT_SYMPTOMS = 23;
    final public static int PAE_UPLOAD_FILE = 24;
    final public static int PAE_SELECT_SPECIALIST_DOCTOR = 25;
    final public static int PAE_SELECT_TIME_SLOT = 26;
    final public static int PAE_PAYMENT_SUMMARY = 27;

    final public static int PSY = 40;
    final public static int PSY_SELECT_BOOKING_FORM = 41;
    final public static int PSY_SELECT_DOCTOR = 42;
    final public static int PSY_UPLOAD_FILE = 43;
    final public static int PSY_EMERGENCY = 44;
    final public static int PSY_SELECT_SPECIALIST_DOCTOR = 45;
    final public static int PSY_SELECT_TIME_SLOT = 46;

    final public static int ART = 60;
    final public static int ART_BEGIN = 61;
    final public static int ART_UPLOAD_FILE = 62;
    final public static int ART_SELECT_TIME_SLOT = 63;
    final public static int ART_PAYMENT = 64;

    final public static int OBGYN = 70;
    final public static int OBGYN_SELECT_BOOKING_FORM = 71;
    final public static int OBGYN_SELECT_DOCTOR = 72;
    final public static int OBGYN_SELECT_SYMPTOMS = 73;
    final public static int OBGYN_UPLOAD_FILE = 74;
    final public static int OBGYN_SELECT_SPECIALIST_DOCTOR = 75;
    final public static int OBGYN_SELECT_TIME_SLOT = 76;
    final public static int OBGYN_PAYMENT_SUMMARY = 77;

    final public static int MW_TEXT_BASED = 80;
    final public static int MW_GET_STARTED = 81;
    final public static int MW_SELECT_TIME_SLOT = 82;
    final public static int MW_PRE_TEXT_BASED = 83;

    final public static int RESCHEDULE_SELECT_TIME_SLOT = 90;
    final public static int SP_EXPANSION = 100;
    final public static int SP_EXPANSION_SELECT_BOOKING_FORM = 101;
    final public static int SP_EXPANSION_SELECT_DOCTOR = 102;
    final public static int SP_EXPANSION_SELECT_SYMPTOMS = 103;
    final public static int SP_EXPANSION_SELECT_MEDICATION = 104;
    final public static int SP_EXPANSION_SELECT_DRUG_ALLERGIES = 105;
    final public static int SP_EXPANSION_SELECT_UPLOAD = 106;
    final public static int SP_EXPANSION_EMERGENCY = 107;
    final public static int SP_EXPANSION_SELECT_TIME_SLOT = 108;

    int pageType;
    /**
     * Cursor into listPage. It starts at 0 and is moved only by nextPage and prePage.
     */
    int pageIndex;
    /**
     * The active sequence of page ids. Assigning it shares the array object, so writing into
     * listPage would also change the field it came from and, for specialist services, every alias
     * of spExpansionIndex.
     */
    int[] listPage;

    int[] gpIndex = {GP_SELECT_BOOKING_FORM,  GP_SELECT_DOCTOR, GP_SELECT_SYMPTOMS, GP_SELECT_SERVICE, GP_SELECT_MEDICATION, GP_SELECT_DRUG_ALLERGIES};
    int[] spExpansionIndex = {SP_EXPANSION_SELECT_BOOKING_FORM, SP_EXPANSION_SELECT_DOCTOR, SP_EXPANSION_SELECT_SYMPTOMS, SP_EXPANSION_SELECT_MEDICATION, SP_EXPANSION_SELECT_DRUG_ALLERGIES, SP_EXPANSION_SELECT_UPLOAD, SP_EXPANSION_EMERGENCY, SP_EXPANSION_SELECT_TIME_SLOT};
    int[] appointmentRescheduleIndex = {RESCHEDULE_SELECT_TIME_SLOT};
    /**
     * These eight fields are the same array object as spExpansionIndex, so specialist services 9
     * to 16 all follow one identical step order.
     */
    int[] gastroenterologyIndex = spExpansionIndex;
    int[] cardiologyIndex = spExpansionIndex;
    int[] urologyIndex = spExpansionIndex;
    int[] orthopaedicIndex = spExpansionIndex;
    int[] dermatologyIndex = spExpansionIndex;
    int[] ophthalmologyIndex = spExpansionIndex;
    int[] renalMedicineIndex = spExpansionIndex;
    int[] endocrinologyIndex = spExpansionIndex;

    /**
     * Each pre-selected doctor variant is its base list minus the SELECT_DOCTOR step. For example,
     * gpIndex has six pages and this list has five.
     */
    int[] gpPreselectedDoctorIndex = {GP_SELECT_BOOKING_FORM,  GP_SELECT_SYMPTOMS, GP_SELECT_SERVICE, GP_SELECT_MEDICATION, GP_SELECT_DRUG_ALLERGIES};


    int[] paeIndex = {PAE_SELECT_BOOKING_FORM, PAE_SELECT_DOCTOR, PAE_SELECT_SYMPTOMS, PAE_UPLOAD_FILE, PAE_SELECT_SPECIALIST_DOCTOR, PAE_SELECT_TIME_SLOT, PAE_PAYMENT_SUMMARY};
    int[] paePreselectedDoctorIndex = {PAE_SELECT_BOOKING_FORM, PAE_SELECT_SYMPTOMS, PAE_UPLOAD_FILE, PAE_SELECT_SPECIALIST_DOCTOR, PAE_SELECT_TIME_SLOT, PAE_PAYMENT_SUMMARY};

    int[] psyIndex = {PSY_SELECT_BOOKING_FORM, PSY_SELECT_DOCTOR, PSY_UPLOAD_FILE, PSY_EMERGENCY, PSY_SELECT_SPECIALIST_DOCTOR, PSY_SELECT_TIME_SLOT};
    int[] psyPreselectedDoctorIndex = {PSY_SELECT_BOOKING_FORM, PSY_UPLOAD_FILE, PSY_EMERGENCY, PSY_SELECT_SPECIALIST_DOCTOR, PSY_SELECT_TIME_SLOT};

    int[] artIndex = {ART_BEGIN, ART_UPLOAD_FILE, ART_SELECT_TIME_SLOT, ART_PAYMENT};

    int[] obgynIndex = {OBGYN_SELECT_BOOKING_FORM, OBGYN_SELECT_DOCTOR, OBGYN_SELECT_SYMPTOMS, OBGYN_UPLOAD_FILE, OBGYN_SELECT_SPECIALIST_DOCTOR, OBGYN_SELECT_TIME_SLOT, OBGYN_PAYMENT_SUMMARY};
    int[] obgynPreselectedDoctorIndex = {OBGYN_SELECT_BOOKING_FORM, OBGYN_SELECT_SYMPTOMS, OBGYN_UPLOAD_FILE, OBGYN_SELECT_SPECIALIST_DOCTOR, OBGYN_SELECT_TIME_SLOT, OBGYN_PAYMENT_SUMMARY};

    /**
     * Used when evaluation is enabled for services 3 and 7, so that only the time slot and payment
     * steps remain.
     */
    int [] spPaedPaymentIndex = {PAE_SELECT_TIME_SLOT, PAE_PAYMENT_SUMMARY};
    int [] spobgynPaymentIndex = {OBGYN_SELECT_TIME_SLOT, OBGYN_PAYMENT_SUMMARY};

    //TB Mental Wellness
    int[] mwNormalIndex = {MW_PRE_TEXT_BASED, PSY_SELECT_BOOKING_FORM, PSY_SELECT_DOCTOR, PSY_UPLOAD_FILE, PSY_EMERGENCY, PSY_SELECT_SPECIALIST_DOCTOR, PSY_SELECT_TIME_SLOT};

    private final int[] normalTextBasedIndex = {MW_PRE_TEXT_BASED,MW_GET_STARTED, MW_SELECT_TIME_SLOT};
    private final int[] textBasedIndex = {MW_GET_STARTED, MW_SELECT_TIME_SLOT};

    /**
     * The pre-text-based and get-started pages, followed by the GP steps from doctor selection
     * onward, without the GP booking form.
     */
    private final int[] nutritionistGPIndex = {MW_PRE_TEXT_BASED,MW_GET_STARTED,
            GP_SELECT_DOCTOR, GP_SELECT_SYMPTOMS, GP_SELECT_SERVICE, GP_SELECT_MEDICATION, GP_SELECT_DRUG_ALLERGIES};


    public PageItemNew(int serviceType, boolean isEvaluationEnable, String mw_flow, boolean isReschedule){
        pageType = serviceType;
        pageIndex = 0;

        switch (serviceType){
            case 1:
                // A non-empty stored pre-selected doctor removes the doctor step. The same test is
                // repeated for services 2 and 8, 3 and 7.
                if (SharePreferenceData.getString("direct_corporate_pre_selected_doctor").isEmpty()){
                    listPage = gpIndex;
                } else {
                    listPage = gpPreselectedDoctorIndex;
                }
                break;
            case 2:
            case 8:
                // Four flow names share the full text-based list, and mw_skip_pre_text_based drops
                // MW_PRE_TEXT_BASED. Any other value falls to the psychology lists.
                switch (mw_flow){
                    case "mw_microsite_flow":
                    case "mw_text_based_flow":
                    case "mw_video_only_flow":
                    case "flow_think_well_web":
                        listPage = normalTextBasedIndex;
                        break;
                    case "mw_skip_pre_text_based":
                        //TB Mental Wellness
                        listPage = textBasedIndex;
                        break;
                    default:
                        if (SharePreferenceData.getString("direct_corporate_pre_selected_doctor").isEmpty()){
                            listPage = psyIndex;
                        } else {
                            listPage = psyPreselectedDoctorIndex;
                        }
                }
                break;
            case 3:
                // With evaluation enabled the preference is not consulted, and the list is
                // spPaedPaymentIndex.
                if (!isEvaluationEnable) {
                    if (SharePreferenceData.getString("direct_corporate_pre_selected_doctor").isEmpty()){
                        listPage = paeIndex;
                    } else {
                        listPage = paePreselectedDoctorIndex;
                    }
                }else {
                    listPage = spPaedPaymentIndex;
                }
                break;
            case 4:
                listPage = artIndex;
                break;
            case 7:
                if (!isEvaluationEnable) {
                    if (SharePreferenceData.getString("direct_corporate_pre_selected_doctor").isEmpty()){
                        listPage = obgynIndex;
                    } else {
                        listPage = obgynPreselectedDoctorIndex;
                    }
                }else {
                    listPage = spobgynPaymentIndex;
                }
                break;
            case 9:
                listPage = gastroenterologyIndex;
                break;
            case 10:
                listPage = cardiologyIndex;
                break;
            case 11:
                listPage = urologyIndex;
                break;
            case 12:
                listPage = orthopaedicIndex;
                break;
            case 13:
                listPage = dermatologyIndex;
                break;
            case 14:
                listPage = ophthalmologyIndex;
                break;
            case 15:
                listPage = renalMedicineIndex;
                break;
            case 16:
                listPage = endocrinologyIndex;
                break;
            case 17:
                // A static flag on PreConsultNewActivity, read only at construction. When it is
                // true the flow starts at MW_GET_STARTED and skips the pre-text-based page.
                if (PreConsultNewActivity.IS_NOWEBURL) {
                    listPage = textBasedIndex;
                } else {
                    listPage = normalTextBasedIndex;
                }
                break;
        }

        // Checked last, so a reschedule overrides whatever the service type chose and leaves a
        // single time slot page.
        if (isReschedule) {
            listPage = appointmentRescheduleIndex;
        }
    }

    //TB Mental Wellness
    public void configureTbMentalWellness(boolean enable) {
        // Replaces listPage without resetting pageIndex, so the cursor keeps its numeric position
        // in the new list. Called at index 0, the flow starts on the first page of the new list.
        if (enable) {
            listPage = normalTextBasedIndex;
        } else {
            listPage = mwNormalIndex;
        }
    }

    /**
     * Follows the same pattern. Enabled selects the three-page text-based list; otherwise the
     * seven-page nutritionist GP list is used, and pageIndex is left as it was.
     */
    public void configureNutritionist(boolean enable) {
        if (enable) {
            listPage = normalTextBasedIndex;
        } else {
            listPage = nutritionistGPIndex;
        }
    }

    public void nextPage(){
        // Moves the cursor forward by one. The guard compares against listPage.length, and prePage
        // below stops at 0.
        if (pageIndex < listPage.length) {
            pageIndex++;
        }
    }

    public void prePage(){
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    public int getPage(){
        // Example: with gpIndex and pageIndex 2 this returns GP_SELECT_SYMPTOMS, whose value is 3.
        return listPage[pageIndex];
    }
    public int getPageIndex(){
        return pageIndex;
    }

    public String getCurrentPage(int pageType, int pageIndex, boolean isSpExpansionEnable, String flow){
        // Chooses the array from the arguments and uses the full lists rather than the
        // pre-selected doctor ones. For example, (1, 2, false, any flow) gives "gpIndex: 3". The
        // flow string matters only for types 2 and 8, and isSpExpansionEnable only for types 3 and
        // 7.
        switch (pageType){
            case 1:
                return "gpIndex: " + gpIndex[pageIndex];
            case 2:
            case 8:
                switch (flow){
                    case "mw_skip_pre_text_based":
                        return "textBasedIndex: " + textBasedIndex[pageIndex];
                    case "mw_microsite_flow":
                    case "mw_text_based_flow":
                    case "mw_video_only_flow":
                    case "flow_think_well_web":
                        return "normalTextBasedIndex: " + normalTextBasedIndex[pageIndex];
                    default:
                        return "psyIndex: " + psyIndex[pageIndex];
                }
            case 3:
                if (!isSpExpansionEnable) {
                    return "paeIndex: " + paeIndex[pageIndex];
                }else {
                    return "spPaedPaymentIndex: " + spPaedPaymentIndex[pageIndex];
                }
            case 4:
                return "artIndex: " + artIndex[pageIndex];
            case 7:
                if (!isSpExpansionEnable) {
                    return "obgynIndex: " + obgynIndex[pageIndex];
                }else {
                    return "spobgynPaymentIndex: " + spobgynPaymentIndex[pageIndex];
                }
            case 9:
                return "gastroenterologyIndex: " + gastroenterologyIndex[pageIndex];
            case 10:
                return "cardiologyIndex: " + cardiologyIndex[pageIndex];
            case 11:
                return "urologyIndex: " + urologyIndex[pageIndex];
            case 12:
                return "orthopaedicIndex: " + orthopaedicIndex[pageIndex];
            case 13:
                return "dermatologyIndex: " + dermatologyIndex[pageIndex];
            case 14:
                return "ophthalmologyIndex: " + ophthalmologyIndex[pageIndex];
            case 15:
                return "renalMedicineIndex: " + renalMedicineIndex[pageIndex];
            case 16:
                return "endocrinologyIndex: " + endocrinologyIndex[pageIndex];
            case 17:
                // Labelled as nutritionist but reads textBasedIndex, so pageIndex 1 gives
                // "nutritionistIndex: 82".
                return "nutritionistIndex: " + textBasedIndex[pageIndex];
        }
        // Returned for any page type not handled above, such as 5.
        return "-1";
    }
}
