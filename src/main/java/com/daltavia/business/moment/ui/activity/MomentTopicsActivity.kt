/*
 * Hosts a MomentTopicsFragment in fragment_container and measures screen time. On first creation
 * onCreate adds a new fragment, and after recreation it looks up the one the FragmentManager
 * restored. onResume restarts the duration timer and onPause reports it, so each visible stretch
 * is tracked separately.
 */
package com.daltavia.business.moment.ui.activity


import com.daltavia.business.moment.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import analytics.event2.DurationEvent
import com.daltavia.business.moment.ui.fragment.MomentTopicsFragment

class MomentTopicsActivity : AppCompatActivity() {

    private val browseEvent = DurationEvent("screen_stay_duration", "duration")

    private var fragment: MomentTopicsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moment_topics)
        // Adding here again after recreation would put a second fragment on top of the restored
        // one.
        if (savedInstanceState == null) {
            fragment = MomentTopicsFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment!!).commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? MomentTopicsFragment
        }
    }

    override fun onPause() {
        super.onPause()
        browseEvent.trackDuration()
    }

    override fun onResume() {
        super.onResume()
        browseEvent.restartTimer()
    }
}
