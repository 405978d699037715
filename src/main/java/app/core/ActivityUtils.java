/*
 * Collects static Android helpers that screens call directly: dialogs, a connectivity watcher,
 * permission requests, store and share intents, media deletion, download folders, and reads and
 * writes to the cloud database. Several helpers keep state in static fields, so across all
 * activities one connectivity receiver and one progress dialog are held at a time. The
 * connectivity dialog stays tied to the activity passed last, and unregisterNetworkReceiver needs
 * that same activity to release it. Deletion goes through getMediaUri, which turns a file path
 * into a MediaStore row before the row is deleted directly or through a user confirmation.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import valrodex.lifecash.moneycredit.bankapproval.Other.AppController;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

/**
 * Static helpers for dialogs, permissions, storage and the cloud database.
 */
public class ActivityUtils {
    /**
     * Request code that requestDeleteMedia sends with the confirmation intent, so the user's
     * answer comes back to the activity's onActivityResult under this value.
     */
    public static final int REQUEST_DELETE = 27;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_GALLERY = 3;
    public static final int REQUEST_SIGN_IN = 1;
    /**
     * Sent as the text of the share intent built by shareApp, alongside the shared image.
     */
    public static String APP_STORE_URL = "https://play.google.com/store/apps/details?id=com.google.firebase";
    /**
     * Five upper-case letters, four digits, then one upper-case letter. It has no ^ or $ anchors,
     * so it checks the whole input only with String.matches; Matcher.find would also accept it
     * inside a longer string.
     */
    public static String PAN_PATTERN = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
    /**
     * Anchored: four upper-case letters, a literal 0, then six upper-case letters or digits,
     * eleven characters in all.
     */
    public static String IFSC_PATTERN = "^[A-Z]{4}0[A-Z0-9]{6}$";

    /**
     * Receiver created by showNoInternet. It is kept together with the activity it was registered
     * on, so the next call can unregister it from that same activity.
     */
    public static BroadcastReceiver networkReceiver;
    private static Activity networkActivity;
    /**
     * progressDialog holds only the latest dialog from showProgress, which is the one
     * dismissProgress closes.
     */
    public static Dialog progressDialog, alertDialog;

    public static ArrayList<PendingItem> pendingItems = new ArrayList<>();
    public static ArrayList<MediaItem> mediaItems = new ArrayList<>();

    /**
     * Used by loadLoanData, where onData runs once per child of the loaded node and onComplete
     * runs after them. That method attaches with addValueListener rather than the single-value
     * variant used by saveUserData, so the sequence can run again.
     */
    public interface DataCallback {
        void onData(Snapshot dataSnapshot);

        void onComplete();
    }

    public static ActivityResultLauncher<Intent> resultLauncher;

    /**
     * A null ConnectivityManager is caught as a NullPointerException and gives false, the same as
     * when there is no active network.
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void unregisterNetworkReceiver(Activity activity) {
        try {
            // Any failure, such as unregistering from an activity the receiver was never
            // registered on, is only logged.
            if (networkReceiver != null) activity.unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a no-internet dialog that cannot be cancelled but does not show it here. The receiver
     * registered below shows it when a connectivity broadcast finds no network and dismisses it
     * once isNetworkAvailable is true again.
     */
    public static void showNoInternet(Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null));
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Drops the receiver from the previous activity before the static references are
            // replaced. On the first call networkReceiver is null, so nothing is unregistered.
            unregisterNetworkReceiver(networkActivity);
            networkActivity = activity;
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isNetworkAvailable()) {
                        if (dialog.isShowing()) dialog.dismiss();
                    } else {
                        if (!dialog.isShowing()) dialog.show();
                    }
                }
            };

            activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is shown before the callback runs, so the callback can look up the inflated views
     * and attach listeners. Back and outside taps cannot cancel it, so the callback's code has to
     * dismiss it.
     */
    public static void showCustomDialog(Activity activity, int layout, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(activity.getLayoutInflater().inflate(layout, null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        callback.onShow(dialog);
    }

    public static void showChoiceDialog(Activity activity, String title, String[] items, ChoiceCallback callback) {
        hideKeyboard(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The callback receives the label, not its index, so the caller cannot tell two equal
        // labels apart.
        builder.setTitle(title).setItems(items, (dialog, which) -> {
            dialog.dismiss();
            callback.onChoice(items[which]);
        }).show();
    }

    /**
     * Unlike showCustomDialog, this dialog can be cancelled, and the callback receives the
     * CustomDialog after it is shown.
     */
    public static void showViewDialog(Activity activity, int layout, ViewCallback callback) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.show();
        callback.onShow(dialog);
    }

    /**
     * The activity must be a FragmentActivity or the cast throws. onGranted runs only if all three
     * permissions are granted; any denial calls onDenied.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback) {
        PermissionX.init((FragmentActivity) activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) callback.onGranted();
                else callback.onDenied();
            }
        });
    }

    /**
     * The activity must implement Qureka_Ads.AdCallback and its layout must contain layout_header;
     * otherwise the cast or the setTitle call fails.
     */
    public static void setHeaderText(Activity activity, String text) {
        Qureka_Ads headerBar = activity.findViewById(R.id.layout_header);
        headerBar.setTitle(text, (Qureka_Ads.AdCallback) activity);
    }

    /**
     * Tries the market scheme first. When no installed app handles it, the
     * ActivityNotFoundException switches to the web address for the same package.
     */
    public static void openPlayStore(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exc) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

            activity.startActivity(intent);
        }
    }

    public static void openMoreApps(Activity activity) {
        // The target address is read from the strMoreApps string resource.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources()
                .getString(R.string.strMoreApps)));
        activity.startActivity(viewIntent);
    }

    /**
     * Reads the node Loan/<loanId>, reports each direct child to onData, then calls onComplete.
     * The app is initialized on every call before the database instance is fetched.
     */
    public static void loadLoanData(Activity activity, String loanId, DataCallback callback) {
        CloudApp.initializeApp(activity);
        DatabaseRef ref = CloudDatabase.getInstance().getReference("Loan");
        ref.child(loanId).addValueListener(new ValueListener() {
            @Override
            public void onDataChange(Snapshot snapshot) {
                for (Snapshot item : snapshot.getChildren()) {
                    callback.onData(item);
                }
                callback.onComplete();
            }

            @Override
            public void onCancelled(DatabaseFailure error) {

            }
        });
    }

    /**
     * Writes each entry to AppDataUser/<id>/<key>, where the id comes from AppPreferences.getId().
     * The one-time read of the whole node only triggers the writes; its snapshot is never
     * inspected.
     */
    public static void saveUserData(Activity activity, HashMap<String, String> data) {
        CloudApp.initializeApp(activity);
        DatabaseRef ref = CloudDatabase.getInstance().getReference("AppDataUser");
        ref.addSingleValueListener(new ValueListener() {
            @Override
            public void onDataChange(Snapshot snapshot) {
                String userRefId = AppPreferences.getId();
                for (String key : data.keySet()) {
                    String value = data.get(key);
                    // Empty strings are skipped, so any stored value for that key stays as it was.
                    // For example, {name=A, phone=} writes only name.
                    if (!value.isEmpty())
                        ref.child(userRefId).child(key).setValue(value);
                }
            }

            @Override
            public void onCancelled(DatabaseFailure error) {

            }
        });
    }

    public static void shareApp(Activity activity) {
        // Writes the share image as full-quality JPEG to share.jpg in the external cache,
        // overwriting any earlier copy, then shares it through a FileProvider content URI.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_image);
        File file = new File(activity.getExternalCacheDir() + "/" + "share.jpg");
        Intent intent = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to share the app", Toast.LENGTH_SHORT).show();
            // Without a written file there is nothing to share, so the user only sees a toast and
            // no chooser opens.
            return;
        }

        // The authority is the package name plus .provider. It must match the provider declared
        // for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

        intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the chosen app read access to the content URI, which it needs to open the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, APP_STORE_URL);
        intent.setType("image/*");
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a fresh View gives getWindowToken an object to be called on.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens at today's date and returns the pick as dd-MM-yyyy. Months are zero-based in both the
     * listener and Calendar, so a January pick is formatted as 01.
     */
    public static void showDatePicker(Activity activity, boolean isRestrict, DateCallback callback) {
        hideKeyboard(activity);

        DatePickerDialog.OnDateSetListener date;
        Calendar calendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // With isRestrict, the cutoff is the current moment minus 18 years, and the pick
                // counts from midnight. A pick exactly 18 years before today falls at midnight,
                // earlier than the cutoff's time of day, so it passes. The next day falls after
                // the cutoff, so it only shows a toast and the callback is not called.
                if (isRestrict) {
                    GregorianCalendar date = new GregorianCalendar(year, monthOfYear,
                            dayOfMonth);

                    GregorianCalendar present = new GregorianCalendar();
                    present.add(Calendar.YEAR, -18); // 18 years less than today

                    // Reject users younger than 18
                    if (present.before(date)) {
                        Toast.makeText(activity, "Allow only 18+ user", Toast.LENGTH_SHORT).show();
                    } else {
                        // Locale.US keeps the formatted digits Western whatever the device locale.
                        String strDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
                        callback.onDateSelected(strDate);
                    }
                } else {
                    String strDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
                    callback.onDateSelected(strDate);
                }

            }
        };

        new DatePickerDialog(activity, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static int deleteMedia(Activity activity, Uri uri) {
        // Returns the number of rows removed. Exceptions are not caught here, so deleteFile can
        // react to them.
        return activity.getContentResolver().delete(uri, null, null);
    }

    // Asks the user to confirm deletion through MediaStore
    public static void requestDeleteMedia(Activity activity, Uri uri) {
        ContentResolver contentResolver = activity.getContentResolver();
        ArrayList<Uri> uriList = new ArrayList<>();
        Collections.addAll(uriList, uri);
        // createDeleteRequest exists from API level 30. It returns a PendingIntent for the system
        // confirmation dialog.
        PendingIntent intent = MediaStore.createDeleteRequest(contentResolver, uriList);
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(), REQUEST_DELETE, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(Activity activity, String path, MediaType type) {
        File file = new File(path);
        // Maps the path to its MediaStore row first. If the direct delete throws, it falls back to
        // asking the user.
        Uri uri = getMediaUri(activity, Uri.fromFile(file), type);
        try {
            deleteMedia(activity, uri);
        } catch (Exception e) {
            requestDeleteMedia(activity, uri);
        }
    }

    public static Uri getMediaUri(Activity activity, Uri fileUri, MediaType type) {
        ContentResolver contentResolver = activity.getContentResolver();
        Uri mediaUri = null;
        if (type == MediaType.IMAGE) mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        else if (type == MediaType.VIDEO) mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        else if (type == MediaType.AUDIO) mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // Looks up the row whose DATA column equals the file path and reads its _ID. With no match
        // the id stays 0, so the returned URI ends in /0.
        Cursor cursor = contentResolver.query(mediaUri, new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=?", new String[]{fileUri.getPath()}, null);
        long media = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
            media = cursor.getLong(columnIndex);
        }
        cursor.close();

        return Uri.withAppendedPath(mediaUri, String.valueOf((int) media));
    }

    public static String createDownloadFolder(String subfolder) {
        // The first call stores the current time in milliseconds as the folder name. Later calls
        // reuse it, so all subfolders share one parent inside Downloads.
        if (AppPreferences.getFolderName().equals(""))
            AppPreferences.putString("folderName", String.valueOf(System.currentTimeMillis()));

        // Folder path inside the public Downloads directory
        String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + AppPreferences.getFolderName() + File.separator + subfolder + File.separator;

        File file = new File(fileName);
        // mkdirs also creates the timestamp parent folder when it is missing.
        if (!file.exists()) file.mkdirs();
        return fileName;
    }

    public static void deliverResult(IntentCallback callback, ActivityResult result) {
        // Only RESULT_OK reaches the callback; other result codes are dropped.
        if (result.getResultCode() == Activity.RESULT_OK) {
            callback.onResult(result.getData());
        }
    }

    public static void showProgress(Activity activity) {
        // Closes any dialog still held from an earlier call before the static reference is
        // replaced, so this field tracks one open progress dialog at a time.
        try {
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            progressDialog = new Dialog(activity);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = progressDialog.getLayoutInflater().inflate(R.layout.custom_progressbar, null);
            progressDialog.setContentView(view);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissProgress() {
        try {
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates the result. At density 2.75, 10 dp gives
        // 27.5 and returns 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        // Also truncates, so a round trip can lose a unit. At density 2.75, 27 px gives 9.8 and
        // returns 9.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static SpannableString underlineText(String text) {
        SpannableString content = new SpannableString(text);
        // The span covers the whole text, with no flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    public interface DialogCallback {
        void onShow(AlertDialog dialog);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public interface ViewCallback {
        void onShow(CustomDialog dialog);
    }

    public interface IntentCallback {
        void onResult(Intent data);
    }

    public interface DateCallback {
        void onDateSelected(String date);
    }

    public interface ChoiceCallback {
        void onChoice(String choice);
    }

    public interface ItemsCallback {
        void onItems(ArrayList<MediaItem> items);
    }
}
