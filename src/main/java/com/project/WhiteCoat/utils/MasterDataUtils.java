/*
 * Keeps process-wide copies of the signed-in profile, child profiles, settings, medication table,
 * guide data and service items, most of them mirrored in SharedManager storage. Setters write the
 * field and store its Gson JSON under a fixed key; getters return the field and, when it is null
 * or an empty list, rebuild it from the stored JSON, so the values survive a process restart.
 * Setting the profile also updates the stored member id and local country and language, posts a
 * sticky event and logs the profile for tracking. The country checks compare the profile's country
 * id.
 */
package com.project.WhiteCoat.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.project.WhiteCoat.eventbus.ProfileInfoUpdatedEvent;
import com.project.WhiteCoat.eventbus.event.GuideEvent;
import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.remote.LocationAddress;
import com.project.WhiteCoat.remote.ParserHelper;
import com.project.WhiteCoat.remote.SettingInfo;
import com.project.WhiteCoat.remote.response.guide.GuideResponse;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.tracking.TrackingServiceKoin;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

public class MasterDataUtils {

    private static volatile MasterDataUtils masterDataUtils;

    private ProfileInfo profileInfo;
    private ArrayList<ProfileInfo> childProfileInfo;
    private SettingInfo settingInfo;
    /**
     * Raw Hashtable as returned by ParserHelper; its key and value types are not fixed here.
     */
    private Hashtable medicineInfoHashtable;
    private GuideResponse guideResponse;
    private List<ServicesItem> servicesItemsList;
    /**
     * Koin resolves the tracking service only when getValue is first called, in setProfileInfo.
     */
    private final Lazy<TrackingServiceKoin> trackingServiceKoin;

    public MasterDataUtils() {
        childProfileInfo = new ArrayList<>();
        trackingServiceKoin = KoinJavaComponent.inject(TrackingServiceKoin.class);
        servicesItemsList = new ArrayList<>();
    }

    public static MasterDataUtils getInstance() {
        if (masterDataUtils == null) {
            synchronized (MasterDataUtils.class) {
                if (masterDataUtils == null) {
                    masterDataUtils = new MasterDataUtils();
                }
            }
        }
        return masterDataUtils;
    }

    /**
     * A null argument is ignored and leaves the current profile in place. The field and storage
     * are both updated before the event is posted, and the sticky post keeps the event for
     * subscribers that register later.
     */
    public void setProfileInfo(ProfileInfo profileInfo) {
        if (profileInfo == null) {
            return;
        }
        this.profileInfo = profileInfo;
        String jsonProfileInfo = GsonUtils.getInstance().getParser().toJson(profileInfo);
        SharedManager.getInstance().putString("shared_profile_info", jsonProfileInfo);
        SharedManager.getInstance().putString("member_id", profileInfo.getMemberId());
        SharedManager.getInstance().updateLocalCountryLang(profileInfo.getCountryId(), profileInfo.getLanguageCode());
        EventBus.getDefault().postSticky(new ProfileInfoUpdatedEvent(profileInfo));
        trackingServiceKoin.getValue().logUserProfile(profileInfo);
    }

    /**
     * Clears only the memory copy; the stored JSON stays, so the next getProfileInfo restores the
     * same profile.
     */
    public void resetProfileInfo() {
        this.profileInfo = null;
    }

    public ProfileInfo getProfileInfo() {
        if (profileInfo == null) {
            String jsonProfileInfo = SharedManager.getInstance().getString("shared_profile_info");
            if (Utility.isNotEmpty(jsonProfileInfo)) {
                profileInfo = GsonUtils.getInstance().getParser().fromJson(jsonProfileInfo, ProfileInfo.class);
            }
        }
        return profileInfo;
    }

    /**
     * Null clears the cache and stores an empty string. A non-null list is kept as the same
     * object, so later changes to it show in the cache but reach storage only when it is set
     * again.
     */
    public void setChildProfileInfo(ArrayList<ProfileInfo> profileInfo) {
        this.childProfileInfo = new ArrayList<>();
        String jsonProfileInfo = "";
        if (profileInfo != null) {
            this.childProfileInfo = profileInfo;
            jsonProfileInfo = GsonUtils.getInstance().getParser().toJson(profileInfo);
        }
        SharedManager.getInstance().putString("shared_child_profile_info", jsonProfileInfo);
    }

    /**
     * An empty cache counts as missing, so with no children each call rereads and reparses
     * storage; an empty stored string yields a fresh empty list.
     */
    public ArrayList<ProfileInfo> getChildProfileInfo() {
        if (childProfileInfo == null || childProfileInfo.isEmpty()) {
            String jsonProfileInfo = SharedManager.getInstance().getString("shared_child_profile_info");
            if (Utility.isNotEmpty(jsonProfileInfo)) {
                Type type = new TypeToken<ArrayList<ProfileInfo>>() {
                }.getType();
                childProfileInfo = GsonUtils.getInstance().getParser().fromJson(jsonProfileInfo, type);
            } else childProfileInfo = new ArrayList<>();
        }
        return childProfileInfo;
    }

    /**
     * Parsed once from the PROJECT_INFO string and given the medication table; later calls return
     * the same object.
     */
    public SettingInfo getSettingInfo() {
        if (settingInfo == null) {
            settingInfo = (SettingInfo) new ParserHelper().parseMasterData(SharedManager.getInstance().getString("PROJECT_INFO"));
            settingInfo.setMedicineInfos(getMedicationList());
        }
        return settingInfo;
    }

    public Hashtable getMedicationList() {
        if (medicineInfoHashtable == null) {
            medicineInfoHashtable = (Hashtable) new ParserHelper().parseMedicationList(SharedManager.getInstance().getString("MEDICATION_INFO"));
        }
        return medicineInfoHashtable;
    }

    /**
     * Each country check loads the profile first if needed and returns false when there is none,
     * whereas isSingaporean and isSingaporeUser return true in that case.
     */
    public boolean isBruneiUser(){
        if (profileInfo == null) {
            profileInfo = getProfileInfo();
            if (profileInfo == null) return false;
        }
        return profileInfo.getCountryId() == 37;
    }

    public boolean isIndonesianUser() {
        if (profileInfo == null) {
            profileInfo = getProfileInfo();
            if (profileInfo == null) return false;
        }
        return profileInfo.getCountryId() == 106;
    }

    public boolean isVietnameseUser() {
        if (profileInfo == null) {
            profileInfo = getProfileInfo();
            if (profileInfo == null) return false;
        }
        return profileInfo.getCountryId() == 245;
    }

    public boolean isCambodiaUser() {
        if (profileInfo == null) {
            profileInfo = getProfileInfo();
            if (profileInfo == null) return false;
        }
        return profileInfo.getCountryId() == 41;
    }

    public boolean isMalaysiaUser() {
        if (profileInfo == null) {
            profileInfo = getProfileInfo();
            if (profileInfo == null) return false;
        }
        return profileInfo.getCountryId() == 136;
    }

    /**
     * getProfileInfo fills the profileInfo field as a side effect, so the direct field reads below
     * see the loaded profile. With a profile, true for every country id except 106 and 245, the
     * ids isIndonesianUser and isVietnameseUser test.
     */
    public boolean isSingaporean() {
        if (getProfileInfo() == null) return true;
        return profileInfo.getCountryId() != 106 && profileInfo.getCountryId() != 245;
    }

    /**
     * Unlike isSingaporean, only country id 203 counts once a profile exists.
     */
    public boolean isSingaporeUser() {
        if (getProfileInfo() == null) return true;
        return profileInfo.getCountryId() == 203;
    }

    /**
     * Not cached: each call reads and parses local_address2 again, and returns null when nothing
     * is stored.
     */
    public LocationAddress getLocationAddress() {
        String jsonLocationAddress = SharedManager.getInstance().getString("local_address2");
        if (Utility.isNotEmpty(jsonLocationAddress)) {
            return GsonUtils.getInstance().getParser().fromJson(jsonLocationAddress, LocationAddress.class);
        }
        return null;
    }

    /**
     * Null stores an empty string, which getLocationAddress then reports as null.
     */
    public void setLocationAddress(LocationAddress locationAddress) {
        if (locationAddress == null) {
            SharedManager.getInstance().putString("local_address2", "");
            return;
        }
        String jsonLocationAddress = GsonUtils.getInstance().getParser().toJson(locationAddress);
        SharedManager.getInstance().putString("local_address2", jsonLocationAddress);
    }

    public void setGuideResponse(GuideResponse response) {
        guideResponse = response;
    }

    public GuideResponse getGuideResponse() {
        return guideResponse;
    }

    /**
     * Stores the value without notifying anyone; onCheckShowGuide adds the GuideEvent post.
     */
    public void onCheckShowGuideWhenBackHome(int valueGuide) {
        SharedManager.getInstance().putInt("show_guide_toolip3", valueGuide);
    }

    /**
     * The value is stored before the GuideEvent is posted, so subscribers can read it; the post is
     * not sticky, so subscribers registered later do not receive it.
     */
    public void onCheckShowGuide(int valueGuide) {
        onCheckShowGuideWhenBackHome(valueGuide);
        EventBus.getDefault().post(new GuideEvent());
    }

    /**
     * Same contract as setChildProfileInfo: null stores an empty string and leaves an empty cache.
     */
    public void setServicesItemsList(List<ServicesItem> servicesItemsList) {
        this.servicesItemsList = new ArrayList<>();
        String jsonData = "";
        if (servicesItemsList != null) {
            this.servicesItemsList = servicesItemsList;
            jsonData = GsonUtils.getInstance().getParser().toJson(servicesItemsList);
        }
        SharedManager.getInstance().putString("shared_service_item_list", jsonData);
    }

    public List<ServicesItem> getServicesItemsList() {
        if (servicesItemsList == null || servicesItemsList.isEmpty()) {
            String jsonServiceItemList = SharedManager.getInstance().getString("shared_service_item_list");
            if (Utility.isNotEmpty(jsonServiceItemList)) {
                Type type = new TypeToken<List<ServicesItem>>() {
                }.getType();
                servicesItemsList = GsonUtils.getInstance().getParser().fromJson(jsonServiceItemList, type);
            } else servicesItemsList = new ArrayList<>();
        }
        return servicesItemsList;
    }

    /**
     * Only a vi device language gives vi-VN; every other language falls back to Locale.ENGLISH.
     */
    public Locale getLanguageLocale(Context context) {
        Locale currentLocale = Locale.ENGLISH;
        if (context.getResources().getConfiguration().locale.getLanguage().equals("vi")) {
            currentLocale = new Locale("vi", "VN");
        }
        return currentLocale;
    }

    /**
     * Not logged in means no profile in memory or storage, or SharedManager reports an empty
     * token.
     */
    public boolean isNotLoggedIn() {
        return (getProfileInfo() == null) || (SharedManager.getInstance().tokenEmpty());
    }
}
