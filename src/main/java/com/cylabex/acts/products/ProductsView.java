/*
 * Screen operations driven by the products presenter and its data callback: the product list, the
 * loading indicator and the banner parts.
 */
package com.cylabex.acts.products;

import java.util.List;

interface ProductsView {
    void showProducts(List<Product> products);
    void setLoading(boolean show);
    void showBannerText(String text);
    void showBannerIcon(String url);
    void showBanner(String imageUrl);
}
