/*
 * Declares an activity that adds nothing to what QFragmentActivity provides.
 */
package com.lantalio.framework.app;

import com.lantalio.core.basectx.activity.QFragmentActivity;

public class InnerFlipActivity extends QFragmentActivity {
}
