/*
 * Hosts the GST calculator screen. It takes a record from its launch intent, sets up the toolbar
 * with an up arrow and a title, and places a single calculator fragment built from that record in
 * its container. Back and the up arrow both finish the activity.
 */
package com.cylabex.acts.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.ActRecord;

public class ActivityCalculator extends BaseActivity {

    /**
     * Stores the record under the "hsn" key, which onCreate reads back and hands to the fragment.
     */
    public static Intent createIntent(Context context,ActRecord actRecord)
    {
        Intent i=new Intent(context,ActivityCalculator.class);
        i.putExtra("hsn",actRecord);
        return i;
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        toolbarTitle.setText("GST Calculator");

        ActRecord c=getIntent().getParcelableExtra("hsn");

        android.support.v4.app.Fragment f = getSupportFragmentManager().findFragmentById(R.id.fr_calculator);
        CalculatorFragment frCalculator = (CalculatorFragment) f;

        // A fragment is created only when the container is empty, so one restored after a
        // configuration change is reused rather than stacked a second time.
        if (frCalculator == null) {

            frCalculator = CalculatorFragment.newInstance(c);
            addFragment(R.id.fr_calculator, frCalculator);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
