package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * Presenter of a commerce's "more info" page: it shows the commerce it is given (nothing is
 * loaded) and puts it on the map.
 */
public class CommerceMoreInfoPresenter extends BasePresenter implements OnMapReadyCallback {

    private CommerceMoreInfoView mView;
    private CommerceDTO mCommerce;

    @Inject
    public CommerceMoreInfoPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceMoreInfoView) view;
    }

    /**
     * As on the details screen, a missing contact or social group hides all of its buttons.
     */
    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
        mView.showDescription(commerce.getDescription());
        CommerceDTO.Contact contact = commerce.getContact();
        if (contact != null && !ValidationUtils.isEmpty(contact.getWeb())) {
            mView.showWeb();
        } else {
            mView.hideWeb();
        }
        if (contact != null && !ValidationUtils.isEmpty(contact.getPhone())) {
            mView.showPhone(contact.getPhone());
        } else {
            mView.hidePhone();
        }
        CommerceDTO.Social social = commerce.getSocial();
        if (social != null && !ValidationUtils.isEmpty(social.getFacebook())) {
            mView.showFacebook();
        } else {
            mView.hideFacebook();
        }
        if (social != null && !ValidationUtils.isEmpty(social.getTwitter())) {
            mView.showTwitter();
        } else {
            mView.hideTwitter();
        }
        mView.showFeatures(commerce.getFeatures());
    }

    /**
     * One marker on the commerce, at street level (zoom 15).
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng latLng = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(latLng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
    }
}
