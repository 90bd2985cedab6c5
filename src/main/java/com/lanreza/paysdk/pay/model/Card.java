/*
 * Saved payment card that Gson reads from JSON and that passes between Android components as a
 * Parcelable. The five string fields move to and from a Parcel in one fixed order. isAddCard is a
 * local flag that only the copy constructor and the setter carry.
 */
package com.lanreza.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Card extends HeaderListData implements Parcelable {

    @SerializedName("bankName")
    public String mBankName;
    @SerializedName("cardId")
    public String mCardId;
    @SerializedName("cardScheme")
    public String mCardScheme;
    @SerializedName("cardType")
    public String mCardType;
    @SerializedName("maskedCard")
    public String mMaskedCard;

    public boolean isAddCard = false; //是否是添加入卡

    public static final Parcelable.Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel parcel) {
            return new Card(parcel);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public Card() {}

    /**
     * Reads in exactly the order writeToParcel writes: bankName, cardId, cardScheme, cardType,
     * maskedCard. Reordering either side swaps values between fields.
     */
    public Card(Parcel parcel) {
        mBankName = parcel.readString();
        mCardId = parcel.readString();
        mCardScheme = parcel.readString();
        mCardType = parcel.readString();
        mMaskedCard = parcel.readString();
    }

    /**
     * A null source yields a card with every field null and isAddCard false. Unlike the Parcel
     * path, this copy keeps isAddCard.
     */
    public Card(Card source) {
        if (source != null) {
            mBankName = source.mBankName;
            mCardId = source.mCardId;
            mCardScheme = source.mCardScheme;
            mCardType = source.mCardType;
            mMaskedCard = source.mMaskedCard;
            isAddCard = source.isAddCard;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardId() {
        return mCardId;
    }

    public String getMaskedCard() {
        return mMaskedCard;
    }

    public boolean isAddCard() {
        return isAddCard;
    }

    public void setAddCard(boolean addCard) {
        isAddCard = addCard;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // isAddCard is not written, so a card rebuilt from a Parcel has it false.
        parcel.writeString(mBankName);
        parcel.writeString(mCardId);
        parcel.writeString(mCardScheme);
        parcel.writeString(mCardType);
        parcel.writeString(mMaskedCard);
    }
}
