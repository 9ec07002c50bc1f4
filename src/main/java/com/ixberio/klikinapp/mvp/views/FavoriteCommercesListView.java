package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * The franchise's commerces, one of which the user picks as favourite during sign-up.
 */
public interface FavoriteCommercesListView extends View {
    void clearList();
    void setCommerces(List<CommerceDTO> commerces);
    void showConfirmationAccountScreen(CommerceDTO commerce);
}
