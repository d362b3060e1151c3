/*
 * PersonalRsp holds a user's profile, membership, verification and session fields, and can be
 * passed between Android components as a Parcelable. writeToParcel writes every constructor
 * property in declaration order, and CREATOR.createFromParcel reads them back in that same order
 * straight into the constructor, so any added, removed or reordered property must change on both
 * sides at once. Nullable Int and Boolean values and the nested LogoDTO carry a presence flag
 * before their value. Nullable strings go through writeString and readString, which carry null
 * themselves.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only bindCustomer and the last six properties have defaults. All other arguments must be
 * supplied, and createFromParcel passes them by position, not by name.
 */
data class PersonalRsp(
    var userBirthday: String?,
    var userCity: String?,
    val userCountry: String?,
    var userEmail: String,
    val headImageUrl: String?,
    val userId: String,
    val userName: String,
    var userNickname: String,
    var userProvince: String?,
    var userSex: Int?,
    var headImgAttach: LogoDTO?,
    var bindCustomer: Boolean= false,
    var userArea: String?,
    var userPhone: String?,
    var realNameFlag:Boolean,
    var bankName:String?,
    var bankNumber:String?,
    var realName:String?,
    var jpushId:String,
    var userProvinceCode: String?,
    var userCityCode: String?,
    var userAreaCode: String?,
    var mkFlag:Int,
    var activityEndState:Int,//是否是用户  0未登陆 1是用户 2是游客游客
    var userMemberPlusIdentification: Int?,//用户会员
    var userMemberLevel: String,//用户会员
    var predictProvinceAmount: Double,//用户会员

    val userIdentifyStatus: Int?,//	用户认证状态:0认证中,1已认证,2未认证
    val userIdentifyStatusName: String?,//	用户认证状态名称

    val userOwnerAttributes: Int?,//	用户属性:0个人 1企业
    val userOwnerAttributesImgUrl: String?,//	用户属性logo
    val userOwnerAttributesName: String?,//	用户属性名称
    val showResponsibleFastcode: Boolean? = null,
    val userSource: Int? = null,
    val shareChid: String? = null,
    val chid: String? = null,
    val accessToken: String? = null,
    val isFirstNewSession: String? = null

    ) : Parcelable {

    /**
     * Booleans are stored as ints, 1 for true and 0 for false, because the reader turns them back
     * with readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userBirthday)
        parcel.writeString(userCity)
        parcel.writeString(userCountry)
        parcel.writeString(userEmail)
        parcel.writeString(headImageUrl)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userNickname)
        parcel.writeString(userProvince)
        // Nullable Int pattern: a lone 0 means null, while 1 is followed by the value. For
        // example, userSex = 2 writes 1 then 2, and null writes only 0. The reader must take the
        // flag before deciding whether to read a second int.
        if (userSex == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(userSex!!)
        }

        if (headImgAttach == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // LogoDTO writes its own fields inline right after the flag. createFromParcel hands
            // the same parcel to LogoDTO.CREATOR, so that reader must consume exactly what this
            // call wrote, or every later field shifts.
            headImgAttach!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (bindCustomer) 1 else 0)
        parcel.writeString(userArea)
        parcel.writeString(userPhone)
        parcel.writeInt(if (realNameFlag) 1 else 0)
        parcel.writeString(bankName)
        parcel.writeString(bankNumber)
        parcel.writeString(realName)
        parcel.writeString(jpushId)
        parcel.writeString(userProvinceCode)
        parcel.writeString(userCityCode)
        parcel.writeString(userAreaCode)
        parcel.writeInt(mkFlag)
        parcel.writeInt(activityEndState)
        if (userMemberPlusIdentification == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(userMemberPlusIdentification!!)
        }
        parcel.writeString(userMemberLevel)
        parcel.writeDouble(predictProvinceAmount)
        if (userIdentifyStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(userIdentifyStatus!!)
        }
        parcel.writeString(userIdentifyStatusName)

        if (userOwnerAttributes == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(userOwnerAttributes!!)
        }
        parcel.writeString(userOwnerAttributesImgUrl)
        parcel.writeString(userOwnerAttributesName)
        // A nullable Boolean takes up to two ints, a presence flag and then 1 or 0. So null writes
        // 0, false writes 1,0 and true writes 1,1.
        if (showResponsibleFastcode == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (showResponsibleFastcode == true) 1 else 0)
        }
        if (userSource == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(userSource!!)
        }
        parcel.writeString(shareChid)
        parcel.writeString(chid)
        parcel.writeString(accessToken)
        parcel.writeString(isFirstNewSession)
    }

    /**
     * 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalRsp> {

        /**
         * Each read advances the parcel, so the argument order is the format itself and must
         * mirror writeToParcel. The !! on userEmail, userId, userName, userNickname, jpushId and
         * userMemberLevel throws a NullPointerException if the parcel holds null at those
         * positions. For the flagged fields, the condition's readInt runs before the value's
         * readInt, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): PersonalRsp {
            return PersonalRsp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else LogoDTO.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires when a
         * parcel reads a typed array of PersonalRsp.
         */
        override fun newArray(size: Int): Array<PersonalRsp?> {
            return arrayOfNulls(size)
        }
    }

}
