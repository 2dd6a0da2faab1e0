/*
 * Lists notifications read from a spreadsheet range through an HTTP service. onCreate sets up the
 * binding, the remote-config settings, the empty list, the back button, the shimmer and the
 * banner. Then, only when online, fetchRemoteConfig fetches the "app_notifications" JSON, whose
 * sheet range replaces the default. loadNotifications requests that range; matching rows go into
 * notificationsList, an adapter shows them, and a tap opens NotificationDetailActivity with the
 * tapped row. A failed config fetch or request stops the shimmer and shows a toast, and starting
 * offline finishes the activity.
 */
package com.belmerel.muntakhabahadees.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import a8.ApiService;

import b8.NotificationsBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.belmerel.muntakhabahadees.R;
import com.google.android.gms.ads.AdRequest;

import e8.AppHelper;
import e8.ViewUtils;

import g8.NotificationData;
import g8.SheetConfig;
import g8.SheetResponse;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import z7.NotificationsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class NotificationsActivity extends AppCompatActivity {
    /**
     * Built on each successful response and set on the recycler view; it is given the
     * notificationsList object itself.
     */
    private NotificationsAdapter adapter;
    private NotificationsBinding binding;
    /**
     * Created once in onCreate and only appended to in onResponse, never cleared here.
     */
    private List<NotificationData> notificationsList;
    private FirebaseRemoteConfig remoteConfig;
    private String sheetRange;
    private String apiKey;
    /**
     * Kept so onCreate can pass it to setConfigSettingsAsync before the first fetch.
     */
    private FirebaseRemoteConfigSettings configSettings;

    public NotificationsActivity() {
        // A minimum fetch interval of 0 lets each fetchAndActivate go to the server instead of
        // being served from the local cache.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n            .s\u2026s(0)\n            .build()");
        this.configSettings = settings;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance()");
        this.remoteConfig = firebaseRemoteConfig;
        // An A1-notation range over columns A to G of rows 2 to 7, seven columns to match the
        // seven cells a row must have. loadNotifications is reached only after onConfigFetched has
        // replaced this value.
        this.sheetRange = "Sheet1!A2:G7";
        this.apiKey = "YOUR_SHEETS_API_KEY";
    }

    /**
     * Called only from onCreate when online. Without an executor the completion listener runs on
     * the main thread, so it can touch views.
     */
    private final void fetchRemoteConfig() {
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> NotificationsActivity.onConfigFetched(this, task));
    }

    /**
     * When task.isSuccessful() is false, loadNotifications is not called: the shimmer started in onCreate
     * stops and the error toast is shown.
     */
    private static final void onConfigFetched(NotificationsActivity notificationsActivity, Task task) {
        Intrinsics.checkNotNullParameter(notificationsActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            String string = notificationsActivity.remoteConfig.getString("app_notifications");
            Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"app_notifications\")");
            // The config value must be JSON that Gson maps onto SheetConfig. Its sheet range
            // replaces the default before loadNotifications reads it, and text Gson cannot parse
            // throws JsonSyntaxException here.
            notificationsActivity.sheetRange = new Gson().fromJson(string, SheetConfig.class).getSheetRange();
            notificationsActivity.loadNotifications();
        } else {
            ViewUtils.showShimmer(notificationsActivity.binding.shimmer, false);
            Toast.makeText(notificationsActivity, notificationsActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the shimmer on and enqueues an asynchronous request for sheetRange with apiKey. If
     * AppHelper returns no service, or the service returns no call, the method returns with the
     * shimmer still on and no message.
     */
    private final void loadNotifications() {
        NotificationsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ShimmerFrameLayout shimmerFrameLayout = binding.shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.shimmer");
        ViewUtils.showShimmer(shimmerFrameLayout, true);
        ApiService apiService = AppHelper.getApiService();
        if (apiService == null) {
            return;
        }
        Call<SheetResponse> sheetCall = apiService.getSheetData(this.sheetRange, this.apiKey);
        if (sheetCall == null) {
            return;
        }
        // enqueue runs the request off the main thread; Retrofit on Android delivers both
        // callbacks on the main thread, so they update views directly.
        sheetCall.enqueue(new Callback<SheetResponse>() {
            @Override
            public void onFailure(Call<SheetResponse> call, Throwable t) {
                NotificationsBinding notificationsBinding;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                notificationsBinding = NotificationsActivity.this.binding;
                if (notificationsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    notificationsBinding = null;
                }
                ShimmerFrameLayout shimmerFrameLayout2 = notificationsBinding.shimmer;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout2, "binding.shimmer");
                ViewUtils.showShimmer(shimmerFrameLayout2, false);
                Toast.makeText(NotificationsActivity.this, NotificationsActivity.this.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<SheetResponse> call, Response<SheetResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                NotificationsBinding notificationsBinding = null;
                // An error answer has no body and ends as a failed call does.
                if (response.body() != null) {
                    SheetResponse body = response.body();
                    Intrinsics.checkNotNull(body);
                    // Indexes 0 to 6 become the NotificationData fields. The service leaves out
                    // a row's empty trailing cells, so a row of fewer than seven is skipped.
                    Iterator<List<String>> it = body.getValues().iterator();
                    while (it.hasNext()) {
                        List<String> next = it.next();
                        // Only full rows whose fifth column is "4", "5" or "6" become notifications
                        if (next.size() > 6 && (Intrinsics.areEqual(next.get(4).toString(), "4") || Intrinsics.areEqual(next.get(4).toString(), "5") || Intrinsics.areEqual(next.get(4).toString(), "6"))) {
                            List list2 = NotificationsActivity.this.notificationsList;
                            if (list2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("notificationsList");
                                list2 = null;
                            }
                            // For example, a row ["t","d","x","y","5","u","v"] has seven cells and
                            // "5" at index 4, so it is added; with "3" at index 4 it would be
                            // dropped. next.get(4) goes in without toString(), which gives the
                            // same value for a String cell.
                            list2.add(new NotificationData(next.get(0).toString(), next.get(1).toString(), next.get(2).toString(), next.get(3).toString(), next.get(4), next.get(5).toString(), next.get(6).toString()));
                        }
                    }
                    NotificationsBinding notificationsBinding2 = NotificationsActivity.this.binding;
                    if (notificationsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        notificationsBinding2 = null;
                    }
                    ShimmerFrameLayout shimmerFrameLayout2 = notificationsBinding2.shimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout2, "binding.shimmer");
                    // The shimmer stops only after the loop, so every matching row is in the list
                    // before the adapter is built.
                    ViewUtils.showShimmer(shimmerFrameLayout2, false);
                    NotificationsActivity notificationsActivity = NotificationsActivity.this;
                    List list3 = notificationsActivity.notificationsList;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationsList");
                        list3 = null;
                    }
                    // The click callback is a Kotlin function type, so the lambda must return
                    // Unit.INSTANCE; it passes the tapped NotificationData to openDetail.
                    notificationsActivity.adapter = new NotificationsAdapter(list3, item -> {
                        Intrinsics.checkNotNullParameter(item, "item");
                        NotificationsActivity.this.openDetail(item);
                        return Unit.INSTANCE;
                    });
                    NotificationsBinding notificationsBinding3 = NotificationsActivity.this.binding;
                    if (notificationsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        notificationsBinding = notificationsBinding3;
                    }
                    notificationsBinding.recyclerView.setAdapter(NotificationsActivity.this.adapter);
                } else {
                    onFailure(call, new HttpException(response));
                }
            }
        });
    }

    /**
     * NotificationDetailActivity.populateViews reads a Serializable NotificationData from the
     * "notification_data" extra, so the Intent that AppHelper.startActivityWithData builds has to
     * use that key and type.
     */
    private final void openDetail(NotificationData notificationData) {
        AppHelper.startActivityWithData(this, new NotificationDetailActivity(), notificationData);
    }

    private static final void onBackClick(NotificationsActivity notificationsActivity, View view) {
        Intrinsics.checkNotNullParameter(notificationsActivity, "this$0");
        notificationsActivity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the back button and system back finish the activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…t.activity_notifications)");
        this.binding = (NotificationsBinding) contentView;
        // Applies the zero-interval settings before fetchRemoteConfig can run further down.
        this.remoteConfig.setConfigSettingsAsync(this.configSettings);
        // The list must exist before any response arrives, since onResponse appends to it.
        this.notificationsList = new ArrayList();
        setupClickListeners();
        NotificationsBinding notificationsBinding = this.binding;
        NotificationsBinding notificationsBinding2 = null;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        ShimmerFrameLayout shimmerFrameLayout = notificationsBinding.shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.shimmer");
        // The shimmer shows from the start; only a failed fetch, a failed request or a filled list
        // turns it off.
        ViewUtils.showShimmer(shimmerFrameLayout, true);
        NotificationsBinding notificationsBinding3 = this.binding;
        if (notificationsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            notificationsBinding2 = notificationsBinding3;
        }
        notificationsBinding2.adView.loadAd(new AdRequest.Builder().build());
        // Offline, no fetch starts: a long toast is shown and the activity finishes at once.
        if (AppHelper.isOnline(this)) {
            fetchRemoteConfig();
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.please_check_internet_connection), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        notificationsBinding.adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        // The banner is paused before super.onPause, and resumed after super.onResume below.
        notificationsBinding.adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        notificationsBinding.adView.resume();
    }

    private final void setupClickListeners() {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        notificationsBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationsActivity.onBackClick(NotificationsActivity.this, view);
            }
        });
    }
}
