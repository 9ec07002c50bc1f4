/*
 * A smaller contract than the full details view: the toolbar, the description, web, phone, Twitter
 * and Facebook rows as show and hide pairs, and the features list.
 */
package com.ixberio.klikinapp.mvp.views;

import java.util.List;

/**
 * Contract for a commerce's "more info" page.
 */
public interface CommerceMoreInfoView extends View {
    void setToolbar(String title, String subtitle);
    void showDescription(String description);
    void showWeb();
    void hideWeb();
    void showPhone(String phone);
    void hidePhone();
    void showTwitter();
    void hideTwitter();
    void showFacebook();
    void hideFacebook();
    void showFeatures(List<String> features);
}
