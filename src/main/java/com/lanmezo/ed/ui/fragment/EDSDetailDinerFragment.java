/*
 * Shows one diner location passed in the arguments: photo, description, opening hours, optional
 * breakfast hours, address, distance from the user, and call and delivery rows shown only when the
 * location has that data. newInstance stores the location as a Serializable argument; setupView
 * and onRestoreView read it into mLocation before initData fills the views. Calling needs
 * CALL_PHONE: onCall records the action and either asks for the permission or shows a confirm
 * dialog, onRequestPermissionsResult shows that dialog once granted, and onClick places the call
 * on the positive button. Menu, map and delivery taps start other activities with extras taken
 * from mLocation.
 */
package com.lanmezo.ed.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.activity.EDSDeliveryActivity;
import com.lanmezo.ed.ui.activity.EDSMapActivity;
import com.lanmezo.ed.ui.activity.EDSWebActivity;
import com.lanmezo.ed.ui.view.EDSTextView;
import com.lanmezo.ed.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.models.SFHours;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

public class EDSDetailDinerFragment extends BaseFragment implements DialogInterface.OnClickListener {

    /**
     * Bundle key under which newInstance stores the location and setupView and onRestoreView read
     * it back.
     */
    private static final String ARG_LOCATION = "location";

    private SFLocation mLocation;

    @BindView(R.id.imgDinerDetailPhoto)
    ImageView imgDinerDetailPhoto;

    @BindView(R.id.txtDinerDetailDescription)
    EDSTextView txtDinerDetailDescription;

    @BindView(R.id.txtDinerDetailDays)
    EDSTextView txtDinerDetailDays;

    @BindView(R.id.txtDinerDetailHours)
    EDSTextView txtDinerDetailHours;

    @BindView(R.id.llDinerDetailBreakfastHours)
    LinearLayout llDinerDetailBreakfastHours;

    @BindView(R.id.txtDinerDetailBreakfastHours)
    EDSTextView txtDinerDetailBreakfastHours;

    @BindView(R.id.txtDinerDetailDistance)
    EDSTextView txtDinerDetailDistance;

    @BindView(R.id.txtDinerDetailAddress)
    EDSTextView txtDinerDetailAddress;

    @BindView(R.id.llCall)
    LinearLayout llCall;

    @BindView(R.id.llDelivery)
    LinearLayout llDelivery;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_diner_detail;
    }

    /**
     * Builds the fragment with the location in its arguments, where setupView expects to find it.
     */
    public static EDSDetailDinerFragment newInstance(SFLocation location) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOCATION, location);

        EDSDetailDinerFragment fragment = new EDSDetailDinerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void setupView(View view) {
        // With no arguments, mLocation stays unset and initData is skipped, leaving the views as
        // inflated.
        if (getArguments() != null) {
            mLocation = (SFLocation) getArguments().getSerializable(ARG_LOCATION);
            initData();
        }
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        // The arguments outlive the restore; initData dereferences mLocation.
        mLocation = (SFLocation) getArguments().getSerializable(ARG_LOCATION);
        initData();
    }

    private void initData() {

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "location");
        // Concatenating with "" turns a null branch name into the text "null" rather than passing
        // null.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + mLocation.getBranch().getName());
        FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        /*
        Load Photo
         */
        if (!mLocation.getBranch().getImage().equalsIgnoreCase("")) {
            // Runs only for a non-empty image path; fit and centerCrop scale the photo to fill the
            // ImageView's own size.
            Picasso.with(getActivity())
                    .load(mLocation.getBranch().getImage())
                    .fit()
                    .centerCrop()
                    .into(imgDinerDetailPhoto);
        }

        txtDinerDetailDescription.setText(mLocation.getBranch().getDescription());

        /*
        Configure Hours
         */
        String sDays = "", sHours = "";
        // Each entry adds exactly one line to both columns, so days and hours stay aligned; Mon,
        // Fri, 9:00 and 17:00 give "Mon - Fri" and "9:00 - 17:00", and a null end value leaves
        // only the start.
        for (SFHours hours : mLocation.getListHours()) {
            if (hours.getToDay() == null) {
                sDays += hours.getFromDay() + "\n";
            } else {
                sDays += hours.getFromDay() + " - " + hours.getToDay() + "\n";
            }
            if (hours.getToHour() == null) {
                sHours += hours.getFromHour() + "\n";
            } else {
                sHours += hours.getFromHour() + " - " + hours.getToHour() + "\n";
            }
        }
        txtDinerDetailDays.setText(sDays);
        txtDinerDetailHours.setText(sHours);
        /*
        Display breakfast hours if exist
         */
        if (mLocation.getBreakfastHours().length() > 0) {
            // Visibility is set in both branches, so the row's state always matches the current
            // data.
            llDinerDetailBreakfastHours.setVisibility(View.VISIBLE);
            txtDinerDetailBreakfastHours.setText(mLocation.getBreakfastHours());
        } else {
            llDinerDetailBreakfastHours.setVisibility(View.GONE);
        }
        /*
        Display position
         */
        txtDinerDetailAddress.setText(mLocation.getAddress().getAddress() + "\n" + mLocation.getAddress().getTown() + "\n" + mLocation.getAddress().getPostCode());

        /*
        Get distance from here
         */
        Location loc1 = SFAccountManager.getInstance().getUserLocation();
        // A Location with an empty provider serves only to hold the diner's coordinates for
        // distanceTo.
        Location loc2 = new Location("");
        loc2.setLatitude(mLocation.getAddress().getLatitude());
        loc2.setLongitude(mLocation.getAddress().getLongitude());
        // distanceTo gives metres, and 1609.344 metres make a mile, so 2414.016 metres becomes
        // 1.5.
        float distanceInMillas = loc1.distanceTo(loc2) / 1609.344F;
        /*
        Set distance
         */
        String sDistance;
        // From 100 miles up no decimal is shown (123.4 gives "123m away"); below that one decimal
        // is kept (1.5 gives "1.5m away").
        if (distanceInMillas >= 100) {
            sDistance = String.format("%.0f", distanceInMillas) + "m away";
        } else {
            sDistance = String.format("%.1f", distanceInMillas) + "m away";
        }
        txtDinerDetailDistance.setText(sDistance);

        /*
        Display call widget only if avalaible
         */
        if (mLocation.getBranch().getPhoneNumber().equalsIgnoreCase("")) {
            // This only hides the row; otherwise it keeps the visibility set in the layout.
            llCall.setVisibility(View.GONE);
        }
        // Delivery shows when either the second or the third website is non-null and non-empty.
        if ((mLocation.getWebsite2() != null && !mLocation.getWebsite2().equalsIgnoreCase("")) || (mLocation.getWebsite3() != null && !mLocation.getWebsite3().equalsIgnoreCase(""))) {
            llDelivery.setVisibility(View.VISIBLE);
        } else {
            llDelivery.setVisibility(View.GONE);
        }

    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the call permission reply.
     */
    private static final int REQUEST_CALL = 1;

    private void requestCallPermission() {
        // Runtime permission requests exist only from M on; on earlier versions nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No explanation needed, we can request the permission.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CALL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                /*
                If we have permission Available
                 */
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only CALL_PHONE was requested, so index 0 holds its result; an empty array
                    // (request cancelled) or a denial does nothing.
                    MessageDialog.showMessageDialog(getActivity(), mLocation.getBranch().getPhoneNumber(), "Call", this, this);
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @OnClick(R.id.llMenu)
    public void onMenu() {
        /*
        Get Menu Website
         */
        String webSite = mLocation.getWebsite1();
        if (!webSite.contains("http")) {
            webSite = "http://" + webSite;
        }
    /*
        Open Internal WebView to navigate
         */
        Intent intent = new Intent(getContext(), EDSWebActivity.class);
        intent.putExtra("title", "Menu");
        intent.putExtra("url", webSite);
        startActivity(intent);
    }

    @OnClick(R.id.llDelivery) public void onDelivery() {

        /*
        Launch delivery screen to choose a delivery option
         */

        Intent intent = new Intent(getContext(), EDSDeliveryActivity.class);
        // mLocation is passed as a Serializable extra under ARG_LOCATION.
        intent.putExtra(EDSDeliveryActivity.ARG_LOCATION, mLocation);
        startActivity(intent);

    }


    /**
     * Marks a pending call in actionSelected; it is separate from REQUEST_CALL even though both
     * equal 1.
     */
    private static final int ACTION_CALL = 1;
    /**
     * Stays -1 until onCall runs, so onClick places no call before that.
     */
    private int actionSelected = -1;

    @OnClick(R.id.llCall)
    public void onCall() {
        // Set before the permission check, so the dialog shown after a later grant still leads to
        // a call in onClick.
        actionSelected = ACTION_CALL;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            requestCallPermission();

        } else {
            // The fragment is passed to the dialog as its listener, so the button press comes back
            // to onClick.
            MessageDialog.showMessageDialog(getActivity(), mLocation.getBranch().getPhoneNumber(), "Call", this, this);
        }
    }

    @OnClick(R.id.llMap)
    public void onMap() {

        // The map screen gets coordinates, name and street address as plain extras.
        Intent intent = new Intent(getContext(), EDSMapActivity.class);
        intent.putExtra("latitude", mLocation.getAddress().getLatitude());
        intent.putExtra("longitude", mLocation.getAddress().getLongitude());
        intent.putExtra("name", mLocation.getBranch().getName());
        intent.putExtra("address", mLocation.getAddress().getAddress());
        startActivity(intent);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // Only the positive button is handled; any other button closes without action.
            case DialogInterface.BUTTON_POSITIVE:/*Call Button*/
                switch (actionSelected) {
                    case ACTION_CALL:
                        /*
                        Call to provided telephone
                         */
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mLocation.getBranch().getPhoneNumber()));

                        // Only place the call when the permission is granted.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            // The permission is checked again here, because it can be revoked
                            // between showing the dialog and the tap.
                            startActivity(intent);
                        }
                        break;
                }
                break;
        }
    }
}
