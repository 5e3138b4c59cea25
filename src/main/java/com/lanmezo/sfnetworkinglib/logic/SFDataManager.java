/*
 * Refreshes the app's locally stored locations, banners, loyalty tiers, promotions, in-app message
 * and plan standing by running a fixed chain of web requests, one after another.
 * verifyLastUpdateData starts the chain and each callback field, on a zero error code, saves its
 * data through a DAO and then starts the next request. The order is locations, banners, user
 * tiers, location update, promotions, an optional device update, in-app message, then plans. Any
 * failure goes to requestCallback.onError and no later step runs. The coordinates and the device
 * values are kept in fields so that later steps and callbacks can read them.
 */
package com.lanmezo.sfnetworkinglib.logic;

import android.content.Context;
import android.os.Build;

import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFPromotionDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFUserTierDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFAddress;
import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFBranch;
import com.lanmezo.sfnetworkinglib.logic.models.SFHours;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;
import com.lanmezo.sfnetworkinglib.logic.models.SFPromotion;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFStanding;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;
import com.lanmezo.sfnetworkinglib.logic.utils.SFDeviceUtils;
import com.lanmezo.sfnetworkinglib.logic.utils.SFErrorHelper;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.networking.SFWebService;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.SFAlohaEligibleRewardEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFBannerEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFBranchEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFFixedBonusEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFHoursEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFStatusEntity;
import com.lanmezo.sfnetworkinglib.networking.models.response.AlohaPlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.AppMessageResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BannersResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.LocationsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PromotionsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserTiersResponse;

import java.util.ArrayList;

/**
 * Each step creates its own SFWebService and names the callback field that handles its reply, so
 * within one run a step starts only after the previous step's reply was handled.
 */
public class SFDataManager {
    private Context context;
    /**
     * Set by verifyLastUpdateData and read by the locations, update-location and promotions
     * requests; it stays 0.0 until the first run.
     */
    private double currentLatitude = 0.0;
    private double currentLongitude = 0.0;
    /**
     * Receives onStarted at the start of a run, then onFinished when the chain ends normally, or
     * onError from the first step whose reply fails.
     */
    private SFRequestCallback requestCallback;
    private String app_key;
    /**
     * The platform, device, osVersion and appId fields are filled by
     * checkIfUserDeviceIsUpToDateWithUserDevice and read back by updateDeviceCallback, which
     * copies them onto the stored user once the server accepts them.
     */
    private String platform;
    private String device;
    private String osVersion;
    private String appId;

    /**
     * Only stores its arguments; no request is sent until verifyLastUpdateData runs.
     */
    public SFDataManager(Context context, String app_key) {
        this.context = context;
        this.app_key = app_key;
    }

    /**
     * Must be called before verifyLastUpdateData, which calls onStarted on this callback directly,
     * so a null callback there throws a NullPointerException.
     */
    public void setCallback(SFRequestCallback callback) {
        this.requestCallback = callback;
    }

    /**
     * Entry point of a run: the coordinates are stored first because the first, fourth and fifth
     * requests all read them from the fields.
     */
    public void verifyLastUpdateData(double latitude, double longitude) {
        this.currentLatitude = latitude;
        this.currentLongitude = longitude;
        requestCallback.onStarted();
        getLocationsWithSuccess();
    }

    /**
     * HTTP Request get locations
     */
    private void getLocationsWithSuccess() {
        SFWebService webServiceGetLocations = new SFWebService();
        webServiceGetLocations.setCallback(locationCallback);
        // The reply goes to locationCallback, which replaces the stored locations and then calls
        // initBanners.
        webServiceGetLocations.getLocations(app_key, currentLatitude, currentLongitude, 0, 500, "distance",true);
    }

    /**
     * Every later step sends the session's user id and key, so an empty user id ends the run here
     * with onFinished, after only the locations were refreshed.
     */
    private void initBanners() {
        // GET BANNERS
        SFSession session = SFSessionUtils.getSession(context);
        if(!session.getUserId().equalsIgnoreCase("")) {
            SFWebService webServiceGetBanner = new SFWebService();
            webServiceGetBanner.setCallback(bannersCallback);
            // The user id is stored as a string and must hold a decimal integer, since
            // Integer.parseInt throws NumberFormatException otherwise; the later steps parse it
            // the same way.
            webServiceGetBanner.getBanners(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
        }else{
            requestCallback.onFinished();
        }
    }

    /**
     * Its reply goes to userTierCallback, which continues with updateLocationWithSuccess.
     */
    private void getUserTiersWithSuccess() {
        SFSession session = SFSessionUtils.getSession(context);
        SFWebService webServiceUserTiers = new SFWebService();
        webServiceUserTiers.setCallback(userTierCallback);
        webServiceUserTiers.getUserTiers(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    /**
     * Sends the coordinates stored by verifyLastUpdateData for the session's user; the reply
     * carries only a status, which updateLocationCallback checks.
     */
    private void updateLocationWithSuccess() {
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServiceUpdateLocation = new SFWebService();
        webServiceUpdateLocation.setCallback(updateLocationCallback);
        webServiceUpdateLocation.updateLocation(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), currentLatitude, currentLongitude);
    }

    /**
     * Promotions are asked for at the same stored coordinates; promotionsCallback saves them and
     * moves on to the device check.
     */
    private void getUserPromotionsWithSuccess() {
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServicePromotions = new SFWebService();
        webServicePromotions.setCallback(promotionsCallback);
        webServicePromotions.getPromotions(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), currentLatitude, currentLongitude);
    }

    /**
     * Sends the device info to the server only when it differs from the stored user's info.
     */
    private void checkIfUserDeviceIsUpToDateWithUserDevice() {
        // The four current values are stored in fields because updateDeviceCallback, which runs
        // later and asynchronously, needs the same values to save on the user.
        this.platform = "Android";
        this.device = SFDeviceUtils.getDeviceName();
        this.osVersion = Build.VERSION.RELEASE;
        this.appId = "1234567890"; // My application Id

        SFSession session = SFSessionUtils.getSession(context);
        SFUser user = SFSessionUtils.getUser(context);
        String signal_id = SFSessionUtils.getSignalId(context);

        // All four stored fields must be non-null and match ignoring case to skip the update; for
        // example a stored OS version "8.0" against a current "9" sends updateDevice, while
        // "ANDROID" against "Android" still counts as a match.
        if (user.getPlatform() != null && user.getPlatform().equalsIgnoreCase(platform)
                && user.getDevice() != null && user.getDevice().equalsIgnoreCase(device)
                && user.getOsVersion() != null && user.getOsVersion().equalsIgnoreCase(osVersion)
                && user.getAppId() != null && user.getAppId().equalsIgnoreCase(appId)) {
            getInAppMessage();
        } else {
            //update device
            SFWebService webServiceUpdateDevice = new SFWebService();
            webServiceUpdateDevice.setCallback(updateDeviceCallback);
            // On success updateDeviceCallback saves these values on the stored user, so the next
            // run finds them equal and goes straight to getInAppMessage.
            webServiceUpdateDevice.updateDevice(
                    app_key,
                    session.getSessionKey(),
                    Integer.parseInt(session.getUserId()),
                    platform,
                    osVersion,
                    device,
                    appId,
                    signal_id

            );
        }
    }

    /**
     * Reached from both branches of the device check, so the in-app message is requested whether
     * or not the device info had to be sent.
     */
    private void getInAppMessage() {
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServiceInAppMessage = new SFWebService();
        webServiceInAppMessage.setCallback(inAppMessageCallback);
        webServiceInAppMessage.getInAppMessage(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()), 250);
    }

    /**
     * Last request of the chain; getUserPlanCallback saves the result and reports onFinished.
     */
    private void getUserPlansWithSuccess() {
        SFSession session = SFSessionUtils.getSession(context);

        SFWebService webServicePlans = new SFWebService();
        webServicePlans.setCallback(getUserPlanCallback);
        webServicePlans.alohaGetUserPlans(app_key, session.getSessionKey(), Integer.parseInt(session.getUserId()));
    }

    /* ********************************* Web Service Callbacks ********************************** */
    /**
     * Locations web service response callback
     */
    private SFWebServiceCallback locationCallback = new SFWebServiceCallback() {
        // Turns each branch entity into an SFLocation holding a nested SFBranch, its hours and its
        // fixed bonuses, then replaces the stored locations.
        @Override
        public void onFinished(Object response) {
            LocationsResponse locationsResponse = (LocationsResponse) response;
            SFStatusEntity status = locationsResponse.getStatus();
            // A reply can arrive with a non-zero error code; that code and its description go
            // through SFErrorHelper to onError, and the chain stops there.
            if (status.getErrorCode() == 0) {
                ArrayList<SFBranchEntity> serviceBranches = locationsResponse.getLocationPage().getListBranches();
                ArrayList<SFLocation> locations = new ArrayList<>();

                for (SFBranchEntity serviceBranch : serviceBranches) {
                    SFLocation location = new SFLocation();
                    location.setId(serviceBranch.getId());
                    location.setBreakfastHours(serviceBranch.getBreakfastHours());
                    location.setCategoryA(serviceBranch.getCategoryA());
                    location.setCategoryB(serviceBranch.getCategoryB());
                    location.setEnteringRegionMessage(serviceBranch.getEnteringRegionMessage());
                    location.setLeavingRegionMessage(serviceBranch.getLeavingRegionMessage());
                    location.setWebsite(serviceBranch.getWebsite());
                    location.setWebsite1(serviceBranch.getWebsite1());
                    location.setWebsite2(serviceBranch.getWebsite2());
                    location.setWebsite3(serviceBranch.getWebsite3());
                    // The address, hours and bonus objects are all built with the location's id,
                    // which ties them to their location.
                    location.setAddress(new SFAddress(location.getId(), serviceBranch.getAddress()));

                    SFBranch branch = new SFBranch();
                    // The branch keeps its own id from getBranchId and also records the location's
                    // id as its link back.
                    branch.setId(serviceBranch.getBranchId());
                    branch.setLocationId(location.getId());
                    branch.setName(serviceBranch.getBranchName());
                    branch.setDescription(serviceBranch.getBranchDescription());
                    branch.setPhoneNumber(serviceBranch.getBranchPhoneNumber());
                    branch.setImage(serviceBranch.getBranchImageUrl());
                    location.setBranch(branch);

                    ArrayList<SFHours> hoursArrayList = new ArrayList<>();
                    for (SFHoursEntity hoursEntity: serviceBranch.getHours()) {
                        hoursArrayList.add(new SFHours(location.getId(), hoursEntity));
                    }
                    location.setListHours(hoursArrayList);

                    ArrayList<SFBonus> bonusArrayList = new ArrayList<>();
                    for (SFFixedBonusEntity bonusEntity: serviceBranch.getFixedBonus()) {
                        bonusArrayList.add(new SFBonus(location.getId(), bonusEntity));
                    }
                    location.setListBonus(bonusArrayList);

                    locations.add(location);
                }

                SFLocationDAO locationDAO = new SFLocationDAO(context);

                // Deleting before inserting leaves exactly this reply's locations in the store; an
                // empty reply leaves it empty.
                locationDAO.deleteAllLocations();
                locationDAO.insertLocations(locations);
                initBanners();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            // Called for failures below the status level, where no response object exists; the
            // code and message are passed through the same SFErrorHelper mapping.
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    private SFWebServiceCallback bannersCallback = new SFWebServiceCallback() {

        // Copies each banner entity field by field, with the clickable URL as content URL and the
        // message name as title, then replaces the stored banners.
        @Override
        public void onFinished(Object response) {
            BannersResponse bannersResponse = (BannersResponse)response;
            SFStatusEntity status = bannersResponse.getStatus();

            if(status.getErrorCode() == 0) {
                ArrayList<SFBannerEntity> serviceBanners = bannersResponse.getBanners();
                ArrayList<SFBanner> banners = new ArrayList<SFBanner>();

                for(SFBannerEntity serviceBanner : serviceBanners) {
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
                // Delete-then-insert again, so banners that are gone from the server disappear
                // locally.
                bannerDAO.deleteAllBanners();
                bannerDAO.insertBanners(banners);
                // Banners are saved before the tiers request starts, so a later failure does not
                // undo them.
                getUserTiersWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));

            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    /**
     * User tiers web service response callback
     */
    private SFWebServiceCallback userTierCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            // Builds one SFUserTier per loyalty tier entity and replaces the stored tiers.
            UserTiersResponse userTiersResponse = (UserTiersResponse) response;
            SFStatusEntity status = userTiersResponse.getStatus();
            if (status.getErrorCode() == 0) {
                ArrayList<SFUserTier> listTiers = new ArrayList<>();
                for (SFLoyaltyTierEntity entity: userTiersResponse.getLoyaltyTiers()) {
                    listTiers.add(new SFUserTier(entity));
                }

                SFUserTierDAO tiersDAO = new SFUserTierDAO(context);
                SFRewardDAO rewardDAO = new SFRewardDAO(context);

                tiersDAO.deleteAllTiers();
                // The reward table is cleared together with the tiers before the new tiers are
                // inserted.
                rewardDAO.deleteAllRewards();
                tiersDAO.insertUserTiers(listTiers);

                // Next step sends the user's stored coordinates to the server.
                updateLocationWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    /**
     * Update location web service response callback
     */
    private SFWebServiceCallback updateLocationCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            // The update-location reply is checked only for its status; nothing is stored.
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                getUserPromotionsWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    /**
     * Promotions web service response callback
     */
    private SFWebServiceCallback promotionsCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            PromotionsResponse promotionsResponse = (PromotionsResponse) response;
            SFStatusEntity status = promotionsResponse.getStatus();
            if (status.getErrorCode() == 0) {
                ArrayList<SFPromotion> promotionList = new ArrayList<>();
                // Each promotion entity is wrapped in an SFPromotion and the stored set is
                // replaced with this list.
                for (SFPromotionEntity entity: promotionsResponse.getPromotions()) {
                    promotionList.add(new SFPromotion(entity));
                }

                SFPromotionDAO promotionDAO = new SFPromotionDAO(context);

                promotionDAO.deleteAllPromotions();
                promotionDAO.insertPromotions(promotionList);
                // Moves on to the device check, which leads to the in-app message request either
                // way.
                checkIfUserDeviceIsUpToDateWithUserDevice();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    /**
     * Update user device info web service response callback
     */
    private SFWebServiceCallback updateDeviceCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            BaseResponse baseResponse = (BaseResponse) response;
            SFStatusEntity status = baseResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // The user is read fresh from the session, updated with the values the server
                // accepted, and written back, so the next device check finds them equal.
                SFUser user = SFSessionUtils.getUser(context);

                user.setAppId(appId);
                user.setPlatform(platform);
                user.setDevice(device);
                user.setOsVersion(osVersion);

                SFSessionUtils.setUser(context, user);
                getInAppMessage();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    /**
     * In app message web service response callback
     */
    private SFWebServiceCallback inAppMessageCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            AppMessageResponse messageResponse = (AppMessageResponse) response;
            SFStatusEntity status = messageResponse.getStatus();
            if (status.getErrorCode() == 0) {
                // A reply without a message leaves the stored message and the in-app flag as they
                // were, and the chain still continues.
                if (messageResponse.getMessage() != null) {
                    SFInAppMessage inAppMessage = new SFInAppMessage(messageResponse.getMessage());
                    SFMessageDAO messageDAO = new SFMessageDAO(context);
                    SFInAppMessage oldInAppMessage = messageDAO.getInAppMessage();
                    if (oldInAppMessage != null) {
                        // A message is replaced only when its id differs: a stored id 7 and a
                        // received id 7 change nothing, while a received id 8 replaces it and sets
                        // the flag.
                        if (inAppMessage.getId() != oldInAppMessage.getId()) {
                            messageDAO.deleteAllMessages();
                            messageDAO.insertMessage(inAppMessage);
                            // The session flag is set only when a new message is stored, either a
                            // different id or the first one ever.
                            SFSessionUtils.setInAppMessage(context, true);
                        }
                    } else {
                        messageDAO.insertMessage(inAppMessage);
                        SFSessionUtils.setInAppMessage(context, true);
                    }
                }
                // Runs whether or not a message arrived or changed, as long as the status was
                // zero.
                getUserPlansWithSuccess();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

    /**
     * Aloha account plans web service response callback
     */
    private SFWebServiceCallback getUserPlanCallback = new SFWebServiceCallback() {
        @Override
        public void onFinished(Object response) {
            AlohaPlansResponse plansResponse = (AlohaPlansResponse) response;
            SFStatusEntity status = plansResponse.getStatus();
            if (status.getErrorCode() == 0) {
                ArrayList<SFAlohaReward> rewards = new ArrayList<>();
                // Rewards come from the eligible rewards of the plan's stored-value standing; each
                // keeps only its id, description and image URL.
                for (SFAlohaEligibleRewardEntity entityReward: plansResponse.getPlans().getStoredValueStandings().getEligibleRewards()) {
                    SFAlohaReward reward = new SFAlohaReward(entityReward.getId(), entityReward.getDescription(), entityReward.getImageUrl());
                    rewards.add(reward);
                }

                // The standing holds its id, current balance and the same reward list that is also
                // stored on its own below.
                SFStanding standing = new SFStanding(
                        plansResponse.getPlans().getStoredValueStandings().getId(),
                        plansResponse.getPlans().getStoredValueStandings().getCurrentBalance(),
                        rewards);

                SFAlohaRewardDAO rewardDAO = new SFAlohaRewardDAO(context);
                // Rewards and standing are each cleared before insert, so only the latest standing
                // and its rewards remain.
                rewardDAO.deleteAlohaRewards();
                rewardDAO.insertAlohaRewards(rewards);

                SFStandingsDAO standingsDAO = new SFStandingsDAO(context);
                standingsDAO.deleteStandings();
                standingsDAO.insertStanding(standing);

                // Apart from the empty-user case in initBanners, this is where a run ends
                // successfully.
                requestCallback.onFinished();
            } else {
                requestCallback.onError(SFErrorHelper.parseError(status.getErrorCode(), status.getErrorDescription()));
            }
        }

        @Override
        public void onError(int requestCode, int errorCode, String errorMessage) {
            requestCallback.onError(SFErrorHelper.parseError(errorCode, errorMessage));
        }
    };

}
