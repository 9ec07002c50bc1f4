package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.RadioButton;

import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;

import java.util.List;

/**
 * Click listener for a product option row that keeps the holder, group, item, radio button and
 * list and hands them to ItemViewHolder._lambda$bindGroup$0 together with the clicked view.
 */
public final class BindGroupClickListener implements View.OnClickListener {
    private final ProductDetailsAdapter.ItemViewHolder holder;
    private final ProductItemGroup group;
    private final ProductItem item;
    private final RadioButton button;
    private final List list;

    public BindGroupClickListener(ProductDetailsAdapter.ItemViewHolder holder, ProductItemGroup group, ProductItem item, RadioButton button, List list) {
        this.holder = holder;
        this.group = group;
        this.item = item;
        this.button = button;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // All click behaviour lives in the holder's static method; this class only carries the
        // values captured when the row was bound.
        ProductDetailsAdapter.ItemViewHolder._lambda$bindGroup$0(this.holder, this.group, this.item, this.button, this.list, view);
    }
}
