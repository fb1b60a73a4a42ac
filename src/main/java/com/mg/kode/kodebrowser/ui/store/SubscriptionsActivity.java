/*
 * Store screen that sells the trial, monthly and yearly subscriptions. onCreate renders the HTML
 * texts, marks an ad as on screen and shows a spinner. When product details arrive in
 * onSkuDetailsLoaded, the spinner is hidden and the screen either exits or fills the button labels
 * from list positions 1 and 2. Each purchase button starts an inherited subscription flow and logs
 * an offer label. A completed purchase marks the user premium and restarts the app process. A
 * collapsible terms panel slides in and out together with the promo area, and its state is carried
 * across recreation through a saved bundle key.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.InterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.ui.dialog.FullscreenSpinnerProgress;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.settings.SupportUrlActivity;
import com.mg.kode.kodebrowser.utils.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

@AndroidEntryPoint
public class SubscriptionsActivity extends Hilt_SubscriptionsActivity {

    /**
     * Bundle key shared by onSaveInstanceState and onRestoreInstanceState for the terms panel
     * state.
     */
    private final String termsOfServiceVisibility = "TERMS_OF_SERVICE";
    /**
     * Cleared in onDestroy, so anything added to it ends together with the screen.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    NetworkManager networkManager;
    @Inject
    KodeUserManager kodeUserManager;
    @Nullable
    @BindView(R.id.main_content)
    ViewGroup mainContent;
    @Nullable
    @BindView(R.id.promo_image)
    ImageView promoImage;
    @Nullable
    @BindView(R.id.start_free_week)
    Button startFreeWeek;
    @Nullable
    @BindView(R.id.month_subscription)
    Button monthSubscription;
    @Nullable
    @BindView(R.id.year_subscription)
    Button yearSubscription;
    /**
     * Required binding. Its height is part of the distance the promo area slides.
     */
    @BindView(R.id.close)
    ImageView closeButton;
    @Nullable
    @BindView(R.id.terms)
    ViewGroup terms;
    @Nullable
    @BindView(R.id.terms_apply)
    TextView termsApply;
    @Nullable
    @BindView(R.id.terms_text)
    TextView termsText;
    @Nullable
    @BindView(R.id.upgrade_to_premium)
    TextView upgradeToPremiumText;
    @Nullable
    @BindView(R.id.per_month_hint)
    TextView perMonthHint;

    /**
     * Blocking "products unavailable" notice. It cannot be cancelled, so its OK button, which also
     * closes the host activity, is the only way out.
     */
    public static class ProductsUnavailableDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog_Default)
                    .setTitle(R.string.google_account)
                    .setMessage(R.string.products_unavailbale)
                    .setCancelable(false)
                    .create();
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialogInterface, which) -> dismissAndExit(dialog, dialogInterface, which));
            return dialog;
        }

        private void dismissAndExit(AlertDialog dialog, DialogInterface dialogInterface, int which) {
            dialog.dismiss();
            // Finishes the hosting activity, not just the dialog, so the store screen closes
            // together with the notice.
            getActivity().finish();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_subscriptions;
    }

    private void hideProgressAnimation() {
        FullscreenSpinnerProgress.dismiss(getSupportFragmentManager());
    }

    private void logEvent(String offer) {
        analyticsManager.onSubscriptionEvent(offer);
    }

    /**
     * Starts the home screen from the application context, then ends the process, so the app comes
     * back up with the newly stored premium state.
     */
    private void rebirth() {
        Context context = getApplicationContext();
        Intent homeIntent = new Intent(context, HomeActivity.class);
        // A new-task flag is needed to start an activity from a non-activity context such as the
        // application context.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(homeIntent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // Ends the process immediately after the home screen is requested. Code after this call in
        // the purchase path does not run.
        Runtime.getRuntime().exit(0);
    }

    /**
     * Slides the content back down by the promo height plus the close button height. The promo
     * image is measured at the exact content width with unbounded height to get its wanted height,
     * rather than relying on its current layout size.
     */
    private void rollPromoImageIn() {
        int parentWidthMeasure = View.MeasureSpec.makeMeasureSpec(mainContent.getWidth(),
                View.MeasureSpec.EXACTLY);
        int parentHeightMeasure = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        promoImage.measure(parentWidthMeasure, parentHeightMeasure);
        int height = promoImage.getMeasuredHeight();

        // Example: a 300 px promo image and a 48 px close button give 348. Content sitting at -348
        // after rollPromoImageOut animates down to 0.
        final int offset = height + closeButton.getHeight();
        Animation animation = new TranslateAnimation(0, 0, 0, offset);
        animation.setDuration(400l);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainContent.clearAnimation();
                // The animation only moves the drawing. After clearing it, translation is set to 0
                // so the view stays where the last frame left it.
                mainContent.setTranslationY(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mainContent.startAnimation(animation);
    }

    private void rollPromoImageOut() {
        // Negative offset moves the content up. Example: 300 px promo plus 48 px close gives -348.
        final int offset = -(promoImage.getHeight() + closeButton.getHeight());
        Animation animation = new TranslateAnimation(0, 0, 0, offset);
        animation.setDuration(400l);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainContent.clearAnimation();
                // Keeps the content at the offset once the animation is cleared; otherwise it
                // would jump back to its laid-out position.
                mainContent.setTranslationY(offset);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mainContent.startAnimation(animation);
    }

    private void rollTermsTextOut() {
        // Slides the terms container down by the text's current height, then hides the text.
        Animation animation = new TranslateAnimation(0, 0, 0, termsText.getHeight());
        animation.setDuration(400l);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only at the end, so the text stays visible while it slides away.
                termsText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        terms.startAnimation(animation);
    }

    private void rollTermsTextIn() {
        // The text is hidden before this runs, so its wanted height is measured against the
        // container width instead of read from layout.
        int parentWidthMeasure = View.MeasureSpec.makeMeasureSpec(terms.getWidth(),
                View.MeasureSpec.EXACTLY);
        int parentHeightMeasure = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        termsText.measure(parentWidthMeasure, parentHeightMeasure);
        int height = termsText.getMeasuredHeight();

        // Starts one text-height below and moves up to the resting position.
        Animation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(400l);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible when the animation starts, so the text is seen sliding in rather
                // than popping in at the end.
                termsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        terms.startAnimation(animation);
    }

    /**
     * Handles link keys from the terms text. Only "privacy_policy" and "terms_of_use" open a page;
     * any other key does nothing.
     */
    private void openLegalPage(String page) {
        if(page.equals("privacy_policy")) {
            SupportUrlActivity.startActivity(this, "https://www.webapp.example/privacy-policy");
        } else if(page.equals("terms_of_use")) {
            SupportUrlActivity.startActivity(this, "https://www.webapp.example/terms");
        }
    }

    /**
     * Both views are optional. The upgrade text is rendered from HTML, and link taps inside the
     * terms text are routed to openLegalPage.
     */
    private void setupUi() {
        if (upgradeToPremiumText != null) {
            upgradeToPremiumText.setText(Html.fromHtml(getString(R.string.upgrade_to_premium)));
        }
        if (termsText != null) {
            StringUtils.setTextViewHTML(termsText, getString(R.string.store_terms), page -> openLegalPage(page));
        }
    }

    @OnClick(R.id.close)
    public void onClose() {
        // Logs a premium-interstitial event with click=cancel before closing.
        Bundle params = new Bundle();
        params.putString("click", "cancel");
        firebaseAnalytics.logEvent("kode_premiumInterstitial", params);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        // Set here and reset in onDestroy, so the flag covers the whole lifetime of this screen.
        InterstitialAdHolder.setAdOnScreen(true);
        // The spinner stays up until onSkuDetailsLoaded hides it.
        showProgressAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        InterstitialAdHolder.setAdOnScreen(false);
    }

    @Override
    public void onProductPurchased(@NonNull String productId, String orderId, String purchaseToken) {
        super.onProductPurchased(productId, orderId, purchaseToken);
        // Only the trial and monthly products reset the launch counter to 0; a yearly purchase
        // leaves it as is.
        if(productId.equals("com.app.kode.monthly.trial") || productId.equals("com.app.kode.monthly")) {
            preferenceManager.setLaunchNumberAfterSubscription(0);
        }
        // Premium state and product id are stored before rebirth(), because the process ends
        // inside that call.
        kodeUserManager.setPremium(true);
        kodeUserManager.setCurrentSubscription(productId);
        rebirth();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replays the saved state with the same animations used for a tap. A saved false runs the
        // hide animations.
        if (terms != null) {
            boolean termsTextIsVisible = savedInstanceState.getBoolean(termsOfServiceVisibility);
            showTermsOfService(termsTextIsVisible);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (terms != null) {
            // Records whether the terms container is VISIBLE, under the shared key.
            boolean termsTextIsVisible = (terms.getVisibility() == View.VISIBLE);
            outState.putBoolean(termsOfServiceVisibility, termsTextIsVisible);
        }
        super.onSaveInstanceState(outState);
    }

    @Optional
    @OnClick(R.id.start_free_week)
    public void onStartFreeWeekClick() {
        // Trial product, logged as Offer1. The purchase flow is started before the event is
        // logged.
        startSubscription("com.app.kode.monthly.trial");
        logEvent("Offer1");
    }

    @Optional
    @OnClick(R.id.month_subscription)
    public void onStartMonthClick() {
        // Monthly product, logged as Offer2.
        startSubscription("com.app.kode.monthly");
        logEvent("Offer2");
    }

    @Optional
    @OnClick(R.id.year_subscription)
    public void onStartYearClick() {
        // Yearly product, logged as Offer3.
        startSubscription("com.app.kode.yearly");
        logEvent("Offer3");
    }

    @Optional
    @OnClick(R.id.terms_apply)
    public void onTermsApplyClick() {
        // Toggles the panel: GONE text means show it, any other visibility means hide it.
        showTermsOfService(termsText.getVisibility() == View.GONE);
    }

    @Override
    protected void onSkuDetailsLoaded(List<SkuDetails> skuDetails) {
        super.onSkuDetailsLoaded(skuDetails);
        hideProgressAnimation();
        // Needs at least three entries and no null ones. For example, two entries while offline
        // show the no-internet toast, while the same two online show the unavailable toast; both
        // then finish.
        if (skuDetails.size() < 3 || skuDetails.contains(null)) {
            if (!networkManager.isNetworkConnected()) {
                Toast.makeText(this, R.string.no_internet_ads, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                showFeedback();
            }
        } else {
            // Position 1 is read as the monthly product and position 2 as the yearly one; position
            // 0 is not read here.
            SkuDetails monthDetails = skuDetails.get(1);
            SkuDetails yearDetails = skuDetails.get(2);

            if (perMonthHint != null) {
                String amountPerMonthTemplate = getString(R.string.then_amount_per_month);
                // The template receives the store's formatted price string unchanged.
                String priceText = String.format(amountPerMonthTemplate, monthDetails.getPrice());
                perMonthHint.setText(priceText);
            }

            if (startFreeWeek != null) {
                // Once details load, the trial button's label is replaced with the subscribe-now
                // text.
                startFreeWeek.setText(getString(R.string.subscribe_now));
            }

            if (this.monthSubscription != null) {
                String monthTemplate = getString(R.string.one_month_for);
                String priceText = String.format(monthTemplate, monthDetails.getPrice());
                this.monthSubscription.setText(priceText);
            }

            if (this.yearSubscription != null) {
                String yearTemplate = getString(R.string.one_year_for);
                String priceText = String.format(yearTemplate, yearDetails.getPrice());
                this.yearSubscription.setText(priceText);
            }
        }
    }

    private void showFeedback() {
        // Shows a short notice and closes the screen.
        Toast.makeText(this, R.string.products_unavailbale, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showProgressAnimation() {
        // The tag names the spinner fragment so hideProgressAnimation can dismiss it through the
        // same fragment manager.
        FullscreenSpinnerProgress.show(this, getSupportFragmentManager(), "progress_animation");
    }

    /**
     * Show slides the terms text in, moves the promo area out and sets the down arrow. Hide does
     * the reverse and sets the up arrow.
     */
    private void showTermsOfService(boolean show) {
        int resourceId;
        if (show) {
            rollTermsTextIn();
            rollPromoImageOut();
            resourceId = R.drawable.ic_baseline_arrow_drop_down_24;
        } else {
            rollTermsTextOut();
            rollPromoImageIn();
            resourceId = R.drawable.ic_baseline_arrow_drop_up_24;
        }
        // Only the end slot gets an arrow; 0 leaves the other three slots empty.
        termsApply.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);
    }
}
