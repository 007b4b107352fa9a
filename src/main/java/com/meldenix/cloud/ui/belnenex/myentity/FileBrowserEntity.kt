/*
 * Holds a file-browsing response: an optional list of FileEntity entries, a byteStart offset and a
 * result code that defaults to the code of TransmitFileResultEnum.CODE_9527. Each FileEntity
 * describes one file or folder, with its selection, transfer status, progress and chunked-download
 * counters kept as strings. FileEntity implements Parcelable so it can be passed between Android
 * components. The parcel constructor and writeToParcel must read and write fields in the same
 * order.
 */
package com.meldenix.cloud.ui.belnenex.myentity

import android.os.Parcel
import android.os.Parcelable
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum

/**
 * 与局域网服务器交互的实体类
 */
class FileBrowserEntity {
    //文件列表
    var content: MutableList<FileEntity>? = null

    //最新的字节
    var byteStart:Long = 0

    //服务器端文件夹下的文件
    data class FileEntity(
        var id: Long = -1,
        var resultEnumCode: Long = 200,
        var absPath: String? = "",
        var fileType: String? = "",
        var name: String? = "",
        var lastModifyTime:Long = 0,
        var extension: String? = "",
        var belongTo: String? = "",
        var fileSize:Long = 0,
        var absPathWithSuffix: String? = "",
        var parentPath: String? = "",
        var pinyinName: String? = "",
        var dir:Boolean = false,
        var isSelected:Boolean = false,
        var status:UploadFileEnum = UploadFileEnum.DOWNLOADING,
        var progress:Float = 0.0f,
        //断点或直接下载需要的参数
        //分块下载文件的路径
        var localFilePath:String = "",
        //分块下载文件的所在的父级目录路径
        var localFileParentPath:String = "",
        //当前一共已经下载了的字节
        var hasDownloadedChunkFilesSize:String = "0",
        //本次下载一共又下载了多少新的字节
        var currentChunkDownloadSize:String = "0",
        //当前分块下载的一共需要多少字节
        var currentChunkFileSize:String = "0",
        //分块下载中，已经下载到了第多少块
        var currentChunkNumber:String = "0",
        //当前文件一共有多少字节
        var allChunkFilesSize:String = "0",
        //总共需要下载 多少块
        var totalChunkNumber:String = "1") : Parcelable {
        /**
         * Reads the sixteen values in exactly the order writeToParcel wrote them. The eight
         * chunk-download properties are not read, so they take their constructor defaults, such as
         * totalChunkNumber "1". Booleans come back from single bytes, and any nonzero byte means
         * true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                UploadFileEnum.valueOf(parcel.readString()!!),
                parcel.readFloat()) {
        }

        /**
         * Writes each value in the order the Parcel constructor reads it, so adding or reordering
         * a property here needs the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeLong(resultEnumCode)
            parcel.writeString(absPath)
            parcel.writeString(fileType)
            parcel.writeString(name)
            parcel.writeLong(lastModifyTime)
            parcel.writeString(extension)
            parcel.writeString(belongTo)
            parcel.writeLong(fileSize)
            parcel.writeString(absPathWithSuffix)
            parcel.writeString(parentPath)
            parcel.writeString(pinyinName)
            parcel.writeByte(if (dir) 1 else 0)
            parcel.writeByte(if (isSelected) 1 else 0)
            // The status is stored by constant name, so if an UploadFileEnum constant is renamed,
            // valueOf throws when reading a parcel that holds the old name.
            parcel.writeString(status.name)
            parcel.writeFloat(progress)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FileEntity> {
            override fun createFromParcel(parcel: Parcel): FileEntity {
                return FileEntity(parcel)
            }

            /**
             * Every slot starts as null, and the caller fills it.
             */
            override fun newArray(size: Int): Array<FileEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

    //表示服务器处理文件请求的请求结果，
    var code:Long = TransmitFileResultEnum.CODE_9527.code

}
