/*
 * Presenter for the booking screen: each public method starts one request through NetworkService,
 * registers most subscriptions with RxDisposeManager, and forwards results to the
 * BookingContact.View given at construction, or to a listener argument for active bookings and
 * child lock. Some flows also write shared state: the fetched profile and guides into
 * MasterDataUtils, and a push flag into SharedManager. Country-dependent calls read the
 * "detect_country" int from SharedManager each time they run. Many requests wrap the view's
 * loading toggle around the call. The doctor-availability checks refresh the profile before asking
 * for availability, so the cached profile is current when the result arrives.
 */
package com.project.WhiteCoat.presentation.fragment.booking;

import android.content.Context;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.ErrorCode;
import com.project.WhiteCoat.remote.LocationAddress;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.OnAppServicesResponse;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.model.NetworkException;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.request.AddAddressRequest;
import com.project.WhiteCoat.remote.request.UpdateAddressRequest;
import com.project.WhiteCoat.remote.response.CdmpRebuyResponse;
import com.project.WhiteCoat.remote.response.CheckProfileForPHQResponse;
import com.project.WhiteCoat.remote.response.activeBooking.ActiveBookingServer;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.remote.response.appointment.HomeResponse;
import com.project.WhiteCoat.remote.response.demain_time.OnDemandResponse;
import com.project.WhiteCoat.remote.response.guide.GuideResponse;
import com.project.WhiteCoat.remote.response.health_screening_banner.BannerHealthScreen;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.SharedManager;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookingPresenter implements BookingContact.Presenter {
	/**
	 * The context here is used only to read string resources for the documents dialog; the view
	 * receives every result the presenter forwards.
	 */
	Context mContext;
	BookingContact.View mView;

	public BookingPresenter(Context context, BookingContact.View view) {
		this.mContext = context;
		this.mView = view;
	}

	@Override
	public void onCheckClinicAppointment(String appointmentId) {
		// A dialog is shown only when the appointment has a clinic name and at least one non-empty
		// required document; otherwise the response is ignored.
		RxDisposeManager.instance.add(NetworkService.getAppointmentDetail(appointmentId)
				.subscribe(new SubscriberImpl<AppointmentInfo>() {
					@Override
					public void onNext(AppointmentInfo appointmentInfo) {
						if (Utility.isNotEmpty(appointmentInfo.getClinicName())) {
							if (Utility.isNotEmpty(appointmentInfo.getDocumentsRequired())) {
								StringBuilder documentMessage = new StringBuilder();
								// The counter advances only when an entry is appended, so blank
								// documents leave no gaps: for ["ID", "", "Card"] the builder
								// holds "1. ID\n2. Card\n".
								int i = 1;
								for (String document : appointmentInfo.getDocumentsRequired()) {
									if (Utility.isNotEmpty(document)) {
										documentMessage.append(i++).append(". ").append(document).append("\n");
									}
								}
								// Length stays 0 when every document was blank, so no dialog
								// shows; otherwise the trailing newline is cut, giving "1. ID\n2.
								// Card", which is appended after R.string.please_bring_your and a
								// newline.
								if (documentMessage.length() > 1) {
									StringBuilder message = new StringBuilder(documentMessage.substring(0, documentMessage.length() - 1));
									mView.onShowDialogOK(mContext.getString(R.string.documents_required_tille),
											mContext.getString(R.string.please_bring_your) + "\n" + message.toString());
								}
							}
						}
					}
				}));
	}

	@Override
	public void onGetLatestAppointment() {
		// One response feeds both the appointment card and the marketing banner; on error the
		// banner callback gets null.
		int countryId = SharedManager.getInstance().getInt("detect_country");
		RxDisposeManager.instance.add(NetworkService.onGetLatestAppointment
				(0, countryId).subscribe(new SubscriberImpl<HomeResponse>() {
			@Override
			public void onNext(HomeResponse homeResponse) {
				mView.onGetLatestAppointment(homeResponse.getAppointment());
				mView.onShowMarketingBanner(homeResponse.getHomeNotification());
				super.onNext(homeResponse);
			}

			@Override
			public void onError(Throwable e) {
				mView.onShowMarketingBanner(null);
				super.onError(e);
			}
		}));
	}

	/**
	 * Get latest appointment to read the ThinkWell campaign.
	 */
	@Override
	public void onGetLatestAppointmentForThinkWell() {
		int countryId = SharedManager.getInstance().getInt("detect_country");
		// This calls the same endpoint as onGetLatestAppointment, but only the ThinkWell
		// campaign is read from the response.
		RxDisposeManager.instance.add(NetworkService.onGetLatestAppointment
				(0, countryId).subscribe(new SubscriberImpl<HomeResponse>() {
			@Override
			public void onNext(HomeResponse homeResponse) {
				mView.onGetThinkWellCampaign(homeResponse.getThinkWellCampaign());
				super.onNext(homeResponse);
			}

			@Override
			public void onError(Throwable e) {
				// On failure this reuses the marketing-banner callback with null, so
				// onGetThinkWellCampaign is called only on success.
				mView.onShowMarketingBanner(null);
				super.onError(e);
			}
		}));
	}

	@Override
	public void onUpdateProfileWithLanguage(int profileId, String language) {
		// Only a successful profile is forwarded; this subscriber adds no failure callback to the
		// view.
		RxDisposeManager.instance.add(NetworkService.updateProfileWithLanguage(profileId, language).subscribe(new SubscriberImpl<ProfileInfo>() {
			@Override
			public void onNext(ProfileInfo profileInfo) {
				mView.onProfileUpdate(profileInfo);
			}
		}));
	}

	@Override
	public void onGetActiveBooking(String memberId, OnGetDataFromServerListener onGetDataFromServerListener) {
		// Both a stored token and a cached profile are required; if either is missing, no request
		// is made and the listener is never called.
		ProfileInfo profileInfo = MasterDataUtils.getInstance().getProfileInfo();
		if (Utility.isExistToken() && profileInfo != null) {
			RxDisposeManager.instance.add(NetworkService.getActiveBooking(memberId).subscribe(new SubscriberImpl<ActiveBookingServer>() {
				@Override
				public void onNext(ActiveBookingServer activeBookingServer) {
					onGetDataFromServerListener.onGetActiveBookingSuccess(activeBookingServer);
				}
			}));
		}
	}

	@Override
	public void onCheckChildLock(String supplierId, OnGetChildLockListener listener) {
		// The raw response goes to the listener argument rather than to mView, so the caller
		// decides how to read it.
		RxDisposeManager.instance.add(NetworkService.checkIsChildLock(supplierId).subscribe(new SubscriberImpl<NetworkResponse>() {
			@Override
			public void onNext(NetworkResponse networkResponse) {
				listener.onGetChildLockSuccess(networkResponse);
			}
		}));
	}

	@Override
	public void onGetOnDemandHours() {
		RxDisposeManager.instance.add(NetworkService.onGetOnDemandHours().subscribe(new SubscriberImpl<OnDemandResponse>() {
			@Override
			public void onNext(OnDemandResponse onDemandResponse) {
				mView.onGetOnDemandHoursSuccess(onDemandResponse);
			}
		}));
	}

	/**
	 * This is not part of the contract interface; it only delegates, so both names make the same
	 * request.
	 */
	public void onGetAppServicesDynamicUI(boolean isDefault) {
		onGetAppServicesUI(isDefault);
	}

	@Override
	public void onGetAppServicesUI(boolean isDefault) {
		// True requests the services without a country, and false passes the detected country;
		// both branches report through the same success and failure callbacks.
		if (isDefault) {
			RxDisposeManager.instance.add(NetworkService.onGetAppServices().subscribe(new SubscriberImpl<OnAppServicesResponse>() {
				@Override
				public void onNext(OnAppServicesResponse onAppServicesResponse) {
					mView.onGetAppServicesUISuccess(onAppServicesResponse);
				}

				@Override
				public void onError(Throwable e) {
					mView.onGetAppServicesUIFailed();
					super.onError(e);
				}
			}));
		} else {
			int countryId = SharedManager.getInstance().getInt("detect_country");
			RxDisposeManager.instance.add(NetworkService.onGetAppServices(countryId).subscribe(new SubscriberImpl<OnAppServicesResponse>() {
				@Override
				public void onNext(OnAppServicesResponse onAppServicesResponse) {
					mView.onGetAppServicesUISuccess(onAppServicesResponse);
				}

				@Override
				public void onError(Throwable e) {
					mView.onGetAppServicesUIFailed();
					super.onError(e);
				}
			}));
		}
	}

	@Override
	public void onGetProfileGuide() {
		RxDisposeManager.instance.add(NetworkService.getGuides().subscribe(new SubscriberImpl<GuideResponse>() {
			@Override
			public void onNext(GuideResponse response) {
				// The guide is cached in MasterDataUtils before the view is told, so code that
				// reads the cache from the view callback sees the new value; a null response
				// changes nothing.
				if (response != null) {
					MasterDataUtils.getInstance().setGuideResponse(response);
					mView.onGetProfileGuideSuccess(response);
				}
			}
		}));
	}

	/**
	 * This starts the guide and rebuy requests as two separate subscriptions, so their view
	 * callbacks may arrive in either order.
	 */
	public void onCallSingInit() {
		onGetProfileGuide();
		onGetBookingCdmpRebuy();
	}

	@Override
	public void onGetBookingCdmpRebuy() {
		RxDisposeManager.instance.add(NetworkService.getBookingCdmpRebuy()
				.subscribe(new SubscriberImpl<CdmpRebuyResponse>() {
					@Override
					public void onNext(CdmpRebuyResponse response) {
						mView.onGetBookingCdmpRebuySuccess(response);
					}

				}));
	}

	@Override
	public void onGetHealthScreening() {
		RxDisposeManager.instance.add(NetworkService.getBannerHealthScreening()
				.subscribe(new SubscriberImpl<BannerHealthScreen>() {
					@Override
					public void onNext(BannerHealthScreen response) {
						mView.onGetBannerHealthSuccess(response);
					}
				}));
	}

	@Override
	public void onLoadBookingRebuy(String bookingId) {
		// The loading indicator is shown on subscribe and hidden on both termination and
		// unsubscribe, so one finished request can hide it twice; the same pattern recurs below. A
		// null booking is skipped.
		RxDisposeManager.instance.add(NetworkService.getBookingDetail(bookingId, 1)
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<BookingInfo>() {
					@Override
					public void onNext(BookingInfo bookingInfo) {
						if (bookingInfo != null) {
							mView.onLoadBookingRebuySuccess(bookingInfo);
						}
						super.onNext(bookingInfo);
					}
				}));
	}

	@Override
	public void onAddConsultProfileHealthScreening(int screeningId, String supplierId) {
		RxDisposeManager.instance.add(NetworkService.addConsultProfileHealthScreening(screeningId, supplierId)
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<String>() {
					@Override
					public void onNext(String message) {
						mView.onAddProfileHealthSuccess(message);
					}

					// Only a NetworkException reaches the view. Other errors go to super.onError,
					// which reports them.
					@Override
					public void onError(Throwable e) {
						if (e instanceof NetworkException) {
							mView.onAddProfileHealthFailed((NetworkException) e);
						} else {
							super.onError(e);
						}
					}
				}));
	}

	@Override
	public void onCancelReactivePush() {
		RxDisposeManager.instance.add(NetworkService.cancelPushNotiReactive()
				.subscribe(new SubscriberImpl<NetworkResponse>() {
					@Override
					public void onNext(NetworkResponse response) {
						// The flag is cleared on any delivered response, without checking its
						// error code.
						SharedManager.getInstance().putBoolean("has_reactive_push_waiting", false);
					}
				}));
	}

	@Override
	public void onInsertDeliveryAddress(Context context, LocationAddress locationAddress) {
		// Any delivered response, whatever its error code, moves on to onCheckDoctorIndoWorking.
		AddAddressRequest addAddressRequest = new AddAddressRequest(context, locationAddress);
		RxDisposeManager.instance.add(NetworkService.addDeliveryAddressWithoutError(addAddressRequest)
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<NetworkResponse<Boolean>>() {
					@Override
					public void onNext(NetworkResponse<Boolean> booleanNetworkResponse) {
						onCheckDoctorIndoWorking();
					}
				}));
	}

	@Override
	public void onUpdateDeliveryAddress(Context context, AddressInfo addressInfo) {
		// This marks the caller's AddressInfo as default before building the request, so the
		// caller's object is changed too; the follow-up check runs only when errorCode equals
		// ErrorCode.SUCCESS.
		addressInfo.setDefault(true);
		UpdateAddressRequest updateAddressRequest = new UpdateAddressRequest(addressInfo);
		RxDisposeManager.instance.add(NetworkService.updateDeliveryAddress(updateAddressRequest)
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<NetworkResponse<Boolean>>() {
					@Override
					public void onNext(NetworkResponse<Boolean> booleanNetworkResponse) {
						if (booleanNetworkResponse.errorCode == ErrorCode.SUCCESS) {
							onCheckDoctorIndoWorking();
						}
					}
				}));
	}


	@Override
	public void onUpdateDoctorAvailableTime() {
		RxDisposeManager.instance.add(NetworkService.updateDoctorAvailableTime()
				.subscribe(new SubscriberImpl<NetworkResponse>() {
					@Override
					public void onNext(NetworkResponse networkResponse) {

					}
				}));
	}

	@Override
	public void onCheckDoctorWorking() {
		// The fetched profile replaces the cache only when non-null, and the country id is then
		// read from the cache, so a null fetch falls back to the profile cached earlier.
		RxDisposeManager.instance.add(NetworkService.getUserProfile2()
				.flatMap(profileInfo -> {
					if (profileInfo != null) {
						MasterDataUtils.getInstance().setProfileInfo(profileInfo);
					}
					// Worked example: a cached country id of 45 sends 203 to the check, while 106
					// is sent unchanged.
					int countryId = MasterDataUtils.getInstance().getProfileInfo().getCountryId();
					// Every country other than 106 is checked as country 203
					return NetworkService
							.checkDoctorWorking("", 0, 0, countryId != 106 ? 203 : countryId, 1, null, 1, null, null, "", null);
				})
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						// Boolean.TRUE.equals treats null as false.
						if (Boolean.TRUE.equals(aBoolean)) {
							mView.onCheckProfileValid();
						} else {
							mView.onShowDoctorUnavailableDialog();
						}
					}
				}));
	}

	@Override
	public void onCheckSpecialistHaveTimeslot(String[] specialistIds) {
		// This uses the same refresh-then-check chain as onCheckDoctorWorking, and the specialist
		// ids are passed through unchanged.
		NetworkService.getUserProfile2()
				.flatMap(profileInfo -> {
					if (profileInfo != null) {
						MasterDataUtils.getInstance().setProfileInfo(profileInfo);
					}
					return NetworkService.checkSpecialistHaveTimeslot(specialistIds);
				})
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						// Both false and null show the unavailable dialog.
						if (Boolean.TRUE.equals(aBoolean)) {
							mView.onCheckProfileValid();
						} else {
							mView.onShowDoctorUnavailableDialog();
						}
					}
				});
	}

	@Override
	public void onCheckDoctorIndoWorking() {
		// This is reached from the address insert and update flows; it refreshes the cached
		// profile, then opens the profile check on true and shows the unavailable dialog
		// otherwise.
		RxDisposeManager.instance.add(NetworkService.getUserProfile2()
				.flatMap(profileInfo -> {
					if (profileInfo != null) {
						MasterDataUtils.getInstance().setProfileInfo(profileInfo);
					}
					return NetworkService.checkIsDoctorAvailableForIndo();
				})
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						if (Boolean.TRUE.equals(aBoolean)) {
							mView.onCheckProfileValid();
						} else {
							mView.onShowDoctorUnavailableDialog();
						}
					}
				}));
	}

	@Override
	public void onGetUserProfileART() {
		// A null profile neither updates the cache nor reaches the view, so the view gets no
		// success callback in that case.
		RxDisposeManager.instance.add(NetworkService.getUserProfile2()
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<ProfileInfo>() {
					@Override
					public void onNext(ProfileInfo profileInfo) {
						if (profileInfo != null) {
							MasterDataUtils.getInstance().setProfileInfo(profileInfo);
							mView.onGetUserProfileSuccessART(profileInfo);
						}
					}
				}));
	}

	@Override
	public void onShowPaedPrompt() {
		// No request is made here; the view callback runs directly on the calling thread.
		mView.onShowPaedPromptSuccess();
	}

	@Override
	public void onProceedIndoSP() {
		mView.onProceedIndoSPSuccess();
	}

	@Override
	public void checkProfileForTextBased() {
		RxDisposeManager.instance.add(NetworkService.checkProfileForTextBased()
				.doOnSubscribe(() -> mView.onToggleLoading(true))
				.doOnTerminate(() -> mView.onToggleLoading(false))
				.doOnUnsubscribe(() -> mView.onToggleLoading(false))
				.subscribe(new SubscriberImpl<CheckProfileForPHQResponse>() {
					@Override
					public void onNext(CheckProfileForPHQResponse response) {
						mView.onCheckedTextBasedEnable(response);
					}
				}));
	}

	/**
	 * Default no-op methods let a caller implement the listener with an empty body and override
	 * only what it needs.
	 */
	public interface OnGetChildLockListener {
		default void onGetChildLockSuccess(NetworkResponse networkResponse) {
		}
	}

	public interface OnGetDataFromServerListener {
		default void onGetActiveBookingSuccess(ActiveBookingServer activeBookingServer) {
		}
	}

	@Override
	public void checkAndNavigateToThinkWell() {
		// For a logged-out user nothing runs, not even the loading indicator.
		if (MasterDataUtils.getInstance().isNotLoggedIn()) {
			return;
		}

		NetworkService.onGetAppServices()
		.doOnSubscribe(() -> mView.onToggleLoading(true))
		.doOnUnsubscribe(() -> mView.onToggleLoading(false))
		.doOnTerminate(() -> mView.onToggleLoading(false))
		.subscribe(new SubscriberImpl<OnAppServicesResponse>() {
			@Override
			public void onNext(OnAppServicesResponse onAppServicesResponse) {

				// Popular services come first and the full list second; either list may be null
				// and is then skipped.
				List<ServicesItem> ourService = new ArrayList<>();

				if (onAppServicesResponse.getPopularServices() != null) {
					ourService.addAll(onAppServicesResponse.getPopularServices());
				}

				if (onAppServicesResponse.getServicesItem() != null) {
					ourService.addAll(onAppServicesResponse.getServicesItem());
				}

				// findFirst keeps encounter order even on a parallel stream, so a ThinkWell entry
				// in the popular list wins over one in the full list; with no match the view is
				// not called.
				ourService.stream()
						.parallel()
						.filter(this::isThinkWellService)
						.findFirst()
						.ifPresent(this::navigateToThinkWell);
			}

			private boolean isThinkWellService(ServicesItem item) {
				// Objects.equals accepts a null service id, which simply does not match.
				return Objects.equals(item.getServiceId(), BookingSingFragment.THINK_WELL_SERVICE_ID);
			}

			private void navigateToThinkWell(ServicesItem item) {
				mView.navigateToThinkWell(item.getRedirectUrl());
			}
		});
	}

	@Override
	public void hideThinkWellCampaignPopup(String campaignId, int profileId) {
		NetworkService.hideThinkWellCampaignPopup(campaignId, profileId);
	}
}
