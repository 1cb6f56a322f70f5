/*
 * Holds typed references to the 22 views of the subscription manager layout. Static factories
 * either inflate R.layout.activity_subscription_manager or wrap a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper that receives the layout id. The views arrive
 * through the protected constructor, so a subclass such as ActivitySubscriptionManagerBindingImpl
 * decides which view fills each field. The fields are final and set once, so callers read them
 * directly after inflation without further lookups.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.mydairy.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivitySubscriptionManagerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton cancelSubscriptionBtn;

  @NonNull
  public final TextView internetCheck;

  @NonNull
  public final CardView monthlyCardview;

  @NonNull
  public final TextView monthlyDescriptionTv;

  @NonNull
  public final TextView monthlyPeriodTv;

  @NonNull
  public final TextView monthlyPriceTv;

  @NonNull
  public final TextView monthlyPurchaseStatus;

  @NonNull
  public final Button monthlySubscriptionBtn;

  @NonNull
  public final Button monthlySubscriptionDeeplinkBtn;

  @NonNull
  public final TextView monthlyTitleTv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subsDescription;

  @NonNull
  public final ScrollView subscriptionContainer;

  @NonNull
  public final CardView yearlyCardview;

  @NonNull
  public final TextView yearlyDescriptionTv;

  @NonNull
  public final TextView yearlyPeriodTv;

  @NonNull
  public final TextView yearlyPriceTv;

  @NonNull
  public final TextView yearlyPurchaseStatus;

  @NonNull
  public final Button yearlySubscriptionBtn;

  @NonNull
  public final Button yearlySubscriptionDeeplinkBtn;

  @NonNull
  public final TextView yearlyTitleTv;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass views in
   * exactly this order. Swapping two views of the same type, such as the monthly and yearly price
   * TextViews, still compiles but wires the wrong view to the field.
   */
  protected ActivitySubscriptionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, AppCompatButton cancelSubscriptionBtn,
      TextView internetCheck, CardView monthlyCardview, TextView monthlyDescriptionTv,
      TextView monthlyPeriodTv, TextView monthlyPriceTv, TextView monthlyPurchaseStatus,
      Button monthlySubscriptionBtn, Button monthlySubscriptionDeeplinkBtn,
      TextView monthlyTitleTv, SwipeRefreshLayout refreshLayout, TextView subsDescription,
      ScrollView subscriptionContainer, CardView yearlyCardview, TextView yearlyDescriptionTv,
      TextView yearlyPeriodTv, TextView yearlyPriceTv, TextView yearlyPurchaseStatus,
      Button yearlySubscriptionBtn, Button yearlySubscriptionDeeplinkBtn, TextView yearlyTitleTv) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // subclass shown here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.cancelSubscriptionBtn = cancelSubscriptionBtn;
    this.internetCheck = internetCheck;
    this.monthlyCardview = monthlyCardview;
    this.monthlyDescriptionTv = monthlyDescriptionTv;
    this.monthlyPeriodTv = monthlyPeriodTv;
    this.monthlyPriceTv = monthlyPriceTv;
    this.monthlyPurchaseStatus = monthlyPurchaseStatus;
    this.monthlySubscriptionBtn = monthlySubscriptionBtn;
    this.monthlySubscriptionDeeplinkBtn = monthlySubscriptionDeeplinkBtn;
    this.monthlyTitleTv = monthlyTitleTv;
    this.refreshLayout = refreshLayout;
    this.subsDescription = subsDescription;
    this.subscriptionContainer = subscriptionContainer;
    this.yearlyCardview = yearlyCardview;
    this.yearlyDescriptionTv = yearlyDescriptionTv;
    this.yearlyPeriodTv = yearlyPeriodTv;
    this.yearlyPriceTv = yearlyPriceTv;
    this.yearlyPurchaseStatus = yearlyPurchaseStatus;
    this.yearlySubscriptionBtn = yearlySubscriptionBtn;
    this.yearlySubscriptionDeeplinkBtn = yearlySubscriptionDeeplinkBtn;
    this.yearlyTitleTv = yearlyTitleTv;
  }

  /**
   * Convenience form that uses the process-wide default DataBindingComponent from DataBindingUtil,
   * so callers need not supply one.
   */
  @NonNull
  public static ActivitySubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory can only produce a binding for the subscription
    // manager layout; root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<ActivitySubscriptionManagerBinding>inflateInternal(inflater, R.layout.activity_subscription_manager, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached and no container's layout
   * params are applied.
   */
  @NonNull
  public static ActivitySubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root forced to null and attachToRoot to false.
    return ViewDataBinding.<ActivitySubscriptionManagerBinding>inflateInternal(inflater, R.layout.activity_subscription_manager, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout, for example one set by setContentView; no
   * new views are created.
   */
  public static ActivitySubscriptionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base-class bind with this layout's id and casts the result to this type.
    return (ActivitySubscriptionManagerBinding)bind(component, view, R.layout.activity_subscription_manager);
  }
}
