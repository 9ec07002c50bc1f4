package com.ixberio.klikinapp.model.entities;

/**
 * One choosable item of a ProductItemGroup; the chosen one is the order line's option.
 */
public class ProductItem extends OptionDTO {
}
