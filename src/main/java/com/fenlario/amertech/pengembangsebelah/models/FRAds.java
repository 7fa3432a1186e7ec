/*
 * Ad settings read from the database: an on/off flag and the ad unit identifiers.
 */
package com.fenlario.amertech.pengembangsebelah.models;

public class FRAds {
    /**
     * Missing from the data, it keeps the int default of 0, which disables ads.
     */
    public int allow;
    public String appid, banner, inter, reward;
    public FRAds(){}
    public FRAds(int allow, String appid, String banner, String inter, String reward){
        this.allow = allow;
        this.appid = appid;
        this.banner = banner;
        this.inter = inter;
        this.reward = reward;
    }
    /**
     * Only the exact value 1 enables ads; for example 0 or 2 both return false.
     */
    public boolean AdsAllow(){
        return (allow == 1);
    }
}
