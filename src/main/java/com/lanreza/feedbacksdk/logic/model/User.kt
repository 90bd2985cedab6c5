/*
 * Holds a user profile of fifteen string fields, built either directly or through the nested
 * Builder. The Builder requires mid, uid, nickName and language up front and lets chained setters
 * fill the other eleven fields. Its build() hands the Builder to the secondary constructor, which
 * copies every field into the primary constructor. Any optional field never set ends up as an
 * empty string rather than null.
 */
package com.lanreza.feedbacksdk.logic.model

data class User(

    val mid:String,  //用户唯一标识

    val uid: String,  //主端uid

    val nickName:String, //昵称

    val language:String, //语言代码

    val module:String, //当前模块

    val state:String, //用户状态

    val channelId:String,//渠道id

    val versionCode:String,//版本编码

    val realName:String,//开户名

    val isPanCard:String,//是否绑定pan卡

    val email:String,//邮箱

    val isVip:String, //是否为vip

    val productOrderId:String,//项目订单id

    val paymentOrderId:String, //打款订单id

    val amount:String//提现金额

){

    /**
     * Each setter returns this, so calls chain, e.g. Builder(m, u, n,
     * l).module(x).email(y).build(); a setter called twice keeps the last value.
     */
    class Builder(
        val mid:String,
        val uid: String,
        val nickName:String,
        val language:String
    ){
        /**
         * Optional fields start as empty strings, so an unset amount yields User.amount equal to
         * "".
         */
        var module:String=""
        var state:String=""
        var channelId:String=""
        var versionCode:String=""
        var realName:String=""
        var isPanCard:String=""
        var email:String=""
        var isVip:String=""
        var productOrderId:String=""
        var paymentOrderId:String=""
        var amount:String=""

        fun module(module:String):Builder{
            this.module=module
            return this
        }
        fun state(state:String):Builder{
            this.state=state
            return this
        }
        fun channelId(channelId:String):Builder{
            this.channelId=channelId
            return this
        }
        fun versionCode(versionCode:String):Builder{
            this.versionCode=versionCode
            return this
        }
        fun realName(realName:String):Builder{
            this.realName=realName
            return this
        }
        fun isPanCard(isPanCard:String):Builder{
            this.isPanCard=isPanCard
            return this
        }
        fun email(email:String):Builder{
            this.email=email
            return this
        }
        fun isVip(isVip:String):Builder{
            this.isVip=isVip
            return this
        }
        fun productOrderId(productOrderId:String):Builder{
            this.productOrderId=productOrderId
            return this
        }
        fun paymentOrderId(paymentOrderId:String):Builder{
            this.paymentOrderId=paymentOrderId
            return this
        }
        fun amount(amount:String):Builder{
            this.amount=amount
            return this
        }
        /**
         * Creates a new User from the builder's current values; the builder stays usable, and
         * later setter calls don't change a User already built.
         */
        fun build():User {
            return User(this)
        }
    }

    /**
     * Delegates to the primary constructor by copying each builder field by name; a new field must
     * be added here, in Builder and in the primary constructor.
     */
    constructor(builder: Builder) : this(
        mid=builder.mid,
        uid=builder.uid,
        nickName=builder.nickName,
        language=builder.language,
        module = builder.module,
        state =builder.state,
        channelId = builder.channelId,
        versionCode = builder.versionCode,
        realName = builder.realName,
        isPanCard = builder.isPanCard,
        email= builder.email,
        isVip = builder.isVip,
        productOrderId = builder.productOrderId,
        paymentOrderId = builder.paymentOrderId,
        amount = builder.amount
    )

}
