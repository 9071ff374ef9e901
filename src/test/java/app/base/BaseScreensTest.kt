/*
 * Checks the setup done by BaseActivity and BaseFragment, and PermissionActivity's request flow,
 * through two probe subclasses built on the title_bar layout. Probe records the String events it
 * receives and its permission callbacks; ProbeFragment counts loadData calls. The tests drive the
 * lifecycle with Robolectric controllers, post bus events, click the remind dialog's buttons and
 * pass permission results in by hand. They then check the binding, the presenter, bus
 * registration, the server's foreground flag and which actions ran. StandInServer is stopped after
 * each test.
 */
package app.base

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.databinding.TitleBarBinding
import app.util.ActivityTracker
import com.lanvetra.xin.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** The base screens: binding, presenter and event bus set up by BaseActivity/BaseFragment; PermissionActivity's flow. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    /**
     * Passes true to the PermissionActivity constructor. The binding is inflated from title_bar
     * with no parent, and the presenter is an empty anonymous BasePresenter.
     */
    class Probe : PermissionActivity<TitleBarBinding, BaseView, BasePresenter<BaseView>>(true) {
        val events = mutableListOf<String>()
        /**
         * Holds the action and identifier from the last onPermissionHandled call. It stays empty
         * if the base class never calls it.
         */
        var handled = emptyList<Int>()

        override fun createBinding() = TitleBarBinding.bind(layoutInflater.inflate(R.layout.title_bar, null))

        override fun createPresenter() = object : BasePresenter<BaseView>() {}

        override fun initView() {
            binding.tvTitle.text = "probe"
        }

        override fun onPermissionHandled(action: Int, identifier: Int) {
            handled = listOf(action, identifier)
        }

        /**
         * Takes any String posted to the default bus while this activity is registered.
         */
        @Subscribe
        fun onEvent(event: String) {
            events += event
        }
    }

    class ProbeFragment : BaseFragment<TitleBarBinding, BaseView, BasePresenter<BaseView>>() {
        var loads = 0

        override fun createBinding() = TitleBarBinding.bind(layoutInflater.inflate(R.layout.title_bar, null))

        /**
         * A null presenter checks that BaseFragment copes when a screen has none.
         */
        override fun createPresenter(): BasePresenter<BaseView>? = null

        override fun loadData() {
            loads++
        }
    }

    /**
     * Stops the server that the background test signs in against.
     */
    @After
    fun tearDown() = StandInServer.stop()

    @Test
    fun activityAndFragmentSetUpBindingPresenterAndEventBus() {
        // setup() runs create, start and resume, so binding, presenter and bus registration are
        // all in place before the checks.
        val controller = Robolectric.buildActivity(Probe::class.java).setup()
        val activity = controller.get()
        EventBus.getDefault().post("hello")

        assertEquals("probe", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The presenter's view is the activity itself, so the presenter was attached during setup.
        assertSame(activity, activity.presenter?.view)
        assertEquals(listOf("hello"), activity.events)

        val fragment = ProbeFragment()
        // commitNow runs the fragment through its lifecycle at once; loadData must have run
        // exactly once by the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.loads)

        controller.destroy()
        // The second post is not delivered, so the activity unregistered from the bus when it was
        // destroyed.
        EventBus.getDefault().post("after")
        assertEquals(listOf("hello"), activity.events)
    }

    @Test
    fun theServerHearsOfTheBackgroundWhenTheLastScreenStopsAfterPausesAndResumes() {
        val me = feed.signInCached("13800000501")
        // activityCount is a static shared by every test in the process. Zeroing it makes this
        // Probe count as the only screen.
        BaseActivity.activityCount = 0
        val controller = Robolectric.buildActivity(Probe::class.java).setup()
        // Once the screen is up, the cached profile shows foreground 1.
        home.waitFor { app.prefs.UserCache.get()?.foreground == 1 }

        // The pause and resume pairs come first, so the final wait shows that the server profile's
        // foreground reaches 0 after the last stop even with that churn.
        controller.pause().resume().pause().resume().pause().stop()
        home.waitFor { me.foreground == 0 }
    }

    @Test
    fun cameraPermissionRemindsFirstRunsTheActionWhenGrantedAndOffersSettingsAfterPermanentDenial() {
        // Registered before the activity is built, so the tracker's callbacks see this Probe being
        // created.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker)
        val activity = Robolectric.buildActivity(Probe::class.java).setup().get()
        var granted = 0
        val camera = arrayOf(Manifest.permission.CAMERA)

        PermissionActivity.requestPermissionForType(activity, 3, null, 9) { granted++ }
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView
        // Type 3 shows a remind dialog before any system request is made.
        assertEquals("此功能需要你的权限相机", decor.findViewById<TextView>(R.id.tv_content).text.toString())
        decor.findViewById<View>(R.id.tv_yes).performClick()
        // Only after the dialog is confirmed is a system request made, and it asks for CAMERA
        // alone.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // The result is passed in by hand with request code 0. A grant runs the action once.
        activity.onRequestPermissionsResult(0, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, granted)

        // Two more rounds each end in denial. The action never runs again, an app-details settings
        // Intent has been started, and onPermissionHandled is never called.
        repeat(2) {
            PermissionActivity.requestPermissionForType(activity, 3, null, 9) { granted++ }
            ShadowLooper.idleMainLooper()
            activity.window.decorView.findViewById<View>(R.id.tv_yes).performClick()
            activity.onRequestPermissionsResult(0, camera, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        assertEquals(1, granted)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.handled.isEmpty())
    }

    @Test
    fun cameraAndStoragePermissionAsksForStorageAfterTheCameraAndThenRunsTheAction() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker)
        // With CAMERA already granted to the application, type 6 asks only for
        // READ_EXTERNAL_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(Probe::class.java).setup().get()
        var granted = 0
        PermissionActivity.requestPermissionForType(activity, 6, null, 9) { granted++ }
        ShadowLooper.idleMainLooper()
        activity.window.decorView.findViewById<View>(R.id.tv_yes).performClick()
        // Confirming the dialog alone does not run the action; it waits for the storage result.
        assertEquals(0, granted)
        val storage = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, storage.single())
        // Storage is granted with request code 3, and only then does the action run once.
        activity.onRequestPermissionsResult(3, storage, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, granted)
    }
}
