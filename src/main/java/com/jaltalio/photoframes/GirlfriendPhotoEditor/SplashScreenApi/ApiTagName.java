/*
 * Holds the image, name, link and one more URL string for a single entry, through paired getter
 * and setter methods; ApiFirstPageAdapter reads the name and image to fill a row.
 */
package com.jaltalio.photoframes.GirlfriendPhotoEditor.SplashScreenApi;

public class ApiTagName {

    String acurl;
    String apiimg;
    String apilnk;
    String apiname;

    public String apiimgG() {
        return this.apiimg;
    }

    public void apiimgS(String apimg) {
        this.apiimg = apimg;
    }

    public String apinameG() {
        return this.apiname;
    }

    public void apinameS(String apinm) {
        this.apiname = apinm;
    }

    public void apiacurlS(String acinm) {
        this.acurl = acinm;
    }

    public String apiurllnkG() {
        return this.apilnk;
    }

    public void apiurllnkS(String apilk) {
        this.apilnk = apilk;
    }

}
