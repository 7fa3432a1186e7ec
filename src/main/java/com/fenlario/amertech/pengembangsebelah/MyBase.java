/*
 * A base activity that loads ad settings from a Realtime Database node into a static FRDatas
 * shared by every instance, then shows banner, interstitial and rewarded ads only when those
 * settings allow ads. Mobile Ads is initialized in onCreate. The caller registers a listener with
 * setOnloadDatas and calls LoadData. That listener's Finish or Error reports the load result, and
 * ShowDialogPerzonalise also calls its Finish. ShowInterststial, ShowBanner and ShowReward read
 * _datas without a null check, so they must run only after a successful load. The two full-screen
 * methods report back through the listener passed to them.
 */
package com.fenlario.amertech.pengembangsebelah;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fenlario.amertech.R;
import com.fenlario.amertech.pengembangsebelah.firebase.FirebaseDataListener;
import com.fenlario.amertech.pengembangsebelah.firebase.FirebaseRequest;
import com.fenlario.amertech.pengembangsebelah.models.FRDatas;

import java.net.InetAddress;

public class MyBase extends AppCompatActivity {
    final String TAG = "TEST";
    /**
     * Holds the loaded interstitial between its load callback and its display; it is cleared once
     * the ad shows or fails to load.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    /**
     * Used by LoadData and ShowDialogPerzonalise; ShowInterststial and ShowReward take a parameter
     * of the same name that shadows this field.
     */
    BaseListener.OnloadDatasFirebase onloadDatasFirebase;
    /**
     * Static, so settings loaded by one activity are visible to every MyBase subclass; it stays
     * null until a load delivers a non-null snapshot.
     */
    static FRDatas _datas;
    /**
     * Records whether the current rewarded ad granted its reward; it is read when the ad is
     * dismissed to choose Finish or Error.
     */
    boolean getRew = false;
    public void setOnloadDatas(BaseListener.OnloadDatasFirebase onloadDatasFirebase){
        this.onloadDatasFirebase = onloadDatasFirebase;
    }

    /**
     * Fetches the "baby_funny" node when a network is present; otherwise a blocking dialog closes
     * the activity. The listener from setOnloadDatas must be set before Succes or Failed arrives.
     */
    public void LoadData(Context context){
        if (isNetworkConnected()){
            new FirebaseRequest("baby_funny", new FirebaseDataListener.OnLoad() {
                @Override
                public void Failed(String s) {
                    Log.d(TAG, "Failed: "+s);
                    onloadDatasFirebase.Error();
                }

                @Override
                public void Succes(FRDatas frDatas) {
                    // getValue yields null when the node holds no data, and routing that to Failed
                    // keeps _datas from being set to null.
                    if (frDatas == null) {
                        Failed("No data");
                        return;
                    }
                    // Stored before Finish so that the listener's Finish handler can call the Show
                    // methods.
                    _datas = frDatas;
                    Log.d(TAG, "Succes: "+_datas.getAds().AdsAllow());
                    onloadDatasFirebase.Finish();

                }
            });
        }else{
            NeedInternetNotif(context);
        }

    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo is null when there is no default network; this only checks for a
        // connection and does not check whether the internet can be reached.
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();

    }
    public boolean isInternetAvailable() {

        try {
            // Returns true when the host name resolves and false when the lookup throws any
            // exception.
            return !InetAddress.getByName("google.com")
                    .equals("");
        }
        catch (Exception e) { return false; }
    }
    /**
     * The context must be an Activity, or the cast in onDismiss throws; dismissing the dialog
     * finishes that activity.
     */
    public void NeedInternetNotif(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Not Internet Available");
        builder.setCancelable(false);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((Activity)context).finish();
            }
        });
        builder.create().show();
    }
    /**
     * The OK button dismisses the dialog, and dismissal calls Finish on the field listener, so
     * setOnloadDatas must have been called before this runs.
     */
    public void ShowDialogPerzonalise(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.title_personalize));
        builder.setMessage(context.getString(R.string.sub_personalize));
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.ok_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onloadDatasFirebase.Finish();
            }
        });
        builder.create().show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The completion callback is empty, so later loads do not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Builds a fresh default request for each ad load.
     */
    AdRequest adRequest(){
        return new AdRequest.Builder().build();
    }
    /**
     * If ads are disallowed, Finish is called at once so the caller's flow continues. Otherwise a
     * loading dialog covers the load, Error follows a failed load or show, and Finish follows
     * dismissal of the shown ad.
     */
    public void ShowInterststial(Activity context,  BaseListener.OnloadDatasFirebase onloadDatasFirebase){
        if (_datas.getAds().AdsAllow()){
            // Not cancelable, so the user cannot dismiss it while the load is pending; every load
            // outcome dismisses it explicitly.
            AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(getString(R.string.loading)).setCancelable(false).show();
            InterstitialAd.load(this, _datas.getAds().inter, adRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                    alertDialog.dismiss();
                    onloadDatasFirebase.Error();
                }
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            onloadDatasFirebase.Finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            onloadDatasFirebase.Error();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    // The dialog is closed before show so it does not sit over the full-screen ad.
                    alertDialog.dismiss();
                    mInterstitialAd.show(context);
                }
            });
        }else{
            onloadDatasFirebase.Finish();
        }

    }
    /**
     * Finish is reported only if the reward was earned before dismissal. For example, a user who
     * closes the ad early leaves getRew false, so Error is called; disallowed ads give Finish at
     * once.
     */
    public void ShowReward(Activity context, BaseListener.OnloadDatasFirebase onloadDatasFirebase){
        if (_datas.getAds().AdsAllow()) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(getString(R.string.loading)).setCancelable(false).show();
            RewardedAd.load(this, _datas.getAds().reward,
                    adRequest(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                            mRewardedAd = null;
                            alertDialog.dismiss();
                            onloadDatasFirebase.Error();
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            // Reset for each load, because the flag is an instance field and a
                            // reward from an earlier ad would otherwise count for this one.
                            getRew = false;
                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad was shown.");
                                    // Unlike the interstitial, the loading dialog stays up until
                                    // the rewarded ad is actually showing.
                                    alertDialog.dismiss();
                                    mRewardedAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.d(TAG, "Ad failed to show.");
                                    alertDialog.dismiss();
                                    onloadDatasFirebase.Error();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad was dismissed.");
                                    if (getRew) {
                                        onloadDatasFirebase.Finish();
                                    } else {
                                        onloadDatasFirebase.Error();
                                    }
                                }
                            });
                            // The reward listener only sets getRew; the decision is made later, in
                            // onAdDismissedFullScreenContent.
                            mRewardedAd.show(context, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    getRew = true;
                                }
                            });
                        }
                    });
        }else{
            onloadDatasFirebase.Finish();
        }
    }

    /**
     * Reports nothing back. When ads are allowed, the container is made visible only after the
     * first successful load; when they are disallowed, the container is left untouched.
     */
    public void ShowBanner(Context context, RelativeLayout view){
        if (_datas.getAds().AdsAllow()) {
            final AdView adView = new AdView(context);
            // AdSize.BANNER is the fixed 320x50 banner size.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(_datas.getAds().banner);
            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    view.setVisibility(View.VISIBLE);
                    // A refresh loads again; the view is added only once.
                    if (adView.getParent() == null) {
                        view.addView(adView);
                    }
                }
            };
            adView.setAdListener(adListener);
            adView.loadAd(adRequest());
        }
    }
}
