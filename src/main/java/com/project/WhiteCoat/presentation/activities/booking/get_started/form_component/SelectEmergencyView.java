/*
 * Collects and validates an address inside a booking form, either as a one-line summary of a saved
 * address or as an editable form. The form can be filled from the profile's consult address, the
 * device location, a place-search dialog or a default address fetched by SelectEmergencyPresenter.
 * onSetupEmergencyView or onUpdateEmergencyView chooses summary or form, and setupUI starts a
 * location lookup when there is no usable working address. Each lookup result goes through
 * onFillUI into the fields. onNextKeepInput, onNext, onClick and clickContinueButton check the
 * form with hasErrorInForm, copy it into the shared locationAddress and report it to the listener
 * together with isInsertNewAddress and addressInfo. setListener must be called before any setup
 * method, because every path ends in a listener call.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.WCTextWatcher;
import com.project.WhiteCoat.constant.PermissionConstant;
import com.project.WhiteCoat.module.location.LocationManager;
import com.project.WhiteCoat.module.location.model.PlaceModel;
import com.project.WhiteCoat.presentation.custom_view.CountryPostalCode;
import com.project.WhiteCoat.presentation.custom_view.CustomInputText;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.dialog.DialogAddressSearchSing2;
import com.project.WhiteCoat.presentation.dialog.DialogOKCancel2;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.AddressPredictionInfo;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.LocationAddress;
import com.project.WhiteCoat.remote.SettingInfo;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.PermissionUtils;
import com.project.WhiteCoat.utils.SharedManager;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;

/**
 * Also acts as the presenter's view: onUpdateSuccess and onGetDefaultAddressSuccess are the
 * callbacks that feed presenter results back into the form.
 */
public class SelectEmergencyView extends FrameLayout implements View.OnClickListener, SelectEmergencyContact.View {
    @BindView(R.id.country_state)
    CountryPostalCode countryStateView;
    @BindView(R.id.tv_address)
    PrimaryText tvAddress;
    @BindView(R.id.edt_city)
    CustomInputText edtCity;
    @BindView(R.id.edt_state)
    CustomInputText edtState;
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.tv_selected_address)
    PrimaryText mTvSelectedAddress;
    @BindView(R.id.rl_selected_address)
    RelativeLayout mSelectedAddressLayout;
    @BindView(R.id.iv_mapIcon)
    ImageView pinIcon;
    @BindView(R.id.iv_edit)
    AppCompatImageView mEdit;
    @BindView(R.id.edt_unit_number)
    CustomInputText edtUnitNumber;
    @BindView(R.id.ll_city_state)
    LinearLayout llCityState;
    @BindView(R.id.tvUseCurrentLocation)
    PrimaryText tvUseCurrentLocation;
    @BindView(R.id.tv_power_by_google)
    TextView tvPowerBy;

    /**
     * Set to true only when requestPermissionForLocation finds the permission already granted.
     */
    private boolean locationGranted;
    private Activity activity;
    /**
     * Passed to the listener as insertNewAddress. It becomes true when the address comes from a
     * lookup or from the form rather than from the saved profile, and nothing shown here sets it
     * back to false.
     */
    boolean isInsertNewAddress = false;
    onSelectEmergencyViewListener listener;
    private Context mContext;
    SelectEmergencyPresenter mPresenter;
    /**
     * Default address delivered by the presenter; once set, it travels as the third argument of
     * every later listener call.
     */
    AddressInfo addressInfo;
    DialogAddressSearchSing2 dialogAddressSearch;
    /**
     * Working address that the form reads from and writes to. The validation paths create it on
     * first use and then change it in place, so the listener receives the same object each time.
     */
    LocationAddress locationAddress;
    private boolean isReady = false;

    public SelectEmergencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setListener(onSelectEmergencyViewListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added, so the layout root becomes this frame's
        // only direct child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_emergency_contact, this, false);
        addView(view);

        // Binding has to follow the inflation, because the bound views exist only once the layout
        // is attached to this view.
        ButterKnife.bind(this);

        // Switching country shows the city and state fields only for Malaysia. Any other country
        // clears and hides them, so values from an earlier Malaysian choice are not carried over.
        countryStateView.setListener(() -> {
            if (countryStateView.getCountryName().equalsIgnoreCase("malaysia")) {
                llCityState.setVisibility(VISIBLE);
            } else {
                edtCity.setText("");
                edtState.setText("");
                llCityState.setVisibility(GONE);
            }
        });
    }

    /**
     * color is a color resource id, resolved through getResources, and not a packed ARGB value.
     * The pin icon and the edit icon are tinted the same.
     */
    public void setPrimaryColor(int color) {
        ColorStateList tintList = ColorStateList.valueOf(getResources().getColor(color));
        ImageViewCompat.setImageTintList(pinIcon, tintList);
        ImageViewCompat.setImageTintList(mEdit, tintList);
    }

    /**
     * Chooses between the saved-address summary and the form from the consult address of the
     * profile held by MasterDataUtils. Only the form branch creates a presenter and runs setupUI
     * and onSetupEvent, so the summary branch leaves the edit icon without a click handler unless
     * a setup call has already registered one.
     */
    public void onUpdateEmergencyView(Context mContext, ProfileInfo profileInfo) {
        this.mContext = mContext;
        ProfileInfo mProfileInfo = MasterDataUtils.getInstance().getProfileInfo();
        if (mProfileInfo.getConsultAddress() != null) {
            mTvSelectedAddress.setVisibility(View.VISIBLE);
            mSelectedAddressLayout.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
            mTvSelectedAddress.setText(formatSelectedAddress(mProfileInfo.getConsultAddress()));
            mLayoutAddress.setVisibility(View.GONE);
        } else {
            mTvSelectedAddress.setVisibility(View.GONE);
            mSelectedAddressLayout.setVisibility(View.GONE);
            mEdit.setVisibility(View.VISIBLE);
            mLayoutAddress.setVisibility(View.VISIBLE);
            // setupUI passes the activity field to LocationManager, and only onSetupEmergencyView
            // assigns it, so here it holds whatever an earlier setup stored.
            mPresenter = new SelectEmergencyPresenter(mContext, this);
            setupUI();
            onSetupEvent();
        }
    }

    /**
     * A non-null addressInfo argument always leads to the form branch, because the summary branch
     * also needs addressInfo to be null. With a null argument, the profile's consult address is
     * shown as a summary when it has a postal code, or when the user is Vietnamese, and its
     * formatted text is not the blank ", , ".
     */
    public void onSetupEmergencyView(Context context, Activity activity, ProfileInfo profileInfo, LocationAddress addressInfo) {
        mContext = context;
        this.activity = activity;
        mPresenter = new SelectEmergencyPresenter(context, this);
        ProfileInfo mProfileInfo = MasterDataUtils.getInstance().getProfileInfo();
        LocationAddress mLocationAddress = addressInfo == null ? mProfileInfo.getConsultAddress() : addressInfo;
        // The ", , " test matches what formatSelectedAddress returns when the floor number is
        // empty and the address, country and postal code are all empty strings, so it rejects a
        // record that exists but holds nothing.
        if (mLocationAddress != null && (MasterDataUtils.getInstance().isVietnameseUser() || Utility.isNotEmpty(mLocationAddress.getLocationPostalCode())) && !formatSelectedAddress(mProfileInfo.getConsultAddress()).equals(", , ") && addressInfo == null) {
            mTvSelectedAddress.setVisibility(View.VISIBLE);
            mSelectedAddressLayout.setVisibility(View.VISIBLE);
            mTvSelectedAddress.setText(formatSelectedAddress(mLocationAddress));
            mEdit.setVisibility(View.VISIBLE);
            MasterDataUtils.getInstance().setLocationAddress(mLocationAddress);
            // The listener field is read only when the runnable runs, 200 ms later, so setListener
            // must have been called by then. The no-argument Handler binds to the calling thread's
            // Looper, so this method must run on a thread that has one, such as the main thread.
            // The insert flag is taken now, since setupUI below marks a looked-up address as new
            // before the runnable runs, and this saved address is not new.
            boolean insertNewAddress = isInsertNewAddress;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onNext(profileInfo.getConsultAddress(), insertNewAddress, SelectEmergencyView.this.addressInfo);
                }
            }, 200L);
        } else {
            // In the form branch, a missing or blank argument makes onNext validate the
            // still-empty form, which marks the required fields. A usable argument is loaded into
            // the fields instead and reported after the same 200 ms delay.
            mLayoutAddress.setVisibility(View.VISIBLE);
            mTvSelectedAddress.setVisibility(View.GONE);
            mSelectedAddressLayout.setVisibility(View.GONE);
            if (addressInfo == null || formatSelectedAddress(addressInfo).equals(", , ")) {
                onNext();
            } else {
                locationAddress = addressInfo;
                isInsertNewAddress = true;
                onFillUI();
                MasterDataUtils.getInstance().setLocationAddress(mLocationAddress);
                // Unlike the first branch, this runnable reads the isInsertNewAddress field at run
                // time, and that field is already true from the line above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNext(mLocationAddress, isInsertNewAddress, SelectEmergencyView.this.addressInfo);
                    }
                }, 200L);
            }
        }
        // Both branches then run setupUI, so a location lookup can still start after the summary
        // has been shown if locationAddress was never filled.
        setupUI();
        onSetupEvent();
    }

    /**
     * The lookup starts only when there is no working address or it formats as blank. When the
     * location service returns a place, a usable saved consult address still wins over the
     * detected place.
     */
    private void setupUI() {
        if (locationAddress == null || formatSelectedAddress(locationAddress).equals(", , ")) {
            isInsertNewAddress = true;
            LocationManager.getInstance(activity).getCurrentLocation(new LocationManager.OnLocationListener() {
                @Override
                public void onPlaceDetail(PlaceModel model) {
                    ProfileInfo mProfileInfo = MasterDataUtils.getInstance().getProfileInfo();
                    if (mProfileInfo.getConsultAddress() != null && !formatSelectedAddress(mProfileInfo.getConsultAddress()).equals(", , ")) {
                        locationAddress = mProfileInfo.getConsultAddress();
                    } else {
                        locationAddress = new LocationAddress(mContext, model);
                    }
                    onFillUI();
                    onNextKeepInput();
                }

                @Override
                public void onDenied() {
                    ProfileInfo mProfileInfo = MasterDataUtils.getInstance().getProfileInfo();
                    if (mProfileInfo.getConsultAddress() != null && !formatSelectedAddress(mProfileInfo.getConsultAddress()).equals(", , ")) {
                        locationAddress = mProfileInfo.getConsultAddress();
                        onFillUI();
                    } else {
                        mPresenter.onGetAddressDefault();
                    }
                }
            });
        }
        // The attribution text shown under the search field depends on which location stack the
        // build uses, chosen by Utility.isHuaweiBuild.
        if (Utility.isHuaweiBuild()) {
            // mContext has to be set before setupUI runs; both setup methods assign it first.
            tvPowerBy.setText(mContext.getString(R.string.powered_by_huawei));
        } else {
            tvPowerBy.setText(mContext.getString(R.string.powered_by_google));
        }
        edtUnitNumber.setTextHint(getResources().getString(R.string.unit_number1));
        edtState.setTextHint(getResources().getString(R.string.state));
        edtCity.setTextHint(getResources().getString(R.string.city));

        countryStateView.setDisabledStateForCountry("Singapore", "");

        List<String> countries = SharedManager.getInstance().getCountryNames();

        // The country list keeps its current entries when the stored name list is null or empty.
        if (countries != null) {
            if (countries.size() > 0) {
                countryStateView.setCountries(countries);
            }
        }
    }

    private boolean checkPermissionForLocation() {
        return PermissionUtils.hasPermissions(activity, PermissionConstant.LOCATION);
    }

    private void requestPermissionForLocation() {
        // Not granted: when the platform says a rationale should be shown, it asks again at once.
        // Otherwise a stored flag tells apart the first request from later ones, and on later
        // calls a dialog offers the app's system settings page.
        if (!checkPermissionForLocation()) {
            if (PermissionUtils.checkShowRequestPermissionRationale(activity, PermissionConstant.LOCATION)) {
                // The result comes back to the activity under request code 1024, not to this view.
                PermissionUtils.grantPermissions(activity, 1024, PermissionConstant.LOCATION);
            } else {
                if (SharedManager.getInstance().getBoolean("KEY_USER_ASKED_LOCATION_PERMISSION_BEFORE")) {
                    DialogOKCancel2.DialogBuilder builder = new DialogOKCancel2.DialogBuilder(activity);
                    builder.setTitle(getResources().getString(R.string.location_request_title));
                    builder.setContent("Hide");
                    builder.setLeftButton(getResources().getString(R.string.cancel));
                    builder.setAllCaps(false);
                    builder.setRightButton(getResources().getString(R.string.settings));
                    builder.setDialogListener(new DialogOKCancel2.OnDialogListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.project.WhiteCoat"));
                            activity.startActivity(intent);
                        }
                    }).show();
                } else {
                    PermissionUtils.grantPermissions(activity, 1024, PermissionConstant.LOCATION);
                    // The flag is stored only after the first request, so the next denial without
                    // a rationale goes to the settings dialog instead of asking again.
                    SharedManager.getInstance().putBoolean("KEY_USER_ASKED_LOCATION_PERMISSION_BEFORE", true);
                }
            }
        } else {
            locationGranted = true;
        }
    }

    private void onSetupEvent() {
        // The edit icon is sent to onClick, where the iv_edit branch reopens the form.
        mEdit.setOnClickListener(this);

        tvAddress.setOnClickListener((v) -> {
            showDialogSearchAddress();
        });

        // On denial, the explicit current-location action asks for permission, unlike the
        // automatic lookup in setupUI, which falls back to a saved or default address.
        tvUseCurrentLocation.setOnClickListener((v) -> {
            LocationManager.getInstance(activity).getCurrentLocation(new LocationManager.OnLocationListener() {
                @Override
                public void onPlaceDetail(PlaceModel model) {
                    locationAddress = new LocationAddress(mContext, model);
                    onFillUI();
                    onNextKeepInput();
                }

                @Override
                public void onDenied() {
                    requestPermissionForLocation();
                }
            });
        });
        // Forces a leading "#" on the unit number. Typing "5" makes the text "#5". That setText
        // fires this watcher again, but the text now starts with "#", so the second pass stops,
        // and the cursor is moved to the end. Empty text is left alone.
        edtUnitNumber.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable.toString().isEmpty())
                    return;
                if (!editable.toString().startsWith("#")) {
                    edtUnitNumber.setText("#" + editable);
                    edtUnitNumber.setSelection(edtUnitNumber.getText().length());
                }
            }
        });

        // The city, state and postal watchers revalidate and report on every non-empty change,
        // including the setText calls made by onFillUI. Clearing a field does not trigger a
        // report.
        edtCity.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!s.toString().equals(""))
                    onNextKeepInput();
            }
        });

        edtState.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!s.toString().equals(""))
                    onNextKeepInput();
            }
        });

        countryStateView.edtPostalCode.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!s.toString().equals(""))
                    onNextKeepInput();
            }
        });
    }

    private void showDialogSearchAddress() {
        // Any earlier dialog is dismissed first, so only one search dialog is open at a time.
        if (dialogAddressSearch != null) {
            dialogAddressSearch.dismiss();
            dialogAddressSearch = null;
        }
        dialogAddressSearch = new DialogAddressSearchSing2(mContext, new DialogAddressSearchSing2.OnSearchAddressListener() {
            @Override
            public void onSelect(String text) {
                tvAddress.setText(text);
                tvAddress.setError(null);
            }

            @Override
            public void onSelect(AddressPredictionInfo info) {
                if (locationAddress == null)
                    locationAddress = new LocationAddress();
                // The coordinates are stored as strings built by concatenating with an empty
                // string.
                locationAddress.setLocationLongitude(info.getLongitude() + "");
                locationAddress.setLocationLatitude(info.getLatitude() + "");
                tvAddress.setText(info.getDetailAddress());
                tvAddress.setError(null);
                countryStateView.setPostalCode(info.postalCode);
                if (info.countryCode != null) {
                    List<Country> countries = SharedManager.getInstance().getMasterData().countries;
                    // Matches the result's ISO code against master-data countries and selects the
                    // picker row by that same index i, so the picker's names must be in
                    // master-data order. When no code matches, the current country is kept.
                    for (int i = 0; i < countries.size(); i++) {
                        if (countries.get(i).iso.equalsIgnoreCase(info.countryCode)) {
                            countryStateView.setCountryErrorNull();
                            countryStateView.selectCountryAtIndex(i);
                            if (countryStateView.getCountryName().equalsIgnoreCase("malaysia")) {
                                edtCity.setText(info.city);
                                edtState.setText(info.state);
                                llCityState.setVisibility(VISIBLE);
                            } else {
                                edtCity.setText("");
                                edtState.setText("");
                                llCityState.setVisibility(GONE);
                            }
                            break;
                        }
                    }
                }
                onNextKeepInput();
            }
        }, true);
        dialogAddressSearch.show();
    }

    public void onFillUI() {
        // Does nothing when there is no working address. The address and unit number are written
        // first; setText on the unit number passes through the "#" watcher.
        if (locationAddress != null) {
            tvAddress.setText(locationAddress.getLocationAddress());
            edtUnitNumber.setText(locationAddress.getLocationFloorNumber());
            if (locationAddress.getLocationCountry() != null) {
                List<Country> countries = SharedManager.getInstance().getMasterData().countries;
                List<String> countryNames = SharedManager.getInstance().getCountryNames();
                // The country names are loaded again before the lookup, so selectCountryAtIndex
                // has rows to select even if setupUI has not run yet.
                if (countryNames != null && countryNames.size() > 0) {
                    countryStateView.setCountries(countryNames);
                }
                for (int i = 0; i < countries.size(); i++) {
                    // Here the country is matched by name, ignoring case, unlike the ISO-code
                    // match used for search results. When no name matches, the picker keeps its
                    // current selection.
                    if (countries.get(i).name.equalsIgnoreCase(locationAddress.getLocationCountry())) {
                        countryStateView.setCountryErrorNull();
                        countryStateView.selectCountryAtIndex(i);
                        if (countryStateView.getCountryName().equalsIgnoreCase("malaysia")) {
                            String city = locationAddress.getCity();
                            String postalCode = locationAddress.getLocationPostalCode();
                            String state = locationAddress.getState();
                            // Null city or state values become empty strings, so the fields never
                            // hold null.
                            edtCity.setText(city == null ? "" : city);
                            edtState.setText(state == null ? "" : state);
                            llCityState.setVisibility(VISIBLE);
                            locationAddress.setLocationPostalCode(postalCode);
                        } else {
                            edtCity.setText("");
                            edtState.setText("");
                            llCityState.setVisibility(GONE);
                        }
                        break;
                    }
                }
            }
            // The postal code is applied after the country has been selected.
            countryStateView.setPostalCode(locationAddress.getLocationPostalCode());
        }
    }

    @Override
    public void onClick(View v) {
        // Only iv_edit is given this listener in the shown code. The btn_next branch follows the
        // same steps as onNext.
        if (v.getId() == R.id.btn_next) {
            if (!hasErrorInForm()) {
                mLayoutAddress.setVisibility(View.GONE);
                if (locationAddress == null)
                    locationAddress = new LocationAddress();
                locationAddress.setLocationAddress(tvAddress.getText().toString());
                locationAddress.setLocationCountry(countryStateView.getCountry());
                locationAddress.setLocationPostalCode(countryStateView.getPostalCode());
                locationAddress.setLocationFloorNumber(edtUnitNumber.getText().toString().trim().equals("#") ? "" : edtUnitNumber.getText().toString());
                int index = countryStateView.getSelectedCountry();
                // getSelectedCountry returns -1 when nothing is selected. Otherwise the country is
                // replaced by the master-data name at that index, overwriting the value from
                // getCountry just above.
                if (index != -1) {
                    SettingInfo settingInfo = SharedManager.getInstance().getMasterData();
                    locationAddress.setLocationCountry(settingInfo.countries.get(index).name);
                }
                mTvSelectedAddress.setText(formatSelectedAddress(locationAddress));
                mTvSelectedAddress.setVisibility(View.VISIBLE);
                mSelectedAddressLayout.setVisibility(View.VISIBLE);
                mEdit.setVisibility(View.VISIBLE);
                listener.onNext(locationAddress, isInsertNewAddress, addressInfo);
            }
        } else if (v.getId() == R.id.iv_edit) {
            // Editing hides the summary, shows the form and disables continue until
            // onNextKeepInput finds the refilled form valid.
            mTvSelectedAddress.setVisibility(View.GONE);
            mSelectedAddressLayout.setVisibility(View.GONE);
            mLayoutAddress.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.GONE);
            listener.onDisableContinueButton();
            onFillUI();
            onNextKeepInput();
        }
    }

    /**
     * Validates and, if valid, collapses the form into the summary before reporting. If the form
     * is invalid, nothing is reported and the fields are left marked.
     */
    private void onNext() {
        if (!hasErrorInForm()) {
            mLayoutAddress.setVisibility(View.GONE);
            if (locationAddress == null)
                locationAddress = new LocationAddress();
            locationAddress.setLocationAddress(tvAddress.getText().toString());
            locationAddress.setLocationCountry(countryStateView.getCountry());
            locationAddress.setLocationPostalCode(countryStateView.getPostalCode());
            // A unit number that is only "#", the prefix the watcher adds, is saved as empty. Any
            // other value, for example "#05-12", is kept untrimmed.
            locationAddress.setLocationFloorNumber(edtUnitNumber.getText().toString().trim().equals("#") ? "" : edtUnitNumber.getText().toString());
            int index = countryStateView.getSelectedCountry();
            if (index != -1) {
                SettingInfo settingInfo = SharedManager.getInstance().getMasterData();
                locationAddress.setLocationCountry(settingInfo.countries.get(index).name);
            }
            mTvSelectedAddress.setText(formatSelectedAddress(locationAddress));
            mTvSelectedAddress.setVisibility(View.VISIBLE);
            mSelectedAddressLayout.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
            listener.onNext(locationAddress, isInsertNewAddress, addressInfo);
        }
    }

    /**
     * Like onNext, but the form stays open and the summary layout's visibility is left unchanged.
     * An invalid form disables continue instead of being silently skipped.
     */
    private void onNextKeepInput() {
        if (!hasErrorInForm()) {
            if (locationAddress == null)
                locationAddress = new LocationAddress();
            locationAddress.setLocationAddress(tvAddress.getText().toString());
            locationAddress.setLocationCountry(countryStateView.getCountry());
            locationAddress.setLocationPostalCode(countryStateView.getPostalCode());
            locationAddress.setLocationFloorNumber(edtUnitNumber.getText().toString().trim().equals("#") ? "" : edtUnitNumber.getText().toString());
            int index = countryStateView.getSelectedCountry();
            if (index != -1) {
                SettingInfo settingInfo = SharedManager.getInstance().getMasterData();
                locationAddress.setLocationCountry(settingInfo.countries.get(index).name);
            }
            mTvSelectedAddress.setText(formatSelectedAddress(locationAddress));
            mTvSelectedAddress.setVisibility(View.VISIBLE);
            listener.onNext(locationAddress, isInsertNewAddress, addressInfo);
        } else {
            listener.onDisableContinueButton();
        }
    }

    /**
     * Checks every rule without stopping at the first failure, so each invalid field is marked in
     * a single call. Because it marks fields as a side effect, the text watchers can show
     * "required" hints while the user is still typing elsewhere.
     */
    private boolean hasErrorInForm() {
        boolean hasError = false;
        if (countryStateView.getSelectedCountry() == -1 || Utility.isEmpty(countryStateView.getCountry())) {
            countryStateView.setCountryError();
            hasError = true;
        }
        // Vietnamese users may leave the postal code empty; every other user must fill it in.
        if (!MasterDataUtils.getInstance().isVietnameseUser() && Utility.isEmpty(countryStateView.getPostalCode())) {
            countryStateView.setPostalCodeError();
            hasError = true;
        }
        if (Utility.isEmpty(tvAddress.getText().toString())) {
            tvAddress.setHint(getResources().getString(R.string.required));
            tvAddress.setHintTextColor(getResources().getColor(R.color.red_color));
            hasError = true;
        }
        // City and state are required only when the selected country is Malaysia.
        if (countryStateView.getCountryName().equalsIgnoreCase("malaysia")) {
            if (Utility.isEmpty(edtCity.getText().toString())) {
                edtCity.setHint(getResources().getString(R.string.required));
                edtCity.setHintTextColor(getResources().getColor(R.color.red_color));
                hasError = true;
            }
            if (Utility.isEmpty(edtState.getText().toString())) {
                edtState.setHint(getResources().getString(R.string.required));
                edtState.setHintTextColor(getResources().getColor(R.color.red_color));
                hasError = true;
            }
        }
        return hasError;
    }

    /**
     * Builds the final address the same way as onNext, adds city and state for Malaysia, and sends
     * it through onAddressVerified. It leaves all visibility unchanged, and an invalid form
     * reports nothing.
     */
    public void clickContinueButton() {
        if (!hasErrorInForm()) {
            if (locationAddress == null)
                locationAddress = new LocationAddress();
            locationAddress.setLocationAddress(tvAddress.getText().toString());
            locationAddress.setLocationCountry(countryStateView.getCountry());
            locationAddress.setLocationPostalCode(countryStateView.getPostalCode());
            locationAddress.setLocationFloorNumber(edtUnitNumber.getText().toString().trim().equals("#") ? "" : edtUnitNumber.getText().toString());
            int index = countryStateView.getSelectedCountry();
            if (index != -1) {
                SettingInfo settingInfo = SharedManager.getInstance().getMasterData();
                locationAddress.setLocationCountry(settingInfo.countries.get(index).name);
            }
            if (countryStateView.getCountryName().equalsIgnoreCase("malaysia")) {
                locationAddress.setCity(edtCity.getText().toString());
                locationAddress.setState(edtState.getText().toString());
            }
            listener.onAddressVerified(locationAddress, isInsertNewAddress, addressInfo);
        }
    }

    @Override
    public void onUpdateSuccess(LocationAddress locationAddress) {
        MasterDataUtils.getInstance().setLocationAddress(locationAddress);
        mTvSelectedAddress.setText(formatSelectedAddress(locationAddress));
        mTvSelectedAddress.setVisibility(View.VISIBLE);
        mSelectedAddressLayout.setVisibility(View.VISIBLE);
        mEdit.setVisibility(View.VISIBLE);
        listener.onNext(locationAddress, isInsertNewAddress, addressInfo);
    }

    /**
     * Joins address, floor, country and postal code with ", ", and leaves the floor out when it is
     * empty. "1 Main St", "#05-12", "Singapore", "123456" gives "1 Main St, #05-12, Singapore,
     * 123456", and with an empty floor "1 Main St, Singapore, 123456". A null address gives "".
     */
    private String formatSelectedAddress(LocationAddress addressInfo) {
        if (addressInfo == null)
            return "";
        StringBuilder selectedAddress = new StringBuilder();
        if (Utility.isNotEmpty(addressInfo.getLocationFloorNumber())) {
            selectedAddress.append(addressInfo.getLocationAddress()).append(", ");
            selectedAddress.append(addressInfo.getLocationFloorNumber()).append(", ");
            selectedAddress.append(addressInfo.getLocationCountry()).append(", ");
            selectedAddress.append(addressInfo.getLocationPostalCode());
        } else {
            selectedAddress.append(addressInfo.getLocationAddress()).append(", ");
            selectedAddress.append(addressInfo.getLocationCountry()).append(", ");
            selectedAddress.append(addressInfo.getLocationPostalCode());
        }
        return selectedAddress.toString();
    }

    @Override
    public void onGetDefaultAddressSuccess(AddressInfo address) {
        addressInfo = address;
        locationAddress = new LocationAddress(mContext, address);
        onFillUI();
        onNextKeepInput();
    }

    /**
     * onNext receives each valid address while the user works, onDisableContinueButton each failed
     * live check, and onAddressVerified the address confirmed through clickContinueButton.
     */
    public interface onSelectEmergencyViewListener {
        void onNext(LocationAddress locationAddress, boolean insertNewAddress, AddressInfo addressInfo);

        void onDisableContinueButton();

        void onAddressVerified(LocationAddress locationAddress, boolean insertNewAddress, AddressInfo addressInfo);
    }

    /**
     * Dims the whole view to 20% opacity when inactive. The enabled and clickable flags are set on
     * this frame only; on Android, setEnabled on a ViewGroup does not change its children's
     * enabled state.
     */
    public void onChangeActiveState(boolean isEnable) {
        if (isEnable) {
            setAlpha(1f);
            setClickable(true);
            setEnabled(true);
        } else {
            setAlpha(0.2f);
            setClickable(false);
            setEnabled(false);
        }
    }
}
