/*
 * Part of the stand-in for the app's server (see ServerStandIn), which can't be had: the app's REST calls.
 */
package com.project.WhiteCoat.stub.server;

import static com.project.WhiteCoat.stub.server.ServerStandIn.TIME_FORMAT;
import static com.project.WhiteCoat.stub.server.ServerStandIn.arrayOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.project.WhiteCoat.stub.server.ServerStandIn.ApiError;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The app's REST calls, one method per path (named after the NetworkService method that calls it), each
 * computing its answer (the envelope's data) from the state and the request, for the signed-in user.
 * Refusals throw ApiError with a key of the seed's "errors".
 */
class Endpoints {

    interface Endpoint {
        JsonElement answer(JsonObject user, JsonObject params, Request request);
    }

    /** What an answer may need of the HTTP request besides its parameters. */
    static class Request {
        final String baseUrl;
        final Path filesDir;
        final String token;

        Request(String baseUrl, Path filesDir, String token) {
            this.baseUrl = baseUrl;
            this.filesDir = filesDir;
            this.token = token;
        }
    }

    private final JsonObject state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Billing is not rebuilt: a saved card is charged only after a test's ServerStandIn.acceptCardCharges(). */
    boolean cardChargesAccepted;

    /** Told of each booking whose status has changed (the booking socket pushes it). */
    Consumer<JsonObject> bookingChanged = booking -> { };

    Endpoints(JsonObject state) {
        this.state = state;
        endpoints.put("getUserProfile2", this::getUserProfile2);
        endpoints.put("updateProfileWithLanguage", this::updateProfileWithLanguage);
        endpoints.put("getConsultProfile", this::getConsultProfile);
        endpoints.put("getProfileTypes", this::getProfileTypes);
        endpoints.put("getAppointmentDetail", this::getAppointmentDetail);
        endpoints.put("onGetLatestAppointment", this::onGetLatestAppointment);
        endpoints.put("getActiveBooking", this::getActiveBooking);
        endpoints.put("getBookingDetail", this::getBookingDetail);
        endpoints.put("getBookingCdmpRebuy", this::getBookingCdmpRebuy);
        endpoints.put("checkIsChildLock", this::checkIsChildLock);
        endpoints.put("onGetOnDemandHours", this::onGetOnDemandHours);
        endpoints.put("onGetAppServices", this::onGetAppServices);
        endpoints.put("getGuides", this::getGuides);
        endpoints.put("getBannerHealthScreening", this::getBannerHealthScreening);
        endpoints.put("addConsultProfileHealthScreening", this::addConsultProfileHealthScreening);
        endpoints.put("cancelPushNotiReactive", this::cancelPushNotiReactive);
        endpoints.put("addDeliveryAddressWithoutError", this::addDeliveryAddressWithoutError);
        endpoints.put("updateDeliveryAddress", this::updateDeliveryAddress);
        endpoints.put("updateDoctorAvailableTime", this::updateDoctorAvailableTime);
        endpoints.put("checkDoctorWorking", this::checkDoctorWorking);
        endpoints.put("checkSpecialistHaveTimeslot", this::checkSpecialistHaveTimeslot);
        endpoints.put("checkIsDoctorAvailableForIndo", this::checkIsDoctorAvailableForIndo);
        endpoints.put("checkProfileForTextBased", this::checkProfileForTextBased);
        endpoints.put("hideThinkWellCampaignPopup", this::hideThinkWellCampaignPopup);
        endpoints.put("getHealthPlanList", this::getHealthPlanList);
        endpoints.put("getHealthPlanImage", this::getHealthPlanImage);
        endpoints.put("getBookingDetailInfo", this::getBookingDetail);
        endpoints.put("onGetAdvertise", this::onGetAdvertise);
        endpoints.put("onCancelBooking", this::onCancelBooking);
        endpoints.put("getBookingCancellationReason", this::getBookingCancellationReason);
        endpoints.put("updateBookingCancellationReason", this::updateBookingCancellationReason);
        endpoints.put("getTwilioToken", this::getTwilioToken);
        endpoints.put("updateBookingStatus", this::updateBookingStatus);
        endpoints.put("submitAppRating", this::submitAppRating);
        endpoints.put("submitAppReview", this::submitAppReview);
        endpoints.put("uploadFile", this::uploadFile);
        endpoints.put("showUploadFile", this::showUploadFile);
        endpoints.put("deleteFile", this::deleteFile);
        endpoints.put("uploadSpecialistReferralLetterPhoto", this::uploadSpecialistReferralLetterPhoto);
        endpoints.put("deleteSpecialistReferralLetterPhoto", this::deleteSpecialistReferralLetterPhoto);
        endpoints.put("getAppointmentHistory", this::getAppointmentHistory);
        endpoints.put("getAppointmentCancellationReasons", this::getAppointmentCancellationReasons);
        endpoints.put("cancelAppointment", this::cancelAppointment);
        endpoints.put("rescheduleAppointment", this::rescheduleAppointment);
        endpoints.put("getMasterData", this::getMasterData);
        endpoints.put("getAppointmentSchedule", this::getAppointmentSchedule);
        endpoints.put("getDoctorList", this::getDoctorList);
        endpoints.put("getDoctorList2", this::getDoctorList);
        endpoints.put("getDoctorListWithToken", this::getDoctorList);
        endpoints.put("checkDoctorWorkingV3", this::checkDoctorWorking);
        endpoints.put("getCdmpDetail", this::getCdmpDetail);
        endpoints.put("getPharmacy", this::getPharmacy);
        endpoints.put("calculateCost", this::calculateCost);
        endpoints.put("getCardList", this::getCardList);
        endpoints.put("setDefaultCard", this::setDefaultCard);
        endpoints.put("payByCard", this::payByCard);
        endpoints.put("getAcmeGateway", this::getAcmeGateway);
        endpoints.put("getZaloPayGateway", this::getZaloPayGateway);
        endpoints.put("addZaloPayCard", this::addZaloPayCard);
        endpoints.put("checkPendingPayment", this::checkPendingPayment);
        endpoints.put("generateReceipt", this::generateReceipt);
        endpoints.put("getCouriers", this::getCouriers);
        endpoints.put("checkout", this::checkout);
        endpoints.put("setPaymentMethod", this::setPaymentMethod);
        endpoints.put("getChildProfiles", this::getChildProfiles);
        endpoints.put("getAddressDefault", this::getAddressDefault);
        endpoints.put("searchAddress", this::searchAddress);
        endpoints.put("applyPromoCode", this::applyPromoCode);
        endpoints.put("removePromoCode", this::removePromoCode);
        endpoints.put("createBooking", this::createBooking);
    }

    Endpoint get(String path) {
        return endpoints.get(path);
    }

    // ---- profile

    /** The profile, with the token of this session as its access_token. */
    private JsonElement getUserProfile2(JsonObject user, JsonObject params, Request request) {
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        profile.addProperty("access_token", request.token);
        return profile;
    }

    /** profile_id 0 means the user's own profile; the language becomes the profile's. */
    private JsonElement updateProfileWithLanguage(JsonObject user, JsonObject params, Request request) {
        JsonObject profile = user.getAsJsonObject("profile");
        int profileId = integer(params, "profile_id");
        if (profileId != 0 && profileId != integer(profile, "profile_id")) throw new ApiError("not_found");
        String language = string(params, "language");
        if (language == null || language.isEmpty()) throw new ApiError("bad_request");
        profile.addProperty("language_code", language);
        return getUserProfile2(user, params, request);
    }

    /**
     * The consult profiles of the member (child_id absent) or of that child, usable for the
     * service type and consult type (a profile without "service_types"/"consult_types" suits all),
     * expired ones only with include_expired.
     */
    private JsonElement getConsultProfile(JsonObject user, JsonObject params, Request request) {
        String childId = string(params, "child_id");
        int serviceType = integer(params, "service_type");
        int consultType = integer(params, "consult_type");
        boolean includeExpired = bool(params, "include_expired");
        JsonArray profiles = new JsonArray();
        for (JsonElement element : arrayOf(user, "consult_profiles")) {
            JsonObject profile = element.getAsJsonObject();
            if (!same(childId, string(profile, "child_id"))) continue;
            if (!allows(profile, "service_types", serviceType)) continue;
            if (!allows(profile, "consult_types", consultType)) continue;
            if (!includeExpired && bool(profile, "is_expired")) continue;
            profiles.add(profile);
        }
        JsonObject data = new JsonObject();
        data.add("profiles", profiles);
        data.addProperty("is_pim_user", bool(user, "is_pim_user"));
        data.addProperty("can_show_tooltip", bool(user, "can_show_tooltip"));
        data.add("think_well_msg_consult_above_16_age", message("think_well_above_16"));
        return data;
    }

    /** The profile types usable for the service type (a type without "service_types" suits all). */
    private JsonElement getProfileTypes(JsonObject user, JsonObject params, Request request) {
        JsonArray types = new JsonArray();
        for (JsonElement type : arrayOf(state, "profile_types")) {
            if (allows(type.getAsJsonObject(), "service_types", integer(params, "service_type"))) types.add(type);
        }
        return types;
    }

    // ---- appointments and bookings

    private JsonElement getAppointmentDetail(JsonObject user, JsonObject params, Request request) {
        return find(arrayOf(user, "appointments"), "booking_id", string(params, "appointment_id"));
    }

    /**
     * The user's next appointment (booked, not cancelled, its booking not ended, not older than the seed's window; of that type
     * unless appointment_type is 0), the country's marketing banner, and its ThinkWell campaign
     * unless the user hid it. Country 0: the user's.
     */
    private JsonElement onGetLatestAppointment(JsonObject user, JsonObject params, Request request) {
        int type = integer(params, "appointment_type");
        int country = countryOf(user, params);
        LocalDateTime earliest = LocalDateTime.now().minusMinutes(integer(settings(), "latest_appointment_window_minutes"));
        JsonObject next = null;
        LocalDateTime nextTime = null;
        for (JsonElement element : arrayOf(user, "appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if (!appointment.has("appointment_time")) continue;
            int status = integer(appointment, "appointment_status");
            if (status == integer(settings(), "cancelled_appointment_status") || hasEnded(user, string(appointment, "booking_id"))) continue;
            if (type != 0 && integer(appointment, "appointment_type") != type) continue;
            LocalDateTime time = localTime(string(appointment, "appointment_time"), string(appointment, "timezone"));
            if (time.isBefore(earliest)) continue;
            if (nextTime == null || time.isBefore(nextTime)) {
                next = appointment;
                nextTime = time;
            }
        }
        JsonObject data = new JsonObject();
        data.add("appointment", next == null ? JsonNull.INSTANCE : next);
        data.add("home_notification", firstForCountry(arrayOf(state, "home_notifications"), country, null));
        data.add("think_well_campaign", firstForCountry(arrayOf(state, "think_well_campaigns"), country,
                campaign -> !contains(arrayOf(user, "hidden_campaigns"), string(campaign, "campaign_id"))));
        return data;
    }

    /** True when the user's booking of this id has ended (its consult is over). */
    private boolean hasEnded(JsonObject user, String bookingId) {
        for (JsonElement element : arrayOf(user, "bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (string(booking, "booking_id").equals(bookingId)) return integer(booking, "status") == integer(settings(), "ended_booking_status");
        }
        return false;
    }

    private JsonElement hideThinkWellCampaignPopup(JsonObject user, JsonObject params, Request request) {
        String campaignId = string(params, "campaign_id");
        find(arrayOf(state, "think_well_campaigns"), "campaign_id", campaignId);
        if (!contains(arrayOf(user, "hidden_campaigns"), campaignId)) {
            arrayOf(user, "hidden_campaigns").add(campaignId);
        }
        return JsonNull.INSTANCE;
    }

    /** The member's first booking in one of the seed's active statuses, or null. */
    private JsonElement getActiveBooking(JsonObject user, JsonObject params, Request request) {
        if (!same(string(params, "member_id"), string(user.getAsJsonObject("profile"), "member_id"))) {
            throw new ApiError("not_found");
        }
        for (JsonElement element : arrayOf(user, "bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (contains(arrayOf(settings(), "active_booking_statuses"), String.valueOf(integer(booking, "status")))) {
                return booking;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** Now as the app reads the times it counts from: Singapore's wall clock (the seed's payment window zone). */
    private String appNow() {
        return LocalDateTime.now(ZoneId.of(string(settings(), "payment_window_timezone"))).withNano(0).format(TIME_FORMAT);
    }

    /** Asked for a re-buy (the seed's rebuy type), it opens the booking's medication payment window, once. */
    private JsonElement getBookingDetail(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        if (integer(params, "type") == integer(settings(), "rebuy_booking_detail_type") && !booking.has("count_down_start_date")) {
            booking.addProperty("count_down_start_date", appNow());
        }
        return booking;
    }

    /** The latest booking whose CDMP package can be bought again, or null. */
    private JsonElement getBookingCdmpRebuy(JsonObject user, JsonObject params, Request request) {
        JsonObject latest = null;
        for (JsonElement element : arrayOf(user, "bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (string(booking, "cdmp_rebuy_description") == null) continue;
            if (latest == null || string(booking, "create_on").compareTo(string(latest, "create_on")) > 0) latest = booking;
        }
        if (latest == null) return JsonNull.INSTANCE;
        JsonObject data = new JsonObject();
        data.add("booking_id", latest.get("booking_id"));
        data.add("description", latest.get("cdmp_rebuy_description"));
        return data;
    }

    private JsonElement cancelPushNotiReactive(JsonObject user, JsonObject params, Request request) {
        user.addProperty("has_reactive_push_waiting", false);
        return JsonNull.INSTANCE;
    }

    /**
     * One page (of the seed's page size) of the user's appointments and proposed consultations
     * (these by their recommended start), latest first.
     */
    private JsonElement getAppointmentHistory(JsonObject user, JsonObject params, Request request) {
        int page = Math.max(1, integer(params, "page"));
        int size = integer(settings(), "page_size");
        List<JsonObject> appointments = new ArrayList<>();
        for (JsonElement appointment : arrayOf(user, "appointments")) appointments.add(appointment.getAsJsonObject());
        appointments.sort((a, b) -> sortTime(b).compareTo(sortTime(a)));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(appointments.size(), page * size); i++) items.add(appointments.get(i));
        return items;
    }

    private static LocalDateTime sortTime(JsonObject appointment) {
        String time = string(appointment, "appointment_time");
        return localTime(time != null ? time : string(appointment, "recommended_start_date"), string(appointment, "timezone"));
    }

    private JsonElement getAppointmentCancellationReasons(JsonObject user, JsonObject params, Request request) {
        return arrayOf(state, "appointment_cancellation_reasons");
    }

    /**
     * Cancels a booked appointment, storing the reason; a free-text reason (option type 2) needs
     * its text, of at most the seed's length.
     */
    private JsonElement cancelAppointment(JsonObject user, JsonObject params, Request request) {
        JsonObject appointment = find(arrayOf(user, "appointments"), "booking_id", string(params, "booking_id"));
        int cancelled = integer(settings(), "cancelled_appointment_status");
        if (integer(appointment, "appointment_status") == cancelled) throw new ApiError("bad_request");
        JsonObject reason = find(arrayOf(state, "appointment_cancellation_reasons"), "reason_id", string(params, "reason_id"));
        String text = string(params, "reason_cancel");
        int length = text == null ? 0 : text.trim().length();
        if (integer(reason, "option_type") == 2
                && (length == 0 || length > integer(settings(), "cancellation_reason_max_length"))) {
            throw new ApiError("bad_request");
        }
        appointment.addProperty("appointment_status", cancelled);
        appointment.add("cancellation_reason_id", reason.get("reason_id"));
        appointment.addProperty("cancellation_reason_text", text);
        return JsonNull.INSTANCE;
    }

    /** Moves a booked, not cancelled appointment to a free slot of its doctor, which it takes. */
    private JsonElement rescheduleAppointment(JsonObject user, JsonObject params, Request request) {
        JsonObject appointment = find(arrayOf(user, "appointments"), "booking_id", string(params, "booking_id"));
        if (integer(appointment, "appointment_status") == integer(settings(), "cancelled_appointment_status")) {
            throw new ApiError("bad_request");
        }
        String time = string(params, "appointment_time");
        JsonObject doctor = find(arrayOf(state, "doctors"), "doctor_id", string(appointment, "doctor_id"));
        if (!arrayOf(doctor, "timeslots").remove(new JsonPrimitive(time))) throw new ApiError("bad_request");
        appointment.addProperty("appointment_time", time);
        return appointment;
    }

    // ---- services, guides, banners

    /** The services of the country (the user's when absent or 0), popular ones apart. */
    private JsonElement onGetAppServices(JsonObject user, JsonObject params, Request request) {
        int country = countryOf(user, params);
        JsonArray popular = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement element : arrayOf(state, "services")) {
            JsonObject service = element.getAsJsonObject();
            if (!allows(service, "countries", country)) continue;
            (bool(service, "is_popular") ? popular : others).add(service);
        }
        JsonObject data = new JsonObject();
        data.add("popular_services", popular);
        data.add("services", others);
        return data;
    }

    /** The guides in the user's language. */
    private JsonElement getGuides(JsonObject user, JsonObject params, Request request) {
        String language = string(user.getAsJsonObject("profile"), "language_code");
        JsonArray guides = new JsonArray();
        for (JsonElement element : arrayOf(state, "guides")) {
            if (same(language, string(element.getAsJsonObject(), "language"))) guides.add(element);
        }
        JsonObject data = new JsonObject();
        data.add("guides", guides);
        return data;
    }

    /** The first screening of the user's country that the user has not enrolled in. */
    private JsonElement getBannerHealthScreening(JsonObject user, JsonObject params, Request request) {
        JsonElement screening = firstForCountry(arrayOf(state, "health_screenings"), countryOf(user, new JsonObject()),
                s -> !contains(arrayOf(user, "enrolled_screenings"), String.valueOf(integer(s, "screening_id"))));
        JsonObject data = screening.isJsonNull() ? new JsonObject() : screening.getAsJsonObject().deepCopy();
        data.addProperty("is_show", !screening.isJsonNull());
        return data;
    }

    private JsonElement addConsultProfileHealthScreening(JsonObject user, JsonObject params, Request request) {
        int screeningId = integer(params, "screening_id");
        JsonObject screening = find(arrayOf(state, "health_screenings"), "screening_id", String.valueOf(screeningId));
        if (!same(string(params, "supplier_id"), string(screening, "supplier_id"))) throw new ApiError("bad_request");
        if (contains(arrayOf(user, "enrolled_screenings"), String.valueOf(screeningId))) throw new ApiError("already_added");
        arrayOf(user, "enrolled_screenings").add(screeningId);
        return new JsonPrimitive(String.format(message("health_screening_added").getAsString(), string(screening, "title")));
    }

    /** The on-demand hours of the user's country, and whether they are open now there. */
    private JsonElement onGetOnDemandHours(JsonObject user, JsonObject params, Request request) {
        JsonObject hours = find(arrayOf(state, "on_demand_hours"), "country_id", String.valueOf(countryOf(user, params)));
        LocalTime now = LocalTime.now(ZoneId.of(string(hours, "timezone")));
        LocalTime start = LocalTime.parse(string(hours, "start_time"));
        LocalTime end = LocalTime.parse(string(hours, "end_time"));
        JsonObject data = new JsonObject();
        data.add("start_time", hours.get("start_time"));
        data.add("end_time", hours.get("end_time"));
        data.addProperty("is_open", !now.isBefore(start) && now.isBefore(end));
        return data;
    }

    private JsonElement checkIsChildLock(JsonObject user, JsonObject params, Request request) {
        JsonObject supplier = find(arrayOf(state, "suppliers"), "supplier_id", string(params, "supplier_id"));
        JsonObject data = new JsonObject();
        data.addProperty("is_child_lock", bool(supplier, "child_lock"));
        return data;
    }

    // ---- addresses

    /** Adds the address; the user's first address becomes the default. */
    private JsonElement addDeliveryAddressWithoutError(JsonObject user, JsonObject params, Request request) {
        JsonArray addresses = arrayOf(user, "addresses");
        JsonObject address = params.deepCopy();
        address.addProperty("address_id", string(user.getAsJsonObject("profile"), "member_id") + "-A" + (addresses.size() + 1));
        address.addProperty("is_default", addresses.size() == 0);
        addresses.add(address);
        return new JsonPrimitive(true);
    }

    /** Replaces the saved address's fields; a default one makes the others non-default. */
    private JsonElement updateDeliveryAddress(JsonObject user, JsonObject params, Request request) {
        JsonArray addresses = arrayOf(user, "addresses");
        JsonObject address = find(addresses, "address_id", string(params, "address_id"));
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            address.add(entry.getKey(), entry.getValue());
        }
        if (bool(address, "is_default")) {
            for (JsonElement other : addresses) {
                if (other != address) other.getAsJsonObject().addProperty("is_default", false);
            }
        }
        return new JsonPrimitive(true);
    }

    /** The user's default saved address, or null. */
    private JsonElement getAddressDefault(JsonObject user, JsonObject params, Request request) {
        for (JsonElement address : arrayOf(user, "addresses")) {
            if (bool(address.getAsJsonObject(), "is_default")) return address;
        }
        return JsonNull.INSTANCE;
    }

    /** The places (at most a page) whose address holds the query. */
    private JsonElement searchAddress(JsonObject user, JsonObject params, Request request) {
        String query = string(params, "query");
        JsonArray places = new JsonArray();
        if (query == null || query.trim().isEmpty()) return places;
        for (JsonElement place : arrayOf(state, "places")) {
            if (places.size() < integer(settings(), "page_size")
                    && string(place.getAsJsonObject(), "detail_address").toLowerCase().contains(query.trim().toLowerCase())) {
                places.add(place);
            }
        }
        return places;
    }

    // ---- booking form and new bookings

    private JsonElement getChildProfiles(JsonObject user, JsonObject params, Request request) {
        return arrayOf(user, "children");
    }

    /** A seed promo code open to the service becomes the user's applied code (until booked or removed). */
    private JsonElement applyPromoCode(JsonObject user, JsonObject params, Request request) {
        for (JsonElement element : arrayOf(state, "promo_codes")) {
            JsonObject promo = element.getAsJsonObject();
            if (string(promo, "promo_code").equalsIgnoreCase(string(params, "promo_code"))
                    && allows(promo, "service_types", integer(params, "service_type"))) {
                user.add("applied_promo_code", promo.get("promo_code"));
                return promo;
            }
        }
        throw new ApiError("invalid_promo_code");
    }

    private JsonElement removePromoCode(JsonObject user, JsonObject params, Request request) {
        String applied = string(user, "applied_promo_code");
        if (applied == null || !applied.equalsIgnoreCase(string(params, "promo_code"))) throw new ApiError("bad_request");
        user.remove("applied_promo_code");
        return JsonNull.INSTANCE;
    }

    /**
     * A booking of the pages' values: its consult profile one of the user's, not expired; its promo
     * code the one applied. With an appointment_time (a slot of a doctor of the service, of
     * its doctor when given) the slot is taken and the booking becomes an appointment; without
     * one it waits for a doctor.
     */
    private JsonElement createBooking(JsonObject user, JsonObject params, Request request) {
        String profileId = string(params, "consult_profile_id");
        if (profileId != null && bool(find(arrayOf(user, "consult_profiles"), "id", profileId), "is_expired")) {
            throw new ApiError("bad_request");
        }
        String promoCode = string(params, "promo_code");
        if (promoCode != null && !promoCode.equalsIgnoreCase(string(user, "applied_promo_code"))) {
            throw new ApiError("invalid_promo_code");
        }
        JsonArray bookings = arrayOf(user, "bookings");
        JsonObject booking = params.deepCopy();
        booking.addProperty("booking_id", string(user.getAsJsonObject("profile"), "member_id") + "-B" + (bookings.size() + 1));
        booking.addProperty("create_on", appNow());
        String time = string(params, "appointment_time");
        booking.add("status", settings().get(time == null ? "waiting_booking_status" : "appointment_booking_status"));
        if (time != null) arrayOf(user, "appointments").add(appointmentOf(booking, time));
        user.remove("applied_promo_code");
        bookings.add(booking);
        return booking;
    }

    private JsonObject appointmentOf(JsonObject booking, String time) {
        String doctorId = string(booking, "doctor_id");
        for (JsonElement element : arrayOf(state, "doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (!allows(doctor, "service_types", integer(booking, "service_type"))) continue;
            if (doctorId != null && !doctorId.equals(string(doctor, "doctor_id"))) continue;
            if (!arrayOf(doctor, "timeslots").remove(new JsonPrimitive(time))) continue;
            JsonObject appointment = new JsonObject();
            appointment.add("booking_id", booking.get("booking_id"));
            appointment.addProperty("appointment_time", time);
            appointment.add("timezone", doctor.get("timezone"));
            appointment.add("appointment_type", settings().get(bool(doctor, "in_clinic") ? "walk_in_appointment_type" : "video_appointment_type"));
            appointment.add("appointment_status", settings().get("booked_appointment_status"));
            appointment.add("service_type", booking.get("service_type"));
            appointment.add("doctor_id", doctor.get("doctor_id"));
            appointment.add("doctor_name", doctor.get("full_name"));
            appointment.add("specialisation_name",
                    find(arrayOf(state, "specialisations"), "specialisation_id", string(doctor, "specialisation_id")).get("name"));
            return appointment;
        }
        throw new ApiError("bad_request");
    }

    // ---- doctors

    private JsonElement updateDoctorAvailableTime(JsonObject user, JsonObject params, Request request) {
        user.addProperty("doctor_available_time_updated_on", LocalDateTime.now().withNano(0).format(TIME_FORMAT));
        return JsonNull.INSTANCE;
    }

    /** Whether a doctor of the country (and specialisation, and name query, when given) is online. */
    private JsonElement checkDoctorWorking(JsonObject user, JsonObject params, Request request) {
        int country = integer(params, "country_id");
        String specialisation = string(params, "specialisation_id");
        String query = string(params, "query");
        for (JsonElement element : arrayOf(state, "doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (integer(doctor, "country_id") != country || !bool(doctor, "is_online")) continue;
            if (specialisation != null && !specialisation.isEmpty() && !specialisation.equals(string(doctor, "specialisation_id"))) continue;
            if (query != null && !query.isEmpty()
                    && !string(doctor, "full_name").toLowerCase().contains(query.toLowerCase())) continue;
            return new JsonPrimitive(true);
        }
        return new JsonPrimitive(false);
    }

    /**
     * One page (offset, from 1; the seed's doctor_page_size) of the doctors of the country (and
     * specialisation, when given) open to the profile type (a doctor without "profile_types" is
     * open to all), whose name holds the query; and whether one of them is online now.
     */
    private JsonElement getDoctorList(JsonObject user, JsonObject params, Request request) {
        String specialisation = string(params, "specialisation_id");
        String query = string(params, "query");
        List<JsonObject> doctors = new ArrayList<>();
        boolean online = false;
        for (JsonElement element : arrayOf(state, "doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (integer(doctor, "country_id") != integer(params, "country_id")) continue;
            if (specialisation != null && !specialisation.isEmpty() && !specialisation.equals(string(doctor, "specialisation_id"))) continue;
            if (!allows(doctor, "profile_types", integer(params, "profile_type"))) continue;
            if (query != null && !string(doctor, "full_name").toLowerCase().contains(query.trim().toLowerCase())) continue;
            doctors.add(doctor);
            online |= bool(doctor, "is_online");
        }
        int size = integer(settings(), "doctor_page_size");
        int page = Math.max(1, integer(params, "offset"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(doctors.size(), page * size); i++) items.add(doctors.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total_page", Math.max(1, (doctors.size() + size - 1) / size));
        data.add("doctors", items);
        data.addProperty("is_show_available_doctor", online);
        return data;
    }

    /** Whether a doctor of one of these specialisations has a time slot still to come. */
    private JsonElement checkSpecialistHaveTimeslot(JsonObject user, JsonObject params, Request request) {
        List<String> specialisations = strings(params, "specialist_ids");
        for (JsonElement element : arrayOf(state, "doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (!specialisations.contains(string(doctor, "specialisation_id"))) continue;
            for (JsonElement slot : arrayOf(doctor, "timeslots")) {
                LocalDateTime time = localTime(slot.getAsString(), string(doctor, "timezone"));
                if (time.isAfter(LocalDateTime.now())) return new JsonPrimitive(true);
            }
        }
        return new JsonPrimitive(false);
    }

    private JsonElement checkIsDoctorAvailableForIndo(JsonObject user, JsonObject params, Request request) {
        JsonObject indonesia = new JsonObject();
        indonesia.add("country_id", settings().get("indonesia_country_id"));
        return checkDoctorWorking(user, indonesia, request);
    }

    /** Whether a consult profile allows text-based consults, and whether one was held before. */
    private JsonElement checkProfileForTextBased(JsonObject user, JsonObject params, Request request) {
        boolean allowed = false;
        for (JsonElement profile : arrayOf(user, "consult_profiles")) {
            allowed |= bool(profile.getAsJsonObject(), "allow_text_based");
        }
        boolean held = false;
        for (JsonElement appointment : arrayOf(user, "appointments")) {
            held |= integer(appointment.getAsJsonObject(), "appointment_type") == integer(settings(), "text_based_appointment_type");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_exist", allowed);
        data.addProperty("is_existed", held);
        data.add("retail_message", allowed ? JsonNull.INSTANCE : message("text_based_retail"));
        return data;
    }

    /** The app's master data (countries, relationships, ...): loaded with the session (SignInStandIn). */
    private JsonElement getMasterData(JsonObject user, JsonObject params, Request request) {
        return state.get("master_data");
    }

    /**
     * The coming time slots, on the date ("yyyy-MM-dd", in the doctor's time zone), of the doctors
     * of the service (any service for 0) or of that doctor: in-clinic doctors' as walk-in, the
     * others' as online; and the first date with a coming slot (in its doctor's time zone).
     */
    private JsonElement getAppointmentSchedule(JsonObject user, JsonObject params, Request request) {
        int serviceType = integer(params, "service_type");
        String doctorId = string(params, "doctor_id");
        String date = string(params, "date");
        JsonArray online = new JsonArray();
        JsonArray walkin = new JsonArray();
        ZonedDateTime next = null;
        for (JsonElement element : arrayOf(state, "doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (serviceType != 0 && !allows(doctor, "service_types", serviceType)) continue;
            if (doctorId != null && !doctorId.isEmpty() && !doctorId.equals(string(doctor, "doctor_id"))) continue;
            for (JsonElement slot : arrayOf(doctor, "timeslots")) {
                ZonedDateTime time = LocalDateTime.parse(slot.getAsString(), TIME_FORMAT).atZone(ZoneId.of(string(doctor, "timezone")));
                if (time.isBefore(ZonedDateTime.now())) continue;
                if (next == null || time.isBefore(next)) next = time;
                if (!slot.getAsString().startsWith(date + "T")) continue;
                JsonObject block = new JsonObject();
                block.add("start_time", slot);
                block.add("timezone", doctor.get("timezone"));
                (bool(doctor, "in_clinic") ? walkin : online).add(block);
            }
        }
        JsonObject data = new JsonObject();
        data.add("online", online);
        data.add("walkin", walkin);
        data.addProperty("number_of_bookable_slot", online.size() + walkin.size());
        data.addProperty("next_available", next == null ? null : next.toLocalDate().toString());
        return data;
    }

    // ---- health plans

    /** One page (of the seed's page size) of the user's plans, newest first. */
    private JsonElement getHealthPlanList(JsonObject user, JsonObject params, Request request) {
        int page = Math.max(1, integer(params, "page"));
        int size = integer(settings(), "page_size");
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement plan : arrayOf(user, "health_plans")) plans.add(plan.getAsJsonObject());
        plans.sort((a, b) -> string(b, "created_on").compareTo(string(a, "created_on")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(plans.size(), page * size); i++) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"plan_id", "created_on", "member_name", "doctor_name", "is_active"}) {
                item.add(key, plans.get(i).get(key));
            }
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(plans.size()));
        data.add("items", items);
        return data;
    }

    /** The plan's PDF as a URL of this server, and its image as base64. */
    private JsonElement getHealthPlanImage(JsonObject user, JsonObject params, Request request) {
        JsonObject plan = find(arrayOf(user, "health_plans"), "plan_id", string(params, "plan_id"));
        JsonObject data = new JsonObject();
        data.addProperty("url", request.baseUrl + "files/" + string(plan, "pdf_file"));
        try {
            data.addProperty("base64_string", Base64.getEncoder().encodeToString(
                    Files.readAllBytes(request.filesDir.resolve(string(plan, "image_file")))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return data;
    }

    // ---- waiting for the doctor

    /** The adverts of the user's country. */
    private JsonElement onGetAdvertise(JsonObject user, JsonObject params, Request request) {
        JsonArray adverts = new JsonArray();
        for (JsonElement advert : arrayOf(state, "advertisements")) {
            if (allows(advert.getAsJsonObject(), "countries", countryOf(user, params))) adverts.add(advert);
        }
        return adverts;
    }

    /** The booking becomes cancelled, and so does its appointment. */
    private JsonElement onCancelBooking(JsonObject user, JsonObject params, Request request) {
        String bookingId = string(params, "booking_id");
        setStatus(find(arrayOf(user, "bookings"), "booking_id", bookingId), integer(settings(), "cancelled_booking_status"));
        setAppointmentStatus(user, bookingId, "cancelled_appointment_status");
        return JsonNull.INSTANCE;
    }

    /** The booking's appointment (if it has one) takes the status of the seed's setting. */
    private void setAppointmentStatus(JsonObject user, String bookingId, String statusSetting) {
        for (JsonElement appointment : arrayOf(user, "appointments")) {
            if (bookingId.equals(string(appointment.getAsJsonObject(), "booking_id"))) {
                appointment.getAsJsonObject().add("appointment_status", settings().get(statusSetting));
            }
        }
    }

    private JsonElement getBookingCancellationReason(JsonObject user, JsonObject params, Request request) {
        JsonObject data = new JsonObject();
        data.add("cancellation_reasons", arrayOf(state, "cancellation_reasons"));
        return data;
    }

    private JsonElement updateBookingCancellationReason(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        String reason = string(params, "reason");
        if (reason == null || reason.trim().isEmpty()) throw new ApiError("bad_request");
        booking.addProperty("cancellation_reason", reason);
        return JsonNull.INSTANCE;
    }

    /** A token for the booking's room, once a doctor has taken the booking. */
    private JsonElement getTwilioToken(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        if (integer(booking, "status") != integer(settings(), "in_consult_booking_status")) throw new ApiError("bad_request");
        booking.addProperty("video_token", UUID.randomUUID().toString());
        return booking.get("video_token");
    }

    /** The new status of the user's booking in consultation; an ended one records its end. */
    private JsonElement updateBookingStatus(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "status", string(settings(), "in_consult_booking_status"));
        if (integer(params, "status") == integer(settings(), "ended_booking_status")) {
            booking.addProperty("consult_end_date", appNow());
        }
        setStatus(booking, integer(params, "status"));
        return booking;
    }

    /** The video room of the booking with this token (the video stand-in asks): who is in it. */
    JsonElement videoRoom(JsonObject params) {
        String token = string(params, "token");
        for (JsonElement user : arrayOf(state, "users")) {
            for (JsonElement element : arrayOf(user.getAsJsonObject(), "bookings")) {
                JsonObject booking = element.getAsJsonObject();
                if (token == null || !token.equals(string(booking, "video_token"))) continue;
                JsonObject room = new JsonObject();
                room.add("room_name", booking.get("booking_id"));
                room.add("participants", arrayOf(booking, "call_participants"));
                return room;
            }
        }
        throw new ApiError("unauthorized");
    }

    /** The doctor takes the booking: it is in consultation, the doctor in its video room. */
    void doctorTakesBooking(String bookingId, String doctorId) {
        JsonObject doctor = find(arrayOf(state, "doctors"), "doctor_id", doctorId);
        JsonObject booking = anyBooking(bookingId);
        JsonObject doctorInfo = new JsonObject();
        doctorInfo.add("full_name", doctor.get("full_name"));
        doctorInfo.add("image_url", doctor.get("image_url"));
        booking.add("doctor_info", doctorInfo);
        arrayOf(booking, "call_participants").add(doctor.get("full_name"));
        setStatus(booking, integer(settings(), "in_consult_booking_status"));
    }

    /** The booking of this id, whichever user's it is. */
    JsonObject anyBooking(String bookingId) {
        for (JsonElement user : arrayOf(state, "users")) {
            for (JsonElement element : arrayOf(user.getAsJsonObject(), "bookings")) {
                if (bookingId.equals(string(element.getAsJsonObject(), "booking_id"))) return element.getAsJsonObject();
            }
        }
        throw new ApiError("not_found");
    }

    // ---- medication orders

    private JsonElement getCdmpDetail(JsonObject user, JsonObject params, Request request) {
        return find(arrayOf(state, "cdmp_packages"), "id", string(params, "cdmp_id"));
    }

    /** The pharmacy of the user's country, where orders are collected. */
    private JsonElement getPharmacy(JsonObject user, JsonObject params, Request request) {
        return find(arrayOf(state, "pharmacies"), "country_id", String.valueOf(countryOf(user, new JsonObject())));
    }

    /**
     * Prices the selected items of the booking (its medicines, services and CDMP package, by id)
     * and keeps them as the booking's unpaid order.
     */
    private JsonElement calculateCost(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        find(arrayOf(state, "pharmacies"), "address_id", string(params, "address_id"));
        JsonObject order = keepUnpaidOrder(booking, params, params.get("address_id"), 0);
        JsonObject data = new JsonObject();
        data.add("booking_id", booking.get("booking_id"));
        data.add("total_cost", order.get("total_cost"));
        return data;
    }

    /** Prices the request's items (by id) with the extra fee and keeps them, to the address, as the booking's unpaid order. */
    private static JsonObject keepUnpaidOrder(JsonObject booking, JsonObject params, JsonElement addressId, double fee) {
        double total = fee;
        for (String itemId : strings(params, "items")) total += priceOf(booking, itemId);
        JsonObject order = new JsonObject();
        order.add("items", params.get("items"));
        order.add("address_id", addressId);
        order.addProperty("total_cost", Math.round(total * 100) / 100.0);
        order.addProperty("payment_status", "UNPAID");
        booking.add("order", order);
        return order;
    }

    private static double priceOf(JsonObject booking, String itemId) {
        for (String list : new String[]{"medicines", "medical_services"}) {
            for (JsonElement item : arrayOf(booking, list)) {
                if (itemId.equals(string(item.getAsJsonObject(), "id"))) return item.getAsJsonObject().get("price").getAsDouble();
            }
        }
        JsonObject cdmp = booking.getAsJsonObject("cdmp_package");
        if (cdmp != null && itemId.equals(string(cdmp, "id"))) return cdmp.get("total_amount").getAsDouble();
        throw new ApiError("bad_request");
    }

    // ---- cards and payments

    private JsonElement getCardList(JsonObject user, JsonObject params, Request request) {
        return arrayOf(user, "cards");
    }

    /** The card becomes the only default one; gives the saved cards. */
    private JsonElement setDefaultCard(JsonObject user, JsonObject params, Request request) {
        JsonObject card = find(arrayOf(user, "cards"), "id", string(params, "card_id"));
        for (JsonElement other : arrayOf(user, "cards")) other.getAsJsonObject().addProperty("is_default", other == card);
        return arrayOf(user, "cards");
    }

    /** Charges the booking's unpaid order to one of the user's cards; gives the booking. */
    private JsonElement payByCard(JsonObject user, JsonObject params, Request request) {
        if (!cardChargesAccepted) throw new ApiError("payment_declined");
        JsonObject card = find(arrayOf(user, "cards"), "id", string(params, "card_id"));
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        JsonObject order = unpaidOrder(booking);
        order.addProperty("payment_status", "PAID");
        order.addProperty("payment_method", "card");
        order.add("card_id", card.get("id"));
        return booking;
    }

    private JsonElement getAcmeGateway(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        unpaidOrder(booking);
        JsonObject data = new JsonObject();
        data.addProperty("url", request.baseUrl + "gateway/acme/" + string(booking, "booking_id"));
        return data;
    }

    /** ZaloPay's page for the order, for one of the user's ZaloPay cards. */
    private JsonElement getZaloPayGateway(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        unpaidOrder(booking);
        if (!bool(find(arrayOf(user, "cards"), "id", string(params, "card_id")), "is_from_zalopay")) throw new ApiError("bad_request");
        JsonObject data = new JsonObject();
        data.addProperty("url", request.baseUrl + "gateway/zalopay/" + string(booking, "booking_id"));
        return data;
    }

    private JsonElement addZaloPayCard(JsonObject user, JsonObject params, Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("binding_qr_link", request.baseUrl + "gateway/zalopay-card/" + string(user.getAsJsonObject("profile"), "member_id"));
        return data;
    }

    /** Whether the booking's order still awaits its payment. */
    private JsonElement checkPendingPayment(JsonObject user, JsonObject params, Request request) {
        JsonObject order = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id")).getAsJsonObject("order");
        JsonObject data = new JsonObject();
        data.addProperty("is_pending", order != null && "UNPAID".equals(string(order, "payment_status")));
        return data;
    }

    /** The receipt of a paid order. */
    private JsonElement generateReceipt(JsonObject user, JsonObject params, Request request) {
        JsonObject order = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id")).getAsJsonObject("order");
        if (order == null || !"PAID".equals(string(order, "payment_status"))) throw new ApiError("bad_request");
        order.addProperty("receipt_no", "RC-" + string(params, "booking_id"));
        return order;
    }

    private static JsonObject unpaidOrder(JsonObject booking) {
        JsonObject order = booking.getAsJsonObject("order");
        if (order == null || !"UNPAID".equals(string(order, "payment_status"))) throw new ApiError("bad_request");
        return order;
    }

    /**
     * Where a gateway's page (acme or zalopay: of a booking; zalopay-card: of a member) redirects
     * the browser, as the seed's "gateways" write it: paid once the order is paid (for
     * zalopay-card: once the member has a ZaloPay card), else unpaid.
     */
    String gatewayRedirect(String gateway, String ref) {
        JsonObject page = settings().getAsJsonObject("gateways").getAsJsonObject(gateway);
        boolean paid = false;
        for (JsonElement user : arrayOf(state, "users")) {
            if (gateway.equals("zalopay-card")) {
                if (!ref.equals(string(user.getAsJsonObject().getAsJsonObject("profile"), "member_id"))) continue;
                for (JsonElement card : arrayOf(user.getAsJsonObject(), "cards")) paid |= bool(card.getAsJsonObject(), "is_from_zalopay");
            } else {
                for (JsonElement booking : arrayOf(user.getAsJsonObject(), "bookings")) {
                    JsonObject order = booking.getAsJsonObject().getAsJsonObject("order");
                    paid |= ref.equals(string(booking.getAsJsonObject(), "booking_id")) && order != null
                            && "PAID".equals(string(order, "payment_status"));
                }
            }
        }
        return String.format(string(page, "redirect"), ref, string(page, paid ? "paid" : "unpaid"));
    }

    /**
     * The gateway's side of a payment, made only by a test: the booking's unpaid order is paid there.
     * A delivery order's payment (Indonesia) is paid too, and the booking moves on (pushed).
     */
    void gatewayPay(String gateway, String bookingId) {
        JsonObject booking = anyBooking(bookingId);
        JsonObject order = unpaidOrder(booking);
        order.addProperty("payment_status", "PAID");
        order.addProperty("payment_method", gateway);
        JsonObject payment = booking.getAsJsonObject("indo_set_payment_response");
        if (payment != null) {
            payment.add("status", indoPayment().get("paid_status"));
            booking.add("delivery_status", indoPayment().get("paid_delivery_status"));
            setStatus(booking, integer(indoPayment(), "paid_booking_status"));
        }
    }

    // ---- delivery orders (Indonesia)

    private JsonObject indoPayment() {
        return settings().getAsJsonObject("indo_payment");
    }

    /** The couriers that deliver to the address's country. */
    private JsonArray couriersTo(JsonObject address) {
        JsonArray couriers = new JsonArray();
        for (JsonElement courier : arrayOf(state, "couriers")) {
            if (allows(courier.getAsJsonObject(), "countries", integer(address, "country_id"))) couriers.add(courier);
        }
        return couriers;
    }

    /** The couriers for the order's address (one of the user's); when none, why. */
    private JsonElement getCouriers(JsonObject user, JsonObject params, Request request) {
        find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        JsonObject address = find(arrayOf(user, "addresses"), "address_id", string(params, "delivery_address_id"));
        JsonArray couriers = couriersTo(address);
        JsonObject data = new JsonObject();
        data.add("couriers", couriers);
        data.addProperty("out_of_delivery_description", couriers.size() > 0 ? null
                : String.format(message("out_of_delivery").getAsString(), string(address, "address")));
        return data;
    }

    /**
     * Prices the selected items (marked so on the booking) with the courier's fee, keeps them as the
     * booking's unpaid delivery order and opens its payment by the seed's method; gives the booking.
     */
    private JsonElement checkout(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        JsonObject address = find(arrayOf(user, "addresses"), "address_id", string(params, "delivery_address_id"));
        JsonObject courier = find(couriersTo(address), "courier_id", string(params, "courier_id"));
        List<String> items = strings(params, "items");
        for (String list : new String[]{"medicines", "medical_services"}) {
            for (JsonElement item : arrayOf(booking, list)) {
                item.getAsJsonObject().addProperty("is_selected", items.contains(string(item.getAsJsonObject(), "id")));
            }
        }
        JsonObject cdmp = booking.getAsJsonObject("cdmp_package");
        if (cdmp != null) cdmp.addProperty("is_selected", items.contains(string(cdmp, "id")));
        JsonObject order = keepUnpaidOrder(booking, params, address.get("address_id"), courier.get("fee").getAsDouble());
        order.add("courier_id", courier.get("courier_id"));
        booking.add("total_cost", order.get("total_cost"));
        booking.add("courier", courier);
        booking.add("address_info", address);
        JsonObject payment = new JsonObject();
        payment.add("status", indoPayment().get("pending_status"));
        payment.add("payment_method_code", indoPayment().get("method_code"));
        booking.add("indo_set_payment_response", payment);
        return booking;
    }

    /**
     * Asks the gateway for the unpaid delivery order's payment by its method from the phone; gives the
     * payment with where the order goes.
     */
    private JsonElement setPaymentMethod(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        JsonObject order = unpaidOrder(booking);
        JsonObject payment = booking.getAsJsonObject("indo_set_payment_response");
        String phone = string(params, "phone");
        if (payment == null || phone == null || phone.trim().isEmpty()
                || !same(string(params, "payment_method_code"), string(payment, "payment_method_code"))) {
            throw new ApiError("bad_request");
        }
        order.addProperty("payment_phone", phone.trim());
        order.add("payment_phone_country_id", params.get("phone_country_id"));
        JsonObject address = find(arrayOf(user, "addresses"), "address_id", string(order, "address_id"));
        JsonObject shipping = new JsonObject();
        shipping.add("address_profile_name", user.getAsJsonObject("profile").get("full_name"));
        shipping.add("address_street", address.get("address"));
        shipping.add("address_phone", address.get("phone"));
        payment.add("shipping_address", shipping);
        return payment;
    }

    /** The gateway gives up the delivery order's payment: cancelled (pushed). */
    void paymentExpires(String bookingId) {
        JsonObject booking = anyBooking(bookingId);
        booking.getAsJsonObject("indo_set_payment_response").add("status", indoPayment().get("cancelled_status"));
        booking.addProperty("reactivate_consult", 0);
        bookingChanged.accept(booking);
    }

    /** The clinic reactivates the booking after its cancelled payment: 1 the payment opens again, 2 the medicines are chosen again (pushed). */
    void reactivateConsult(String bookingId, int flag) {
        JsonObject booking = anyBooking(bookingId);
        booking.addProperty("reactivate_consult", flag);
        if (flag == 1) booking.getAsJsonObject("indo_set_payment_response").add("status", indoPayment().get("pending_status"));
        bookingChanged.accept(booking);
    }

    private void setStatus(JsonObject booking, int status) {
        if (integer(booking, "status") == status) return;
        booking.addProperty("status", status);
        bookingChanged.accept(booking);
    }

    // ---- review and files for the doctor

    /** Stored on the booking as "app_rating" (1 to 5). */
    private JsonElement submitAppRating(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        int rating = integer(params, "rating");
        if (rating < 1 || rating > 5) throw new ApiError("bad_request");
        booking.addProperty("app_rating", rating);
        return JsonNull.INSTANCE;
    }

    /** Stored on the booking as "app_review". */
    private JsonElement submitAppReview(JsonObject user, JsonObject params, Request request) {
        JsonObject booking = find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id"));
        booking.addProperty("app_review", string(params, "review"));
        return JsonNull.INSTANCE;
    }

    /** Stores the file (base64 "content") in the booking's "files", not yet shown to the doctor. */
    private JsonElement uploadFile(JsonObject user, JsonObject params, Request request) {
        JsonArray files = arrayOf(find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id")), "files");
        String content = string(params, "content");
        if (content == null || content.isEmpty()) throw new ApiError("bad_request");
        JsonObject file = new JsonObject();
        file.addProperty("file_id", UUID.randomUUID().toString());
        file.add("file_name", params.get("file_name"));
        file.add("file_type", params.get("file_type"));
        file.addProperty("content", content);
        file.addProperty("is_shown_to_doctor", false);
        files.add(file);
        JsonObject data = file.deepCopy();
        data.remove("content");
        return data;
    }

    private JsonElement showUploadFile(JsonObject user, JsonObject params, Request request) {
        JsonArray files = arrayOf(find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id")), "files");
        List<JsonObject> shown = new ArrayList<>();
        for (String fileId : strings(params, "file_ids")) shown.add(find(files, "file_id", fileId));
        for (JsonObject file : shown) file.addProperty("is_shown_to_doctor", true);
        return new JsonPrimitive(true);
    }

    private JsonElement deleteFile(JsonObject user, JsonObject params, Request request) {
        JsonArray files = arrayOf(find(arrayOf(user, "bookings"), "booking_id", string(params, "booking_id")), "files");
        files.remove(find(files, "file_id", string(params, "file_id")));
        return new JsonPrimitive(true);
    }

    /**
     * Stores a referral-letter photo (base64 content) of the booking (none yet for a draft without
     * an id) by its name, replacing one of the same name; gives the photo as stored.
     */
    private JsonElement uploadSpecialistReferralLetterPhoto(JsonObject user, JsonObject params, Request request) {
        String name = string(params, "name");
        String content = string(params, "content");
        if (name == null || name.isEmpty() || content == null || content.isEmpty()) throw new ApiError("bad_request");
        JsonArray letters = arrayOf(user, "referral_letters");
        JsonObject letter = referralLetter(letters, string(params, "booking_id"), name);
        if (letter == null) {
            letter = new JsonObject();
            letters.add(letter);
        }
        letter.add("booking_id", params.get("booking_id"));
        letter.addProperty("name", name);
        letter.add("extension", params.get("extension"));
        letter.addProperty("content", content);
        JsonObject photo = letter.deepCopy();
        photo.remove("content");
        JsonObject data = new JsonObject();
        data.add("photo", photo);
        return data;
    }

    private JsonElement deleteSpecialistReferralLetterPhoto(JsonObject user, JsonObject params, Request request) {
        JsonArray letters = arrayOf(user, "referral_letters");
        JsonObject letter = referralLetter(letters, string(params, "booking_id"), string(params, "name"));
        if (letter == null) throw new ApiError("not_found");
        letters.remove(letter);
        return new JsonPrimitive(true);
    }

    private static JsonObject referralLetter(JsonArray letters, String bookingId, String name) {
        for (JsonElement element : letters) {
            JsonObject letter = element.getAsJsonObject();
            if (same(string(letter, "booking_id"), bookingId) && same(string(letter, "name"), name)) return letter;
        }
        return null;
    }

    // ---- helpers

    private JsonObject settings() {
        return state.getAsJsonObject("settings");
    }

    private JsonElement message(String key) {
        return state.getAsJsonObject("messages").get(key);
    }

    private static int countryOf(JsonObject user, JsonObject params) {
        int country = integer(params, "country_id");
        return country != 0 ? country : integer(user.getAsJsonObject("profile"), "country_id");
    }

    /** The first entry whose "countries" include the country (and that passes the filter), or JSON null. */
    private static JsonElement firstForCountry(JsonArray entries, int country, java.util.function.Predicate<JsonObject> filter) {
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (allows(entry, "countries", country) && (filter == null || filter.test(entry))) return entry;
        }
        return JsonNull.INSTANCE;
    }

    /** The entry whose key has this value, or ApiError "not_found". */
    private static JsonObject find(JsonArray entries, String key, String value) {
        for (JsonElement element : entries) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) return element.getAsJsonObject();
        }
        throw new ApiError("not_found");
    }

    /** True when the object has no such list, or the list holds the value. */
    private static boolean allows(JsonObject object, String listKey, int value) {
        return !object.has(listKey) || contains(object.getAsJsonArray(listKey), String.valueOf(value));
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** Equal, with null and "" the same. */
    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    private static LocalDateTime localTime(String time, String timezone) {
        return LocalDateTime.parse(time, TIME_FORMAT).atZone(ZoneId.of(timezone))
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) return null;
        return value.getAsString();
    }

    static int integer(JsonObject object, String key) {
        String value = string(object, key);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    static boolean bool(JsonObject object, String key) {
        return Boolean.parseBoolean(string(object, key));
    }

    static List<String> strings(JsonObject object, String key) {
        List<String> values = new ArrayList<>();
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) return values;
        if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) values.add(element.getAsString());
        } else {
            values.add(value.getAsString());
        }
        return values;
    }
}
