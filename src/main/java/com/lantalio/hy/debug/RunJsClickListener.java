package com.lantalio.hy.debug;

import android.view.View;
import android.widget.Toast;

import com.lantalio.hy.debug.fragment.DebugFragment;

final class RunJsClickListener implements View.OnClickListener {
    final DebugPanel debugPanel;

    RunJsClickListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    /**
     * Appends the current jsParams after the '#' of the script source. Any element with the same
     * id is removed first, so repeated clicks keep one copy. The script server is the
     * "weinre_host" setting of hy_settings.txt, this machine when unset.
     */
    public final void onClick(View paramView) {
        if (DebugFragment.hyWebView != null) {
            String host = DebugPanel.settingsMap.containsKey("weinre_host") ? DebugPanel.settingsMap.get("weinre_host") : "127.0.0.1:8085";
            DebugFragment.hyWebView.loadUrl("javascript:(function(){var st=document.createElement('script');var id='weinredebuger';var el=document.getElementById(id);el&&el.parentNode&&el.parentNode.removeChild(el);document.body.appendChild(st);st.id=id;st.src='http://" + host + "/target/target-script-min.js#" + DebugPanel.getJsParams() + "';})()");
            Toast.makeText(debugPanel.fragment.getActivity(), "js运行完毕", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(debugPanel.fragment.getActivity(), "启动应用为null", Toast.LENGTH_SHORT).show();
        }
    }
}
