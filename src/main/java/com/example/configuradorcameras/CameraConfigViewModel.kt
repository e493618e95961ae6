/*
 * Configures a networked camera by running shell commands over SSH as root, keeping Compose state
 * for the UI to read. Each action builds a command and runs it on the IO dispatcher through
 * background, which writes either "Concluído" or the error text to message. unlock runs "config
 * get", parses the JSON into a CameraSnapshot and fills the settings text fields in SETTING_KEYS
 * order. applySettings validates those fields back into chained "config set" commands. ip and
 * password are read on every ssh call, so they must be set before any action.
 */
package com.example.configuradorcameras

import android.content.Context
import android.graphics.BitmapFactory
import android.net.wifi.WifiManager
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.*
import androidx.lifecycle.*
import com.google.gson.*
import com.jcraft.jsch.*
import java.io.*
import java.net.URL
import java.text.SimpleDateFormat
import java.util.*
import kotlinx.coroutines.*

private const val DEFAULT_CAMERA_IP = "192.168.80.1"

/**
 * Shown by unlock when the camera's config has no parseable wifi_timeout.
 */
private const val DEFAULT_WIFI_TIMEOUT_SECONDS = 600

/**
 * Only the {osd2} placeholder is present, so osd1 never reaches the SSID. For example, osd1 "A"
 * and osd2 "Cam 1" give "Cam 1", then "Cam-1", then "FTR-Cam-1".
 */
private const val DEFAULT_SSID_PATTERN = "{osd2}"

/**
 * applyMinimal sends this as the osd value, with the joined OSD text appended after a space when
 * there is any.
 */
private const val DEFAULT_OSD_TEMPLATE = "~FTR-%d.%m.%y-%H:%M:%S~"

/**
 * The four recommended values each fall inside the matching validation range below.
 */
private const val RECOMMENDED_NIGHT_MODE_MIN_THRESHOLD = 2000

private const val RECOMMENDED_NIGHT_MODE_MAX_THRESHOLD = 8000

private const val RECOMMENDED_NIGHT_MODE_DRC = 300

private const val RECOMMENDED_NIGHT_MODE_MONITOR_DELAY = 20

/**
 * The MIN/MAX pairs are the inclusive ranges that setting() enforces on the advanced fields.
 */
private const val NIGHT_MODE_THRESHOLD_MIN = 1

private const val NIGHT_MODE_THRESHOLD_MAX = 100_000

private const val NIGHT_MODE_DRC_MIN = 1

private const val NIGHT_MODE_DRC_MAX = 1000

private const val NIGHT_MODE_MONITOR_DELAY_MIN = 1

private const val NIGHT_MODE_MONITOR_DELAY_MAX = 60

private fun buildDefaultSsid(osd1: String, osd2: String): String {
    val trimmedOsd1 = osd1.trim()
    val trimmedOsd2 = osd2.trim()
    if (trimmedOsd1.isEmpty() && trimmedOsd2.isEmpty()) {
        return ""
    }
    val filled = DEFAULT_SSID_PATTERN
        .replace("{osd1}", trimmedOsd1)
        .replace("{osd2}", trimmedOsd2)
    // Collapse runs of dashes/spaces into a single dash and strip them from the ends
    val normalized = Regex("[- ]+").replace(filled, "-").trim('-', ' ')
    // Input made only of dashes and spaces, such as "- -", collapses to "-", is trimmed to "", and
    // yields no SSID.
    if (normalized.isBlank()) {
        return ""
    }
    return ensureCameraSsidPrefix(normalized)
}

/**
 * Used as the listing directory, the download URL path and the photo destination.
 */
private const val RECORDINGS_ROOT_PATH = "/mnt/mmcblk0p1"

/**
 * "Cam" and " " give "Cam", and "A" and "B" give "A-B". When both are empty the result is null, so
 * the caller falls back to the bare template.
 */
private fun buildOsdSuffix(osd1: String, osd2: String): String? {
    val segments = mutableListOf<String>()
    val trimmedOsd1 = osd1.trim()
    val trimmedOsd2 = osd2.trim()

    if (trimmedOsd1.isNotEmpty()) {
        segments.add(trimmedOsd1)
    }
    if (trimmedOsd2.isNotEmpty()) {
        segments.add(trimmedOsd2)
    }

    return if (segments.isEmpty()) null else segments.joinToString(separator = "-")
}

/**
 * Ends the quote, emits a double-quoted single quote, then reopens it, so "it's" becomes
 * 'it'"'"'s' and reaches the shell as one literal word.
 */
private fun singleQuoted(value: String): String {
    val escaped = value.replace("'", "'\"'\"'")
    return "'$escaped'"
}

private fun Boolean.toShellValue(): String = if (this) "true" else "false"

private const val CAMERA_SSID_PREFIX = "FTR-"

/**
 * Idempotent, so values that already carry the prefix are not doubled.
 */
private fun ensureCameraSsidPrefix(ssid: String): String =
    if (ssid.startsWith(CAMERA_SSID_PREFIX)) ssid else CAMERA_SSID_PREFIX + ssid

private fun parseSnapshot(text: String): CameraSnapshot {
    // A parse failure yields an empty object plus the error text, so every field comes back null
    // instead of throwing.
    val (json, error) = try {
        JsonParser.parseString(text).asJsonObject to null
    } catch (e: Exception) {
        JsonObject() to "$e"
    }
    // JSON nulls count as absent. Numbers and booleans are read through their string form, so
    // "abc" gives a null int and bool accepts only "true" or "false".
    fun string(key: String) = json[key]?.takeUnless { it.isJsonNull }?.asString
    fun int(key: String) = string(key)?.toIntOrNull()
    fun bool(key: String) = string(key)?.toBooleanStrictOrNull()
    // Arguments are positional and must follow CameraSnapshot's parameter order.
    return CameraSnapshot(
        json, int("wifi_timeout"), string("wifi_timeout"), string("ssid"), string("osd"), bool("mirror"),
        bool("flip"), int("bitrate"), int("fps"), string("codec"), bool("night_light_monitor"), int("night_drc"),
        int("night_min_threshold"), int("night_max_threshold"), int("night_delay"),
        json.getAsJsonObject("persistent")?.let(::CameraPersistentConfig), error
    )
}

/**
 * The order must match the value list in unlock, because the two are paired by zip.
 */
private val SETTING_KEYS = listOf(
    "wifi_timeout", "ssid", "bitrate", "fps", "night_drc", "night_delay", "night_min_threshold", "night_max_threshold"
)

class CameraConfigViewModel : ViewModel() {
    var ip by mutableStateOf(DEFAULT_CAMERA_IP)
    var osd1 by mutableStateOf("")
    var osd2 by mutableStateOf("")
    var password by mutableStateOf("")

    /** The advanced view's fields, by the key that each one sets. */
    val settings = mutableStateMapOf<String, String>()
    var message by mutableStateOf("")
    var snapshot by mutableStateOf<CameraSnapshot?>(null)
    // Set to the SSID that applyMinimal sent, or to "" when no SSID was sent.
    var minimalSsid by mutableStateOf<String?>(null)
    var showRecordings by mutableStateOf(false)
    var recordings by mutableStateOf(listOf<String>())
    var image by mutableStateOf<ImageBitmap?>(null)
    var aiming by mutableStateOf(false)
    var availableUpdate by mutableStateOf<JsonObject?>(null)
    var foundSsid by mutableStateOf<String?>(null)
    var onFoundNetwork by mutableStateOf(false)

    private fun ssh(command: String): ByteArray {
        JSch.setConfig("StrictHostKeyChecking", "no")
        val session = JSch().getSession("root", ip.trim(), 22)
        session.setPassword(password)
        // Both connect calls time out after 10 seconds.
        session.connect(10_000)
        try {
            val channel = session.openChannel("exec") as ChannelExec
            val errors = ByteArrayOutputStream()
            channel.setCommand(command)
            channel.setErrStream(errors)
            val output = channel.inputStream // taken before connect(), so that no output is lost
            channel.connect(10_000)
            val bytes = output.readBytes()
            // JSch reports the exit status only once the channel has closed, so the loop waits for
            // that after stdout reaches EOF.
            while (!channel.isClosed) Thread.sleep(10)
            // Any non-zero exit becomes an IOException carrying stderr, which background then
            // shows as the error.
            if (channel.exitStatus != 0) throw IOException("$errors")
            return bytes
        } finally {
            session.disconnect()
        }
    }

    private fun <T> background(work: () -> T, then: (T) -> Unit = {}) = viewModelScope.launch {
        try {
            val result = withContext(Dispatchers.IO) { work() }
            // The message is set before then runs, so callbacks can replace it, and exceptions
            // thrown inside then are also reported.
            message = "Concluído"
            then(result)
        } catch (e: Exception) {
            message = "Erro: ${e.message ?: e}"
        }
    }

    private fun exec(command: String, then: (ByteArray) -> Unit = {}) = background({ ssh(command) }, then)

    /** Sends each key's value, or nothing when one is wrong (null). */
    private fun configSet(vararg values: Pair<String, Any?>, then: (ByteArray) -> Unit = {}) {
        // One null value blocks the whole batch. ("fps" to null) gives "Valor inválido: fps" and
        // runs nothing. Joining with && stops at the first failing set.
        val wrong = values.filter { it.second == null }.map { it.first }
        if (wrong.isEmpty()) exec(values.joinToString(" && ") { "config set ${it.first} ${it.second}" }, then)
        else message = "Valor inválido: ${wrong.joinToString()}"
    }

    fun unlock() = exec("config get") {
        val loaded = parseSnapshot(String(it))
        snapshot = loaded
        val values = with(loaded) {
            listOf(
                wifiTimeoutSeconds ?: DEFAULT_WIFI_TIMEOUT_SECONDS, ssid?.removePrefix(CAMERA_SSID_PREFIX), videoBitrate, videoFps,
                nightModeOverrideDrc, nightModeMonitorDelay, nightModeMinThreshold, nightModeMaxThreshold
            )
        }
        // Missing values become empty fields. The SSID is shown without its prefix, which
        // setting() adds back.
        SETTING_KEYS.zip(values).forEach { (key, value) -> settings[key] = value?.toString().orEmpty() }
        // A parse error replaces the "Concluído" message that background set.
        loaded.configError?.let { error -> message = "Erro: $error" }
    }

    fun lock() {
        // Clears the snapshot and password but leaves the settings fields as they were.
        snapshot = null
        password = ""
    }

    fun applyMinimal() {
        val osd = buildOsdSuffix(osd1, osd2)?.let { "$DEFAULT_OSD_TEMPLATE $it" } ?: DEFAULT_OSD_TEMPLATE
        val newSsid = buildDefaultSsid(osd1, osd2)
        // With no SSID, only the OSD is sent and the camera keeps its current SSID.
        val ssidValue = if (newSsid.isEmpty()) arrayOf() else arrayOf("ssid" to singleQuoted(newSsid))
        configSet("osd" to singleQuoted(osd), *ssidValue) { minimalSsid = newSsid }
    }

    /** The shell value of a setting, null when its field is empty or out of range. */
    private fun setting(key: String): String? {
        val value = settings[key].orEmpty().trim()
        val range = when (key) {
            "ssid" -> return value.ifEmpty { null }?.let { singleQuoted(ensureCameraSsidPrefix(it)) }
            "wifi_timeout" -> 0..900
            "night_drc" -> NIGHT_MODE_DRC_MIN..NIGHT_MODE_DRC_MAX
            "night_delay" -> NIGHT_MODE_MONITOR_DELAY_MIN..NIGHT_MODE_MONITOR_DELAY_MAX
            "night_min_threshold", "night_max_threshold" -> NIGHT_MODE_THRESHOLD_MIN..NIGHT_MODE_THRESHOLD_MAX
            else -> 1..Int.MAX_VALUE
        }
        // "75" for night_delay is out of range and gives null, which makes configSet reject the
        // batch.
        return value.toIntOrNull()?.takeIf { it in range }?.toString()
    }

    fun applySettings(vararg keys: String) = configSet(*keys.map { it to setting(it) }.toTypedArray())

    fun applyRecommendedNightMode() = configSet(
        "night_drc" to RECOMMENDED_NIGHT_MODE_DRC, "night_delay" to RECOMMENDED_NIGHT_MODE_MONITOR_DELAY,
        "night_min_threshold" to RECOMMENDED_NIGHT_MODE_MIN_THRESHOLD,
        "night_max_threshold" to RECOMMENDED_NIGHT_MODE_MAX_THRESHOLD, "night_light_monitor" to true.toShellValue()
    )

    fun reboot() = exec("reboot")

    fun wipeSettings() = exec("sysupgrade -n")

    // ls prints one name per line, and blank lines are dropped.
    fun refreshRecordings() = exec("ls $RECORDINGS_ROOT_PATH") { recordings = String(it).lines().filter(String::isNotBlank) }

    fun recordingUrl(name: String) = "http://${ip.trim()}$RECORDINGS_ROOT_PATH/$name"

    fun formatCard(confirmation: String) {
        // Only the exact uppercase word starts formatting, and the list is cleared once it
        // succeeds.
        if (confirmation == "FORMATAR") exec("mkfs.vfat -F 32 /dev/mmcblk0p1") { recordings = listOf() }
        else message = "Digite FORMATAR"
    }

    // Bytes that do not decode as an image set image to null.
    fun refreshImage() = exec("cat /tmp/snapshot.jpg") { image = BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }

    fun capturePhoto() {
        // The file name uses the device's local time, formatted with Locale.US so the digits stay
        // ASCII.
        val path = "$RECORDINGS_ROOT_PATH/foto-${SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(Date())}.jpg"
        exec("cp /tmp/snapshot.jpg ${singleQuoted(path)}") { message = "Foto salva: $path" }
    }

    // A system property, when set, overrides the built-in manifest URL.
    private fun readManifest() = JsonParser.parseString(
        URL(System.getProperty("apk.manifest.url") ?: BuildConfig.APK_MANIFEST_URL).readText()
    ).asJsonObject

    fun checkUpdates() = background(::readManifest) {
        // A missing versionCode or versionName throws inside then, so background reports it as an
        // error.
        val newer = it["versionCode"].asInt > BuildConfig.VERSION_CODE
        if (newer) availableUpdate = it
        message = if (newer) "Nova versão: ${it["versionName"].asString}" else "Aplicativo atualizado"
    }

    // The manifest fetch runs inside work, so both the network read and the SSH call happen on the
    // IO dispatcher.
    fun updateFirmware() = background({ ssh("sysupgrade ${singleQuoted(readManifest()["firmwareUrl"].asString)}") })

    fun findCamera(context: Context) {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Reads only the results of the last Wi-Fi scan and keeps the first SSID that has the
        // camera prefix.
        foundSsid = wifi.scanResults.orEmpty().map { it.SSID }.firstOrNull { it.startsWith(CAMERA_SSID_PREFIX) }
        // Android reports the connected SSID wrapped in quotes, so they are trimmed before
        // comparing.
        onFoundNetwork = foundSsid != null && wifi.connectionInfo?.ssid?.trim('"') == foundSsid
    }
}
