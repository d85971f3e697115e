/*
 * Serializable pair of a tab index and an optional sub-index; the one-argument constructor leaves
 * subIndex at 0.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class MainTabEntity implements Serializable {
    public int index;
    public int subIndex;
    
    public MainTabEntity(int index) {
        this.index = index;
    }
    
    public MainTabEntity(int index, int subIndex){
        this.index = index;
        this.subIndex = subIndex;
    }
}
