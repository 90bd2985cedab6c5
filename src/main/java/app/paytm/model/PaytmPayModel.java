package app.paytm.model;

import net.one97.paytm.nativesdk.common.model.BaseDataModel;

/**
 * 实现 BaseDataModel 的空数据模型，没有自定义业务数据。
 */
public class PaytmPayModel implements BaseDataModel {
    
}
