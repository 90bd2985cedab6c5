package com.lanreza.paysdk.inpay.paytm.model;

import app.paytm.model.PaytmStatusModel;
import app.paytm.model.PaytmPayModel;

import net.one97.paytm.nativesdk.common.model.BaseDataModel;

public class CJPayMethodResponse implements BaseDataModel {

    public PaytmStatusModel body;

    public PaytmPayModel head;

    public PaytmStatusModel getBody(){
        return this.body;
    }

    public PaytmPayModel getHead(){
        return this.head;
    }

    public void setBody(PaytmStatusModel body){
        this.body = body;
    }

    public void setHead(PaytmPayModel head){
        this.head = head;
    }

    @Override
    public String toString(){
        return "ClassPojo [body = "+body+", head = "+head+"]";
    }

}
