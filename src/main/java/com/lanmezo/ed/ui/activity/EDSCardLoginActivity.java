/*
 * Shows six single-character entry fields under a heading about signing up with an existing card,
 * and moves focus forward as each of the first five gets content. setupView and onRestoreView both
 * run initView, which installs the toolbar, sets the heading and attaches the focus chain. A click
 * on btnNext opens EDSMenuActivity. The fields are injected through @BindView, so initView expects
 * them to be bound before it runs.
 */
package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;

public class EDSCardLoginActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Installed as the action bar in initView, with its own title blanked so that txtTitle carries
     * the only heading.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * edtFirst to edtSixt make one entry sequence in this order, and the focus chain in
     * initListener follows the same order.
     */
    @BindView(R.id.edtFirst)
    EditText edtFirst;

    @BindView(R.id.edtSecond)
    EditText edtSecond;

    @BindView(R.id.edtThird)
    EditText edtThird;

    @BindView(R.id.edtFourth)
    EditText edtFourth;

    @BindView(R.id.edtFifth)
    EditText edtFifth;

    @BindView(R.id.edtSixt)
    EditText edtSixt;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_card;
    }

    @Override
    protected void setupView() {
        // Both setup entry points run initView, so the screen is configured the same way whether
        // it is set up fresh or restored.
        initView();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has to run first, so that these action bar calls act on this
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        txtTitle.setText("Sign up with existing Joe's card");
        initListener();
    }

    @OnClick(R.id.btnNext)
    public void onNext() {
        // This screen is not finished, so it stays beneath the menu in the back stack.
        Intent intentMenu = new Intent(this, EDSMenuActivity.class);
        startActivity(intentMenu);
    }

    // Moves focus to the next card digit field as soon as one is filled in
    private void initListener() {
        // Each watcher checks the length of its own field, not the change arguments, so any
        // non-empty content moves focus on. For example, typing 4 into an empty edtFirst gives
        // length 1 and focus jumps to edtSecond, while deleting that 4 gives length 0 and focus
        // stays.
        edtFirst.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (edtFirst.getText().length() >= 1) {
                    edtSecond.requestFocus();
                }
            }

            // Only onTextChanged does any work; the other two callbacks are required by
            // TextWatcher and are left empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtSecond.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (edtSecond.getText().length() >= 1) {
                    edtThird.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtThird.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (edtThird.getText().length() >= 1) {
                    edtFourth.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtFourth.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (edtFourth.getText().length() >= 1) {
                    edtFifth.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This is the last link in the chain: edtSixt gets no watcher, so focus stays there once
        // it is reached.
        edtFifth.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (edtFifth.getText().length() >= 1) {
                    edtSixt.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
