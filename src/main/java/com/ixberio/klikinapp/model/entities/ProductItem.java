package com.ixberio.klikinapp.model.entities;

/**
 * One choosable item of a ProductItemGroup.
 */
public class ProductItem {
}
