/*
 * Wraps a Play Billing client for two subscription products. The constructor builds the client
 * with this object as purchase listener, then connects; on a successful connection it checks
 * existing subscriptions and reports status through MainActivity's LiveData fields and the
 * BillingUpdatesListener. Queries and the purchase flow go through executeServiceRequest, which
 * runs them at once when connected or reconnects first and runs them after setup succeeds. New
 * purchases arrive in onPurchasesUpdated, are signature-checked and acknowledged in
 * handlePurchase, and are collected in mPurchases before being handed to the listener.
 */
package com.apps.Subscription

import android.app.Activity
import android.util.Log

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

/**
 * mActivity is used both to build the client and to launch the purchase UI, and init starts
 * connecting immediately, so construction already triggers network work and callbacks.
 */
internal class BillingManager(private val mActivity: Activity,
                              private val mBillingUpdatesListener: BillingUpdatesListener) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    private val mBillingClient: BillingClient
    /**
     * Set true only by startServiceConnection on an OK setup and cleared on disconnect;
     * executeServiceRequest reads it to decide whether to reconnect first.
     */
    private var mIsServiceConnected: Boolean = false
    /**
     * Grows with every verified purchase from onPurchasesUpdated and is passed whole to the
     * listener; nothing in this class removes entries.
     */
    private val mPurchases: MutableList<Purchase> = mutableListOf()
    /**
     * Starts at BILLING_MANAGER_NOT_INITIALIZED (-4) and is overwritten with every setup result,
     * OK or not.
     */
    private var mBillingClientResponseCode: Int
    private var skuList: MutableList<String>?=null

    init {
        mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED
        mBillingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        // querySkuDetails reads skuList with !!, so it must be filled here before any query can
        // run.
        setSkuList()

        Log.d(TAG, "startServiceConnection: ")
        // Runs only after an OK setup: posts the setup-finished flag with postValue, then notifies
        // the listener.
        startServiceConnection(Runnable {
            MainActivity.isBillingClientSetupFinished.postValue(true)
            mBillingUpdatesListener.onBillingClientSetupFinished()
        })
    }
    private fun setSkuList()
    {
        skuList = mutableListOf("remove.advertisement.monthly")
        skuList?.add("remove.advertisement.yearly")
    }
    /**
     * Connects asynchronously; on OK it starts a subscription purchase query, marks the client
     * connected and runs executeOnSuccess. The query answers later, so executeOnSuccess may run
     * before the subscribed flag is posted. On a non-OK result the runnable is dropped.
     */
    fun startServiceConnection(executeOnSuccess: Runnable?) {

        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "Billing Setup finished.")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
                        for (purchase in purchases) {
                            // A purchase counts only if it is PURCHASED and its signature
                            // verifies; then either product id sets the subscribed flag. Nothing
                            // here posts false, so an earlier true stays.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && verifyValidSignature(purchase.originalJson, purchase.signature))
                                if (purchase.skus.contains("remove.advertisement.yearly") || purchase.skus.contains("remove.advertisement.monthly")) {
                                    Log.d(TAG, "onBillingSetupFinished: The user has an active subscription")
                                    MainActivity.isSubscribedLive.postValue(true)
                                }
                        }

                        // The full list, including pending or unverified entries, goes to the
                        // listener.
                        mBillingUpdatesListener.onQueryCurrentPurchases(purchases)
                    }
                    mIsServiceConnected = true
                    executeOnSuccess?.run()
                }
                mBillingClientResponseCode = billingResult.responseCode
            }

            // Only clears the flag; the next executeServiceRequest reconnects.
            override fun onBillingServiceDisconnected() {
                mIsServiceConnected = false
            }
        })
    }

    /**
     * Non-OK codes, such as a user cancel, are ignored, and a null list on OK skips the listener
     * call too.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult,
                                    purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.let {
                for (purchase in it) {
                    handlePurchase(purchase)
                    Log.d(TAG, purchase.developerPayload)
                    purchase.orderId?.let {
                        Log.d(TAG, it)
                    }
                    Log.d(TAG, purchase.packageName)
                    Log.d(TAG, purchase.skus.toString())
                    Log.d(TAG, (purchase.purchaseState).toString())
                    Log.d(TAG, purchase.signature)
                }
                // Passes the accumulated list, not just this batch.
                mBillingUpdatesListener.onPurchasesUpdated(mPurchases)
            }
        }
    }

    /**
     * Example: after a disconnect, querySkuDetails arrives with mIsServiceConnected false, so
     * startServiceConnection reconnects and the request runs only if setup returns OK.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        if (mIsServiceConnected) {
            runnable.run()
        } else {
            Log.d(TAG, "executeServiceRequest: ")
            startServiceConnection(runnable)
        }
    }

    fun querySkuDetails() {
        Log.d(TAG, "Query for sku details initiating")

        Log.d(TAG, "connection service status : $mIsServiceConnected")

        executeServiceRequest(Runnable {
            Log.d(TAG, "Query for sku details is executing")
            val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList!!)
                    .setType(BillingClient.SkuType.SUBS)
            mBillingClient.querySkuDetailsAsync(params.build()){ billingResult: BillingResult, list: MutableList<SkuDetails>? ->
                Log.d(TAG, "Response of Query for sku details with response code : ${billingResult.responseCode}"+
                "\nskuDetailsList : $list")
                // list may be null; it is posted and forwarded as is, whatever the response code.
                MainActivity.isSkuDetailsResponse.postValue(list)
                mBillingUpdatesListener.onSkuDetailsResponse(list)

            }
        })
    }

    fun queryPurchases() {

            executeServiceRequest(Runnable {

                // Unlike the setup path, this forwards the list without signature checks and
                // without touching the subscribed flag.
                mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS){ billingResult: BillingResult, list: List<Purchase> ->
                    mBillingUpdatesListener.onQueryCurrentPurchases(list)
                    Log.d(TAG, "queryPurchases: list $list")

                }
            })



    }

    /**
     * Synchronous check on the current client; any non-OK response code yields false.
     */
    fun areSubscriptionsSupported(): Boolean {
        val responseCode = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: $responseCode")
            return false
        }
        return true
    }
    fun initiatePurchaseFlow(skuDetails: SkuDetails)
    {
        initiatePurchaseFlow(skuDetails, null)

    }

    /**
     * oldSkuId is passed as the old purchase token; when present, the flow replaces that
     * subscription with prorated charging, otherwise a plain purchase flow is launched.
     */
    fun initiatePurchaseFlow(skuDetails: SkuDetails, oldSkuId: String?) {

        executeServiceRequest(Runnable {
            Log.d(TAG, " SKU Details: ${skuDetails.title}")
            val updateParams = oldSkuId?.let {
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(it)
                        .setSubscriptionReplacementMode(
                                BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                        .build()
            }

            // Both branches set the same SkuDetails; only the subscription update params differ.
            val flowParams = updateParams?.let {
                BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .setSubscriptionUpdateParams(it)
                        .build()
            } ?: BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()

            // The outcome arrives later in onPurchasesUpdated, not from this call.
            mBillingClient.launchBillingFlow(mActivity, flowParams)
        })
    }

    /**
     * Purchases that fail signature checks are dropped; PURCHASED ones not yet acknowledged are
     * acknowledged, with the reply going to onAcknowledgePurchaseResponse. Every verified purchase
     * is stored, including pending ones.
     */
    private fun handlePurchase(purchase: Purchase) {
        val purchaseInJson = purchase.originalJson
        val signature = purchase.signature

        if (!verifyValidSignature(purchaseInJson, signature)) {
            Log.d(TAG, "Got a purchase: $purchase; but signature is bad. Skipping...")
            return
        }
        Log.d(TAG, "Got a verified purchase: $purchase")

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), this)
            }

        }
        mPurchases.add(purchase)
    }


    /**
     * Only logs success; a failed acknowledgement is not retried here.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "PurchaseAcknowledged!")
        }
    }
    /**
     * Any exception from Security.verifyPurchase counts as a failed check, so callers get false
     * instead of an exception.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature)
        } catch (e: Exception) {
            Log.d(TAG, "Got an exception trying to validate a purchase: $e")
            false
        }
    }



    /**
     * Callbacks driven by billing events; onSkuDetailsResponse can receive null when the SKU query
     * returns no list.
     */
    internal interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onPurchasesUpdated(purchases: List<Purchase>?)
        fun onQueryCurrentPurchases(purchasesList: List<Purchase>?)
        fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?)
    }

    companion object {

        /**
         * Initial value of mBillingClientResponseCode before any setup result arrives.
         */
        const val BILLING_MANAGER_NOT_INITIALIZED = -4
        private const val TAG = "BillTAGX"

        /**
         * Used as the key for every signature check in verifyValidSignature.
         */
        private const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

    }
}
