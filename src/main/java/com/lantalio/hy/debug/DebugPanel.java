/*
 * Builds an on-device debug settings screen around an inflated view and keeps those settings in
 * static fields that the rest of the hybrid layer reads through the static getters. A static
 * initializer loads the flags, URLs and host mappings from files in the app's files directory
 * before any instance exists. The constructor then mirrors that state into toggles, radio groups
 * and text fields, attaching change listeners only afterwards so the initial values don't trigger
 * writes. Listeners in this package change the static fields and settingsMap and then call
 * saveConfig, which rewrites both the host file and the settings file from the current rows and
 * map.
 */
package com.lantalio.hy.debug;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.fragment.DeInfoFragment;
import com.lantalio.hy.debug.fragment.DebugComponetFragment;
import com.lantalio.hy.debug.fragment.DebugSchemaFragment;
import com.lantalio.hy.res.HybridResManager;
import com.lantalio.hy.res.model.HybridInfo;
import com.lantalio.hy.util.HybridLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DebugPanel implements View.OnClickListener {
    private View rootView;
    /**
     * Only the static initializer assigns this; it stays true unless the first line of the
     * debug-open file reads "false".
     */
    private static boolean debugEnabled = true;

    /**
     * Package-visible so the listener classes in this package can flip these flags; each starts at
     * the default that applies when the settings file lacks its key.
     */
    static boolean hostEnabled = true;
    static boolean useZipResources = true;
    static boolean httpsEnabled = false;
    static boolean netCacheEnabled = true;
    static boolean printMessage = false;
    static boolean printLog = true;
    static boolean domenSwitch = false;

    /**
     * Shown as the JS params field hint; replaced at load time only by a non-empty saved value.
     */
    static String jsParams = "anonymous";

    /**
     * Empty until the settings file or the constructor fills it; the constructor falls back to the
     * resource manager's current upgrade URL.
     */
    static String serverUrl = "";
    /**
     * Saved home app URL; read from settings at load and, in this class, only shown in the app
     * address field.
     */
    private static String appUrl = "";
    private Button saveButton = null;
    private Button nativeButton = null;
    /**
     * One holder per editable host row on screen; saveConfig builds the new host map from these.
     */
    private List<ViewHolder> hostRows = new ArrayList<ViewHolder>();
    /**
     * Only ever increases, so each row gets a unique index even after deletions; e.g. with rows 0,
     * 1, 2, deleting 1 and adding a row gives index 3.
     */
    private int rowCounter = 0;

    /**
     * Mirror of the key=value settings file; every entry is written back on each saveConfig, so
     * any key put here persists.
     */
    public static Map<String, String> settingsMap = new HashMap<String, String>();
    /**
     * Maps a host name to a replacement host or IP; replaced wholesale by saveConfig and read by
     * resolveHost and hasHostMapping.
     */
    public static Map<String, String> hostMap = new HashMap<String, String>();

    private ViewGroup hostContainer;
    private ToggleButton printMessageToggle;
    private ToggleButton printLogToggle;
    private Button logButton;
    private Button messageButton;
    private EditText jsParamsInput;
    private Button runJsButton;
    private ToggleButton httpsToggle;
    ToggleButton netCacheToggle;
    private Button selectServerButton;
    EditText addressInput;
    private Button schemaButton;
    private ToggleButton domenToggle;
    private ToggleButton crosswalkToggle;
    QFragment fragment;
    private EditText appAddressInput;
    private Button selectAppButton;

    /**
     * Needs the fragment attached to an activity, since it reads the Application from it.
     */
    public DebugPanel(View self, QFragment fragment) {
        this.rootView = self;
        this.fragment = fragment;

        httpsToggle = (ToggleButton) rootView.findViewById(HyIdRes.pub_hy_tb_https);
        netCacheToggle = (ToggleButton) rootView.findViewById(HyIdRes.pub_hy_tb_net_cache);
        printMessageToggle = (ToggleButton) rootView.findViewById(HyIdRes.pub_hy_tb_mess_hide);
        printLogToggle = (ToggleButton) rootView.findViewById(HyIdRes.pub_hy_tb_log_hide);
        logButton = (Button) rootView.findViewById(HyIdRes.pub_hy_setting_log);
        messageButton = (Button) rootView.findViewById(HyIdRes.pub_hy_setting_message);
        jsParamsInput = (EditText) rootView.findViewById(HyIdRes.pub_hy_ed_js_params);
        runJsButton = (Button) rootView.findViewById(HyIdRes.pub_hy_bt_run_js);
        selectServerButton = (Button) rootView.findViewById(HyIdRes.pub_hy_de_bt_select);
        addressInput = (EditText) rootView.findViewById(HyIdRes.pub_hy_de_et_address);
        schemaButton = (Button) rootView.findViewById(HyIdRes.pub_hy_schema);
        domenToggle = (ToggleButton) rootView.findViewById(HyIdRes.pub_hy_tb_domen);
        crosswalkToggle = (ToggleButton) rootView.findViewById(HyIdRes.pub_hy_tb_crosswalk);
        appAddressInput = (EditText) rootView.findViewById(HyIdRes.pub_hy_app_et_address);
        selectAppButton = (Button) rootView.findViewById(HyIdRes.pub_hy_app_bt_select);

        selectAppButton.setOnClickListener(this);
        schemaButton.setOnClickListener(this);
        jsParamsInput.setHint(jsParams);
        runJsButton.setOnClickListener(this);
        logButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        httpsToggle.setChecked(httpsEnabled);
        netCacheToggle.setChecked(netCacheEnabled);
        printLogToggle.setChecked(printLog);
        printMessageToggle.setChecked(printMessage);
        domenToggle.setChecked(domenSwitch);
        crosswalkToggle.setChecked(readCrosswalkFlag());
        selectServerButton.setOnClickListener(this);
        // An empty URL after loading settings means none was saved, so the manager's current URL
        // is shown and then set back on the manager.
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = HybridResManager.getUpgradeUrl();
        }

        addressInput.setText(serverUrl);
        // The manager is initialized before its upgrade URL is set; ServerUrlWatcher uses the same
        // init-then-set order.
        HybridResManager.init(fragment.getActivity().getApplication());
        HybridResManager.setUpgradeUrl(serverUrl);

        appAddressInput.setText(appUrl);

        nativeButton = (Button) rootView.findViewById(HyIdRes.pub_hy_native);
        nativeButton.setOnClickListener(this);
        saveButton = (Button) rootView.findViewById(HyIdRes.pub_hy_save);
        saveButton.setOnClickListener(this);
        hostContainer = (LinearLayout) rootView.findViewById(HyIdRes.pub_hy_root);
        final Button addHost = (Button) rootView.findViewById(HyIdRes.pub_hy_add_host);
        addHost.setOnClickListener(this);

        final RadioGroup hostRadioGroup = (RadioGroup) rootView.findViewById(HyIdRes.pub_hy_host_on_off);
        // Radio and toggle states are set before their change listeners are attached further down,
        // so restoring them fires no callbacks and causes no saveConfig writes.
        if (hostEnabled) {
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_host_open)).setChecked(true);
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_host_close)).setChecked(false);
        } else {
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_host_open)).setChecked(false);
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_host_close)).setChecked(true);
        }
        hostRadioGroup.setOnCheckedChangeListener(new HostToggleListener(this));

        final RadioGroup resourceRadioGroup = (RadioGroup) rootView.findViewById(HyIdRes.pub_hy_resource);
        if (useZipResources) {
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_zip)).setChecked(true);
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_online)).setChecked(false);
        } else {
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_zip)).setChecked(false);
            ((RadioButton) rootView.findViewById(HyIdRes.pub_hy_online)).setChecked(true);
        }
        resourceRadioGroup.setOnCheckedChangeListener(new CacheModeListener(this));
        httpsToggle.setOnCheckedChangeListener(new HttpsToggleListener(this));
        netCacheToggle.setOnCheckedChangeListener(new ClearCacheToggleListener(this));
        printLogToggle.setOnCheckedChangeListener(new PrintLogToggleListener(this));
        printMessageToggle.setOnCheckedChangeListener(new PrintMsgToggleListener(this));
        domenToggle.setOnCheckedChangeListener(new QunarDomainToggleListener(this));
        crosswalkToggle.setOnCheckedChangeListener(new DebugToggleListener(this));
        // Text watchers are added after setText, so restoring the saved address doesn't trigger
        // ServerUrlWatcher's save.
        jsParamsInput.addTextChangedListener(new JsParamsWatcher(this));
        addressInput.addTextChangedListener(new ServerUrlWatcher(this));
        // A view keeps one click listener, so this replaces the earlier setOnClickListener(this)
        // for the run button.
        runJsButton.setOnClickListener(new RunJsClickListener(this));

        // Runs last because addHostRow needs hostContainer and the fragment's activity.
        populateHostRows();
    }

    static {
        // Runs once when the class first loads and needs QApplication's context. A missing file or
        // an empty first line throws, the exception is swallowed, and debugEnabled stays true.
        BufferedReader br = null;
        try {
            File file = new File(QApplication.getContext().getFilesDir(), "hy_debug_open");
            br = new BufferedReader(new FileReader(file));
            String status = br.readLine();
            if ("false".equals(status.trim())) {
                debugEnabled = false;
            }

        } catch (Exception e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            // Each line containing "=" is split on "="; a line such as "key=" gives one piece and
            // maps to an empty value, and lines without "=" are skipped.
            File setting = getConfigFile("settings");
            if (setting.exists()) {
                List<String> lines = FileUtils.getInstance().readLines(setting);
                // Cleared first so the map holds only what the file currently says.
                settingsMap.clear();
                for (String line : lines) {
                    if (line.contains("=")) {
                        String[] strings = line.split("=");
                        if (strings.length == 1) {
                            settingsMap.put(strings[0], "");
                        } else {
                            settingsMap.put(strings[0], strings[1]);
                        }
                    }
                }

                // Each flag moves away from its default only when the saved text is the opposite
                // literal; e.g. https stays false unless its value is exactly "true".
                if ("false".equals(settingsMap.get("cache"))) {
                    useZipResources = false;
                }
                if ("false".equals(settingsMap.get("host"))) {
                    hostEnabled = false;
                }
                if ("false".equals(settingsMap.get("clearcache"))) {
                    netCacheEnabled = false;
                }
                if ("true".equals(settingsMap.get("https"))) {
                    httpsEnabled = true;
                }
                if ("true".equals(settingsMap.get("print_msg"))) {
                    printMessage = true;
                }
                if ("false".equals(settingsMap.get("print_log"))) {
                    printLog = false;
                }
                if ("true".equals(settingsMap.get("quanr_domen"))) {
                    domenSwitch = true;
                }
                // Empty saved strings are ignored, keeping the field defaults.
                if (settingsMap.get("jsparams") != null && !TextUtils.isEmpty(settingsMap.get("jsparams"))) {
                    jsParams = settingsMap.get("jsparams");
                }
                if (settingsMap.get("server_url") != null && !TextUtils.isEmpty(settingsMap.get("server_url"))) {
                    serverUrl = settingsMap.get("server_url");
                }
                if (settingsMap.get("app_url") != null && !TextUtils.isEmpty(settingsMap.get("app_url"))) {
                    appUrl = settingsMap.get("app_url");
                }

            }
        } catch (Throwable ex) {
            // A read or parse failure is logged, and flags already set before the failure keep
            // their new values.
            HybridLog.logException("", ex);
        }

        // The host file is whitespace-separated tokens taken in pairs, the layout saveConfig
        // writes; e.g. "a b c d" gives a→b and c→d.
        File hostFile = getConfigFile("host");
        if (hostFile.exists()) {
            String str = FileUtils.getInstance().readFile(hostFile);
            String[] hostStrs = str.split("\\s");
            int len = hostStrs.length;
            hostMap.clear();
            int i = 0;
            while (i < len) {
                try {
                    StringPair stringPair = new StringPair();
                    stringPair.key = hostStrs[i];
                    // With an odd token count the last key has no value, so i + 1 throws; the
                    // exception is logged and the loop ends, dropping that key.
                    stringPair.value = hostStrs[i + 1];
                    hostMap.put(stringPair.key, stringPair.value);
                    i = i + 2;
                } catch (Exception ex) {
                    HybridLog.logException("", ex);
                    break;
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Persists all settings and host rows, clears the manager's hybrid info, then closes the
        // activity.
        if (v.getId() == HyIdRes.pub_hy_save) {
            saveConfig();
            HybridResManager.init(fragment.getActivity().getApplication());
            HybridResManager.setHybridInfo((HybridInfo) null);
            fragment.getActivity().finish();
        } else if (v.getId() == HyIdRes.pub_hy_add_host) {
            addHostRow();
        } else if (v.getId() == HyIdRes.pub_hy_host_del) {
            // Delete buttons carry their row's index as a tag, set in addHostRow.
            int index = (Integer) v.getTag();
            for (ViewHolder row : hostRows) {
                if (row.index == index) {
                    hostContainer.removeView(row.container);
                    hostRows.remove(row);
                    // Stopping right after remove also avoids iterating further over a list that
                    // was just modified.
                    break;
                }
            }
        } else if (v.getId() == HyIdRes.pub_hy_native) {
            fragment.startFragment(DebugComponetFragment.class, null);
        } else if (v.getId() == HyIdRes.pub_hy_setting_message) {
            Bundle bundle = new Bundle();
            // Type 1 selects the front-end messages view and type 0 the logs; putTitle registers
            // the title for that type before the fragment starts.
            bundle.putInt("type", 1);
            DeInfoFragment.putTitle(1, "前端消息");
            fragment.startFragment(DeInfoFragment.class, bundle);
        } else if (v.getId() == HyIdRes.pub_hy_setting_log) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            DeInfoFragment.putTitle(0, "日志信息");
            fragment.startFragment(DeInfoFragment.class, bundle);
        } else if (v.getId() == HyIdRes.pub_hy_de_bt_select) {
            // Items come from HOST_LABELS, whose positions match HOST_URLS.
            AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).setTitle
                    ("选择资源包服务器地址")
                    .setItems(HOST_LABELS, new ServerSelectListener(this))
                    .setNegativeButton("取消", new DismissDialogListener(this))
                    .create();
            dialog.show();
        } else if (v.getId() == HyIdRes.pub_hy_schema) {
            Bundle bundle = new Bundle();
            bundle.putString(DebugSchemaFragment.EXTRA_URL, "http://ued.travelsite.example/mobile/schema/");
            bundle.putString(DebugSchemaFragment.EXTRA_TITLE, "Schema跳转");
            fragment.startFragment(DebugSchemaFragment.class, bundle);
        } else if (v.getId() == HyIdRes.pub_hy_app_bt_select) {
            String url = appAddressInput.getText().toString();
            // Only a non-empty URL containing "://" is accepted; it is saved now, while the toast
            // says it takes effect on the next start.
            if (!TextUtils.isEmpty(url) && url.contains("://")) {
                appUrl = url;
                settingsMap.put("app_url", appUrl);
                saveConfig();
                Toast.makeText(fragment.getActivity(), "下次启动生效。首页app地址为：" + appUrl, Toast
                        .LENGTH_LONG).show();
            } else {
                Toast.makeText(fragment.getActivity(), "输入的url不合法,请添加http://或者https://", Toast
                        .LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inflates one name/value row, registers it in hostRows and on screen, and tags both the row
     * and its delete button with the next rowCounter value so onClick can find it.
     */
    private ViewHolder addHostRow() {
        final LayoutInflater inflate = LayoutInflater.from(fragment.getActivity());
        // attachToRoot is false because the row is added explicitly with addView at the end.
        final ViewGroup layout = (ViewGroup) inflate.inflate(HyLayoutRes.pub_hy_to_host_item, hostContainer, false);
        final ViewHolder holder = new ViewHolder();
        holder.firstEdit = (EditText) layout.findViewById(HyIdRes.pub_hy_host_name);
        holder.secondEdit = (EditText) layout.findViewById(HyIdRes.pub_hy_host_value);
        Button delete = (Button) layout.findViewById(HyIdRes.pub_hy_host_del);
        delete.setOnClickListener(this);
        holder.container = layout;
        hostRows.add(holder);
        layout.setTag(rowCounter);
        delete.setTag(rowCounter);
        holder.index = rowCounter;
        rowCounter++;
        hostContainer.addView(layout);
        return holder;
    }

    private void populateHostRows() {
        // With no saved mappings one blank row is shown so there is a place to type; otherwise
        // there is one filled row per entry, in HashMap iteration order.
        if (hostMap.isEmpty()) {
            addHostRow();
        } else {
            for (Map.Entry<String, String> entry : hostMap.entrySet()) {
                ViewHolder holder = addHostRow();
                holder.firstEdit.setText(entry.getKey());
                holder.secondEdit.setText(entry.getValue());
            }
        }
    }

    /**
     * 获取hy_host.txt 或hy_settings.txt这个文件
     */
    private static File getConfigFile(String type) {
        // Any type other than "host" yields the settings file.
        File file = "host".equals(type) ? new File(QApplication.getContext().getFilesDir(), "hy_host.txt") :
                new File(QApplication.getContext().getFilesDir(), "hy_settings.txt");
        return file;
    }

    /**
     * Rebuilds hostMap from the on-screen rows, keeping only rows whose trimmed fields are both
     * non-empty, then overwrites the host file and the settings file. A later row with the same
     * name overwrites an earlier one. Each file is written in its own try block, so a failure on
     * one is logged and the other is still attempted.
     */
    public final void saveConfig() {
        int count = 0;
        Map<String, String> tmpHostMap = new HashMap<String, String>();
        for (ViewHolder holder : hostRows) {
            String hostName = holder.firstEdit.getText().toString().trim();
            String hostVlue = holder.secondEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(hostName) && !TextUtils.isEmpty(hostVlue)) {
                tmpHostMap.put(hostName, hostVlue);
            }
        }
        // Assigned before writing, so resolveHost sees the new mappings even if the file write
        // fails.
        hostMap = tmpHostMap;
        //保存host:
        BufferedWriter bw = null;
        try {
            File file = getConfigFile("host");
            bw = new BufferedWriter(new FileWriter(file));

            Set<Map.Entry<String, String>> set = hostMap.entrySet();
            for (Map.Entry<String, String> entry : set) {
                String key = entry.getKey().trim();
                String value = entry.getValue().trim();
                // Entries with an inner space are skipped, because the reader splits on whitespace
                // and the pairs would be misaligned.
                if (key.contains(" ") || value.contains(" ")) {
                    continue;
                }
                // count records whether anything has been written, so separators go only between
                // entries; e.g. two entries give "k1 v1 k2 v2".
                if (count == 0) {
                    bw.write(key + " " + value);
                    count++;
                } else {
                    bw.write(" " + key + " " + value);
                }
            }

            bw.flush();
        } catch (Exception ex) {
            HybridLog.logException("host 存储", ex);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException ex) {
                }
            }
        }

        count = 0;
        //保存setitng config
        bw = null;
        try {
            File file = getConfigFile("settings");
            bw = new BufferedWriter(new FileWriter(file));
            Set<Map.Entry<String, String>> set = settingsMap.entrySet();
            for (Map.Entry<String, String> entry : set) {
                String key = entry.getKey().trim();
                String value = entry.getValue().trim();
                // Settings are written as one key=value per line with no trailing newline,
                // matching the split-on-"=" reader.
                if (key.contains(" ") || value.contains(" ")) {
                    continue;
                }
                if (count == 0) {
                    bw.write(key + "=" + value);
                    count++;
                } else {
                    bw.newLine();
                    bw.write(key + "=" + value);
                }
            }
            bw.flush();
        } catch (Exception ex) {
            HybridLog.logException("setting 存储", ex);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException ex) {
                }
            }
        }

    }

    /**
     * Overwrites the flag file with the literal true or false, which readCrosswalkFlag reads back;
     * any write failure is swallowed.
     */
    static void saveCrosswalkFlag(boolean boo) {
        File file = null;
        BufferedWriter bw = null;
        try {
            File dir = QApplication.getContext().getFilesDir();
            file = new File(dir, "hy_cross_open");
            bw = new BufferedWriter(new FileWriter(file));
            if (boo) {
                bw.write("true");
            } else {
                bw.write("false");
            }
            bw.flush();
        } catch (Throwable ex) {
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException ex) {
                    HybridLog.logException("读写crosswalk变量错误", ex);
                }
            }
        }
    }

    /**
     * Defaults to true: a missing file, an empty file or any value other than "false" all return
     * true.
     */
    private static boolean readCrosswalkFlag() {
        File file = null;
        BufferedReader br = null;
        try {
            File dir = QApplication.getContext().getFilesDir();
            file = new File(dir, "hy_cross_open");
            br = new BufferedReader(new FileReader(file));
            String status = br.readLine();
            if ("false".equals(status.trim())) {
                return false;
            }
        } catch (Exception ex) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {

                }
            }
        }
        return true;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public static boolean isNetCacheEnabled() {
        return netCacheEnabled;
    }

    public static boolean isHostEnabled() {
        return hostEnabled;
    }

    /**
     * Inverted: returns true when the domain toggle is off.
     */
    public static boolean isDomenOff() {
        return !domenSwitch;
    }

    public static boolean isUseZipResources() {
        return useZipResources;
    }

    /**
     * Returns null when the host has no mapping.
     */
    public static String resolveHost(final String host) {
        return hostMap.get(host);
    }

    public static boolean hasHostMapping(final String host) {
        return hostMap.containsKey(host);
    }

    public static boolean isPrintMessage() {
        return printMessage;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    public static String getJsParams() {
        return jsParams;
    }

    /**
     * Positions line up with HOST_LABELS, which appends each URL after its label and an @.
     */
    public static final String[] HOST_URLS = new String[]{"http://release.travelsite.example/hybridUpgrade", "http://beta.travelsite.example:9334/hybridUpgrade",
            "http://hybrid.travelsite.example/hybridUpgrade", "http://beta2.travelsite.example:8038/hybridUpgrade"};
    public static final String[] HOST_LABELS = new String[]{"大客户端release地址@" + HOST_URLS[0], "大客户端beta地址@" + HOST_URLS[1], "独立APP的线上地址@" + HOST_URLS[2],
            "独立APP的beta地址@" + HOST_URLS[3]};

}
