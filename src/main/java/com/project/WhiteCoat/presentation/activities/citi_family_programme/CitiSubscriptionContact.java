package com.project.WhiteCoat.presentation.activities.citi_family_programme;

/**
 * Lets the subscription screen be told to recheck profiles or to clear all its fragments.
 */
public interface CitiSubscriptionContact {
    void onCheckSubscriptionProfile();
    void removeAllFragment();
}
