/*
 * Swaps BaseFragment screens in the cashier activity's fragment container, adding each to the back
 * stack under its tag. goBack pops one entry, or, when the manager holds one fragment or none,
 * calls qBackForResult with code 4 and RESULT_OK.
 */
package qunar.sdk.pay.frame;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import qunar.sdk.pay.R;
import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.fragment.BaseFragment;

public class FragmentNavigator {

    private CashierActivity activity;
    private FragmentManager fragmentManager;

    public FragmentNavigator(CashierActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void navigateTo(BaseFragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .replace(R.id.qmp_sdk_fragmentContainer, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void goBack() {
        if (fragmentManager.getFragments().size() > 1) {
            fragmentManager.popBackStack();
        } else {
            activity.qBackForResult("qunar_pay_action", 4,
                    Activity.RESULT_OK);
        }
    }
}
