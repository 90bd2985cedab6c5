package com.lanreza.paysdk.pancard.model;

/**
 * The PAN card details the upload form hands to PanCardInfoListener. The field names are the JSON
 * keys the page receives (PayServiceJs turns this object into JSON with Gson).
 */
public class PanCardInfo {

    private String pancard_id;
    private String first_name;
    private String middle_name;
    private String last_name;
    private String realname;
    private String pancard;
    private String birthday;
    private String pancard_area;

    public void setPancard_id(String pancard_id) {
        this.pancard_id = pancard_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPancard(String pancard) {
        this.pancard = pancard;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPancard_area(String pancard_area) {
        this.pancard_area = pancard_area;
    }
}
