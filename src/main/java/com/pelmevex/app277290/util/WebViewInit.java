/*
 * Entry points for web view setup. init forwards to initSdk, which delegates to
 * WebEngineSetup.preInit. initX5Environment applies TBS loader settings and then starts the X5
 * environment, reporting through the given callback. isOverseas reads a boolean resource.
 */
package com.pelmevex.app277290.util;

import android.content.Context;

import com.pelmevex.app277290.R;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import com.wangjing.utilslibrary.ResUtils;

public class WebViewInit {

  public static final String LOG_TAG = "p";

  public static boolean isOverseas(){
    return ResUtils.getBoolean(R.bool.site_from_oversea);
  }

  public static void init(Context context, boolean isSync){
      initSdk(context,isSync);
  }


    public static void initSdk(Context context, boolean isSync) {
        WebEngineSetup.preInit(context,isSync );
    }

    public static void initX5Environment(Context context, QbSdk.PreInitCallback cb) {
      // 在调用TBS初始化、创建WebView之前进行如下配置
      HashMap<String, Object> map = new HashMap<>();
      map.put("use_speedy_classloader", true);
      map.put("use_dexloader_service", true);
      QbSdk.initTbsSettings(map);
      // Allows the X5 core to download over non-Wi-Fi networks.
      QbSdk.setDownloadWithoutWifi(true);
      QbSdk.initX5Environment(context, cb);

  }

}
