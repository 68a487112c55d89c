/*
 * Hosts MainFragment in the activity's content view.
 */
package com.dalvira.bttile

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dalvira.bttile.ui.main.MainFragment

/** The launcher's start: shows [MainFragment]. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a saved state the fragment manager restores the fragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commit()
        }
    }
}
