/*
 * Lists the allergens a product can carry, each bound to an icon drawable and a display-name
 * string resource. Callers read both ids through the getters and resolve them against Android
 * resources themselves; the enum holds only the ids and no Context.
 */
package com.ixberio.klikinapp.model.entities;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.R;

public enum Allergen {
    /**
     * Each constant pairs an icon with a name; adding one requires both resources to exist in R,
     * otherwise the enum does not compile.
     */
    CELERY(R.drawable.ic_allergen_celery, R.string.allergen_celery),
    CEREAL(R.drawable.ic_allergen_cereal, R.string.allergen_cereal),
    CRAB(R.drawable.ic_allergen_crab, R.string.allergen_crab),
    DRIEDFRUIT(R.drawable.ic_allergen_driedfruit, R.string.allergen_driedfruit),
    EGG(R.drawable.ic_allergen_egg, R.string.allergen_egg),
    FISH(R.drawable.ic_allergen_fish, R.string.allergen_fish),
    LUPIN(R.drawable.ic_allergen_lupin, R.string.allergen_lupin),
    MILK(R.drawable.ic_allergen_milk, R.string.allergen_milk),
    MUSTARD(R.drawable.ic_allergen_mustard, R.string.allergen_mustard),
    PEANUTS(R.drawable.ic_allergen_peanuts, R.string.allergen_peanuts),
    SESAME(R.drawable.ic_allergen_sesame, R.string.allergen_sesame),
    SOY(R.drawable.ic_allergen_soy, R.string.allergen_soy),
    SPICY(R.drawable.ic_allergen_spicy, R.string.allergen_spicy),
    SQUID(R.drawable.ic_allergen_squid, R.string.allergen_squid),
    SULPHITES(R.drawable.ic_allergen_sulphites, R.string.allergen_sulphites),
    VEGAN(R.drawable.ic_allergen_vegan, R.string.allergen_vegan);

    /**
     * Set only by the constructor; neither field has a setter, so each constant's resources stay
     * fixed.
     */
    @DrawableRes
    private int iconResource;

    @StringRes
    private int nameResource;

    Allergen(@DrawableRes int iconResource, @StringRes int nameResource) {
        this.iconResource = iconResource;
        this.nameResource = nameResource;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }

    @StringRes
    public int getNameResource() {
        return nameResource;
    }
}
