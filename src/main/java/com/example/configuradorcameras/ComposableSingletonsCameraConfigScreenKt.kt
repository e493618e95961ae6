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
 * Fixed slot contents for the camera configuration screen. None of them reads state, so each val
 * is built once and the same instance is reused on every recomposition. Lambdas with a RowScope
 * receiver fit Material3 button content slots, while plain () -> Unit lambdas fit titles, labels,
 * placeholders and icon-button slots.
 */
internal object ComposableSingletonsCameraConfigScreenKt {
  val lambda_8517463: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, configurar")}

  val lambda399506152: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, conectar")}

  /**
   * Identical labels such as Cancelar are separate vals, so editing one of them leaves the others
   * unchanged.
   */
  val lambda_882183065: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val lambda_474159450: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val lambda_1739901055: @Composable () -> Unit = {
          Text(text = "Câmera potencial encontrada",
          style = MaterialTheme.typography.titleMedium,)}

  val lambda2147042626: @Composable () -> Unit = {
          Text(text = "Câmera 2.0 sem atualização",
          style = MaterialTheme.typography.titleMedium,)}

  val lambda_416541078: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, reiniciar")}

  val lambda_1290206680: @Composable RowScope.() -> Unit = {
          Text(text = "Não agora")}

  val lambda1739019011: @Composable () -> Unit = {
          Text(text = "Configurações mínimas concluídas",
          style = MaterialTheme.typography.titleMedium,)}

  val lambda1548708910: @Composable RowScope.() -> Unit = {
          Text(text = "Abrir Wi-Fi")}

  val lambda_1232588308: @Composable RowScope.() -> Unit = {
          Text(text = "Atualizar")}

  val lambda_2106253910: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val lambda_1640611923: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, atualizar")}

  val lambda1780689771: @Composable RowScope.() -> Unit = {
          Text(text = "Não agora")}

  val lambda_2048635538: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, reiniciar")}

  val lambda1372666156: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val lambda106924551: @Composable () -> Unit = {
          Text(text = "Reiniciar câmera",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * The text makes clear that reconnecting after a reboot is manual: rejoin the camera Wi-Fi, then
   * press Reconectar. The 8-second hold applies only to cameras without a physical power switch.
   */
  val lambda1817575398: @Composable () -> Unit = {
          Text(text =
          "Esta ação executa o comando reboot via SSH. Após o reinício, conecte-se novamente ao Wi-Fi da câmera e use o botão Reconectar do aplicativo. Se a câmera não possuir interruptor físico, mantenha o botão de ligar pressionado por 8 segundos para religá-la.",
          style = MaterialTheme.typography.bodyMedium,)}

  val lambda1838308143: @Composable RowScope.() -> Unit = {
          Text(text = "Formatar em FAT32")}

  val lambda964642541: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val lambda_301099064: @Composable () -> Unit = {
          Text(text = "Formatar cartão em FAT32",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * The label asks the user to type the word FORMATAR as a typed confirmation before the FAT32
   * format. This Text only displays the word and does not check what the user types.
   */
  val lambda1588770071: @Composable () -> Unit = {
          Text(text = "Digite FORMATAR")}

  val lambda1430284528: @Composable RowScope.() -> Unit = {
          Text(text = "Sim, limpar")}

  val lambda556618926: @Composable RowScope.() -> Unit = {
          Text(text = "Cancelar")}

  val lambda_709122679: @Composable () -> Unit = {
          Text(text = "Limpar configurações da câmera",
          style = MaterialTheme.typography.titleMedium,)}

  /**
   * sysupgrade -n wipes the current settings and reboots the camera. The text ends by asking
   * whether to continue, so it reads as the body of a confirm-or-cancel dialog.
   */
  val lambda1001528168: @Composable () -> Unit = {
          Text(text =
          "Esta ação executa sysupgrade -n via SSH. A câmera será reiniciada e perderá as configurações atuais. Deseja continuar?",
          style = MaterialTheme.typography.bodyMedium,)}

  // Короткая подпись поля IP.
  val lambda_1217404712: @Composable () -> Unit = {
          Text(text = "Endereço IP")}

  // Короткие подписи полей OSD.
  val lambda435709377: @Composable () -> Unit = {
          Text(text = "OSD 1 (ponto)")}

  // Короткие подписи полей OSD.
  val lambda_1520437536: @Composable () -> Unit = {
          Text(text = "OSD 2 (câmera)")}

  // Действие применения настроек камеры.
  val lambda_2109374969: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.Settings, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Aplicar Configurações")}

  /**
   * This content is icon-only, so its contentDescription is the only text accessibility services
   * get for the button. It must stay non-null.
   */
  val lambda_1678706192: @Composable () -> Unit = {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription =
              "Atualizar imagem",)}

  val lambda171189476: @Composable () -> Unit = {
          Text(text = "Senha de administrador")}

  val lambda_530344774: @Composable RowScope.() -> Unit = {
          Text(text = "Desbloquear")}

  val lambda746638964: @Composable RowScope.() -> Unit = {
          Text(text = "Bloquear")}

  val lambda_422751891: @Composable () -> Unit = {
          Text(text = "Endereço IP da câmera")}

  /**
   * The value is entered in seconds.
   */
  val lambda1558501988: @Composable () -> Unit = {
          Text(text = "Tempo Wi-Fi (s)")}

  // Действие сохранения времени Wi-Fi.
  val lambda_593314109: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar tempo Wi-Fi")}

  val lambda1101009509: @Composable () -> Unit = {
          Text(text = "SSID / UID")}

  /**
   * This only displays the literal FTR- next to the SSID / UID field. Editing it changes what the
   * user sees, not any value.
   */
  val lambda626829108: @Composable () -> Unit = {
          Text(text = "FTR-")}

  // Действие сохранения SSID.
  val lambda856967738: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar SSID")}

  /**
   * The value is entered in kbps.
   */
  val lambda_1440740767: @Composable () -> Unit = {
          Text(text = "Bitrate personalizado (kbps)")}

  // Действие сохранения пользовательского битрейта.
  val lambda399475259: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar bitrate")}

  val lambda_1771231656: @Composable () -> Unit = {
          Text(text = "FPS personalizado")}

  // Действие сохранения пользовательского FPS.
  val lambda_58017220: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar FPS")}

  val lambda_377978207: @Composable RowScope.() -> Unit = {
          Text(text = "Verificar atualizações")}

  val lambda_1182882792: @Composable RowScope.() -> Unit = {
          Text(text = "Atualizar agora")}

  // Действие сохранения расширенных параметров.
  val lambda_515509699: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar ajustes avançados")}

  val lambda_562507720: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar perfil recomendado")}

  val lambda571589075: @Composable () -> Unit = {
          Text(text = "DRC noite")}

  val lambda1181202492: @Composable () -> Unit = {
          Text(text = "Atraso (s)")}

  val lambda_808196238: @Composable () -> Unit = {
          Text(text = "Threshold mínimo")}

  val lambda_198582821: @Composable () -> Unit = {
          Text(text = "Threshold máximo")}

  val lambda_1234543242: @Composable RowScope.() -> Unit = {
          Text(text = "Aplicar valores customizados")}

  // Действие запуска обновления прошивки.
  val lambda_918807810: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.SystemUpdateAlt, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Iniciar atualização de firmware")}

  // Действие перезагрузки камеры.
  val lambda_1667822923: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.PowerSettingsNew, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Reiniciar câmera")}

  // Действие сброса настроек камеры.
  val lambda1790349430: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.SettingsBackupRestore, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Limpar configurações da câmera")}

  /**
   * This is the same icon-only refresh content as the other Atualizar imagem icon, and the
   * non-null description is needed for the same reason.
   */
  val lambda_463137083: @Composable () -> Unit = {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription =
              "Atualizar imagem",)}

  // Кнопка возврата.
  val lambda2028669613: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription =
              "Voltar",modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Voltar")}

  val lambda841332456: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription =
              "Atualizar",modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Atualizar")}

  val lambda363038201: @Composable RowScope.() -> Unit = {
          Text(text = "Formatar cartão em FAT32")}

  /**
   * This icon-only play button is named for screen readers solely by its description, Abrir
   * gravação.
   */
  val lambda967135626: @Composable () -> Unit = {
          Icon(imageVector = Icons.Filled.PlayArrow, contentDescription =
              "Abrir gravação",)}

  /**
   * This hint only shows the range 0 to 900, so any limit on the value has to be applied wherever
   * the input is read.
   */
  val lambda321841859: @Composable () -> Unit = {
          Text(text = "0 - 900")}

  /**
   * This hint only shows the range 0 to 999 and enforces nothing itself.
   */
  val lambda149551276: @Composable () -> Unit = {
          Text(text = "0 - 999")}

  // Действие фотографирования с камеры.
  val lambda248155074: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.CameraAlt, contentDescription =
              null,modifier = Modifier.padding(end = 4.dp),)
          Text(text = "Capturar foto")}

  val lambda_1718219948: @Composable RowScope.() -> Unit = {
          Text(text = "Abrir visada")}

  /**
   * The icon has a null description because the Text beside it already labels the button, and a
   * description would make screen readers read it twice. Its end padding is 6.dp rather than the
   * 4.dp used elsewhere, so the gap before the text is slightly wider here.
   */
  val lambda344135746: @Composable RowScope.() -> Unit = {
          Icon(imageVector = Icons.Filled.CheckCircle, contentDescription =
              null,modifier = Modifier.padding(end = 6.dp))
          Text(text = "Confirmar visada")}
}
