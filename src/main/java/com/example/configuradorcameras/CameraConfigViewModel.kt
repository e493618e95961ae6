package com.example.configuradorcameras

private const val DEFAULT_CAMERA_IP = "192.168.80.1"

private const val DEFAULT_WIFI_TIMEOUT_SECONDS = 600

private const val DEFAULT_SSID_PATTERN = "{osd2}"

private const val DEFAULT_OSD_TEMPLATE = "~FTR-%d.%m.%y-%H:%M:%S~"

private const val RECOMMENDED_NIGHT_MODE_MIN_THRESHOLD = 2000

private const val RECOMMENDED_NIGHT_MODE_MAX_THRESHOLD = 8000

private const val RECOMMENDED_NIGHT_MODE_DRC = 300

private const val RECOMMENDED_NIGHT_MODE_MONITOR_DELAY = 20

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
    // Example: osd2 "A - -B" fills the pattern, collapses to "A-B", then gets the camera prefix.
    val filled = DEFAULT_SSID_PATTERN
        .replace("{osd1}", trimmedOsd1)
        .replace("{osd2}", trimmedOsd2)
    // Collapse runs of dashes/spaces into a single dash and strip them from the ends
    val normalized = Regex("[- ]+").replace(filled, "-").trim('-', ' ')
    // Input of only dashes or spaces, such as "- -", leaves nothing, so no prefix is added.
    if (normalized.isBlank()) {
        return ""
    }
    return ensureCameraSsidPrefix(normalized)
}

private const val RECORDINGS_ROOT_PATH = "/mnt/mmcblk0p1"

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

    // Null, not an empty string, when both are blank; "A" and "B" give "A-B".
    return if (segments.isEmpty()) null else segments.joinToString(separator = "-")
}

private fun singleQuoted(value: String): String {
    // Closes the quote, emits a double-quoted quote, then reopens it, so the shell reads one
    // literal word: it's becomes 'it'"'"'s'.
    val escaped = value.replace("'", "'\"'\"'")
    return "'$escaped'"
}

private fun Boolean.toShellValue(): String = if (this) "true" else "false"

private const val CAMERA_SSID_PREFIX = "FTR-"

private fun ensureCameraSsidPrefix(ssid: String): String =
    if (ssid.startsWith(CAMERA_SSID_PREFIX)) ssid else CAMERA_SSID_PREFIX + ssid
