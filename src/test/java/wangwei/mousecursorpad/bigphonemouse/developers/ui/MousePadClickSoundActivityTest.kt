/*
 * Robolectric tests for the click sound screen: previewing samples with a MediaPlayer, choosing
 * one, and leaving. Every media source is reported to last 1000 ms, so idling for one second plays
 * a sample to its end. MousePadClickSoundAdapter.playingPosition is read as the row that is
 * playing, with -1 for none. The activity's mediaPlayer field is read as the current player, and
 * each sample gets a new one.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import adapters.MousePadClickSoundAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.idle
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.prefs
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.row

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MousePadClickSoundActivityTest {
    @Before
    fun samplesLastOneSecond() {
        // Every data source gets a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun open() = Robolectric.buildActivity(MousePadClickSoundActivity::class.java).setup().get().also { idle() }

    /**
     * Clicks the play icon in a row, then idles so any player callbacks that were posted have run.
     */
    private fun MousePadClickSoundActivity.play(position: Int) =
        mBinding.rvSound.row(position).findViewById<android.view.View>(R.id.ivPlay).performClick().also { idle() }

    @Test
    fun playAndStopASampleThenPlayAnother() {
        val screen = Robolectric.buildActivity(MousePadClickSoundActivity::class.java).setup()
        val activity = screen.get().also { idle() }
        activity.play(0)
        assertTrue(activity.mediaPlayer.isPlaying)
        // As on a device: a released player throws when asked anything.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)
        assertTrue(activity.mBinding.rvSound.row(0).findViewById<android.view.View>(R.id.ivPlay).isSelected)

        activity.play(0) // the same row again: stop
        // Stopping resets playingPosition to -1 and deselects the row's icon.
        assertEquals(-1, MousePadClickSoundAdapter.playingPosition)
        assertFalse(activity.mBinding.rvSound.row(0).findViewById<android.view.View>(R.id.ivPlay).isSelected)

        activity.play(4) // after a stop, the next sample still plays
        assertTrue(activity.mediaPlayer.isPlaying)
        idle(1000) // played to its end
        // Reaching the end also resets playingPosition.
        assertEquals(-1, MousePadClickSoundAdapter.playingPosition)

        // Each player is released: a finished one when the next plays, the last when the screen closes.
        val finished = activity.mediaPlayer
        activity.play(5)
        // END is the state a MediaPlayer enters on release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).state)
        idle(1000)
        val last = activity.mediaPlayer
        screen.destroy()
        // destroy() must release the last player as well.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).state)
    }

    @Test
    fun selectingASoundStoresItAndCloses() {
        val activity = open()
        activity.mBinding.rvSound.row(2).findViewById<android.view.View>(R.id.tvSelect).performClick()
        // The Select button in row 2 stores the third sound's raw id and closes at once, without
        // the loading delay.
        assertEquals(R.raw.ic_click_sound_3, prefs().getInt("ClickSound", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backLeavesAfterTheLoadingDelay() {
        val activity = open()
        // Back finishes only after the delay: still open at 1 s, finished by 2 s.
        activity.onBackPressed()
        idle(1000)
        assertFalse(activity.isFinishing)
        idle(1000)
        assertTrue(activity.isFinishing)
    }
}
