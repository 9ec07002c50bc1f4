package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.RadioButton;

import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;

import java.util.List;

/**
 * Click listener for a product option row that keeps the holder, group, item, radio button and
 * button list and hands them to ItemViewHolder.selectOption together with the clicked view.
 */
public final class BindGroupClickListener implements View.OnClickListener {
    private final ProductDetailsAdapter.ItemViewHolder holder;
    private final ProductItemGroup group;
    private final ProductItem item;
    private final RadioButton button;
    private final List<RadioButton> buttons;

    public BindGroupClickListener(ProductDetailsAdapter.ItemViewHolder holder, ProductItemGroup group, ProductItem item, RadioButton button, List<RadioButton> buttons) {
        this.holder = holder;
        this.group = group;
        this.item = item;
        this.button = button;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View view) {
        // All click behaviour lives in the holder's static method; this class only carries the
        // values captured when the row was bound.
        ProductDetailsAdapter.ItemViewHolder.selectOption(this.holder, this.group, this.item, this.button, this.buttons, view);
    }
}
