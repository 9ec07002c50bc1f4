package com.ixberio.klikinapp.model.entities;

/**
 * An option group of a product, as listed by ProductDTO.getOptionGroups().
 */
public class ProductItemGroup {
}
