/*
 * Shows the subscription products screen and serves as the view for ProductsPresenter. onCreate
 * reads preferences, builds the presenter over a repository, reads a key from Firebase Remote
 * Config and creates the billing client with it. onCreateView sets up a horizontal snapping
 * product list and shows an info message. onActivityCreated then either reports the ad removal as
 * already bought or asks the presenter for products. The presenter answers through showProducts,
 * setLoading and the banner methods, and the billing client and purchase list are shared with
 * ProductClickHandler.
 */
package com.cylabex.acts.products;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.billing.BillingClientWrapper;

import java.util.HashMap;
import java.util.List;

public class FrInAppProducts extends Fragment implements ProductsView {

    private ProductsPresenter presenter;
    RecyclerView rvProducts;
    TextView tvHeading;
    ProgressBar progressBar;
    LinearLayout llInfoBox;
    private InAppProductsAdapter productsAdapter;
    private List<Product> products;
    AppPreferences userPrefs;
    ImageView imgBannerIcon;
    ImageView imgBanner;
    TextView txtBanner;
    View llBannerBG;

    BillingClientWrapper billingClient;
    private FirebaseRemoteConfig remoteConfig;
    String base64Key;


    /**
     * Each call builds a new wrapper and replaces the field; the refresh menu item relies on this
     * to start billing over.
     */
    final void initBillingClient(String key) {
        this.billingClient = new BillingClientWrapper(getActivity(), key, new BillingCallback(this));
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static FrInAppProducts newInstance() {
        Bundle args = new Bundle();
        FrInAppProducts fragment = new FrInAppProducts();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBannerText(String text) {
        // Null or empty text hides the banner text view; any other text is set without changing
        // its visibility.
        if (text == null || text.equalsIgnoreCase(""))
            txtBanner.setVisibility(View.GONE);
        else
            txtBanner.setText(text);
    }

    @Override
    public void showBannerIcon(String url) {
        if (url == null || url.equalsIgnoreCase("")) {
            imgBannerIcon.setVisibility(View.GONE);
            return;
        }

        // The image loads asynchronously; BannerIconListener puts the bitmap into imgBannerIcon
        // when it arrives.
        AppController.getInstance().getImageLoader().get(url, new BannerIconListener(FrInAppProducts.this));
    }

    @Override
    public void showBanner(String imageUrl) {
        if (imageUrl == null || imageUrl.equalsIgnoreCase("")) {
            imgBanner.setVisibility(View.GONE);
            return;
        }

        // Same pattern for the large banner, with the result handed to BannerImageListener.
        AppController.getInstance().getImageLoader().get(imageUrl, new BannerImageListener(this) );
    }


    /**
     * Example: a message shows only the primary line, hides the secondary line and the action
     * button, and hides the heading and product list.
     */
    public void showMessage(String message) {
        showInfoBox(message, null, null, true);
    }

    public void loadProducts(){
        // The presenter receives an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        presenter.loadProducts(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A stored ad-removal purchase takes priority: the info box says so and nothing is loaded.
        // Otherwise products are requested only when the remote key is null or empty; with a key,
        // nothing is loaded here.
        if (this.userPrefs.isPayedToRemoveAd()) {
            showInfoBox(getResources().getString(R.string.in_app_product_already_purchased), null, null, true);
        } else if(this.base64Key == null || this.base64Key.equalsIgnoreCase("")) {
            loadProducts();
        }
    }

    /**
     * Read by ProductClickHandler to tell whether a tapped product is already owned.
     */
    List<com.android.billingclient.api.Purchase> purchases;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new AppPreferences(getActivity());
        presenter = new ProductsPresenter(this, RepositoryFactory.createRepository(getActivity()));

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The key is read once here and reused by the refresh menu item.
        base64Key = remoteConfig.getString(getResources().getString(R.string.base_64_key_name));
        initBillingClient(base64Key);

        // Without this, onCreateOptionsMenu is not called and the refresh and cancel items never
        // appear.
        setHasOptionsMenu(true);
    }


    @Override
    public void showProducts(List<Product> products) {
        // The presenter may answer after the fragment was detached, when its views are unusable,
        // so the result is dropped.
        if (!isAdded()) return;

        // These were hidden by the message shown in onCreateView; the info box itself stays
        // visible.
        tvHeading.setVisibility(View.VISIBLE);
        rvProducts.setVisibility(View.VISIBLE);

        this.products = products;
        this.productsAdapter = new InAppProductsAdapter(products);
        // Each new adapter gets its own ProductClickHandler tied to this fragment.
        this.productsAdapter.setClickListener(new ProductClickHandler(this));
        this.rvProducts.setAdapter(this.productsAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fr_in_app_products, container, false);
        ButterKnife.bind(this, view);

        // Initialize Recycler View
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // A horizontal layout plus LinearSnapHelper makes the list scroll sideways and settle with
        // one item centered.
        this.rvProducts.setLayoutManager(horizontalLayoutManagaer);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this.rvProducts);
        // The list stays hidden behind this message until showProducts runs.
        showMessage(getResources().getString(R.string.in_app_product_msg));
        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh_products:
                // Refresh rebuilds the billing client with the stored key and does nothing when
                // the key is null or empty.
                if (base64Key != null && !base64Key.equalsIgnoreCase("")) {
                    initBillingClient(base64Key);
                }
                break;

            case R.id.cancel_subscription:
                // Opens the Google Play subscription management page in whatever app handles the
                // link, so the user can cancel there.
                startActivity(new Intent(Intent.ACTION_VIEW
                        , Uri.parse("https://play.google.com/store/account/subscriptions")));
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setLoading(boolean show) {
        if (!isAdded()) return;

        if (show) this.progressBar.setVisibility(View.VISIBLE);
        else this.progressBar.setVisibility(View.GONE);
    }

    public void showInfoBox(String primaryMsg, String secondaryMsg
            , String actionText, boolean hideProducts) {
        // Guarded like showProducts, since it touches views and resources.
        if (!isAdded()) return;

        // true hides both heading and list; false shows the list but leaves the heading as it was.
        if (hideProducts) {
            this.tvHeading.setVisibility(View.GONE);
            this.rvProducts.setVisibility(View.GONE);
        } else {
            this.rvProducts.setVisibility(View.VISIBLE);
        }

        llInfoBox.setVisibility(View.VISIBLE);
        TextView tvMsgPrimary = llInfoBox.findViewById(R.id.tv_msg_primary);
        TextView tvMsgSecondary = llInfoBox.findViewById(R.id.tv_msg_secondary);
        Button btnAction = llInfoBox.findViewById(R.id.btn_action);

        // Each null argument hides its view, and each non-null one shows the view with that text.
        if (primaryMsg == null) {
            tvMsgPrimary.setVisibility(View.GONE);
        } else {
            tvMsgPrimary.setVisibility(View.VISIBLE);
            tvMsgPrimary.setText(primaryMsg);
        }

        if (secondaryMsg == null) {
            tvMsgSecondary.setVisibility(View.GONE);
        } else {
            tvMsgSecondary.setVisibility(View.VISIBLE);
            tvMsgSecondary.setText(secondaryMsg);
        }

        if (actionText == null) {
            btnAction.setVisibility(View.GONE);
        } else {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(actionText);
            // A new RefreshClickListener is attached each time the button is shown.
            btnAction.setOnClickListener(new RefreshClickListener(this));
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the in_app_products menu; onOptionsItemSelected handles its refresh_products and
        // cancel_subscription ids.
        inflater.inflate(R.menu.in_app_products, menu);
    }


}
