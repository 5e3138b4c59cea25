/*
 * Holds one diner location as plain get/set pairs, with its address and branch as separate objects
 * and its opening hours and fixed bonuses as lists. Because the class is Serializable, a whole
 * location can travel between screens in one piece. That works only if SFAddress, SFBranch,
 * SFHours and SFBonus are Serializable too; otherwise writing it throws NotSerializableException.
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field makes copies written with the earlier shape unreadable.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A diner location with its branch, address, opening hours and fixed bonuses (passed to its
 * screens as a Serializable extra).
 */
public class SFLocation implements Serializable {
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
    private SFAddress address;
    private SFBranch branch;
    /**
     * Starts as an empty list rather than null, so hours can be iterated or added before any
     * setter runs. The getter returns this same list, not a copy, so adding to the result changes
     * the location itself.
     */
    private ArrayList<SFHours> listHours = new ArrayList<>();
    /**
     * Follows the same rules as listHours: it is empty by default, handed out by reference, and
     * replaced as a whole by setListBonus.
     */
    private ArrayList<SFBonus> listBonus = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBreakfastHours() {
        return breakfastHours;
    }

    public void setBreakfastHours(String breakfastHours) {
        this.breakfastHours = breakfastHours;
    }

    public String getCategoryA() {
        return categoryA;
    }

    public void setCategoryA(String categoryA) {
        this.categoryA = categoryA;
    }

    public String getCategoryB() {
        return categoryB;
    }

    public void setCategoryB(String categoryB) {
        this.categoryB = categoryB;
    }

    public String getEnteringRegionMessage() {
        return enteringRegionMessage;
    }

    public void setEnteringRegionMessage(String enteringRegionMessage) {
        this.enteringRegionMessage = enteringRegionMessage;
    }

    public String getLeavingRegionMessage() {
        return leavingRegionMessage;
    }

    public void setLeavingRegionMessage(String leavingRegionMessage) {
        this.leavingRegionMessage = leavingRegionMessage;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsite1() {
        return website1;
    }

    public void setWebsite1(String website1) {
        this.website1 = website1;
    }

    public String getWebsite2() {
        return website2;
    }

    public void setWebsite2(String website2) {
        this.website2 = website2;
    }

    public String getWebsite3() {
        return website3;
    }

    public void setWebsite3(String website3) {
        this.website3 = website3;
    }

    public SFAddress getAddress() {
        return address;
    }

    public void setAddress(SFAddress address) {
        this.address = address;
    }

    public SFBranch getBranch() {
        return branch;
    }

    public void setBranch(SFBranch branch) {
        this.branch = branch;
    }

    public ArrayList<SFHours> getListHours() {
        return listHours;
    }

    public void setListHours(ArrayList<SFHours> listHours) {
        this.listHours = listHours;
    }

    public ArrayList<SFBonus> getListBonus() {
        return listBonus;
    }

    public void setListBonus(ArrayList<SFBonus> listBonus) {
        this.listBonus = listBonus;
    }
}
