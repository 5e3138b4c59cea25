/*
 * Shows the signed-in user's profile in four edit fields, checks the user's edits, and passes them
 * to the profile presenter; it also opens the password screen and signs the user out. setupView
 * logs an analytics event and asks the presenter for the user. The presenter answers through
 * onGetUser, which fills the fields and sets calendarBirthday, and through onUpdateCompleted after
 * a save. onSaveClick sends the birthday held in calendarBirthday, not the text in the field.
 * Sign-out clears stored hashes, local tables and session values, then starts the home screen in a
 * fresh task.
 */
package com.lanmezo.ed.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.presenter.EDSProfilePresenter;
import com.lanmezo.ed.ui.activity.EDSChangePasswordActivity;
import com.lanmezo.ed.ui.activity.EDSHomeActivity;
import com.lanmezo.ed.ui.view.EDSEditText;
import com.lanmezo.ed.ui.viewmodel.EDSIProfileView;
import com.lanmezo.ed.util.EDSDataUtils;
import com.lanmezo.ed.util.MessageDialog;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBonusDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPromotionDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserDataDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserTierDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Presentar el perfil del usuario y presentar opciones para cambiar contraseña y cerrar sesion
 */
public class EDSAccountFragment extends BaseFragment implements EDSIProfileView{

	@BindView(R.id.edtProfileFirstName)
	EDSEditText edtProfileFirstName;
	@BindView(R.id.edtProfileLastName)
	EDSEditText edtProfileLastName;
	@BindView(R.id.edtProfileBirthday)
	EDSEditText edtProfileBirthday;
	@BindView(R.id.edtProfileEmail)
	EDSEditText edtProfileEmail;

	/**
	 * Created lazily by getPresenter and then reused, so each call in this fragment goes to the
	 * same presenter instance.
	 */
	private EDSProfilePresenter profilePresenter;

	/**
	 * Set only in onGetUser when the profile has a non-empty birthday. onSaveClick formats it as
	 * ISO 8601 for the update, and nothing in this class sets it from the edit field.
	 */
	private Calendar calendarBirthday;

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_account;
	}

	@Override
	public boolean hasOptionsMenuEnable() {
		return false;
	}

	@Override
	protected EDSProfilePresenter getPresenter() {
		if (profilePresenter == null) {
			// The fragment is passed as the view, so the presenter reports back through onGetUser
			// and onUpdateCompleted.
			profilePresenter = new EDSProfilePresenter(getActivity(), this);
		}
		return profilePresenter;
	}

	@Override
	protected void setupView(View viewFragment) {

		initData();
		// Starts the profile load. The fields stay empty until the presenter calls onGetUser.
		getPresenter().getUser();
		
	}

	@Override
	protected void onRestoreView(Bundle savedInstanceState) {

		// On restore only the analytics event is logged, and the user is not requested again.
		initData();

	}

	private void initData(){
		// Logs a SELECT_CONTENT event with category "screen" and content type "profile" each time
		// the view is set up or restored.
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "profile");
		FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}

	
	@OnClick(R.id.btnProfileSave)
	public void onSaveClick(){

		// Values are trimmed before they are checked and sent, so " Al " counts as 2 characters
		// and is sent as "Al".
		String sFirstName = edtProfileFirstName.getText().toString().trim();
		String sLastName = edtProfileLastName.getText().toString().trim();
		String sEmail = edtProfileEmail.getText().toString().trim();
		String sBirthday = EDSDataUtils.parseCalendarToStringISO8601(calendarBirthday);

		// The combined prompt appears only when all three fields fail at once. Otherwise the
		// checks below report the first failure in the order first name, last name, email. For
		// example, first name "A" with last name "Smith" and a valid email skips this prompt and
		// stops at the first-name check.
		if(sFirstName.length() < 2 && sLastName.length() < 2 && !EDSDataUtils.isValidEmail(sEmail)){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please fill in all fields");
			return;
		}

		if(sFirstName.length() < 2){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please use at least 2 character to describe your first name");
			return;
		}

		if(sLastName.length() < 2){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please use at least 2 character to describe your last name");
			return;
		}

		if(!EDSDataUtils.isValidEmail(sEmail)){
			MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Please fill in a valid email address");
			return;
		}

		// Reached only after every check passes. Success arrives through onUpdateCompleted.
		getPresenter().updateUser(sFirstName, sLastName, sEmail, sBirthday);

	}
	
	//onclik para cambiar de contraseña
	@OnClick(R.id.btnChangePassword)
	public void onChangePassword(){
		
		// Opens the password screen on top of this one, with no data cleared.
		Intent activityChangePassword = new Intent(getContext(), EDSChangePasswordActivity.class);
		startActivity(activityChangePassword);

	}
		
		//método para cerrar la sesión anterior y restaurar la data generada
		@OnClick(R.id.btnProfileLogOut)
		public void onLogOut(){

			// Writing an empty string clears the last stored hashes for both banners and plans.
			String sCleanUserDataLastHash = "";

			//borrar la session y todos los datos usados
			SFUserDataDAO userDataDAO = new SFUserDataDAO(getActivity());
			userDataDAO.updateUserDataLastHashBanners(sCleanUserDataLastHash);
			userDataDAO.updateUserDataLastHashPlans(sCleanUserDataLastHash);


			// Each DAO below empties one kind of locally stored data. The calls do not depend on
			// each other's order.
			SFRewardDAO rewardDAO = new SFRewardDAO(getActivity());
			rewardDAO.deleteAllRewards();

			SFUserTierDAO tiersDAO = new SFUserTierDAO(getActivity());
			tiersDAO.deleteAllTiers();

			SFPlanDAO planDAO = new SFPlanDAO(getActivity());
			planDAO.deleteAllPlans();

			SFCardDAO cardDAO = new SFCardDAO(getActivity());
			cardDAO.deleteAllCards();

			SFBonusDAO bonusDAO = new SFBonusDAO(getActivity());
			bonusDAO.deleteAllBonuses();

			SFBannerDAO bannerDAO = new SFBannerDAO(getActivity());
			bannerDAO.deleteAllBanners();

			SFMessageDAO messageDAO = new SFMessageDAO(getActivity());
			messageDAO.deleteAllMessages();

			SFPromotionDAO promotionDAO = new SFPromotionDAO(getActivity());
			promotionDAO.deleteAllPromotions();

			SFStandingsDAO standingsDAO = new SFStandingsDAO(getActivity());
			standingsDAO.deleteStandings();

			SFAlohaRewardDAO alohaRewardDAO = new SFAlohaRewardDAO(getActivity());
			alohaRewardDAO.deleteAlohaRewards();


			// Replacing the user and the session with new empty objects, and turning off the
			// in-app message flag, resets the stored login state.
			SFSessionUtils.setUser(getActivity(), new SFUser());
			SFSessionUtils.setSession(getActivity(), new SFSession());
			SFSessionUtils.setInAppMessage(getActivity(), false);


			Intent intent = new Intent(getActivity(), EDSHomeActivity.class);
			// CLEAR_TASK together with NEW_TASK removes every activity in the current task,
			// including this fragment's host, so Back cannot return to the signed-in screens.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);


		}

	//metodo para publicar el perfil del usuario
	@Override
	public void onGetUser(SFUser sfUser, SFUserProfile sfUserProfile) {

		// Name, last name and email come from the user object. The birthday comes from the
		// profile.
		edtProfileFirstName.setText(sfUser.getName());
		edtProfileLastName.setText(sfUser.getLastName());
		edtProfileEmail.setText(sfUser.getEmail());

		// The raw birthday text is shown first. When it is non-empty, the formatted date below
		// replaces it.
		edtProfileBirthday.setText(sfUserProfile.getBirthday());

		// A null or empty birthday leaves calendarBirthday as it was.
		if(sfUserProfile.getBirthday() != null && !sfUserProfile.getBirthday().equalsIgnoreCase("")){

			String sBirthday = sfUserProfile.getBirthday();
			Date dateBirthday = EDSDataUtils.parseStringISO8601ToDate(sBirthday);

			// A new Calendar is created each time, so the parsed date replaces any earlier value.
			calendarBirthday = Calendar.getInstance();
			calendarBirthday.setTime(dateBirthday);


			edtProfileBirthday.setText(EDSDataUtils.parseCalendarToString(calendarBirthday));

		}


	}

	@Override
	public void onUpdateCompleted() {

		// Shown after the presenter reports a successful update. The fields keep the values the
		// user entered.
		MessageDialog.showMessageDialog(getActivity(), "Great, that's done!", "Your profile has been updated successfully.");
	}
}
