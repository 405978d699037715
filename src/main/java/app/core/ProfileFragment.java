/*
 * Shows the stored user photo and name and turns a list of menu rows into actions: sharing,
 * rating, two web pages, an about screen and logout. onCreateView inflates the layout, caches the
 * host activity and the views, fills in the photo and name from AppPreferences, and registers this
 * fragment as the one click listener for every row. onClick then dispatches on the clicked view's
 * id. Every action uses the activity field set in onCreateView, so clicks depend on the view
 * having been created first.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import valrodex.lifecash.moneycredit.bankapproval.Activity.SplashActivity;
import valrodex.lifecash.moneycredit.bankapproval.Activity.WebViewActivity;
import valrodex.lifecash.moneycredit.bankapproval.AddAppData.AboutUsActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

public class ProfileFragment extends Fragment implements View.OnClickListener {

     // ui elements
    private LinearLayout aboutUsLayout, rateUsLayout,shareAppLayout,privacyLayout,termsLayout;
    private Button logoutButton;
    /**
     * Reused by each navigation case and rebuilt before every start, so no extras carry over from
     * one case to another.
     */
    private Intent menuIntent;

    private TextView nameView;
    private ImageView photoView;
        /**
         * Captured from getActivity() in onCreateView and used by onClick, including the logout
         * path that finishes it.
         */
        public Activity activity;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.ui_fragment_profile, container, false);

            //initialization...
            activity=getActivity();

            photoView = view.findViewById(R.id.imgPhoto);
            nameView = view.findViewById(R.id.tvName);

            shareAppLayout = view.findViewById(R.id.llShareApp);
            rateUsLayout = view.findViewById(R.id.llRateUs);
            privacyLayout = view.findViewById(R.id.llPrivacyPolicy);
            termsLayout = view.findViewById(R.id.llTermsAndConditions);
            aboutUsLayout = view.findViewById(R.id.llAboutUs);
            logoutButton = view.findViewById(R.id.btnLogout);

            // Loads the saved photo cropped to a circle, with the user icon shown both while it
            // loads and when loading fails.
            ImageLoader.with(activity)
                    .load(AppPreferences.getPhoto())
                    .circleCrop()
                    .placeholder(R.drawable.icon_user)
                    .error(R.drawable.icon_user)
                    .into(photoView);

            nameView.setText(AppPreferences.getName());

        //Set Listener

        shareAppLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Each case matches one of the ids given a listener in onCreateView; any other id matches
        // no case and does nothing.
        switch (view.getId()){
            case R.id.llShareApp:{
                ActivityUtils.shareApp(activity);
                break;
            }
            case R.id.llRateUs: {
                ActivityUtils.openPlayStore(activity);
                break;
            }
            case R.id.llPrivacyPolicy:{
                // WebViewActivity receives the page through the "title" and "url" extras, and the
                // terms case sends the same keys.
                menuIntent = new Intent(activity, WebViewActivity.class);
                menuIntent.putExtra("title","Privacy Policy");
                menuIntent.putExtra("url",getString(R.string.strLinkPrivacy));
                startActivity(menuIntent);
                break;
            }

            case R.id.llTermsAndConditions:{
                menuIntent = new Intent(activity, WebViewActivity.class);
                menuIntent.putExtra("title","Terms & Conditions");
                menuIntent.putExtra("url",getString(R.string.strLinkTerms));
                startActivity(menuIntent);
                break;
            }

            case R.id.llAboutUs: {
                menuIntent = new Intent(activity, AboutUsActivity.class);
                startActivity(menuIntent);
                break;
            }

            case R.id.btnLogout:{
                // The buttons are looked up and wired inside onShow on the dialog the callback
                // passes in; setCancelable(true) also lets the user dismiss it without choosing.
                ActivityUtils.showCustomDialog(activity, R.layout.ui_dialog_logout, new ActivityUtils.DialogCallback() {
                    @Override
                    public void onShow(final AlertDialog dialog) {
                        dialog.setCancelable(true);
                        Button btnCancel = dialog.findViewById(R.id.btnCancel);
                        Button btnLogOut = dialog.findViewById(R.id.btnLogout);
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        btnLogOut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Clears the stored preferences and then writes the permission
                                // flag back as true; reversing the order would let clearAll erase
                                // the flag.
                                AppPreferences.clearAll();
                                AppPreferences.putBoolean("isPermissionGranted",true);
                                Intent intent = new Intent(activity, SplashActivity.class);
                                // CLEAR_TOP with NEW_TASK starts the splash screen as a fresh
                                // entry, and finishing the host activity afterwards removes it, so
                                // back does not return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        });
                    }
                });

                break;
            }
        }
    }
}
