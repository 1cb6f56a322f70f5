/*
 * Concrete binding for the subscription manager layout, which has no data variables. A static
 * table gives each child view id a slot number, and mapBindings fills an array of 23 views from
 * the root. The private constructor casts each slot to the field type the parent class expects and
 * keeps slot 0, the root RelativeLayout, for itself. A long of dirty flags records whether a
 * rebind is pending; since nothing is bound, executeBindings only clears it.
 */
package com.apps.mydairy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.apps.mydairy.R;

public class ActivitySubscriptionManagerBindingImpl extends ActivitySubscriptionManagerBinding {

    /**
     * Stays null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the constructor below. For example,
        // R.id.adView maps to 22 and bindings[22] is cast to AdView; renumbering one side without
        // the other casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subs_description, 1);
        sViewsWithIds.put(R.id.internet_check, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.subscription_container, 4);
        sViewsWithIds.put(R.id.yearly_cardview, 5);
        sViewsWithIds.put(R.id.yearly_title_tv, 6);
        sViewsWithIds.put(R.id.yearly_description_tv, 7);
        sViewsWithIds.put(R.id.yearly_period_tv, 8);
        sViewsWithIds.put(R.id.yearly_price_tv, 9);
        sViewsWithIds.put(R.id.yearly_purchase_status, 10);
        sViewsWithIds.put(R.id.yearly_subscription_deeplink_btn, 11);
        sViewsWithIds.put(R.id.yearly_subscription_btn, 12);
        sViewsWithIds.put(R.id.monthly_cardview, 13);
        sViewsWithIds.put(R.id.monthly_title_tv, 14);
        sViewsWithIds.put(R.id.monthly_description_tv, 15);
        sViewsWithIds.put(R.id.monthly_period_tv, 16);
        sViewsWithIds.put(R.id.monthly_price_tv, 17);
        sViewsWithIds.put(R.id.monthly_purchase_status, 18);
        sViewsWithIds.put(R.id.monthly_subscription_deeplink_btn, 19);
        sViewsWithIds.put(R.id.monthly_subscription_btn, 20);
        sViewsWithIds.put(R.id.cancel_subscription_btn, 21);
        sViewsWithIds.put(R.id.adView, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubscriptionManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slot 0 for the root plus slots 1 to 22 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout view; setRootTag then associates this binding with
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are made; clearing the flags is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so hasPendingBindings is true until the first executeBindings; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
