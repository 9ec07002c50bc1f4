/*
 * Provides the single-commerce version of the commerce details screen on top of
 * BaseCommerceDetailsFragment. It supplies its own layout resource and its own injection call. The
 * callbacks for the left-out sections have empty bodies, so when the presenter calls them nothing
 * changes on screen.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.FragmentsComponent;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * A commerce's details in single-commerce mode: what BaseCommerceDetailsFragment shows, with none
 * of the kliks, promotions, rewards, booking, ordering, paying, check-in, features or favourite.
 */
public class SimpleCommerceDetailsFragment extends BaseCommerceDetailsFragment {

    /**
     * The commerce arrives as a JSON string and is placed in the fragment's arguments through the
     * base class's commerceArgs. That way it is still there when the system recreates the
     * fragment.
     */
    public static SimpleCommerceDetailsFragment newInstance(String commerceJson) {
        SimpleCommerceDetailsFragment fragment = new SimpleCommerceDetailsFragment();
        fragment.setArguments(commerceArgs(commerceJson));
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_simple_commerce_details;
    }

    @Override
    void inject(FragmentsComponent component) {
        // Overridden in this class so that overload resolution sees this as a
        // SimpleCommerceDetailsFragment and picks the matching inject method on the component. A
        // call written in the base class would only see the base type.
        component.inject(this);
    }

    @Override
    public void showFeatures(List<String> features) {
    }

    @Override
    public void setFavIcon(boolean favorite) {
    }

    @Override
    public void setPromotionsCounter(int count) {
    }

    @Override
    public void setRewardsCounter(int count) {
    }

    @Override
    public void setKliksCounter(int kliks) {
    }

    @Override
    public void showBookingButton() {
    }

    @Override
    public void hideBookingButton() {
    }

    @Override
    public void showOrderButton() {
    }

    @Override
    public void hideOrderButton() {
    }

    @Override
    public void showPayButton() {
    }

    @Override
    public void hidePayButton() {
    }

    @Override
    public void setCheckinPromotion(PromotionDTO promotion) {
    }

    @Override
    public void showCheckinPromotion(boolean animate) {
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
    }
}
