/*
 * Fills the full commerce details screen on top of BaseCommerceDetailsFragment. The presenter
 * pushes counters, button visibility, features and the check-in promotion through
 * CommerceDetailsView calls, and each click goes back to the presenter. The favourite state is
 * kept in a field so the options menu can show it whether it is built before or after the
 * presenter reports it.
 */
package com.ixberio.klikinapp.views.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.FragmentsComponent;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.List;

/**
 * A commerce's details: besides what BaseCommerceDetailsFragment shows, the customer's kliks, the
 * promotions, rewards, booking, order and pay buttons, the check-in promotion, the features and
 * the favourite switch in the options menu.
 */
public class CommerceDetailsFragment extends BaseCommerceDetailsFragment {

    /**
     * Shows the customer's kliks count from the home_kliks string resource.
     */
    @BindView(R.id.kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.rewards_button)
    Button mRewardsButton;
    @BindView(R.id.promotions_button)
    Button mPromotionsButton;
    @BindView(R.id.book_button)
    Button mBookButton;
    @BindView(R.id.order_button)
    Button mOrderButton;
    @BindView(R.id.pay_button)
    Button mPayButton;
    /**
     * The container of the check-in promotion, shown or hidden as a whole; the button and text
     * inside it belong to it.
     */
    @BindView(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;
    @BindView(R.id.buttonGetCheckinPromotion)
    Button mButtonGetCheckinPromotion;
    @BindView(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;
    @BindView(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;
    @BindView(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;
    /**
     * ButterKnife loads these drawables during ButterKnife.bind, so they are ready by the time
     * initPresenter runs.
     */
    @BindDrawable(R.drawable.ic_booking_calendar)
    Drawable mCalendarDrawable;
    @BindDrawable(R.drawable.ic_order)
    Drawable mHandDrawable;

    /**
     * Made on the first showFeatures and reused by later calls.
     */
    private FeaturesListAdapter mAdapter;
    /**
     * The last promotion given to setCheckinPromotion. It is null until then and is passed back as
     * it is when the check-in button is tapped.
     */
    private PromotionDTO mCheckinPromotion;
    /**
     * Null until onCreateOptionsMenu runs; setFavIcon checks for that.
     */
    private MenuItem mFavoriteItem;
    /**
     * The last value from setFavIcon, false by default. onCreateOptionsMenu replays it.
     */
    private boolean mFavorite;

    /**
     * The commerce travels as JSON in the arguments, so the fragment can be rebuilt from its
     * arguments alone.
     */
    public static CommerceDetailsFragment newInstance(String commerceJson) {
        CommerceDetailsFragment fragment = new CommerceDetailsFragment();
        fragment.setArguments(commerceArgs(commerceJson));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called and the favourite item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details;
    }

    @Override
    void inject(FragmentsComponent component) {
        component.inject(this);
    }

    @Override
    void initPresenter() {
        // The calendar goes to the left of the book button's text. This and the hand image are set
        // before super.initPresenter starts the presenter.
        mBookButton.setCompoundDrawablesWithIntrinsicBounds(mCalendarDrawable, null, null, null);
        mImageViewCheckinPromotion.setImageDrawable(mHandDrawable);
        super.initPresenter();
    }

    /**
     * The favourite item may come after the presenter has set the icon.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_commerce_details, menu);
        mFavoriteItem = menu.findItem(R.id.action_favorite);
        // Shows the state the presenter may already have reported before the menu existed.
        setFavIcon(mFavorite);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            // This method does not change the icon; it changes only when the presenter calls
            // setFavIcon.
            mPresenter.toggleFavorite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setFavIcon(boolean favorite) {
        // The value is stored even when there is no menu yet, so onCreateOptionsMenu can apply it
        // later.
        mFavorite = favorite;
        if (mFavoriteItem != null) {
            mFavoriteItem.setIcon(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        }
    }

    @Override
    public void showFeatures(List<String> features) {
        // The first call sets a 3-column grid and the adapter. Later calls swap the list in the
        // same adapter and redraw every cell with notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);
            mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mFeaturesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPromotionsCounter(int count) {
        // The count is formatted into the string resource, so the button text carries the number.
        mPromotionsButton.setText(getString(R.string.details_promotions, count));
    }

    @Override
    public void setRewardsCounter(int count) {
        mRewardsButton.setText(getString(R.string.details_rewards, count));
    }

    @Override
    public void setKliksCounter(int kliks) {
        mKliksTextView.setText(getString(R.string.home_kliks, kliks));
    }

    @Override
    public void showBookingButton() {
        mBookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingButton() {
        mBookButton.setVisibility(View.GONE);
    }

    @Override
    public void showOrderButton() {
        mOrderButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
    }

    @Override
    public void setCheckinPromotion(PromotionDTO promotion) {
        mCheckinPromotion = promotion;
        // promotion must not be null, because its title is read at once.
        mTextViewCheckinPromotion.setText(promotion.getTitle());
    }

    @Override
    public void showCheckinPromotion(boolean animate) {
        mContentCheckinPromotion.setVisibility(View.VISIBLE);
        if (animate) {
            // The standard platform fade-in runs only when animate is true; otherwise the view
            // just appears.
            mContentCheckinPromotion.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
        // Hides the container at once.
        mContentCheckinPromotion.setVisibility(View.GONE);
    }

    @OnClick(R.id.rewards_button)
    void onRewardsClick() {
        mPresenter.viewRewards();
    }

    @OnClick(R.id.promotions_button)
    void onPromotionsClick() {
        mPresenter.viewPromotions();
    }

    @OnClick(R.id.book_button)
    void onBookingClicked() {
        mPresenter.startBookingFlow();
    }

    @OnClick(R.id.order_button)
    void startOrderFlow() {
        mPresenter.startOrderFlow();
    }

    @OnClick(R.id.pay_button)
    void startPaymentFlow() {
        mPresenter.startPaymentFlow();
    }

    @OnClick(R.id.buttonGetCheckinPromotion)
    void onCheckinClicked() {
        // Passes back the promotion stored by setCheckinPromotion, which may be null if none was
        // set.
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }
}
