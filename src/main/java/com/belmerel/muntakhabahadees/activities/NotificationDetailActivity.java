/*
 * Shows one notification handed over by the launching Intent and lets the user open its link.
 * onCreate inflates the data-bound layout and starts the banner ad. populateViews then reads the
 * NotificationData extra and fills the heading, description, star, disclaimer, button and image,
 * and bindClickListeners wires the back button, the button and the image. Both link handlers read
 * the notificationData field that populateViews sets, so they depend on that step having run with
 * extras present. The banner AdView is paused, resumed and destroyed in step with the activity.
 */
package com.belmerel.muntakhabahadees.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b8.NotificationDetailBinding;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.belmerel.muntakhabahadees.R;
import com.google.android.gms.ads.AdRequest;

import e8.AppUi;
import e8.ViewUtils;

import g8.NotificationData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from DataBindingUtil. Every later read goes through a null check that
     * calls Intrinsics.throwUninitializedPropertyAccessException, which throws an exception naming
     * the field instead of a plain NullPointerException.
     */
    private NotificationDetailBinding binding;
    /**
     * Assigned only in populateViews, and only when the Intent carries extras; both link handlers
     * read it afterwards.
     */
    private NotificationData notificationData;

    /**
     * Needs binding, so onCreate calls it after setContentView. Each anonymous listener forwards
     * to a static handler and passes the outer activity in explicitly.
     */
    private final void bindClickListeners() {
        NotificationDetailBinding binding = this.binding;
        NotificationDetailBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationDetailActivity.onBackClick(NotificationDetailActivity.this, view);
            }
        });
        NotificationDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.btnClickHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationDetailActivity.onClickHereClick(NotificationDetailActivity.this, view);
            }
        });
        NotificationDetailBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding4;
        }
        binding2.adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationDetailActivity.onAdImageClick(NotificationDetailActivity.this, view);
            }
        });
    }

    /**
     * Delegates to the overridden onBackPressed, which finishes the activity.
     */
    private static final void onBackClick(NotificationDetailActivity notificationDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationDetailActivity, "this$0");
        notificationDetailActivity.onBackPressed();
    }

    /**
     * Opens the notification's link in an external viewer. An empty link shows the generic error
     * snackbar. A non-empty link goes ahead if any of the three StringsKt.contains checks against "http", "com"
     * or "www" holds. Only when all three fail is the error shown instead.
     */
    private static final void onClickHereClick(NotificationDetailActivity notificationDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationDetailActivity, "this$0");
        NotificationData notificationData = null;
        NotificationData notificationData2 = notificationDetailActivity.notificationData;
        if (notificationData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationData");
            notificationData2 = null;
        }
        if (notificationData2.getLink().length() > 0) {
            NotificationData notificationData3 = notificationDetailActivity.notificationData;
            if (notificationData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData3 = null;
            }
            if (!StringsKt.contains(notificationData3.getLink(), "http", false)) {
                NotificationData notificationData4 = notificationDetailActivity.notificationData;
                if (notificationData4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                    notificationData4 = null;
                }
                if (!StringsKt.contains(notificationData4.getLink(), "com", false)) {
                    NotificationData notificationData5 = notificationDetailActivity.notificationData;
                    if (notificationData5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                    } else {
                        notificationData = notificationData5;
                    }
                    if (!StringsKt.contains(notificationData.getLink(), "www", false)) {
                        NotificationDetailBinding binding = notificationDetailActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        AppUi.showErrorSnackbar(notificationDetailActivity, binding.getRoot(), notificationDetailActivity.getResources().getString(R.string.something_went_wrong));
                        return;
                    }
                }
            }
            // A link with no scheme, such as www.example.org, gets http:// so that a viewer can
            // handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            NotificationData notificationData6 = notificationDetailActivity.notificationData;
            if (notificationData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
            } else {
                notificationData = notificationData6;
            }
            Uri uri = Uri.parse(notificationData.getLink());
            intent.setData(uri.getScheme() == null ? Uri.parse("http://" + notificationData.getLink()) : uri);
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // URI.
            notificationDetailActivity.startActivity(intent);
            return;
        }
        // Reached only for an empty link, which gets the same generic error snackbar as a link
        // that fails all three checks.
        NotificationDetailBinding binding2 = notificationDetailActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        AppUi.showErrorSnackbar(notificationDetailActivity, binding2.getRoot(), notificationDetailActivity.getResources().getString(R.string.something_went_wrong));
    }

    /**
     * Runs the same checks and URI handling as onClickHereClick, so a tap on the image and a tap
     * on the button open the same target; a change to one needs the same change in the other.
     */
    private static final void onAdImageClick(NotificationDetailActivity notificationDetailActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationDetailActivity, "this$0");
        NotificationData notificationData = null;
        NotificationData notificationData2 = notificationDetailActivity.notificationData;
        if (notificationData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationData");
            notificationData2 = null;
        }
        // An empty link skips the checks and falls through to the error snackbar at the end.
        if (notificationData2.getLink().length() > 0) {
            NotificationData notificationData3 = notificationDetailActivity.notificationData;
            if (notificationData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData3 = null;
            }
            if (!StringsKt.contains(notificationData3.getLink(), "http", false)) {
                NotificationData notificationData4 = notificationDetailActivity.notificationData;
                if (notificationData4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                    notificationData4 = null;
                }
                if (!StringsKt.contains(notificationData4.getLink(), "com", false)) {
                    NotificationData notificationData5 = notificationDetailActivity.notificationData;
                    if (notificationData5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                    } else {
                        notificationData = notificationData5;
                    }
                    // Fails only when the link contains none of "http", "com" and "www",
                    // case-sensitively.
                    if (!StringsKt.contains(notificationData.getLink(), "www", false)) {
                        NotificationDetailBinding binding = notificationDetailActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        AppUi.showErrorSnackbar(notificationDetailActivity, binding.getRoot(), notificationDetailActivity.getResources().getString(R.string.something_went_wrong));
                        return;
                    }
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            NotificationData notificationData6 = notificationDetailActivity.notificationData;
            if (notificationData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
            } else {
                notificationData = notificationData6;
            }
            Uri uri = Uri.parse(notificationData.getLink());
            intent.setData(uri.getScheme() == null ? Uri.parse("http://" + notificationData.getLink()) : uri);
            notificationDetailActivity.startActivity(intent);
            return;
        }
        NotificationDetailBinding binding2 = notificationDetailActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        AppUi.showErrorSnackbar(notificationDetailActivity, binding2.getRoot(), notificationDetailActivity.getResources().getString(R.string.something_went_wrong));
    }

    /**
     * Reads the "notification_data" extra, stores it, then fills the views. With no extras at all,
     * nothing runs: the views keep their layout defaults and notificationData stays unset for the
     * click handlers.
     */
    private final void populateViews() {
        if (getIntent().getExtras() != null) {
            Serializable serializableExtra = getIntent().getSerializableExtra("notification_data");
            // A value of any other class becomes null here, and Intrinsics.checkNotNull then
            // throws NullPointerException. So extras without a NullData-typed "notification_data"
            // entry stop the activity here instead of showing an empty screen.
            NotificationData data = (NotificationData) (!(serializableExtra instanceof NotificationData) ? null : serializableExtra);
            Intrinsics.checkNotNull(data);
            this.notificationData = data;
            NotificationDetailBinding binding = null;
            NotificationDetailBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            TextView textView = binding2.heading;
            NotificationData notificationData2 = this.notificationData;
            if (notificationData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData2 = null;
            }
            textView.setText(notificationData2.getHeading());
            NotificationDetailBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            TextView textView2 = binding3.description;
            NotificationData notificationData3 = this.notificationData;
            if (notificationData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData3 = null;
            }
            textView2.setText(notificationData3.getDescription());
            NotificationDetailBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            ImageView imageView = binding4.icStar;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.icStar");
            NotificationData notificationData4 = this.notificationData;
            if (notificationData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData4 = null;
            }
            // Type tests are exact string matches. ViewUtils.setVisible gets true for the star and
            // the disclaimer only when getType() is "6", and for the button below when it is "5"
            // or "6". Any other type, such as "4", gives false for all three.
            ViewUtils.setVisible(imageView, Intrinsics.areEqual(notificationData4.getType(), "6"));
            NotificationDetailBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            TextView textView3 = binding5.disclaimer;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.disclaimer");
            NotificationData notificationData5 = this.notificationData;
            if (notificationData5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData5 = null;
            }
            ViewUtils.setVisible(textView3, Intrinsics.areEqual(notificationData5.getType(), "6"));
            NotificationDetailBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            TextView textView4 = binding6.btnClickHere;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.btnClickHere");
            NotificationData notificationData6 = this.notificationData;
            if (notificationData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData6 = null;
            }
            ViewUtils.setVisible(textView4, Intrinsics.areEqual(notificationData6.getType(), "6") || Intrinsics.areEqual(notificationData6.getType(), "5"));
            NotificationDetailBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding7 = null;
            }
            ImageView imageView2 = binding7.adImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.adImage");
            NotificationData notificationData7 = this.notificationData;
            if (notificationData7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData7 = null;
            }
            // Compares against the four-letter text "null", not a Java null reference. The Glide
            // request below still runs in every case.
            ViewUtils.setVisible(imageView2, !Intrinsics.areEqual(notificationData7.getImageUrl(), "null"));
            // Glide.with(this) ties the image load to this activity's lifecycle, so it is dropped
            // when the activity is destroyed.
            RequestManager requestManager = Glide.with(this);
            NotificationData notificationData8 = this.notificationData;
            if (notificationData8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationData");
                notificationData8 = null;
            }
            // centerCrop scales the image to fill adImage and trims the overflow, keeping the
            // aspect ratio.
            RequestBuilder<Drawable> requestBuilder = requestManager.load(notificationData8.getImageUrl()).centerCrop();
            NotificationDetailBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding8;
            }
            requestBuilder.into(binding.adImage);
        }
    }

    /**
     * Finishes directly; the on-screen back button and system back both end here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding must be set before populateViews and bindClickListeners run, since both read it.
        // The cast relies on the layout generating NotificationDetailBinding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…vity_notification_detail)");
        this.binding = (NotificationDetailBinding) contentView;
        NotificationDetailBinding notificationDetailBinding = this.binding;
        if (notificationDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationDetailBinding = null;
        }
        // Starts the banner request before the views are filled. From then on the AdView follows
        // onPause, onResume and onDestroy below.
        notificationDetailBinding.adView.loadAd(new AdRequest.Builder().build());
        populateViews();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        NotificationDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The banner is destroyed before super.onDestroy, while binding still refers to the
        // inflated layout.
        binding.adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        NotificationDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The banner is paused before the activity pauses and, in onResume, resumed only after
        // super.onResume, keeping it inside the activity's visible period.
        binding.adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.adView.resume();
    }
}
