/*
 * Builds one ImageView per allergen of a product, with the allergen's icon and its name as content
 * description, laid out side by side in a horizontal row.
 */
package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixberio.klikinapp.model.entities.Allergen;
import com.ixberio.klikinapp.model.entities.ProductDTO;

/**
 * A row of allergen icons, each described by the allergen's name.
 */
public class AllergenListView extends LinearLayout {

    public AllergenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAllergens(ProductDTO product) {
        // Clearing first makes repeated calls replace the icons rather than add to them; a product
        // with an empty allergen list leaves the row empty.
        clearAllergens();
        for (Allergen allergen : product.getAllergens()) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(allergen.getIconResource());
            icon.setContentDescription(getContext().getString(allergen.getNameResource()));
            addView(icon);
        }
    }

    public void clearAllergens() {
        removeAllViews();
    }
}
