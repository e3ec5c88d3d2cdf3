/*
 * Forwards title bar actions to the page as "navigation.click" plugin calls, passing the action
 * params and no callback. Actions whose "button" is "share" produce no call, and params must be
 * non-null.
 */
package com.lantalio.atom.browser.view;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.view.titlebar.TitleActionCallback;

final class TitleClickListener implements TitleActionCallback {
      final HyView hyView;

      TitleClickListener(HyView hyView) {
          this.hyView = hyView;
      }
      @Override
      public void onAction(JSONObject params) {
          String button = params.getString("button");
          if (!"share".equals(button)) {
              hyView.callPlugin("navigation.click", hyView.webView, null, params);
          }
      }
  }
