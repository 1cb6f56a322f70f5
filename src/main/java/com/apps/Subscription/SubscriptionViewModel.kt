/*
 * Holds three observable LiveData slots, the yearly and monthly SkuDetails and the active
 * Purchase, which start with no value and are never set inside this class.
 */
package com.apps.Subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

class SubscriptionViewModel : ViewModel() {
    var skusDetailsYearlyLiveData = MutableLiveData<SkuDetails>()
    var skusDetailsMonthlyLiveData = MutableLiveData<SkuDetails>()
    var activePurchase = MutableLiveData<Purchase>()
}
