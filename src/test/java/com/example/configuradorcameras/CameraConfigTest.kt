/*
 * Drives the real screen under Robolectric and checks what reaches CameraStandIn, which start
 * resets to factory state before every test. Steps are written as visible labels: tap types
 * "label=value" or clicks a label, and use runs steps and then waits for the view model's message.
 * Assertions read the camera's config, reboot count, card files and firmware, or the intents the
 * app started.
 */
package com.example.configuradorcameras

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(AndroidJUnit4::class)
class CameraConfigTest {
  @get:Rule
  val rule = createAndroidComposeRule<MainActivity>()
  private val camera = CameraStandIn
  /**
   * Asks the provider on every access; it returns the same instance that viewModel() gave the
   * screen, since both use the activity's store.
   */
  private val vm get() = ViewModelProvider(rule.activity)[CameraConfigViewModel::class.java]
  private val login = arrayOf("Endereço IP=127.0.0.1", "Senha de administrador=${CameraStandIn.PASSWORD}")
  /**
   * night_light_monitor has no field on the screen; it is false at factory state and true after
   * the recommended profile.
   */
  private val night = arrayOf("night_drc", "night_delay", "night_min_threshold", "night_max_threshold", "night_light_monitor")

  @Before
  fun startCamera() = camera.start()

  /** Types "label=value" into a field, or clicks "label". */
  private fun tap(step: String) {
    val label = step.substringBefore("=")
    val node = rule.onAllNodes(hasText(label) or hasContentDescription(label)).onFirst()
    // Dialog nodes lie outside the scrolling column, where performScrollTo throws, so its failure
    // is ignored.
    runCatching { node.performScrollTo() }
    // Cleared before every step so that use waits for a message set after its steps began.
    vm.message = ""
    if ("=" in step) node.performTextReplacement(step.substringAfter("=")) else node.performClick()
  }

  /** Takes the steps; returns the message line that the last click gives. */
  private fun use(vararg steps: String): String {
    steps.forEach(::tap)
    rule.waitUntil(9_000) { vm.message.isNotEmpty() }
    return vm.message
  }

  private fun unlock() = use(*login, "Desbloquear")
  /**
   * Joins values with the default ", " separator, e.g. "900, FTR-CAM7, 2048, 25".
   */
  private fun config(vararg keys: String) = keys.joinToString { camera.config[it].asString }
  /**
   * Pops the next intent the app started; null when none is left.
   */
  private fun started() = shadowOf(getApplication()).nextStartedActivity

  @Test
  fun startShowsSetupView() {
    println(rule.onRoot().printToString(Int.MAX_VALUE))
    rule.onNodeWithText("192.168.80.1").assertExists()
  }

  @Test
  fun wrongPasswordStaysLockedUnlockLoadsAndLockForgetsPassword() {
    assertTrue(use(login[0], "Senha de administrador=x", "Desbloquear").startsWith("Erro"))
    unlock()
    // 1024 is the factory bitrate, which appears once the configuration has loaded.
    rule.onNodeWithText("1024").assertExists()
    tap("Bloquear")
    assertEquals("", vm.password)
  }

  @Test
  fun minimalConfigurationSendsOsdAndSsidThenOpensWifi() {
    use(*login, "OSD 1 (ponto)=it's", "OSD 2 (câmera)=A - -B", "Aplicar Configurações")
    rule.onNodeWithText("FTR-A-B").assertExists()
    use("Abrir Wi-Fi", "OSD 2 (câmera)=- -", "Aplicar Configurações")
    assertEquals(Settings.ACTION_WIFI_SETTINGS, started().action)
    // Clicking Abrir Wi-Fi on the dialog after the first apply gives the intent checked here. The
    // OSD 2 value "- -" is joined into the osd text, while the SSID taken from "A - -B" stays
    // FTR-A-B.
    assertEquals("~FTR-%d.%m.%y-%H:%M:%S~ it's-- -, FTR-A-B", config("osd", "ssid"))
  }

  @Test
  fun wifiTimeoutSsidBitrateAndFpsAreSentEachByItsButton() {
    unlock()
    use("Tempo Wi-Fi (s)=900", "Aplicar tempo Wi-Fi")
    use("SSID / UID=CAM7", "Aplicar SSID")
    use("Bitrate personalizado (kbps)=2048", "Aplicar bitrate")
    use("FPS personalizado=25", "Aplicar FPS")
    // The SSID field carries an FTR- prefix, so CAM7 is sent as FTR-CAM7.
    assertEquals("900, FTR-CAM7, 2048, 25", config("wifi_timeout", "ssid", "bitrate", "fps"))
  }

  @Test
  fun advancedSettingsAndNightModeSendAllTheirValues() {
    unlock()
    use("Tempo Wi-Fi (s)=0", "SSID / UID=FTR-X", "FPS personalizado=30", "Aplicar ajustes avançados")
    use("Aplicar perfil recomendado")
    // Bitrate keeps its factory 1024 because the advanced apply sends the loaded value unchanged;
    // the recommended profile sets the four night values and turns the monitor on.
    assertEquals("0, FTR-X, 1024, 30, 300, 20, 2000, 8000, true", config("wifi_timeout", "ssid", "bitrate", "fps", *night))
    use("DRC noite=1000", "Atraso (s)=60", "Threshold mínimo=1", "Threshold máximo=100000", "Aplicar valores customizados")
    assertEquals("1000, 60, 1, 100000, true", config(*night))
  }

  @Test
  fun valuesOutOfRangeOrEmptySendNothing() {
    unlock()
    assertEquals("Valor inválido: wifi_timeout", use("Tempo Wi-Fi (s)=901", "Aplicar tempo Wi-Fi"))
    assertEquals("Valor inválido: ssid", use("SSID / UID= ", "Aplicar SSID"))
    assertEquals("Valor inválido: night_delay", use("Atraso (s)=61", "Aplicar valores customizados"))
    // 900 and 60 are accepted in other tests, so those are the upper limits; a rejected value
    // leaves the factory 600 and 10 unchanged.
    assertEquals("600, 10", config("wifi_timeout", "night_delay"))
  }

  @Test
  fun rebootAndWipeAfterConfirmation() {
    camera.config.addProperty("bitrate", 9)
    camera.config["persistent"].asJsonObject.addProperty("serial", "KEPT")
    unlock()
    use("Reiniciar câmera", "Sim, reiniciar")
    use("Limpar configurações da câmera", "Sim, limpar")
    // Reboot and wipe each add one reboot; the wipe puts bitrate back to its factory value but
    // keeps the persistent object.
    assertEquals("2, 1024, {\"serial\":\"KEPT\"}", "${camera.reboots}, ${config("bitrate")}, ${camera.config["persistent"]}")
  }

  @Test
  fun recordingsAreListedOpenedAndFormattedOnlyWithTheWordFormatar() {
    unlock()
    use("Gravações", "Atualizar")
    tap("Abrir gravação")
    assertEquals("http://127.0.0.1/mnt/mmcblk0p1/video-01.mp4", started().dataString)
    use("Formatar cartão em FAT32", "Digite FORMATAR=formatar", "Formatar em FAT32")
    assertEquals(2, camera.card.list()!!.size)
    use("Formatar cartão em FAT32", "Digite FORMATAR=FORMATAR", "Formatar em FAT32")
    // Lowercase formatar leaves both recordings; only the exact word FORMATAR empties the card.
    assertEquals(0, camera.card.list()!!.size)
  }

  @Test
  fun pictureIsShownCapturedToTheCardAndAimed() {
    use(*login, "Atualizar imagem")
    assertNotNull(vm.image)
    use("Capturar foto")
    assertArrayEquals(File("stubs/snapshot.jpg").readBytes(), camera.card.listFiles()!!.single { it.name.startsWith("foto-") }.readBytes())
    assertEquals("Visada confirmada", use("Abrir visada", "Confirmar visada"))
  }

  @Test
  fun appUpdateOnlyWhenNewerAndFirmwareUpdateSendsItsImage() {
    System.setProperty("apk.manifest.url", "file:src/test/resources/same-version.json")
    assertEquals("Aplicativo atualizado", use("Verificar atualizações"))
    System.setProperty("apk.manifest.url", "file:stubs/update/app-manifest.json")
    assertEquals("Nova versão: 3.12.0", use("Verificar atualizações"))
    tap("Atualizar")
    tap("Atualizar agora")
    // The dialog's button and Atualizar agora each start one view intent for the same APK.
    assertEquals(List(2) { "https://camera.vendor.example/update/app-3.12.0.apk" }, List(2) { started().dataString })
    unlock()
    use("Iniciar atualização de firmware", "Sim, atualizar")
    assertArrayEquals(File("stubs/update/firmware.bin").readBytes(), camera.firmware)
  }

  @Test
  fun cameraFoundOpensWifiOrLoadsConfigurationOnItsNetwork() {
    val wifi = shadowOf(getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager)
    wifi.setScanResults(listOf(ScanResult().apply { SSID = "FTR-777" }))
    // Recreating the activity runs findCamera again, which now sees the scanned FTR-777.
    rule.activityRule.scenario.recreate()
    rule.onNodeWithText("FTR-777").assertExists()
    tap("Sim, conectar")
    assertEquals(Settings.ACTION_WIFI_SETTINGS, started().action)
    wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("FTR-777") })
    login.forEach(::tap)
    vm.findCamera(rule.activity)
    assertEquals("Concluído", use("Sim, configurar"))
    rule.onNodeWithText("Bloquear").assertExists()
  }
}
