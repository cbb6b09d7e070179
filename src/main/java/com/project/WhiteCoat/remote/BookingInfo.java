package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.response.booking_info.CdmpPackage;
import com.project.WhiteCoat.remote.response.courier.Courier;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;
import com.project.WhiteCoat.remote.response.set_payment_method.SetPaymentServer;
import com.project.WhiteCoat.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A booking (consultation).
 */
public class BookingInfo implements Serializable {
    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("booking_code")
    private String bookingCode;

    @SerializedName("status")
    private int statusValue;

    @SerializedName("create_on")
    private String createOn;

    @SerializedName("consult_end_date")
    private String consultEndDate;

    @SerializedName("doctor_country_of_resident")
    private int doctorCountryOfResident;

    @SerializedName("service_type")
    private int serviceType;

    /** "Myself" or the dependant's relation. */
    @SerializedName("type")
    private String type;

    @SerializedName("doctor_info")
    private DoctorInfo doctorInfo;

    /** The CDMP package the doctor offers with this booking's medication, or null. */
    @SerializedName("cdmp_package")
    private CdmpPackage cdmpPackage;

    @SerializedName("medicines")
    private List<MedicineInfo> medicines;

    @SerializedName("medical_services")
    private List<MedicalService> medicalServices;

    /** When the medication payment window opened (Singapore time); it lasts 15 minutes. */
    @SerializedName("count_down_start_date")
    private String countDownStartDate;

    /** The card the consultation was paid with. */
    @SerializedName("card_info")
    private CardInfo cardInfo;

    /** The order's total as the server computed it for the selected items. */
    @SerializedName("total_cost")
    private double totalCost;

    @SerializedName("is_reset_medication")
    public boolean isResetMedication;

    /** Whether the medicines are delivered (to addressInfo) rather than collected. */
    @SerializedName("is_delivery")
    private boolean isDelivery;

    @SerializedName("address_info")
    private AddressInfo addressInfo;

    @SerializedName("courier")
    private Courier courier;

    @SerializedName("delivery_status")
    private String deliveryStatus;

    /** The payment of an Indonesian delivery order, or null. */
    @SerializedName("indo_set_payment_response")
    private SetPaymentServer indoSetPaymentResponse;

    /** After a cancelled payment: 1 the payment is open again, 2 the medicines are to be chosen again. */
    @SerializedName("reactivate_consult")
    private int reactivateConsult;

    /** The bookings delivered apart from this one. */
    @SerializedName("booking_child")
    public List<BookingInfo> bookingChild;
    @SerializedName("consult_address")
    private LocationAddress consultAddress;

    @SerializedName("promo_code")
    private String promoCode;

    public String getBookingId() {
        return bookingId;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getConsultEndDate() {
        return consultEndDate;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getNumberOfMeds() {
        return medicines == null ? 0 : medicines.size();
    }

    public int getDoctorCountryOfResident() {
        return doctorCountryOfResident;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public String getType() {
        return type;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public CdmpPackage getCdmpPackage() {
        return cdmpPackage;
    }

    public String getCountDownStartDate() {
        return countDownStartDate;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public boolean bookingIsDelivery() {
        return isDelivery;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public Courier getCourier() {
        return courier;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public SetPaymentServer getIndoSetPaymentResponse() {
        return indoSetPaymentResponse;
    }

    public int getReactivateConsult() {
        return reactivateConsult;
    }

    public boolean isHadMed() {
        return Utility.isNotEmpty(medicines);
    }

    public boolean isHadMedAndService() {
        return isHadMed() && Utility.isNotEmpty(medicalServices);
    }

    /** The medicines, then the medical services. */
    public List<MedicalService> getMedsAndServices() {
        List<MedicalService> items = new ArrayList<>();
        if (medicines != null) items.addAll(medicines);
        if (medicalServices != null) items.addAll(medicalServices);
        return items;
    }

    public void unselectAllMedsAndPackages() {
        for (MedicalService item : getMedsAndServices()) item.isSelected = false;
        if (cdmpPackage != null) cdmpPackage.setSelected(false);
    }

    /** The ids of the selected medicines, services and package, as the cost calculation takes them. */
    public List<String> getSelectedMedsAndPackages2() {
        List<String> ids = new ArrayList<>();
        for (MedicalService item : getMedsAndServices()) {
            if (item.isSelected) ids.add(item.getId());
        }
        if (cdmpPackage != null && cdmpPackage.isSelected()) ids.add(cdmpPackage.getId());
        return ids;
    }

    public int getNumberOfMedsAndPackages() {
        return getSelectedMedsAndPackages2().size();
    }

    public LocationAddress getConsultAddress() {
        return consultAddress;
    }

    public void setConsultAddress(LocationAddress consultAddress) {
        this.consultAddress = consultAddress;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /** Takes the computed costs of the server's answer. */
    public void updateBookingInfo(BookingInfo costs) {
        totalCost = costs.totalCost;
    }
}
