/*
 * What the two commerce details screens share (CommerceDetailsFragment and, in single-commerce
 * mode, SimpleCommerceDetailsFragment): CommerceDetailsPresenter, the header, description, phone,
 * opening hours, the contact buttons, the catalogue button, the map and the birth date question.
 * The views are bound by each screen's own _ViewBinding class.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.components.FragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.views.activities.NewBookingActivity;
import com.ixberio.klikinapp.views.activities.NewExternalBookingActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.ServicesListActivity;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;
import com.squareup.picasso.Picasso;

import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Base for the commerce details screens. It carries out CommerceDetailsView by showing or hiding
 * bound widgets and by starting activities, and it listens for the birth date picker. Each
 * subclass gives the layout and injects itself through inject(FragmentsComponent). initPresenter
 * then hands the presenter the map and the commerce read from the arguments.
 */
abstract class BaseCommerceDetailsFragment extends BaseFragment implements CommerceDetailsView,
        DatePickerDialog.OnDateSetListener {

    /**
     * The key under which commerceArgs stores the commerce JSON and initPresenter reads it back.
     * Both sides must use this same key.
     */
    static final String COMMERCE_ARG = "commerce.args";

    /**
     * Set by the subclass's inject call inside initInjector, so it stays null until onCreateView
     * has run that step.
     */
    @Inject
    CommerceDetailsPresenter mPresenter;

    /**
     * Gets the logo through Picasso in setHeaderImage; this class never changes the slider below.
     */
    @BindView(R.id.header_image_view)
    ImageView mHeaderImageView;
    @BindView(R.id.header_slider_layout)
    SliderLayout mSliderLayout;
    @BindView(R.id.details_description)
    TextView mCommerceDescriptionTextView;
    @BindView(R.id.details_phone)
    TextView mPhoneTextView;
    @BindView(R.id.details_time_table)
    TextView mTimeTableTextView;
    /**
     * The showProgress and hideProgress methods here override BaseFragment's, so these screens
     * show this inline view instead of a blocking ProgressDialog.
     */
    @BindView(R.id.progress_view)
    View mProgressView;
    /**
     * The contact and social buttons are shown or hidden one at a time by the presenter through
     * the show/hide pairs below. Each click reads its address from the presenter's current
     * commerce when the tap happens.
     */
    @BindView(R.id.mail_button)
    ImageButton mMailButton;
    @BindView(R.id.web_button)
    ImageButton mWebButton;
    @BindView(R.id.facebook_button)
    ImageButton mFacebookButton;
    @BindView(R.id.twitter_button)
    ImageButton mTwitterButton;
    @BindView(R.id.tripadvisor_button)
    ImageButton mTripadvisorButton;
    @BindView(R.id.instagram_button)
    ImageButton mInstagramButton;
    @BindView(R.id.catalogue_button)
    Button mCatalogueButton;

    /**
     * Builds the Bundle that the subclass factories pass to setArguments. For example,
     * commerceArgs(json) gives a Bundle whose COMMERCE_ARG entry is that json, which initPresenter
     * later turns back into a CommerceDTO with Gson.
     */
    static Bundle commerceArgs(String commerceJson) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, commerceJson);
        return args;
    }

    @Override
    void initInjector() {
        // The cast needs the host's Application to be IxberioApplication, and the fragment must be
        // attached for getActivity() to return the activity.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        // A new FragmentsComponent is built for each fragment, scoped to the host activity through
        // ActivityModule. The subclass's inject overload then fills the presenter field.
        inject(DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build());
    }

    /**
     * Calls the component's inject method for the screen's own class.
     */
    abstract void inject(FragmentsComponent component);

    /**
     * The map goes into R.id.map before the commerce is loaded: the presenter asks it for the map
     * once the commerce is there.
     */
    @Override
    void initPresenter() {
        // The view is attached before onCreate, so any callback the presenter makes from onCreate
        // already has a view.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        SupportMapFragment map = new SupportMapFragment();
        // commit() runs later, on the main thread, so the map fragment handed to initMap may not
        // be attached to R.id.map yet.
        getChildFragmentManager().beginTransaction().add(R.id.map, map).commit();
        mPresenter.initMap(map);
        // The arguments must hold COMMERCE_ARG as set by commerceArgs. If the string is missing,
        // Gson's fromJson gives null for the commerce.
        mPresenter.setCurrentCommerce(new Gson().fromJson(getArguments().getString(COMMERCE_ARG), CommerceDTO.class));
    }

    @Override
    CommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        // The fragment's own teardown runs first, and then the presenter is released.
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * A commerce carries no photos for the slider, which stays hidden: the header shows the logo.
     */
    @Override
    public void setHeaderImage(CommerceDTO commerce) {
        // The logo is loaded only when there is a logo object and its URL is not empty; otherwise
        // the header keeps what the layout sets.
        if (commerce.getLogo() != null && !TextUtils.isEmpty(commerce.getLogo().getUrl())) {
            Picasso.with(getActivity()).load(commerce.getLogo().getUrl()).into(mHeaderImageView);
        }
    }

    /**
     * The host must be an AppCompatActivity that has a support action bar.
     */
    @Override
    public void setToolbar(String title, String subtitle) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * The name is the toolbar's title already.
     */
    @Override
    public void showBasicInfo(String title, String description) {
        mCommerceDescriptionTextView.setText(description);
    }

    @Override
    public void showOpeningHours(String openingHours) {
        // The text is set first, then the view is made visible, because hideOpeningHours may have
        // set it to GONE earlier.
        mTimeTableTextView.setText(openingHours);
        mTimeTableTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOpeningHours() {
        mTimeTableTextView.setVisibility(View.GONE);
    }

    /**
     * Linkify makes the number open the dialer.
     */
    @Override
    public void showPhone(String phone) {
        mPhoneTextView.setText(phone);
        // addLinks works on the text already in the view, so it has to run after setText; a later
        // setText would replace the links.
        Linkify.addLinks(mPhoneTextView, Linkify.PHONE_NUMBERS);
        mPhoneTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhone() {
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
    }

    @Override
    public void showEmail() {
        mMailButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        mMailButton.setVisibility(View.GONE);
    }

    @Override
    public void showFacebook() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebook() {
        mFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void showTwitter() {
        mTwitterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTwitter() {
        mTwitterButton.setVisibility(View.GONE);
    }

    @Override
    public void showInstagram() {
        mInstagramButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInstagram() {
        mInstagramButton.setVisibility(View.GONE);
    }

    @Override
    public void showTripadvisor() {
        mTripadvisorButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTripadvisor() {
        mTripadvisorButton.setVisibility(View.GONE);
    }

    @Override
    public void showCatalogueButton() {
        mCatalogueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCatalogueButton() {
        mCatalogueButton.setVisibility(View.GONE);
    }

    @Override
    public void showAlertBirthDateDialog() {
        // Shown through the fragment's own manager, not the child manager, with no tag. The picked
        // date comes back in onDateSet.
        SimpleDatePickerDialog dialog = new SimpleDatePickerDialog();
        dialog.setOnDateSetListener(this);
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months count from 0, and GregorianCalendar uses the same scale, so the
        // numbers pass through unchanged. For example, 15 March 1990 arrives as (1990, 2, 15) and
        // becomes midnight local time on that day.
        mPresenter.updateBirthDate(new GregorianCalendar(year, month, day).getTime());
    }

    @Override
    public void showAgeRestrictionDialog() {
        // Goes through BaseFragment's resource overload with no format arguments.
        showErrorDialog(R.string.home_age_restriction);
    }

    @Override
    public void showUnavailableDialog() {
        showErrorDialog(R.string.home_order_unavailable);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logo) {
        // Opens the promotions list with the list, the commerce id and the logo URL.
        startActivity(PromotionsListActivity.createIntent(getActivity(), promotions, commerceId, logo));
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency, String logo) {
        // Opens the rewards list; it also takes the customer's balance.
        startActivity(RewardsListActivity.createIntent(getActivity(), rewards, balance, commerceId, logo));
    }

    @Override
    public void showOrderScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig) {
        startActivity(OrderTypeActivity.newIntent(getActivity(), commerceRequest, orderConfig, false));
    }

    @Override
    public void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig) {
        startActivity(ServicesListActivity.newIntent(getActivity(), commerce, bookingConfig));
    }

    @Override
    public void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig, ExternalCommerceDTO externalCommerce, CustomerDTO customer) {
        // When there is an external commerce, NewExternalBookingActivity opens and gets only the
        // commerce. Otherwise NewBookingActivity opens with the commerce and its booking config.
        if (externalCommerce != null) {
            startActivity(NewExternalBookingActivity.newIntent(getActivity(), commerce));
        } else {
            startActivity(NewBookingActivity.newIntent(getActivity(), commerce, bookingConfig));
        }
    }

    @Override
    public void showPayScreen(PaymentDTO payment) {
        startActivity(PaymentScannerActivity.newIntent(getActivity(), payment));
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion) {
        // The logo URL is null when the commerce has no logo object.
        String logo = commerce.getLogo() != null ? commerce.getLogo().getUrl() : null;
        startActivity(PromotionDetailsActivity.createIntent(getActivity(), promotion, null, logo));
    }

    @Override
    public void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig) {
        // Wraps the commerce in a new CommerceRequestDTO and opens the same OrderTypeActivity as
        // showOrderScreen.
        startActivity(OrderTypeActivity.newIntent(getActivity(), new CommerceRequestDTO(commerce), orderConfig, false));
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        // Builds a mailto: URI from the contact's email. ACTION_SENDTO with a mailto URI offers
        // only apps that handle email.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mPresenter.getCommerce().getContact().getEmail())));
    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        // The web, Facebook, Twitter, TripAdvisor and Instagram buttons all go through openUrl,
        // which adds a scheme when one is needed.
        openUrl(mPresenter.getCommerce().getContact().getWeb());
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        openUrl(mPresenter.getCommerce().getSocial().getFacebook());
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        openUrl(mPresenter.getCommerce().getSocial().getTwitter());
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        openUrl(mPresenter.getCommerce().getSocial().getTripadvisor());
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        openUrl(mPresenter.getCommerce().getSocial().getInstagram());
    }

    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        // The presenter picks what the catalogue shows and calls back showCatalogueScreen.
        mPresenter.showCatalogueScreen();
    }

    /**
     * An address without a scheme gets "http://".
     */
    private void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // ACTION_VIEW with an http(s) URI lets the system pick a browser or an app that handles
        // the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
