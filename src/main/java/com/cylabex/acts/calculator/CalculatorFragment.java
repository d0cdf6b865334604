/*
 * Computes GST on a sale from a quantity, a unit amount and a rate chosen in a spinner, then shows
 * either a single-tax split or two equal halves, depending on the checked supply type. onCreate
 * derives the starting rate from the record in the arguments. onCreateView binds the views,
 * preselects that rate, falls back to a cached record when none was passed, attaches the listeners
 * and runs calculate once. calculate re-reads every input from the views on each call, so the
 * amount fields only mirror its last run. The share menu item sends either the record's details or
 * a generic app message.
 */
package com.cylabex.acts.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.adapters.LabelSpinnerAdapter;
import com.cylabex.acts.data.ActRecord;
import com.cylabex.acts.data.Option;

import com.crashlytics.android.Crashlytics;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CalculatorFragment extends Fragment {

    private Spinner rateSpinner;
    private RadioButton interstateRadio;
    private RadioButton intrastateRadio;
    private EditText saleAmountEdit;
    private EditText quantityEdit;
    private TextView commodityText;
    private RadioButton selectedRadio;
    private RadioGroup taxTypeGroup;
    private TextView hsnText;
    private ImageButton editHsnButton;
    private LabelSpinnerAdapter rateAdapter;
    /**
     * Raw rate strings in spinner order; calculate parses the entry at the selected position, so
     * the adapter list must keep this same order.
     */
    private String[] rates;
    private float taxAmount;
    private float cgstAmount;
    private float sgstAmount;
    private float igstAmount;
    /**
     * Starting inputs shown on first display are quantity 1 at amount 100.
     */
    private float saleAmount = 100;
    private int quantity = 1;
    /**
     * Percentage, such as 18 for "18%". onCreate sets it so setupRateSpinner can preselect it, and
     * each calculate call then overwrites it.
     */
    private float rate = 0;
    private float totalAmount;
    /**
     * Text of the checked radio button, compared with the interstate string resource to choose
     * which result view to show.
     */
    private String taxType;
    private View interLayout;
    private View intraLayout;
    /**
     * Record passed in the arguments; null when the screen opens without one.
     */
    private ActRecord hsn;
    private AppPreferences store;
    private View introView;

    /**
     * Appends "%" to each rate for display and keeps the index whose parsed value equals rate.
     * With no match index 0 stays selected, and with several matches the last one wins. It must
     * run after onCreate has set rate.
     */
    private void setupRateSpinner() {
        rates = getResources().getStringArray(R.array.gst_rates);
        int selection = 0;
        List<String> ratesList = new ArrayList<String>();
        for (int i = 0; i < rates.length; i++) {
            String r = rates[i];
            ratesList.add(r + "%");
            if (Float.parseFloat(r) == rate) {
                selection = i;
            }
        }
        rateAdapter = new LabelSpinnerAdapter(getActivity(),
                ratesList, R.layout.custom_spinner_with_padding_light);
        rateSpinner.setAdapter(rateAdapter);
        rateSpinner.setSelection(selection);
        rateSpinner.setOnItemSelectedListener(new RateSelectedListener(this));
    }

    final void calculate() {
        try {
            // Empty text counts as 0. The emptiness check runs before trim, so whitespace-only
            // text reaches the parser and throws; the catch below then leaves the previous results
            // on screen.
            quantity =
                    quantityEdit.getText().toString().equals("") ? 0 : Integer.parseInt(quantityEdit.getText().toString().trim());
            saleAmount =
                    saleAmountEdit.getText().toString().equals("") ?
                            0 : Float.parseFloat(saleAmountEdit.getText().toString().trim());
            rate = Float.parseFloat(rates[rateSpinner.getSelectedItemPosition()]);
            if (intrastateRadio.isChecked()) {
                taxType = intrastateRadio.getText().toString();
            } else {
                taxType = interstateRadio.getText().toString();
            }
            // The inputs are saved before the math, and only when a record is present.
            if (hsn != null) {
                saveCalculation(new Option(hsn,saleAmount,quantity,taxType));
            }
            // Example: quantity 2, amount 100, rate 18 gives tax 36, IGST 36, CGST and SGST 18
            // each, and a total of 236.
            taxAmount = (quantity * saleAmount * rate / 100);
            igstAmount = taxAmount;
            cgstAmount = sgstAmount = taxAmount / 2.0f;
            totalAmount = ((quantity * saleAmount) + taxAmount);
            // When the interstate text is checked, the view with id intra shows IGST and total1.
            // Otherwise the view with id inter shows the two halves and total.
            if (taxType.equals(getResources().getString(R.string.radio_interstate))) {
                interLayout.setVisibility(View.GONE);
                intraLayout.setVisibility(View.VISIBLE);
                TextView igstTextView = intraLayout.findViewById(R.id.igst);
                TextView totalTextView1 = intraLayout.findViewById(R.id.total1);
                igstTextView.setText("" + igstAmount);
                totalTextView1.setText("" + totalAmount);
            } else {
                interLayout.setVisibility(View.VISIBLE);
                intraLayout.setVisibility(View.GONE);
                TextView cgstTextView = interLayout.findViewById(R.id.cgst);
                TextView sgstTextView = interLayout.findViewById(R.id.sgst);
                TextView totalTextView = interLayout.findViewById(R.id.total);
                cgstTextView.setText("" + cgstAmount);
                sgstTextView.setText("" + sgstAmount);
                totalTextView.setText("" + totalAmount);
            }
        }catch(Exception e)
        {
            // Any failure in parsing or display is reported to Crashlytics, and the remaining
            // steps are skipped.
            Crashlytics.logException(e);
        }
    }
    /**
     * One watcher instance is shared by both input fields.
     */
    TextWatcher textWatcher = new CalculatorTextWatcher(this);

    /**
     * The keyboard is hidden only when focus sits on a view that is not an EditText.
     */
    final void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null && !(view instanceof EditText)) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        // Without this, onCreateOptionsMenu is never called and the share item does not appear.
        setHasOptionsMenu(true);
        store = new AppPreferences(getActivity());
        hsn = getArguments().getParcelable("hsn");

        // "18%" becomes 18. A null record, a null rate or non-numeric text such as "nil" leaves
        // rate at 0.
        try {
            rate = Float.parseFloat(hsn.getRate().replace("%",""));
        } catch (NumberFormatException | NullPointerException e) {
            rate = 0;
        }
    }

    /**
     * Stores the record, possibly null, under the key that onCreate reads.
     */
    public static CalculatorFragment newInstance(ActRecord c) {
        Bundle b = new Bundle();
        b.putParcelable("hsn",c);
        CalculatorFragment f = new CalculatorFragment();
        f.setArguments(b);
        return f;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_share:
                // An encoding failure is printed and a NullPointerException is swallowed; in both
                // cases no intent is started after the failing step, and the call falls through to
                // super.
                try {
                    String number, remarks, catName;
                    if (hsn != null) {
                        number = hsn.getNumber();
                        remarks = hsn.getDescription();
                        // The rate line is added only when the rate is non-null, non-empty and not
                        // "nil" in any letter case.
                        catName = hsn.getRate()!=null && !hsn.getRate().equals("") && !hsn.getRate().toLowerCase().equals("nil") ? "Rate : " + hsn.getRate() : "";
                        String description = remarks + " \n" + catName;
                        // The message holds the HSN number, the description, the optional rate
                        // line and the app's Play Store page address, with a URL-encoded referrer
                        // carrying the source and campaign.
                        String s = "HSN : " + number + " \n" + description + "\n\n Find more on " + getString(R.string.app_name_3) + "\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "&referrer=" + java.net.URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceHsnCalculator() + "&utm_campaign=" + ActUtils.getUtmCampaignHsnCalculator(), "UTF-8");

                        String subject = "HSN : " + number + " ";
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                        startActivity(sendIntent);
                    } else {
                        // Without a record, a generic share-the-app message is sent instead.
                        String description = getResources().getString(R.string.str_share_app_sub) + "\n" + "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "&referrer=" + java.net.URLEncoder.encode("utm_source=" + ActUtils.getUtmSourceHsnCalculator() + "&utm_campaign=" + ActUtils.getUtmCampaignHsnCalculator(), "UTF-8");

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.str_share_app_sub));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, description);
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NullPointerException ex) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedBundleInstance) {
        View view = inflater.inflate(R.layout.fragment_fr_calculator, container, false);

        rateSpinner = view.findViewById(R.id.spinnerRate);
        interstateRadio = view.findViewById(R.id.radioInterstate);
        intrastateRadio = view.findViewById(R.id.radioIntrastate);
        saleAmountEdit = view.findViewById(R.id.et_sale_amount);
        quantityEdit = view.findViewById(R.id.et_qty);
        commodityText = view.findViewById(R.id.tvCommodity);
        taxTypeGroup = view.findViewById(R.id.radioGroup);
        hsnText = view.findViewById(R.id.tvHsn);
        editHsnButton = view.findViewById(R.id.edit_hsn);
        introView = view.findViewById(R.id.intro);
        interLayout = view.findViewById(R.id.inter);
        intraLayout = view.findViewById(R.id.intra);


        // The spinner is set up here, so it uses the rate computed in onCreate.
        setupRateSpinner();
        // With no record, the last saved calculation from preferences supplies the description,
        // the number and the supply type. Quantity and amount keep their defaults.
        if(hsn==null)
        {
            Option o=store.getCachedProduct();
            if(o==null)
            {
                commodityText.setText(getResources().getString(R.string.select_hsn));
                commodityText.setTextSize(18);
            }else{
                commodityText.setText(o.getTarget().getDescription());
                hsnText.setText(o.getTarget().getNumber());
                // Only a label equal to the intrastate string selects intrastate; any other label
                // selects interstate.
                selectedRadio = o.getLabel()
                        .equals(getResources().getString(R.string.radio_intrastate))?intrastateRadio:interstateRadio;
            }
            // Tapping the intro area opens the HSN/SAC picker.
            introView.setOnClickListener(new HsnSacClickListener(this));
        }else{
            commodityText.setText(hsn.getDescription());;
            hsnText.setText(hsn.getNumber());
            // The edit button is shown only when a record was passed.
            editHsnButton.setVisibility(View.VISIBLE);
            editHsnButton.setOnClickListener(new HsnSacEditClickListener(this));
            introView.setOnClickListener(new HsnSacIntroClickListener(this));
        }
        saleAmountEdit.setOnFocusChangeListener(new SaleAmountFocusListener(this));
        quantityEdit.setOnFocusChangeListener(new QuantityFocusListener(this));

        // Intrastate is the default when nothing was restored from the cache.
        if (selectedRadio == null) {
            intrastateRadio.setChecked(true);
        } else {
            selectedRadio.setChecked(true);
        }
        // The initial texts are set before the watchers and the group listener are attached, so
        // these setup changes do not reach them.
        quantityEdit.setText(String.valueOf(quantity));
        saleAmountEdit.setText(String.valueOf(saleAmount));
        saleAmountEdit.addTextChangedListener(textWatcher);
        quantityEdit.addTextChangedListener(textWatcher);
        taxTypeGroup.setOnCheckedChangeListener(new TaxTypeCheckedListener(this));

        // One explicit run fills in the results for the initial values.
        calculate();
        return view;
    }

    /**
     * Persists through AppPreferences; onCreateView reads the value back with getCachedProduct
     * when no record is passed.
     */
    private void saveCalculation(Option o) {
        store.saveProduct(o);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the share item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_share, menu);

    }
}
