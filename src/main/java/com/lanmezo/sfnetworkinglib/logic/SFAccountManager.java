/*
 * Runs a client's account and loyalty requests against the server through SFWebService, stores the
 * results through DAOs and SFSessionUtils, and reports them to callbacks that callers supply. A
 * single instance is built by init with the application context and app key, and getInstance
 * throws until that has happened. Login and sign-up start a chain of asynchronous steps: device
 * check and update, tiers, location update, promotions, banners, in-app message, then plans. Each
 * step starts from the previous step's success, so the chain ends in onFinished or stops at the
 * first onError. Requests share callback fields and the stored coordinates, so a later call
 * replaces the callback that an earlier pending request will report to.
 */
package com.lanmezo.sfnetworkinglib.logic;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.lanmezo.sfnetworkinglib.logic.callbacks.SFFeedbackOptionCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLoyaltyRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFUserRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFCardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPlanDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPromotionDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserTierDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;
import com.lanmezo.sfnetworkinglib.logic.models.SFCard;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;
import com.lanmezo.sfnetworkinglib.logic.models.SFPromotion;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFStanding;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;
import com.lanmezo.sfnetworkinglib.logic.utils.SFDeviceUtils;
import com.lanmezo.sfnetworkinglib.logic.utils.SFErrorHelper;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.SFWebService;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.SFAlohaEligibleRewardEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFBannerEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFFeedbackOptionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFStatusEntity;
import com.lanmezo.sfnetworkinglib.networking.models.response.AlohaPlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.AppMessageResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BannersResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.CreditUpdateResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.FeedbackPropertiesResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PromotionsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserAuthResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserTiersResponse;

import java.util.ArrayList;

/**
 * Each public request method stores its caller's callback in a field before sending, because the
 * matching SFWebServiceCallback reads that field when the response arrives.
 */
public class SFAccountManager
{
    /**
     * Used by every DAO and by SFSessionUtils to reach the stored session, user and cached data;
     * it is the context given to init.
     */
    private Context context;
    /**
     * Sent as the first argument of every web service request.
     */
    private String app_key;
    /**
     * Set by the first init call and returned by getInstance; a second init call keeps the first
     * instance and ignores its own arguments.
     */
    public static SFAccountManager instance;
    /**
     * Shared by login, sign-up, plan refresh, message, profile update, password and feedback
     * requests; each of them overwrites it, so only the latest caller hears the result of any of
     * these that is still pending.
     */
    private SFRequestCallback requestCallback;
    /**
     * Set by updateUserCreditOfUserPlanIndex and read by updateUserCreditCallback and
     * creditUpdateBlock.
     */
    private SFLoyaltyRequestCallback loyaltyRequestCallback;
    /**
     * Set by getUserDataWithSuccess and used only for the user-data response.
     */
    private SFUserRequestCallback userRequestCallback;
    /**
     * Set by getFeedbackProperties and read by propertiesCallback.
     */
    private SFFeedbackOptionCallback feedbackOptionsCallback;
    /**
     * The four device fields are filled by checkIfUserDeviceIsUpToDateWithUserDevice and read
     * later by updateDeviceCallback, which copies them into the stored user once the server
     * accepts them.
     */
    private String platform;
    private String device;
    private String osVersion;
    private String appId;

    /**
     * Held between updateUserDataWithEmail and its callback, which writes it into the stored user.
     */
    private String fullName;
    private SFLocationManager locationManager;

    /**
     * Both start at 0 and keep that value until updateUserLocation is called. The location update,
     * promotions and credit update requests send whatever values these hold when the request is
     * made.
     */
    private double currentLatitude = 0;
    private double currentLongitude = 0;

    /**
     * Package-private state kept from updateUserCreditOfUserPlanIndex for the credit response: the
     * plan to look up, the stamps requested, and the stamp id from the response that
     * creditUpdateBlock passes on.
     */
    int userPlanId;
    int stampsNumber;
    int stampId;

    /**
     * Update the user location
     */
    public void updateUserLocation(double latitude, double longitude){
        // Only stores the values; nothing is sent to the server until a request that reads them
        // runs.
        this.currentLatitude = latitude;
        this.currentLongitude = longitude;
    }

    /**
     * Return the user location
     */
    public Location getUserLocation(){
        // A new Location is built on each call from the stored coordinates, so changing it does
        // not change this manager's values; before any update it holds 0 and 0.
        Location location = new Location("");
        location.setLatitude(currentLatitude);
        location.setLongitude(currentLongitude);
        return location;
    }

    private SFAccountManager(Context context, String app_key) {
        // Stores both values without checking them; the constructor is private so the single
        // instance comes only from init.
        this.context = context;
        this.app_key = app_key;
    }

    /**
     * call this method on your application onCreate method like this:
     * SFAccountManager.init(getApplicationContext(), SF_APP_KEY)
     * @param context is the application context
     * @param appKey is the lanmezo app key
     */
    public static void init(Context context, String appKey) {
        // Only the first call creates the instance; later calls change nothing, even with a
        // different key.
        if(instance==null){
            instance = new SFAccountManager(context, appKey);
        }
    }

    /**
     * If you get an error, you didn't call the SDK as SFAccountManager.init(getApplicationContext(), SF_APP_KEY)
     * on your application class
     */
    public static SFAccountManager getInstance() {
        // Throws RuntimeException rather than returning null when init has not run yet.
        if(instance!=null){
            return instance;
        }else{
            throw new RuntimeException("You must call SFAccountManager.init() first in the App");
        }

    }

    /**
     * This method makes the login to LanmeZo using the email and password provided
     * @param callback is the SFRequestCallback callback to manage the response
     * @param email is the email used to make the login
     * @param password is password used to make the login
     */
    public void loginWithEmail(SFRequestCallback callback, String email, String password){
        // The callback must be stored before the request is sent, because loginCallback reads this
        // field when the response comes back.
        this.requestCallback = callback;
        SFWebService webServiceLogin = new SFWebService();
        webServiceLogin.setCallback(loginCallback);
        webServiceLogin.login(this.app_key, email, password);
        // onStarted is called after the request is handed to the web service. For this chain,
        // onFinished comes only from its last step in getUserPlanCallback.
        this.requestCallback.onStarted();
    }

    /**
     * Signs up a new user with the given email, password and profile data
     */
    public void signUpWithEmail(SFRequestCallback callback, String email, String password, String fullName, String firstName, String lastName, String birthday, String gender, String countryCode, String bussinessSector, String language){
        this.requestCallback = callback;
        SFWebService webServiceSignUp = new SFWebService();
        webServiceSignUp.setCallback(signUpCallback);
        // Sign-up uses the alohaSignup request. The last two arguments are sent as language then
        // bussinessSector, the reverse of this method's own parameter order.
        webServiceSignUp.alohaSignup(this.app_key, fullName, firstName, lastName, email, password, birthday, gender, countryCode, language, bussinessSector);
        this.requestCallback.onStarted();
    }

    /**
     * On status 0 it stores the session and the user, then continues the chain with the device
     * check. A non-zero status is turned into an error through SFErrorHelper and ends the chain.
     */
    private SFWebServiceCallback loginCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserAuthResponse userAuthResponse = (UserAuthResponse) response;
            SFStatusEntity status = userAuthResponse.getStatus();
            if (status.getErrorCode()==0){
                // The session must be stored first, because every later step reads its key and
                // user id back from SFSessionUtils.
                SFSession session = new SFSession(userAuthResponse.getSession());
                SFSessionUtils.setSession(context, session);
                SFUser user = new SFUser(userAuthResponse.getUser());
                SFSessionUtils.setUser(context, user);
                // Success is not reported here; the caller hears onFinished only after the plans
                // step saves its data.
                checkIfUserDeviceIsUpToDateWithUserDevice();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {

            // A transport failure ends the chain; the reason argument is not used.
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Works the same way as loginCallback, so a new account goes through the same device, tier,
     * location, promotion, banner, message and plan steps as a login.
     */
    private SFWebServiceCallback signUpCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserAuthResponse userAuthResponse = (UserAuthResponse) response;
            SFStatusEntity status = userAuthResponse.getStatus();
            if (status.getErrorCode()==0){
                SFSession session = new SFSession(userAuthResponse.getSession());
                SFSessionUtils.setSession(context, session);
                SFUser user = new SFUser(userAuthResponse.getUser());
                SFSessionUtils.setUser(context, user);
                checkIfUserDeviceIsUpToDateWithUserDevice();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Compares this run's device values with those saved on the stored user, and only asks the
     * server to update the device when they differ.
     */
    private void checkIfUserDeviceIsUpToDateWithUserDevice(){
        // These four values are kept in fields so updateDeviceCallback can store the same values
        // after the server accepts them.
        this.platform = "Android";
        this.device = SFDeviceUtils.getDeviceName();
        this.osVersion = Build.VERSION.RELEASE;
        this.appId = "1234567890";
        SFSession session = SFSessionUtils.getSession(context);
        SFUser user = SFSessionUtils.getUser(context);
        // The signal id is sent with the device update but is not part of the comparison.
        String signalId = SFSessionUtils.getSignalId(context);

        // An update is needed when any of platform, device, OS version or app id is null or
        // differs, with case ignored. For example, a stored platform of "android" matches
        // "Android" and does not cause an update on its own.
        if((user.getPlatform() == null || !user.getPlatform().equalsIgnoreCase(this.platform))||
                (user.getDevice() == null || !user.getDevice().equalsIgnoreCase(this.device))
                ||(user.getOsVersion() == null || !user.getOsVersion().equalsIgnoreCase(this.osVersion))||
                (user.getAppId() == null || !user.getAppId().equalsIgnoreCase(this.appId))){
            SFWebService webServiceUpdateDevice = new SFWebService();
            webServiceUpdateDevice.setCallback(updateDeviceCallback);
            // The stored user id string must parse as an int, or Integer.parseInt throws
            // NumberFormatException before the request is sent. The same holds for every later
            // request that sends the user id.
            webServiceUpdateDevice.updateDevice(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), this.platform, this.osVersion, this.device, this.appId, signalId);
        }else{
            // When nothing differs, the device request is skipped and the chain goes straight to
            // the tiers step.
            getUserTiersWithSuccess();
        }
    }

    private SFWebServiceCallback updateDeviceCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode()==0){
                // The user is read back from storage and saved again with the new device values,
                // so the next login's comparison finds them equal and skips the update.
                SFUser user = SFSessionUtils.getUser(context);
                user.setAppId(appId);
                user.setPlatform(platform);
                user.setDevice(device);
                user.setOsVersion(osVersion);
                SFSessionUtils.setUser(context, user);
                getUserTiersWithSuccess();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    private void getUserTiersWithSuccess(){
        // Next chain step: fetches loyalty tiers for the stored session and user.
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceUserTiers = new SFWebService();
        webServiceUserTiers.setCallback(userTierCallback);
        webServiceUserTiers.getUserTiers(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    private SFWebServiceCallback userTierCallback = new SFWebServiceCallback() {
        // Replaces the stored tiers with the response, then sends the location update, whose
        // callback continues the chain.
        @Override
        public void onFinished(Object response) {
            UserTiersResponse userTiersResponse = (UserTiersResponse) response;
            SFStatusEntity status = userTiersResponse.getStatus();
            if (status.getErrorCode()==0){
                ArrayList<SFUserTier> listTiers = new ArrayList<>();
                for (SFLoyaltyTierEntity entity :userTiersResponse.getLoyaltyTiers()){
                    listTiers.add(new SFUserTier(entity));
                }
                SFUserTierDAO tiersDAO = new SFUserTierDAO(context);
                SFRewardDAO rewardDAO = new SFRewardDAO(context);
                // Both the tier and reward tables are cleared before the insert so no old rows
                // remain. Only tiers are inserted in this step; nothing goes back into the reward
                // table here.
                tiersDAO.deleteAllTiers();
                rewardDAO.deleteAllRewards();
                tiersDAO.insertUserTiers(listTiers);

                SFSession session = SFSessionUtils.getSession(context);
                SFWebService webServiceUpdateLocation = new SFWebService();
                webServiceUpdateLocation.setCallback(updateLocationCallback);
                // Sends whatever coordinates are stored; if updateUserLocation was never called,
                // these are 0 and 0.
                webServiceUpdateLocation.updateLocation(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), currentLatitude, currentLongitude);
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    private SFWebServiceCallback updateLocationCallback = new SFWebServiceCallback() {
        // Only status 0 lets the chain go on to promotions; nothing else in the response is used.
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode()==0){
                getUserPromotionsWithSuccess();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    private void getUserPromotionsWithSuccess(){
        // Promotions are requested with the stored coordinates as well as the session.
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServicePromotions = new SFWebService();
        webServicePromotions.setCallback(promotionsCallback);
        webServicePromotions.getPromotions(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), currentLatitude, currentLongitude);
    }
            //Get user promotions
    private SFWebServiceCallback promotionsCallback = new SFWebServiceCallback() {
        // Converts each SFPromotionEntity, replaces all stored promotions with the new list, then
        // moves on to banners.
        @Override
        public void onFinished(Object response) {
            PromotionsResponse promotionsResponse = (PromotionsResponse) response;
            SFStatusEntity status = promotionsResponse.getStatus();
            if (status.getErrorCode()==0){
                ArrayList<SFPromotion> promotionList = new ArrayList<>();
                for(SFPromotionEntity entity : promotionsResponse.getPromotions()){
                    promotionList.add(new SFPromotion(entity));
                }
                SFPromotionDAO promotionDAO = new SFPromotionDAO(context);
                // Delete-then-insert leaves the stored set equal to the last successful response;
                // an empty response leaves no promotions stored.
                promotionDAO.deleteAllPromotions();
                promotionDAO.insertPromotions(promotionList);
                initBanners();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    private void initBanners(){
        // Banners need only the session and user id, not the coordinates.
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceGetBanner = new SFWebService();
        webServiceGetBanner.setCallback(bannersCallback);
        webServiceGetBanner.getBanners(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    private SFWebServiceCallback bannersCallback = new SFWebServiceCallback() {
        // Copies each banner entity field by field into an SFBanner. The clickable URL becomes the
        // content URL and the message name becomes the title. The new list then replaces the
        // stored banners.
        @Override
        public void onFinished(Object response) {
            BannersResponse bannersResponse = (BannersResponse) response;
            SFStatusEntity status = bannersResponse.getStatus();
            if (status.getErrorCode()==0){
                ArrayList<SFBannerEntity> serviceBanners = bannersResponse.getBanners();
                ArrayList<SFBanner> banners = new ArrayList<>();
                for (SFBannerEntity serviceBanner : serviceBanners) {
                    SFBanner banner = new SFBanner();
                    banner.setId(serviceBanner.getId());
                    banner.setCampaignName(serviceBanner.getCampaignName());
                    banner.setContentURLString(serviceBanner.getClickableUrl());
                    banner.setImageURLString(serviceBanner.getMessageImageUrl());
                    banner.setMessage(serviceBanner.getMessage());
                    banner.setMessageTitle(serviceBanner.getMessageName());
                    banner.setMessageType(serviceBanner.getMessageType());
                    banner.setState(serviceBanner.getState());
                    banners.add(banner);
                }
                SFBannerDAO bannerDAO = new SFBannerDAO(context);
                bannerDAO.deleteAllBanners();
                bannerDAO.insertBanners(banners);

                // The in-app message step runs only after the banners have been replaced.
                getInAppMessage();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    private void getInAppMessage(){
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceInAppMessage = new SFWebService();
        webServiceInAppMessage.setCallback(inAppMessageCallback);
        webServiceInAppMessage.getInAppMessage(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), 250);
    }

    private SFWebServiceCallback inAppMessageCallback = new SFWebServiceCallback() {
        // A missing message is not an error: storage is left alone and the chain continues to the
        // plans step.
        @Override
        public void onFinished(Object response) {
            AppMessageResponse messageResponse = (AppMessageResponse) response;
            SFStatusEntity status = messageResponse.getStatus();
            if (status.getErrorCode()==0){
                if(messageResponse.getMessage() != null){
                    SFInAppMessage inAppMessage = new SFInAppMessage(messageResponse.getMessage());
                    SFMessageDAO messageDAO = new SFMessageDAO(context);
                    // At most one message is kept, and the stored message is compared by id with
                    // the new one.
                    SFInAppMessage oldInAppMessage = messageDAO.getInAppMessage();
                    if (oldInAppMessage != null){
                        // A matching id means this message is already stored, so storage and the
                        // new-message flag are left as they are.
                        if (inAppMessage.getId() != oldInAppMessage.getId()){
                            messageDAO.deleteAllMessages();
                            messageDAO.insertMessage(inAppMessage);
                            //The new Message has arrived
                            SFSessionUtils.setInAppMessage(context, true);
                        }
                    }else{
                        messageDAO.insertMessage(inAppMessage);
                        //There is a new message written in the database
                        SFSessionUtils.setInAppMessage(context, true);
                    }
                }
                // Runs whether or not a message came back, as long as the status was 0.
                getUserPlansWithSuccess();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    private void getUserPlansWithSuccess(){
        // Last request in the login and sign-up chain.
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServicePlans = new SFWebService();
        webServicePlans.setCallback(getUserPlanCallback);
        webServicePlans.alohaGetUserPlans(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    private SFWebServiceCallback getUserPlanCallback = new SFWebServiceCallback() {
        // Builds SFAlohaReward objects from the eligible rewards of the stored-value standings and
        // saves them. It also saves one SFStanding built from the standing id, the current balance
        // and that same reward list, then reports onFinished.
        @Override
        public void onFinished(Object response) {
            AlohaPlansResponse plansResponse = (AlohaPlansResponse) response;
            SFStatusEntity status = plansResponse.getStatus();
            if (status.getErrorCode()==0){
                ArrayList<SFAlohaReward> rewards = new ArrayList<>();
                for (SFAlohaEligibleRewardEntity entityReward :plansResponse.getPlans().getStoredValueStandings().getEligibleRewards()){
                    SFAlohaReward reward = new SFAlohaReward(entityReward.getId(), entityReward.getDescription(), entityReward.getImageUrl());
                    rewards.add(reward);
                }
                SFStanding standing = new SFStanding(plansResponse.getPlans().getStoredValueStandings().getId(), plansResponse.getPlans().getStoredValueStandings().getCurrentBalance(), rewards);

                SFAlohaRewardDAO rewardDAO = new SFAlohaRewardDAO(context);
                // Both tables are cleared before the insert, so only the latest standing and its
                // rewards stay stored.
                rewardDAO.deleteAlohaRewards();
                rewardDAO.insertAlohaRewards(rewards);

                SFStandingsDAO standingsDAO = new SFStandingsDAO(context);
                standingsDAO.deleteStandings();
                standingsDAO.insertStanding(standing);
                // The only success report of the login and sign-up chain.
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Refresh all the users plans and stores the received rewards and standing
     */
    public void refreshUserPlansWithSuccess(SFRequestCallback callback){
        // Unlike login, onStarted is called here before the request is sent. The response goes to
        // updateUserPlanCallback, which ends at this step instead of continuing a chain.
        this.requestCallback = callback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServicePlans = new SFWebService();
        webServicePlans.setCallback(updateUserPlanCallback);
        webServicePlans.alohaGetUserPlans(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    private SFWebServiceCallback updateUserPlanCallback = new SFWebServiceCallback() {
        // Same storage steps as getUserPlanCallback, kept in a separate callback so a refresh
        // reports onFinished without running any other chain step.
        @Override
        public void onFinished(Object response) {
            AlohaPlansResponse plansResponse = (AlohaPlansResponse) response;
            SFStatusEntity status = plansResponse.getStatus();
            if (status.getErrorCode()==0){
                ArrayList<SFAlohaReward> rewards = new ArrayList<>();
                for (SFAlohaEligibleRewardEntity entityReward :plansResponse.getPlans().getStoredValueStandings().getEligibleRewards()){
                    SFAlohaReward reward = new SFAlohaReward(entityReward.getId(), entityReward.getDescription(), entityReward.getImageUrl());
                    rewards.add(reward);
                }
                SFStanding standing = new SFStanding(plansResponse.getPlans().getStoredValueStandings().getId(), plansResponse.getPlans().getStoredValueStandings().getCurrentBalance(), rewards);

                SFAlohaRewardDAO rewardDAO = new SFAlohaRewardDAO(context);
                rewardDAO.deleteAlohaRewards();
                rewardDAO.insertAlohaRewards(rewards);

                SFStandingsDAO standingsDAO = new SFStandingsDAO(context);
                standingsDAO.deleteStandings();
                standingsDAO.insertStanding(standing);
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Fetches the current user from the server and hands it to the caller without writing it to
     * storage. The result goes through userRequestCallback rather than requestCallback, so this
     * call does not replace a pending login's callback.
     */
    public void getUserDataWithSuccess(SFUserRequestCallback callback){
        this.userRequestCallback = callback;
        this.userRequestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceGetUser = new SFWebService();
        webServiceGetUser.setCallback(getUserDataCallback);
        webServiceGetUser.getUserData(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    private SFWebServiceCallback getUserDataCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            UserAuthResponse userResponse = (UserAuthResponse) response;
            SFStatusEntity status = userResponse.getStatus();
            if (status.getErrorCode()==0){
                SFUser user = new SFUser(userResponse.getUser());
                // The profile comes from the nested profile of the same user entity.
                SFUserProfile profile = new SFUserProfile(userResponse.getUser().getUserProfile());
                userRequestCallback.onFinished(user, profile);
            }else {
                userRequestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            userRequestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Sends only the app key, session, user id and the three text values; no business id is part
     * of the request.
     */
    public void sendMessageToBusinessWithName(SFRequestCallback callback, String name, String subject, String message){
        this.requestCallback = callback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceSendMessage = new SFWebService();
        webServiceSendMessage.setCallback(sendMessageCallback);
        webServiceSendMessage.sendMessageToBusiness(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), name, subject, message);
    }

    private SFWebServiceCallback sendMessageCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode()==0){
                // Success carries no data; the caller only gets onFinished.
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Only fullName is kept for the callback. The other fields go to the server but are not
     * written into the stored user.
     */
    public void updateUserDataWithEmail(SFRequestCallback callback, String fullName, String name, String lastname, String email, String birthday, String gender, String countryCode, String languaje, String businessSector){
        this.requestCallback = callback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        this.fullName = fullName;
        SFWebService webServiceUpdateUserData = new SFWebService();
        webServiceUpdateUserData.setCallback(updateUserDataCallback);
        webServiceUpdateUserData.alohaUpdateUserData(this.app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), fullName,name, lastname, email, birthday, gender, countryCode, languaje, businessSector);
    }

    private SFWebServiceCallback updateUserDataCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode()==0){
                SFUser user = SFSessionUtils.getUser(context);
                // The stored user's full name changes only after status 0; on any failure it keeps
                // its old value.
                user.setFullName(fullName);
                SFSessionUtils.setUser(context, user);
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    public void forgotPasswordForEmail(SFRequestCallback callback, String email){
        // Reads no session, and only the app key and email are sent, so it can run without a
        // stored session.
        this.requestCallback = callback;
        this.requestCallback.onStarted();
        SFWebService webServiceForgotPassword = new SFWebService();
        webServiceForgotPassword.setCallback(forgotPasswordCallback);
        webServiceForgotPassword.forgotPassword(app_key, email);
    }

    private SFWebServiceCallback forgotPasswordCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0){
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Both passwords go to the server as given, along with the stored session; success carries no
     * data.
     */
    public void changePasswordWithCurrentPassword(SFRequestCallback callback, String currentPassword, String newPassword){
        this.requestCallback = callback;
        this.requestCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceChangePassword = new SFWebService();
        webServiceChangePassword.setCallback(changePasswordCallback);
        webServiceChangePassword.changePassword(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), currentPassword, newPassword);
    }

    private SFWebServiceCallback changePasswordCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0){
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Sends a stamp credit or redeem for a plan and reports the new totals through
     * loyaltyRequestCallback. userPlanId and stampNumber are kept in fields because the response
     * handler needs them to look up the stored plan and to work out gifted stamps.
     */
    public void updateUserCreditOfUserPlanIndex(SFLoyaltyRequestCallback callback, int userPlanId, int stampNumber, String code, boolean isRedeem, int cardId, int businessId, int branchId){
        this.loyaltyRequestCallback = callback;
        this.loyaltyRequestCallback.onStarted();
        this.userPlanId = userPlanId;
        this.stampsNumber = stampNumber;
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceCreditUpdate = new SFWebService();
        webServiceCreditUpdate.setCallback(updateUserCreditCallback);
        webServiceCreditUpdate.creditUpdate(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), businessId, branchId, stampNumber, code,isRedeem, cardId, currentLatitude, currentLongitude);
    }

    SFWebServiceCallback updateUserCreditCallback = new SFWebServiceCallback() {
        // On status 0 it keeps the returned stamp id, loads the local plan and its card, and
        // splits the change in stamps into received and gifted before creditUpdateBlock saves the
        // new total.
        @Override
        public void onFinished(Object response) {
            CreditUpdateResponse creditResponse = (CreditUpdateResponse) response;
            SFStatusEntity status = creditResponse.getStatus();
            if (status.getErrorCode()==0){
                // Kept in a field because creditUpdateBlock passes it on to the caller.
                stampId = creditResponse.getStamp().getStampId();
                SFPlanDAO userPlanDAO = new SFPlanDAO(context);
                SFPlan objPlan = userPlanDAO.getPlanById(userPlanId);

                // When no plan is stored under userPlanId, the callback gets onError.
                if(objPlan!=null){
                    SFCardDAO cardDAO = new SFCardDAO(context);
                    SFCard objCard = cardDAO.getCardByPlan(objPlan.getId());
                    // The card must be attached before stampsRequired is read from it. Its
                    // stampsRequired must be non-zero, because it is used for the remainder here
                    // and for the divisions in creditUpdateBlock.
                    objPlan.setCard(objCard);

                    int oldUserStamps = objPlan.getCurrentStamps();
                    // A remainder of 0 means the new total is an exact multiple of stampsRequired.
                    // For example, with 10 required, a total of 20 reports 0 received and 0
                    // gifted.
                    int numNormalizedStamps = creditResponse.getCurrentStamps() % objPlan.getCard().getStampsRequired();
                    if(numNormalizedStamps==0){
                        creditUpdateBlock(creditResponse.getCurrentStamps(), oldUserStamps, objPlan.getCard().getStampsRequired(), objPlan, 0, 0);
                    }else {
                        // Otherwise the difference from the stored count is compared with the
                        // stamps requested. With 10 required, 8 stored and 12 returned, the
                        // difference is 4. A request of 4 then reports 4 received and 0 gifted,
                        // while a request of 3 reports 4 received and 1 gifted.
                        int stampDifference = creditResponse.getCurrentStamps()-oldUserStamps;
                        if (stampDifference == stampsNumber) {
                            creditUpdateBlock(creditResponse.getCurrentStamps(), oldUserStamps, objPlan.getCard().getStampsRequired(), objPlan, stampDifference, 0);
                        }else {
                            int stampsGifted = stampDifference - stampsNumber;
                            creditUpdateBlock(creditResponse.getCurrentStamps(), oldUserStamps, objPlan.getCard().getStampsRequired(), objPlan, stampDifference, stampsGifted);
                        }
                    }
                }else {
                    loyaltyRequestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), "No plan is stored under this id."));
                }
            }else {
                loyaltyRequestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            loyaltyRequestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Derives voucher counts, marks a new voucher, saves the server's stamp total on the plan, and
     * reports all of it to the loyalty callback.
     */
    private void creditUpdateBlock(int currentStamps, int oldNumStamps, int stampsRequired, SFPlan oldPlan, int stampsReceived, int stampsGifted){
        // Vouchers are whole multiples of stampsRequired, found by integer division. With 10
        // required, 8 old and 12 current stamps, nVouchers is 1 and oldNumVouchers is 0, so
        // hasNewVoucher is true; going from 12 to 15 gives 1 and 1, so it is false.
        int nVouchers = currentStamps/stampsRequired;
        int oldNumVouchers = oldNumStamps/stampsRequired;
        boolean hasNewVoucher = (nVouchers > oldNumVouchers);
        // The caller's plan is changed in place, and the stored row is overwritten with the
        // server's total.
        oldPlan.setCurrentStamps(currentStamps);
        SFPlanDAO planDAO = new SFPlanDAO(context);
        planDAO.updatePlan(oldPlan);
        // The stamp id sent here is the one kept from the credit response, not any value passed in
        // by the caller.
        loyaltyRequestCallback.onFinished(stampId, currentStamps, nVouchers, hasNewVoucher, stampsReceived, stampsGifted);
    }
    SFWebServiceCallback propertiesCallback = new SFWebServiceCallback() {
        // Turns each feedback option entity into an SFFeedbackOption and hands the list to
        // feedbackOptionsCallback; nothing is stored.
        @Override
        public void onFinished(Object response) {
            FeedbackPropertiesResponse propertiesResponse = (FeedbackPropertiesResponse) response;
            SFStatusEntity status = propertiesResponse.getStatus();
            if (status.getErrorCode()==0){
                ArrayList<SFFeedbackOptionEntity> properties = propertiesResponse.getProperties().getFeedbackOptions();
                ArrayList<SFFeedbackOption> feedbackOptions = new ArrayList<>();
                for (SFFeedbackOptionEntity entity : properties) {
                    feedbackOptions.add(new SFFeedbackOption(entity));
                }
                feedbackOptionsCallback.onFinished(feedbackOptions);
            }else {
                feedbackOptionsCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            feedbackOptionsCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * Requests the feedback options for a business. Only the session key is sent, not the user id,
     * and the result goes to feedbackOptionsCallback.
     */
    public void getFeedbackProperties(SFFeedbackOptionCallback callback, int businessId){
        this.feedbackOptionsCallback = callback;
        this.feedbackOptionsCallback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceFeedbackProperties = new SFWebService();
        webServiceFeedbackProperties.setCallback(propertiesCallback);
        webServiceFeedbackProperties.getFeedbackProperties(app_key, session.getSessionKey(), businessId);
    }

    SFWebServiceCallback feedbackCallback = new SFWebServiceCallback() {
        // Shares requestCallback with the other single-step requests, so a feedback send must not
        // overlap them.
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode()==0){
                requestCallback.onFinished();
            }else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int reason, int errorCode, String message) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, message));
        }
    };

    /**
     * This method saves a feedback for the stamp with id = stampId sending the input parameters
     * @param callback is the SFRequestCallback callback to manage the result
     * @param businessId is the id of the business you want to send the feedback
     * @param branchId is the id of the branch you want to send the feedback
     * @param stampId is the id of the stamp you want to send the feedback
     * @param rate is the rating given
     * @param message is the feedback message to be send
     * @param messageReason is the type of feedback being send
     */
    public void sendFeedback(SFRequestCallback callback,int businessId, int branchId, int stampId, int rate, String message, String messageReason){
        this.requestCallback = callback;
        // callback and this.requestCallback are the same object at this point, so onStarted
        // reaches the stored callback.
        callback.onStarted();
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceAddFeedback = new SFWebService();
        webServiceAddFeedback.setCallback(feedbackCallback);
        // Sends the stampId argument, which is separate from the stampId field set by the credit
        // response; a caller can pass the id it received in the loyalty onFinished.
        webServiceAddFeedback.addFeedback(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), businessId, branchId, stampId, rate, message, messageReason);
    }

}
