/*
 * Collects the current, new and confirmation passwords, checks them locally, and passes the
 * current and new values to the change-password presenter. On success the presenter calls
 * onNewPasswordSent, which shows a dialog with this fragment as its button listener. Pressing the
 * dialog button finishes the host activity.
 */
package com.lanmezo.ed.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.presenter.EDSChangePasswordPresenter;
import com.lanmezo.ed.ui.view.EDSEditText;
import com.lanmezo.ed.ui.viewmodel.EDSIChangePasswordView;
import com.lanmezo.ed.util.MessageDialog;

/**
 * Permite actualizar la contraseña del usuario
 */
public class EDSChangePasswordFragment extends BaseFragment implements
		EDSIChangePasswordView, DialogInterface.OnClickListener{

	@BindView(R.id.txtCurrentPass)
	EDSEditText txtCurrentPass;
	@BindView(R.id.txtNewPass)
	EDSEditText txtNewPass;
	@BindView(R.id.txtConfirmPass)
	EDSEditText txtConfirmPass;

	/**
	 * Created lazily by getPresenter, with the fragment as its view, so the presenter can call
	 * onNewPasswordSent.
	 */
	private EDSChangePasswordPresenter changePasswordPresenter;

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_password_change;
	}

	@Override
	public boolean hasOptionsMenuEnable() {
		return false;
	}

	@Override
	protected EDSChangePasswordPresenter getPresenter() {
		if (changePasswordPresenter == null) {
			changePasswordPresenter = new EDSChangePasswordPresenter(getActivity(), this);
		}
		return changePasswordPresenter;
	}

	@Override
	protected void setupView(View viewFragment) {

		initData();
		
	}

	@Override
	protected void onRestoreView(Bundle savedInstanceState) {

		initData();

	}

	private void initData(){

	}
		
	@OnClick(R.id.btnChangePassword)
	public void onChangePassword(){

		// Inputs are trimmed before the length checks and are sent trimmed, so leading or trailing
		// spaces never count toward the 5-character minimum.
		String sCurrentPass = txtCurrentPass.getText().toString().trim();
		String sNewPass = txtNewPass.getText().toString().trim();
		String sConfirmPass = txtConfirmPass.getText().toString().trim();

		// The combined prompt appears only when all three fields are shorter than 5 characters.
		// Otherwise the checks below report the first short field, and then any mismatch. For
		// example, "abcde", "abcdef" and "abcdeg" pass every length check and stop at the mismatch
		// check.
		if(sCurrentPass.length() < 5 && sNewPass.length() < 5 && sConfirmPass.length() < 5) {
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please fill in all fields");
			return;
		}

		if(sCurrentPass.length() < 5){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Password should have at least 5 characteres");
			return;
		}

		if(sNewPass.length() < 5){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "New password should have at least 5 characteres");
			return;
		}

		if(sConfirmPass.length() < 5){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Confirm password should have at least 5 characteres");
			return;
		}

		if(!sNewPass.equals(sConfirmPass)){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "New password doesn't match, please type again to confirm");
			return;
		}

		// The confirmation is not sent. It only has to equal the new password.
		getPresenter().changePassword(sCurrentPass, sNewPass);
	}

	@Override
	public void onNewPasswordSent() {

		MessageDialog.showMessageDialog(getActivity(), "Great, that's done!", "The new password has been assigned.", this);
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {


		// This listener is attached only to the success dialog, so the screen closes after a
		// successful change whichever button index arrives.
		getActivity().finish();

	}
}
