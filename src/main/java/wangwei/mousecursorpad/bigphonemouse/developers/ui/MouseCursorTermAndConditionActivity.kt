package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.mousepad.MousePadClickListener
import wangwei.mousecursorpad.bigphonemouse.developers.R

/** Shown on first run: accept is remembered and opens home; decline closes the app's task. */
class MouseCursorTermAndConditionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term_and_condition)
        findViewById<View>(R.id.tvDecline).setOnClickListener(MousePadClickListener(this, 1))
        findViewById<View>(R.id.tvAccept).setOnClickListener {
            // commit writes synchronously, so the flag is stored before home opens.
            getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putBoolean("IsTermsAccepted", true).commit()
            startActivity(Intent(this, HomeActivity::class.java))
            // Finished so that back from home does not return to the terms.
            finish()
        }
    }
}
