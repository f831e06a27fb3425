/*
 * Runs a pointer for the phone screen as an accessibility service: a small square touchpad window,
 * a close target window and a full-screen cursor layer that ignores touches. Finger scrolls on the
 * pad go through a GestureDetector into CursorGestureListener, which moves the cursor by changing
 * its margins inside the cursor layer. A tap on the pad calls performClick on the cursor, whose
 * click listener dispatches a tap gesture at the cursor's screen position. Broadcasts received by
 * mousePadReceiver build, restyle and remove the windows, and every look and speed value is read
 * from the shared preferences file named after the package. The windows and their views exist only
 * after an ACTION_MOUSE_PAD_START broadcast has been handled, so the settings actions have no
 * effect before that.
 */
package wangwei.mousecursorpad.bigphonemouse.developers.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.GestureDetector
import android.view.GestureDetector.OnGestureListener
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView

import app.mousepad.GestureCallback

import theme.ThemeColors

import utils.isClickReady
import utils.screenHeight
import utils.screenWidth

import wangwei.mousecursorpad.bigphonemouse.developers.R
import wangwei.mousecursorpad.bigphonemouse.developers.receiver.RestartPhoneReceiver

import kotlin.math.abs
import kotlin.math.max

/**
 * Keeps every overlay view and its window parameters in lateinit fields that are first set in the
 * START branch of mousePadReceiver; screenWidth and screenHeight are shared top-level values from
 * utils that configReceiver rewrites on rotation.
 */
class MouseCursorPadAccessibilityService : AccessibilityService() {
    lateinit var windowManager: WindowManager
    lateinit var mousePadView: ViewGroup
    lateinit var mousePadLayoutParams: WindowManager.LayoutParams
    private lateinit var mousePadFrame: FrameLayout
    lateinit var closeView: ViewGroup
    lateinit var closeLayoutParams: WindowManager.LayoutParams
    private lateinit var closeFrame: FrameLayout
    private lateinit var closeImage: ImageView
    private lateinit var cursorLayoutParams: WindowManager.LayoutParams
    private lateinit var cursorView: ViewGroup
    private lateinit var cursorLayout: LinearLayout
    private lateinit var cursorImage: ImageView
    private lateinit var shape1: ShapeableImageView
    private lateinit var shape2: ShapeableImageView
    private lateinit var shape3: ShapeableImageView
    private lateinit var shape4: ShapeableImageView
    private lateinit var backgroundLayout: RelativeLayout
    private lateinit var moveCard: CardView
    /**
     * Left margin set by the last scroll in the first branch of onScroll; the right-edge rule
     * there steps back from it.
     */
    var lastX: Int = 0
    private var targetX = 0
    /**
     * Top margin set by the last scroll in the first branch of onScroll; the top-edge rule there
     * steps down from it.
     */
    var lastY: Int = 0
    /**
     * Top margin computed by the second branch of onScroll before it is stored into the cursor's
     * layout params.
     */
    private var cursorY: Int = 0
    private var targetY: Int = 0
    private lateinit var layoutInflater: LayoutInflater
    lateinit var gestureDetector: GestureDetector
    lateinit var cursorGestureDetector: GestureDetector
    /**
     * Window type passed to the overlay LayoutParams built in the START branch and in the first
     * branch of onScroll.
     */
    private var overlayWindowType: Int = 2032
    /**
     * Created and registered in onCreate for the two shutdown actions, and unregistered in
     * onDestroy.
     */
    private var restartPhoneReceiver: RestartPhoneReceiver? = null

    // Pad Stop/Start Receiver
    private val mousePadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Handles all pad control broadcasts. START builds the three overlay windows, STOP hides
        // them and stops the service, and the two settings actions only reapply stored preferences
        // to existing views; before the first START there are none, and the next START reads them.
        override fun onReceive(context: Context, intent: Intent) {
            // STOP hides the views when they exist, announces the stop, then stops the service.
            if (intent.action == "ACTION_MOUSE_PAD_STOP") {
                // The views are created only by START, so this guard lets a STOP that comes first
                // skip straight to stopping without touching uninitialized fields.
                if (::cursorView.isInitialized) {
                    mousePadFrame.visibility = View.GONE
                    closeFrame.visibility = View.GONE
                    cursorLayout.visibility = View.GONE
                }
                // The START branch sends the matching ButtonChangestart broadcast, so the pair
                // tells listeners in the app which state the pad is in.
                val btnChangeIntent = Intent()
                btnChangeIntent.action = "ButtonChangestop"
                context.sendBroadcast(btnChangeIntent)
                val intent = Intent(context, MouseCursorPadAccessibilityService::class.java)
                context.stopService(intent)
                this@MouseCursorPadAccessibilityService.stopSelf()
                // stopForeground is called only on API 24 and above, as the version check
                // requires.
                if (Build.VERSION.SDK_INT >= 24) this@MouseCursorPadAccessibilityService.stopForeground(true)
            } else if (intent.action == "ACTION_MOUSE_TOUCHPAD_SETTING" && ::cursorView.isInitialized) {
                applyBackground()
                applyMousePadOpacity()
                updateMousePadSize()
            } else if (intent.action == "ACTION_MOUSE_PAD_START") {
                // A repeated START replaces the windows of the one before instead of adding more.
                if (::cursorView.isInitialized) {
                    // removeView needs the exact view objects from the previous START, which are
                    // still held in the fields at this point, before they are overwritten below.
                    windowManager.removeView(mousePadView)
                    windowManager.removeView(closeView)
                    windowManager.removeView(cursorView)
                }
                // The pad window is a square whose side is 5 times the MousePadSize preference;
                // the default of 60 gives a 300 by 300 pixel pad.
                mousePadLayoutParams = WindowManager.LayoutParams(
                    5 * context.getSharedPreferences(
                        applicationContext.packageName, Context.MODE_PRIVATE
                    ).getInt("MousePadSize", 60), 5 * context.getSharedPreferences(
                        applicationContext.packageName, Context.MODE_PRIVATE
                    ).getInt("MousePadSize", 60), overlayWindowType, 8, -3
                )

                // Starting point for the pad window; the same values are assigned again before the
                // first relayout further down.
                mousePadLayoutParams.x = screenWidth / 2
                mousePadLayoutParams.y = screenHeight / 2
                closeLayoutParams = WindowManager.LayoutParams(
                    -2, -2, overlayWindowType, 8, -3
                )
                // The inflater is kept in a field and used again for the close and cursor layouts
                // below.
                layoutInflater = LayoutInflater.from(this@MouseCursorPadAccessibilityService)
                mousePadView = layoutInflater.inflate(
                    R.layout.floating_mouse_pad, null
                ) as ViewGroup
                mousePadFrame = mousePadView.findViewById(R.id.flMousePadMain)
                shape1 = mousePadView.findViewById(R.id.ivShape1)
                shape2 = mousePadView.findViewById(R.id.ivShape2)
                shape3 = mousePadView.findViewById(R.id.ivShape3)
                shape4 = mousePadView.findViewById(R.id.ivShape4)
                backgroundLayout = mousePadView.findViewById(R.id.rvBackground)
                moveCard = mousePadView.findViewById(R.id.cardMove)
                val ivMove = mousePadView.findViewById<ImageView>(R.id.ivMove)
                // The cast on the next line works only if flMousePadMain is the root of the layout
                // just added, because only the added root view carries the window's LayoutParams.
                windowManager.addView(mousePadView, mousePadLayoutParams)
                (mousePadFrame.layoutParams as WindowManager.LayoutParams?)!!.gravity =
                    Gravity.TOP or Gravity.START
                // With gravity set to top-start, the pad's x and y are offsets from the top-left
                // corner of the screen, which is what the drag handler below relies on when it
                // adds finger movement to them.
                windowManager.updateViewLayout(mousePadFrame, mousePadFrame.layoutParams)
                // This replaces the close parameters built above. The close window is not
                // focusable, so key input still goes to the app underneath.
                closeLayoutParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    @Suppress("DEPRECATION") WindowManager.LayoutParams(
                        -2,
                        -1,
                        overlayWindowType,
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        -3
                    )
                } else {
                    @Suppress("DEPRECATION") WindowManager.LayoutParams(
                        -2,
                        -1,
                        overlayWindowType,
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        -3
                    )
                }
                // These three run only after mousePadView has been added, because they change its
                // shape views and updateMousePadSize calls updateViewLayout, which needs an
                // attached view.
                applyBackground()
                applyMousePadOpacity()
                updateMousePadSize()
                val inflater = layoutInflater
                closeView = inflater.inflate(
                    R.layout.floating_mouse_pad_close, null
                ) as ViewGroup
                closeFrame = closeView.findViewById(R.id.flCloseMain)
                closeImage = closeView.findViewById(R.id.ivClose)
                windowManager.addView(closeView, closeLayoutParams)
                // The close target stays hidden until the pad is dragged.
                closeFrame.visibility = View.GONE
                // The cursor layer spans the screen plus the system bars on API 26 and above, and
                // is not touchable, so taps fall through to the apps below; the cursor itself is
                // drawn through margins inside it.
                cursorLayoutParams =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        @Suppress("DEPRECATION") WindowManager.LayoutParams(
                            screenWidth,
                            screenHeight + getSystemBarsHeight(),
                            overlayWindowType,
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            -3
                        )
                    } else {
                        @Suppress("DEPRECATION") WindowManager.LayoutParams(
                            -1,
                            -1,
                            overlayWindowType,
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            -3
                        )
                    }
                val cursorlayoutInflater = layoutInflater
                cursorView = cursorlayoutInflater.inflate(
                    R.layout.floating_mouse_cursor, null
                ) as ViewGroup
                cursorLayout = cursorView.findViewById(R.id.llCursorLayout)
                cursorImage = cursorView.findViewById(R.id.ivCursor)
                // The cursor's position is stored as leftMargin and topMargin within the cursor
                // layer, and these values start at the screen centre.
                val params = cursorLayout.layoutParams as MarginLayoutParams
                params.leftMargin = (screenWidth / 2)
                params.topMargin = (screenHeight / 2)
                windowManager.addView(cursorView, cursorLayoutParams)
                // The cursor settings need cursorImage, so they run after the cursor layout has
                // been inflated.
                applyCursorImage()
                applyCursorColorAndAlpha()
                applyCursorSize()
                // This detector turns raw touches on the pad background into scroll and tap
                // callbacks on CursorGestureListener.
                gestureDetector = GestureDetector(
                    this@MouseCursorPadAccessibilityService, CursorGestureListener()
                )
                // The listener returns the detector's result, so the background keeps receiving
                // the events of a gesture the detector has accepted.
                backgroundLayout.setOnTouchListener(OnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(
                        event
                    )
                })
                // The pad and the close target get the same position, so the close target appears
                // exactly where the pad sits.
                mousePadLayoutParams.x = screenWidth / 2
                mousePadLayoutParams.y = screenHeight / 2
                closeLayoutParams.x = mousePadLayoutParams.x
                closeLayoutParams.y = mousePadLayoutParams.y
                windowManager.updateViewLayout(mousePadView, mousePadLayoutParams)
                windowManager.updateViewLayout(closeView, closeLayoutParams)

                // The move card drags the whole pad window around the screen.
                moveCard.setOnTouchListener(object : OnTouchListener {
                    private var initialX = 0
                    private var initialY = 0
                    private var initialTouchX = 0f
                    private var initialTouchY = 0f

                    override fun onTouch(v: View?, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // The window position and the raw finger position are saved at
                                // touch-down. Each move adds the finger's total offset since then.
                                // For example, x 540 with a down at rawX 600 and a move to rawX
                                // 650 gives x 590, so rounding errors do not add up.
                                initialX = mousePadLayoutParams.x
                                initialY = mousePadLayoutParams.y
                                initialTouchX = event.rawX
                                initialTouchY = event.rawY
                                return true
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // While the pad is being dragged, the pad and cursor are hidden
                                // and the close target is shown in their place.
                                mousePadFrame.visibility = View.GONE
                                cursorLayout.visibility = View.GONE
                                closeFrame.visibility = View.VISIBLE

                                val newX = (initialX + (event.rawX - initialTouchX).toInt())
                                val newY = (initialY + (event.rawY - initialTouchY).toInt())

                                // Update layout params for both views
                                mousePadLayoutParams.x = newX
                                mousePadLayoutParams.y = newY
                                closeLayoutParams.x = newX
                                closeLayoutParams.y = newY

                                // Update the position of the floating views
                                windowManager.updateViewLayout(mousePadView, mousePadLayoutParams)
                                windowManager.updateViewLayout(closeView, closeLayoutParams)

                                return true
                            }

                            // Only ACTION_UP restores the normal visibility; any other action
                            // falls through and returns false.
                            MotionEvent.ACTION_UP -> {
                                mousePadFrame.visibility = View.VISIBLE
                                cursorLayout.visibility = View.VISIBLE
                                closeFrame.visibility = View.GONE
                                return true
                            }
                        }
                        return false
                    }
                })
                cursorGestureDetector = GestureDetector(
                    this@MouseCursorPadAccessibilityService, SingleTapListener()
                )


                // Stopping happens on touch-down rather than on release, and returning true claims
                // the gesture.
                closeImage.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            stopSelf()
                            return@setOnTouchListener true
                        }

                        MotionEvent.ACTION_UP -> {

                        }
                    }
                    false
                }
                // The cursor window is not touchable, so this listener runs only through the
                // performClick call in onSingleTapUp.
                cursorLayout.setOnClickListener {
                    clickAtCursor(this@MouseCursorPadAccessibilityService)
                }
                // The final visibility state holds whether or not the drag handle was touched
                // while setting up.
                mousePadFrame.visibility = View.VISIBLE
                closeFrame.visibility = View.GONE
                cursorLayout.visibility = View.VISIBLE
                val btnChangeIntent = Intent()
                btnChangeIntent.action = "ButtonChangestart"
                context.sendBroadcast(btnChangeIntent)
            } else if (intent.action == "ACTION_MOUSE_PAD_CURSOR_SETTINGS" && ::cursorView.isInitialized) {
                applyCursorImage()
                applyCursorColorAndAlpha()
                applyCursorSize()
            }
        }
    }


    // Screen Configuration Receiver
    private
    /**
     * Recomputes screenWidth and screenHeight from the real display size whenever the
     * configuration changes. For rotation 0 or 2 the smaller side becomes the width; for any other
     * rotation the larger side does, so a real size of 1080 by 2400 at rotation 1 gives width 2400
     * and height 1080.
     */
    val configReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("SwitchIntDef")
        override fun onReceive(context: Context, intent: Intent) {
            val size = Point(0, 0)
            // getRealSize includes the system bars, so the stored sizes are of the full display.
            windowManager.defaultDisplay.getRealSize(size)
            if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                when ((context.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
                    0, 2 -> {
                        if (size.x < size.y) {
                            screenWidth = size.x
                            screenHeight = size.y
                        } else {
                            screenWidth = size.y
                            screenHeight = size.x
                        }

                        val prefs =
                            applicationContext.getSharedPreferences(
                                applicationContext.packageName,
                                Context.MODE_PRIVATE
                            )
                        val edit = prefs.edit()
                        // The pad and cursor are shown again only when the MousePadSwitch
                        // preference is set; the catch covers the case where those views were
                        // never created by a START.
                        if(prefs.getBoolean("MousePadSwitch", false)){
                            try {
                                mousePadFrame.visibility = View.VISIBLE
                                cursorLayout.visibility = View.VISIBLE
                            }catch (e:Exception){

                            }
                        }
                    }

                    else -> if (size.x > size.y) {
                        screenWidth = size.x
                        screenHeight = size.y
                    } else {
                        screenWidth = size.y
                        screenHeight = size.x
                    }
                }
            }
        }
    }


    // Gesture Listeners
    inner class CursorGestureListener : OnGestureListener {
        /**
         * These hold the pending left margin and the last top margin for the second branch of
         * onScroll; startY feeds its top-edge rule.
         */
        private var startX = 0
        private var startY = 0

        /**
         * Returning true from onDown makes the detector accept the gesture, so the later scroll
         * and tap callbacks are reported.
         */
        override fun onDown(e: MotionEvent): Boolean {
            e.x
            e.y
            return true
        }

        /**
         * isClickReady is a shared flag from utils used for debouncing. A tap clears it and a
         * main-looper post sets it again after 800 ms. A tap at 0 ms clicks, one at 500 ms is
         * ignored, and one at 900 ms clicks again.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            var isFingerUp = false
            if (isClickReady) {
                isClickReady = false
                isFingerUp = true
                Handler(Looper.getMainLooper()).postDelayed({ isClickReady = true }, 800)
            }
            if (!isFingerUp) {
                return true
            }
            // performClick runs the cursor's click listener, which is clickAtCursor. The feedback
            // is posted, so it runs after the current touch event has been handled.
            cursorLayout.performClick()
            Handler(Looper.getMainLooper()).post {
                playClickFeedback(this@MouseCursorPadAccessibilityService)
            }
            return true
        }

        override fun onShowPress(e: MotionEvent) {}

        override fun onLongPress(e: MotionEvent) {}

        /**
         * Vibration and sound are controlled separately by IsClickVibrate and IsClickSound, and
         * both default to on; each vibration is a single 100 ms pulse.
         */
        fun playClickFeedback(service: MouseCursorPadAccessibilityService) {
            if (service.getSharedPreferences(
                    applicationContext.packageName,
                    Context.MODE_PRIVATE
                ).getBoolean("IsClickVibrate", true)
            ) {
                val vibrator = service.getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, -1))
                } else vibrator.vibrate(100)
            }
            if (service.getSharedPreferences(
                    applicationContext.packageName,
                    Context.MODE_PRIVATE
                ).getBoolean("IsClickSound", true)
            ) {
                // A new MediaPlayer is created for every click and released once it has played.
                MediaPlayer.create(
                    service, service.getSharedPreferences(
                        applicationContext.packageName, Context.MODE_PRIVATE
                    ).getInt("ClickSound", R.raw.ic_click_sound_1)
                ).apply { setOnCompletionListener { it.release() } }.start()
            }
        }

        /**
         * Flings are not consumed, so only scroll events move the cursor.
         */
        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            return false
        }

        /**
         * GestureDetector reports distanceX and distanceY as the previous position minus the
         * current one, so subtracting them moves the cursor with the finger, scaled by
         * CursorSpeed. With the default 2.0 and a finger move of 10 pixels to the left, leftMargin
         * 500 becomes 480. The cursor window is rebuilt on every call from the current screen
         * size, so a rotation between scrolls is taken into account.
         */
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            val display = (applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
            // The first branch runs unless the display rotation is 1 or 3 or the configuration
            // orientation is 2; the second branch handles those cases with its own sizes and edge
            // rules.
            if (!(display.rotation == 1 || display.rotation == 3 || this@MouseCursorPadAccessibilityService.resources.configuration.orientation == 2)) {
                cursorLayoutParams =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        @Suppress("DEPRECATION") WindowManager.LayoutParams(
                            screenWidth,
                            screenHeight + getSystemBarsHeight(),
                            overlayWindowType,
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            -3
                        )
                    } else {
                        @Suppress("DEPRECATION") WindowManager.LayoutParams(
                            screenWidth,
                            screenHeight + getSystemBarsHeight(),
                            overlayWindowType,
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            -3
                        )
                    }
                windowManager.updateViewLayout(cursorView, cursorLayoutParams)
                val cursorparams = cursorLayout.layoutParams as MarginLayoutParams
                var i = (cursorparams.leftMargin - distanceX * applicationContext.getSharedPreferences(
                    applicationContext.packageName, Context.MODE_PRIVATE
                ).getFloat("CursorSpeed", 2.0f)).toInt()
                var View = (cursorparams.topMargin - distanceY * applicationContext.getSharedPreferences(
                    applicationContext.packageName, Context.MODE_PRIVATE
                ).getFloat("CursorSpeed", 2.0f)).toInt()
                // The edge checks use the cursor's current on-screen position, taken before the
                // new margins are applied, so the step that would cross an edge is replaced.
                val c_x_y = IntArray(2)
                cursorLayout.getLocationOnScreen(c_x_y)
                val c_x = c_x_y[0]
                val c_y = c_x_y[1]
                // At or past the left edge, the requested move is dropped and the cursor is nudged
                // 2 pixels to the right instead.
                if (c_x <= 0) {
                    i = cursorparams.leftMargin + 2
                }
                // When the right side of the cursor reaches screenWidth, the cursor steps back 2
                // pixels from lastX. For example, with a width of 1080, x at 1030 and a cursor 60
                // wide, 1090 is past the edge. At x exactly 0, only the left rule applies.
                if (c_x != 0) {
                    if ((c_x + cursorLayout.width) >= screenWidth) {
                        i = lastX - 2
                    }
                }
                // At the top the cursor is pushed 2 pixels down from lastY. At the bottom it is
                // held 2 pixels above the screen height plus system bars.
                if (c_y <= 0) {
                    View = lastY + 2
                } else if (c_y >= screenHeight + getSystemBarsHeight()) {
                    View = (screenHeight + getSystemBarsHeight()) - 2
                }
                cursorparams.leftMargin = i
                cursorparams.topMargin = View
                // lastX and lastY keep the margins just set, so the next edge correction steps back
                // from them.
                lastY = View
                lastX = i
                cursorLayout.layoutParams = cursorparams
                windowManager.updateViewLayout(cursorView, cursorLayoutParams)
            } else {
                // W is the screen width plus the navigation bar height when that system dimension
                // exists, and the plain width otherwise.
                val W = screenWidth + (if (this@MouseCursorPadAccessibilityService.resources.getIdentifier(
                        "navigation_bar_height", "dimen", "android"
                    ) > 0
                ) this@MouseCursorPadAccessibilityService.resources.getDimensionPixelSize(
                    this@MouseCursorPadAccessibilityService.resources.getIdentifier(
                        "navigation_bar_height", "dimen", "android"
                    )
                ) else 0)
                // In this branch the layer is W wide and tall enough for the screen plus the
                // status bar.
                cursorLayoutParams =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        @Suppress("DEPRECATION") WindowManager.LayoutParams(
                            W,
                            screenHeight + getStatusBarHeight(this@MouseCursorPadAccessibilityService),
                            2032,
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            -3
                        )
                    } else {
                        @Suppress("DEPRECATION") WindowManager.LayoutParams(
                            W,
                            screenHeight + getStatusBarHeight(this@MouseCursorPadAccessibilityService),
                            2032,
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            -3
                        )
                    }
                windowManager.updateViewLayout(cursorView, cursorLayoutParams)
                val lp = cursorLayout.layoutParams as MarginLayoutParams
                startX = (lp.leftMargin - distanceX * applicationContext.getSharedPreferences(
                    applicationContext.packageName, Context.MODE_PRIVATE
                ).getFloat("CursorSpeed", 2.0f)).toInt()
                cursorY = (lp.topMargin - distanceY * applicationContext.getSharedPreferences(
                    applicationContext.packageName, Context.MODE_PRIVATE
                ).getFloat("CursorSpeed", 2.0f)).toInt()
                val c_x_y = IntArray(2)
                cursorLayout.getLocationOnScreen(c_x_y)
                val cx = c_x_y[0]
                val cy = c_x_y[1]
                // The landscape edge rules are as follows. Left of 0, the cursor is nudged 2
                // pixels right of its current margin. At or past W, it is placed 2 pixels inside
                // screenWidth. Above 0, it goes 2 pixels below startY. Past the bottom, it is set
                // to screenHeight minus the status bar height.
                if (cx < 0) {
                    startX = lp.leftMargin + 2
                } else if (cx >= screenWidth + if (this@MouseCursorPadAccessibilityService.resources.getIdentifier(
                        "navigation_bar_height", "dimen", "android"
                    ) > 0
                ) this@MouseCursorPadAccessibilityService.resources.getDimensionPixelSize(
                    this@MouseCursorPadAccessibilityService.resources.getIdentifier(
                        "navigation_bar_height", "dimen", "android"
                    )
                ) else 0
                ) {
                    startX = screenWidth - 2
                }
                if (cy < 0) {
                    cursorY = startY + 2
                } else if (cy >= screenHeight + getStatusBarHeight(this@MouseCursorPadAccessibilityService)) {
                    cursorY = screenHeight - getStatusBarHeight(this@MouseCursorPadAccessibilityService)
                }
                lp.leftMargin = startX
                lp.topMargin = cursorY
                // startY keeps this top margin so the next top-edge correction steps down from it.
                startY = lp.topMargin
                cursorLayout.layoutParams = lp
                windowManager.updateViewLayout(cursorView, cursorLayoutParams)
            }
            // The scroll counts as consumed when the larger of the two distances is at least 0.01
            // pixels; a scroll of 0.005 by 0 returns false.
            return max(
                abs(distanceX.toDouble()), abs(distanceY.toDouble())
            ) >= 0.01
        }
    }

    /**
     * A single tap through this listener restores the normal state: pad and cursor shown, close
     * target hidden.
     */
    private inner class SingleTapListener : SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            mousePadFrame.visibility = View.VISIBLE
            closeFrame.visibility = View.GONE
            cursorLayout.visibility = View.VISIBLE
            return true
        }
    }


    /**
     * windowManager is set first, because both receivers registered below use it as soon as a
     * broadcast arrives.
     */
    override fun onCreate() {
        super.onCreate()
        Handler()
        windowManager = (getSystemService(WINDOW_SERVICE) as WindowManager?)!!
        val filter = IntentFilter()
        filter.addAction("ACTION_MOUSE_TOUCHPAD_SETTING")
        filter.addAction("ACTION_MOUSE_PAD_CURSOR_SETTINGS")
        filter.addAction("ACTION_MOUSE_PAD_MINIMIZE_SETTING")
        filter.addAction("ACTION_MOUSE_PAD_START")
        filter.addAction("ACTION_MOUSE_PAD_STOP")
        // This removes any registration left on the application context; the exception thrown when
        // none exists is ignored.
        try {
            applicationContext.unregisterReceiver(mousePadReceiver)
        } catch (ignored: Exception) {
        }
        // Registering as not exported means the pad actions are accepted only from broadcasts sent
        // within the app.
        ContextCompat.registerReceiver(
            this, mousePadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val filterConfigChange = IntentFilter()
        filterConfigChange.addAction(Intent.ACTION_CONFIGURATION_CHANGED)

        // On API levels above 33 an explicit exported flag is passed; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT > 33) registerReceiver(
            configReceiver, filterConfigChange, RECEIVER_EXPORTED
        )
        else registerReceiver(
            configReceiver, filterConfigChange
        )


        restartPhoneReceiver = RestartPhoneReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.ACTION_SHUTDOWN")
        intentFilter.addAction("android.intent.action.QUICKBOOT_POWEROFF")

        // The shutdown actions are registered with the same version split as the configuration
        // receiver.
        if (Build.VERSION.SDK_INT > 33) registerReceiver(
            restartPhoneReceiver, intentFilter, RECEIVER_EXPORTED
        )
        else registerReceiver(restartPhoneReceiver, intentFilter)
    }

    /**
     * MousePadSwitch is cleared with a synchronous commit, so the flag that configReceiver checks
     * is written to storage before the receivers go away. All three receivers were registered in
     * onCreate, so unregistering them here matches that setup.
     */
    override fun onDestroy() {
        super.onDestroy()

        val prefs = applicationContext.getSharedPreferences(
            applicationContext.packageName,
            Context.MODE_PRIVATE
        )
        val edit = prefs.edit()
        edit.putBoolean("MousePadSwitch", false)
        edit.commit()

        unregisterReceiver(mousePadReceiver)
        unregisterReceiver(configReceiver)
        unregisterReceiver(restartPhoneReceiver)
        disableSelf()
    }


    /**
     * All four shape views get the same look, chosen by BackgroundType. Type 0 is a single colour,
     * built as a gradient with two equal stops. Type 1 is a top-to-bottom gradient between two
     * colours. Type 2 is a drawable resource id, and type 3 is an image URI from BgPath. The
     * colour types clear any image, and the image types clear any background, so nothing from the
     * previous style stays visible.
     */
    private fun applyBackground() {

        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        val editor = prefs.edit()
        val bgStyle = prefs.getInt("BackgroundType", 0)
        val drawable: GradientDrawable
        when (bgStyle) {
            0 -> {
                drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getInt("BackgroundColor1", ThemeColors.getGradientStartColor(applicationContext)), applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getInt("BackgroundColor1", ThemeColors.getGradientStartColor(applicationContext))
                    )
                )
                shape1.setImageResource(0)
                shape2.setImageResource(0)
                shape3.setImageResource(0)
                shape4.setImageResource(0)
                shape1.background = drawable
                shape2.background = drawable
                shape3.background = drawable
                shape4.background = drawable
            }

            1 -> {
                drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getInt("BackgroundColor1", ThemeColors.getGradientStartColor(applicationContext)), applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getInt("BackgroundColor2", ThemeColors.getGradientEndColor(applicationContext))
                    )
                )
                shape1.setImageResource(0)
                shape2.setImageResource(0)
                shape3.setImageResource(0)
                shape4.setImageResource(0)
                shape1.background = drawable
                shape2.background = drawable
                shape3.background = drawable
                shape4.background = drawable
            }

            2 -> {
                shape1.background = null
                shape2.background = null
                shape3.background = null
                shape4.background = null
                shape1.setImageResource(
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName, MODE_PRIVATE
                    ).getInt("BgResource", R.drawable.ic_bg_1)
                )
                shape2.setImageResource(
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName, MODE_PRIVATE
                    ).getInt("BgResource", R.drawable.ic_bg_1)
                )
                shape3.setImageResource(
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName, MODE_PRIVATE
                    ).getInt("BgResource", R.drawable.ic_bg_1)
                )
                shape4.setImageResource(
                    applicationContext.getSharedPreferences(
                        applicationContext.packageName, MODE_PRIVATE
                    ).getInt("BgResource", R.drawable.ic_bg_1)
                )
            }

            3 -> {
                shape1.background = null
                shape2.background = null
                shape3.background = null
                shape4.background = null
                shape1.setImageURI(
                    Uri.parse(
                        applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getString("BgPath", "").toString()
                    )
                )
                shape2.setImageURI(
                    Uri.parse(
                        applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getString("BgPath", "").toString()
                    )
                )
                shape3.setImageURI(
                    Uri.parse(
                        applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getString("BgPath", "").toString()
                    )
                )
                shape4.setImageURI(
                    Uri.parse(
                        applicationContext.getSharedPreferences(
                            applicationContext.packageName, MODE_PRIVATE
                        ).getString("BgPath", "").toString()
                    )
                )
            }
        }
        val prefs2 = getSharedPreferences(packageName, MODE_PRIVATE)
        val editor2 = prefs2.edit()

        // MousePadShapePosition, default 1, picks which of the four shapes is shown; a value
        // outside 0 to 3 leaves the current visibility as it is.
        when (prefs2.getInt("MousePadShapePosition", 1)) {
            0 -> {
                showOnlyShape(shape1)
            }

            1 -> {
                showOnlyShape(shape2)
            }

            2 -> {
                showOnlyShape(shape3)
            }

            3 -> {
                showOnlyShape(shape4)
            }

            else -> {}
        }
    }

    /**
     * CursorResource holds a drawable resource id, with mouse_cursor_1 as the default.
     */
    private fun applyCursorImage() {
        cursorImage.setImageResource(
            applicationContext.getSharedPreferences(
                applicationContext.packageName, MODE_PRIVATE
            ).getInt("CursorResource", R.drawable.mouse_cursor_1)
        )
    }


    /**
     * The colour filter tints the cursor with CursorColor. CursorOpacity, from 0 to 255, is scaled
     * to an alpha value, so 128 becomes about 0.502.
     */
    private fun applyCursorColorAndAlpha() {
        cursorImage.setColorFilter(
            applicationContext.getSharedPreferences(
                applicationContext.packageName, MODE_PRIVATE
            ).getInt("CursorColor", ThemeColors.getGradientStartColor(applicationContext))
        )
        cursorImage.alpha = (applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        ).getInt("CursorOpacity", 255).toFloat() / 255)
    }


    /**
     * The cursor's side is twice CursorSize plus one fiftieth of the screen width; the default of
     * 40 on a 1080-pixel-wide screen gives 80 plus 21, or 101 pixels.
     */
    private fun applyCursorSize() {
        val prefs = applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        )

        val cursorReduleSize = prefs.getInt("CursorSize", 40)
        cursorImage.layoutParams.height =
            (cursorReduleSize * 2) + (screenWidth / 50)
        cursorImage.layoutParams.width =
            (cursorReduleSize * 2) + (screenWidth / 50)
        cursorImage.requestLayout()
    }

    /**
     * MousePadOpacity, from 0 to 255, is scaled the same way as the cursor opacity.
     */
    private fun applyMousePadOpacity() {
        mousePadFrame.alpha = (applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        ).getInt("MousePadOpacity", 255).toFloat() / 255)
    }

    /**
     * The window is resized to 5 times MousePadSize on each side, which matches the size used when
     * it is created; mousePadView has to be attached for updateViewLayout.
     */
    private fun updateMousePadSize() {
        mousePadLayoutParams.height = (5 * applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        ).getInt("MousePadSize", 60))
        mousePadLayoutParams.width = (5 * applicationContext.getSharedPreferences(
            applicationContext.packageName, MODE_PRIVATE
        ).getInt("MousePadSize", 60))
        windowManager.updateViewLayout(mousePadView, mousePadLayoutParams)
    }

    /**
     * Accessibility events are ignored; the service uses its accessibility rights only for overlay
     * windows and gesture dispatch.
     */
    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent?) {
    }

    override fun onInterrupt() {}
    /**
     * Returns the navigation bar height plus the status bar height when the navigation bar
     * dimension exists, and 0 otherwise, even if a status bar dimension is present.
     */
    private fun getSystemBarsHeight(): Int {
        val resources = this.resources
        val navigationBarHeightId = resources.getIdentifier(
            "navigation_bar_height", "dimen", "android"
        )
        val statusBarHeightId = resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        return if (navigationBarHeightId > 0) resources.getDimensionPixelSize(
            navigationBarHeightId
        ) + resources.getDimensionPixelSize(
            statusBarHeightId
        ) else 0
    }

    companion object {
        /**
         * Returns 0 when the system defines no status bar height dimension.
         */
        private fun getStatusBarHeight(service: MouseCursorPadAccessibilityService): Int {
            var result = 0
            val resourceId =
                service.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) result = service.resources.getDimensionPixelSize(resourceId)
            return result
        }

        @JvmStatic
        fun clickAtCursor(service: MouseCursorPadAccessibilityService) {
            val cursor = service.cursorView
            val coordinates = IntArray(2)
            cursor.getLocationOnScreen(coordinates)
            Point(coordinates[0], coordinates[1])
            val c_x_y = IntArray(2)
            val cursorLayout = service.cursorLayout
            cursorLayout.getLocationOnScreen(c_x_y)
            val x = c_x_y[0]
            val y = c_x_y[1]

            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    val path = Path()
                    path.moveTo(x.toFloat(), y.toFloat())
                    val gestureBuilder = GestureDescription.Builder()
                    val strokeDescription = GestureDescription.StrokeDescription(path, 10, 100)
                    gestureBuilder.addStroke(strokeDescription)
                    service.dispatchGesture(gestureBuilder.build(), GestureCallback(), null)
                } else {
                    clickNodeAt(service.rootInActiveWindow, x, y)
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Walks the node tree depth-first and calls performAction(16) on each node whose screen
         * bounds contain the point, parents before children, so several nested nodes can be hit by
         * one click. A null node or child ends that path of the walk.
         */
        private fun clickNodeAt(node: AccessibilityNodeInfo?, x: Int, y: Int) {
            node?.let {
                if (it.childCount == 0) {
                    val bounds = Rect()
                    it.getBoundsInScreen(bounds)
                    if (bounds.contains(x, y)) {
                        it.performAction(16)
                    }
                } else {
                    val bounds = Rect()
                    it.getBoundsInScreen(bounds)
                    if (bounds.contains(x, y)) {
                        it.performAction(16)
                    }
                    for (i in 0 until it.childCount) {
                        clickNodeAt(it.getChild(i), x, y)
                    }
                }
            }
        }
    }

    /**
     * All four shapes are hidden first, so exactly one of them stays visible whichever one is
     * passed in.
     */
    private fun showOnlyShape(visibleShape: ShapeableImageView) {
        shape1.visibility = View.GONE
        shape2.visibility = View.GONE
        shape3.visibility = View.GONE
        shape4.visibility = View.GONE
        visibleShape.visibility = View.VISIBLE
    }
}
