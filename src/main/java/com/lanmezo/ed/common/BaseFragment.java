package com.lanmezo.ed.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmezo.ed.util.MessageDialog;

/**
 * Base fragment: inflates the layout, binds the views, runs setupView on a fresh start or
 * onRestoreView on a restore, and forwards the lifecycle to the presenter when there is one.
 * Loading is shown by the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    private Unbinder unbinder;

    protected abstract int getFragmentLayout();

    public abstract boolean hasOptionsMenuEnable();

    /**
     * May return null when the fragment has no presenter.
     */
    protected abstract BasePresenter getPresenter();

    protected abstract void setupView(View view);

    protected abstract void onRestoreView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(hasOptionsMenuEnable());

        if (savedInstanceState == null) {
            setupView(view);
        } else {
            onRestoreView(savedInstanceState);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onStop() {
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void startLoading() {
        ((BaseActivity) getActivity()).startLoading();
    }

    @Override
    public void stopLoading() {
        ((BaseActivity) getActivity()).stopLoading();
    }

    @Override
    public void showErrorDialog(String title, String message) {
        MessageDialog.showMessageDialog(getActivity(), title, message);
    }
}
