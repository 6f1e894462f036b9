/*
 * Runs a fresh-install start from SplashActivity through MainActivity to LoginActivity. There it
 * checks that the policy dialog is showing the privacy tips URL. It then prints the texts on
 * screen and draws the login window, with the dialog centred on top, into
 * target/screens/start.png. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.jalnetor.bugujizhang

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.SplashActivity
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.ui.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The app's start on a fresh install, as the README's start command runs it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTestBase() {

    @Test
    fun freshStartReachesLoginWithPolicyDialog() {
        val splash = launch(SplashActivity::class.java)
        val main = next(splash, MainActivity::class.java)
        val login = next(main, LoginActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val web = dialog.findViewById<WebView>(R.id.webView)
        assertEquals(com.jalnetor.bugujizhang.constant.ConstantsK.supportPrivacyTips, shadowOf(web).lastLoadedUrl)

        val screen = texts(login.window.decorView) + texts(dialog.window!!.decorView)
        println("SCREEN ${login.javaClass.name}")
        screen.forEach { println("TEXT $it") }
        val root = login.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The dialog is drawn centred over the login window, offset by half the size difference in
        // each direction.
        dialog.window!!.decorView.let { d -> Canvas(bmp).also { it.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat()) }.let { d.draw(it) } }
        val out = File("target/screens/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${out.absolutePath}")
        // The flag stays set because the dialog was never answered.
        assertTrue(LocalConfig.isFirstOpenApp())
    }
}
