/*
 * Hosts the main screen: a toolbar with a notes count, a navigation drawer whose choices store a
 * sort order, and a notes list fragment in the content container. onCreate publishes the static
 * instance, builds the UI, stops and restarts the notification service and asks for the
 * notification permission. Each onResume builds a new BillingManager with this activity as
 * listener; its setup callback queries purchases, and onQueryCurrentPurchases records a
 * subscription when either of two listed product IDs is owned, then loads the banner ad and shows
 * or hides it from the session's subscription flag. Companion LiveData fields carry billing state
 * for other classes.
 */
package com.apps.mydairy

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.apps.Service.NotificaitonService
import com.apps.Subscription.BillingManager
import com.apps.fragment.FragmentDrawer
import com.apps.fragment.MyNotesFragment
import com.apps.localdatabase.NotesData
import com.apps.utils.Global
import com.apps.utils.SessionManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar

import kotlin.text.equals

class MainActivity : AppCompatActivity(), FragmentDrawer.FragmentDrawerListener, BillingManager.BillingUpdatesListener {

    private lateinit var  mToolbar: Toolbar
    private lateinit var  toolbar_notes_count:TextView
    private lateinit var  toolbar_title: TextView
    private lateinit var sessionManager: SessionManager

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    companion object{
        // Set in onCreate so other classes can reach the running activity; cleared in onDestroy.
        @SuppressLint("StaticFieldLeak")
        var  instance: MainActivity? = null

        // @JvmField exposes this as a plain static field to Java callers; onQueryCurrentPurchases
        // only ever posts true to it.
        @JvmField
        var isSubscribedLive = MutableLiveData(false)
        // Shared through the companion, starting at false; isSkuDetailsResponse likewise starts as
        // an empty list.
        var isBillingClientSetupFinished = MutableLiveData(false)
        var isSkuDetailsResponse = MutableLiveData(emptyList<SkuDetails>())
    }

    /**
     * Replaced with a new instance on every onResume, so the billing callbacks below always reach
     * the latest manager.
     */
    private lateinit var mBillingManager: BillingManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setContentView(R.layout.sliding_drawer_layout)
        setContents()

        val serviceIntent = Intent(this@MainActivity, NotificaitonService::class.java)
        // A running service is stopped first, so startService starts it again instead of only
        // sending another start command to the live one.
        if (isMyServiceRunning(NotificaitonService::class.java)) stopService(serviceIntent)
        startService(serviceIntent)
        notifiactionPostRequest()
    }

    @Suppress("DEPRECATION")
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears instance only if it still points here, so a newer MainActivity created before
        // this one is destroyed keeps its reference.
        if (instance === this) instance = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so billing setup and the purchase query repeat each
        // time.
        setBillingInfo()
    }

    private fun setContents() {
        mToolbar = findViewById(R.id.toolbar)
        mToolbar.title = resources.getString(R.string.app_name)
        mToolbar!!.setNavigationContentDescription(resources.getString(R.string.app_name)) //toolbar icon access for blind
        toolbar_notes_count = mToolbar.findViewById(R.id.toolbar_notes_count)
        setNotesCount()
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        val drawerFragment = supportFragmentManager
                .findFragmentById(R.id.fragment_navigation_drawer) as FragmentDrawer
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById<DrawerLayout>(R.id.drawer_layout), mToolbar!!)
        drawerFragment.setDrawerListener(this)

        sessionManager = SessionManager (this)
        // The first child of the content root is the layout set by setContentView, and the theme
        // is applied to that view.
        val view = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        Global.setTheme(view, sessionManager)

        // Only on first launch: the flag is cleared and an empty search history is saved, so later
        // reads of the history start from an empty list.
        if (sessionManager.isNewUser()){
            sessionManager.saveIsNewUser(false)
            val searchedTextList = ArrayList<String>()
            searchedTextList.clear()
            SessionManager. save_SearchedHistory(searchedTextList)
        }
        displayView(0)
    }

    /**
     * Reads the stored count from NotesData on each call, while setSearchNotesCount shows a number
     * supplied by the caller.
     */
    fun setNotesCount() {
        val data = NotesData(this)
        toolbar_notes_count.text = "" + data.getNotesCount()
        toolbar_notes_count.visibility = View.VISIBLE
    }

    fun setSearchNotesCount(size: Int) {
        toolbar_notes_count.text = "" + size
        toolbar_notes_count.visibility = View.VISIBLE
    }

    fun setToolbarTitle(title: String) {
        // mToolbar is looked up again from the layout before the title is set.
        mToolbar = findViewById(R.id.toolbar)
        mToolbar?.setTitle(title)
    }

    fun hideToolbar() {
    }

    fun showToolbar() {
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    override fun onDrawerItemSelected(view: View, position: Int) {
        var position = position
        // Static flags tell MyNotesFragment that it was opened from the drawer and whether it
        // should reload.
        MyNotesFragment.isFromSlidingDrawerActivity = true
        mToolbar.setTitle(resources.getString(R.string.app_name))
        val prevSortType = sessionManager.sortingType
        // Positions 0 to 5 are saved as the sort type, and 6 and 7 are folded by modulo and saved
        // as sort-by-date; for example 7 % 6 = 1 saves saveSortByDate(1). Any other position saves
        // nothing.
        if (position in 0..5) {
            sessionManager.saveSortType(position)
        } else if (position in 6..7) {
            position %= 6
            sessionManager.saveSortByDate(position)
        }
        // Reload is requested only when sortingType differs, ignoring case, from the value read
        // before saving, so choosing the current sort again leaves the list data as it is.
        if (prevSortType.equals(sessionManager.sortingType, ignoreCase = true)) {
            MyNotesFragment.needToRefreshData = false
        } else {
            MyNotesFragment.needToRefreshData = true
        }
        displayView(position)
    }

    /**
     * Swaps a new MyNotesFragment into container_body while position is only logged; commit() is
     * asynchronous, so the replacement happens on a later main-thread pass.
     */
    fun displayView(position: Int) {
        Log.d("TAG", "displayView: positon $position")
        val fragment = MyNotesFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container_body, fragment)
        transaction.commit()
    }

    private fun setBillingInfo() {
        mBillingManager = BillingManager(this, this)
    }

    override fun onBillingClientSetupFinished() {
        // Listener callback from BillingManager; purchases are queried only after setup is
        // reported finished.
        mBillingManager.queryPurchases()
    }

    override fun onQueryCurrentPurchases(activePurchasesList: List<Purchase>?) {
        val billingSubIdsList = ArrayList<String>()
        billingSubIdsList.add("remove.advertisement.monthly")
        billingSubIdsList.add("remove.advertisement.yearly")
        var isSubscrived = false

        if (activePurchasesList!=null){
            activePurchasesList.forEach {
                // A purchase matches when its skus contain either ID; a null skus list makes the
                // expression null, which is not == true, so it does not match.
                if (it?.skus?.contains(billingSubIdsList[0]) == true || it?.skus?.contains(billingSubIdsList[1]) == true) {
                    // The session flag is only ever set true here, so with no matching purchase it
                    // keeps whatever value was stored before, and the ad visibility below follows
                    // that stored flag rather than isSubscrived.
                    sessionManager.setSubscription(true)
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    isSubscribedLive.postValue(true)
                    isSubscrived =  true
                }
            }
        }

        Log.d("BillingManager", "main onQueryCurrentPurchases: isSubscrived $isSubscrived")
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        // The ad is requested whether or not the user is subscribed; only its visibility depends
        // on the subscription.
        mAdView.loadAd(adRequest)
        if (!sessionManager.getSubscription()) {
            mAdView.visibility = View.VISIBLE
        } else {
            mAdView.visibility = View.GONE
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>?) {
    }

    override fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?) {
    }

    private fun setUpAd() {
        val mAdView = findViewById<AdView>(R.id.adView)
        mAdView.visibility = View.VISIBLE
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /* region notifiaction permission */
    fun notifiactionPostRequest() {
        // registerForActivityResult has to be called before the activity is started, which holds
        // because onCreate calls this method; registering later throws an IllegalStateException.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) { // Display a message and continue
                // A denial only shows a long snackbar, and the app carries on without
                // notifications.
                Snackbar.make(findViewById<View>(android.R.id.content).rootView, "Please grant Notification permission from App Settings", Snackbar.LENGTH_LONG).show()
            }
        }
        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU) on; on older versions nothing
        // is launched, because they need no runtime grant for notifications.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    /* endregion */
}
