/*
 * Android activity that sets up the payment, charge, analytics and ad SDKs, then fills the game's
 * Sdk.ad, Sdk.stats and Sdk.pay hooks before initialize(new LLK()) starts the game, and sets
 * Sdk.mainActivity at the end. Payment requests move to the UI thread, run through EasyPay, are
 * recorded with OptiInterface, and report success back to the game through postRunnable.
 * Interstitial ads are built and loaded by initChaping, either before most payments or through
 * showInAd's one-minute limit kept in PreferUtil. The float ad is loaded and shown once at
 * startup.
 */
package com.calvarex.llk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import com.android.dyoptisdk.OptiInterface;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cmgame.sdk.interfaces.ChargeInterface;
import com.example.igs.sdk.IGS;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.FloatAd;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.morejoying.appservice.AppConfig;
import com.morejoying.easypay.EasyPay;
import com.morejoying.easypay.EasyPayCallBack;
import com.morejoying.easypay.EasyPayExitCallBack;
import com.morejoying.easypay.EasyPayInfo;
import com.calvarex.gdx.game.sdk.Ad;
import com.calvarex.gdx.game.sdk.Pay;
import com.calvarex.gdx.game.sdk.Sdk;
import com.calvarex.gdx.game.sdk.Stats;
import com.umeng.analytics.game.UMGameAgent;
import com.xiaomi.ad.common.pojo.AdType;

public class MainActivity extends AndroidApplication {

    /**
     * Handler given to ChargeInterface.init; its handleMessage only logs, then falls through to
     * Handler's default.
     */
    private PayMsgHandler payMsgHandler = new PayMsgHandler();

    /**
     * Handler given to IGS.init; its handleMessage only falls through to Handler's default.
     */
    private TokenHandler handler = new TokenHandler();

    private static final String FLOAT_TAG = "float";
    private static final String FLOAT_TAG_ID = "YOUR_FLOAT_AD_TAG_ID";

    private static final String CHAPING_TAG = "chaping";
    private static final String CHAPING_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";

    /**
     * Float ad worker, created and shown once in onCreate and recycled in onDestroy.
     */
    private IAdWorker mAdWorkerFloat;

    /**
     * Current interstitial worker; each initChaping call recycles it and replaces it with a new
     * one.
     */
    private IAdWorker mAdWorkerChaPing;

    /**
     * Application context stored statically in onCreate; hasSimCard reads it, so it can only run
     * after onCreate has set it.
     */
    static Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyPay.init(this);
        Sdk.utils = new SdkUtils(this);
        OptiInterface.init(this, "300005", "opti002");

        // The application context, not the activity, goes to the charge, IGS and analytics SDKs
        // and into the static field.
        context = this.getApplicationContext();
        ChargeInterface.init(context, payMsgHandler);
        IGS.init(context, handler, "xiaomi");
        IGS.exec();

        // Must come after the context assignment above, because hasSimCard dereferences the static
        // context.
        hasSimCard();

        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(context);

        // Ad hooks: more-games always reports available and opens EasyPay.more, and exit shows
        // EasyPay's exit dialog.
        Sdk.ad = new Ad() {
            @Override
            public boolean hasmoreGame() {
                return true;
            }

            @Override
            public void moreGame() {
                MainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        EasyPay.more(MainActivity.this);
                    }
                });

            }

            @Override
            public boolean exitGame() {

                // The dialog is posted to the UI thread and the caller gets false at once; the
                // process ends only if the user confirms in that dialog, and cancelling does
                // nothing.
                MainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        EasyPay.exit(MainActivity.this, new EasyPayExitCallBack() {

                            @Override
                            public void onConfirmExit() {
                                System.exit(0);

                            }

                            @Override
                            public void onCancelExit() {

                            }
                        });
                    }
                });
                return false;

            }

        };
        // Stats hooks: only showEvent forwards, to EasyPay.statsShowEvent; every other method here
        // is a no-op.
        Sdk.stats = new Stats() {

            @Override
            public void use(String thingId, int number) {

            }

            @Override
            public void taskStart(String taskId) {

            }

            @Override
            public void taskFinished(String taskId) {

            }

            @Override
            public void taskFailed(String taskId, String reason) {

            }

            @Override
            public void showEvent() {
                EasyPay.statsShowEvent(MainActivity.this);
            }

            @Override
            public void successEvent() {

            }

            @Override
            public void payEvent() {

            }

            @Override
            public void pay(double rmb, String name) {

            }

            @Override
            public void buy(String thingId, int number, int unitPrice) {

            }
        };
        // Pay hook used by the game; the whole payment flow runs on the UI thread, and only the
        // result callback goes back to the game.
        Sdk.pay = new Pay() {

            @Override
            public void sendPayRequest(final PayRequest payRequest,
                                       final PayResponseListener payResponseListener) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The order id is the fixed prefix plus milliseconds since boot. The
                        // amount is sent in cents: rmb 6.0 becomes Math.round(600.0) = 600, and
                        // the same value is used for the begin, success and failure reports.
                        final String orderId = "300005" + SystemClock.elapsedRealtime();
                        OptiInterface.orderBegin(MainActivity.this, orderId,
                                (int) Math.round(payRequest.rmb * 100));

                        // Every payment index except 7 also starts loading an interstitial ad
                        // alongside the payment.
                        if (payRequest.index != 7) {
                            initChaping();
                        }
                        EasyPay.pay(MainActivity.this, payRequest.index, new EasyPayCallBack() {

                            @Override
                            public void onPayCallBack(boolean success, EasyPayInfo info) {
                                // Only success reaches the game; on failure the order is reported
                                // as failed and payResponseListener is never called.
                                if (success) {
                                    OptiInterface.orderSuccess(MainActivity.this, orderId,
                                            (int) Math.round(payRequest.rmb * 100));
                                    // postRunnable hands the callback from the UI thread to the
                                    // libGDX render thread, where game state is updated.
                                    postRunnable(new Runnable() {
                                        public void run() {
                                            payResponseListener
                                                    .handlePayResponse(PayResponse.succeeded);
                                        }
                                    });
                                } else {
                                    OptiInterface.orderFailed(MainActivity.this, orderId,
                                            (int) Math.round(payRequest.rmb * 100));

                                }
                            }
                        });
                    }
                });

            }

            @Override
            public String getUserId() {
                return "";
            }

            @Override
            public String getPayType() {
                return "letu";
            }

            @Override
            public int getPayLevel() {
                // Pay level is 1 when AppConfig.isClick() is true, else 0; StageWinDialog uses it
                // to pick its pay image and text.
                return AppConfig.isClick() ? 1 : 0;
            }
        };

        // Starts the libGDX game; every Sdk hook it may call is already assigned at this point.
        initialize(new LLK());

        try {
            // The float ad attaches to the window's decor view; an exception while creating it is
            // only printed.
            mAdWorkerFloat = AdWorkerFactory.getAdWorker(this, (ViewGroup) getWindow().getDecorView(), new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(FLOAT_TAG, "onAdPresent");
                }

                @Override
                public void onAdDismissed() {
                    Log.e(FLOAT_TAG, "onAdDismissed");
                }

                @Override
                public void onAdClick() {
                    Log.e(FLOAT_TAG, "onAdClick");
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(FLOAT_TAG, s);
                }

                @Override
                public void onAdLoaded(int i) {

                }
            }, AdType.AD_FLOAT_AD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set statically on FloatAd, placing the float ad at the left edge, centred vertically.
        FloatAd.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        try {
            // Runs in its own try, so if creation above threw, the failure here is also caught and
            // printed and startup continues.
            mAdWorkerFloat.loadAndShow(FLOAT_TAG_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Sdk.mainActivity = this;
    }

    /** Shows an interstitial ad at most once per minute. */
    public void showInAd() {
        // The check and the load run on the UI thread. lastTime is 0 when nothing was stored, so
        // the first call always loads. With the last load at t and now at t + 59999 ms, 59999 /
        // 60000 = 0 and nothing happens; at t + 60000 ms the quotient is 1 and a new ad loads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long lastTime = PreferUtil.getTask(MainActivity.this);
                long now = System.currentTimeMillis();
                if ((now - lastTime) / (60 * 1000) >= 1) {
                    initChaping();
                    // The time is saved when loading starts, not when the ad shows, so a failed
                    // load still blocks another try for a minute.
                    PreferUtil.setTask(MainActivity.this,System.currentTimeMillis());
                }
            }
        });
    }


    /**
     * Recycles the last interstitial worker, creates a new one in the field and starts loading.
     * The ad is shown only from onAdLoaded.
     */
    private void initChaping() {
        try {
            // The previous worker is recycled before being replaced, so at most one interstitial
            // worker is held at a time.
            if (mAdWorkerChaPing != null)
                mAdWorkerChaPing.recycle();
            mAdWorkerChaPing = AdWorkerFactory.getAdWorker(this, (ViewGroup) getWindow().getDecorView(), new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(CHAPING_TAG, "onAdPresent");
                }

                @Override
                public void onAdDismissed() {
                    Log.e(CHAPING_TAG, "onAdDismissed");
                }

                @Override
                public void onAdClick() {
                    Log.e(CHAPING_TAG, "onAdClick");
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdFailed(String s) {
                    Log.e(CHAPING_TAG, "onAdFailed");
                }

                @Override
                public void onAdLoaded(int i) {
                    try {
                        mAdWorkerChaPing.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, AdType.AD_INTERSTITIAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Loading has its own try, so an exception here, including one caused by a failed
            // creation above, is printed and not thrown.
            mAdWorkerChaPing.load(CHAPING_TAG_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner handler, bound to the looper of the thread that builds the activity and
     * holding a reference to it.
     */
    @SuppressLint("HandlerLeak")
    class PayMsgHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Log.d("PayMsgHandler", "handle message......");
            super.handleMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    class TokenHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Returns false when the SIM state is absent or unknown, and true for every other state, such
     * as ready or PIN-locked.
     */
    public static boolean hasSimCard() {
        TelephonyManager telMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Reads a manifest meta-data entry as a string; any failure, such as no meta-data bundle or a
     * missing key, is swallowed and yields "".
     */
    public final String getMetaData(String metaKey) {
        String value = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.get(metaKey).toString();
        } catch (Exception e) {
        }
        return value;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go to EasyPay and UMGameAgent after the superclass call.
        EasyPay.onPause(this);
        UMGameAgent.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyPay.onResume(this);
        UMGameAgent.onResume(context);
    }

    @Override
    protected void onDestroy() {
        // Both recycles share one try; an exception from either, for example a null interstitial
        // worker when none was ever loaded, is swallowed, and super.onDestroy still runs.
        try {
            mAdWorkerFloat.recycle();
            mAdWorkerChaPing.recycle();
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}
