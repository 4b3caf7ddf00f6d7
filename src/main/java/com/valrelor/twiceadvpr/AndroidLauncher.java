/*
 * Android activity that starts the app: it initializes the mobile ads SDK, embeds the libGDX game
 * view built for MyGdxTest2 inside a RelativeLayout shown as the content, and then creates an
 * interstitial ad bound to its unit id.
 */
package com.valrelor.twiceadvpr;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valrelor.twiceadvpr.main.MyGdxTest2;
import com.valrelor.twiceadvpr.main.SomeInterface;

public class AndroidLauncher extends AndroidApplication implements SomeInterface{
    private static final String AD_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
    public InterstitialAd mInterstitialAd;
  @Override
  protected void onCreate (Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     RelativeLayout layout = new RelativeLayout(this);

     MobileAds.initialize(this, AD_APP_ID);

     AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
     // The activity passes itself, so the game can call back into the Android side through
     // SomeInterface.
     View gameView = initializeForView(new MyGdxTest2(this), config);
     layout.addView(gameView);

     setContentView(layout);


      mInterstitialAd = new InterstitialAd(this);
      mInterstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
  }

}
