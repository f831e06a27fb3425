/*
 * Robolectric tests for the pad background screen: built-in pictures, a gallery image run through
 * the uCrop cropper, deleting cropped images, and saving with Done. Cropped images are kept as
 * files in a cache directory named after the app, and each file adds one row at the end of the
 * list. MousePadBackgroundActivity holds the current choice in the static-style fields
 * backgroundType, bgResource and bgPath. Done writes the choice to preferences and, with the pad
 * on, sends ACTION_MOUSE_TOUCHPAD_SETTING once. Native graphics mode is on so bitmaps are really
 * encoded and decoded.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import wangwei.mousecursorpad.bigphonemouse.developers.MouseCursorApplication
import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.idle
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.prefs
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.row
import wangwei.mousecursorpad.bigphonemouse.developers.ui.Pad.sent
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MousePadBackgroundActivityTest {
    /**
     * A getter, so each read builds the path again from the current application.
     */
    private val cropped get() = File(Pad.app.cacheDir, Pad.app.getString(R.string.app_name))

    private fun open() = Robolectric.buildActivity(MousePadBackgroundActivity::class.java).setup().also { idle() }

    /**
     * Drawables loaded from the same resource share a constant state, so this compares the source
     * image, not the drawable instance.
     */
    private fun sameImage(resId: Int, drawable: android.graphics.drawable.Drawable) =
        assertEquals(Pad.app.getDrawable(resId)!!.constantState, drawable.constantState)

    /**
     * Writes a real 30 × 20 PNG so the cropper and the preview have an image they can decode; the
     * width of 30 is checked after cropping.
     */
    private fun png(file: File) = file.apply {
        parentFile!!.mkdirs()
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream())
    }

    @Test
    fun builtInBackgroundShowsProgressThenPreviews() {
        val activity = open().get()
        // Row 3 is a built-in picture: choosing it shows a loader dialog at once, and the preview
        // is set after idling.
        activity.mBinding.rvBackground.row(3).performClick()
        val loader = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(loader.isShowing)
        idle()
        sameImage(R.drawable.ic_bg_3, activity.mBinding.ivShape2.drawable)
        // Type 2 means a built-in picture, kept by resource id.
        assertEquals(2, MousePadBackgroundActivity.backgroundType)
        assertEquals(R.drawable.ic_bg_3, MousePadBackgroundActivity.bgResource)
        assertTrue(activity.mBinding.rvBackground.row(3).isSelected)
        // The loader is gone by 2 s after the pick.
        idle(2000)
        assertFalse(loader.isShowing)
    }

    @Test
    fun galleryImageIsCroppedListedAndPreviewed() {
        val controller = open()
        val activity = controller.get()
        activity.mBinding.rvBackground.row(0).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        assertEquals("image/*", pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The picked file comes back as a file: Uri, which the screen then hands to the cropper.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(File(Pad.app.filesDir, "photo.png")))))

        val crop = shadowOf(activity).nextStartedActivityForResult
        // This request code tells the crop result apart from the gallery pick.
        assertEquals(69, crop.requestCode)
        // The cropper really runs on the forwarded intent, and its recorded result is handed back
        // as if the user had returned from it.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // single() fails unless the crop left exactly one file in the folder.
        val saved = cropped.listFiles()!!.single()
        assertEquals(3, MousePadBackgroundActivity.backgroundType)
        assertEquals(saved.path, MousePadBackgroundActivity.bgPath)
        assertEquals(30, (activity.mBinding.ivShape2.drawable as BitmapDrawable).bitmap.width)
        // Pausing and resuming reloads the list: 17 rows, with the new image last and selected.
        controller.pause().resume()
        idle()
        assertEquals(17, activity.mBinding.rvBackground.adapter!!.itemCount)
        assertTrue(activity.mBinding.rvBackground.row(16).isSelected)
    }

    @Test
    fun deleteClearsCroppedImagesAndFallsBackToTheFirstBuiltIn() {
        val file = png(File(cropped, "1.png"))
        // A stored cropped background, so the screen opens with that image listed, making 17 rows.
        prefs().edit().putInt("BackgroundType", 3).putString("BgPath", file.path).commit()
        val activity = open().get()
        assertEquals(17, activity.mBinding.rvBackground.adapter!!.itemCount)

        activity.mBinding.ivDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clearing removes every file in the folder, closes the dialog and falls back to the first
        // built-in picture, which is stored in BgResource without Done.
        dialog.findViewById<android.view.View>(R.id.ivClear)!!.performClick()
        idle()
        assertEquals(0, cropped.listFiles()!!.size)
        assertFalse(dialog.isShowing)
        assertEquals(2, MousePadBackgroundActivity.backgroundType)
        assertEquals(R.drawable.ic_bg_1, prefs().getInt("BgResource", 0))
        sameImage(R.drawable.ic_bg_1, activity.mBinding.ivShape2.drawable)
        assertEquals(16, activity.mBinding.rvBackground.adapter!!.itemCount)
    }

    @Test
    fun doneStoresSendsAndCloses() {
        Pad.turnOn()
        val activity = open().get()
        // Row 5 is picked; Done then shows the progress dialog and does all its writing after the
        // delay.
        activity.mBinding.rvBackground.row(5).performClick()
        idle()
        activity.mBinding.ivDone.performClick()
        assertTrue(MouseCursorApplication.progressDialog!!.isShowing)
        assertFalse(activity.isFinishing)
        idle(2000)
        assertEquals(2, prefs().getInt("BackgroundType", 0))
        assertEquals(R.drawable.ic_bg_5, prefs().getInt("BgResource", 0))
        // BgPath is written, not removed: a missing key would read as null here.
        assertEquals("", prefs().getString("BgPath", null))
        assertEquals(1, sent("ACTION_MOUSE_TOUCHPAD_SETTING"))
        assertTrue(activity.isFinishing)
        assertFalse(MouseCursorApplication.progressDialog!!.isShowing)
    }
}
