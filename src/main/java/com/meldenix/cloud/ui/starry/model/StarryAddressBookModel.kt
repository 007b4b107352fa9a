/*
 * Holds one address-book contact as a Java-serializable data class. Every field except id has a
 * default, so an instance can be built from partial data.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

/**
 * Kotlin generates equals, hashCode and copy from all primary-constructor properties, so two
 * contacts are equal only if every field matches, including the var flags changed after creation.
 */
data class StarryAddressBookModel(
        var id: String,
        var name: String = "",
        val remark: String = "",
        val pinyin: String = "",
        var createTime: String = "",
        val updateTime:String = "",
        val isDelete:Boolean = false,
        val accountId: String = "",
        var meetingNo: String = "",//会议号码
        var isMarked:Boolean = false,
        val kind: String = "",
        val delete: Boolean = false, //是否删除
        val enterpriseId: String = "",
        val enterpriseName: String = "",
        var meetingAccout: String = "",
        val isAdmin: Boolean = false,
        val type: String = "0",
        val status: String = "",
        val admin: Boolean = false, //管理员
        var accountNo: String = "",
        var response:String = "",
        var isInEnterprise:Boolean = false,//是否在企业
        var isInAddressbook:Boolean = false,//是否和我加入通讯录
        var userType:String = "ADRESS_BOOK",//字段默认值
        var czurId:String = "0",//字段默认值
        val nickname: String = "",
        var namePinyin:String= "",
        var remarkPinyin:String ="",
        var nicknamePinyin: String ="",
        var remarkNamePersonalAdress:String= "",
        var remarkNamePersonalAdressPinYin: String =""
):Serializable{
    /**
     * The no-argument constructor sets id to "0" and leaves every other field at its default. For
     * example, StarryAddressBookModel() has type "0", czurId "0" and userType "ADRESS_BOOK".
     */
    constructor():this("0")

    /**
     * Replaces the generated toString and prints only some fields. It leaves out isDelete, czurId,
     * nickname, namePinyin, remarkPinyin, nicknamePinyin, remarkNamePersonalAdress and
     * remarkNamePersonalAdressPinYin.
     */
    override fun toString(): String {
        return "StarryAddressBookModel(id=$id, name='$name', remark='$remark', pinyin='$pinyin', createTime='$createTime', updateTime='$updateTime', accountId='$accountId', meetingNo='$meetingNo', isMarked=$isMarked, kind='$kind', delete=$delete, enterpriseId='$enterpriseId', enterpriseName='$enterpriseName', meetingAccout='$meetingAccout', isAdmin=$isAdmin, type='$type', status='$status', admin=$admin, accountNo='$accountNo', response='$response', isInEnterprise=$isInEnterprise, isInAddressbook=$isInAddressbook, userType=$userType)"
    }
}
