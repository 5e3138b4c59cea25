/*
 * One page of locations as SFBranchEntity items. It holds only the list, not a page number or
 * size.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * A page of locations.
 */
public class SFLocationPageEntity {
    private ArrayList<SFBranchEntity> listBranches;

    public ArrayList<SFBranchEntity> getListBranches() {
        return listBranches;
    }
}
