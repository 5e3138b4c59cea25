/*
 * Shows one in-app message passed in the starting intent: its image, title, body and an optional
 * action button. The action button opens the message's link in EDSWebActivity, adding a scheme
 * when none is present. The close button finishes the screen.
 */
package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSButton;
import com.lanmezo.ed.ui.view.EDSTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;

/**
 * Message Activity
 */

public class EDSMessageActivity extends AppCompatActivity
        implements View.OnClickListener {

    public static final String ARG_MESSAGE = "message";

    private ImageView imgInAppMessage;
    private EDSTextView txtInAppMessageTitle;
    private EDSTextView txtInAppMessageContent;
    private EDSButton btnInAppMessage;
    private EDSButton btnInAppMessageClose;

    private SFInAppMessage inAppMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up after setContentView and before setEvents, because setEvents
        // attaches listeners to the fields that setIds fills.
        this.setContentView(R.layout.activity_message);
        this.setIds(null);
        this.setEvents();

        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            // The message is read back from the Serializable extra stored under ARG_MESSAGE by the
            // screen that started this one.
            inAppMessage = (SFInAppMessage) extras.getSerializable(ARG_MESSAGE);
        }

        // Captura values
        Picasso.with(this).load(inAppMessage.getImgLink()).into(imgInAppMessage);

        txtInAppMessageTitle.setText(inAppMessage.getTitle());
        txtInAppMessageContent.setText(inAppMessage.getContent());

        // A null or empty label hides the button with GONE, so it takes no layout space; any other
        // label becomes the button text.
        if (inAppMessage.getActionButtonLabel() == null
                || inAppMessage.getActionButtonLabel().equalsIgnoreCase("")) {
            btnInAppMessage.setVisibility(View.GONE);
        } else {
            btnInAppMessage.setVisibility(View.VISIBLE);
            btnInAppMessage.setText(inAppMessage.getActionButtonLabel());
        }
    }

    private void setIds(View view) {
        imgInAppMessage = (ImageView) this.findViewById(R.id.imgInAppMessage);
        txtInAppMessageTitle = (EDSTextView) this.findViewById(R.id.txtInAppMessageTitle);
        txtInAppMessageContent = (EDSTextView) this.findViewById(R.id.txtInAppMessageContent);
        btnInAppMessage = (EDSButton) this.findViewById(R.id.btnInAppMessage);
        btnInAppMessageClose = (EDSButton) this.findViewById(R.id.btnInAppMessageClose);
    }

    private void setEvents() {
        btnInAppMessage.setOnClickListener(this);
        btnInAppMessageClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnInAppMessage:
                String url = inAppMessage.getLink();

                if (!(url.contains("http://")) && !(url.contains("https://"))) {
                    url = "http://" + url;
                }
                Intent intentWeb = new Intent(this, EDSWebActivity.class);
                // EDSWebActivity receives the page title and address as string extras named title
                // and url.
                intentWeb.putExtra("title", "Sample Restaurant");
                intentWeb.putExtra("url", url);
                this.startActivity(intentWeb);
                break;
            case R.id.btnInAppMessageClose:
                // Closing only finishes this screen, returning to the one below it in the task.
                this.finish();
                break;
            default:
                break;
        }
    }
}
