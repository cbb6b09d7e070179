/*
 * Wraps the server's REST endpoints as RxJava 1 Observables. Each public static method builds its
 * query or JSON body, calls the lazily built Retrofit Api from api(), and passes the result
 * through an adapter: unwrap turns the envelope into its data or an error, raw and schedule hand
 * on the envelope or StatusInfo as parsed, and calculateCost maps the envelope itself. All of them
 * share schedule's threading and HTTP-error conversion. The only shared state is the cached Api
 * and the base URL it was built for, guarded by the class lock, while the token is read on each
 * request. Nothing is sent until an Observable is subscribed, and hideThinkWellCampaignPopup is
 * the one method that subscribes itself.
 */
package com.project.WhiteCoat.remote;

import android.content.Context;
import android.util.Base64;

import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.model.PhotoModel;
import com.project.WhiteCoat.remote.model.NetworkException;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.request.AddAddressRequest;
import com.project.WhiteCoat.remote.request.BookingCancellationReasonRequest;
import com.project.WhiteCoat.remote.request.CancelBookingRequest;
import com.project.WhiteCoat.remote.request.CancelAppointmentRequest;
import com.project.WhiteCoat.remote.request.CreateBookingRequest;
import com.project.WhiteCoat.remote.request.CalculationCostRequest;
import com.project.WhiteCoat.remote.request.CheckoutRequest;
import com.project.WhiteCoat.remote.request.UpdateAddressRequest;
import com.project.WhiteCoat.remote.request.UpdateBookingStatusRequest;
import com.project.WhiteCoat.remote.response.CdmpRebuyResponse;
import com.project.WhiteCoat.remote.response.CheckProfileForPHQResponse;
import com.project.WhiteCoat.remote.response.UploadFileResponse;
import com.project.WhiteCoat.remote.response.activeBooking.ActiveBookingServer;
import com.project.WhiteCoat.remote.response.appointment_schedule.TimeSlotResponse;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.remote.response.appointment.HomeResponse;
import com.project.WhiteCoat.remote.response.cancellation_reason.BookingCancellationReasonResponse;
import com.project.WhiteCoat.remote.response.consult_profile.ProfileType;
import com.project.WhiteCoat.remote.response.courier.CourierResponse;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.response.cancellation_reason.CancellationReason;
import com.project.WhiteCoat.remote.response.booking_info.CdmpTermCondition;
import com.project.WhiteCoat.remote.response.demain_time.OnDemandResponse;
import com.project.WhiteCoat.remote.response.doctor.DoctorInfoResponse;
import com.project.WhiteCoat.remote.response.guide.GuideResponse;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlanImageResponse;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlanListResponse;
import com.project.WhiteCoat.remote.response.health_screening_banner.BannerHealthScreen;
import com.project.WhiteCoat.remote.response.payment.AcmeGatewayResponse;
import com.project.WhiteCoat.remote.response.payment.CheckPendingPaymentResponse;
import com.project.WhiteCoat.remote.response.payment.ZaloPayGatewayAddCardResponse;
import com.project.WhiteCoat.remote.response.payment.ZaloPayGatewayPaymentResponse;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.remote.response.set_payment_method.SetPaymentServer;
import com.project.WhiteCoat.utils.SharedManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSource;
import okio.Okio;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app server's calls. Each REST path is the method's name (GET with query parameters for
 * reads, POST with a JSON body for changes), sent to APIConstants.BASE_URL with the signed-in
 * token as "Authorization: Bearer <token>". Every Observable runs on the io scheduler and is
 * observed on the main thread. Methods that give a plain model unwrap the server's envelope: a
 * non-zero error code arrives in onError as a NetworkException; methods that give a
 * NetworkResponse hand the envelope over as it is. An HTTP error whose body is an envelope
 * (e.g. 401 for a missing or unknown token) also arrives as a NetworkException.
 */
public class NetworkService {

    interface Api {
        @GET("getUserProfile2")
        Observable<NetworkResponse<ProfileInfo>> getUserProfile2();

        /**
         * A null childId leaves child_id out of the URL; the three primitive parameters are always
         * sent, includeExpired as true or false.
         */
        @GET("getConsultProfile")
        Observable<NetworkResponse<ConsultProfileWrapper>> getConsultProfile(
                @Query("child_id") String childId, @Query("service_type") int serviceType,
                @Query("consult_type") int consultType, @Query("include_expired") boolean includeExpired);

        @GET("getProfileTypes")
        Observable<NetworkResponse<List<ProfileType>>> getProfileTypes(@Query("service_type") int serviceType);

        @GET("getAppointmentDetail")
        Observable<NetworkResponse<AppointmentInfo>> getAppointmentDetail(@Query("appointment_id") String appointmentId);

        @GET("onGetLatestAppointment")
        Observable<NetworkResponse<HomeResponse>> onGetLatestAppointment(
                @Query("appointment_type") int appointmentType, @Query("country_id") int countryId);

        /**
         * Map bodies come from body() below and are written by Gson as one flat JSON object of
         * those keys.
         */
        @POST("updateProfileWithLanguage")
        Observable<NetworkResponse<ProfileInfo>> updateProfileWithLanguage(@Body Map<String, Object> body);

        @GET("getActiveBooking")
        Observable<NetworkResponse<ActiveBookingServer>> getActiveBooking(@Query("member_id") String memberId);

        /**
         * The Object data is whatever Gson makes of untyped JSON: maps, lists, strings or doubles.
         */
        @GET("checkIsChildLock")
        Observable<NetworkResponse<Object>> checkIsChildLock(@Query("supplier_id") String supplierId);

        @GET("onGetOnDemandHours")
        Observable<NetworkResponse<OnDemandResponse>> onGetOnDemandHours();

        /**
         * Integer, not int, so onGetAppServices() can pass null and Retrofit leaves country_id out
         * of the URL entirely.
         */
        @GET("onGetAppServices")
        Observable<NetworkResponse<OnAppServicesResponse>> onGetAppServices(@Query("country_id") Integer countryId);

        @GET("getGuides")
        Observable<NetworkResponse<GuideResponse>> getGuides();

        @GET("getBookingCdmpRebuy")
        Observable<NetworkResponse<CdmpRebuyResponse>> getBookingCdmpRebuy();

        @GET("getBannerHealthScreening")
        Observable<NetworkResponse<BannerHealthScreen>> getBannerHealthScreening();

        /**
         * type is always sent; the one-argument wrapper sends 0.
         */
        @GET("getBookingDetail")
        Observable<NetworkResponse<BookingInfo>> getBookingDetail(@Query("booking_id") String bookingId, @Query("type") int type);

        @POST("addConsultProfileHealthScreening")
        Observable<NetworkResponse<String>> addConsultProfileHealthScreening(@Body Map<String, Object> body);

        @POST("cancelPushNotiReactive")
        Observable<NetworkResponse<Object>> cancelPushNotiReactive(@Body Map<String, Object> body);

        @POST("addDeliveryAddressWithoutError")
        Observable<NetworkResponse<Boolean>> addDeliveryAddressWithoutError(@Body AddAddressRequest request);

        @POST("updateDeliveryAddress")
        Observable<NetworkResponse<Boolean>> updateDeliveryAddress(@Body UpdateAddressRequest request);

        @POST("updateDoctorAvailableTime")
        Observable<NetworkResponse<Object>> updateDoctorAvailableTime(@Body Map<String, Object> body);

        /**
         * Takes the same eleven filters as getDoctorList, but the answer is a single Boolean
         * rather than a page of doctors.
         */
        @GET("checkDoctorWorking")
        Observable<NetworkResponse<Boolean>> checkDoctorWorking(
                @Query("child_id") String childId, @Query("order_by") int orderBy, @Query("view_by") int viewBy,
                @Query("country_id") int country, @Query("offset") int offset,
                @Query("specialisation_id") String specialisationId, @Query("profile_type") int profileType,
                @Query("profile_id") String profileId, @Query("consult_profile_id") String consultProfileId,
                @Query("query") String query, @Query("profile_type_id") String profileTypeId);

        /**
         * Retrofit repeats the parameter for every array element, so {"a","b"} becomes
         * specialist_ids=a&specialist_ids=b; an empty array adds nothing to the URL.
         */
        @GET("checkSpecialistHaveTimeslot")
        Observable<NetworkResponse<Boolean>> checkSpecialistHaveTimeslot(@Query("specialist_ids") String[] specialistIds);

        @GET("checkIsDoctorAvailableForIndo")
        Observable<NetworkResponse<Boolean>> checkIsDoctorAvailableForIndo();

        @GET("checkProfileForTextBased")
        Observable<NetworkResponse<CheckProfileForPHQResponse>> checkProfileForTextBased();

        @POST("hideThinkWellCampaignPopup")
        Observable<NetworkResponse<Object>> hideThinkWellCampaignPopup(@Body Map<String, Object> body);

        @GET("getHealthPlanList")
        Observable<NetworkResponse<HealthPlanListResponse>> getHealthPlanList(@Query("page") int page);

        @GET("getHealthPlanImage")
        Observable<NetworkResponse<HealthPlanImageResponse>> getHealthPlanImage(@Query("plan_id") int planId);

        @GET("getBookingCancellationReason")
        Observable<NetworkResponse<BookingCancellationReasonResponse>> getBookingCancellationReason();

        /**
         * StatusInfo is parsed from the whole response body, so its wrapper cannot unwrap it and
         * returns it through schedule alone.
         */
        @POST("updateBookingCancellationReason")
        Observable<StatusInfo> updateBookingCancellationReason(@Body BookingCancellationReasonRequest request);

        @GET("getBookingDetailInfo")
        Observable<StatusInfo> getBookingDetailInfo(@Query("booking_id") String bookingId);

        @POST("onCancelBooking")
        Observable<NetworkResponse<Object>> onCancelBooking(@Body CancelBookingRequest request);

        @GET("onGetAdvertise")
        Observable<NetworkResponse<List<AdvertiseInfo>>> onGetAdvertise();

        @GET("getTwilioToken")
        Observable<NetworkResponse<String>> getTwilioToken(@Query("booking_id") String bookingId);

        @POST("updateBookingStatus")
        Observable<NetworkResponse<BookingInfo>> updateBookingStatus(@Body UpdateBookingStatusRequest request);

        @POST("submitAppRating")
        Observable<NetworkResponse<Object>> submitAppRating(@Body Map<String, Object> body);

        @POST("submitAppReview")
        Observable<NetworkResponse<Object>> submitAppReview(@Body Map<String, Object> body);

        @POST("uploadFile")
        Observable<NetworkResponse<UploadFileResponse>> uploadFile(@Body Map<String, Object> body);

        @POST("showUploadFile")
        Observable<NetworkResponse<Boolean>> showUploadFile(@Body Map<String, Object> body);

        @POST("deleteFile")
        Observable<NetworkResponse<Boolean>> deleteFile(@Body Map<String, Object> body);

        @POST("uploadSpecialistReferralLetterPhoto")
        Observable<NetworkResponse<UploadReferralResponse>> uploadSpecialistReferralLetterPhoto(@Body Map<String, Object> body);

        @POST("deleteSpecialistReferralLetterPhoto")
        Observable<NetworkResponse<Boolean>> deleteSpecialistReferralLetterPhoto(@Body Map<String, Object> body);

        @GET("getAppointmentHistory")
        Observable<NetworkResponse<List<AppointmentHistoryInfo>>> getAppointmentHistory(@Query("page") int page);

        @GET("getAppointmentCancellationReasons")
        Observable<NetworkResponse<List<CancellationReason>>> getAppointmentCancellationReasons();

        @POST("cancelAppointment")
        Observable<StatusInfo> cancelAppointment(@Body CancelAppointmentRequest request);

        @POST("rescheduleAppointment")
        Observable<NetworkResponse<AppointmentHistoryInfo>> rescheduleAppointment(@Body Map<String, Object> body);

        @GET("getDoctorList")
        Observable<NetworkResponse<DoctorInfoResponse>> getDoctorList(
                @Query("child_id") String childId, @Query("order_by") int orderBy, @Query("view_by") int viewBy,
                @Query("country_id") int country, @Query("offset") int offset,
                @Query("specialisation_id") String specialisationId, @Query("profile_type") int profileType,
                @Query("profile_id") String profileId, @Query("consult_profile_id") String consultProfileId,
                @Query("query") String query, @Query("profile_type_id") String profileTypeId);

        /**
         * The query is identical to getDoctorList's; only the path differs.
         */
        @GET("getDoctorList2")
        Observable<NetworkResponse<DoctorInfoResponse>> getDoctorList2(
                @Query("child_id") String childId, @Query("order_by") int orderBy, @Query("view_by") int viewBy,
                @Query("country_id") int country, @Query("offset") int offset,
                @Query("specialisation_id") String specialisationId, @Query("profile_type") int profileType,
                @Query("profile_id") String profileId, @Query("consult_profile_id") String consultProfileId,
                @Query("query") String query, @Query("profile_type_id") String profileTypeId);

        /**
         * Takes getDoctorList's eleven filters plus deeplink_id, which is dropped from the URL
         * when null.
         */
        @GET("checkDoctorWorkingV3")
        Observable<NetworkResponse<Boolean>> checkDoctorWorkingV3(
                @Query("child_id") String childId, @Query("order_by") int orderBy, @Query("view_by") int viewBy,
                @Query("country_id") int country, @Query("offset") int offset,
                @Query("specialisation_id") String specialisationId, @Query("profile_type") int profileType,
                @Query("profile_id") String profileId, @Query("consult_profile_id") String consultProfileId,
                @Query("query") String query, @Query("profile_type_id") String profileTypeId,
                @Query("deeplink_id") String deeplinkId);

        /**
         * Thirteen query values. The wrapper below takes them in a different order, so keep the
         * mapping aligned when editing either side.
         */
        @GET("getDoctorListWithToken")
        Observable<NetworkResponse<DoctorInfoResponse>> getDoctorListWithToken(
                @Query("is_pre_consult") boolean isPreConsult, @Query("child_id") String childId, @Query("order_by") int orderBy, @Query("view_by") int viewBy,
                @Query("country_id") int country, @Query("offset") int offset,
                @Query("specialisation_id") String specialisationId, @Query("profile_type") int profileType,
                @Query("profile_id") String profileId, @Query("consult_profile_id") String consultProfileId,
                @Query("query") String query, @Query("profile_type_id") String profileTypeId,
                @Query("deeplink_id") String deeplinkId);

        /**
         * A second getDoctorList with the same path but a different query set: no child,
         * consult-profile or text filters, plus patient_country_of_resident. Java tells the two
         * apart by their parameter lists.
         */
        @GET("getDoctorList")
        Observable<NetworkResponse<DoctorInfoResponse>> getDoctorList(
                @Query("is_pre_consult") boolean isPreConsult, @Query("view_by") int viewBy, @Query("order_by") int orderBy,
                @Query("country_id") int country, @Query("patient_country_of_resident") int patientCountryOfResident,
                @Query("offset") int offset, @Query("specialisation_id") String specialisationId,
                @Query("deeplink_id") String deeplinkId);

        @GET("getAppointmentSchedule")
        Observable<NetworkResponse<TimeSlotResponse>> getAppointmentSchedule(
                @Query("service_type") int serviceType, @Query("doctor_id") String doctorId, @Query("date") String date);

        @GET("getCdmpDetail")
        Observable<NetworkResponse<CdmpTermCondition>> getCdmpDetail(@Query("cdmp_id") String cdmpId);

        @GET("getPharmacy")
        Observable<NetworkResponse<AddressInfo>> getPharmacy();

        /**
         * Declared with BookingInfo data, although calculateCost below delivers either that or a
         * StatusInfo.
         */
        @POST("calculateCost")
        Observable<NetworkResponse<BookingInfo>> calculateCost(@Body CalculationCostRequest request);

        @GET("getCardList")
        Observable<NetworkResponse<List<CardInfo>>> getCardList();

        @POST("setDefaultCard")
        Observable<NetworkResponse<List<CardInfo>>> setDefaultCard(@Body Map<String, Object> body);

        @POST("payByCard")
        Observable<NetworkResponse<BookingInfo>> payByCard(@Body Map<String, Object> body);

        @POST("getAcmeGateway")
        Observable<NetworkResponse<AcmeGatewayResponse>> getAcmeGateway(@Body Map<String, Object> body);

        @POST("getZaloPayGateway")
        Observable<NetworkResponse<ZaloPayGatewayPaymentResponse>> getZaloPayGateway(@Body Map<String, Object> body);

        @POST("addZaloPayCard")
        Observable<NetworkResponse<ZaloPayGatewayAddCardResponse>> addZaloPayCard(@Body Map<String, Object> body);

        @GET("checkPendingPayment")
        Observable<NetworkResponse<CheckPendingPaymentResponse>> checkPendingPayment(@Query("booking_id") String bookingId);

        /**
         * Takes the same CheckoutRequest type as checkout.
         */
        @POST("getCouriers")
        Observable<NetworkResponse<CourierResponse>> getCouriers(@Body CheckoutRequest request);

        @POST("checkout")
        Observable<NetworkResponse<BookingInfo>> checkout(@Body CheckoutRequest request);

        @POST("setPaymentMethod")
        Observable<NetworkResponse<SetPaymentServer>> setPaymentMethod(@Body Map<String, Object> body);

        @GET("getChildProfiles")
        Observable<NetworkResponse<List<ProfileInfo>>> getChildProfiles();

        /**
         * Its data can be absent, in which case unwrap emits null rather than an error.
         */
        @GET("getAddressDefault")
        Observable<NetworkResponse<AddressInfo>> getAddressDefault();

        @GET("searchAddress")
        Observable<NetworkResponse<List<AddressPredictionInfo>>> searchAddress(@Query("query") String query);

        @POST("applyPromoCode")
        Observable<NetworkResponse<PromoCode>> applyPromoCode(@Body Map<String, Object> body);

        @POST("removePromoCode")
        Observable<NetworkResponse<Object>> removePromoCode(@Body Map<String, Object> body);

        @POST("createBooking")
        Observable<NetworkResponse<BookingInfo>> createBooking(@Body CreateBookingRequest request);
    }

    /**
     * The cached Retrofit proxy, built on first use; it is read and written only inside the
     * synchronized api().
     */
    private static Api api;
    /**
     * The base URL that api was built with, compared on every api() call to notice a changed
     * APIConstants.BASE_URL.
     */
    private static String apiBaseUrl;

    /**
     * Built again whenever APIConstants.BASE_URL has changed.
     */
    private static synchronized Api api() {
        // Rebuilds when nothing is cached yet or when the constant no longer equals the URL in
        // use. For example, after BASE_URL is switched to another server, the next call of any
        // wrapper builds a fresh client, while Observables created earlier keep the old one.
        if (api == null || !APIConstants.BASE_URL.equals(apiBaseUrl)) {
            // Connect and read waits are each capped at 30 seconds. A timeout surfaces as an
            // IOException, which toNetworkException passes on unchanged.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Runs for every request, on the thread executing it. The token is
                        // therefore read fresh each time, and a sign-in or sign-out after the
                        // client was built takes effect without a rebuild.
                        Request.Builder request = chain.request().newBuilder();
                        String token = SharedManager.getInstance().getString(SharedManager.KEY_TOKEN);
                        // A null or empty token sends the request with no Authorization header at
                        // all.
                        if (token != null && !token.isEmpty()) {
                            // header() replaces any Authorization value the request already had
                            // rather than adding a second one.
                            request.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // Recorded before building. Retrofit requires the base URL to end in '/', or baseUrl()
            // throws, and the relative paths above are resolved against it.
            apiBaseUrl = APIConstants.BASE_URL;
            // WCApp.GSON both writes request bodies and reads responses.
            // RxJavaCallAdapterFactory.create() makes each call a cold Observable that sends its
            // request on subscription, once per subscriber.
            api = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(WCApp.GSON))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /**
     * io for the request, the main thread for the subscriber; an HTTP error carrying an envelope
     * becomes a NetworkException.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        // onErrorResumeNext comes before observeOn, so turning an HTTP error into a
        // NetworkException, which parses the error body, happens off the main thread. Only the
        // final onNext or onError moves to the main thread. subscribeOn puts the request, and
        // deferred upstream work such as the file reads in uploadFile, on the io pool.
        return observable
                .onErrorResumeNext(e -> Observable.<T>error(toNetworkException(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The envelope's data, or a NetworkException for a non-zero error code.
     */
    private static <T> Observable<T> unwrap(Observable<NetworkResponse<T>> observable) {
        // flatMap lets a failed envelope end the stream in onError with no onNext. For example,
        // errorCode 0 emits data (null included, which RxJava 1 allows), while errorCode 3 emits
        // NetworkException(3, message). The check runs upstream of schedule, so on an io thread.
        return schedule(observable.flatMap(response -> response.errorCode == 0
                ? Observable.just(response.data)
                : Observable.<T>error(new NetworkException(response.errorCode, response.message))));
    }

    /**
     * Suppressed because a generic Observable is not covariant. The cast erases
     * NetworkResponse<Object> or <Boolean> to the raw type, which changes nothing at runtime.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Observable<NetworkResponse> raw(Observable<? extends NetworkResponse> observable) {
        // Non-zero error codes are not checked here and reach onNext, so callers must read
        // errorCode themselves.
        return schedule((Observable<NetworkResponse>) observable);
    }

    /**
     * Only Retrofit's HttpException, raised for a non-2xx status, is converted. Connection
     * failures, timeouts and JSON errors from a successful response are returned as they came.
     */
    private static Throwable toNetworkException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                // The error body is read once here as a string; errorBody() can be null, which
                // skips straight to the status-based exception.
                okhttp3.ResponseBody body = httpException.response().errorBody();
                NetworkResponse<?> envelope = body == null ? null : WCApp.GSON.fromJson(body.string(), NetworkResponse.class);
                // An envelope with errorCode 0 is treated as no envelope, since it carries no
                // error code to report.
                if (envelope != null && envelope.errorCode != 0) {
                    return new NetworkException(envelope.errorCode, envelope.message);
                }
            } catch (Exception ignored) {
                // not an envelope: reported as the HTTP error itself
            }
            // The fallback for bodies that are missing, not JSON, or carry code 0. For example, a
            // 502 with an HTML page gives NetworkException(502, the status reason phrase).
            return new NetworkException(httpException.code(), httpException.message());
        }
        // Anything else, such as an IOException, keeps its type, so callers can tell network
        // trouble from server refusals.
        return e;
    }

    /**
     * Builds a JSON body from alternating keys and values: body("booking_id", id, "rating", 4)
     * gives {booking_id=id, rating=4}. Keys must be Strings and the count even, or a
     * ClassCastException or ArrayIndexOutOfBoundsException is thrown at call time. A repeated key
     * keeps its last value, and no arguments give an empty object.
     */
    private static Map<String, Object> body(Object... keysAndValues) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    /**
     * Unwrapped, so the profile is the single onNext value and a refusal arrives as onError.
     */
    public static Observable<ProfileInfo> getUserProfile2() {
        return unwrap(api().getUserProfile2());
    }

    /**
     * The user's consult profiles (childId null: the member's own) usable for this service and
     * consult type; expired ones only when asked for.
     */
    public static Observable<ConsultProfileWrapper> getConsultProfile(Context context, String childId, int serviceType,
                                                                      int consultType, boolean includeExpired) {
        return unwrap(api().getConsultProfile(childId, serviceType, consultType, includeExpired));
    }

    /**
     * The kinds of consult profile a user can add for the service type.
     */
    public static Observable<List<ProfileType>> getProfileTypes(int serviceType) {
        return unwrap(api().getProfileTypes(serviceType));
    }

    public static Observable<AppointmentInfo> getAppointmentDetail(String appointmentId) {
        return unwrap(api().getAppointmentDetail(appointmentId));
    }

    /**
     * The next appointment (of any type when appointmentType is 0), and the banner and campaign
     * of the country (the user's own when countryId is 0).
     */
    public static Observable<HomeResponse> onGetLatestAppointment(int appointmentType, int countryId) {
        return unwrap(api().onGetLatestAppointment(appointmentType, countryId));
    }

    /**
     * profileId is boxed to Integer and written as a JSON number next to the language string.
     */
    public static Observable<ProfileInfo> updateProfileWithLanguage(int profileId, String language) {
        return unwrap(api().updateProfileWithLanguage(body("profile_id", profileId, "language", language)));
    }

    public static Observable<ActiveBookingServer> getActiveBooking(String memberId) {
        return unwrap(api().getActiveBooking(memberId));
    }

    /**
     * Through raw, a non-zero error code arrives in onNext inside the envelope, not in onError;
     * only HTTP and network failures reach onError.
     */
    public static Observable<NetworkResponse> checkIsChildLock(String supplierId) {
        return raw(api().checkIsChildLock(supplierId));
    }

    public static Observable<OnDemandResponse> onGetOnDemandHours() {
        return unwrap(api().onGetOnDemandHours());
    }

    /**
     * The services of the user's country.
     */
    public static Observable<OnAppServicesResponse> onGetAppServices() {
        // Passing null omits country_id from the URL altogether, unlike the int overload, which
        // always sends a value, 0 included.
        return unwrap(api().onGetAppServices(null));
    }

    /**
     * The services of that country (the user's own when countryId is 0).
     */
    public static Observable<OnAppServicesResponse> onGetAppServices(int countryId) {
        return unwrap(api().onGetAppServices(countryId));
    }

    public static Observable<GuideResponse> getGuides() {
        return unwrap(api().getGuides());
    }

    public static Observable<CdmpRebuyResponse> getBookingCdmpRebuy() {
        return unwrap(api().getBookingCdmpRebuy());
    }

    public static Observable<BannerHealthScreen> getBannerHealthScreening() {
        return unwrap(api().getBannerHealthScreening());
    }

    public static Observable<BookingInfo> getBookingDetail(String bookingId, int type) {
        return unwrap(api().getBookingDetail(bookingId, type));
    }

    public static Observable<BookingInfo> getBookingDetail(String bookingId) {
        // Sends type 0.
        return getBookingDetail(bookingId, 0);
    }

    /**
     * Enrols the user in the screening; gives the server's confirmation message.
     */
    public static Observable<String> addConsultProfileHealthScreening(int screeningId, String supplierId) {
        return unwrap(api().addConsultProfileHealthScreening(body("screening_id", screeningId, "supplier_id", supplierId)));
    }

    /**
     * Posts an empty JSON object; the envelope reaches onNext whatever its code.
     */
    public static Observable<NetworkResponse> cancelPushNotiReactive() {
        return raw(api().cancelPushNotiReactive(body()));
    }

    /**
     * Uses schedule without unwrap, so the typed envelope reaches onNext even for a non-zero code
     * and callers check errorCode and data themselves. HTTP errors carrying an envelope still
     * arrive in onError.
     */
    public static Observable<NetworkResponse<Boolean>> addDeliveryAddressWithoutError(AddAddressRequest request) {
        return schedule(api().addDeliveryAddressWithoutError(request));
    }

    /**
     * Delivers its result the same way as addDeliveryAddressWithoutError.
     */
    public static Observable<NetworkResponse<Boolean>> updateDeliveryAddress(UpdateAddressRequest request) {
        return schedule(api().updateDeliveryAddress(request));
    }

    public static Observable<NetworkResponse> updateDoctorAvailableTime() {
        // Posts an empty JSON object, with raw delivery of the envelope.
        return raw(api().updateDoctorAvailableTime(body()));
    }

    /**
     * Whether a doctor matching these filters is online now.
     */
    public static Observable<Boolean> checkDoctorWorking(String childId, int orderBy, int viewBy, int country, int offset,
                                                         String specialisationId, int profileType, String profileId,
                                                         String consultProfileId, String query, String profileTypeId) {
        // Arguments pass through in the interface's own order.
        return unwrap(api().checkDoctorWorking(childId, orderBy, viewBy, country, offset, specialisationId,
                profileType, profileId, consultProfileId, query, profileTypeId));
    }

    public static Observable<Boolean> checkSpecialistHaveTimeslot(String[] specialistIds) {
        return unwrap(api().checkSpecialistHaveTimeslot(specialistIds));
    }

    public static Observable<Boolean> checkIsDoctorAvailableForIndo() {
        return unwrap(api().checkIsDoctorAvailableForIndo());
    }

    public static Observable<CheckProfileForPHQResponse> checkProfileForTextBased() {
        return unwrap(api().checkProfileForTextBased());
    }

    /**
     * Sent at once (the caller does not subscribe): the campaign is no longer shown to the user.
     */
    public static void hideThinkWellCampaignPopup(String campaignId, int profileId) {
        // The SubscriberImpl is the only subscriber, so the server's answer and any error stay
        // inside it and the method gives the caller nothing to observe.
        schedule(api().hideThinkWellCampaignPopup(body("campaign_id", campaignId, "profile_id", profileId)))
                .subscribe(new SubscriberImpl<>());
    }

    public static Observable<NetworkResponse<HealthPlanListResponse>> getHealthPlanList(int page) {
        // A typed envelope through schedule: the page number goes in the query, and the caller
        // reads errorCode and data.
        return schedule(api().getHealthPlanList(page));
    }

    public static Observable<NetworkResponse<HealthPlanImageResponse>> getHealthPlanImage(int healthPlanId) {
        return schedule(api().getHealthPlanImage(healthPlanId));
    }

    public static Observable<NetworkResponse<BookingCancellationReasonResponse>> getBookingCancellationReason() {
        return schedule(api().getBookingCancellationReason());
    }

    public static Observable<StatusInfo> updateBookingCancellationReason(BookingCancellationReasonRequest request) {
        // StatusInfo comes back as parsed; only HTTP errors carrying an envelope are turned into
        // onError.
        return schedule(api().updateBookingCancellationReason(request));
    }

    /**
     * The answer as it came, the booking in its data.
     */
    public static Observable<StatusInfo> getBookingDetailInfo(String bookingId) {
        return schedule(api().getBookingDetailInfo(bookingId));
    }

    public static Observable<NetworkResponse> onCancelBooking(CancelBookingRequest request) {
        // The cancellation outcome reaches onNext as the raw envelope, including a non-zero code.
        return raw(api().onCancelBooking(request));
    }

    public static Observable<List<AdvertiseInfo>> onGetAdvertise() {
        return unwrap(api().onGetAdvertise());
    }

    /**
     * The video-call access token for the booking's room.
     */
    public static Observable<String> getTwilioToken(String bookingId) {
        return unwrap(api().getTwilioToken(bookingId));
    }

    public static Observable<BookingInfo> updateBookingStatus(UpdateBookingStatusRequest request) {
        return unwrap(api().updateBookingStatus(request));
    }

    /** The user's rating (1 to 5) of the app after that booking. */
    public static Observable<Object> submitAppRating(String bookingId, int rating) {
        // rating is sent as a JSON number; the answer's data is untyped.
        return unwrap(api().submitAppRating(body("booking_id", bookingId, "rating", rating)));
    }

    public static Observable<Object> submitAppReview(String bookingId, String reviewText) {
        return unwrap(api().submitAppReview(body("booking_id", bookingId, "review", reviewText)));
    }

    /**
     * Uploads the file's content (base64) for the booking's doctor; gives the server's id for it.
     */
    public static Observable<UploadFileResponse> uploadFile(String bookingId, UploadFileResponse file) {
        // defer postpones reading the file until subscription time, which schedule places on the
        // io pool, and reads it again on every subscription. The whole file is held in memory and
        // then as base64 text about a third larger; for example, 3 MB of bytes becomes a 4 MB
        // string.
        return unwrap(Observable.defer(() -> {
            try (BufferedSource source = Okio.buffer(Okio.source(file.getFile()))) {
                // NO_WRAP leaves out line breaks, so the content is one unbroken base64 string in
                // the JSON.
                String content = Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
                // try-with-resources closes the source before the returned request runs, which is
                // fine since the bytes are already in content.
                return api().uploadFile(body("booking_id", bookingId, "file_name", file.getFileName(),
                        "file_type", file.getFileType(), "content", content));
            } catch (IOException e) {
                // A read failure becomes this Observable's error; being an IOException, it passes
                // through toNetworkException unchanged.
                return Observable.error(e);
            }
        }));
    }

    /** Shows these uploaded files to the booking's doctor. */
    public static Observable<Boolean> showUploadFile(String bookingId, List<String> fileIds) {
        // fileIds is written by Gson as a JSON array of strings.
        return unwrap(api().showUploadFile(body("booking_id", bookingId, "file_ids", fileIds)));
    }

    public static Observable<Boolean> deleteFile(String bookingId, String fileId) {
        return unwrap(api().deleteFile(body("booking_id", bookingId, "file_id", fileId)));
    }

    /**
     * Uploads the photo's content (base64) as a referral letter of the (draft) booking; gives the
     * photo under the name the server keeps it by. isUpdate is the callers' flag (false); the
     * server keeps a booking's letters by name either way.
     */
    public static Observable<UploadReferralResponse> uploadSpecialistReferralLetterPhoto(PhotoModel photo, String bookingId, boolean isUpdate) {
        return unwrap(Observable.defer(() -> {
            // The stream is opened through the application context's ContentResolver, so content,
            // file and android.resource URIs can be read. Both streams close in reverse order when
            // the block ends.
            try (InputStream in = WCApp.getContext().getContentResolver().openInputStream(photo.getUri());
                 BufferedSource source = Okio.buffer(Okio.source(in))) {
                String content = Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
                // The photo's name and extension are sent separately from its base64 content.
                return api().uploadSpecialistReferralLetterPhoto(body("booking_id", bookingId, "name", photo.getName(),
                        "extension", photo.getExtension(), "content", content));
            } catch (IOException e) {
                return Observable.error(e);
            }
        }));
    }

    public static Observable<Boolean> deleteSpecialistReferralLetterPhoto(String bookingId, String photoName, boolean isUpdate) {
        // Identifies the photo by booking and name, the same pair the upload sent.
        return unwrap(api().deleteSpecialistReferralLetterPhoto(body("booking_id", bookingId, "name", photoName)));
    }

    /**
     * One page (from 1) of the user's appointments and proposed consultations, latest first; an
     * empty page after the last.
     */
    public static Observable<List<AppointmentHistoryInfo>> getAppointmentHistory(int page) {
        return unwrap(api().getAppointmentHistory(page));
    }

    public static Observable<List<CancellationReason>> getAppointmentCancellationReasons() {
        return unwrap(api().getAppointmentCancellationReasons());
    }

    public static Observable<StatusInfo> cancelAppointment(CancelAppointmentRequest request) {
        return schedule(api().cancelAppointment(request));
    }

    /** Moves the booked appointment to a slot's start time ("yyyy-MM-dd'T'HH:mm:ss" in its time zone). */
    public static Observable<AppointmentHistoryInfo> rescheduleAppointment(String bookingId, String appointmentTime) {
        return unwrap(api().rescheduleAppointment(body("booking_id", bookingId, "appointment_time", appointmentTime)));
    }

    /**
     * The time slots of the service's doctors (or of that doctor) on the date ("yyyy-MM-dd").
     */
    public static Observable<TimeSlotResponse> getAppointmentSchedule(int serviceType, String doctorId, String date) {
        return unwrap(api().getAppointmentSchedule(serviceType, doctorId, date));
    }

    /**
     * One page (offset, from 1) of the doctors of the country and specialisation available to the
     * profile type, whose name holds the query.
     */
    public static Observable<DoctorInfoResponse> getDoctorList(String childId, int orderBy, int viewBy, int country, int offset,
                                                               String specialisationId, int profileType, String profileId,
                                                               String consultProfileId, String queryText, String profileTypeId) {
        // queryText goes out as the parameter named query.
        return unwrap(api().getDoctorList(childId, orderBy, viewBy, country, offset, specialisationId, profileType,
                profileId, consultProfileId, queryText, profileTypeId));
    }

    /**
     * As getDoctorList, for a search.
     */
    public static Observable<DoctorInfoResponse> getDoctorList2(String childId, int orderBy, int viewBy, int country, int offset,
                                                                String specialisationId, int profileType, String profileId,
                                                                String consultProfileId, String queryText, String profileTypeId) {
        return unwrap(api().getDoctorList2(childId, orderBy, viewBy, country, offset, specialisationId, profileType,
                profileId, consultProfileId, queryText, profileTypeId));
    }

    public static Observable<Boolean> checkDoctorWorkingV3(String childId, int orderBy, int viewBy, int country, int offset,
                                                           String specialisationId, int profileType, String profileId,
                                                           String consultProfileId, String query, String profileTypeId,
                                                           String deeplinkId) {
        // A null deeplinkId is left out of the URL.
        return unwrap(api().checkDoctorWorkingV3(childId, orderBy, viewBy, country, offset, specialisationId, profileType,
                profileId, consultProfileId, query, profileTypeId, deeplinkId));
    }

    public static Observable<DoctorInfoResponse> getDoctorListWithToken(boolean isPreConsult, int viewBy, int orderBy, int country,
                                                                        int offset, String specialisationId, String deeplinkId,
                                                                        int profileType, String profileId, String consultProfileId,
                                                                        String queryText, String profileTypeId, String childId) {
        // Reorders the arguments: this method takes viewBy before orderBy and childId last, while
        // the call puts childId first and orderBy before viewBy. Swapping two ints here would
        // still compile and silently change the filter.
        return unwrap(api().getDoctorListWithToken(isPreConsult, childId, orderBy, viewBy, country, offset, specialisationId,
                profileType, profileId, consultProfileId, queryText, profileTypeId, deeplinkId));
    }

    /**
     * The doctor list without a consult profile or query.
     */
    public static Observable<DoctorInfoResponse> getDoctorList(boolean isPreConsult, int viewBy, int orderBy, int country,
                                                               int patientCountryOfResident, int offset, String specialisationId,
                                                               String deeplinkId) {
        // Resolves to the second getDoctorList declaration, picked by its boolean first argument.
        return unwrap(api().getDoctorList(isPreConsult, viewBy, orderBy, country, patientCountryOfResident, offset,
                specialisationId, deeplinkId));
    }

    public static Observable<CdmpTermCondition> getCdmpDetail(String cdmpId) {
        return unwrap(api().getCdmpDetail(cdmpId));
    }

    /** The WhiteCoat pharmacy where medication orders are collected. */
    public static Observable<AddressInfo> getPharmacy() {
        return unwrap(api().getPharmacy());
    }

    /**
     * The booking with the order's computed costs, or, when the server refuses the order, a
     * StatusInfo with its message.
     */
    public static Observable<Object> calculateCost(CalculationCostRequest request) {
        // Uses map, not flatMap, so a refused order reaches onNext as a StatusInfo and callers
        // must test the type. For example, errorCode 0 emits the BookingInfo, while errorCode 7
        // emits StatusInfo(7, message). Only HTTP and network failures reach onError.
        return schedule(api().calculateCost(request).map(response -> response.errorCode == 0
                ? response.data : new StatusInfo(response.errorCode, response.message)));
    }

    /** The user's saved cards. */
    public static Observable<List<CardInfo>> getCardList() {
        return unwrap(api().getCardList());
    }

    /** Makes the card the default one; gives the saved cards as they now are. */
    public static Observable<List<CardInfo>> setDefaultCard(String cardId) {
        // The card id is the only key of the body.
        return unwrap(api().setDefaultCard(body("card_id", cardId)));
    }

    /** Charges the booking's priced order to the saved card; gives the paid booking. */
    public static Observable<BookingInfo> payByCard(String bookingId, String cardId) {
        return unwrap(api().payByCard(body("booking_id", bookingId, "card_id", cardId)));
    }

    /** Acme's payment page for the booking's priced order. */
    public static Observable<AcmeGatewayResponse> getAcmeGateway(String bookingId) {
        return unwrap(api().getAcmeGateway(body("booking_id", bookingId)));
    }

    /** ZaloPay's payment page for the booking's priced order, paid with the ZaloPay card. */
    public static Observable<ZaloPayGatewayPaymentResponse> getZaloPayGateway(String bookingId, String cardId) {
        return unwrap(api().getZaloPayGateway(body("booking_id", bookingId, "card_id", cardId)));
    }

    /** ZaloPay's page where the user links a card. */
    public static Observable<ZaloPayGatewayAddCardResponse> addZaloPayCard() {
        // Sends an empty JSON object; the gateway page comes back as data.
        return unwrap(api().addZaloPayCard(body()));
    }

    /** Whether the booking's order still awaits its payment. */
    public static Observable<CheckPendingPaymentResponse> checkPendingPayment(String bookingId) {
        return unwrap(api().checkPendingPayment(bookingId));
    }

    /** The couriers that deliver the order to its address, with their fees. */
    public static Observable<CourierResponse> getCouriers(CheckoutRequest request) {
        return unwrap(api().getCouriers(request));
    }

    /** Prices the delivery order with its courier and keeps it as the booking's unpaid order; gives the booking. */
    public static Observable<BookingInfo> checkout(CheckoutRequest request) {
        return unwrap(api().checkout(request));
    }

    /** Asks the payment gateway for the order's payment by that method, from that phone. */
    public static Observable<SetPaymentServer> setPaymentMethod(String bookingId, String paymentMethodCode, String phone,
                                                                int phoneCountryId) {
        // phoneCountryId is sent as a JSON number alongside the three strings.
        return unwrap(api().setPaymentMethod(body("booking_id", bookingId, "payment_method_code", paymentMethodCode,
                "phone", phone, "phone_country_id", phoneCountryId)));
    }

    /** The member's children, for whom the member can book consults. */
    public static Observable<List<ProfileInfo>> getChildProfiles() {
        return unwrap(api().getChildProfiles());
    }

    /** The user's default saved address, or null. */
    public static Observable<AddressInfo> getAddressDefault() {
        // An absent data field is emitted as null through unwrap rather than as an error.
        return unwrap(api().getAddressDefault());
    }

    /** The places whose address holds the text. */
    public static Observable<List<AddressPredictionInfo>> searchAddress(String query) {
        // A null query is left out of the URL.
        return unwrap(api().searchAddress(query));
    }

    /** Checks the code for the service and holds it as the user's applied code. */
    public static Observable<PromoCode> applyPromoCode(String promoCode, int serviceType) {
        // serviceType goes out as a JSON number next to the code.
        return unwrap(api().applyPromoCode(body("promo_code", promoCode, "service_type", serviceType)));
    }

    /** Drops the user's applied code. */
    public static Observable<Object> removePromoCode(String promoCode) {
        return unwrap(api().removePromoCode(body("promo_code", promoCode)));
    }

    /** Books the consult (an appointment when the request has a time slot); gives the booking. */
    public static Observable<BookingInfo> createBooking(CreateBookingRequest request) {
        // A server refusal arrives in onError as a NetworkException carrying its code and message.
        return unwrap(api().createBooking(request));
    }
}
