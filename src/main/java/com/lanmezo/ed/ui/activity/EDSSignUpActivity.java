/*
 * Sign-up screen that gathers text fields, a picked birthday and a picked sector, checks them
 * locally and passes the result to its presenter, which reports back through onSignupCompleted.
 * The presenter is made lazily and reused. initView runs on both a fresh start and a restore, and
 * it sets the toolbar, builds the loader and fills the sector list from a string-array resource.
 * The birthday lives only in calendarBirthday; the field shows it in one format and the presenter
 * gets it in ISO 8601.
 */
package com.lanmezo.ed.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.presenter.EDSSignupPresenter;
import com.lanmezo.ed.ui.view.EDSEditText;
import com.lanmezo.ed.ui.view.SpinnerView;
import com.lanmezo.ed.ui.viewmodel.EDSISignupView;
import com.lanmezo.ed.util.EDSDataUtils;
import com.lanmezo.ed.util.MessageDialog;

import java.util.Calendar;

/**
 * Sign up with name, email, password, birthday and sector; the club card sign-up is one tap away.
 */
public class EDSSignUpActivity extends BaseActivity implements EDSISignupView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.edtSignupFirstName)
    EDSEditText edtSignupFirstName;

    @BindView(R.id.edtSignupLastName)
    EDSEditText edtSignupLastName;

    @BindView(R.id.edtSignupEmail)
    EDSEditText edtSignupEmail;

    @BindView(R.id.edtSignupPassword)
    EDSEditText edtSignupPassword;

    @BindView(R.id.edtSignupBirthday)
    EDSEditText edtSignupBirthday;

    @BindView(R.id.spnSignupSector)
    SpinnerView<String> spnSignupSector;

    private EDSSignupPresenter signupPresenter;

    /**
     * Stays null until a date is picked.
     */
    private Calendar calendarBirthday;

    @Override
    protected EDSSignupPresenter getPresenter() {
        if (signupPresenter == null) {
            signupPresenter = new EDSSignupPresenter(this, this);
        }
        return signupPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signup;
    }

    @Override
    protected void setupView() {
        this.initView();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        this.initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        this.setupLoader();
        txtTitle.setText("Sign up");
        // Entries are reloaded on every initView, so the list is present after a restore too.
        spnSignupSector.setEntries(getResources().getStringArray(R.array.signup_sectors));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.edtSignupBirthday)
    public void onBirthday() {
        // The picker opens on the last chosen date, or on today when nothing is chosen yet.
        Calendar calendar = calendarBirthday != null ? calendarBirthday : Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendarBirthday = Calendar.getInstance();
                // clear() resets every field, so after set() the stored value holds only the date,
                // at midnight, without the current time.
                calendarBirthday.clear();
                // The picker's month is zero-based like Calendar's, so 5 March 1990 arrives as
                // (1990, 2, 5) and is stored unchanged.
                calendarBirthday.set(year, month, dayOfMonth);
                edtSignupBirthday.setText(EDSDataUtils.parseCalendarToString(calendarBirthday));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Fields are trimmed and checked in screen order with the login and profile messages; the
     * user sees only the first failing rule.
     */
    @OnClick(R.id.btnSignup)
    public void onSignup() {
        String sFirstName = edtSignupFirstName.getText().toString().trim();
        String sLastName = edtSignupLastName.getText().toString().trim();
        String sEmail = edtSignupEmail.getText().toString().trim();
        String sPassword = edtSignupPassword.getText().toString().trim();
        String sSector = spnSignupSector.getSelectedItem();

        // This combined message shows only when all four text rules fail together. It appears for
        // first name "A", an empty last name, email "x" and password "123". A valid first name
        // such as "Ana" skips it, and the last-name message follows.
        if (sFirstName.length() < 2 && sLastName.length() < 2 && !EDSDataUtils.isValidEmail(sEmail) && sPassword.length() < 5) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");
            return;
        }

        // Lengths are measured after trimming, so " Al " counts as 2 and passes.
        if (sFirstName.length() < 2) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please use at least 2 character to describe your first name");
            return;
        }

        if (sLastName.length() < 2) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please use at least 2 character to describe your last name");
            return;
        }

        if (!EDSDataUtils.isValidEmail(sEmail)) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in a valid email address");
            return;
        }

        // The password is trimmed too, so spaces around it neither count toward the 5 characters
        // nor reach the presenter.
        if (sPassword.length() < 5) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Password should have at least 5 characteres");
            return;
        }

        // Birthday and sector are picked, not typed, so an empty one means the form is not done.
        if (calendarBirthday == null || sSector == null) {
            MessageDialog.showMessageDialog(this, getString(R.string.app_name), "Please fill in all fields");
            return;
        }

        // The ISO 8601 form goes to the presenter while the field showed the display form. The
        // display name joins the parts with one space, so "Ana" and "Ruiz" give "Ana Ruiz".
        String sBirthday = EDSDataUtils.parseCalendarToStringISO8601(calendarBirthday);
        getPresenter().signup(sEmail, sPassword, sFirstName + " " + sLastName, sFirstName, sLastName, sBirthday, sSector);
    }

    @OnClick(R.id.txtSignupCard)
    public void onCardSignup() {
        // This screen is not finished, so going back from card login returns to the form.
        Intent intent = new Intent(this, EDSCardLoginActivity.class);
        this.startActivity(intent);
    }

    /**
     * Same ending as login: the menu with a cleared back stack.
     */
    @Override
    public void onSignupCompleted() {
        EDSLoginActivity.openMenu(this);
    }
}
