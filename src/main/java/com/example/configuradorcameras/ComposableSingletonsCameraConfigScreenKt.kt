/*
 * Holds the fixed pieces of the camera configuration screen's UI as composable lambdas stored in
 * one object, so each is created once and the same instance reaches every caller. Values typed
 * RowScope.() -> Unit draw button content, either a Text alone or an Icon followed by a Text.
 * Plain () -> Unit values draw dialog titles and bodies, field labels, hints, a prefix and
 * standalone icons. None reads state or takes parameters, so each renders the same Portuguese text
 * every time and can be used in any order, while typography is taken from the surrounding
 * MaterialTheme.
 */
package com.example.configuradorcameras

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SettingsBackupRestore
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SystemUpdateAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As an object, its fields are initialized on first access and then shared, so passing a field
 * twice hands over the identical lambda and Compose sees an unchanged slot argument.
 */
internal object ComposableSingletonsCameraConfigScreenKt {
  /**
   * The RowScope receiver matches Material3 button content slots; this value only draws the label,
   * and the click action belongs to whatever button hosts it.
   */
  val yesConfigure: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, configurar")}

  /**
   * Confirm label for the connect prompt, kept apart from yesConfigure so each dialog's wording
   * can change on its own.
   */
  val yesConnect: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, conectar")}

  /**
   * Four Cancelar values exist, each its own instance, so changing one dialog's cancel label
   * leaves the others untouched.
   */
  val cancelConfigure: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val cancelConnect: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  /**
   * Title slot with no receiver; titleMedium is read from MaterialTheme at composition time, so
   * the title follows the theme that wraps the caller.
   */
  val cameraFoundTitle: @Composable () -> Unit = {
          Text(text = "Câmera potencial encontrada",
          style = MaterialTheme.typography.titleMedium,)}

  val noUpdateTitle: @Composable () -> Unit = {
          Text(text = "Câmera 2.0 sem atualização",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * Confirm and decline labels for the no-update prompt are paired here and below.
   */
  val noUpdateReboot: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, reiniciar")}

  val noUpdateNotNow: @Composable RowScope.() -> Unit = {
          Text(text = "Não agora")}

  /**
   * Title for the notice shown once the minimal settings step is reported done; it holds no state
   * of its own.
   */
  val minimalDoneTitle: @Composable () -> Unit = {
          Text(text = "Configurações mínimas concluídas",
          style = MaterialTheme.typography.titleMedium,)}

  val openWifiSettings: @Composable RowScope.() -> Unit = {
          Text(text = "Abrir Wi-Fi")}

  val updateApp: @Composable RowScope.() -> Unit = {
          Text(text = "Atualizar")}

  val cancelUpdateApp: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val yesUpdateFirmware: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, atualizar")}

  val firmwareNotNow: @Composable RowScope.() -> Unit = {
          Text(text = "Não agora")}

  val yesReboot: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, reiniciar")}

  val cancelReboot: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  /**
   * The reboot dialog's title, body, confirm and cancel labels are separate values and are
   * combined by the dialog that uses them.
   */
  val rebootTitle: @Composable () -> Unit = {
          Text(text = "Reiniciar câmera",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * Long body text set in bodyMedium; it only tells the user how to reconnect and power the camera
   * back on, and the SSH reboot itself is not run by this object.
   */
  val rebootText: @Composable () -> Unit = {
          Text(text =
          "Esta ação executa o comando reboot via SSH. Após o reinício, conecte-se novamente ao Wi-Fi da câmera e use o botão Reconectar do aplicativo. Se a câmera não possuir interruptor físico, mantenha o botão de ligar pressionado por 8 segundos para religá-la.",
          style = MaterialTheme.typography.bodyMedium,)}

  val formatFat32: @Composable RowScope.() -> Unit = {
          Text(text = "Formatar em FAT32")}

  val cancelFormat: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  /**
   * Same wording as formatCard, but styled as a dialog title rather than plain button text.
   */
  val formatTitle: @Composable () -> Unit = {
          Text(text = "Formatar cartão em FAT32",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * The word to type is only shown here; comparing the user's input against it is not done in this
   * object.
   */
  val formatWordLabel: @Composable () -> Unit = {
          Text(text = "Digite FORMATAR")}

  val yesWipe: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, limpar")}

  val cancelWipe: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val wipeTitle: @Composable () -> Unit = {
          Text(text = "Limpar configurações da câmera",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * Warns that sysupgrade -n runs and settings are lost; like rebootText it only displays the
   * message.
   */
  val wipeText: @Composable () -> Unit = {
          Text(text =
          "Esta ação executa sysupgrade -n via SSH. A câmera será reiniciada e perderá as configurações atuais. Deseja continuar?",
          style = MaterialTheme.typography.bodyMedium,)}

  // Короткая подпись поля IP.
  val ipLabel: @Composable () -> Unit = {
          Text(text = "Endereço IP")}

  // Короткие подписи полей OSD.
  val osd1Label: @Composable () -> Unit = {
          Text(text = "OSD 1 (ponto)")}

  // Короткие подписи полей OSD.
  val osd2Label: @Composable () -> Unit = {
          Text(text = "OSD 2 (câmera)")}

  // Действие применения настроек камеры.
  val applyMinimal: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.Settings, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Aplicar Configurações")}

  /**
   * Icon-only content, so its contentDescription is the only name screen readers can announce for
   * the action.
   */
  val setupRefreshIcon: @Composable () -> Unit = {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription =
              "Atualizar imagem",)}

  val passwordLabel: @Composable () -> Unit = {
          Text(text = "Senha de administrador")}

  val unlock: @Composable RowScope.() -> Unit = {
          Text(text = "Desbloquear")}

  val lock: @Composable RowScope.() -> Unit = {
          Text(text = "Bloquear")}

  /**
   * Differs from ipLabel only in wording; each is a separate label value.
   */
  val cameraIpLabel: @Composable () -> Unit = {
          Text(text = "Endereço IP da câmera")}

  /**
   * The label carries the unit, seconds, which wifiTimeHint pairs with its displayed range.
   */
  val wifiTimeLabel: @Composable () -> Unit = {
          Text(text = "Tempo Wi-Fi (s)")}

  // Действие сохранения времени Wi-Fi.
  val applyWifiTime: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar tempo Wi-Fi")}

  /**
   * The label names both SSID and UID for one field.
   */
  val ssidLabel: @Composable () -> Unit = {
          Text(text = "SSID / UID")}

  /**
   * Shown as a fixed prefix before the SSID field's value; this code only displays it and adds it
   * to no stored value.
   */
  val ssidPrefix: @Composable () -> Unit = {
          Text(text = "FTR-")}

  // Действие сохранения SSID.
  val applySsid: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar SSID")}

  /**
   * The label states kbps as the unit the field expects.
   */
  val bitrateLabel: @Composable () -> Unit = {
          Text(text = "Bitrate personalizado (kbps)")}

  // Действие сохранения пользовательского битрейта.
  val applyBitrate: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar bitrate")}

  val fpsLabel: @Composable () -> Unit = {
          Text(text = "FPS personalizado")}

  // Действие сохранения пользовательского FPS.
  val applyFps: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar FPS")}

  /**
   * Check and update-now labels are separate so each button can show its own text.
   */
  val checkUpdates: @Composable RowScope.() -> Unit = {
          Text(text = "Verificar atualizações")}

  val updateNow: @Composable RowScope.() -> Unit = {
          Text(text = "Atualizar agora")}

  // Действие сохранения расширенных параметров.
  val applyAdvanced: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar ajustes avançados")}

  val applyRecommended: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar perfil recomendado")}

  /**
   * Labels for the night-mode fields, which applyNightValues below confirms as one group.
   */
  val nightDrcLabel: @Composable () -> Unit = {
          Text(text = "DRC noite")}

  val nightDelayLabel: @Composable () -> Unit = {
          Text(text = "Atraso (s)")}

  val nightMinLabel: @Composable () -> Unit = {
          Text(text = "Threshold mínimo")}

  val nightMaxLabel: @Composable () -> Unit = {
          Text(text = "Threshold máximo")}

  val applyNightValues: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar valores customizados")}

  // Действие запуска обновления прошивки.
  val updateFirmware: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.SystemUpdateAlt, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Iniciar atualização de firmware")}

  // Действие перезагрузки камеры.
  val rebootCamera: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.PowerSettingsNew, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Reiniciar câmera")}

  // Действие сброса настроек камеры.
  val wipeSettings: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.SettingsBackupRestore, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Limpar configurações da câmera")}

  /**
   * Same icon and description as setupRefreshIcon but held as a separate instance for the aim
   * view.
   */
  val aimRefreshIcon: @Composable () -> Unit = {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription =
              "Atualizar imagem",)}

  // Кнопка возврата.
  val goBack: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription =
              "Voltar",modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Voltar")}

  /**
   * Unlike the other icon-plus-text buttons, the icon here carries its own contentDescription in
   * addition to the Text.
   */
  val refreshList: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription =
              "Atualizar",modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Atualizar")}

  /**
   * Button label matching formatTitle's wording, so the button and its dialog read the same.
   */
  val formatCard: @Composable RowScope.() -> Unit = {
          Text(text = "Formatar cartão em FAT32")}

  /**
   * Icon-only; Abrir gravação is the only accessible name it exposes.
   */
  val playRecording: @Composable () -> Unit = {
          Icon(imageVector = Icons.Filled.PlayArrow, contentDescription =
              "Abrir gravação",)}

  /**
   * Displays the range 0 to 900 seconds as a hint; no bound is enforced here.
   */
  val wifiTimeHint: @Composable () -> Unit = {
          Text(text = "0 - 900")}

  /**
   * Displays the range 0 to 999 for the second OSD field; the value is not checked in this object.
   */
  val osd2Hint: @Composable () -> Unit = {
          Text(text = "0 - 999")}

  // Действие фотографирования с камеры.
  val capturePhoto: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.CameraAlt, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Capturar foto")}

  /**
   * Text-only entry button, while confirmAim below adds an icon.
   */
  val openAim: @Composable RowScope.() -> Unit = {
          Text(text = "Abrir visada")}

  /**
   * Uses a 6.dp gap instead of the 4.dp used by the other icon buttons; contentDescription is null
   * because the Text already names the action.
   */
  val confirmAim: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.CheckCircle, contentDescription =
              null,modifier = Modifier.padding(end = 6.dp))
          Text(text = "Confirmar visada")}
}
