package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * The franchise's commerces as a list sorted by distance, searchable by text.
 */
public interface CommercesListView extends View {
    void clearList();
    void setCommerces(List<CommerceDTO> commerces);
    void showCommerce(CommerceDTO commerce);
}
