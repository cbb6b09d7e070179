/*
 * Loads pages of doctors from the server for the select-doctor view and caches them. The first
 * page is kept in doctorInfoResponse, and later pages are merged into it. selectModel holds the
 * shared paging offset, filters, query text and in-flight flag that every request reads. Requests
 * are built by one of three methods, which differ in endpoint and in how the consult profile is
 * mapped to a profile type. Each load adds to one CompositeSubscription, so initSubscription must
 * run before loading and dispose cancels everything still running.
 */
package com.project.WhiteCoat.presentation.fragment.select_doctor;

import android.widget.EditText;

import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.model.SelectDoctorModel;
import com.project.WhiteCoat.remote.DeeplinkInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;
import com.project.WhiteCoat.remote.response.doctor.DoctorInfoResponse;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.RxSearchObservable;
import com.project.WhiteCoat.utils.SharePreferenceData;
import com.project.WhiteCoat.utils.SharedManager;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SelectDoctorPresenter implements SelectDoctorContact.Presenter{

    /**
     * Null when the one-argument constructor is used; every load method reads it.
     */
    SelectDoctorModel selectModel;

    SelectDoctorContact.View selectDoctorView;

    /**
     * Created by initSubscription. Once dispose has unsubscribed it, RxJava's
     * CompositeSubscription unsubscribes anything added later straight away, so initSubscription
     * must run again before reuse.
     */
    private CompositeSubscription subscription;

    ConsultProfile consultProfile;

    /**
     * Cache for the first page, extended by later pages. Clearing empties its list but keeps the
     * object, so the next non-forced load finds it empty and asks the server.
     */
    DoctorInfoResponse doctorInfoResponse;

    /**
     * Set only by the two-argument setConsultProfile. Together with a stored token, it makes
     * onLoadDoctorList use the token endpoint.
     */
    ProfileInfo profileInfo = null;

    public SelectDoctorPresenter(SelectDoctorModel selectModel, SelectDoctorContact.View selectDoctorView) {
        this.selectModel = selectModel;
        this.selectDoctorView = selectDoctorView;
    }

    public SelectDoctorPresenter(SelectDoctorContact.View selectDoctorView) {
        this.selectDoctorView = selectDoctorView;
    }

    public void setConsultProfile(ConsultProfile consultProfile) {
        this.consultProfile = consultProfile;
    }

    public void setConsultProfile(ConsultProfile consultProfile, ProfileInfo profileInfo) {
        this.consultProfile = consultProfile;
        this.profileInfo = profileInfo;
    }

    public void initSubscription(){
        subscription = new CompositeSubscription();
    }


    @Override
    public void onLoadDoctor(boolean isForce) {
        // Delegates with includeQueryToServer true, so onLoadDoctorServer may pick getDoctorList
        // when no query text is set.
        onLoadDoctor(isForce, true);
    }


    @Override
    public void onLoadDoctorListV3(boolean isForce) {
        // Differs from onLoadDoctor only in building the request with onLoadDoctorList.
        onGetDoctorList(isForce);
    }

    public void onGetDoctorList(boolean isForce) {
        // A forced load empties the cache and resets paging to page 1, so the check below falls
        // through to a request. A non-forced load with cached doctors hands them back with no
        // network call.
        if(isForce){
            if(doctorInfoResponse != null && Utility.isNotEmpty(doctorInfoResponse.getDoctors())){
                doctorInfoResponse.getDoctors().clear();
            }
            selectModel.setOffset(1);
        }

        if(doctorInfoResponse != null && Utility.isNotEmpty(doctorInfoResponse.getDoctors())){
            selectDoctorView.onLoadedDoctor(doctorInfoResponse.getDoctors());
            return;
        }

        // Loading is shown on subscribe and hidden on both terminate and unsubscribe, so the
        // spinner also goes away when dispose cancels a request midway.
        subscription.add(onLoadDoctorList()
                .doOnSubscribe(() -> {
                    selectDoctorView.onLoading(true);
                })
                .doOnTerminate(this::onDismissRefresh)
                .doOnUnsubscribe(this::onDismissRefresh)
                .subscribe(new SubscriberImpl<DoctorInfoResponse>(){
                    @Override
                    public void onNext(DoctorInfoResponse response) {
                        if(response != null) {
                            // Replaces the whole cache with this page-1 response; later pages are
                            // merged into it by onLoadNextDoctor.
                            doctorInfoResponse = response;
                            selectDoctorView.onShowNextAvailableDoctor(doctorInfoResponse.getIsShowAvailableDoctor());
                            selectDoctorView.onLoadedDoctor(doctorInfoResponse.getDoctors());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Same caching and force rules as onGetDoctorList, but the request comes from
     * onLoadDoctorServer.
     */
    public void onLoadDoctor(boolean isForce, boolean includeQueryToServer) {
        if(isForce){
            if(doctorInfoResponse != null && Utility.isNotEmpty(doctorInfoResponse.getDoctors())){
                doctorInfoResponse.getDoctors().clear();
            }
            selectModel.setOffset(1);
        }

        if(doctorInfoResponse != null && Utility.isNotEmpty(doctorInfoResponse.getDoctors())){
            selectDoctorView.onLoadedDoctor(doctorInfoResponse.getDoctors());
            return;
        }

        subscription.add(onLoadDoctorServer(includeQueryToServer)
                .doOnSubscribe(() -> {
                    selectDoctorView.onLoading(true);
                })
                .doOnTerminate(this::onDismissRefresh)
                .doOnUnsubscribe(this::onDismissRefresh)
                .subscribe(new SubscriberImpl<DoctorInfoResponse>(){
                    @Override
                    public void onNext(DoctorInfoResponse response) {
                        if(response != null) {
                            doctorInfoResponse = response;
                            selectDoctorView.onShowNextAvailableDoctor(doctorInfoResponse.getIsShowAvailableDoctor());
                            selectDoctorView.onLoadedDoctor(doctorInfoResponse.getDoctors());
                        }
                    }
                }));
    }


    private void onDismissRefresh() {
        selectDoctorView.onLoading(false);
        selectDoctorView.onShowRefresh(false);
    }

    @Override
    public void onLoadNextDoctor() {
        // Paging needs a first page to extend.
        if(doctorInfoResponse == null){
            return;
        }

        // Stops at the last page. Example: offset 3 with totalPage 3 returns here.
        if(Utility.isNotEmpty(doctorInfoResponse.getDoctors()) && selectModel.getOffset() >= doctorInfoResponse.getTotalPage()){
            return;
        }
        if(doctorInfoResponse.getDoctors().size() == 0 ){
            return;
        }
        // Blocks a second page request while one is in flight, such as repeated scroll-end events.
        if(selectModel.isQuerying()){
            return;
        }

        // The flag and offset change before the request is sent. Example: offset 1 becomes 2, so
        // page 2 is asked for.
        selectModel.setQuerying(true);
        selectModel.increaseOffset();

        selectDoctorView.onLoading(true);
        subscription.add(onLoadDoctorList()
                .subscribe(new SubscriberImpl<DoctorInfoResponse>(){
                    @Override
                    public void onNext(DoctorInfoResponse response) {
                        if(response != null){
                            if(doctorInfoResponse == null){
                                doctorInfoResponse = response;
                            }else{
                                // The cache gains the new page, and the view gets only that page
                                // to append.
                                doctorInfoResponse.insertMoreDoctors(response.getDoctors());
                            }

                            selectDoctorView.onInsertDoctor(response.getDoctors());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both clear the loading indicator and the in-flight
                        // flag, so the next scroll can page again.
                        selectDoctorView.onLoading(false);
                        selectModel.setQuerying(false);
                    }

                    @Override
                    public void onCompleted() {
                       selectDoctorView.onLoading(false);
                       selectModel.setQuerying(false);
                    }
                }));
    }

    /**
     * Profile type stays 1 unless a specialisation is set and a consult profile exists. Then type
     * ids 1 and 8 map to 2, and type id 2 maps to 3 and sends the profile id. getDoctorList is
     * used only when includeQueryToServer is true and the query is empty; otherwise getDoctorList2
     * is used. Both dereference consultProfile, so it must be set first.
     */
    public Observable<DoctorInfoResponse> onLoadDoctorServer(boolean includeQueryToServer) {

        int profileType = 1;
        String profileId = null;
        if (Utility.isNotEmpty(selectModel.getSpecialisationId()) && consultProfile != null) {
            if (consultProfile.profileTypeId == 1) {
                profileType = 2;
            } else if(consultProfile.profileTypeId == 2){
                profileType = 3;
                profileId = consultProfile.id;
            } else if(consultProfile.profileTypeId == 8){
                profileType = 2;
            }
        }
        if (includeQueryToServer && Utility.isEmpty(selectModel.getQueryText())) {
            return NetworkService.getDoctorList(selectModel.getChildId(), selectModel.getOrderBy(), selectModel.getViewBy()
                    , selectModel.getCountry(), selectModel.getOffset(), selectModel.getSpecialisationId(), profileType, profileId, this.consultProfile.id, selectModel.getQueryText()
                    , "" + consultProfile.profileTypeId);
        }
        return NetworkService.getDoctorList2(selectModel.getChildId(), selectModel.getOrderBy(), selectModel.getViewBy()
                , selectModel.getCountry(), selectModel.getOffset(), selectModel.getSpecialisationId(), profileType, profileId, this.consultProfile.id, selectModel.getQueryText()
                , "" + consultProfile.profileTypeId);
    }

    /**
     * Uses the same profile-type mapping as onLoadDoctorServer. The deeplink id comes from shared
     * preferences and is null when none is stored. A missing consult profile sends empty strings,
     * and the caller must subscribe to run the check.
     */
    public Observable<Boolean> checkDoctorWorking(){
        String deeplinkId = null;
        DeeplinkInfo deeplinkInfo = SharePreferenceData.getDeeplinkInfo(WCApp.getContext(), "aia_deeplink_info");
        if (deeplinkInfo != null) {
            deeplinkId = deeplinkInfo.deeplinkId;
        }
        int profileType = 1;
        String profileId = null;
        if (Utility.isNotEmpty(selectModel.getSpecialisationId()) && consultProfile != null) {
            if (consultProfile.profileTypeId == 1) {
                profileType = 2;
            } else if(consultProfile.profileTypeId == 2){
                profileType = 3;
                profileId = consultProfile.id;
            } else if(consultProfile.profileTypeId == 8){
                profileType = 2;
            }
        }
        return NetworkService.checkDoctorWorkingV3(selectModel.getChildId(), selectModel.getOrderBy(),
                selectModel.getViewBy(), selectModel.getCountry(), selectModel.getOffset(),
                selectModel.getSpecialisationId(), profileType, profileId, this.consultProfile != null ? consultProfile.id : "" , "", consultProfile != null ? "" + consultProfile.profileTypeId : "", deeplinkId);
    }

    /**
     * In this mapping, type id 3 also maps to 3. The token endpoint is used only when profileInfo
     * is set and a token is stored, and it sends the profile, query and child data. The other
     * endpoint sends the patient's country of residence and no profile or query data. The deeplink
     * id defaults to an empty string.
     */
    public Observable<DoctorInfoResponse> onLoadDoctorList(){
        String deeplinkId = "";
        DeeplinkInfo deeplinkInfo = SharePreferenceData.getDeeplinkInfo(WCApp.getContext(), "aia_deeplink_info");
        if (deeplinkInfo != null) {
            deeplinkId = deeplinkInfo.deeplinkId;
        }
        int profileType = 1;
        String profileId = null;
        if (Utility.isNotEmpty(selectModel.getSpecialisationId()) && consultProfile != null) {
            if (consultProfile.profileTypeId == 1 || consultProfile.profileTypeId == 8) {
                profileType = 2;
            } else if(consultProfile.profileTypeId == 2 || consultProfile.profileTypeId == 3){
                profileType = 3;
                profileId = consultProfile.id;
            }
        }

        if (profileInfo != null && !SharedManager.getInstance().tokenEmpty()) {
            return NetworkService.getDoctorListWithToken(true, selectModel.getViewBy(), selectModel.getOrderBy(),
                    selectModel.getCountry(), selectModel.getOffset(), selectModel.getSpecialisationId(), deeplinkId
                    , profileType, profileId, this.consultProfile != null ? this.consultProfile.id : null, selectModel.getQueryText(), this.consultProfile != null ? "" + consultProfile.profileTypeId : null , profileInfo.getChildId() == null ? " " : profileInfo.getChildId());
        } else {
            return NetworkService.getDoctorList(true, selectModel.getViewBy(), selectModel.getOrderBy(),
                    selectModel.getCountry(), selectModel.getPatientCountryOfResident(), selectModel.getOffset(), selectModel.getSpecialisationId(), deeplinkId);
        }
    }

    /**
     * Waits 1 s after typing stops and skips repeated text. switchMap drops the previous request
     * when new text arrives. Each new query asks for page 1. Results go straight to the view and
     * do not replace the cache. A failed request is reported and ends only itself, so later
     * text is searched again.
     */
    public void onQueryDoctor(EditText editText){
        // The text source is subscribed on the io scheduler, and results come back on the main
        // thread, where the view callbacks run.
        subscription.add(RxSearchObservable.fromView(editText)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(query -> {
                    selectModel.setOffset(1);
                    // The query stays in selectModel, where getSearchText and later requests that
                    // read the query text find it.
                    selectModel.setQueryText(query);
                    return onLoadDoctorServer(false).onErrorResumeNext(e -> {
                        // A fresh SubscriberImpl is used only to report the error. Clearing the
                        // view with null then stands in for the failed result.
                        new SubscriberImpl<DoctorInfoResponse>().onError(e);
                        selectDoctorView.onLoadedDoctor(null);
                        return Observable.empty();
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<DoctorInfoResponse>(){
                    @Override
                    public void onNext(DoctorInfoResponse response) {
                        selectDoctorView.onLoadedDoctor(response.getDoctors());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only if the search stream itself fails; that ends the search
                        // subscription, and the view is cleared.
                        super.onError(e);
                        selectDoctorView.onLoadedDoctor(null);
                    }
                }));
    }



    @Override
    public List<DoctorInfo> getDoctors() {
        // Reads the cache, so a response must have been loaded first.
        return doctorInfoResponse.getDoctors();
    }

    @Override
    public void onUpdateFilter(int orderBy, int viewBy) {
        this.selectModel.setOrderBy(orderBy);
        this.selectModel.setViewBy(viewBy);
    }

    @Override
    public SelectDoctorModel onGetSelectModel() {
        return selectModel;
    }

    public void dispose(){
        if(!subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    public void onClearDoctors(){
        // Empties the cached list in place, so the next non-forced load goes to the server.
        if(doctorInfoResponse != null && Utility.isNotEmpty(doctorInfoResponse.getDoctors())){
            doctorInfoResponse.getDoctors().clear();
        }
    }

    public String getSearchText() {
        return selectModel.getQueryText();
    }

    /**
     * Returns the cache object itself, so changes made through it affect later loads and paging.
     */
    public DoctorInfoResponse getDoctorInfoResponse() {
        return doctorInfoResponse;
    }
}
