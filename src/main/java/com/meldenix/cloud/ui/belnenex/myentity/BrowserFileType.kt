/*
 * Enumerates the categories a file or folder can belong to. Each constant's typeName starts out
 * equal to its own constant name but is a var, so it can be reassigned.
 */
package com.meldenix.cloud.ui.belnenex.myentity

/**
 * 对于文件或文件夹所属的类型
 */
enum class BrowserFileType(var typeName: String) {
    ROOT("ROOT"),
    EXCEL("EXCEL"),
    DOC("DOC"),
    PDF("PDF"),
    IMAGE("IMAGE"),
    FOLDER("FOLDER"),
    PPT("PPT"),
    OTHER("OTHER"),
    AUDIO("AUDIO"),
    VIDEO("VIDEO"),
    DOCUMENT("DOCUMENT"),
    ZIP("ZIP"),
    APK("APK"),
    LOAD_INIT("LOAD_INIT"),
    MEET_RECORD("MEET_RECORD")

}
