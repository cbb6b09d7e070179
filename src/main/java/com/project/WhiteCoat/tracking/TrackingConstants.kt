/*
 * Holds compile-time constant labels, grouped into screen areas by the block comments, plus one
 * integer step; being an object, it needs no instance.
 */
package com.project.WhiteCoat.tracking

object TrackingConstants {

    /*
        Bottom navbar
     */

    const val HOME: String = "Home"
    const val HISTORY: String = "History"
    const val MORE: String = "More"
    /**
     * The only non-String constant here; its type Int is inferred from the literal 1.
     */
    const val INCREMENTAL_STEP = 1

    /*
        Bottom navbar extra
     */

    const val REMINDERS: String = "Reminders"


    const val PAEDIATRICIAN: String = "Paediatrician"
    const val NUTRITIONIST: String = "Nutritionist"
    const val SUPERVISED_ART: String = "Supervised ART"
    const val MENTAL_WELLNESS: String = "Mental Wellness"

    /*
        By email
     */

    const val EMAIL: String = "Email"
    const val SMS: String = "SMS"
    const val EXIT: String = "Exit"
    const val PROCEED: String = "Proceed"

    /*
        Add a family member
     */
    const val ADD_FAMILY_MEMBER: String = "Add a Family Member"
    /**
     * Unlike its neighbours, the value repeats the constant's own name in upper snake case rather
     * than a display-style phrase.
     */
    const val BACK_TO_WHITE_COAT: String = "BACK_TO_WHITE_COAT"
    const val SINGPASS: String = "Singpass"

    /*
        Think Well
     */

    const val THINK_WELL: String = "Think Well"
    /**
     * Values keep exact spacing and case, so any string comparison against them must match
     * character for character.
     */
    const val THINK_WELL_POPUP: String = "Think Well Popup on App Homepage"
    const val ACCESS_THINK_WELL: String = "Access Think Well"
}
