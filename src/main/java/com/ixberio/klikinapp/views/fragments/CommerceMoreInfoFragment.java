/*
 * Shows extra information about one commerce: a description, a phone number, web and social
 * buttons, a grid of features and an embedded map. The commerce arrives as a JSON string in the
 * fragment arguments, is parsed with Gson in initPresenter and is handed to the injected
 * presenter, which receives this fragment through attachView. The show and hide methods form the
 * view side for that presenter. The web, Facebook and Twitter buttons read their addresses from
 * the parsed commerce and open them in another app.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class CommerceMoreInfoFragment extends BaseFragment implements CommerceMoreInfoView {

    /**
     * Key under which newInstance stores, and initPresenter reads, the commerce serialised as
     * JSON.
     */
    public static final String COMMERCE_ARG = "commerce.args";

    @Inject
    CommerceMoreInfoPresenter mPresenter;

    @BindView(R.id.more_info_description_text_view)
    TextView mDescriptionTextView;
    @BindView(R.id.web_button)
    Button mWebButton;
    @BindView(R.id.phone_button)
    Button mPhoneButton;
    @BindView(R.id.facebook_button)
    Button mFacebookButton;
    @BindView(R.id.twitter_button)
    Button mTwitterButton;
    @BindView(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;

    private FeaturesListAdapter mAdapter;
    private CommerceDTO mCommerce;

    /**
     * commerceArgs should be a JSON form of CommerceDTO that Gson can parse. It is kept as a
     * string in the arguments bundle, so it comes back with the fragment's arguments when the
     * fragment is recreated.
     */
    public static CommerceMoreInfoFragment newInstance(String commerceArgs) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, commerceArgs);

        CommerceMoreInfoFragment fragment = new CommerceMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The map fragment is created in code and added into R.id.map unless the child manager
        // kept one from an earlier view, and the presenter receives the map when it is ready.
        SupportMapFragment map = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (map == null) {
            map = new SupportMapFragment();
            // The transaction goes through the child manager, so the map fragment belongs to
            // this fragment and goes with it.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.map, map);
            transaction.commit();
        }
        // getMapAsync takes an OnMapReadyCallback, so the presenter acts as one and receives the
        // GoogleMap asynchronously. mPresenter must already be injected by the time the view is
        // created.
        map.getMapAsync(mPresenter);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_more_info;
    }

    @Override
    void initInjector() {
        // The cast assumes the app's Application class is IxberioApplication, which supplies the
        // app-wide Dagger component.
        IxberioApplication application = (IxberioApplication)getActivity().getApplication();

        // A new component is built on every call. It combines the app component with an activity
        // module for the host activity and fills this fragment's @Inject fields, here mPresenter.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The presenter gets this view before onCreate and before the commerce is set, so any view
        // calls it makes during those steps have a target.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        String commerceString = getArguments().getString(COMMERCE_ARG);
        // The JSON written by newInstance becomes mCommerce, which is passed to the presenter and
        // is also read by the click handlers below.
        mCommerce = new Gson().fromJson(commerceString, CommerceDTO.class);
        mPresenter.setCurrentCommerce(mCommerce);
    }

    @Override
    CommerceMoreInfoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Requires the host activity to be a CommerceMoreInfoActivity; any other host fails with
     * ClassCastException.
     */
    @Override
    public void setToolbar(String title, String subtitle) {
        ((CommerceMoreInfoActivity)getActivity()).getSupportActionBar().setTitle(title);
        ((CommerceMoreInfoActivity)getActivity()).getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    public void showDescription(String description) {
        mDescriptionTextView.setText(description);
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
    public void showPhone(String phone) {
        mPhoneButton.setVisibility(View.VISIBLE);
        mPhoneButton.setText(phone);
        Linkify.addLinks(mPhoneButton, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneButton.setVisibility(View.GONE);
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
    public void showFacebook() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebook() {
        mFacebookButton.setVisibility(View.GONE);
    }

    /**
     * The first call creates the adapter and a three-column grid. Later calls reuse the adapter,
     * swap in the new list and redraw everything with notifyDataSetChanged. For example, features
     * [a, b, c, d] lay out as one full row of three and a second row holding d.
     */
    @Override
    public void showFeatures(List<String> features) {
        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);
            mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mFeaturesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null or empty addresses are skipped, so the tap then does nothing. getContact must not
     * return null.
     */
    @OnClick(R.id.web_button)
    void showWebSite() {
        String webUrl = mCommerce.getContact().getWeb();
        if (webUrl != null && !webUrl.equals("")) {
            openUrl(webUrl);
        }
    }

    /**
     * Uses the same rule as showWebSite, but with the Facebook entry of the commerce's social
     * data.
     */
    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        String facebookUrl = mCommerce.getSocial().getFacebook();
        if (facebookUrl != null && !facebookUrl.equals("")) {
            openUrl(facebookUrl);
        }
    }

    /**
     * Uses the same rule as showWebSite, but with the Twitter entry of the commerce's social data.
     */
    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String twitterUrl = mCommerce.getSocial().getTwitter();
        if (twitterUrl != null && !twitterUrl.equals("")) {
            openUrl(twitterUrl);
        }
    }

    private void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // ACTION_VIEW lets the system pick an app for the URI; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
