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

@Composable
fun CameraConfigScreen(vm: CameraConfigViewModel): Unit = with(ComposableSingletonsCameraConfigScreenKt) {
  val context = LocalContext.current
  val open = { intent: Intent -> context.startActivity(intent) }
  val view = { url: String -> open(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
  val openWifi = { open(Intent(Settings.ACTION_WIFI_SETTINGS)) }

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
  var dialog by remember { mutableStateOf("") }
  var formatWord by remember { mutableStateOf("") }
  var updateDialog by remember(vm.availableUpdate) { mutableStateOf(true) }
  LaunchedEffect(Unit) { vm.findCamera(context) }
  Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
    Text(vm.message)
    vm.image?.let { Image(it, null) }
    when {
      vm.aiming -> {
        IconButton(vm::refreshImage, content = lambda_463137083)
        Button({ vm.aiming = false; vm.message = "Visada confirmada" }, content = lambda344135746)
      }
      vm.showRecordings -> {
        Button({ vm.showRecordings = false }, content = lambda2028669613)
        Button(vm::refreshRecordings, content = lambda841332456)
        Button({ dialog = "format" }, content = lambda363038201)
        vm.recordings.forEach {
          Row {
            Text(it)
            IconButton({ view(vm.recordingUrl(it)) }, content = lambda967135626)
          }
        }
      }
      vm.snapshot != null -> {
        Button(vm::lock, content = lambda746638964)
        OutlinedTextField(vm.ip, { vm.ip = it }, label = lambda_422751891)
        Setting("wifi_timeout", lambda1558501988, lambda_593314109, lambda321841859)
        Setting("ssid", lambda1101009509, lambda856967738, prefix = lambda626829108)
        Setting("bitrate", lambda_1440740767, lambda399475259)
        Setting("fps", lambda_1771231656, lambda_58017220)
        Button({ vm.applySettings("wifi_timeout", "ssid", "bitrate", "fps") }, content = lambda_515509699)
        Button(vm::applyRecommendedNightMode, content = lambda_562507720)
        Setting("night_drc", lambda571589075)
        Setting("night_delay", lambda1181202492)
        Setting("night_min_threshold", lambda_808196238)
        Setting("night_max_threshold", lambda_198582821)
        Button({ vm.applySettings("night_drc", "night_delay", "night_min_threshold", "night_max_threshold") }, content = lambda_1234543242)
        Button({ dialog = "firmware" }, content = lambda_918807810)
        Button({ dialog = "reboot" }, content = lambda_1667822923)
        Button({ dialog = "wipe" }, content = lambda1790349430)
        Button({ vm.showRecordings = true }) { Text(text = "Gravações") }
      }
      else -> {
        OutlinedTextField(vm.ip, { vm.ip = it }, label = lambda_1217404712)
        OutlinedTextField(vm.osd1, { vm.osd1 = it }, label = lambda435709377)
        OutlinedTextField(vm.osd2, { vm.osd2 = it }, label = lambda_1520437536, placeholder = lambda149551276)
        Button(vm::applyMinimal, content = lambda_2109374969)
        IconButton(vm::refreshImage, content = lambda_1678706192)
        Button(vm::capturePhoto, content = lambda248155074)
        Button({ vm.aiming = true }, content = lambda_1718219948)
        OutlinedTextField(
          vm.password, { vm.password = it }, label = lambda171189476,
          visualTransformation = PasswordVisualTransformation()
        )
        Button(vm::unlock, content = lambda_530344774)
        Button(vm::checkUpdates, content = lambda_377978207)
      }
    }
    vm.availableUpdate?.let { Button({ view(it["apkUrl"].asString) }, content = lambda_1182882792) }
  }
  val close = { dialog = "" }
  when (dialog) {
    "reboot" -> Confirm(lambda106924551, lambda1817575398, lambda_2048635538, lambda1372666156, close, vm::reboot)
    "wipe" -> Confirm(lambda_709122679, lambda1001528168, lambda1430284528, lambda556618926, close, vm::wipeSettings)
    "firmware" -> Confirm(null, null, lambda_1640611923, lambda1780689771, close, vm::updateFirmware)
    "format" -> Confirm(
      lambda_301099064, { OutlinedTextField(formatWord, { formatWord = it }, label = lambda1588770071) },
      lambda1838308143, lambda964642541, close
    ) { vm.formatCard(formatWord) }
  }
  vm.minimalSsid?.let {
    AlertDialog(
      { vm.minimalSsid = null }, title = lambda1739019011, text = { Text(it) },
      confirmButton = {
        TextButton({ vm.minimalSsid = null; openWifi() }, content = lambda1548708910)
      }
    )
  }
  vm.availableUpdate?.takeIf { updateDialog }?.let {
    Confirm({ Text(it["versionName"].asString) }, null, lambda_1232588308, lambda_2106253910, { updateDialog = false }) {
      view(it["apkUrl"].asString)
    }
  }
  val foundSsid = vm.foundSsid ?: return@with
  val onNetwork = vm.onFoundNetwork
  Confirm(
    lambda_1739901055, { Text(foundSsid) }, if (onNetwork) lambda_8517463 else lambda399506152,
    if (onNetwork) lambda_882183065 else lambda_474159450, { vm.foundSsid = null }
  ) { if (onNetwork) vm.unlock() else openWifi() }
}
