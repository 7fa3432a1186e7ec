/*
 * Root object read from the database node, holding a version string and the ad settings.
 */
package com.fenlario.amertech.pengembangsebelah.models;

public class FRDatas {

    String version;
    FRAds ads;


    /**
     * The no-argument constructor lets getValue create the object when reading a snapshot.
     */
    public FRDatas(){

    }
    public FRDatas(FRAds ads, String version){
        this.ads = ads;
        this.version = version;
    }
    public FRAds getAds(){
        return ads;
    }
    public String getVersion(){
        return version;
    }
}
