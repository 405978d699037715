/*
 * Shows a home screen with a horizontally auto-scrolling list of LoanItem cards, five tiles that
 * route through onClick, and a header slot that shows either quizAds or connectionImage depending
 * on AppConfig. onCreate binds the views and sets the header visibility, then calls loadItems
 * before attaching the tile listeners. loadItems collects records into items through onData. Only
 * in onComplete does it build the layout manager, start the repeating scroll on scrollHandler,
 * attach the endless listener and create the adapter. onDestroy clears scrollHandler so the
 * repeating scroll stops with the screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.adsdemosp.AdsView.quiz_Header_AdsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.connection.Sample_Connection;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.EndlessScrollListener;
import app.core.Snapshot;
import app.core.LoanItem;
import app.core.LoanItemAdapter;

public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    public Activity activity;
    public Intent intent;
    /**
     * Filled by onData and shuffled once in onComplete, then grown in place each time
     * EndlessScrollListener asks for more; the adapter is built from this list and is told of
     * changes through notifyDataSetChanged.
     */
    public ArrayList<LoanItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LoanItemAdapter adapter;
    private Button getNowButton;
    private ImageView loanTypesImage, insuranceImage, saveAndGrowImage, supportImage;
    public ImageView connectionImage;
    public quiz_Header_AdsView quizAds;
    /**
     * Assigned only inside loadItems' onComplete, so it is null until the data has loaded, which
     * is why onDestroy checks it before clearing callbacks.
     */
    private Handler scrollHandler;

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    /**
     * Every tile tap first shows showConfirmDialog. Until AppPreferences reports the permission as
     * granted, any tile opens PermissionActivity instead of its own screen. The tapped view's id
     * is only read once permission is granted.
     */
    @Override
    public void onClick(final View view) {
        // Permission is read at tap time rather than cached in onCreate, so granting it in
        // PermissionActivity takes effect on the next tap without recreating this screen.
        if (!AppPreferences.isPermissionGranted()) {
            DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                @Override
                public void onResult(boolean yes) {
                    Intent permissionIntent = new Intent(activity, PermissionActivity.class);
                    startActivity(permissionIntent);
                }
            });
        } else {
            DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                @Override
                public void onResult(boolean yes) {
                    switch (view.getId()) {
                        case R.id.btnGetNow:
                            // Once AppPreferences reports a submitted loan, the same button opens
                            // LoanStatusActivity instead of KycDetailsActivity.
                            if (!AppPreferences.isLoanSubmitted()) {
                                intent = new Intent(activity, KycDetailsActivity.class);
                                startActivity(intent);
                            } else {
                                intent = new Intent(activity, LoanStatusActivity.class);
                                startActivity(intent);
                            }

                            break;

                        case R.id.imgLoanTypes:
                            intent = new Intent(activity, LoanTypesActivity.class);
                            startActivity(intent);
                            break;

                        case R.id.imgInsurance:
                            intent = new Intent(activity, InsuranceActivity.class);
                            startActivity(intent);
                            break;

                        case R.id.imgSaveAndGrow:
                            // SavingDoneActivity replaces SaveAndGrowActivity once AppPreferences
                            // reports the saving flow as done.
                            if (!AppPreferences.isSavingDone()) {
                                intent = new Intent(activity, SaveAndGrowActivity.class);
                                startActivity(intent);
                            } else {
                                intent = new Intent(activity, SavingDoneActivity.class);
                                startActivity(intent);
                            }

                            break;

                        case R.id.imgSupport:
                            intent = new Intent(activity, ContactUsActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        activity = this;

        connectionImage = findViewById(R.id.iv_vn_click);
        quizAds = findViewById(R.id.quiz_Ads);

        // Three cases: with the header flag off, quizAds is shown and connectionImage keeps its
        // layout visibility; with the header flag and the VPN flag both on, connectionImage shows
        // and quizAds hides; with the header flag on and the VPN flag off, the reverse.
        if (AppConfig.getVnHeaderShow()) {
            if (AppConfig.getVpnShow()) {
                quizAds.setVisibility(View.GONE);
                connectionImage.setVisibility(View.VISIBLE);
            } else {
                connectionImage.setVisibility(View.GONE);
                quizAds.setVisibility(View.VISIBLE);
            }
        } else {
            quizAds.setVisibility(View.VISIBLE);
        }


        connectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        Intent i = new Intent(DashboardActivity.this, Sample_Connection.class);
                        // Sample_Connection is opened with the extra type_connection set to
                        // "disconnect"; the confirm callback launches it without reading its
                        // boolean.
                        i.putExtra("type_connection", "disconnect");
                        startActivity(i);

                    }
                });
            }
        });

        getNowButton = findViewById(R.id.btnGetNow);
        recyclerView = findViewById(R.id.recyclerView);
        loanTypesImage = findViewById(R.id.imgLoanTypes);
        insuranceImage = findViewById(R.id.imgInsurance);
        saveAndGrowImage = findViewById(R.id.imgSaveAndGrow);
        supportImage = findViewById(R.id.imgSupport);

        // The RecyclerView gets its layout manager and adapter only inside loadItems' onComplete
        // callback, so until that runs it has neither.
        loadItems();

        getNowButton.setOnClickListener(this);
        loanTypesImage.setOnClickListener(this);
        insuranceImage.setOnClickListener(this);
        saveAndGrowImage.setOnClickListener(this);
        supportImage.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scrollHandler != null) scrollHandler.removeCallbacksAndMessages(null);
    }

    public void loadItems() {
        // Twelve display amounts; each item gets one at random, e.g. nextInt(12) returning 4 gives
        // "₹1,00,000". The amount is not taken from the loaded record.
        final String[] prices = {"₹10,000", "₹20,000", "₹30,000", "₹50,000", "₹1,00,000", "₹1,50,000", "₹2,00,000", "₹2,30,000", "₹2,60,000", "₹2,80,000", "₹3,00,000", "₹3,50,000"};
        ActivityUtils.loadLoanData(activity, "User", new ActivityUtils.DataCallback() {
            @Override
            public void onComplete() {
                layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);

                // Keeps the list scrolling on its own
                final Handler handler = new Handler(Looper.getMainLooper());
                // Kept in a field so onDestroy can remove the self-reposting runnable; without
                // that removal it keeps posting itself to the main looper.
                scrollHandler = handler;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Moves 10 px horizontally every 100 ms, about 100 px per second, and
                        // reposts itself, so it runs until its callbacks are removed.
                        recyclerView.smoothScrollBy(10, 0);
                        handler.postDelayed(this, 100);
                    }
                });

                recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // Repeat the list so scrolling never ends
                        items.addAll(items);
                        // items.addAll(items) doubles the list on each call: 8 items become 16,
                        // then 32. notifyDataSetChanged makes the adapter rebind after the change.
                        adapter.notifyDataSetChanged();
                    }
                });

                // Shuffling happens once, before the adapter exists, so only the first pass is in
                // random order; later doubling repeats that same order.
                Collections.shuffle(items);
                adapter = new LoanItemAdapter(activity, items);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onData(Snapshot data) {
                // Each loaded record adds one item, and a new Random is made per call. The list is
                // only handed to an adapter in onComplete.
                LoanItem item = new LoanItem();
                // Each record is expected to carry imageUrl and name values, since both are read
                // with getValue().toString() without a check.
                item.setImageUrl(data.get("imageUrl").getValue().toString());
                item.setName(data.get("name").getValue().toString());
                item.setAmount(prices[new Random().nextInt(prices.length)]);
                items.add(item);
            }
        });
    }


}
