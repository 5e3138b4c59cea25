/*
 * Shows the card identifier for the user to present to a cashier: a message with two bolded
 * passages and the last six characters of the session's card number. A close action finishes the
 * screen.
 */
package com.lanmezo.ed.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.view.EDSTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

public class EDSMyIDActivity extends BaseActivity {
    @BindView(R.id.txtShowCashier)
    TextView txtShowCashier;

    @BindView(R.id.txtUserId)
    EDSTextView txtUserId;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_id;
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
        SpannableStringBuilder message = new SpannableStringBuilder(getString(R.string.my_id_message));
        // Span bounds are fixed character indexes into the my_id_message string, with the end
        // exclusive, so 8 to 16 bolds eight characters. They must move if that text changes, and
        // the text must be at least 26 characters long.
        message.setSpan(new StyleSpan(Typeface.BOLD), 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new StyleSpan(Typeface.BOLD), 19, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtShowCashier.setText(message);

        SFSession session =SFSessionUtils.getSession(this);
        // The card number needs at least six characters. The substring starts at length minus six,
        // so for a ten-character number it starts at index 4.
        String alohaCard = session.getAlohaCardNumber();

        // Only the last six digits of the card are shown
        this.txtUserId.setText(alohaCard.substring(alohaCard.length() - 6));
    }

    @OnClick(R.id.txtClose)
    public void onClose() {
        finish();
    }
}
