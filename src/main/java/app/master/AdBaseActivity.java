package app.master;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c.b.b.b.e.a.qm2;
import c.b.b.b.e.a.sm2;
import c.b.b.b.e.a.tm2;
import c.b.b.b.e.a.um2;
import c.b.b.b.e.a.zk2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.fendenia.checklist.baby.R;

/**
 * Base activity that owns the banner and interstitial ads and shared snackbar, toast and
 * navigation helpers.
 */
public class AdBaseActivity extends b.b.c.h {

    public AdView bannerAdView;

    public c.b.b.b.a.k interstitialAd;

    /**
     * Shows an indefinite snackbar above the given view; throws IllegalArgumentException when no
     * ancestor is a CoordinatorLayout or FrameLayout.
     */
    public void showSnackbar(View view, final String message, final String buttonText, final View.OnClickListener listener) {
        // Look for a CoordinatorLayout, or else the content FrameLayout, to host the snackbar
        ViewGroup parentGroup = null;
        // Walks up from the view; a CoordinatorLayout or the content frame ends the search at
        // once, otherwise the last FrameLayout passed becomes the fallback host.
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
                // Keeps this frame as fallback but goes on climbing in case a better host lies
                // above.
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
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
        // Both theme attributes must resolve for the material layout; if either is -1 the design
        // layout is used.
        TypedArray attributes = parentGroup.getContext().obtainStyledAttributes(Snackbar.s);
        int firstResourceId = attributes.getResourceId(0, -1);
        int secondResourceId = attributes.getResourceId(1, -1);
        // The TypedArray must be recycled once both ids are read.
        attributes.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                firstResourceId != -1 && secondResourceId != -1
                        ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                parentGroup, false);
        Snackbar snackbar = new Snackbar(parentGroup, content, content);
        ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getMessageView().setText(message);
        // Duration -2 keeps the snackbar up until dismissed or replaced.
        snackbar.e = -2;
        TextView actionView = ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView();
        // With an empty or null button text the action view is hidden and its listener cleared.
        if (!TextUtils.isEmpty(buttonText)) {
            snackbar.r = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(buttonText);
            actionView.setOnClickListener(new c.b.b.c.y.o(snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.r = false;
        }
        int color = getResources().getColor(R.color.deep_pink);
        ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView().setTextColor(color);
        // Hand the snackbar over to the snackbar manager to show it
        c.b.b.c.y.p manager = c.b.b.c.y.p.b();
        int duration = snackbar.i();
        c.b.b.c.y.p.b_2 callback = snackbar.m_2;
        // All manager state is changed under its lock because shows and dismissals can come from
        // several threads.
        synchronized (manager.a) {
            // When this snackbar is already current, only its duration is updated and its timeout
            // rescheduled.
            if (manager.c(callback)) {
                c.b.b.c.y.p.c_2 current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
            } else {
                // Otherwise it is queued as next, reusing the entry if already queued.
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new c.b.b.c.y.p.c_2(duration, callback);
                }
                c.b.b.c.y.p.c_2 current = manager.c;
                // With no current snackbar, or one that cannot be dismissed, the queued one is
                // shown at once.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }

    public void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the banner, requests a banner only if none is loading, creates the interstitial on
     * first use and requests it.
     */
    public void loadBannerAd(AdView adView) {
        this.bannerAdView = adView;
        boolean isLoading = false;
        adView.setVisibility(View.VISIBLE);
        sm2 bannerLoader = this.bannerAdView.b;
        try {
            zk2 remoteAd = bannerLoader.h;
            if (remoteAd != null) {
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

        if (interstitialAd == null) {
            interstitialAd = new c.b.b.b.a.k(this);
            interstitialAd.c(getResources().getString(R.string.id_admob_interstitial));
        }
        loadInterstitialAd();
    }

    /**
     * Synchronized so two callers cannot both see no load in progress and issue duplicate
     * interstitial requests.
     */
    public final synchronized void loadInterstitialAd() {
        // Requires loadBannerAd to have run first; after destroyBannerAd interstitialAd is null
        // and this throws NullPointerException.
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
            tm2 builder = new tm2();
            builder.d.add("YOUR_TEST_DEVICE_ID");
            qm2 adRequest = new qm2(builder);
            interstitialAd.a.b(adRequest);
        }
    }

    /**
     * Hides the banner and drops both ad references; loadBannerAd recreates the interstitial
     * later.
     */
    public void destroyBannerAd() {
        ViewGroup bannerAdView = this.bannerAdView;
        if (bannerAdView != null) {
            bannerAdView.setVisibility(View.GONE);
            this.bannerAdView = null;
        }
        interstitialAd = null;
    }

    public void openScreen(final Context context, final Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    /**
     * Throws if no installed app handles the VIEW intent for this URL.
     */
    public void openUrl(final String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
