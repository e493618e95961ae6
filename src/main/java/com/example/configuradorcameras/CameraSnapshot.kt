package com.example.configuradorcameras

import com.google.gson.JsonObject

/**
 * Snapshot de la configuración cargada del dispositivo incluyendo valores derivados.
 */
data class CameraSnapshot(
    val config: JsonObject,
    val wifiTimeoutSeconds: Int?,
    val rawWifiTimeout: String?,
    val ssid: String?,
    val osdTemplate: String?,
    val mirror: Boolean?,
    val flip: Boolean?,
    val videoBitrate: Int?,
    val videoFps: Int?,
    val videoCodec: String?,
    val nightModeLightMonitor: Boolean?,
    val nightModeOverrideDrc: Int?,
    val nightModeMinThreshold: Int?,
    val nightModeMaxThreshold: Int?,
    val nightModeMonitorDelay: Int?,
    val persistentConfig: CameraPersistentConfig?,
    val configError: String?
)

/** The `persistent` object of the configuration, kept through a settings wipe. */
data class CameraPersistentConfig(val config: JsonObject)
