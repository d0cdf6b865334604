package com.cylabex.acts.products;

/**
 * Marker interface for the product list presenter
 */
interface ProductsMarker {}
