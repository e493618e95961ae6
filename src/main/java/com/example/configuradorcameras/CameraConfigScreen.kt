/*
 * Builds the camera configuration screen from the view model's observable state. The flags on vm
 * pick one of four views: aiming, the recordings list, the unlocked settings, or the setup view.
 * Below that view come dialogs for confirmations, the finished minimal setup, an app update and a
 * camera found by a Wi-Fi scan. Buttons call view-model actions directly, and fields write
 * straight into vm properties or its settings map.
 */
package com.example.configuradorcameras

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Wraps AlertDialog so the confirm button first runs onDismiss, which callers use to clear the
 * state that shows the dialog, and only then onConfirm; the dismiss button and tapping outside run
 * onDismiss alone.
 */
@Composable
private fun Confirm(
  title: (@Composable () -> Unit)?,
  text: (@Composable () -> Unit)?,
  confirm: @Composable RowScope.() -> Unit,
  dismiss: @Composable RowScope.() -> Unit,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) = AlertDialog(
  onDismissRequest = onDismiss, title = title, text = text,
  confirmButton = { TextButton(onClick = { onDismiss(); onConfirm() }, content = confirm) },
  dismissButton = { TextButton(onClick = onDismiss, content = dismiss) }
)

/**
 * Label and button-content slots such as confirmAim or wifiTimeLabel are members of
 * ComposableSingletonsCameraConfigScreenKt, reachable unqualified through with.
 */
@Composable
fun CameraConfigScreen(vm: CameraConfigViewModel): Unit = with(ComposableSingletonsCameraConfigScreenKt) {
  val context = LocalContext.current
  // Each helper starts an activity from the local context: view opens a URL with ACTION_VIEW, and
  // openWifi opens the system Wi-Fi settings.
  val open = { intent: Intent -> context.startActivity(intent) }
  val view = { url: String -> open(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
  val openWifi = { open(Intent(Settings.ACTION_WIFI_SETTINGS)) }

  // Edits one entry of vm.settings by key and shows empty text when the key is absent; when apply
  // is given, it adds a button that sends only that key.
  @Composable
  fun Setting(
    key: String,
    label: @Composable () -> Unit,
    apply: (@Composable RowScope.() -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
  ) {
    OutlinedTextField(vm.settings[key].orEmpty(), { vm.settings[key] = it }, label = label, placeholder = placeholder, prefix = prefix)
    apply?.let { Button({ vm.applySettings(key) }, content = it) }
  }
  // Names the open confirmation dialog; close resets it, and any value not matched in the when
  // below shows no dialog.
  var dialog by remember { mutableStateOf("") }
  // Not cleared on close, so the format dialog reopens with the last word typed.
  var formatWord by remember { mutableStateOf("") }
  // Keyed on availableUpdate, so a different update object resets this to true and shows its
  // dialog again after an earlier dismissal.
  var updateDialog by remember(vm.availableUpdate) { mutableStateOf(true) }
  // The Unit key runs the camera search once each time the screen enters composition, so a
  // recreated activity searches again.
  LaunchedEffect(Unit) { vm.findCamera(context) }
  Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
    Text(vm.message)
    vm.image?.let { Image(it, null) }
    when {
      // Checked in order, so aiming and the recordings list take the screen even while unlocked;
      // the settings view needs a snapshot, and the setup view covers everything else.
      vm.aiming -> {
        IconButton(vm::refreshImage, content = aimRefreshIcon)
        Button({ vm.aiming = false; vm.message = "Visada confirmada" }, content = confirmAim)
      }
      vm.showRecordings -> {
        Button({ vm.showRecordings = false }, content = goBack)
        Button(vm::refreshRecordings, content = refreshList)
        Button({ dialog = "format" }, content = formatCard)
        vm.recordings.forEach {
          Row {
            Text(it)
            IconButton({ view(vm.recordingUrl(it)) }, content = playRecording)
          }
        }
      }
      vm.snapshot != null -> {
        Button(vm::lock, content = lock)
        OutlinedTextField(vm.ip, { vm.ip = it }, label = cameraIpLabel)
        Setting("wifi_timeout", wifiTimeLabel, applyWifiTime, wifiTimeHint)
        Setting("ssid", ssidLabel, applySsid, prefix = ssidPrefix)
        Setting("bitrate", bitrateLabel, applyBitrate)
        Setting("fps", fpsLabel, applyFps)
        Button({ vm.applySettings("wifi_timeout", "ssid", "bitrate", "fps") }, content = applyAdvanced)
        Button(vm::applyRecommendedNightMode, content = applyRecommended)
        Setting("night_drc", nightDrcLabel)
        Setting("night_delay", nightDelayLabel)
        Setting("night_min_threshold", nightMinLabel)
        Setting("night_max_threshold", nightMaxLabel)
        Button({ vm.applySettings("night_drc", "night_delay", "night_min_threshold", "night_max_threshold") }, content = applyNightValues)
        Button({ dialog = "firmware" }, content = updateFirmware)
        Button({ dialog = "reboot" }, content = rebootCamera)
        Button({ dialog = "wipe" }, content = wipeSettings)
        Button({ vm.showRecordings = true }) { Text(text = "Gravações") }
      }
      else -> {
        OutlinedTextField(vm.ip, { vm.ip = it }, label = ipLabel)
        OutlinedTextField(vm.osd1, { vm.osd1 = it }, label = osd1Label)
        OutlinedTextField(vm.osd2, { vm.osd2 = it }, label = osd2Label, placeholder = osd2Hint)
        Button(vm::applyMinimal, content = applyMinimal)
        IconButton(vm::refreshImage, content = setupRefreshIcon)
        Button(vm::capturePhoto, content = capturePhoto)
        Button({ vm.aiming = true }, content = openAim)
        OutlinedTextField(
          vm.password, { vm.password = it }, label = passwordLabel,
          visualTransformation = PasswordVisualTransformation()
        )
        Button(vm::unlock, content = unlock)
        Button(vm::checkUpdates, content = checkUpdates)
      }
    }
    vm.availableUpdate?.let { Button({ view(it["apkUrl"].asString) }, content = updateNow) }
  }
  val close = { dialog = "" }
  when (dialog) {
    "reboot" -> Confirm(rebootTitle, rebootText, yesReboot, cancelReboot, close, vm::reboot)
    "wipe" -> Confirm(wipeTitle, wipeText, yesWipe, cancelWipe, close, vm::wipeSettings)
    "firmware" -> Confirm(null, null, yesUpdateFirmware, firmwareNotNow, close, vm::updateFirmware)
    "format" -> Confirm(
      formatTitle, { OutlinedTextField(formatWord, { formatWord = it }, label = formatWordLabel) },
      formatFat32, cancelFormat, close
    ) { vm.formatCard(formatWord) }
  }
  vm.minimalSsid?.let {
    AlertDialog(
      { vm.minimalSsid = null }, title = minimalDoneTitle, text = { Text(it) },
      confirmButton = {
        TextButton({ vm.minimalSsid = null; openWifi() }, content = openWifiSettings)
      }
    )
  }
  vm.availableUpdate?.takeIf { updateDialog }?.let {
    Confirm({ Text(it["versionName"].asString) }, null, updateApp, cancelUpdateApp, { updateDialog = false }) {
      view(it["apkUrl"].asString)
    }
  }
  // Without a found SSID the function ends here; otherwise the found network decides whether
  // confirming unlocks the camera or opens Wi-Fi settings, and both buttons clear foundSsid
  // through onDismiss.
  val foundSsid = vm.foundSsid ?: return@with
  val onNetwork = vm.onFoundNetwork
  Confirm(
    cameraFoundTitle, { Text(foundSsid) }, if (onNetwork) yesConfigure else yesConnect,
    if (onNetwork) cancelConfigure else cancelConnect, { vm.foundSsid = null }
  ) { if (onNetwork) vm.unlock() else openWifi() }
}
