package com.lanmezo.ed.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.activity.EDSMyIDActivity;

/**
 * The club card: the credit part above, the deals and news below, with controls to refresh the
 * credit and to show the member ID.
 */
public class EDSMenuCardFragment extends BaseFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_menu_card;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter; the credit part has its own.
        return null;
    }

    /**
     * On a restore the child fragment manager brings both parts back itself.
     */
    @Override
    protected void setupView(View view) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.cardCreditContainer, new EDSCreditFragment())
                .replace(R.id.cardDealsContainer, new EDSDealsNewFragment())
                .commit();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    /**
     * The credit part is the view of the refresh, so it shows the result and reloads itself.
     */
    @OnClick(R.id.btnCardUpdate)
    public void onUpdateCredit() {
        EDSCreditFragment creditFragment = (EDSCreditFragment) getChildFragmentManager().findFragmentById(R.id.cardCreditContainer);
        creditFragment.getPresenter().updatePlans();
    }

    @OnClick(R.id.btnCardMyId)
    public void onMyId() {
        Intent intent = new Intent(getActivity(), EDSMyIDActivity.class);
        startActivity(intent);
    }
}
