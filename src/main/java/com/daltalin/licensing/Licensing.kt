/*
 * Counts launches while unlicensed and requests a license from the tenth launch on, unless the
 * prompt preference is off; a license menu item appears only while unlicensed.
 */
package com.daltalin.licensing

import android.view.Menu
import app.core.base.AppContext
import app.core.base.PreferenceExtension
import app.core.license.LicenseManager
import com.qamar.ide.web.R

class Licensing(context: AppContext) : PreferenceExtension(context) {
	
	val license = LicenseManager(context)
	
	init {
		if(!license.isLicensed()) {
			// The count rises once each time this class is constructed.
			license.launchCount = license.launchCount + 1
			
			if(license.launchCount >= 10 &&
				license.preferences.getBoolean("com.daltalin.license.key.prompt_user", true)) {
					
				license.requestLicense()
			}
		}
	}
	
	override fun addMenuItems(menu: Menu) {
		if(license.isLicensed())
			return
			
		menu.add(0, Menu.NONE, 98,
			R.string.action_get_license).setOnMenuItemClickListener {
			license.requestLicense()
			true
		}
	}
}
