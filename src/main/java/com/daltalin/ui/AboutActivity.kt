/*
 * Shows an about page in a WebView. onCreate builds the page HTML on a background thread, writes
 * it to about.html in the environment's etc directory, then loads it by file URL on the main
 * thread. While building it, a third-party page listing license files is generated and linked from
 * the about page. Back and Up step back through WebView history first and leave only when none
 * remains.
 */
package com.daltalin.ui

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.core.base.Environment
import app.core.ext.getUriForFile
import app.core.util.runInBackground
import app.core.util.runOnMainThread
import com.qamar.ide.web.R
import kotlinx.android.synthetic.main.activity_about.*
import java.io.File
import java.io.FileOutputStream

class AboutActivity : AppCompatActivity() {
	
	/**
	 * Lets the back key return to earlier pages, such as from a license file to the third-party
	 * list, before closing.
	 */
	override fun onBackPressed() {
		if(webView.canGoBack())
			webView.goBack()
		else
			super.onBackPressed()
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.activity_about)
		
		val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)
		
		supportActionBar?.run {
			setDisplayHomeAsUpEnabled(true)
		}
		
		// Must be assigned before the background block starts, because that block reads this
		// lateinit field.
		environment = Environment(this)
		// With a WebViewClient set, the third-party and license links open inside this WebView.
		webView.webViewClient = WebViewClient()
		
		runInBackground {
			// The href is computed while the string is built. License files in etc/text/licenses
			// are listed first, then each licenses asset is copied to dataDir/licenses and listed.
			// distinctBy keeps the first entry per base name, so an etc file hides an asset with
			// the same name. Link text swaps underscores for spaces, so MIT_License.txt shows as
			// "MIT License". The list is written to third_party.html, and its getUriForFile URI
			// becomes the target. A copy failure is printed, and the links gathered so far are
			// kept.
			val html = """
            <!DOCTYPE html>

            <html>
                <head>
                    <meta http-equiv="CONTENT-TYPE" content="text/html; charset=UTF-8">
                    <title>About</title>
                </head>
                <body>
                    <h2 style="text-align: center;">${getString(R.string.app_name)}</h2>
                    <div style="display: flex; justify-content: center;">
                        <div style="display: inline-block">
                            ${getString(R.string.app_desc)}<br>
                            <br>
                            <a href="${buildString {
								
                                val entries = arrayListOf<Pair<String, String>>()
                                
                                (File("${environment.etcDir}/text/licenses").listFiles() ?: arrayOf<File>()).forEach {
                                    entries += it.nameWithoutExtension to "file://${it.path}"
                                }
                                
                                val t = File("${environment.dataDir}/licenses").apply {
                                    mkdirs()
                                }
                                
                                // Bundled license assets are copied out so that they can be opened by file URL
                                try {
                                    assets.list("licenses")?.forEach {
                                        val file = File(t, it)
                                        assets.open("licenses/$it").use { asset ->
			                                    FileOutputStream(file).use { out ->
				                                asset.copyTo(out)
			                                    }
		                                    }
                                    	entries += (File(it)).nameWithoutExtension to "file://${file.path}"
                                    }
                                } catch(e : Exception) {
	                                e.printStackTrace()
                                }
                                
                                // Keep only the first entry for each name
                                val uniqueEntries = entries.distinctBy { it.first }
                                
                                val d = uniqueEntries.map {
                                    "<a href='${it.second}'>${it.first.replace('_', ' ')}</a><br>\n"
                                }.joinToString("")
                                
                                val html = """
            <!DOCTYPE html>
            <html>
            <head>
            <title>Third Party</title>
            </head>
            <body>
            <h3>
                This software may or may not contain the following third party software.<br>
            </h3>
            $d
            </body>
            </html>
        """.trimIndent()

                                File("${environment.etcDir}/text/third_party.html").writeText(html)

                                append(getUriForFile(this@AboutActivity,
                                    File("${environment.etcDir}/text/third_party.html")).toString())
                            }}"><strong>Third Party</strong></a>
                        </div>
                    </div>
                </body>
            </html>
        """

			val file = File("${environment.etcDir}/text/about.html")
			file.writeText(html)

			val url = "file://${file.path}"
			// WebView calls must run on the main thread, so loading is posted back there after the
			// files are written.
			runOnMainThread {
				webView.loadUrl(url)
			}
			
		}
	}
	
	/**
	 * Same history handling as the back key; it returns true to mark the navigation as handled.
	 */
	override fun onSupportNavigateUp(): Boolean {
		if(webView.canGoBack())
			webView.goBack()
		else
			super.finish()
		
		return true
	}
	
	private lateinit var environment : Environment
	
}
