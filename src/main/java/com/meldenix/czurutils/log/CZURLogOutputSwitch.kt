/*
 * Decides for each log level whether a message is shown on the console and whether it is saved to
 * file; subclasses may override either decision.
 */
package com.meldenix.czurutils.log

/**
 * 日志输出开关
 */
open class CZURLogOutputSwitch {

    /**
     * A non-null value overrides every per-level console flag below; it defaults to true, so those
     * flags are only consulted after this is set to null.
     */
    var consoleShowAll: Boolean? = true

    var consoleShowV = true
    var consoleShowD = true
    var consoleShowI = true
    var consoleShowW = true
    var consoleShowE = true
    var consoleShowA = true

    /**
     * The same rule for file saving: while non-null it decides alone, and null defers to fileSaveV
     * through fileSaveA.
     */
    var fileSaveAll: Boolean? = true

    var fileSaveV = true
    var fileSaveD = true
    var fileSaveI = true
    var fileSaveW = true
    var fileSaveE = true
    var fileSaveA = true


    open fun consoleShow(logLevel: LogLevel): Boolean {
        return consoleShowAll ?: when (logLevel) {
            LogLevel.V -> consoleShowV
            LogLevel.D -> consoleShowD
            LogLevel.I -> consoleShowI
            LogLevel.W -> consoleShowW
            LogLevel.E -> consoleShowE
            LogLevel.A -> consoleShowA
        }
    }

    open fun fileSave(logLevel: LogLevel): Boolean {
        return fileSaveAll ?: when (logLevel) {
            LogLevel.V -> fileSaveV
            LogLevel.D -> fileSaveD
            LogLevel.I -> fileSaveI
            LogLevel.W -> fileSaveW
            LogLevel.E -> fileSaveE
            LogLevel.A -> fileSaveA
        }
    }
}
