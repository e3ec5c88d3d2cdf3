/*
 * Declares nothing of its own; all behaviour is HyWebBaseActivity's, unchanged.
 */
package com.lantalio.atom.browser.activity;

import com.lantalio.atom.browser.HyWebBaseActivity;

public class HyWebActivity17 extends HyWebBaseActivity {
}
