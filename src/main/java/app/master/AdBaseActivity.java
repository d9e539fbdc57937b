/*
 * Gives activities shared helpers for snackbars, toasts, navigation and ads. loadBannerAd shows
 * the given banner view and requests a banner unless one is already loading. It then creates
 * interstitialAd on first use and calls loadInterstitialAd. destroyBannerAd hides the banner and
 * drops both references. loadInterstitialAd reads interstitialAd with no null check, so it needs
 * an earlier loadBannerAd and no destroyBannerAd in between.
 */
package app.master;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c.b.b.b.e.a.qm2;
import c.b.b.b.e.a.sm2;
import c.b.b.b.e.a.tm2;
import c.b.b.b.e.a.um2;
import c.b.b.b.e.a.zk2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.fendenia.checklist.baby.R;

public class AdBaseActivity extends AppCompatActivity {

    /**
     * Set by loadBannerAd and cleared by destroyBannerAd; null means no banner is in use.
     */
    public AdView bannerAdView;

    /**
     * Created once in loadBannerAd, with the string R.string.id_admob_interstitial passed to c(),
     * then reused until destroyBannerAd sets it to null.
     */
    public c.b.b.b.a.k interstitialAd;

    public void showSnackbar(View view, final String message, final String buttonText, final View.OnClickListener listener) {
        // Look for a CoordinatorLayout, or else the content FrameLayout, to host the snackbar
        ViewGroup parentGroup = null;
        // The walk climbs from view through its parents. A CoordinatorLayout or the content
        // FrameLayout ends it at once, while any other FrameLayout is kept as a fallback and the
        // walk goes on. Example: a view in FrameLayout A, inside a LinearLayout, inside the
        // content frame gives the content frame. With no content frame on the path, the last and
        // outermost other FrameLayout seen wins.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        // Also reached when view is null on entry, since the loop then breaks on its first pass.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Duration LENGTH_INDEFINITE keeps the snackbar up until dismissed or replaced.
        Snackbar snackbar = Snackbar.make(parentGroup, message, Snackbar.LENGTH_INDEFINITE);
        // With an empty or null button text no action is shown.
        if (!TextUtils.isEmpty(buttonText)) {
            snackbar.setAction(buttonText, listener);
        }
        int color = getResources().getColor(R.color.deep_pink);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    public void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void loadBannerAd(AdView adView) {
        this.bannerAdView = adView;
        // Stays false when the remote object is missing or the call throws, so in those cases a
        // new request is made.
        boolean isLoading = false;
        adView.setVisibility(View.VISIBLE);
        sm2 bannerLoader = this.bannerAdView.b;
        try {
            zk2 remoteAd = bannerLoader.h;
            if (remoteAd != null) {
                // The result of w() is taken as the loading flag; true skips the request below.
                isLoading = remoteAd.w();
            }
        } catch (RemoteException e) {
            c.b.b.b.a.w.a_2.h3("#007 Could not call remote method.", e);
        }
        // Only request a new banner when none is loading
        if (!isLoading) {
            c.b.b.b.a.e_2.a_2 builder = new c.b.b.b.a.e_2.a_2();
            c.b.b.b.a.e_2 adRequest = new c.b.b.b.a.e_2(builder);
            this.bannerAdView.a(adRequest);
        }

        // Created only once; later calls reuse the same object and only ask it to load again.
        if (interstitialAd == null) {
            interstitialAd = new c.b.b.b.a.k(this);
            interstitialAd.c(getResources().getString(R.string.id_admob_interstitial));
        }
        loadInterstitialAd();
    }

    /**
     * Synchronized on the activity. It dereferences interstitialAd with no null check, so it must
     * follow loadBannerAd and must not come after destroyBannerAd.
     */
    public final synchronized void loadInterstitialAd() {
        um2 interstitialLoader = interstitialAd.a;
        boolean isLoading = false;
        try {
            zk2 remoteAd = interstitialLoader.e;
            if (remoteAd != null) {
                isLoading = remoteAd.w();
            }
        } catch (RemoteException e) {
            c.b.b.b.a.w.a_2.h3("#007 Could not call remote method.", e);
        }
        // Only request a new interstitial when none is loading
        if (!isLoading) {
            // The request is built from a fresh builder each time, so nothing carries over between
            // requests.
            tm2 builder = new tm2();
            builder.d.add("YOUR_TEST_DEVICE_ID");
            qm2 adRequest = new qm2(builder);
            interstitialAd.a.b(adRequest);
        }
    }

    /**
     * Once interstitialAd is null, the next loadBannerAd creates a new one. GONE removes the
     * banner from the layout space.
     */
    public void destroyBannerAd() {
        if (bannerAdView != null) {
            bannerAdView.setVisibility(View.GONE);
            this.bannerAdView = null;
        }
        interstitialAd = null;
    }

    /**
     * The intent is built with the given context but started from this activity.
     */
    public void openScreen(final Context context, final Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    public void openUrl(final String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
