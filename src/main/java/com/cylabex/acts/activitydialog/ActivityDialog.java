/*
 * Dialog-style activity that shows one message and closes on OK. Callers build its intent with
 * newIntent, which stores the text under the message extra that onCreate reads.
 */
package com.cylabex.acts.activitydialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;

public class ActivityDialog extends AppCompatActivity {

    public static Intent newIntent(Context context, String message) {
        Intent intent = new Intent(context, ActivityDialog.class);
        intent.putExtra("message", message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        TextView messageView = findViewById(R.id.tv_message);
        // If the extra is missing, this gets null and the message view stays empty.
        messageView.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.btn_ok).setOnClickListener(new OkClickListener(this));
    }
}
