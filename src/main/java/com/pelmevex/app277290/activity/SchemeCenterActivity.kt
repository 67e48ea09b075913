/*
 * Receives a link intent and forwards its URI, then finishes without setting any content view.
 * When MainTabActivity exists, JumpUtils handles the URL directly. Otherwise StartActivity is
 * launched carrying the same data.
 */
package com.pelmevex.app277290.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app277290.MainTabActivity
import com.pelmevex.app277290.util.JumpUtils
import com.wangjing.utilslibrary.ActivityUtils

class SchemeCenterActivity:Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ActivityUtils.isActivityExist(MainTabActivity::class.java)){
            JumpUtils.jumpByUrl(this, intent.data.toString(), false)
        }else{
            //app未启动，拖起启动页
            val intent = Intent(this, StartActivity::class.java)
            intent.data = getIntent().data
            startActivity(intent)
        }
        // Runs in both branches, so this activity never stays on the back stack.
        finish()
    }
}
