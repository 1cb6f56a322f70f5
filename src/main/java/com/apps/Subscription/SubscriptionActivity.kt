/*
 * Runs the subscription screen for a monthly and a yearly ad-removal subscription through the Play
 * Billing client. onCreate connects the client; once setup reports OK, querySubscriptions fetches
 * product details for the ids that setSkuList (called from onResume) puts in skuList, and
 * checkSubscription looks for a subscription already bought. Results are posted to
 * SubscriptionViewModel LiveData, and observeData turns them into card titles, prices, billing
 * periods, buy buttons and manage buttons. Purchase results come back through
 * purchaseUpdateListener, which rechecks subscriptions and acknowledges new purchases.
 * MainActivity.isSubscribedLive carries the subscribed flag, which hides the banner and is saved
 * in SessionManager.
 */
package com.apps.Subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.apps.mydairy.MainActivity
import com.apps.mydairy.R
import com.apps.mydairy.databinding.ActivitySubscriptionManagerBinding
import com.apps.utils.SessionManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class SubscriptionActivity : AppCompatActivity() {
    lateinit var binding: ActivitySubscriptionManagerBinding
    val TAG = "SubManActivity"
    /**
     * Set by querySubscriptions when a returned product id matches skuList index 0 (monthly) or
     * index 1 (yearly).
     */
    var skuDetailsMonthly: SkuDetails? = null
    var skuDetailsYearly: SkuDetails? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null
    private var mSessionManager: SessionManager? = null

    /**
     * Index 0 is read as monthly and index 1 as yearly, both here and by the manage buttons, so
     * setSkuList must keep that order. Each onResume appends both ids again, so later entries
     * repeat, but indexes 0 and 1 do not change.
     */
    private val skuList: MutableList<String> = ArrayList()

    private lateinit var billingClient: BillingClient

    /**
     * Registered with the client in onCreate, so it receives the results of launchBillingFlow.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->

            checkSubscription()
            // checkSubscription has already run for every result, including cancels and failures,
            // so Play is asked again for an existing subscription whatever this update reports.
            // Only an OK result with a non-null list reaches handlePurchase, one purchase at a
            // time.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d(TAG, "purchaseUpdateListener: Ok " + purchases.toString() + " ")
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }

            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d(TAG, "user cancelled the purchase: ")
            } else {
                Log.d(TAG, "Purchase failed: ")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionManagerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The LiveData lives in the ViewModel, so observers attached in observeData receive the
        // last posted details again after the activity is recreated.
        subscriptionViewModel = ViewModelProvider(this).get(
            SubscriptionViewModel::class.java
        )
        mSessionManager = SessionManager(this)

        // Initialize the billing client
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

        // Start the billing connection
        billingClient.startConnection(object : BillingClientStateListener {
            // Called asynchronously after startConnection. Both queries need a connected client,
            // so they start only here and only when setup returns OK.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "onBillingSetupFinished: ")
                    // Query product details
                    querySubscriptions()
                    // Check subscription information
                    checkSubscription()
                }
            }

            // Only logs; nothing here reconnects the client.
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected: ")
            }
        })

        // Runs before observeData attaches its observers, so the banner's first visibility comes
        // from the saved session flag and the current isSubscribedLive value. The isSubscribedLive
        // observer hides it later if the flag becomes true.
        loadBanner()
        observeData()



        // This button only leaves the screen; it does not touch any subscription.
        binding.cancelSubscriptionBtn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate has started the billing connection, so querySubscriptions expects
        // both ids to be present. On an empty list, skuList.get(0) throws
        // IndexOutOfBoundsException once any details arrive.
        setSkuList()
    }

    /**
     * Asks Play for the user's owned subscriptions and reports a match through the ViewModel and
     * the shared isSubscribedLive flag.
     */
    private fun checkSubscription() {
        Log.d(TAG, "checkSubscription: ")
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, { billingResult, purchases ->
            for (purchase in purchases) {
                // A purchase counts only if it is PURCHASED and carries either ad-removal id, so
                // pending purchases are skipped. Each match posts to activePurchase, and postValue
                // keeps only the latest undelivered value, so with several matches the observer
                // may see just the last one. Nothing here posts false, so the flag is never
                // cleared here.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    (purchase.skus.contains("remove.advertisement.yearly")
                            || purchase.skus.contains("remove.advertisement.monthly"))
                ) {
                    Log.d(TAG, "checkSubscription: The user has an active subscription $purchase")
                    subscriptionViewModel?.activePurchase?.postValue(purchase)
                    //Subscription status
                    MainActivity.isSubscribedLive.postValue(true)
                }
            }
        })
    }

    /**
     * Fetches title, price, description and period for the ids in skuList and routes each result
     * to its card's LiveData.
     */
    private fun querySubscriptions() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(
                skuList

            )
            .build()
        billingClient.querySkuDetailsAsync(
            params
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null
            ) {
                for (skuDetails in skuDetailsList) {
                    //Offers available
                    Log.d(
                        TAG,
                        "Subscription: " + skuDetails.title + " " + skuDetails.price
                    )
                    // The product id picks the slot: skuList[0] fills the monthly card and
                    // skuList[1] fills the yearly card. Any other id is only logged.
                    if (skuDetails.sku == skuList.get(0)) {
                        skuDetailsMonthly = skuDetails
                        Log.d(
                            TAG,
                            "onSkuDetailsResponse: 0 " + skuDetails.title.split("(Weight")
                                .firstOrNull().toString()
                        )
                        // postValue is used because it can be called from any thread, so this
                        // callback does not need to run on the main thread.
                        subscriptionViewModel?.skusDetailsMonthlyLiveData?.postValue(skuDetails)

                    } else if (skuDetails.sku == skuList.get(1)) {
                        skuDetailsYearly = skuDetails
                        Log.d(
                            TAG,
                            "onSkuDetailsResponse: 1 " + skuDetails.title.split("(Weight")
                                .firstOrNull().toString()
                        )
                        subscriptionViewModel?.skusDetailsYearlyLiveData?.postValue(skuDetails)
                    }

                }
            }
        }
    }

    /**
     * Opens Play's purchase sheet; the outcome is not returned here but arrives later in
     * purchaseUpdateListener.
     */
    private fun purchaseSubscription(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    private fun handlePurchase(purchase: Purchase) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Subscription purchase is successful
            Log.d(TAG, "handlePurchase: PURCHASED " + purchase.getProducts())

            // Acknowledge the purchase if needed
            if (!purchase.isAcknowledged) {
                // Play refunds purchases that stay unacknowledged, so each newly PURCHASED
                // subscription is acknowledged with its token. Purchases already acknowledged skip
                // this call. A failed acknowledgment is only logged and is not retried here.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    AcknowledgePurchaseResponseListener { billingResult ->
                        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            // Handle acknowledgment failure
                            Log.d(TAG, "handlePurchase: Acknowledgment failed")
                        }
                    })
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // Pending purchases are only logged. They are neither acknowledged nor marked as
            // subscribed until a later update or check reports them as PURCHASED.
            Log.d(TAG, "handlePurchase: PurchaseState.PENDING")
            // Subscription purchase is pending
        }
    }

    private fun removeBanner() {
        val adView: AdView = findViewById(R.id.adView)
        adView.visibility= View.GONE
    }
    private fun loadBanner() {

        val adView: AdView = findViewById(R.id.adView)
        // The ad is requested on every call, whether or not the banner ends up visible.
        val adRequest: AdRequest = AdRequest.Builder().build()
        //LoAD AD
        adView.loadAd(adRequest)
        Log.d(TAG, "loadBanner: ${adView.isLoading}")
        // Show the banner only when the user is known to be unsubscribed
        if (!SessionManager(this).subscription && false == MainActivity.isSubscribedLive.value) {
            // Reached only when the saved flag is false and isSubscribedLive holds exactly false.
            // A null value, meaning not yet known, falls to the else branch and keeps the banner
            // hidden.
            adView?.visibility = View.VISIBLE
        } else {
            adView?.visibility = View.GONE
        }

    }

    private fun setSkuList() {
        // SKUs of the subscriptions to query
        skuList.add("remove.advertisement.monthly")
        skuList.add("remove.advertisement.yearly")
    }


    /**
     * Only registers the pull-to-refresh handler. A refresh finishes this activity and starts it
     * again with the same intent and no transition animation, which reruns billing setup and every
     * query.
     */
    fun refreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
            // Stops the spinner on this instance, which is already finishing.
            binding.refreshLayout.isRefreshing = false
        }
    }

    fun observeData() {
        refreshLayout()

        // Only true is acted on: it is saved to the session and the banner is hidden. A false
        // value leaves both unchanged.
        MainActivity.isSubscribedLive.observe(this) {
            if (it) {
                Log.d(
                    TAG,
                    "observeData Subscription: isSubscribedLive " + MainActivity.isSubscribedLive
                )
                mSessionManager?.setSubscription(it)
                removeBanner()
            }
        }
        /*
        Billing periods:
        P1W	7 days
        P1M	1 month
        P3M	3 months
        P6M	6 months
        P1Y	1 year
         */
        val weeklyOrMonthlyObjectModels = arrayOf("P1W", "P1M", "P3M", "P6M", "P1Y")
        // Parallel to weeklyOrMonthlyObjectModels: the index of the matched period code picks the
        // label here, so P1Y at index 4 gives Yearly.
        val weeklyOrMonthlyString = arrayOf("Weekly", "Monthly", "3 Months", "6 Months", "Yearly")

        subscriptionViewModel?.skusDetailsMonthlyLiveData?.observe(
            this
        ) { skuDetails ->
            binding.yearlyCardview.visibility = View.VISIBLE
            // Details for either product make both cards visible.
            binding.monthlyCardview.visibility = View.VISIBLE

            if (binding.monthlyCardview.visibility == View.VISIBLE) Log.d(
                TAG,
                "onSkuDetailsResponse live : monthlyCardview visible"
            )
            else {
                Log.d(TAG, "onSkuDetailsResponse live : monthlyCardview not visible")
            }

            Log.d(
                TAG,
                "onSkuDetailsResponse live : run on ui thread monthlyCardview.visibility " + binding.monthlyCardview.visibility
            )

            // split returns the whole title when the marker is absent, so the card then shows the
            // full title.
            binding.monthlyTitleTv.text = skuDetails.title.split("(My Diary").firstOrNull()
            binding.monthlyDescriptionTv.text = skuDetails.description
            binding.monthlyPriceTv.text = skuDetails.price

            // Both branches start the same purchase flow, so the saved subscription flag does not
            // change what the button does. mSessionManager is set in onCreate before any observer
            // is attached, so the !! holds.
            binding.monthlySubscriptionBtn.setOnClickListener {
                if (mSessionManager!!.subscription) {
                    purchaseSubscription(skuDetails)
                } else {
                    purchaseSubscription(skuDetails)

                }
            }

            var billingPeriod: String? = skuDetails.subscriptionPeriod
            // A period code missing from the table leaves monthlyPeriodTv unchanged.
            for (i in weeklyOrMonthlyObjectModels.indices) {
                if (billingPeriod == weeklyOrMonthlyObjectModels[i]) {
                    binding.monthlyPeriodTv.text = "Billing Period : ${weeklyOrMonthlyString[i]}"
                    break
                }
            }

        }

        subscriptionViewModel?.skusDetailsYearlyLiveData?.observe(
            this
        ) { skuDetails ->
            binding.yearlyCardview.visibility = View.VISIBLE
            binding.monthlyCardview.visibility = View.VISIBLE
            if (binding.yearlyCardview.visibility == View.VISIBLE) Log.d(
                TAG,
                "onSkuDetailsResponse live : yearlyCardview visible"
            )
            else {
                Log.d(TAG, "onSkuDetailsResponse live : yearlyCardview not visible")
            }

            Log.d(
                TAG,
                "onSkuDetailsResponse live : run on ui thread yearlyCardview.visibility " + binding.yearlyCardview.visibility
            )

            binding.yearlyTitleTv.text = skuDetails.title.split("(My Diary").firstOrNull()
            binding.yearlyDescriptionTv.text = skuDetails.description
            binding.yearlyPriceTv.text = skuDetails.price

            binding.yearlySubscriptionBtn.setOnClickListener {
                if (mSessionManager!!.subscription) {
                    purchaseSubscription(skuDetails)
                } else {
                    purchaseSubscription(skuDetails)

                }
            }

            // As with the monthly card, an unknown period code leaves the text unchanged.
            var billingPeriod: String? = skuDetails.subscriptionPeriod
            for (i in weeklyOrMonthlyObjectModels.indices) {
                if (billingPeriod == weeklyOrMonthlyObjectModels[i]) {
                    binding.yearlyPeriodTv.text = "Billing Period : ${weeklyOrMonthlyString[i]}"
                    break
                }
            }
            // The yearly price text is replaced below with the same price plus a derived monthly
            // amount, so the assignment above is only the fallback.
            var oneYearPrice = skuDetails.price
            // Extract the numeric part of the string
            val numericString = oneYearPrice.replace("[^\\d.]+|\\.(?!\\d)".toRegex(), "")
            try {
                val yearInNumber = numericString.toDouble()
                // Goes through toString and BigDecimal to round to two places. For example, 59.99
                // / 12 = 4.99916… becomes 5.00 under HALF_UP, giving "$59.99 ( USD 5.00 / Month )
                // ".
                val monthlyPrice = (yearInNumber / 12.00).toString()
                val formattedString = BigDecimal(monthlyPrice).setScale(2, RoundingMode.HALF_UP)

                val priceInFormat =
                    "$oneYearPrice ( ${skuDetails.priceCurrencyCode} $formattedString / Month ) "
                binding.yearlyPriceTv.text = priceInFormat
            } catch (e: Exception) {
                binding.yearlyPriceTv.text = oneYearPrice
            }


        }



        // Swaps the owned plan's buy button for a manage button. The yearly id is checked first,
        // so a purchase carrying both ids changes only the yearly card.
        subscriptionViewModel?.activePurchase?.observe(
            this
        ) { activePurchase: Purchase? ->
            if (activePurchase != null) {
                if (activePurchase.skus.contains("remove.advertisement.yearly")) {
                    binding.yearlySubscriptionBtn.visibility = View.GONE
                    binding.yearlySubscriptionDeeplinkBtn.visibility = View.VISIBLE
                    binding.yearlySubscriptionDeeplinkBtn.setOnClickListener {
                        // The id is read by position, so this depends on the order set by
                        // setSkuList. The view intent opens Play's subscription page for that id
                        // and this app's package.
                        val SUBSCRIPTION_ID = skuList[1]
                        // Open the Play Store subscription management page
                        val url =
                            "https://play.google.com/store/account/subscriptions?sku=$SUBSCRIPTION_ID&package=$packageName"
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                } else if (activePurchase.skus.contains("remove.advertisement.monthly")) {
                    binding.monthlySubscriptionBtn.visibility = View.GONE
                    binding.monthlySubscriptionDeeplinkBtn.visibility = View.VISIBLE
                    binding.monthlySubscriptionDeeplinkBtn.setOnClickListener {
                        // Index 0 holds the monthly id, matching the branch condition above.
                        val SUBSCRIPTION_ID = skuList[0]
                        // Open the Play Store subscription management page
                        val url =
                            "https://play.google.com/store/account/subscriptions?sku=$SUBSCRIPTION_ID&package=$packageName"
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }

                }
            }
        }
    }
}
