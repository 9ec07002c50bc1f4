/*
 * Drives a commerce detail screen: setCurrentCommerce puts the given commerce in the session and
 * fetches the full record, whose arrival fills the view's header, contact, social and feature
 * sections, checks the customer's age, favorite state and check-in promotion, and asks the map
 * fragment for its map. Once the customer's birth date is known and meets the commerce's minimum
 * age, promotions, points balance and booking, order and payment configs are requested one after
 * another without waiting on each other, each storing its result in a field and updating a view
 * counter or button. The order, booking, payment and catalogue actions read those stored fields
 * later, so they rely on the matching load having delivered. initMap must run before the commerce
 * arrives, as the map fragment is used as soon as it does.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.model.constants.Category;
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenter for a single commerce's detail screen. It loads the commerce, then the customer's
 * balance, promotions and order, booking and payment configs, and keeps the commerce in
 * IxberioSession while the screen lives.
 */
public class CommerceDetailsPresenter extends BasePresenter implements OnMapReadyCallback {

	private CommerceDetailsView mView;
	private GoogleMap mMap;
	private SupportMapFragment mMapFragment;

	/**
	 * Null until the full commerce record arrives; onResume uses this to tell whether the first
	 * load is done.
	 */
	private CommerceDTO mCommerce;
	/**
	 * Stay null until the promotions load delivers a non-empty list, so the promotions and rewards
	 * screens can receive null.
	 */
	private List<PromotionDTO> mPromotions;
	private List<PromotionDTO> mRewards;
	/**
	 * Kept as delivered, even when null or with no points, and passed on unchanged to the rewards
	 * screen.
	 */
	private BalanceDTO mBalance;
	private OrderConfigDTO mOrderConfig;
	private BookingConfigDTO mBookingConfig;
	private PaymentConfigDTO mPaymentConfig;
	/**
	 * Read from the session in checkAge, not in the constructor, so every start*Flow method needs
	 * the commerce load to have finished first.
	 */
	private CustomerDTO mCustomer;

	private Subscription mBalanceSubscription;
	private Subscription mCommerceSubscription;
	private Subscription mOrderConfigSubscription;
	private Subscription mBookingConfigSubscription;
	private Subscription mPaymentConfigSubscription;
	private Subscription mCustomerSubscription;
	private Subscription mFavoriteSubscription;
	private Subscription mGetCheckinPromotionSubscription;
	private Subscription mGetExternalCommerceSubscription;
	private Subscription mPromotionsSubscription;

	private final GetCommerceUsecase mGetCommerceUsecase;
	private final GetPromotionsUsecase mGetPromotionsUsecase;
	private final GetBalanceUseCase mGetBalanceUseCase;
	private final GetOrderConfigUsecase mGetOrderConfigUsecase;
	private final GetBookingConfigUsecase mGetBookingConfigUsecase;
	private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
	private final EditCustomerUsecase mEditCustomerUsecase;
	private final SetFavoriteCommerceUsecase mSetFavoriteCommerceUsecase;
	private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
	private final GetExternalCommerceUseCase mGetExternalCommerceUseCase;

	@Inject
	public CommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase, GetPromotionsUsecase getPromotionsUsecase, GetBalanceUseCase getBalanceUseCase, GetOrderConfigUsecase getOrderConfigUsecase, GetBookingConfigUsecase getBookingConfigUsecase, GetPaymentConfigUsecase getPaymentConfigUsecase, EditCustomerUsecase editCustomerUsecase, SetFavoriteCommerceUsecase setFavoriteCommerceUsecase, GetCheckinPromotionUsecase getCheckinPromotionUsecase, GetExternalCommerceUseCase getExternalCommerceUseCase) {
		mGetCommerceUsecase = getCommerceUsecase;
		mGetPromotionsUsecase = getPromotionsUsecase;
		mGetBalanceUseCase = getBalanceUseCase;
		mGetOrderConfigUsecase = getOrderConfigUsecase;
		mGetBookingConfigUsecase = getBookingConfigUsecase;
		mGetPaymentConfigUsecase = getPaymentConfigUsecase;
		mEditCustomerUsecase = editCustomerUsecase;
		mSetFavoriteCommerceUsecase = setFavoriteCommerceUsecase;
		mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
		mGetExternalCommerceUseCase = getExternalCommerceUseCase;
	}

	@Override
	public void attachView(View view) {
		// The cast throws if the attached view is not a CommerceDetailsView; every later view call
		// relies on this field being set.
		mView = (CommerceDetailsView) view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// On a resume before the first load completes there is no commerce id yet; setCommerceData
		// starts the check-in request itself in that case.
		if (mCommerce != null) {
			getCheckinPromotion();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loads still running are dropped, as no resume starts them again, so a late result
		// can't reach the closed screen or the session.
		if (mCommerceSubscription != null) mCommerceSubscription.unsubscribe();
		if (mPromotionsSubscription != null) mPromotionsSubscription.unsubscribe();
		if (mBalanceSubscription != null) mBalanceSubscription.unsubscribe();
		if (mOrderConfigSubscription != null) mOrderConfigSubscription.unsubscribe();
		if (mBookingConfigSubscription != null) mBookingConfigSubscription.unsubscribe();
		if (mPaymentConfigSubscription != null) mPaymentConfigSubscription.unsubscribe();
		if (mCustomerSubscription != null) mCustomerSubscription.unsubscribe();
		if (mFavoriteSubscription != null) mFavoriteSubscription.unsubscribe();
		if (mGetExternalCommerceSubscription != null) mGetExternalCommerceSubscription.unsubscribe();
		// Clears the commerce that setCurrentCommerce and setCommerceData put in the session, so
		// nothing later reads a closed screen's commerce.
		IxberioSession.getInstance().setCommerce(null);
	}

	public void setCurrentCommerce(CommerceDTO commerceDTO) {
		// The passed commerce is stored right away and later replaced by the fuller record in
		// setCommerceData, so the session holds a commerce even while the load is pending.
		IxberioSession.getInstance().setCommerce(commerceDTO);
		mView.showProgress();

		// Requires a customer in the session, since its id is read here without a null check.
		mCommerceSubscription = mGetCommerceUsecase.executeWithCustomer(commerceDTO.getId(), IxberioSession.getInstance().getCustomer().getId())
				.subscribe(commerce -> setCommerceData(commerce), throwable -> {
					mView.hideProgress();
					// On failure the progress indicator is hidden and an error dialog shows, and
					// mCommerce stays null, so later actions and the map have no commerce to use.
					mView.showErrorDialog("");
				});
	}

	public void initMap(SupportMapFragment mapFragment) {
		mMapFragment = mapFragment;
	}

	@Override
	public void onMapReady(final GoogleMap googleMap) {
		mMap = googleMap;
		UiSettings uiSettings = mMap.getUiSettings();
		// Scrolling is turned off while the toolbar stays on, so the map shows a fixed view
		// centred on the commerce.
		uiSettings.setMapToolbarEnabled(true);
		uiSettings.setScrollGesturesEnabled(false);
		setMap();
	}

	private void setMap() {
		// Reads mCommerce without a check; this is sound because getMapAsync is only requested
		// from setCommerceData after mCommerce has been assigned.
		LatLng latLng = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
		mMap.addMarker(new MarkerOptions().position(latLng));
		// Zoom level 15 is applied in the same step as centring on the marker.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
	}

	private void setCommerceData(CommerceDTO commerceDTO) {
		IxberioSession.getInstance().setCommerce(commerceDTO);
		mView.hideProgress();
		// Assigned before the helper calls below, because checkAge, checkFavorite,
		// getCheckinPromotion and the map callback all read mCommerce.
		mCommerce = commerceDTO;
		mView.setHeaderImage(commerceDTO);
		// The subtitle joins street and city, for example "Main St 4 - Lyon"; this assumes the
		// address itself is not null.
		setToolbar(commerceDTO.getName(), commerceDTO.getAddress().getStreet() + " - " + commerceDTO.getAddress().getCity());
		setNameAndDescription(commerceDTO.getName(), commerceDTO.getDescription());
		if(commerceDTO.getOpeningHours() != null) {
			setOpeningHours(commerceDTO.getOpeningHours());
		} else {
			mView.hideOpeningHours();
		}
		// When the whole contact block is missing, all three contact rows are hidden, rather than
		// each being tested for emptiness.
		if (commerceDTO.getContact() != null) {
			setWeb(commerceDTO.getContact().getWeb());
			setPhone(commerceDTO.getContact().getPhone());
			setMail(commerceDTO.getContact().getEmail());
		} else {
			mView.hideWeb();
			mView.hidePhone();
			mView.hideEmail();
		}
		if (commerceDTO.getSocial() != null) {
			setFacebook(commerceDTO.getSocial().getFacebook());
			setTwitter(commerceDTO.getSocial().getTwitter());
			setInstagram(commerceDTO.getSocial().getInstagram());
			setTripadvisor(commerceDTO.getSocial().getTripadvisor());
		} else {
			mView.hideFacebook();
			mView.hideTwitter();
			mView.hideInstagram();
			mView.hideTripadvisor();
		}
		mView.showFeatures(mCommerce.getFeatures());
		// Either opens the birth-date dialog or starts the five follow-up loads; for an underage
		// customer the configs are never requested, so the action buttons stay as the view first
		// set them.
		checkAge();
		checkFavorite();
		getCheckinPromotion();
		// Requested last, so by the time onMapReady runs, the commerce it places on the map is
		// already stored.
		mMapFragment.getMapAsync(this);
	}

	private void checkFavorite() {
		if (mCommerce != null) mView.setFavIcon(mCommerce.isFavorite());
	}

	private void checkAge() {
		mCustomer = IxberioSession.getInstance().getCustomer();
		// A missing birth date counts the same as being too young: a customer aged 17 at a
		// commerce with minimum age 18 gets the dialog, and so does one with no birth date at all.
		if(mCustomer.getBirthDate() == null || mCustomer.getAge() < mCommerce.getMinLegalAge()) {
			mView.showAlertBirthDateDialog();
		} else {
			continueWithAge();
		}
	}

	/**
	 * Called from checkAge, or from updateBirthDate once the dialog has supplied a date; each call
	 * starts every one of the five loads again.
	 */
	private void continueWithAge() {
		getPromotions();
		getPoints();
		getBookingConfig();
		getOrderConfig();
		getPaymentConfig();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the check-in promotion is dropped here, as onResume requests it again; the other
		// loads are not refetched on resume, so they run on and are dropped in onDestroy.
		if (mGetCheckinPromotionSubscription != null) mGetCheckinPromotionSubscription.unsubscribe();
	}

	public void viewPromotions() {
		// Falls back to an empty currency when the order config has not arrived, came back null or
		// has no currency.
		String currency = (mOrderConfig != null && mOrderConfig.getCurrency() != null )? mOrderConfig.getCurrency() : "";
		String logoCommerce = null;
		try{
			// Any exception along the logo, thumbnails, large chain, such as one null link, leaves
			// the logo null instead of stopping navigation.
			logoCommerce = mCommerce.getLogo().getThumbnails().getLarge();
		}catch (Exception ex){
			logoCommerce = null;
		}
		mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logoCommerce);
	}

	public void viewRewards() {
		String currency = (mOrderConfig != null && mOrderConfig.getCurrency() != null )? mOrderConfig.getCurrency() : "";
		String logoCommerce = null;
		try{
			logoCommerce = mCommerce.getLogo().getThumbnails().getLarge();
		}catch (Exception ex){
			logoCommerce = null;
		}
		// Passes mRewards and mBalance as they stand, so either can be null when their loads have
		// not delivered.
		mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logoCommerce);
	}

	private void setToolbar(String title, String subTitle) {
		mView.setToolbar(title, subTitle);
	}

	private void setNameAndDescription(String title, String description) {
		mView.showBasicInfo(title, description);
	}

	private void setPhone(String phone) {
		if(ValidationUtils.isEmpty(phone)) {
			mView.hidePhone();
		} else {
			mView.showPhone(phone);
		}
	}

	private void setOpeningHours(String openingHours) {
		if(ValidationUtils.isEmpty(openingHours)) {
			mView.hideOpeningHours();
		} else {
			mView.showOpeningHours(openingHours);
		}
	}

	private void getPromotions() {
		mView.showProgress();

		// Each element's type is compared through getType().equals, so a null type would throw
		// inside the filter.
		mPromotionsSubscription = mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()).subscribe(promotionDTOs -> {
			mView.hideProgress();
			if (promotionDTOs != null && promotionDTOs.size() > 0) {
				// Splits the one response by type: for five items, three PROMOTION, one REWARD and
				// one of another type, the counters show 3 and 1, and the fifth item is counted in
				// neither.
				mPromotions = Stream.of(promotionDTOs).filter(promotionDTO -> promotionDTO.getType().equals(PromotionType.PROMOTION)).collect(Collectors.toList());
				mRewards = Stream.of(promotionDTOs).filter(promotionDTO -> promotionDTO.getType().equals(PromotionType.REWARD)).collect(Collectors.toList());
				mView.setRewardsCounter(mRewards.size());
				mView.setPromotionsCounter(mPromotions.size());
			} else {
				mView.setRewardsCounter(0);
				mView.setPromotionsCounter(0);
			}
		}, throwable -> {
			// A failed request shows zero for both counters, and mPromotions and mRewards keep
			// whatever they held before.
			mView.setRewardsCounter(0);
			mView.setPromotionsCounter(0);
		});
	}

	public void getPoints() {
		mView.showProgress();
		mBalanceSubscription = mGetBalanceUseCase.executeByCommerce(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
				.subscribe(balanceDTO -> {
					mView.hideProgress();
					mBalance = balanceDTO;
					// Zero, negative and missing balances all show 0; a balance of -5 shows 0,
					// while the stored mBalance still holds -5.
					if (balanceDTO != null && balanceDTO.getPoints() > 0) {
						mView.setKliksCounter(balanceDTO.getPoints());
					} else {
						mView.setKliksCounter(0);
					}
				}, throwable -> {
					mView.hideProgress();
				});
	}

	private void getBookingConfig() {
		mView.showProgress();
		mBookingConfigSubscription = mGetBookingConfigUsecase.execute(mCommerce.getId())
				.subscribe(bookingConfig -> {
					mBookingConfig = bookingConfig;
					mView.hideProgress();
					// Stored before the check, so a config that is present but inactive still
					// reaches the booking screen; only the button's visibility depends on
					// isActive.
					if (bookingConfig != null && bookingConfig.isActive()) {
						mView.showBookingButton();
					} else {
						mView.hideBookingButton();
					}
				}, throwable -> {
					mView.hideProgress();
				});
	}

	private void getOrderConfig() {
		mView.showProgress();
		mOrderConfigSubscription = mGetOrderConfigUsecase.execute(mCommerce.getId())
				.subscribe(orderConfig -> {
					mView.hideProgress();
					// A null config hides both buttons, while a non-null one only ever shows them;
					// the catalogue button appears when at least one of on-site, take-away or
					// delivery is enabled.
					if (orderConfig != null) {
						mOrderConfig = orderConfig;
						if(mOrderConfig.isActive()) {
							mView.showOrderButton();
						}
						if (mOrderConfig.isOnSiteEnabled() || mOrderConfig.isTakeAwayEnabled() || mOrderConfig.isDeliveryEnabled()) {
							mView.showCatalogueButton();
						}
					} else {
						mView.hideOrderButton();
						mView.hideCatalogueButton();
					}
				}, throwable -> {
					mView.hideProgress();
				});
	}

	private void getPaymentConfig() {
		mView.showProgress();
		mPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mCommerce.getId())
				.subscribe(paymentConfig -> {
					mView.hideProgress();
					// As with the order config, a null result hides the pay button and an inactive
					// one leaves it as it was.
					if (paymentConfig != null) {
						mPaymentConfig = paymentConfig;
						if(mPaymentConfig.isActive()) {
							mView.showPayButton();
						}
					} else {
						mView.hidePayButton();
					}
				}, throwable -> {
					mView.hideProgress();
				});
	}

	private void getCheckinPromotion() {
		// Hidden first, so a promotion from an earlier request does not stay on screen while this
		// request is pending.
		mView.hideCheckinPromotion(false);
		mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase.execute(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
				.subscribe(promotionDTO -> {
					if (promotionDTO != null) {
						mView.setCheckinPromotion(promotionDTO);
						mView.showCheckinPromotion(true);
					} else {
						mView.hideCheckinPromotion(false);
					}
				}, error -> {
					mView.hideCheckinPromotion(false);
				});
	}

	public void startOrderFlow() {
		// The age is checked again here, separately from checkAge, so a birth date entered through
		// the dialog that is still under the minimum age blocks the flow.
		if(mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
			// Needs mOrderConfig to have loaded; only the slots that SlotsUtils accepts for the
			// current time in the config's timezone count, and an empty or null result shows the
			// unavailable dialog instead of the order screen.
			List<SlotDTO> slots = SlotsUtils.getValidSlots(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
			if(slots == null || slots.size() <= 0) {
				mView.showUnavailableDialog();
			} else {
				mView.showOrderScreen(new CommerceRequestDTO(mCommerce), mOrderConfig);
			}
		} else {
			mView.showAgeRestrictionDialog();
		}
	}

	public void startBookingFlow() {
		if(mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
			// BEAUTY commerces go straight to the services screen with the stored config; every
			// other category first needs the external commerce record before the booking screen
			// opens.
			if(Category.BEAUTY.equals(mCommerce.getCategory())) {
				mView.showServicesScreen(mCommerce, mBookingConfig);
			} else {
				mView.showProgress();
				// The external lookup reuses one subscription field, so each tap replaces the
				// stored subscription with a new one.
				mGetExternalCommerceSubscription = mGetExternalCommerceUseCase.execute(mCommerce.getId(), "cover")
						.subscribe(externalCommerceDTO -> {
							mView.hideProgress();
							mView.showBookingScreen(mCommerce, mBookingConfig, externalCommerceDTO, mCustomer);
						}, error -> {
							mView.hideProgress();
							mView.showErrorDialog("");
						});

			}
		} else {
			mView.showAgeRestrictionDialog();
		}
	}

	public void startPaymentFlow() {
		if(mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
			PaymentDTO paymentDTO = new PaymentDTO();
			paymentDTO.setCommerce(new CommerceRequestDTO(mCommerce));
			paymentDTO.setCommerceId(mCommerce.getId());
			// Takes the currency from the payment config, so the payment config load must have
			// delivered before this runs.
			paymentDTO.setCurrency(mPaymentConfig.getCurrency());
			paymentDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
			mView.showPayScreen(paymentDTO);
		} else {
			mView.showAgeRestrictionDialog();
		}
	}

	public void updateBirthDate(Date date) {
		mCustomer.setBirthDate(date);
		// The session customer is updated locally before the server call, and both the result and
		// any error of the edit are ignored.
		IxberioSession.getInstance().setCustomer(mCustomer);
		mCustomerSubscription = mEditCustomerUsecase.execute(mCustomer)
				.subscribe(new Action1<CustomerDTO>() {
					@Override
					public void call(CustomerDTO customerDTO) {

					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {

					}
				});
		// Continues right away without waiting for the edit to succeed, starting the loads that
		// checkAge held back.
		continueWithAge();
	}

	public void toggleFavorite() {
		// Branches on the commerce's confirmed favorite flag, which changes only when a request
		// succeeds, so a second tap while one is pending picks the same branch.
		if(mCommerce.isFavorite()) {
			removeFavorite();
		} else {
			addFavorite();
		}
	}

	private void addFavorite() {
		// The icon changes before the request is sent; on success the commerce flag is set to
		// match, and on error the icon goes back to its earlier state.
		mView.setFavIcon(true);
		mFavoriteSubscription = mSetFavoriteCommerceUsecase.add(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
				.subscribe(new Action1<FavoriteRequestDTO>() {
					@Override
					public void call(FavoriteRequestDTO favoriteRequestDTO) {
						mView.setFavIcon(true);
						mCommerce.setFavorite(true);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						mView.setFavIcon(false);
					}
				});
	}

	private void removeFavorite() {
		// Mirrors addFavorite: the icon is cleared at once and is restored only if the removal
		// fails.
		mView.setFavIcon(false);
		mFavoriteSubscription = mSetFavoriteCommerceUsecase.remove(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						mView.setFavIcon(false);
						mCommerce.setFavorite(false);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						mView.setFavIcon(true);
					}
				});
	}

	public void onCheckinClicked(PromotionDTO promotionDTO) {
		mView.showPromotionScreen(mCommerce, promotionDTO);
	}

	private void setWeb(String web) {
		if(ValidationUtils.isEmpty(web)) {
			mView.hideWeb();
		} else {
			// Only the visibility is set, since the web address is not passed to the view.
			mView.showWeb();
		}
	}

	private void setMail(String mail) {
		// Uses a validity check rather than the emptiness check the other contact fields use, so a
		// non-empty value that isValidEmail rejects is hidden as well.
		if(ValidationUtils.isValidEmail(mail)) {
			mView.showEmail();
		} else {
			mView.hideEmail();
		}
	}

	private void setFacebook(String facebook) {
		if(ValidationUtils.isEmpty(facebook)) {
			mView.hideFacebook();
		} else {
			mView.showFacebook();
		}
	}

	private void setTwitter(String twitter) {
		if(ValidationUtils.isEmpty(twitter)) {
			mView.hideTwitter();
		} else {
			mView.showTwitter();
		}
	}

	private void setInstagram(String instagram) {
		if(ValidationUtils.isEmpty(instagram)) {
			mView.hideInstagram();
		} else {
			mView.showInstagram();
		}
	}

	private void setTripadvisor(String tripadvisor) {
		if(ValidationUtils.isEmpty(tripadvisor)) {
			mView.hideTripadvisor();
		} else {
			mView.showTripadvisor();
		}
	}

	/**
	 * Returns null until the full commerce record has loaded.
	 */
	public CommerceDTO getCommerce() { return mCommerce; }

	public void showCatalogueScreen() {
		// Passes mOrderConfig as it stands, which is null if the order config has not arrived or
		// came back null.
		mView.showCatalogueScreen(mCommerce, mOrderConfig);
	}
}
