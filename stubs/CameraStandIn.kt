// Stand-in for the camera (a device): an SSH server on 127.0.0.1:22 that does the camera's commands on its own state.
package com.example.configuradorcameras

import com.google.gson.*
import java.io.*
import java.net.URL
import java.nio.file.Files
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.command.AbstractCommandSupport
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.tools.ant.types.Commandline

/**
 * Runs a local SSH server whose command lines, split at &&, act on a JSON config and a temporary
 * card folder, which start resets. Unlike a device, reboot only counts up reboots, and sysupgrade,
 * besides counting, just keeps the downloaded image in firmware or, with -n, resets config but
 * keeps persistent.
 */
object CameraStandIn {
  const val PASSWORD = "stand-in-root"
  private const val FACTORY = """{"ssid":"FTR-000","osd":"","wifi_timeout":600,"mirror":false,
    "flip":false,"bitrate":1024,"fps":15,"codec":"h264","night_light_monitor":false,"night_drc":100,
    "night_min_threshold":1000,"night_max_threshold":5000,"night_delay":10,"persistent":{"serial":"SN-0001"}}"""
  private val root = Files.createTempDirectory("camera").toFile()
  val card = File(root, "mnt/mmcblk0p1")
  lateinit var config: JsonObject
  var reboots = 0
  var firmware: ByteArray? = null
  private val server = SshServer.setUpDefaultServer().apply {
    host = "127.0.0.1"
    port = 22
    keyPairProvider = SimpleGeneratorHostKeyProvider(File(root, "host.key").toPath())
    setPasswordAuthenticator { user, password, _ -> user == "root" && password == PASSWORD }
    setCommandFactory { _, line ->
      object : AbstractCommandSupport(line, null) {
        override fun run() = onExit(
          try {
            parse(line).forEach { execute(it, outputStream) }
            outputStream.flush()
            0
          } catch (e: Exception) {
            errorStream.write("${e.message}\n".toByteArray())
            errorStream.flush()
            1
          }
        )
      }
    }
  }

  /** Puts the camera in its factory state, with two recordings and a picture, and starts its server once. */
  fun start() {
    config = JsonParser.parseString(FACTORY).asJsonObject
    reboots = 0
    firmware = null
    card.deleteRecursively()
    card.mkdirs()
    listOf("video-01.mp4", "video-02.mp4").forEach { File(card, it).writeText(it) }
    File("stubs/snapshot.jpg").copyTo(file("/tmp/snapshot.jpg"), true)
    if (!server.isStarted) server.start()
  }

  fun file(path: String) = File(root, path)

  /** The words of each command that the line joins with &&, its quoting read by Ant's shell-like parser. */
  private fun parse(line: String) = Commandline.translateCommandline(line).fold(listOf(listOf<String>())) { commands, word ->
    if (word == "&&") commands + listOf(listOf()) else commands.dropLast(1) + listOf(commands.last() + word)
  }

  private fun execute(w: List<String>, out: OutputStream) {
    when (w.firstOrNull()) {
      "config" -> if (w.getOrNull(1) == "get") out.write("$config".toByteArray()) else {
        require(w.size == 4 && w[1] == "set" && config.has(w[2])) { "config: bad usage" }
        val value = w[3]
        config.add(w[2], value.toBooleanStrictOrNull()?.let(::JsonPrimitive) ?: value.toLongOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(value))
      }
      "reboot" -> reboots++
      "sysupgrade" -> {
        if (w[1] == "-n") {
          config = JsonParser.parseString(FACTORY).asJsonObject.apply { add("persistent", config["persistent"]) }
        } else {
          firmware = URL(w[1]).readBytes()
        }
        reboots++
      }
      "ls" -> out.write(file(w[1]).list()!!.sorted().joinToString("") { "$it\n" }.toByteArray())
      "cat" -> out.write(file(w[1]).readBytes())
      "cp" -> file(w[1]).copyTo(file(w[2]), true)
      "mkfs.vfat" -> card.listFiles()!!.forEach { it.deleteRecursively() }
      else -> throw IllegalArgumentException("${w.firstOrNull()}: command not found")
    }
  }
}
