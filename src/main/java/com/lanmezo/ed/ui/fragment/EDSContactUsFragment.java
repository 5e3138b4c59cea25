/*
 * Builds a feedback message from a fixed topic list, a location chosen from the stored branches,
 * and a free-text comment, then passes them to the contact presenter. Both pickers open the same
 * kind of list dialog with this fragment as its listener. dialogSelected records which picker is
 * open, so actionItemClick knows which selection to store. A position of -1 means nothing has been
 * chosen. viewInitialConfig resets both positions and the fields at setup and again after the
 * presenter reports that the message was sent.
 */
package com.lanmezo.ed.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.presenter.EDSContactUsPresenter;
import com.lanmezo.ed.ui.view.EDSEditText;
import com.lanmezo.ed.ui.view.ListCustomDialog;
import com.lanmezo.ed.ui.viewmodel.EDSIContactUsView;
import com.lanmezo.ed.ui.viewmodel.OnDialogNotificationList;
import com.lanmezo.ed.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Contacto por medio de un mensaje
 */
public class EDSContactUsFragment extends BaseFragment implements EDSIContactUsView, OnDialogNotificationList {

	@BindView(R.id.txtContactUsAbout)
	EDSEditText txtContactUsAbout;
	@BindView(R.id.txtContactUsVisit)
	EDSEditText txtContactUsVisit;
	@BindView(R.id.edtContactUsComment)
	EDSEditText edtContactUsComment;

	private EDSContactUsPresenter presenter;

	/**
	 * The fixed feedback topics in display order. A position from the topic dialog indexes into
	 * this list.
	 */
	private ArrayList<String> listQuery;
	/**
	 * The branch names of all stored locations, sorted alphabetically. Dialog positions therefore
	 * follow this sorted order, not the database order.
	 */
	private ArrayList<String> listLocationNames;

	/**
	 * Stays -1 until a topic is picked. onSendClick checks this value, not the text field, to tell
	 * whether a choice was made.
	 */
	private int iPositionQuery;
	private int iPositionLocation;

	/**
	 * The text sent to the presenter. actionItemClick sets it together with the matching position.
	 */
	private String sQuerySelected;
	private String sLocationSelected;



	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_contact_us;
	}

	@Override
	public boolean hasOptionsMenuEnable() {
		return false;
	}

	@Override
	protected EDSContactUsPresenter getPresenter() {
		if (presenter == null) {
			presenter = new EDSContactUsPresenter(getActivity(), this);
		}
		return presenter;
	}

	@Override
	protected void setupView(View viewFragment) {

		initData();
		viewInitialConfig();
	}

	@Override
	protected void onRestoreView(Bundle savedInstanceState) {

		initData();

	}

	private void initData(){

		listQuery = new ArrayList<>();

		listQuery.add("My credit hasn't updated");
		listQuery.add("Customer experience");
		listQuery.add("Information request");
		listQuery.add("I'm having an issue with the app");

		SFLocationDAO locationDAO = new SFLocationDAO(getActivity());
		// Locations come from the local database. If none are stored, the location dialog shows an
		// empty list and no location can be picked.
		ArrayList<SFLocation> locationArrayList = locationDAO.getAllLocations();

		listLocationNames = new ArrayList<>();

		for(SFLocation location:locationArrayList){

			// The branch name of each location is both what the dialog shows and what is sent.
			listLocationNames.add(location.getBranch().getName());
		}

		Collections.sort(listLocationNames);

	}

	private void viewInitialConfig(){

		iPositionQuery = -1;
		iPositionLocation = -1;

		txtContactUsAbout.setText("Tap to choose...");
		txtContactUsVisit.setText("Tap to choose...");
		edtContactUsComment.setText("");

	}
	
	public static final int DIALOG_QUERY = 0;
	public static final int DIALOG_LOCATION = 1;
	/**
	 * Set just before each dialog opens, and it keeps the last dialog's value after that dialog
	 * closes.
	 */
	private int dialogSelected = -1;
	
	@OnClick(R.id.txtContactUsAbout)
	public void onQueryClick(){

		// Must be set before the dialog is shown, so that the item click is stored as the topic.
		dialogSelected = DIALOG_QUERY;

		ListCustomDialog listDialogQuery = new ListCustomDialog(this.getActivity());
		listDialogQuery.setTitulo("What's your feedback about?");
		listDialogQuery.setLista(listQuery);
		listDialogQuery.setListener(this);
		listDialogQuery.build();
		// Because the dialog is cancelable, closing it without a choice keeps the previous
		// selection.
		listDialogQuery.setCancelable(true);
		listDialogQuery.show();

	}
	
	@OnClick(R.id.txtContactUsVisit)
	public void onLocationClick(){
	
		dialogSelected = DIALOG_LOCATION;

		ListCustomDialog listDialogStore = new ListCustomDialog(this.getActivity());
		listDialogStore.setTitulo("Which diner is it related to?");
		listDialogStore.setLista(listLocationNames);
		listDialogStore.setListener(this);
		listDialogStore.build();
		listDialogStore.setCancelable(true);
		listDialogStore.show();

	}
	
	@OnClick(R.id.btnContactUsSend)
	public void onSendClick(){


		// The combined prompt appears only when every input is missing. Otherwise the checks below
		// report the first gap in the order topic, location, then a comment of at least 5 trimmed
		// characters.
		if(iPositionQuery == -1 && iPositionLocation == -1 && edtContactUsComment.getText().toString().trim().length() < 5){

			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please fill in all fields");
			return;
		}

		if(iPositionQuery == -1){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please fill in all fields");
			return;
		}

		if(iPositionLocation == -1){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please select a location");
			return;
		}

		if(edtContactUsComment.getText().toString().trim().length() < 5){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Message should have at least 5 characteres");
			return;
		}

		// The comment is checked after trimming but sent as typed.
		getPresenter().sendMessage(sQuerySelected, sLocationSelected, edtContactUsComment.getText().toString());

	}

	@Override
	public void actionItemClick(int position) {

		// The same callback serves both dialogs. For example, after onLocationClick, position 0
		// stores the alphabetically first branch name.
		if(dialogSelected == DIALOG_QUERY){

			iPositionQuery = position;
			sQuerySelected = listQuery.get(iPositionQuery);
			txtContactUsAbout.setText(sQuerySelected);
		}
		else if(dialogSelected == DIALOG_LOCATION){

			iPositionLocation = position;
			sLocationSelected = listLocationNames.get(iPositionLocation);
			txtContactUsVisit.setText(sLocationSelected);
		}

	}

	@Override
	public void onMessageSent() {

		// The form is cleared first, so it is already empty behind the thank-you dialog.
		viewInitialConfig();

		MessageDialog.showMessageDialog(getActivity(), "Thanks for getting in touch!", "It's great to hear from you. We'll get back to you soon.");

	}
}
