/*
 * Supplies the symptom choices for each consultation type as new lists of selectable models, plus
 * a check for whether any entry is selected. Each static factory reads titles from string
 * resources through the Context and pairs them with drawable ids for the unselected and selected
 * tiles. The toggle factories build two-entry, title-only lists. Callers flip isSelected through
 * switchSelected or setSelected on the returned models, then ask checkExistSelected whether
 * anything was picked.
 */
package com.project.WhiteCoat.model;

import android.content.Context;

import com.project.WhiteCoat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A selectable symptom tile. icon and selectedIcon hold drawable resource ids, and
 * 0 marks an entry with no icon. An id is unique only within the list that built it. Each factory
 * call builds new models, so selection state is never shared between calls.
 */
public class SymptomModel {
    String title;
    int icon;
    int id;
    /**
     * Starts false in every constructor; inside this class only switchSelected and setSelected
     * change it.
     */
    boolean isSelected;
    int selectedIcon;

    /**
     * Leaves icon, id and selectedIcon at 0, which is how every toggle list builds its entries. As
     * a result, entries in one toggle list all share id 0 and can only be told apart by position
     * or title.
     */
    public SymptomModel( String title) {
        this.title = title;
        this.isSelected = false;
    }

    /**
     * The id and selectedIcon stay 0.
     */
    public SymptomModel(int icon, String title) {
        this.title = title;
        this.icon = icon;
        this.isSelected = false;
    }

    /**
     * The only constructor that sets id and selectedIcon. Neither icon value is checked, so 0
     * passes straight through, as the last four entries of getSymptomGP show.
     */
    public SymptomModel(int icon, String title, int id, int selectedIcon) {
        this.title = title;
        this.icon = icon;
        this.isSelected = false;
        this.id = id;
        this.selectedIcon = selectedIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Replaces the resource-derived title only on this instance, because each factory call creates
     * fresh models.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Inverts the flag, so two calls restore it: false becomes true, then false again.
     */
    public void switchSelected() {
        isSelected = !isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Prints every field. A null title appears as 'null' inside the quotes.
        return "SymptomModel{" +
                "title='" + title + '\'' +
                ", icon=" + icon +
                ", id=" + id +
                ", isSelected=" + isSelected +
                ", selectedIcon=" + selectedIcon +
                '}';
    }


    /**
     * Ten entries with ids 1 to 10 in list order. Here rash is id 3 and diarrhoea is id 4.
     */
    public static List<SymptomModel> getSymptomGP(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.icon_flu_symptom_not_selected, context.getString(R.string.flu_cold_cough_sore_throat),
                1, R.drawable.icon_flu_symptom_selected));
        list.add(new SymptomModel(R.drawable.icon_fever_not_selected, context.getString(R.string.fever),
                2, R.drawable.icon_fever_selected));
        list.add(new SymptomModel(R.drawable.icon_rash_not_selected, context.getString(R.string.rash_cold_sores),
                3, R.drawable.icon_rash_selected));
        list.add(new SymptomModel(R.drawable.icon_dia_not_selected, context.getString(R.string.diarrhoea_vomiting),
                4, R.drawable.icon_dia_selected));
        list.add(new SymptomModel(R.drawable.icon_headache_not_selected, context.getString(R.string.headache_giddiness),
                5, R.drawable.icon_headache_selected));
        list.add(new SymptomModel(R.drawable.icon_others_not_selected, context.getString(R.string.others),
                6, R.drawable.icon_others_selected));
        // Entries 7 to 10 pass 0 for both icons, so whatever draws this list meets the no-icon
        // case here but not in the first six.
        list.add(new SymptomModel(0, context.getString(R.string.chronic_illness),
                7, 0));
        list.add(new SymptomModel(0, context.getString(R.string.chronic_medicine_top_up),
                8, 0));
        list.add(new SymptomModel(0, context.getString(R.string.medical_referral),
                9, 0));
        list.add(new SymptomModel(0, context.getString(R.string.discuss_lab_results),
                10, 0));
        return list;
    }

    /**
     * Holds the same first six titles as getSymptomGP, but diarrhoea comes third with id 3 and
     * rash fourth with id 4, the reverse of getSymptomGP. An id therefore names different symptoms
     * across these two lists, and ids 7 to 10 do not exist here.
     */
    public static List<SymptomModel> getSymptomGPForNew(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.icon_flu_symptom_not_selected, context.getString(R.string.flu_cold_cough_sore_throat),
                1, R.drawable.icon_flu_symptom_selected));
        list.add(new SymptomModel(R.drawable.icon_fever_not_selected, context.getString(R.string.fever),
                2, R.drawable.icon_fever_selected));
        list.add(new SymptomModel(R.drawable.icon_dia_not_selected, context.getString(R.string.diarrhoea_vomiting),
                3, R.drawable.icon_dia_selected));
        list.add(new SymptomModel(R.drawable.icon_rash_not_selected, context.getString(R.string.rash_cold_sores),
                4, R.drawable.icon_rash_selected));
        list.add(new SymptomModel(R.drawable.icon_headache_not_selected, context.getString(R.string.headache_giddiness),
                5, R.drawable.icon_headache_selected));
        list.add(new SymptomModel(R.drawable.icon_others_not_selected, context.getString(R.string.others),
                6, R.drawable.icon_others_selected));
        return list;
    }

    /**
     * Four entries with ids 1 to 4. The first two take lbl_ title resources, which differ from the
     * ones getSymptomGP uses for ids 7 and 8. The last two reuse the referral and lab titles that
     * getSymptomGP numbers 9 and 10.
     */
    public static List<SymptomModel> getSymptomServices(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.icon_chronic_notselected, context.getString(R.string.lbl_chronic_illness),
                1, R.drawable.icon_chronic_selected));
        list.add(new SymptomModel(R.drawable.icon_medicine_topup_not_selected, context.getString(R.string.lbl_chronic_medicine_top_up),
                2, R.drawable.icon_medicine_topup_selected));
        list.add(new SymptomModel(R.drawable.icon_referral_not_selected, context.getString(R.string.medical_referral),
                3, R.drawable.icon_referral_selected));
        list.add(new SymptomModel(R.drawable.icon_lab_not_selected, context.getString(R.string.discuss_lab_results),
                4, R.drawable.icon_lab_selected));
        return list;
    }

    /**
     * Built with the two-argument constructor, so every entry keeps id 0 and selectedIcon 0, and
     * entries can only be identified by position or title. The list has seven entries. The seventh
     * has icon 0 and an empty title, so it is counted by size() and by checkExistSelected like any
     * other entry.
     */
    public static List<SymptomModel> getSymptomPAE(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.icon_symptom1, context.getString(R.string.flu_cold_cough_sore_throat)));
        list.add(new SymptomModel(R.drawable.icon_symptom2, context.getString(R.string.fever_headache)));
        list.add(new SymptomModel(R.drawable.icon_symptom6, context.getString(R.string.rash_dermatological_conditions)));
        list.add(new SymptomModel(R.drawable.icon_symptom4, context.getString(R.string.diarrhoea_constipation_)));
        list.add(new SymptomModel(R.drawable.icon_eye, context.getString(R.string.conjunctivitis)));
        list.add(new SymptomModel(R.drawable.ic_others, context.getString(R.string.urinary_tract_infection)));
        list.add(new SymptomModel(0, ""));
        return list;
    }

    /**
     * Six entries with ids 1 to 6, ordered like getSymptomGPForNew with diarrhoea at 3 and rash at
     * 4. Titles come from combined resources such as fever_headache, and conjunctivitis takes id 5
     * in place of headache.
     */
    public static List<SymptomModel> getSymptomPAEForNew(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.icon_flu_symptom_not_selected, context.getString(R.string.flu_cold_cough_sore_throat),
                1, R.drawable.icon_flu_symptom_selected));
        list.add(new SymptomModel(R.drawable.icon_fever_not_selected, context.getString(R.string.fever_headache),
                2, R.drawable.icon_fever_selected));
        list.add(new SymptomModel(R.drawable.icon_dia_not_selected, context.getString(R.string.diarrhoea_vomiting_constipation),
                3, R.drawable.icon_dia_selected));
        list.add(new SymptomModel(R.drawable.icon_rash_not_selected, context.getString(R.string.rash_dermatologic),
                4, R.drawable.icon_rash_selected));
        list.add(new SymptomModel(R.drawable.icon_conjunctivitis_not_selected, context.getString(R.string.conjunctivitis),
                5, R.drawable.icon_conjunctivitis_selected));
        list.add(new SymptomModel(R.drawable.icon_others_not_selected, context.getString(R.string.others),
                6, R.drawable.icon_others_selected));
        return list;
    }

    /**
     * Six entries with ids 1 to 6 in list order. The first five titles come from numbered obgyn
     * resources, and the last reuses the shared others title.
     */
    public static List<SymptomModel> getSymptomObgyn(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.icon_pregnant_not_selected, context.getString(R.string.obgyn_symptom1),
                1, R.drawable.icon_pregnant_selected));
        list.add(new SymptomModel(R.drawable.icon_blood_not_selected, context.getString(R.string.obgyn_symptom2),
                2, R.drawable.icon_blood_selected));
        list.add(new SymptomModel(R.drawable.icon_pain_not_selected, context.getString(R.string.obgyn_symptom3),
                3, R.drawable.icon_pain_selected));
        list.add(new SymptomModel(R.drawable.icon_calendar_not_selected, context.getString(R.string.obgyn_symptom4),
                4, R.drawable.icon_calendar_selected));
        list.add(new SymptomModel(R.drawable.icon_breastfeed_not_selected, context.getString(R.string.obgyn_symptom5),
                5, R.drawable.icon_breastfeed_selected));
        list.add(new SymptomModel(R.drawable.icon_uterus_not_selected, context.getString(R.string.others),
                6, R.drawable.icon_uterus_selected));
        return list;
    }

    /**
     * Ids do not follow list order here, so position and id must not be used interchangeably.
     * Eczema is id 1 at index 0, acne is id 4 at index 1, hair loss is id 2, rash is id 3, nails
     * is id 5 and others is id 6.
     */
    public static List<SymptomModel> getSymptomDermatology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.dermatology_eczema_unselected, context.getString(R.string.eczema),
                1, R.drawable.dermatology_eczema_selected));
        // Second in the list but id 4, so looking up index id - 1 would return rash instead.
        list.add(new SymptomModel(R.drawable.dermatology_ance_unselected, context.getString(R.string.acne),
                4, R.drawable.dermatology_ance_selected));
        list.add(new SymptomModel(R.drawable.dermatology_hair_loss_unselected, context.getString(R.string.hair_loss),
                2, R.drawable.dermatology_hair_loss_selected));
        list.add(new SymptomModel(R.drawable.dermatology_rash_unselected, context.getString(R.string.rash),
                3, R.drawable.dermatology_rash_selected));
        list.add(new SymptomModel(R.drawable.dermatology_nails_unselected, context.getString(R.string.discoloured_nails),
                5, R.drawable.dermatology_nails_selected));
        list.add(new SymptomModel(R.drawable.dermatology_other_unselected, context.getString(R.string.others),
                6, R.drawable.dermatology_other_selected));
        return list;
    }

    /**
     * Two title-only entries, itchy then painful, both with id 0 and no icons.
     */
    public static List<SymptomModel> getSymptomToggleDermatology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_itchy)));
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_painful)));
        return list;
    }

    /**
     * Six entries with ids 1 to 6 matching list order, with others last as id 6.
     */
    public static List<SymptomModel> getSymptomGastroenterology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.gastroenterology_nausea_unselected, context.getString(R.string.nausea),
                1, R.drawable.gastroenterology_nausea_selected));
        list.add(new SymptomModel(R.drawable.gastroenterology_vomiting_unselected, context.getString(R.string.vomiting),
                2, R.drawable.gastroenterology_vomiting_selected));
        list.add(new SymptomModel(R.drawable.gastroenterology_stomach_pain_unselected, context.getString(R.string.stomach_pain_or_cramps),
                3, R.drawable.gastroenterology_stomach_pain_selected));
        list.add(new SymptomModel(R.drawable.gastroenterology_diarrhea_unselected, context.getString(R.string.diarrhoea),
                4, R.drawable.gastroenterology_diarrhea_selected));
        list.add(new SymptomModel(R.drawable.gastroenterology_constipation_unselected, context.getString(R.string.constipation),
                5, R.drawable.gastroenterology_constipation_selected));
        list.add(new SymptomModel(R.drawable.gastroenterology_other_unselected, context.getString(R.string.others),
                6, R.drawable.gastroenterology_other_selected));
        return list;
    }

    /**
     * Uses the same two titles as the urology, cardiology and orthopaedics toggles, mildly then
     * very painful. Each call still returns new instances, so selecting one in one list leaves the
     * others untouched.
     */
    public static List<SymptomModel> getSymptomToggleGastroenterology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_mildly_painful)));
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_very_painful)));
        return list;
    }

    /**
     * Only five entries, so the shared others entry is id 5 here rather than the id 6 it has in
     * the other specialty lists.
     */
    public static List<SymptomModel> getSymptomUrology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.urology_pain_urination_unselected, context.getString(R.string.painful_urination),
                1, R.drawable.urology_pain_urination_selected));
        list.add(new SymptomModel(R.drawable.urology_blood_urine_unselected, context.getString(R.string.blood_in_urine),
                2, R.drawable.urology_blood_urine_selected));
        list.add(new SymptomModel(R.drawable.urology_leaking_urine_unselected, context.getString(R.string.leaking_urination),
                3, R.drawable.urology_leaking_urine_selected));
        list.add(new SymptomModel(R.drawable.urology_unable_pass_urine_unselected, context.getString(R.string.unable_to_pass_urine),
                4, R.drawable.urology_unable_pass_urine_selected));
        list.add(new SymptomModel(R.drawable.urology_other_unselected, context.getString(R.string.others),
                5, R.drawable.urology_other_selected));
        return list;
    }

    /**
     * Identical in content to getSymptomToggleGastroenterology: two title-only entries with id 0.
     */
    public static List<SymptomModel> getSymptomToggleUrology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_mildly_painful)));
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_very_painful)));
        return list;
    }

    /**
     * Six entries with ids 1 to 6 in list order, with others as id 6.
     */
    public static List<SymptomModel> getSymptomCardiology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.cardiology_breathlessness_unselected, context.getString(R.string.breathlessness),
                1, R.drawable.cardiology_breathlessness_selected));
        list.add(new SymptomModel(R.drawable.cardiology_fast_beating_unselected, context.getString(R.string.palpitation_fast_beating_heart),
                2, R.drawable.cardiology_fast_beating_selected));
        list.add(new SymptomModel(R.drawable.cardiology_chest_pain_unselected, context.getString(R.string.chest_pain),
                3, R.drawable.cardiology_chest_pain_selected));
        list.add(new SymptomModel(R.drawable.cardiology_giddiness_unselected, context.getString(R.string.giddiness_fainting),
                4, R.drawable.cardiology_giddiness_selected));
        list.add(new SymptomModel(R.drawable.cardiology_leg_swelling_unselected, context.getString(R.string.leg_swelling),
                5, R.drawable.cardiology_leg_swelling_selected));
        list.add(new SymptomModel(R.drawable.cardiology_other_unselected, context.getString(R.string.others),
                6, R.drawable.cardiology_other_selected));
        return list;
    }

    /**
     * Identical in content to the other painful-intensity toggles.
     */
    public static List<SymptomModel> getSymptomToggleCardiology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_mildly_painful)));
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_very_painful)));
        return list;
    }

    /**
     * Six body-region entries with ids 1 to 6 in list order, with others as id 6.
     */
    public static List<SymptomModel> getSymptomOrthopaedics(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.orthopaedics_hip_knee_unselected, context.getString(R.string.hip_knee),
                1, R.drawable.orthopaedics_hip_knee_selected));
        list.add(new SymptomModel(R.drawable.orthopaedics_foot_ankle_unselected, context.getString(R.string.foot_ankle),
                2, R.drawable.orthopaedics_foot_ankle_selected));
        list.add(new SymptomModel(R.drawable.orthopaedics_shoulder_elbow_unselected, context.getString(R.string.shoulder_elbow),
                3, R.drawable.orthopaedics_shoulder_elbow_selected));
        list.add(new SymptomModel(R.drawable.orthopaedics_hand_wrist_unselected, context.getString(R.string.hand_wrist),
                4, R.drawable.orthopaedics_hand_wrist_selected));
        list.add(new SymptomModel(R.drawable.orthopaedics_neck_back_unselected, context.getString(R.string.neck_back),
                5, R.drawable.orthopaedics_neck_back_selected));
        list.add(new SymptomModel(R.drawable.orthopaedics_others_unselected, context.getString(R.string.others),
                6, R.drawable.orthopaedics_others_selected));
        return list;
    }

    /**
     * Identical in content to the other painful-intensity toggles.
     */
    public static List<SymptomModel> getSymptomToggleOrthopaedics(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_mildly_painful)));
        list.add(new SymptomModel(context.getString(R.string.symptoms_intensity_very_painful)));
        return list;
    }

    /**
     * Six entries with ids 1 to 6 in list order, with others as id 6.
     */
    public static List<SymptomModel> getSymptomOphthalmology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(R.drawable.ophthalmology_blur_unselected, context.getString(R.string.blurring_of_vision),
                1, R.drawable.ophthalmology_blur_selected));
        list.add(new SymptomModel(R.drawable.ophthalmology_red_eye_unselected, context.getString(R.string.eye_redness),
                2, R.drawable.ophthalmology_red_eye_selected));
        list.add(new SymptomModel(R.drawable.ophthalmology_photophobia_unselected, context.getString(R.string.photophobia),
                3, R.drawable.ophthalmology_photophobia_selected));
        list.add(new SymptomModel(R.drawable.ophthalmology_eye_pain_unselected, context.getString(R.string.eye_pain_itchiness),
                4, R.drawable.ophthalmology_eye_pain_selected));
        list.add(new SymptomModel(R.drawable.ophthalmology_floaters_unselected, context.getString(R.string.floaters_flashes),
                5, R.drawable.ophthalmology_floaters_selected));
        list.add(new SymptomModel(R.drawable.ophthalmology_others_unselected, context.getString(R.string.others),
                6, R.drawable.ophthalmology_others_selected));
        return list;
    }

    /**
     * Unlike the other toggles, these two entries describe progress, stable then getting worse,
     * rather than intensity. Both keep id 0.
     */
    public static List<SymptomModel> getSymptomToggleOphthalmology(Context context) {
        List<SymptomModel> list = new ArrayList<>();
        list.add(new SymptomModel(context.getString(R.string.symptoms_progress_stable)));
        list.add(new SymptomModel(context.getString(R.string.symptoms_progress_getting_worse)));
        return list;
    }

    /**
     * Stops at the first selected entry, so [false, true, false] returns true after checking two
     * entries. An empty list returns false. A null list or a null element throws
     * NullPointerException from the loop.
     */
    public static boolean checkExistSelected(List<SymptomModel> symptomModels) {
        boolean exist = false;
        for (SymptomModel symptom : symptomModels) {
            if (symptom.isSelected) {
                exist = true;
                break;
            }
        }
        return exist;
    }
}
