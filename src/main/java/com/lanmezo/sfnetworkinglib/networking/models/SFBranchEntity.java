/*
 * The network form of one location, laid out flat rather than nested. The branch's id, name,
 * description, phone and image sit beside the location fields, whereas SFLocation keeps a separate
 * SFBranch object, and the lists are named hours and fixedBonus instead of listHours and
 * listBonus. The fields are read-only and have no initializers, so a value missing from the answer
 * stays null, or 0 for the ints.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * A location with its branch, address, hours and fixed bonuses.
 */
public class SFBranchEntity {
    /**
     * The location's own id; branchId below is a separate number.
     */
    private int id;
    private String breakfastHours;
    private String categoryA;
    private String categoryB;
    private String enteringRegionMessage;
    private String leavingRegionMessage;
    private String website;
    private String website1;
    private String website2;
    private String website3;
    private SFAddressEntity address;
    private int branchId;
    private String branchName;
    private String branchDescription;
    private String branchPhoneNumber;
    private String branchImageUrl;
    /**
     * Unlike SFLocation's lists, these two can be null, so check them before iterating.
     */
    private ArrayList<SFHoursEntity> hours;
    private ArrayList<SFFixedBonusEntity> fixedBonus;

    public int getId() {
        return id;
    }

    public String getBreakfastHours() {
        return breakfastHours;
    }

    public String getCategoryA() {
        return categoryA;
    }

    public String getCategoryB() {
        return categoryB;
    }

    public String getEnteringRegionMessage() {
        return enteringRegionMessage;
    }

    public String getLeavingRegionMessage() {
        return leavingRegionMessage;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsite1() {
        return website1;
    }

    public String getWebsite2() {
        return website2;
    }

    public String getWebsite3() {
        return website3;
    }

    public SFAddressEntity getAddress() {
        return address;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchDescription() {
        return branchDescription;
    }

    public String getBranchPhoneNumber() {
        return branchPhoneNumber;
    }

    public String getBranchImageUrl() {
        return branchImageUrl;
    }

    public ArrayList<SFHoursEntity> getHours() {
        return hours;
    }

    public ArrayList<SFFixedBonusEntity> getFixedBonus() {
        return fixedBonus;
    }
}
